/*
 * Single-method interface receiving a result code and a string value; a lambda can implement it.
 */
package com.telderia.cms.listener;

/**
 * Callback the CMS library calls with a string answer.
 */
public interface ElreriaCmsStringListener {
    void onResult(int result, String value);
}
