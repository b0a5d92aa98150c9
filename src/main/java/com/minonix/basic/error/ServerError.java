/*
 * Unchecked NetError for server failures, built from message text only.
 */
package com.minonix.basic.error;

/**
 * 服务器出错时抛出的异常
 *
 */
public class ServerError extends NetError {

    public ServerError(String exceptionMessage) {
        super(exceptionMessage);
    }

}
