/*
 * Read-only holder of an order id and its payment parameter text; it has no setters, so its
 * private fields are filled only by reflective JSON parsing.
 */
package cn.seldatra.android.opensdk.lib;

/**
 * Reply of /order/pay_params: the order and its payment parameters (JSON text).
 */
public class GenOrderParamsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int order_id;
        private String order_pay_params;

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_pay_params() {
            return order_pay_params;
        }
    }
}
