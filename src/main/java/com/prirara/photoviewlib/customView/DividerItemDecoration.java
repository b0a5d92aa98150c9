/*
 * Support-library divider that uses a drawable passed by resource id instead of the theme's
 * default. The orientation goes unchanged to the parent class.
 */
package com.prirara.photoviewlib.customView;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/** Line between the rows of a list, drawn with the given drawable (1 = vertical list). */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {
    public DividerItemDecoration(Context context, int orientation, int drawable) {
        super(context, orientation);
        // ContextCompat resolves the id against the given context, so an unknown id fails here, at
        // construction.
        setDrawable(ContextCompat.getDrawable(context, drawable));
    }
}
