/*
 * Single-method listener that passes the tapped view and the position it belongs to.
 */
package com.prirara.photoviewlib.listener;

import android.view.View;

/** A tap on the delete mark of the post at this position. */
public interface OnDeleteClickListener {
    void onDeleteClick(View v, int position);
}
