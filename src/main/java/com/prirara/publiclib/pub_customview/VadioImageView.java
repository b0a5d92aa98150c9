/*
 * Image view that paints a video marker centered over its image and, depending on a three-state
 * value, either an unchecked or a checked badge in the top-right corner. onDraw picks the badge
 * from isChecked on every pass. Lifting or cancelling a touch clears any color filter, and
 * detaching from the window drops the image drawable.
 */
package com.prirara.publiclib.pub_customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.prirara.publiclib.R;

public class VadioImageView extends AppCompatImageView{

    private int isChecked = 0; //isChecked 0 图标隐藏 1 未选中图标 2 选中图标
    private Bitmap tempBitmap;

    /**
     * Decoded during field initialization, so each instance holds its own copies of these three
     * bitmaps, and onDraw uses them without null checks.
     */
    private Bitmap videoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vadio);
    private Bitmap uncheckedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.public_photo_uncheck_icon);
    private Bitmap checkedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.public_photo_checked_icon);

    private Paint mPaint = new Paint();

    public VadioImageView(Context context) {
        this(context,null);
    }

    public VadioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0XFFFFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Centers the marker. For a 200 px wide view and a 60 px icon, x = (200 - 60) * 0.5 = 70.
        canvas.drawBitmap(videoBitmap,
                (int)((getWidth()-videoBitmap.getWidth())*0.5),
                (int)((getHeight()-videoBitmap.getHeight())*0.5),mPaint);

        // Any value other than 1 or 2, such as 0 or 3, leaves tempBitmap null and draws no badge.
        if(isChecked == 1){
            tempBitmap = uncheckedBitmap;
        }else if(isChecked == 2){
            tempBitmap = checkedBitmap;
        }else {
            tempBitmap = null;
        }

        if (tempBitmap != null){
            // Keeps the badge 8 px in from the right and top edges.
            canvas.drawBitmap(tempBitmap,
                    getWidth()-tempBitmap.getWidth() - 8 , 8,mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

            switch (event.getAction()) {
                // 按下
                case MotionEvent.ACTION_DOWN: {
                    getDrawable();
                }
                break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    // 判断ImageView中是否有图片
                    Drawable drawable = getDrawable();
                    // The color filter is cleared only when the view holds an image. The event is
                    // still passed to the superclass, and its result is returned.
                    if (drawable != null) {
                        clearColorFilter();
                    }
                }
            }

        return super.onTouchEvent(event);
    }

    public void setChecked(int isChecked) {
        this.isChecked = isChecked;
        // Only stores the value and schedules a layout pass; the badge is chosen again in the next
        // onDraw.
        requestLayout();
    }

    public int getChecked() {
        return isChecked;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setImageDrawable(null);
    }
}
