/*
 * Lets a screen decide from a touch whether the soft keyboard should close, and then closes it.
 */
package com.ralsatia.preschoolrobtp2p.ui.utils;

import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Soft keyboard helpers: hide it when a touch lands outside the focused text field. */
public class DevilUtil {

    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = new int[2];
            v.getLocationInWindow(l);
            // These are the field's bounds in window coordinates; for a field at (100, 200) sized
            // 300 by 50, a touch counts as inside only for x strictly between 100 and 400 and y
            // strictly between 200 and 250, so touches on the edge count as outside.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        // Any view that is not an EditText, including null, never asks for the keyboard to close.
        return false;
    }

    public static void hideSoftInput(IBinder token, InputMethodManager im) {
        // Does nothing when either argument is null.
        if (token != null && im != null) im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
