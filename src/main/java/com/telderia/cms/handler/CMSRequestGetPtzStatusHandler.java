/*
 * Callback pair for PTZ status: success carries result, ptzDirectionH and ptzDegreeH as ints.
 */
package com.telderia.cms.handler;

/**
 * Answers of one CMS request; subclasses implement both.
 */
public abstract class CMSRequestGetPtzStatusHandler {
    public abstract void onError(int errorCode, String message);

    public abstract void onSuccess(int result, int ptzDirectionH, int ptzDegreeH);
}
