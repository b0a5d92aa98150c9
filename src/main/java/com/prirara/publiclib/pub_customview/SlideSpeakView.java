/*
 * Draws a slide-to-open control: a background bitmap with a label, and a block bitmap the user
 * drags sideways. Three states decide where onDraw puts the block: the left edge when closed, the
 * right edge when open, and a clamped x taken from the finger while moving. A drag must start
 * inside a circle around the block's resting center. Release at the right end sets the open state
 * and reports true to the listener; any other release reports false, and a Handler slides the
 * block back step by step until the state is closed. The view's size is fixed to the size of the
 * background bitmap.
 */
package com.prirara.publiclib.pub_customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.prirara.publiclib.R;

public class SlideSpeakView extends View {

    public static final int STATE_CLOSE = 1;                   //关闭状态
    public static final int STATE_OPEN = 2;                    //打开状态
    public static final int STATE_MOVING = 3;                 //移动状态
    /**
     * One of STATE_CLOSE, STATE_OPEN or STATE_MOVING; onDraw uses it to pick the block position,
     * and ACTION_DOWN is ignored while it is STATE_MOVING.
     */
    public int currentState;                                 //当前的状态
    private Bitmap slideOpenBackground;                   //关着的背景图片
    private Bitmap slideOpenBlock;                         //开门的滑块图片
    private int blockBackgoundWidth;                      //背景图片的宽
    private int blockWidth;                               //滑块图片的宽
    private int blockHeight;                              //滑块图片的高
    private Context context;
    private static final String TAG = "SlideOpenView";
    /**
     * Set on ACTION_DOWN; only when it is true do moves drag the block.
     */
    private boolean downOnBlock;                         //是否按在滑块上
    /**
     * While moving, the block's left edge in view pixels; the roll-back steps also decrease it.
     */
    private float x;                                     //坐标
    private float y;
    private OnOpenListener onOpenListener;              //解锁接口回调
    private float scale = 0.9F;                        //图片缩放
    private Paint paint;                               //画笔

    public SlideSpeakView(Context context) {
        this(context, null);
    }

    public SlideSpeakView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideSpeakView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // The control starts closed, with the block drawn at the left edge.
        currentState = STATE_CLOSE;
        int slideOpenBackgroundResource = R.drawable.slide_speak_bg;
        int slideOpenBlockResource = R.drawable.video_speak_normal;
        setSlideOpenBackground(slideOpenBackgroundResource);
        setSlideOpenBlock(slideOpenBlockResource);
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.video_text_color_gray));
        // Paint text size is in pixels, so the label is 30 px tall on every screen density.
        paint.setTextSize(30);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(slideOpenBackground, 0, 0, null);
        // The label starts one block width from the left, with its baseline at 0.6 of the block
        // width; a 100 px block puts it at (100, 60).
        canvas.drawText(context.getResources().getString(R.string.video_slide_speak), blockWidth, blockWidth * 0.6f, paint);
        switch (currentState) {
            case STATE_CLOSE:
                canvas.drawBitmap(slideOpenBlock, 0, 0, null);
                break;
            case STATE_OPEN:
                // Right-aligned block: with a 400 px background and a 100 px block it is drawn at
                // x = 300.
                int openX = blockBackgoundWidth - blockWidth;
                canvas.drawBitmap(slideOpenBlock, openX, 0, null);
                break;
            case STATE_MOVING:
                // The clamp writes back to x, so the release check and the roll-back both start
                // from the clamped value.
                if (x < 0) {
                    x = 0;
                } else if (x > blockBackgoundWidth - blockWidth) {
                    x = blockBackgoundWidth - blockWidth;
                }
                canvas.drawBitmap(slideOpenBlock, x, 0, null);
                break;
        }

    }

    public void setSlideOpenBackground(
            int slideUnlockBackgroundResource) {
        slideOpenBackground = BitmapFactory.decodeResource(getResources(),
                slideUnlockBackgroundResource);
        // The background width is the track length used for clamping, the open check and the
        // roll-back step.
        blockBackgoundWidth = slideOpenBackground.getWidth();
    }

    /**
     * 初始化解锁的滑块
     */
    public void setSlideOpenBlock(int slideOpenBlockResource) {
        slideOpenBlock = BitmapFactory.decodeResource(getResources(),
                slideOpenBlockResource);
        blockWidth = slideOpenBlock.getWidth();
        // The block's height sets the vertical center of the hit circle.
        blockHeight = slideOpenBlock.getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is replaced by the background bitmap's size, whatever the parent
        // offers.
        setMeasuredDimension(slideOpenBackground.getWidth(), slideOpenBackground.getHeight());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The view's own bounds in local coordinates.
        Rect rect = new Rect(0, 0, getWidth(), getHeight());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (rect.contains((int) event.getX(), (int) event.getY())) {
                    // Once a press lands inside the view, the parent is asked not to intercept
                    // later moves, so a scrolling container does not take over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Interception is allowed again when the finger lifts.
                getParent().requestDisallowInterceptTouchEvent(false);
                rect.setEmpty();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下的时候触发
                if (currentState != STATE_MOVING) {
                    x = event.getX();
                    y = event.getY();
                    float centerX = blockWidth * 1.0f / 2;
                    float centerY = blockHeight * 1.0f / 2;
                    // The circle's center is the block's resting position at the left edge, not
                    // where the block is currently drawn.
                    downOnBlock = isDownOnBlock(centerX, x, centerY, y);
                    Log.i(TAG, "down......................");
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //移动的时候触发
                if (downOnBlock) {
                    // The block's left edge is drawn 100 px left of the finger.
                    x = event.getX() - 100;
                    y = event.getY();
                    currentState = STATE_MOVING;
                    Log.i(TAG, "move......................");
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                //手指松开屏幕的时候
                if (currentState == STATE_MOVING) {
                    // A release short of the end rolls back: with a 400 px background and a 100 px
                    // block, x = 250 is below 300, so the roll-back starts after 100 ms and false
                    // is reported.
                    if (x < blockBackgoundWidth - blockWidth) {
                        handler.sendEmptyMessageDelayed(0, 100);
                        // The listener is used without a null check, so setOnOpenListener must be
                        // called before any drag ends.
                        onOpenListener.setOpened(false);
                    } else {
                        currentState = STATE_OPEN;
                        onOpenListener.setOpened(true);
                    }
                    downOnBlock = false;
                    postInvalidate();
                }
                break;
        }

        // Consuming every event keeps the move and up events coming to this view.
        return true;
    }

    /**
     * 判断活动滑块是否被按下
     *
     * @param blockCneterX 位图的中心点
     * @param x            坐标
     * @param blockCneterY 位图中心y坐标
     * @param y
     * @return
     */
    public boolean isDownOnBlock(float blockCneterX, float x, float blockCneterY,
                                 float y) {
        // Straight-line distance from the block center to the press point. With a center of (50,
        // 50) and a press at (80, 90) it is sqrt(900 + 1600) = 50, which passes for a 100 px
        // block.
        double sqrt = Math.sqrt(Math.abs(blockCneterX - x) * Math.abs(blockCneterX - x)
                + Math.abs(blockCneterY - y) * Math.abs(blockCneterY - y));
        // blockWidth / 2 is integer division, so a 101 px block gives a radius of 50.
        return sqrt <= blockWidth / 2 ? true : false;
    }

    /**
     * 设置解锁的回调接口
     *
     * @param onOpenListener
     */
    public void setOnOpenListener(OnOpenListener onOpenListener) {
        this.onOpenListener = onOpenListener;
    }

    /**
     * 回滚方法
     */
    Handler handler = new Handler() {
        // Each step moves the block left by 1% of the background width every 500 ms. A 400 px
        // track moves 4 px per step, so from x = 250 it takes 63 steps to reach the left edge.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (x > 0) {
                    x = x - (blockBackgoundWidth * 1.0f / 100);
                    postInvalidate();
                    handler.sendEmptyMessageDelayed(0, 500);
                } else {
                    // Once x is 0 or less the loop stops and the state becomes closed, so onDraw
                    // draws the block at the left edge.
                    handler.removeCallbacksAndMessages(null);
                    currentState = STATE_CLOSE;
                    Log.i(TAG, "state---lock.....");
                }
            }
        }
    };

    public interface OnOpenListener {
        void setOpened(boolean open);
    }

    /**
     * 设置到关闭状态
     */
    public void reset() {
        // Only the state changes; the next frame draws the block at the left edge.
        currentState = STATE_CLOSE;
        postInvalidate();
    }

    /**
     * Draws the block at the right end without notifying the listener.
     */
    public void open() {
        currentState = STATE_OPEN;
        postInvalidate();
    }

    /**
     * 按钮的触摸范围
     *
     * @param x 按下点的x坐标
     * @param y 按下点y坐标
     * @return
     */
    public boolean isOnBackground(int x, int y) {
        int width = slideOpenBackground.getWidth();
        int height = slideOpenBackground.getHeight();
        // Only the upper bounds are compared, in bitmap pixels.
        return x <= width && y <= height;
    }
}
