/*
 * Callback pair for device info: success carries result and one MWDevModel.DevInfo, and onError
 * carries a code and message.
 */
package com.telderia.cms.handler;

import com.telderia.cms.been.MWDevModel;

/**
 * Answers of one CMS request; subclasses implement both.
 */
public abstract class CMSRequestLoadDevInfoHandler {
    public abstract void onError(int errorCode, String message);

    public abstract void onSuccess(int result, MWDevModel.DevInfo devInfo);
}
