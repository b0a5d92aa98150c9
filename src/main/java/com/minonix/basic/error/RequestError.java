/*
 * Unchecked NetError for request failures, built from message text only.
 */
package com.minonix.basic.error;

/**
 * 请求出错时抛出的异常
 *
 */
public class RequestError extends NetError {

    public RequestError(String exceptionMessage) {
        super(exceptionMessage);
    }

}
