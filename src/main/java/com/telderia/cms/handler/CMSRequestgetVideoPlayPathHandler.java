/*
 * Declares callbacks for a video play path request: an error, and a code with a URL.
 */
package com.telderia.cms.handler;

public abstract class CMSRequestgetVideoPlayPathHandler {
    public abstract void onError(int errorCode, String message );

    public abstract void onSuccess(int errorCode,String url);

}
