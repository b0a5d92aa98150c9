/*
 * Builds the signed request that sets a robot's voice. The caller block comes from Utils and the
 * signature from SignatureUtil; the body is wrapped as JSON in one form field and posted
 * asynchronously by OkHttpUtils.
 */
package com.altemex.unikar.karlibrary.okhttp;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.altemex.unikar.karlibrary.model.TCL;
import com.altemex.unikar.karlibrary.util.JsonParseUtil;
import com.altemex.unikar.karlibrary.util.SharedPreferencesHelper;
import com.altemex.unikar.karlibrary.util.SignatureUtil;
import com.altemex.unikar.karlibrary.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Robot settings sent through the cloud, signed like the TTS requests.
 */
public class HttpUtils {
    public static final String SET_PRON_LIST_URL = "http://api.cloud.example/csc/v1/pronounce/setPronList";

    /** Sets the robot's active voice; the answer is {errorCode, message}. */
    public static void setPronList(String udid, Context context, String tag, int pronId, OkHttpUtils.OkCallBack callBack) {
        String deviceAppkey = SharedPreferencesHelper.getDeviceAppkey(context);
        String account = SharedPreferencesHelper.getAccountId(context);
        TCL tcl = Utils.constructionTcl(context);
        // The signature covers the caller block plus udid, then pronId as a string, in this order;
        // the data map carries the same two values.
        List<String> otherParams = new ArrayList<>();
        otherParams.add(udid);
        otherParams.add(String.valueOf(pronId));
        // Must be set before serialization, because object2Json reads the caller block as it is at
        // that moment.
        tcl.setSignature(SignatureUtil.getSignature(tcl, otherParams));
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("udid", udid);
        data.put("dAppkey", deviceAppkey);
        data.put("karAccount", account);
        data.put("pronId", String.valueOf(pronId));
        ArrayMap<String, Object> request = new ArrayMap<>();
        request.put("tcl", tcl);
        request.put("data", data);
        // The whole {tcl, data} object travels as the single form field reportJsonStr, e.g.
        // reportJsonStr={"tcl":{...},"data":{...}}.
        ArrayMap<String, String> requestStrs = new ArrayMap<>();
        requestStrs.put("reportJsonStr", JsonParseUtil.object2Json(request));
        OkHttpUtils.getInstance().postAsyn(context, tag, SET_PRON_LIST_URL, requestStrs, callBack);
    }
}
