/*
 * Hands the context and orientation straight to the support library DividerItemDecoration, which
 * draws the dividers.
 */
package com.prirara.publiclib.pub_customview;

import android.content.Context;

/** Thin line between the rows of a list (1 = vertical list, 0 = horizontal). */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
