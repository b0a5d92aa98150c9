/*
 * Declares callbacks for a category resource request: a CateResourceData on success, or an error
 * code and message.
 */
package com.telderia.cms.handler;

import com.telderia.cms.been.minonix.CateResourceData;

public abstract class RequestResouceGetCateResourceHandler {
	public abstract void onSuccess(CateResourceData cateResource);
	public abstract void onError(int errorCode,String message);
}
