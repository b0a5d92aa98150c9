/*
 * Button that tints its own background while pressed: it registers itself as its touch listener,
 * multiplies the background by a fixed colour on ACTION_DOWN and clears that filter on ACTION_UP.
 */
package com.evvovan.www.loye.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

public class SelectedButton extends Button implements View.OnTouchListener{
    public SelectedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Drawable drawable = getBackground();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            {
                //事件按钮被点击，修改本控件中按钮的背景图片
                drawable.setColorFilter(0xFFECECEC, PorterDuff.Mode.MULTIPLY);
                setBackgroundDrawable(drawable);
                break;
            }
            case MotionEvent.ACTION_UP:
            {
                //事件结束，清除本控件中按钮的背景
                drawable.clearColorFilter();
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the button's own press and click
        // handling still runs.
        return false;
    }
}
