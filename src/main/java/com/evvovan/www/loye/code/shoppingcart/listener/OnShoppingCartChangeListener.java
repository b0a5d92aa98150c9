/*
 * Callbacks from the cart adapter to its screen. onDataChange and onSelectItem fire together after
 * every change; onToSettle fires only when the selection is non-empty.
 */
package com.evvovan.www.loye.code.shoppingcart.listener;

/** What the cart list tells its screen: the selected count and money, select-all, settle. */
public interface OnShoppingCartChangeListener {

    /** selectResult lists the selected rows as "cartId-count" joined by ",". */
    void onDataChange(String selectCount, String selectMoney, String selectResult);

    void onSelectItem(boolean isSelectedAll);

    void onToSettle();
}
