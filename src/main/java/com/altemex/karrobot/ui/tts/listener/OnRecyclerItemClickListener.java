/*
 * Reports a list item click with its position and a second index.
 */
package com.altemex.karrobot.ui.tts.listener;

public interface OnRecyclerItemClickListener {
    void onClickListener(int position,int index);
}
