/*
 * Callback pair for P2P info: success carries result, p2pID, hashToken, videoPort and talkPort.
 */
package com.telderia.cms.handler;

/**
 * Answers of one CMS request; subclasses implement both.
 */
public abstract class CMSRequestGetP2PInfoHandler {
    public abstract void onError(int errorCode, String message);

    public abstract void onSuccess(int result, String p2pID, String hashToken, int videoPort, int talkPort);
}
