/*
 * Reports a click on a whole shop item, with its data and its position.
 */
package com.evvovan.www.loye.code.integralsshop.listener;

public interface OnShopItemClickListener<T> {
    /**
     * 商城item点击回调
     * @param t 当前Item 数据
     * @param position 当前Item 下标  position
     */
    void onClick(T t, int position);
}
