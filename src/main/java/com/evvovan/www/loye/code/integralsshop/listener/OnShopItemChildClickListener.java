/*
 * Reports a click on a child view of a shop item, with the view id, the item's data and its
 * position.
 */
package com.evvovan.www.loye.code.integralsshop.listener;

public interface OnShopItemChildClickListener<T> {
    /**
     *
     * @param itemSResId int类型,标题或者图片Id
     * @param t 泛型
     * @param position 当前item下标 position
     */
    public void onShopItemChildClick(int itemSResId, T t, int position);
}
