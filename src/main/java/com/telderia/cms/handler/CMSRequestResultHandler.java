/*
 * Callback pair for requests answered by a bare int result or by an error.
 */
package com.telderia.cms.handler;

/**
 * Answers of one CMS request; subclasses implement both.
 */
public abstract class CMSRequestResultHandler {
    public abstract void onError(int errorCode, String message);

    public abstract void onResult(int result);
}
