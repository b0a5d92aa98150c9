/*
 * Callback invoked on a back-key press, returning a boolean to its caller.
 */
package com.prirara.publiclib.lisenter;

/**
 * <p>描述：返回键事件监听 <br>
 */
public interface OnBackPressedListener {

    boolean onBackPressed();
}
