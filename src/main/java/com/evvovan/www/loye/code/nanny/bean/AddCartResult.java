/*
 * Holds the two integers returned after adding to the cart. It is Serializable, so it can be
 * passed in an Intent extra or a Bundle.
 */
package com.evvovan.www.loye.code.nanny.bean;

import java.io.Serializable;

/** The answer to adding to the cart: the cart row and the cart's count. */
public class AddCartResult implements Serializable {

    private int cart_id;
    private int cart_count;

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public int getCart_count() {
        return cart_count;
    }

    public void setCart_count(int cart_count) {
        this.cart_count = cart_count;
    }
}
