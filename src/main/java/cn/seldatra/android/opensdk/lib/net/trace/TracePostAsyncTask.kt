/*
 * Sends one trace record as an OkHttp GET and relays start, success and error events to an
 * optional OnTaskCallback. The query string carries the configured caller, the product version,
 * the trace method name and the caller-supplied bparams.
 */
package cn.seldatra.android.opensdk.lib.net.trace

import android.app.Activity
import cn.seldatra.android.opensdk.lib.IDYConfig
import cn.seldatra.android.opensdk.lib.api.BaseAsyncTask
import cn.seldatra.android.opensdk.lib.api.OnTaskCallback
import java.lang.ref.WeakReference
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class TracePostAsyncTask(private val bparams: String, override var weakActivity: WeakReference<Activity>?,
                         val callback: OnTaskCallback?) : BaseAsyncTask() {

  override fun onStart() {
    callback?.onStart()
  }

  override fun onSuccess(successRet: String) {
    callback?.onSuccess(successRet)
  }

  override fun onError(failureRet: String?) {
    callback?.onError(failureRet)
  }

  /**
   * execute() blocks the calling thread until the response arrives, or throws IOException. The
   * Response is returned without any status check.
   */
  override fun requestExe(): Response {
    method(AppTrace.METHOD)
    val client = OkHttpClient()
    val url = IDYConfig.TRACE_URL + "?caller=" + IDYConfig.PRD_CALLER + "&prd_ver=" + IDYConfig.PRD_VERSION +
        "&method=" + AppTrace.METHOD + "&bparams=" + bparams
    val okRequest = Request.Builder()
        .url(url)
        .get()
        .build()
    val clientTrace = client.newCall(okRequest)
    // 返回结果
    return clientTrace.execute()
  }
}
