/*
 * Declares callbacks for device binding info: an error, and the bound user's details, status flags
 * and device name.
 */
package com.telderia.cms.handler;

public abstract class CMSRequestGetDeviceBindInfoHandler {
    public abstract void onError(int errorCode, String message );

    public abstract void onSuccess(int userId,String userName,String thirdUserId,boolean isAdministrator,String createDate,boolean isReset,boolean bind,String deviceName );

}
