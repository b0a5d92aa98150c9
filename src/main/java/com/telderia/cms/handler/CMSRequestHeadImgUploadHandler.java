/*
 * Declares callbacks for a head image upload: an error, and a code with the image string.
 */
package com.telderia.cms.handler;

public abstract class CMSRequestHeadImgUploadHandler {
    public abstract void onError(int errorCode, String message );

    public abstract void onResult(int errorCode,String headImg);

}
