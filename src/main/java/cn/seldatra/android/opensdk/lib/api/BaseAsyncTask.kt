/*
 * Base class for the SDK's request tasks. A subclass supplies requestExe, onStart, onSuccess,
 * onError and an optional activity, and callers set the method and params through the chained
 * setters before executing the task. doInBackground runs the request, stores the status code in
 * responseCode and returns the body text or an exception message. onPostExecute then routes the
 * result on the main thread: a 401 logs the user out, and a 200 whose JSON carries
 * new_user_token.token replaces the global user token before onSuccess runs.
 */
package cn.seldatra.android.opensdk.lib.api

import android.app.Activity
import android.os.AsyncTask
import android.os.Build
import android.util.Log

import cn.seldatra.android.opensdk.lib.IDYCommon
import cn.seldatra.android.opensdk.lib.IDYConfig

import com.google.gson.Gson

import java.lang.ref.WeakReference
import java.util.TreeMap

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

abstract class BaseAsyncTask : AsyncTask<Void, Void, String?>() {
    /**
     * Entries are kept sorted by key, so all keys must be comparable with one another.
     */
    val params = TreeMap<Any, Any>()
    lateinit var method: String
    /**
     * Written on the background thread and read in onPostExecute. A value of -1 marks a failed
     * call or an unreadable body, and that case then falls into the non-200 branch.
     */
    private var responseCode = 0

    abstract var weakActivity: WeakReference<Activity>?

    override fun onPreExecute() {
        super.onPreExecute()
        onStart()
    }

    override fun doInBackground(vararg params: Void): String? {
        val response: Response
        try {
            response = requestExe()
        } catch (e: Exception) {
            e.printStackTrace()
            responseCode = -1
            return "response Exception " + e.message
        }
        responseCode = response.code()
        return try {
            // A null body returns null, which onPostExecute reports as response.isNullOrBlank.
            response.body()?.string()
        } catch (e: Exception) {
            e.printStackTrace()
            responseCode = -1
            "response Exception " + e.message
        }
    }

    @Throws(Exception::class)
    open fun requestExe(): Response {
        val client = OkHttpClient()
        return client.newCall(Request.Builder()
                .url(IDYConfig.BASE_URL)
                .get()
                .build()).execute()
    }

    abstract fun onStart()

    override fun onPostExecute(response: String?) {
        super.onPostExecute(response)
        val activity = weakActivity?.get()
        // Drop the result when the owning activity is already gone
        if (activity != null && (activity.isFinishing ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed))) {
            return
        }

        if (response.isNullOrBlank()) {
            onError("response.isNullOrBlank")
            if (IDYConfig.debugMode) Log.e("daddy_log", "response.isNullOrBlank")
        } else if (responseCode == 401) {  // 401：token 过期

            // Logout resets Authorization and starts a guest login before the error is passed on.
            IDYCommon.logout()  //清除本地Token，并游客登录

            if (!IDYConfig.useSeldatraAccountValidate) {
                IDYCommon.idyTokenInterface?.idyNeedAccessToken()
            }

            onError(response)
            if (IDYConfig.debugMode) Log.e("daddy_log", response)
        } else if (responseCode != 200){  //非 200 都是出错
            onError(response)
            if (IDYConfig.debugMode) Log.e("daddy_log", response)
        } else {

            //统一检测 token 是否失效，进行全局存储
            val gson = Gson()
            val tenantTokenBean:IDYBaseBean?
            = gson.fromJson(response, IDYBaseBean::class.java)
            // The token is stored before onSuccess, so any request started from the success
            // handler already carries the new token.
            tenantTokenBean?.new_user_token?.token?.let {
                IDYCommon.setIDYToken(it)
            }

            onSuccess(response)
        }
    }

    abstract fun onSuccess(successRet: String)

    abstract fun onError(failureRet: String?)

    fun addParams(key: String, value: String): BaseAsyncTask {
        params[key] = value
        return this
    }

    fun addParams(map: Map<*, *>): BaseAsyncTask {
        for ((key, value) in map) {
            // A null key or value throws a NullPointerException here.
            params[key!!] = value!!
        }
        return this
    }

    fun method(method: String): BaseAsyncTask {
        this.method = method
        return this
    }
}
