/*
 * Top-level container the confirm-order screen reads: one CartBean per store, the CouponBean list,
 * one AddressBean and a TotalPriceBean. Every field starts null and is filled only through
 * setters, so a response without user_address leaves getUser_address returning null.
 */
package com.evvovan.www.loye.code.nanny.bean;

import com.evvovan.www.loye.code.mine.bean.AddressBean;
import java.util.List;

/**
 * Result of Mobile/Cart/cart2: the cart grouped by store, the usable coupons, the default address and the totals.
 */
public class OrderDetailBean {
    private List<CartBean> cartList;
    private List<CouponBean> couponList;
    private AddressBean user_address;
    private TotalPriceBean total_price;

    public List<CartBean> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartBean> cartList) {
        this.cartList = cartList;
    }

    public List<CouponBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponBean> couponList) {
        this.couponList = couponList;
    }

    public AddressBean getUser_address() {
        return user_address;
    }

    public void setUser_address(AddressBean user_address) {
        this.user_address = user_address;
    }

    public TotalPriceBean getTotal_price() {
        return total_price;
    }

    public void setTotal_price(TotalPriceBean total_price) {
        this.total_price = total_price;
    }
}
