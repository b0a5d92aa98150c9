/*
 * Keeps one static Context, set by construction and read back through getInstance.
 */
package com.telderia.cms.global;

import android.content.Context;

public class CmsGlobalInit {
    private static final String TAG = CmsGlobalInit.class.getSimpleName();

    private static Context mContext;

    public CmsGlobalInit(Context context) {
        mContext = context;
    }

    /**
     * Null before any instance is constructed; each new instance replaces the stored Context.
     */
    public static Context getInstance() {
        return mContext;
    }
}
