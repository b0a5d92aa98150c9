/*
 * Adds nothing to EditText here: the two constructors only pass their arguments to the framework's
 * constructors.
 */
package com.elreria.loye.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A text input the search and member screens use.
 */
public class ClearEditText extends EditText {
    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
