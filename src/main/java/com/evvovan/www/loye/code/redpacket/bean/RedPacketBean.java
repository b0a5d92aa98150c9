/*
 * Carries one page of coupon data: a coupon list plus a map from store id to store name. It has
 * getters only, and each getter returns null when its field was never set.
 */
package com.evvovan.www.loye.code.redpacket.bean;

import com.evvovan.www.loye.code.nanny.bean.CouponBean;

import java.util.List;
import java.util.Map;

/** A page of coupons to receive, with the names of their stores by store id. */
public class RedPacketBean {

    private List<CouponBean> coupon_list;
    private Map<String, String> store_arr;

    public List<CouponBean> getCoupon_list() {
        return coupon_list;
    }

    public Map<String, String> getStore_arr() {
        return store_arr;
    }
}
