/*
 * Single-method interface; implementers get a result code and a message string.
 */
package com.telderia.cms.listener;

/**
 * Callback the CMS library calls with a request's result.
 */
public interface ElreriaCmsListener {
    void onResult(int result, String message);
}
