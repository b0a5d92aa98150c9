/*
 * Unchecked NetError for timeouts, built from message text or a wrapped cause.
 */
package com.minonix.basic.error;

/**
 * 超时时抛出的异常
 *
 */
public class TimeoutError extends NetError {

    public TimeoutError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public TimeoutError(Throwable throwable) {
        super(throwable);
    }

}
