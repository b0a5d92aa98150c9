/*
 * Declares callbacks for an app version request: an error, and the version with its download URL.
 */
package com.telderia.cms.handler;

public abstract class CMSRequestAppVersionHandler {
    public abstract void onError(int errorCode, String message );

    public abstract void onAppVersion(int appId,String packageName,String appVersionCode,String downloadUrl);


}
