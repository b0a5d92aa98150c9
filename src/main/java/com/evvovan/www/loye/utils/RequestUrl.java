/*
 * Two parallel arrays: sort key i goes with tab title i, so both must keep the same length and
 * order.
 */
package com.evvovan.www.loye.utils;

/** The list orders the education and medical lists offer; the first one sorts by distance. */
public class RequestUrl {

    public static final String[] orderArray = {"distance", "sales", "comment"};
    public static final String[] orderTitles = {"附近", "推荐", "好评"};
}
