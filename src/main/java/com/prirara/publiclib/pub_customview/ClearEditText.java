/*
 * Adds a clear icon as the right compound drawable. A TextWatcher shows the icon whenever the text
 * is non-empty. onTouchEvent empties the field when a touch is released over the icon, which in
 * turn fires the watcher and hides the icon again.
 */
package com.prirara.publiclib.pub_customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/** EditText with a clear mark at its end while it holds text; tapping the mark empties it. */
public class ClearEditText extends EditText {
    private Drawable clear;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        clear = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // Drawables passed to setCompoundDrawables need explicit bounds; here they are 48 by 48
        // pixels.
        clear.setBounds(0, 0, 48, 48);
        addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
                showClear(s.length() > 0);
            }

            public void afterTextChanged(Editable s) {
            }
        });
        showClear(false);
    }

    private void showClear(boolean show) {
        Drawable[] d = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and changes only the right one.
        setCompoundDrawables(d[0], d[1], show ? clear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tap counts only while the icon is shown, and only when the release lands in the
        // right padding area, which holds the icon.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }
}
