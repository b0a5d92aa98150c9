/*
 * Generic reply carrier: a code plus a typed result, or a failure exception.
 */
package com.altemex.unikar.karlibrary.network;


/**
 * Answer with an error code and a typed result.
 */
public interface HttpCallback<T> {
    void onResponse(int errorCode, T result);

    void onError(Exception e);
}
