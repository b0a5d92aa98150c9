/*
 * Draws a circular direction pad and turns a held touch into a repeating direction signal. A touch
 * down picks a direction and starts a Timer that calls the PublishListener at once and then every
 * 500 ms while the finger stays down. Moves pick the direction again and snap the knob onto the
 * matching axis; release or cancel stops the timer, sends a stop callback and recentres the knob.
 * The knob and arc bitmaps come in two colour sets and are rescaled once, on the first draw, to
 * fit the view's smaller side. The moving flag is shared with the timer thread under the view's
 * monitor.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.sportcontrol;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ralsatia.preschoolrobtp2p.R;

import java.util.Timer;
import java.util.TimerTask;

public class DirectControlCiclrImageView extends ImageView {
    private Paint mPaint = new Paint();
    private Bitmap mPanelNormal;
    private Bitmap mCenterCircle;
    private Bitmap mLightUpNormal;
    private Bitmap mLightUpSelect;
    /**
     * Current knob centre in view coordinates: set from the touch point, clamped by
     * SRCAndCenterPoint, and reset to the view centre by reInitXY.
     */
    private float mX = 0;
    private float mY = 0;

    private int mCenterCircleHeight;
    private int mCenterCirclewidth;

    /**
     * Size of the small arc drawn next to the knob; the fields ending in 1 hold the size of the
     * large arc on the panel rim. Both are read back after rescaling in onDraw.
     */
    private int mLightUpHeight;
    private int mLightUpWidth;

    private int mLightUpHeight1;
    private int mLightUpWidth1;

    private int mHeight;
    private int mWidth;
    /**
     * Ratio of mRealSize to the panel bitmap's height; mRealSize stays 0 until the first onDraw,
     * and that 0 is what triggers the one-time measuring and scaling.
     */
    private float mRatio = 1f;
    private int mRealSize;
    /**
     * Colour set: 2 selects the blue bitmaps and any other value the yellow ones. onFinishInflate
     * reads this field, while initDataView uses its own argument and leaves the field unchanged.
     */
    private int ColorType = 1;
    /**
     * Repeat period, in milliseconds, for publishing a held direction.
     */
    private final int INTERVAL = 500;
    private PublishListener mListener = null;

    public void setColorType(int colorType) {
        ColorType = colorType;
    }

    public int getColorType() {
        return ColorType;
    }


    public int getLastDirection() {
        return mLastDirection;
    }

    /**
     * Direction codes passed to PublishListener; 0 means no direction.
     */
    public interface Direction {
        int TO_FRONT = 1;
        int TO_RIGHT = 2;
        int TO_BEHIND = 3;
        int TO_LEFT = 4;
    }

    /**
     * Last chosen direction, or 0 when the pad is not pressed; volatile because the timer thread
     * reads it while touch handling on the UI thread writes it.
     */
    private volatile int mLastDirection = 0;
    /**
     * True from touch down until release or cancel; onDraw uses it to choose between the centred
     * knob and the displaced knob with its highlight arcs.
     */
    public boolean moving = false;
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;

    public DirectControlCiclrImageView(Context context) {
        super(context);
    }

    public DirectControlCiclrImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DirectControlCiclrImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * publishToDevice is called on the Timer's own thread, not the UI thread, while
     * stopPublishtoDevice is called from onTouchEvent on the UI thread.
     */
    public interface PublishListener {
        public void publishToDevice(int direction);

        public void stopPublishtoDevice();

    }

    public void setListener(PublishListener listener) {
        mListener = listener;
    }


    /**
     * Loads the panel bitmap and the colour-dependent knob and arc bitmaps, and records their
     * unscaled sizes, all of which onDraw needs.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mPanelNormal = BitmapFactory.decodeResource(getResources(), R.drawable.circle_img_panel);
        if (ColorType == 2) {
            mCenterCircle = BitmapFactory.decodeResource(getResources(), R.drawable.circle_img_panel_center_blue);
            mCenterCircleHeight = mCenterCircle.getHeight();
            mCenterCirclewidth = mCenterCircle.getWidth();
            mLightUpNormal = BitmapFactory.decodeResource(getResources(), R.drawable.circle_img_small_arc_blue);
            mLightUpWidth = mLightUpNormal.getWidth();
            mLightUpHeight = mLightUpNormal.getHeight();
            mLightUpSelect = BitmapFactory.decodeResource(getResources(), R.drawable.circle_img_big_arc_blue);
            mLightUpWidth1 = mLightUpSelect.getWidth();
            mLightUpHeight1 = mLightUpSelect.getHeight();
        } else {
            mCenterCircle = BitmapFactory.decodeResource(getResources(), R.drawable.circle_img_panel_center_yellow);
            mCenterCircleHeight = mCenterCircle.getHeight();
            mCenterCirclewidth = mCenterCircle.getWidth();
            mLightUpNormal = BitmapFactory.decodeResource(getResources(), R.drawable.circle_img_small_arc_yellow);
            mLightUpWidth = mLightUpNormal.getWidth();
            mLightUpHeight = mLightUpNormal.getHeight();
            mLightUpSelect = BitmapFactory.decodeResource(getResources(), R.drawable.circle_img_big_arc_yellow);
            mLightUpWidth1 = mLightUpSelect.getWidth();
            mLightUpHeight1 = mLightUpSelect.getHeight();
        }
    }

    /**
     * Reloads only the colour-dependent bitmaps and keeps the panel bitmap. It has to run before
     * the first onDraw, because scaling happens only once and a later reload would be drawn at its
     * unscaled size.
     */
    public void initDataView(int colorType) {
        if (colorType == 2) {
            mCenterCircle = BitmapFactory.decodeResource(getResources(), R.drawable.circle_img_panel_center_blue);
            mCenterCircleHeight = mCenterCircle.getHeight();
            mCenterCirclewidth = mCenterCircle.getWidth();
            mLightUpNormal = BitmapFactory.decodeResource(getResources(), R.drawable.circle_img_small_arc_blue);
            mLightUpWidth = mLightUpNormal.getWidth();
            mLightUpHeight = mLightUpNormal.getHeight();
            mLightUpSelect = BitmapFactory.decodeResource(getResources(), R.drawable.circle_img_big_arc_blue);
            mLightUpWidth1 = mLightUpSelect.getWidth();
            mLightUpHeight1 = mLightUpSelect.getHeight();
        } else {
            mCenterCircle = BitmapFactory.decodeResource(getResources(), R.drawable.circle_img_panel_center_yellow);
            mCenterCircleHeight = mCenterCircle.getHeight();
            mCenterCirclewidth = mCenterCircle.getWidth();
            mLightUpNormal = BitmapFactory.decodeResource(getResources(), R.drawable.circle_img_small_arc_yellow);
            mLightUpWidth = mLightUpNormal.getWidth();
            mLightUpHeight = mLightUpNormal.getHeight();
            mLightUpSelect = BitmapFactory.decodeResource(getResources(), R.drawable.circle_img_big_arc_yellow);
            mLightUpWidth1 = mLightUpSelect.getWidth();
            mLightUpHeight1 = mLightUpSelect.getHeight();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One-time setup once the view has a size. For example, an 800x600 view with a 400 px high
        // panel bitmap gives mRealSize 600 and mRatio 1.5, so the knob and both arcs are redrawn
        // 1.5 times larger. The panel bitmap itself keeps its decoded size, and the positions
        // below use that size.
        if (mRealSize == 0) {
            mHeight = getHeight();
            mWidth = getWidth();
            mRealSize = mHeight < mWidth ? mHeight : mWidth;
            int bHeight = mPanelNormal.getHeight();
            int bWidth = mPanelNormal.getWidth();
            // If the smaller side already equals the panel height, mRatio stays 1 and no copies
            // are made.
            if (mRealSize != bHeight) {
                mRatio = mRealSize * 1.0f / bHeight;
            }
            if (mRatio != 1f) {
                // Each bitmap is scaled by drawing it through a scale matrix onto a new bitmap of
                // the scaled size, truncated to whole pixels and in the source's config; the size
                // fields are then read back from the copy.
                Bitmap bitmap = Bitmap.createBitmap((int) (mCenterCirclewidth * mRatio),
                        (int) (mCenterCircleHeight * mRatio), mCenterCircle.getConfig());
                Canvas canvas1 = new Canvas(bitmap);
                Matrix matrix = new Matrix();
                matrix.setScale(mRatio, mRatio);
                canvas1.drawBitmap(mCenterCircle, matrix, mPaint);
                mCenterCircle = bitmap;
                mCenterCirclewidth = bitmap.getWidth();
                mCenterCircleHeight = bitmap.getHeight();

                Bitmap bitmap2 = Bitmap.createBitmap((int) (mLightUpWidth * mRatio),
                        (int) (mLightUpHeight * mRatio), mLightUpNormal.getConfig());
                Canvas canvas2 = new Canvas(bitmap2);
                Matrix matrix2 = new Matrix();
                matrix2.setScale(mRatio, mRatio);
                canvas2.drawBitmap(mLightUpNormal, matrix2, mPaint);
                mLightUpNormal = bitmap2;
                mLightUpWidth = bitmap2.getWidth();
                mLightUpHeight = bitmap2.getHeight();

                Bitmap bitmap3 = Bitmap.createBitmap((int) (mLightUpWidth1 * mRatio),
                        (int) (mLightUpHeight1 * mRatio), mLightUpSelect.getConfig());
                Canvas canvas3 = new Canvas(bitmap3);
                Matrix matrix3 = new Matrix();
                matrix3.setScale(mRatio, mRatio);
                canvas3.drawBitmap(mLightUpSelect, matrix3, mPaint);
                mLightUpSelect = bitmap3;
                mLightUpWidth1 = bitmap3.getWidth();
                mLightUpHeight1 = bitmap3.getHeight();
            }
            // Centres the knob now that mWidth and mHeight are known.
            reInitXY();
        }
        // At rest only the centred knob is drawn. While pressed, the knob is drawn at the clamped
        // point, with a small arc beside it and a large arc on the panel rim for the current
        // direction.
        if (!moving) {
            canvas.drawBitmap(mCenterCircle, mWidth / 2 - mCenterCirclewidth / 2, mHeight / 2 - mCenterCircleHeight / 2, mPaint);
        } else {
            canvas.drawBitmap(mCenterCircle, mX - mCenterCirclewidth / 2, mY - mCenterCircleHeight / 2, mPaint);
            if (mLastDirection == Direction.TO_FRONT) {
                // The small arc's top is a quarter of its height above the knob's top, and the
                // large arc's top sits on the panel's top edge, centred horizontally.
                float y = mY - mCenterCircleHeight / 2 - mLightUpHeight / 4;
                float x = mWidth / 2f - mLightUpWidth / 2f;
                canvas.drawBitmap(mLightUpNormal, x, y, mPaint);
                float y1 = (getHeight() - mPanelNormal.getHeight()) / 2;
                float x1 = mWidth / 2f - mLightUpWidth1 / 2f;
                canvas.drawBitmap(mLightUpSelect, x1, y1, mPaint);
            } else if (mLastDirection == Direction.TO_RIGHT) {
                // postRotate(90) turns the bitmap clockwise about its top-left corner, so after
                // the translate it spans from x minus its height to x, and from y to y plus its
                // width; y is chosen to centre that width vertically.
                float y = mHeight / 2f - mLightUpWidth / 2f;
                float x = mX + mCenterCirclewidth / 2 + mLightUpHeight / 2f;
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                matrix.postTranslate(x, y);
                canvas.drawBitmap(mLightUpNormal, matrix, mPaint);

                float y1 = mHeight / 2f - mLightUpWidth1 / 2f;
                // The large arc's rotated span ends exactly at the panel's right edge.
                float x1 = mWidth / 2f + mPanelNormal.getWidth() / 2f;
                Matrix matrix1 = new Matrix();
                matrix1.postRotate(90);
                matrix1.postTranslate(x1, y1);
                canvas.drawBitmap(mLightUpSelect, matrix1, mPaint);
            } else if (mLastDirection == Direction.TO_BEHIND) {
                // After postRotate(180) the bitmap lies up and to the left of its translated
                // origin, so the origin is set at its bottom-right corner; the large arc's bottom
                // lands on the panel's bottom edge.
                float y = mY + mCenterCircleHeight / 2 + mLightUpHeight / 2f;
                float x = mWidth / 2f + mLightUpWidth / 2f;
                Matrix matrix = new Matrix();
                matrix.postRotate(180);
                matrix.postTranslate(x, y);
                canvas.drawBitmap(mLightUpNormal, matrix, mPaint);

                float y1 = (mHeight + mPanelNormal.getHeight()) / 2f;
                float x1 = mWidth / 2f + mLightUpWidth1 / 2f;
                Matrix matrix1 = new Matrix();
                matrix1.postRotate(180);
                matrix1.postTranslate(x1, y1);
                canvas.drawBitmap(mLightUpSelect, matrix1, mPaint);

            } else if (mLastDirection == Direction.TO_LEFT) {
                // postRotate(270) makes the bitmap span from x to x plus its height, and from y
                // minus its width to y; the small arc starts a quarter of its height left of the
                // knob, and the large arc starts at the panel's left edge.
                float y = mHeight / 2f + mLightUpWidth / 2f;
                float x = mX - mCenterCirclewidth / 2 - mLightUpHeight / 4f;
                Matrix matrix = new Matrix();
                matrix.postRotate(270);
                matrix.postTranslate(x, y);
                canvas.drawBitmap(mLightUpNormal, matrix, mPaint);

                float y1 = mHeight / 2f + mLightUpWidth1 / 2f;
                float x1 = mWidth / 2f - mPanelNormal.getWidth() / 2f;
                Matrix matrix1 = new Matrix();
                matrix1.postRotate(270);
                matrix1.postTranslate(x1, y1);
                canvas.drawBitmap(mLightUpSelect, matrix1, mPaint);

            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The raw touch point is stored first, and SRCAndCenterPoint then clamps it in place.
        mX = event.getX();
        mY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moving = true;
                // The direction is computed before the timer starts, because the task first runs
                // with no delay and publishes mLastDirection.
                SRCAndCenterPoint();
                // A new Timer is created for each press. Because the task checks moving inside a
                // block synchronized on this view, a tick that begins after release has cleared
                // the flag publishes nothing.
                mTimer = new Timer();
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (DirectControlCiclrImageView.this) {
                            if (moving) {
                                if (mListener != null) {
                                    mListener.publishToDevice(mLastDirection);
                                }
                            }
                        }
                    }
                };
                mTimer.schedule(mTimerTask, 0, INTERVAL);
                break;
            // Release clears the flag under the same lock as the timer task, cancels the timer,
            // reports stop, restores the panel drawable and recentres the knob with no direction.
            case MotionEvent.ACTION_UP:
                synchronized (this) {
                    moving = false;
                }
                if (mTimer != null) {
                    mTimer.cancel();
                }
                if (mListener != null) {
                    mListener.stopPublishtoDevice();
                }
                setImageResource(R.drawable.circle_img_panel);
                mLastDirection = 0;
                reInitXY();
                break;
            // A move only updates the direction and the knob position; the running timer picks up
            // the new mLastDirection on its next tick, within 500 ms.
            case MotionEvent.ACTION_MOVE:
                SRCAndCenterPoint();
                break;
            // Cancel ends the press the same way as release.
            case MotionEvent.ACTION_CANCEL:
                synchronized (this) {
                    moving = false;
                }
                mTimer.cancel();
                if (mListener != null) {
                    mListener.stopPublishtoDevice();
                }
                setImageResource(R.drawable.circle_img_panel);
                mLastDirection = 0;
                reInitXY();
                break;
            default:
                break;
        }
        // Every event, including unhandled action types, triggers a redraw and is consumed.
        invalidate();
        return true;
    }

    /**
     * 更中心点和图片源
     */
    private void SRCAndCenterPoint() {
        // Offsets are measured from the view centre with y flipped so that up is positive. For
        // example, a touch at (500, 100) in an 800x600 view gives x = 100 and y = 200, which is
        // TO_FRONT.
        float x = mX - mWidth / 2;
        float y = -mY + mHeight / 2;
        int direction = direction(x, y);
        // Vertical directions pin the knob to the vertical axis. When it would cross the panel's
        // top or bottom edge, it is moved back just far enough that the small arc drawn beside it
        // ends exactly on that edge; sideways directions do the same on the horizontal axis. For
        // direction 0 the point is left unclamped.
        if (direction == Direction.TO_FRONT || direction == Direction.TO_BEHIND) {
            mX = mWidth / 2;
            if (mY < (mHeight - mPanelNormal.getHeight()) / 2f + mCenterCircleHeight / 2f) {
                mY = (mHeight - mPanelNormal.getHeight()) / 2f + mCenterCircleHeight / 2f + mLightUpHeight / 4f;
            } else if (mY > (mHeight + mPanelNormal.getHeight()) / 2f - mCenterCircleHeight / 2f) {
                mY = (mHeight + mPanelNormal.getHeight()) / 2f - mCenterCircleHeight / 2f - mLightUpHeight / 2f;
            }
        } else if (direction == Direction.TO_RIGHT || direction == Direction.TO_LEFT) {
            mY = mHeight / 2;
            if (mX > mWidth / 2f + mPanelNormal.getWidth() / 2f - mCenterCirclewidth / 2f) {
                mX = mWidth / 2f + mPanelNormal.getWidth() / 2f - mCenterCirclewidth / 2f - mLightUpHeight / 2f;
            } else if (mX < mWidth / 2f - mPanelNormal.getWidth() / 2f + mCenterCirclewidth / 2f) {
                mX = mWidth / 2f - mPanelNormal.getWidth() / 2f + mCenterCirclewidth / 2f + mLightUpHeight / 4f;
            }
        }
        // The direction stored here is what onDraw and the timer task read next.
        if (mLastDirection != direction) {
            changeSRC(direction);
        }
        mLastDirection = direction;
    }

    private void changeSRC(int direction) {
    }

    /**
     * 方向变量获取
     *
     * @param x 相对中心点的X偏移
     * @param y 相对中心点的Y偏移（向上为正）
     * @return 方向，无方向时为0
     */
    private int direction(float x, float y) {
        // Ties go to the vertical directions because they are tested first: (3, 3) gives TO_FRONT
        // and (-3, -3) gives TO_BEHIND; only the exact centre (0, 0) yields 0.
        if (y > 0 && Math.abs(x) <= Math.abs(y)) {
            return Direction.TO_FRONT;
        } else if (y < 0 && Math.abs(x) <= Math.abs(y)) {
            return Direction.TO_BEHIND;
        } else if (x > 0 && Math.abs(x) >= Math.abs(y)) {
            return Direction.TO_RIGHT;
        } else if (x < 0 && Math.abs(x) >= Math.abs(y)) {
            return Direction.TO_LEFT;
        } else {
            return 0;
        }
    }

    private void reInitXY() {
        // Integer halves of the size are used, so a view 801 px wide centres the knob at x = 400.
        mX = mWidth / 2;
        mY = mHeight / 2;
    }

}
