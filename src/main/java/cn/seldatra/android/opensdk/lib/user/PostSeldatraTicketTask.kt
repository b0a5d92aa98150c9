/*
 * Sends a signed form POST that asks the server for a user ticket, and passes the start, success
 * and error events of BaseAsyncTask straight to the optional callback. requestExe builds the form
 * from the constructor values plus the signature from genSign, so each signed value must equal the
 * one sent.
 */
package cn.seldatra.android.opensdk.lib.user

import android.app.Activity

import cn.seldatra.android.opensdk.lib.IDYConfig
import cn.seldatra.android.opensdk.lib.api.BaseAsyncTask
import cn.seldatra.android.opensdk.lib.api.OnTaskCallback
import cn.seldatra.android.opensdk.lib.utils.MD5Util

import java.lang.ref.WeakReference

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * uniqueId 唯一id
 * mobileNo 用户手机号
 */
class PostSeldatraTicketTask(
    private val appId: String,
    private val uniqueId: String,
    private val mobileNo: String,
    private val ts: String,
    override var weakActivity: WeakReference<Activity>?,
    val callback: OnTaskCallback?
) : BaseAsyncTask() {

    override fun onStart() {
        this.callback?.onStart()
    }

    override fun onSuccess(successRet: String) {
        this.callback?.onSuccess(successRet)
    }

    override fun onError(failureRet: String?) {
        this.callback?.onError(failureRet)
    }

    /**
     * Runs the call with execute(), which blocks the calling thread until the response arrives,
     * and returns the raw Response to the caller.
     */
    override fun requestExe(): Response {
        val url: String = IDYConfig.BASE_OUT_URL.plus("/user/ticket")
        method("/outer/user/ticket")
        //requestBody
        val formBody: RequestBody = FormBody.Builder()
            .add("appId", appId)
            .add("uniqueId", uniqueId)
            .add("mobileNo", mobileNo)
            .add("ts", ts)
            .add("sign", genSign())
            .build()
        //创建一个Request
        var builder: Request.Builder = Request.Builder()
            .url(url)
            .post(formBody)
        val request: Request = builder.build()
        //new call
        return OkHttpClient().newCall(request).execute()
    }

    /**
     * Joins the four fields in alphabetical key order, e.g. appId=a&mobileNo=m&ts=1&uniqueId=u,
     * appends the app key with no separator, and returns the MD5 of that text; a changed order or
     * separator gives a different hash.
     */
    private fun genSign(): String {
        val valueBuffer = StringBuffer()
        valueBuffer.append("appId=").append(appId)
        valueBuffer.append("&mobileNo=").append(mobileNo)
        valueBuffer.append("&ts=").append(ts)
        valueBuffer.append("&uniqueId=").append(uniqueId).append(IDYConfig.SELDATRA_APP_KEY)
        return MD5Util.getMD5String(valueBuffer.toString())
    }

}
