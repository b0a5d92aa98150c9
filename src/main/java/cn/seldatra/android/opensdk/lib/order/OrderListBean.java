/*
 * Host-facing list of orders. Callers fill ListBean items through the setters and add them to the
 * list that the getter returns. The items have setters only, so their values can be read out only
 * reflectively, as a JSON serializer does.
 */
package cn.seldatra.android.opensdk.lib.order;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's orders as handed to the host app.
 */
public class OrderListBean {
    /**
     * The list starts non-null, and the getter returns this same list, so adding to it changes the
     * bean.
     */
    private List<ListBean> list = new ArrayList<>();

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String goodsName;
        private String objType;
        private int orderId;
        private int orderPrice;
        private String orderTime;
        private String payTime;
        private String payWay;

        public void setGoodsName(String goodsName) { this.goodsName = goodsName; }

        public void setObjType(String objType) { this.objType = objType; }

        public void setOrderId(int orderId) { this.orderId = orderId; }

        public void setOrderPrice(int orderPrice) { this.orderPrice = orderPrice; }

        public void setOrderTime(String orderTime) { this.orderTime = orderTime; }

        public void setPayTime(String payTime) { this.payTime = payTime; }

        public void setPayWay(String payWay) { this.payWay = payWay; }
    }
}
