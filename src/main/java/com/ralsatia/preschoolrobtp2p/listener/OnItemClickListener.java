/*
 * Callback interface for row taps, reporting only the adapter position.
 */
package com.ralsatia.preschoolrobtp2p.listener;

/** A tap on the row at this adapter position. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
