/*
 * Declares a callback that receives a clicked item position and an integer type.
 */
package com.altemex.karrobot.ui.tts;

/**
 * recycler 每项点击事件监听
 */
public interface OnRecyclerItemClickListener {
    void onClickListener(int position,int type);
}
