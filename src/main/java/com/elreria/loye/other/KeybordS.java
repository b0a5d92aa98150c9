/*
 * Asks InputMethodManager to drop the soft keyboard attached to the input's window. A missing
 * manager makes the call do nothing.
 */
package com.elreria.loye.other;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard of an input.
 */
public class KeybordS {
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 sets no extra conditions for hiding.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
