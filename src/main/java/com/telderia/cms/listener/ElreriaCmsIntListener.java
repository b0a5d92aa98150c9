/*
 * Single-method interface, so a lambda can implement it; it receives a result plus an int value.
 */
package com.telderia.cms.listener;

/**
 * Callback the CMS library calls with an int answer.
 */
public interface ElreriaCmsIntListener {
    void onResult(int result, int value);
}
