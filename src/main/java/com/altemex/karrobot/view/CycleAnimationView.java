/*
 * Square view that draws three translucent filled circles, a white circle at its centre and a
 * translucent ring around that. It moves the three circle centres by a small step every 50 ms.
 * Each onDraw posts a runnable that shifts the centres and calls invalidate, which triggers the
 * next onDraw, so the motion continues for as long as the view keeps drawing. The centres live in
 * six int fields that start at 0. A draw that finds a centre coordinate at 0 places that circle at
 * its start point, derived from mWidth and mHeight, which onSizeChanged sets.
 */
package com.altemex.karrobot.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.altemex.karrobot.util.Utils;

public class CycleAnimationView extends View {

    private static final String TAG = CycleAnimationView.class.getSimpleName();
    /**
     * 第一个圆圆心的x坐标
     */
    private int xCenterOfCycle;

    /**
     * 第二个圆圆心的x坐标
     */
    private int xCenterOfCycle2;

    /**
     * 第三个圆圆心的x坐标
     */
    private int xCenterOfCycle3;

    /**
     * 第一个圆圆心的y坐标
     */
    private int yCenterOfCycle;

    /**
     * 第二个圆心的y坐标
     */
    private int yCenterOfCycle2;

    /**
     * 第三个圆心的y坐标
     */
    private int yCenterOfCycle3;

    /**
     * 红色圆画笔
     */
    private Paint mRedPaint;

    /**
     * 中间的白色圆画笔
     */
    private Paint mWhitePaint;
    /**
     * 外环描边画笔
     */
    private Paint mStrockePaint;

    /**
     * 控件的宽高
     */
    private int mWidth, mHeight;


    public CycleAnimationView(Context context) {
        this(context, null);
    }

    public CycleAnimationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CycleAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CycleAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);

        // Both sides take the larger measured size, so the view is always square; for example, 300
        // by 500 becomes 500 by 500.
        int size = Math.max(width, height);
        // 设置宽高
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // mWidth and mHeight both receive the new width.
        final int size = Math.max(w, w);
        mWidth = size;
        mHeight = size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawCircle(canvas);
    }

    /**
     * 画圆
     */
    private void drawCircle(Canvas canvas) {
        // 初次画圆时先设置一个圆心点，作为动画的起点
        if (xCenterOfCycle == 0 || yCenterOfCycle == 0) {
            // Circle one starts at the horizontal middle and 2/5 of the height. In a 500 px square
            // that is (250,200).
            xCenterOfCycle = mWidth / 2;
            yCenterOfCycle = mHeight * 2 / 5;
        }
        // The three red circles and the white circle all use a radius of 2/5 of the width. The
        // ring adds 4 dp to that radius.
        canvas.drawCircle(xCenterOfCycle, yCenterOfCycle, mWidth * 2 / 5, mRedPaint);

        // 初次画圆时先设置一个圆心点，作为动画的起点
        if (xCenterOfCycle2 == 0 || yCenterOfCycle2 == 0) {
            // Circle two starts at (2/5, 3/5) of the size, which is (200,300) in a 500 px square.
            xCenterOfCycle2 = mWidth * 2 / 5;
            yCenterOfCycle2 = mHeight * 3 / 5;
        }
        canvas.drawCircle(xCenterOfCycle2, yCenterOfCycle2, mWidth * 2 / 5, mRedPaint);

        // 初次画圆时先设置一个圆心点，作为动画的起点
        if (xCenterOfCycle3 == 0 || yCenterOfCycle3 == 0) {
            // Circle three starts at (3/5, 3/5) of the size, which is (300,300) in a 500 px
            // square.
            xCenterOfCycle3 = mWidth * 3 / 5;
            yCenterOfCycle3 = mHeight * 3 / 5;
        }
        canvas.drawCircle(xCenterOfCycle3, yCenterOfCycle3, mWidth * 2 / 5, mRedPaint);

        // 画白色圆圈在控件的中心
        canvas.drawCircle(mWidth / 2, mHeight / 2, mWidth * 2 / 5, mWhitePaint);

        // 最外环的圆圈
        canvas.drawCircle(mWidth / 2, mHeight / 2, mWidth * 2 / 5 + Utils.dip2px(getContext(), 4), mStrockePaint);

        // Every draw posts one more runnable. After 50 ms it moves all centres, and invalidate
        // leads to another draw, which forms the frame loop.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                /* 每次移动的距离，以像素为单位 */
                final int movingDistance = Utils.dip2px(getContext(), 2);

                // x grows while it is left of 3/5 width and not below half height, and shrinks
                // otherwise. y, next, grows while it is above 3/5 height and right of the middle,
                // and shrinks otherwise. In a 500 px square with 2 px steps, circle one goes from
                // (250,200) to (252,202).
                if (xCenterOfCycle < mWidth * 3 / 5 && yCenterOfCycle <= mHeight / 2) {
                    xCenterOfCycle += movingDistance;
                } else {
                    xCenterOfCycle -= movingDistance;
                }

                if (yCenterOfCycle < mHeight * 3 / 5 && xCenterOfCycle > mWidth / 2) {
                    yCenterOfCycle += movingDistance;
                } else {
                    yCenterOfCycle -= movingDistance;
                }

                // Circle two uses the same rules. From (200,300), y is below half height, so x
                // drops to 198; y is at 3/5 height, so it drops to 298.
                if (xCenterOfCycle2 < mWidth * 3 / 5 && yCenterOfCycle2 <= mHeight / 2) {
                    xCenterOfCycle2 += movingDistance;
                } else {
                    xCenterOfCycle2 -= movingDistance;
                }

                if (yCenterOfCycle2 < mHeight * 3 / 5 && xCenterOfCycle2 > mWidth / 2) {
                    yCenterOfCycle2 += movingDistance;
                } else {
                    yCenterOfCycle2 -= movingDistance;
                }

                if (xCenterOfCycle3 < mWidth * 3 / 5 && yCenterOfCycle3 <= mHeight / 2) {
                    xCenterOfCycle3 += movingDistance;
                } else {
                    xCenterOfCycle3 -= movingDistance;
                }

                // Circle three compares with >= where the other two use >, so a centre exactly on
                // the middle still moves down.
                if (yCenterOfCycle3 < mHeight * 3 / 5 && xCenterOfCycle3 >= mWidth / 2) {
                    yCenterOfCycle3 += movingDistance;
                } else {
                    yCenterOfCycle3 -= movingDistance;
                }

                // postDelayed runs the runnable on the UI thread, where invalidate may be called.
                invalidate();
            }
        }, 50);
    }

    private void init(Context context) {

        mRedPaint = new Paint();
        // The 80 alpha byte makes the circles about half transparent, so their overlaps show
        // through.
        mRedPaint.setColor(Color.parseColor("#80FEA191"));
        mRedPaint.setAntiAlias(true);
        mRedPaint.setDither(true);
        mRedPaint.setStyle(Paint.Style.FILL);

        mWhitePaint = new Paint();
        mWhitePaint.setColor(Color.WHITE);
        mWhitePaint.setAntiAlias(true);
        mWhitePaint.setDither(true);
        mWhitePaint.setStyle(Paint.Style.FILL);

        mStrockePaint = new Paint();
        // The stroke is 8 dp wide and centred on the ring's radius.
        mStrockePaint.setStrokeWidth(Utils.dip2px(getContext(), 8));
        mStrockePaint.setAntiAlias(true);
        mStrockePaint.setDither(true);
        mStrockePaint.setStyle(Paint.Style.STROKE);
        mStrockePaint.setColor(Color.parseColor("#80ffffff"));
    }

    /**
     * 获取高度，只给最小限制100dp以上
     */
    private int measureHeight(int heightMeasureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // This means the height of this view has been given.
            result = specSize;
        } else {
            // In non-exact modes the default is 100 dp. AT_MOST may lower it, but the floor below
            // raises it again, so the result is never under 100 dp; for example, AT_MOST 80 dp
            // gives 80, then 100.
            result = Utils.dip2px(getContext(), 100);
            if (specMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by
                // measureSpec
                result = Math.min(result, specSize);
            }
        }

        // 至少100d
        int minSize = Utils.dip2px(getContext(), 100);
        if (result < minSize) {
            result = minSize;
            Log.w(TAG, "height must greater than 100dp.");
        }

        return result;
    }

    /**
     * 获取宽度，只给最小限制100dp以上
     */
    private int measureWidth(int widthMeasureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // This means the width of this view has been given.
            result = specSize;
        } else {
            // Same rules as measureHeight: exact size if given, otherwise 100 dp, and never below
            // 100 dp.
            result = Utils.dip2px(getContext(), 100);
            if (specMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by
                // measureSpec
                result = Math.min(specSize, result);
            }
        }

        // 至少100d
        int minSize = Utils.dip2px(getContext(), 100);
        if (result < minSize) {
            result = minSize;
            Log.w(TAG, "width must greater than 100dp.");
        }

        return result;
    }
}
