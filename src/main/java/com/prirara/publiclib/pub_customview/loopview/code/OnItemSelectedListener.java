/*
 * Callback that receives the index of the item just selected.
 */
package com.prirara.publiclib.pub_customview.loopview.code;

/**
 * 选择监听
 */
public interface OnItemSelectedListener {

	void onItemSelected(int index);

}
