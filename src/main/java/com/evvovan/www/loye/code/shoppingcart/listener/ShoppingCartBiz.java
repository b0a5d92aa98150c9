/*
 * Stateless helpers that read and set the isChecked flags of a two-level cart list and sum the
 * ticked lines. Callers keep store flags and line flags consistent through selectAll and
 * updateGroup. Totals are recomputed from the flags on every call.
 */
package com.evvovan.www.loye.code.shoppingcart.listener;

import android.widget.ImageView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.shoppingcart.entity.ShoppingCartBean;

import java.math.BigDecimal;
import java.util.List;

/** The cart's selection rules: select-all, a store's goods, and the selected total. */
public class ShoppingCartBiz {

    /** Shows a check box as checked or not. */
    public static void checkItem(boolean isSelected, ImageView imageView) {
        imageView.setImageResource(isSelected ? R.mipmap.check_pre : R.mipmap.icon_shopping_cart_uncheck);
    }

    /** A freshly loaded cart starts with nothing selected. */
    public static void updateShopList(List<ShoppingCartBean> list) {
        selectAll(list, false);
    }

    public static void selectAll(List<ShoppingCartBean> list, boolean selected) {
        for (ShoppingCartBean group : list) {
            group.setChecked(selected);
            if (group.getList() != null) {
                for (ShoppingCartBean goods : group.getList()) {
                    goods.setChecked(selected);
                }
            }
        }
    }

    public static boolean isSelectAll(List<ShoppingCartBean> list) {
        for (ShoppingCartBean group : list) {
            if (!group.isChecked()) {
                return false;
            }
        }
        // Reads store flags only and relies on updateGroup to keep them in step with their lines.
        // An empty cart never counts as all selected.
        return !list.isEmpty();
    }

    /** A store is selected when all its goods are. */
    public static void updateGroup(ShoppingCartBean group) {
        // Starts true only for a non-empty list, so a store with a null or empty list is never
        // checked. Example: lines [ticked, unticked] give false.
        boolean all = group.getList() != null && !group.getList().isEmpty();
        if (group.getList() != null) {
            for (ShoppingCartBean goods : group.getList()) {
                all &= goods.isChecked();
            }
        }
        group.setChecked(all);
    }

    /** {count, money "0.00", "cartId-count,..."} of the selected goods. */
    public static String[] getShoppingCount(List<ShoppingCartBean> list) {
        int count = 0;
        BigDecimal money = BigDecimal.ZERO;
        StringBuilder result = new StringBuilder();
        for (ShoppingCartBean group : list) {
            // Stores without a list add nothing.
            if (group.getList() == null) {
                continue;
            }
            for (ShoppingCartBean goods : group.getList()) {
                if (!goods.isChecked()) {
                    continue;
                }
                count += goods.getGoods_num();
                // BigDecimal keeps the cents exact. Example: price "12.50" with a count of 3 adds
                // 37.50.
                money = money.add(new BigDecimal(goods.getGoods_price()).multiply(BigDecimal.valueOf(goods.getGoods_num())));
                if (result.length() > 0) {
                    result.append(',');
                }
                result.append(goods.getId()).append('-').append(goods.getGoods_num());
            }
        }
        // Rounding half-up to two places gives "0.00" for an empty selection, and toPlainString
        // avoids exponent notation.
        return new String[]{String.valueOf(count), money.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(), result.toString()};
    }
}
