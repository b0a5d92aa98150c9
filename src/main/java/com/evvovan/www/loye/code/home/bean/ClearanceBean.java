/*
 * Wraps a single list of ClearanceBeanListItem entries under onSaleGoodsList; the list is null
 * until it is set.
 */
package com.evvovan.www.loye.code.home.bean;

import java.util.List;

public class ClearanceBean {

    private List<ClearanceBeanListItem> onSaleGoodsList;

    public List<ClearanceBeanListItem> getOnSaleGoodsList() {
        return onSaleGoodsList;
    }

    public void setOnSaleGoodsList(List<ClearanceBeanListItem> onSaleGoodsList) {
        this.onSaleGoodsList = onSaleGoodsList;
    }

}
