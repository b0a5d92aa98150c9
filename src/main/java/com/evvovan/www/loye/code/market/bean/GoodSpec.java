/*
 * Holds one spec option: a text item, an int item id, a src string and a selected flag, each with
 * a plain getter and setter. Until set, selected reads false, item_id reads 0 and the Strings read
 * null.
 */
package com.evvovan.www.loye.code.market.bean;

import java.io.Serializable;

public class GoodSpec implements Serializable{
    private String item ;
    private int item_id;
    private String src;
    private boolean selected;
    public void setItem(String item) {
        this.item = item;
    }
    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }
    public void setSrc(String src) {
        this.src = src;
    }


    public String getItem() {
        return item;
    }

    public int getItem_id() {
        return item_id;
    }

    public String getSrc() {
        return src;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
