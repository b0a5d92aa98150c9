/*
 * Posts a short toast to the main Looper, so callers on any thread can show text.
 */
package com.telderia.cms.common.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.telderia.cms.global.CmsGlobalInit;

/**
 * Shows a short toast with the CMS context, from any thread.
 */
public class mwToaster {
    public static void show(final String text) {
        // With no CMS context, the text is dropped without notice.
        if (CmsGlobalInit.getInstance() == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(CmsGlobalInit.getInstance(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
