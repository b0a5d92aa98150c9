/*
 * Draws a recording indicator behind the image. It shows a translucent pulsing disc with an
 * outline that grows from the centre and then restarts, plus an inner disc sized by the latest
 * level passed to setValue. onMeasure sets the view size, the largest radius and the pulse step
 * per frame. start posts a runnable that advances the pulse every 16 ms and redraws, and stop
 * cancels it and clears the circles. setValue only takes effect between start and stop.
 */
package com.prirara.publiclib.pub_customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import timber.log.Timber;

public class RecordView extends AppCompatImageView{
    private static final String DEFAULT_COLOR = "#f79642";

    private static final int DEFAULT_MAX = 100;

    /**
     * Sizes stay -1 until onMeasure runs, so draw paints no circles before the view has been
     * measured.
     */
    private int mMaxWidth = -1;
    private int mMaxHeight = -1;
    /**
     * Holds the larger of width and height, so half of it is the outer limit of the pulse.
     */
    private int mMaxRadius = -1;
    private int mValue = -1;
    /**
     * Pixels the pulse radius grows per 16 ms frame, derived in onMeasure.
     */
    private int mPeed;
    private float mRadius = 0;
    private int mMaxValue = DEFAULT_MAX;

    private boolean mIsRunning = false;

    private Paint mPeriodPaint;
    private Paint mPeriodOutCirclePaint;
    private Paint mInnerPaint;
    private int mOffsetRadius = 0;
    /**
     * Milliseconds the pulse would take to grow by mMaxRadius; used only to derive the per-frame
     * step.
     */
    private int mDuration = 3000;

    private Handler mUiHandler;

    public RecordView(Context context) {
        super(context);
        init();
    }

    public RecordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPeriodPaint = new Paint();
        mPeriodPaint.setColor(Color.parseColor(DEFAULT_COLOR));
        mPeriodPaint.setAntiAlias(true);
        mPeriodPaint.setAlpha(62);

        mPeriodOutCirclePaint = new Paint();
        mPeriodOutCirclePaint.setColor(Color.parseColor(DEFAULT_COLOR));
        mPeriodOutCirclePaint.setAntiAlias(true);
        mPeriodOutCirclePaint.setStrokeWidth(dip2px(.5f));
        mPeriodOutCirclePaint.setStyle(Paint.Style.STROKE);


        mInnerPaint = new Paint();
        mInnerPaint.setColor(Color.parseColor(DEFAULT_COLOR));
        mInnerPaint.setAntiAlias(true);
        mInnerPaint.setAlpha(128);

        // The Handler binds to the looper of the thread that builds the view, and the pulse
        // runnable runs there.
        mUiHandler = new Handler();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mMaxHeight > 0 && mMaxWidth > 0) {
            canvas.drawCircle(mMaxWidth / 2.0f, mMaxHeight / 2.0f, mRadius, mPeriodPaint);
            canvas.drawCircle(mMaxWidth / 2.0f, mMaxHeight / 2.0f, mRadius, mPeriodOutCirclePaint);

            float mVolRadius = 0;
            if (mIsRunning) {
                // The arithmetic is done in integers before the cast: value 50, max 100 and
                // mMaxRadius 300 give 15000 / 200 = 75, plus the offset, so a full value reaches
                // half of mMaxRadius.
                mVolRadius = (float) (mValue * mMaxRadius / (mMaxValue * 2)) + mOffsetRadius;
            }

            canvas.drawCircle(mMaxWidth / 2.0f, mMaxHeight / 2.0f, mVolRadius, mInnerPaint);
        }
        // The image is drawn after the circles so that it sits on top of them.
        super.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mMaxWidth = getMeasuredWidth();
        mMaxHeight = getMeasuredHeight();

        mMaxRadius = Math.max(mMaxWidth, mMaxHeight);
        // For a 300x200 view, mMaxRadius is 300 and 300 * 16 / 3000 = 1, so the pulse grows 1 px
        // per frame; the max keeps the step at least 1 so the pulse always moves.
        mPeed = Math.max(1, mMaxRadius * 16 / mDuration);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Timber.tag("wwww").i("ontouch count inner :" + event.getPointerCount());
        // A gesture with more than one pointer is reported as not handled.
        if (event.getPointerCount() > 1) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    public synchronized void start() {
        mIsRunning = true;
        // Removing the runnable first stops a second start from running two chains, which would
        // double the pulse speed.
        mUiHandler.removeCallbacks(mPeriodRun);
        mUiHandler.post(mPeriodRun);
    }

    public synchronized void stop() {
        mIsRunning = false;
        mUiHandler.removeCallbacks(mPeriodRun);
        // Zeroing the radius and value before redrawing empties both circles, and the inner disc
        // is skipped anyway because mIsRunning is false.
        mRadius = 0;
        mValue = 0;
        invalidate();
    }

    private Runnable mPeriodRun = new Runnable() {
        @Override
        public void run() {
            mRadius = mRadius + mPeed;
            // Once the radius passes half of mMaxRadius, the pulse restarts from the centre.
            if (mRadius > mMaxRadius / 2) {
                mRadius = 0;
            }
            invalidate();
            // The runnable reschedules itself, so the loop runs until stop removes it.
            mUiHandler.postDelayed(this, 16);
        }
    };

    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 0.5 dp at density 3 gives 1.5 + 0.5, which is 2.
        return (int) (dpValue * scale + 0.5);
    }

    public synchronized void setValue(int value) {
        /**
         *  if recorder is not running, ignore the value.
         */
        if (!mIsRunning) {
            return;
        }
        mValue = value;
        invalidate();
    }

    /**
     * This does not redraw; the new maximum applies from the next draw.
     */
    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
    }

    public int getOffsetRadius() {
        return mOffsetRadius;
    }

    public void setOffsetRadius(int offsetRadius) {
        mOffsetRadius = offsetRadius;
    }
}
