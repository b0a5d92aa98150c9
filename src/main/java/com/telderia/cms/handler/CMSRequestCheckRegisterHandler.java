/*
 * Single callback for the register check; subclasses receive the result, the exist flag, the
 * account and the name together.
 */
package com.telderia.cms.handler;

/**
 * Answer of the CMS register check: whether the account exists, with its account and name.
 */
public abstract class CMSRequestCheckRegisterHandler {
    public abstract void onResult(int result, int exist, String account, String name);
}
