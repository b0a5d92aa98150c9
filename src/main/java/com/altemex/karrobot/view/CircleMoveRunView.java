/*
 * Draws a red oval outline sized from a bitmap's width, plus three filled circles that travel
 * around that oval in a loop. onLayout fixes the centre, and onDraw rebuilds the oval path and
 * hands it to the PathMeasure. startAnim animates a distance along that path, and the update
 * listener turns it into the point that onDraw uses. startAnim reads the path length, so it
 * produces motion only after at least one draw has set the path; before that the length is 0.
 */
package com.altemex.karrobot.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.evvovan.www.loye.R;

public class CircleMoveRunView extends View {
  private Path mPath;

  private PathMeasure mPathMeasure;

  private Paint mPaint;

  private Point mCenterPoint;

  /**
   * Current x,y on the oval. getPosTan writes it on each animation frame and onDraw reads it. It
   * starts at 0,0.
   */
  private float[] mCurrentPosition = new float[2];

  /**
   * Radius in pixels of each filled circle.
   */
  private float mRadius = 120;

  /**
   * Size in pixels used when the parent does not give an exact size.
   */
  private static final int DEFAULT_SIZE = 500;

  private Bitmap bitmap;

  /**
   * Kept so that a restart or a detach can cancel it and a reattach can start it again.
   */
  private ValueAnimator mAnimator;

  public CircleMoveRunView(Context context) {
    super(context);
    initView();
  }

  public CircleMoveRunView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public CircleMoveRunView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    mCenterPoint = new Point();
    mCurrentPosition = new float[2];
    mPaint = new Paint();
    mPath = new Path();
    mPathMeasure = new PathMeasure();
    // Only the decoded bitmap's width is used, to size the oval. The bitmap itself is never drawn.
    bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.icon_circle_move1);

  }

  /**
   * 获取最终生成view的宽度和高度
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(getMeasuredSize(widthMeasureSpec), getMeasuredSize(heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (changed) {
      int w = getMeasuredWidth();
      int h = getMeasuredHeight();
      // Integer halves, so a width of 501 px gives a centre x of 250.
      mCenterPoint.set(w / 2, h / 2);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    mPaint.setColor(Color.RED);

    mPaint.setStyle(Paint.Style.STROKE);  //线
    //清屏操作
    canvas.drawColor(Color.TRANSPARENT);

    //添加 Path
    RectF rectF = new RectF(mCenterPoint.x - bitmap.getWidth()/2, mCenterPoint.y - bitmap.getWidth()/2 + bitmap.getWidth()/4, mCenterPoint.x + bitmap.getWidth()/2, mCenterPoint.y+bitmap.getWidth()/2-bitmap.getWidth()/4);
    // The rectangle is as wide as the bitmap and half as tall. For example, a 200 px bitmap
    // centred at (250,250) gives left 150, top 200, right 350, bottom 300. mPath is cleared
    // before the oval is added on every draw.
    mPath.reset();
    // Clockwise, so the circles travel clockwise as the distance grows.
    mPath.addOval(rectF,Path.Direction.CW );

    //关联 Path
    mPathMeasure.setPath(mPath, true);
    //绘制 Path
    canvas.drawPath(mPath, mPaint);
    // 小球
    mPaint.setColor(Color.parseColor("#FEA191"));
    mPaint.setStyle(Paint.Style.FILL);
    // mCurrentPosition is the point reached on the oval. The other two circles sit 200 px right of
    // it and 200 px below it, so they trace the same loop shifted.
    canvas.drawCircle(mCurrentPosition[0], mCurrentPosition[1], mRadius, mPaint);

    canvas.drawCircle(mCurrentPosition[0] + 200, mCurrentPosition[1], mRadius, mPaint);

    canvas.drawCircle(mCurrentPosition[0] , mCurrentPosition[1] + 200, mRadius, mPaint);

  }

  /**
   * 根据测量规格获取一个方向上的尺寸
   */
  private int getMeasuredSize(int measureSpec) {
    // UNSPECIFIED keeps 500, and EXACTLY takes the given size. AT_MOST takes the smaller value, so
    // AT_MOST 300 gives 300 and AT_MOST 800 gives 500.
    int size = DEFAULT_SIZE;

    final int mode = MeasureSpec.getMode(measureSpec);
    switch (mode) {
      case MeasureSpec.EXACTLY:
        size = MeasureSpec.getSize(measureSpec);
        break;
      case MeasureSpec.AT_MOST:
        size = Math.min(DEFAULT_SIZE, MeasureSpec.getSize(measureSpec));
        break;
    }
    return size;
  }

  public void startAnim() {
    // Cancelling the old animator keeps two listeners from writing the same position.
    if (mAnimator != null) {
      mAnimator.cancel();
    }
    // Animates a distance along the path, from 0 to its full length.
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
    mAnimator = valueAnimator;
    Log.i("anim", "measure length = " + mPathMeasure.getLength());
    valueAnimator.setDuration(5000);
    // Repeats without end. With the linear interpolator, each lap takes 5 s at constant speed.
    valueAnimator.setRepeatCount(ValueAnimator.INFINITE);

    valueAnimator.setInterpolator(new LinearInterpolator());

    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        // Turns the distance into a point stored in mCurrentPosition. The tangent is not needed,
        // so null is passed. postInvalidate then schedules a redraw.
        mPathMeasure.getPosTan(value, mCurrentPosition, null);

        postInvalidate();
      }
    });
    valueAnimator.start();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Restarts an animator that a detach cancelled. Nothing runs if startAnim was never called.
    if (mAnimator != null && !mAnimator.isStarted()) {
      mAnimator.start();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // Cancelling on detach stops updates from invalidating a view that is no longer attached.
    if (mAnimator != null) {
      mAnimator.cancel();
    }
    super.onDetachedFromWindow();
  }
}
