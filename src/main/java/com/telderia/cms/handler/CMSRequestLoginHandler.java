/*
 * Declares login callbacks: an error, and a code with device and user ids, a tag and both tokens.
 */
package com.telderia.cms.handler;

public abstract class CMSRequestLoginHandler {
    public abstract void onError(int errorCode, String message );

    public abstract void onLoginResult(int errorCode,String deviceId,String userId,String tag,String accessToken,String refreshToken);

}
