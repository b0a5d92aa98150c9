/*
 * Builds a GET URL by appending URL-encoded name=value pairs to the given base, logs the query and
 * enqueues a Volley JSON request on the shared queue. Results go only to the caller's listeners,
 * and constructing the object is what sends the request.
 */
package com.velnerex.dyusdk.basic.http;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.mw.audio.api.impl.Log;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class JsonObjectGetRequestTask {
    public JsonObjectGetRequestTask(Context context, String url, List<BasicNameValuePair> nameValuePairList,
                                    JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                                    Response.ErrorListener errorListener) {

        // The query starts with '?' even when no pairs follow, so a null or empty list yields the
        // base URL followed by a bare '?'.
        StringBuffer sb = new StringBuffer();
        sb.append("?");

        if (nameValuePairList != null && nameValuePairList.size() != 0) {
            for (BasicNameValuePair basicNameValuePair : nameValuePairList) {
                // skip parameters without a value
                if (basicNameValuePair.getValue() != null && basicNameValuePair.getValue().length() >= 1) {
                    // Only the value is encoded; names are appended as given, and each pair ends
                    // with '&'.
                    sb.append(basicNameValuePair.getName()).append("=").append(Uri.encode(basicNameValuePair.getValue())).append("&");
                }
            }
            // Drops the last character, which is normally the trailing '&', so '?a=1&b=2&' becomes
            // '?a=1&b=2'; if every value was skipped, this removes the '?' itself.
            sb.delete(sb.length() - 1, sb.length());
        }
        Log.i(LogUtil.LOG, "图灵，获取日志列，参数=" + sb);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                url + sb.toString(), (JSONObject) null, listener, errorListener);
        GlobalSingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }
}
