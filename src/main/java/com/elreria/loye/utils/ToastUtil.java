/*
 * Passes the text straight to mwToaster.show and adds nothing of its own.
 */
package com.elreria.loye.utils;

import com.telderia.cms.common.util.mwToaster;

/**
 * A short toast from any thread.
 */
public class ToastUtil {
    public static void showToast(String text) {
        mwToaster.show(text);
    }
}
