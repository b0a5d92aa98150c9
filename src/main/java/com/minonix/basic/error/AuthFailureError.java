package com.minonix.basic.error;

/** Indicates that there was an authentication failure. */
public class AuthFailureError extends NetError {
    /**
     * The message is passed to NetError unchanged.
     */
    public AuthFailureError(String exceptionMessage) {
        super(exceptionMessage);
    }
}
