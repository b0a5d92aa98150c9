/*
 * Unchecked NetError for unexpected response content, built from text or a cause.
 */
package com.minonix.basic.error;

/**
 * 返回值与预期不符时抛出的异常
 *
 */
public class ParseError extends NetError {

    public ParseError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public ParseError(Throwable throwable) {
        super(throwable);
    }

}
