/*
 * Unchecked network-failure exception, built from message text or a wrapped cause.
 */
package com.minonix.basic.error;

/**
 * 网络出错时抛出的异常
 *
 */
public class NetworkError extends NetError {

    public NetworkError(Throwable throwable) {
        super(throwable);
    }

    public NetworkError(String exceptionMessage) {
        super(exceptionMessage);
    }

}
