/*
 * Callback pair for the volume query: success carries result and mp3Volume as ints.
 */
package com.telderia.cms.handler;

/**
 * Answers of one CMS request; subclasses implement both.
 */
public abstract class CMSRequestGetMp2VolumeHandler {
    public abstract void onError(int errorCode, String message);

    public abstract void onSuccess(int result, int mp3Volume);
}
