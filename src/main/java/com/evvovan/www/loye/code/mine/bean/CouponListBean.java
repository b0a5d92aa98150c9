/*
 * Wraps one page of coupons as a list of CouponBean; coupon_list is null until set, so callers
 * must check it before iterating.
 */
package com.evvovan.www.loye.code.mine.bean;

import com.evvovan.www.loye.code.nanny.bean.CouponBean;
import java.util.List;

/**
 * Result of Mobile/User/coupon: one page of the user's coupons.
 */
public class CouponListBean {
    private List<CouponBean> coupon_list;

    public List<CouponBean> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<CouponBean> coupon_list) {
        this.coupon_list = coupon_list;
    }
}
