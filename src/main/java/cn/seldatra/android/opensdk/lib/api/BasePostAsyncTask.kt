/*
 * Sends params as a JSON object in a POST to BASE_URL plus the method path, with the same
 * identifying headers and Authorization value as the GET task.
 */
package cn.seldatra.android.opensdk.lib.api

import android.os.Build

import cn.seldatra.android.opensdk.lib.IDYConfig

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONObject

abstract class BasePostAsyncTask : cn.seldatra.android.opensdk.lib.api.BaseAsyncTask() {

    @Throws(Exception::class)
    override fun requestExe(): Response {
        val client = OkHttpClient()
        // JSONObject turns the params map into the body, so addParams("a", "1") sends {"a":"1"}.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSONObject(params).toString())
        return client.newCall(Request.Builder()
                .addHeader("Seldatra-Caller", IDYConfig.PRD_CALLER)
                .addHeader("Seldatra-Prd-Ver", IDYConfig.PRD_VERSION)
                .addHeader("Seldatra-Device-Id", IDYConfig.DEVICE_ID)
                .addHeader("Seldatra-Model", Build.MODEL)
                .addHeader("Authorization", IDYConfig.AUTHORIZATION)
                .addHeader("Seldatra-App-Id", IDYConfig.SELDATRA_APP_ID)
                .url(IDYConfig.BASE_URL + method)
                .post(body)
                .build()).execute()
    }

}
