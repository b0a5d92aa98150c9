/*
 * Holds the result of a spec selection as independent fields: a tips text, a selected count, price
 * and total as Strings, a spec id, a stock count and a goods id, each with a plain getter and
 * setter.
 */
package com.evvovan.www.loye.code.market.bean;

import java.io.Serializable;

public class GoodSpecSelectResult implements Serializable {
    private String selectedTips;
    private int selectNum;
    private String price;
    /**
     * Not computed from price and selectNum. Each is set on its own, so callers must keep them
     * consistent.
     */
    private String totalPrice;
    private String specId;
    private int storeCount;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Declared after its accessors but used the same way. It is a String here, while GoodInfo
     * keeps goods_id as an int.
     */
    private String goodsId;

    public String getSelectedTips() {
        return selectedTips;
    }

    public void setSelectedTips(String selectedTips) {
        this.selectedTips = selectedTips;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }
}
