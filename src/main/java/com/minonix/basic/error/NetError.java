/*
 * Unchecked base exception for network failures. Wrapping a cause reuses its message and keeps the
 * cause chained.
 */
package com.minonix.basic.error;

public class NetError extends RuntimeException {

    public NetError(String exceptionMessage){
        super(exceptionMessage);
    }

    public NetError(Throwable throwable){
        // A null cause leaves both the message and the cause null instead of throwing.
        super(throwable == null ? null : throwable.getMessage(), throwable);
    }

}
