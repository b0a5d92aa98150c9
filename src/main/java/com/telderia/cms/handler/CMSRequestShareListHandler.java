/*
 * Callback pair for the share list: onError gets a code and message, and onSuccess gets the result
 * and an ArrayList of ShareUser.
 */
package com.telderia.cms.handler;

import com.telderia.cms.been.ShareUser;

import java.util.ArrayList;

/**
 * Answers of one CMS request; subclasses implement both.
 */
public abstract class CMSRequestShareListHandler {
    public abstract void onError(int errorCode, String message);

    public abstract void onSuccess(int result, ArrayList<ShareUser> shareUsers);
}
