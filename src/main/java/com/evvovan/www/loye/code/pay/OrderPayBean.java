/*
 * All fields except selected are fixed at construction. A pay list can therefore mark a method
 * picked or unpicked without rebuilding the item.
 */
package com.evvovan.www.loye.code.pay;

/** A way to pay in the pay lists: icon, title, subtitle, its pay_name ("alipay"/"weixin") and whether it is picked. */
public class OrderPayBean {

    private final int iconId;
    private final String title;
    private final String subTitle;
    private final String payType;
    /**
     * The only mutable field; setSelected changes it in place, so a list showing these items must
     * be refreshed after a change.
     */
    private boolean selected;

    public OrderPayBean(int iconId, String title, String subTitle, String payType, boolean selected) {
        this.iconId = iconId;
        this.title = title;
        this.subTitle = subTitle;
        this.payType = payType;
        this.selected = selected;
    }

    public int getIconId() {
        return iconId;
    }

    public String getTitle() {
        return title;
    }

    public String getPayType() {
        return payType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
