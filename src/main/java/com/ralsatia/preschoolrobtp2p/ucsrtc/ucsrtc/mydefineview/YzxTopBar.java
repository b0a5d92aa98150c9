/*
 * Builds a horizontal row in code: a back button, the title text and the number text. Callers fill
 * it through the setters and supply the back action.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.mydefineview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Title bar of the IM screens: back button, title and a number beside it. */
public class YzxTopBar extends LinearLayout {
    private final Button back;
    private final TextView title;
    private final TextView number;

    public YzxTopBar(Context context) {
        this(context, null);
    }

    public YzxTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        back = new Button(context);
        back.setText("<");
        title = new TextView(context);
        number = new TextView(context);
        addView(back);
        addView(title);
        addView(number);
    }

    public void setBackBtnOnclickListener(OnClickListener listener) {
        // Until a listener is set, the back button does nothing.
        back.setOnClickListener(listener);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTvNumber(String text) {
        number.setText(text);
    }

    /**
     * Takes a View visibility constant; for example, View.GONE hides the number and gives its
     * space to the title.
     */
    public void setTvNumberVisibility(int visibility) {
        number.setVisibility(visibility);
    }
}
