/*
 * Declares callbacks for unit app info: an error, and the app's identifiers, uri, description,
 * system flag, version name and size.
 */
package com.telderia.cms.handler;

public abstract class CMSRequestUnitAppInfoHandler {
    public abstract void onError(int errorCode, String message );

    public abstract void onUnitAppInfoResult(int id,String appId,String packageName,String uri,String desc,String isSystem,String versionName,String size);

}
