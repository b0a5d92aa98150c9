/*
 * Single-method interface receiving a result code and the share list as one string.
 */
package com.telderia.cms.listener;

/**
 * Callback the CMS library calls with the share list.
 */
public interface ElreriaCmsShareListener {
    void onResult(int result, String shareList);
}
