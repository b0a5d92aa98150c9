/*
 * A lazily created singleton that fetches a category's resource list through ResourceManager. It
 * parses the returned JSON data into CateResourceData with Gson and then hands the result to the
 * caller's handler. Errors are logged and passed through with their code and message unchanged.
 */
package com.telderia.cms.api;

import com.telderia.cms.been.minonix.CateResourceData;
import com.telderia.cms.global.CmsGlobalInit;
import com.telderia.cms.handler.RequestResouceGetCateResourceHandler;
import com.telderia.cms.log.CMSLog;
import com.google.gson.Gson;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.resource.ResourceManager;

public class MWResouceAPI {

    private static MWResouceAPI mwResouceAPI = null;

    /**
     * Built once per instance from CmsGlobalInit.getInstance(), so CmsGlobalInit must be ready
     * before the first getInstance() call here.
     */
    ResourceManager resourceManager = new ResourceManager(CmsGlobalInit.getInstance());

    public static MWResouceAPI getInstance() {
        if (mwResouceAPI == null) {

            synchronized (MWResouceAPI.class) {
                if (mwResouceAPI == null) {
                    mwResouceAPI = new MWResouceAPI();
                }
            }
        }
        return mwResouceAPI;
    }

    /**
     * 获取资源列表
     */
    public void getCateResource(int pid, int access, RequestResouceGetCateResourceHandler handler) {
        resourceManager.getCateResource(pid, access, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                CMSLog.i("CMSLog", "MWResouceAPI->getCateResource:onSuccess data=" + resultSupport.getData());

                Gson mgon = new Gson();
                // A fresh Gson per success; if the data string is null, Gson returns null and the
                // handler receives null.
                CateResourceData cateResourceData = mgon.fromJson(resultSupport.getData(), CateResourceData.class);
                handler.onSuccess(cateResourceData);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                CMSLog.i("CMSLog", "MWResouceAPI->getCateResource:onError i=" + errorCode + ",s=" + errorMsg);

                handler.onError(errorCode, errorMsg);
            }
        });
    }
}
