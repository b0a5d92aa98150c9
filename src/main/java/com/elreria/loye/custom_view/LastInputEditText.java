/*
 * Pins the caret after the last character: whenever a collapsed cursor lands anywhere else, it is
 * moved back to the end right after the normal selection handling.
 */
package com.elreria.loye.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A text input whose cursor stays after the last character.
 */
public class LastInputEditText extends EditText {
    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Range selections are left alone; the end check stops the setSelection call below from
        // moving the cursor again when it fires this method once more.
        if (getText() != null && selStart == selEnd && selEnd != getText().length()) {
            setSelection(getText().length());
        }
    }
}
