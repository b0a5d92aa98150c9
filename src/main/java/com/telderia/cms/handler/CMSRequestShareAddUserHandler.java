/*
 * Callback pair for adding a share user: onResult carries result and the someone string.
 */
package com.telderia.cms.handler;

/**
 * Answers of one CMS request; subclasses implement both.
 */
public abstract class CMSRequestShareAddUserHandler {
    public abstract void onError(int errorCode, String message);

    public abstract void onResult(int result, String someone);
}
