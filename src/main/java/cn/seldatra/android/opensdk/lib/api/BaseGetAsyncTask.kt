/*
 * Sends a GET to BASE_URL plus the method path, with the SDK's identifying headers and the global
 * Authorization value as it stands at send time. Params are not sent. BaseAsyncTask.onPostExecute
 * then handles a 401 or any other non-200 result.
 */
package cn.seldatra.android.opensdk.lib.api

import android.os.Build

import cn.seldatra.android.opensdk.lib.IDYConfig

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

abstract class BaseGetAsyncTask : cn.seldatra.android.opensdk.lib.api.BaseAsyncTask() {

    @Throws(Exception::class)
    override fun requestExe(): Response {
        val client = OkHttpClient()
        return client.newCall(Request.Builder()
                .addHeader("Seldatra-Caller", IDYConfig.PRD_CALLER)
                .addHeader("Seldatra-Prd-Ver", IDYConfig.PRD_VERSION)
                .addHeader("Seldatra-Device-Id", IDYConfig.DEVICE_ID)
                .addHeader("Seldatra-Model", Build.MODEL)
                .addHeader("Authorization", IDYConfig.AUTHORIZATION)
                .addHeader("Seldatra-App-Id", IDYConfig.SELDATRA_APP_ID)
                .url(IDYConfig.BASE_URL + method)
                .get()
                .build()).execute()
    }

}
