/*
 * All the work happens in the constructor: it builds a Volley GET JsonObjectRequest and queues it,
 * and the listener or errorListener later receives the answer.
 */
package com.velnerex.dyusdk.basic.http;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evvovan.www.loye.function.ServerSetting;

import org.json.JSONObject;

/**
 * GET of url + token (a path segment), answered as JSON on the shared request queue.
 */
class HttpsJsonGetRequestTask {
    HttpsJsonGetRequestTask(Context context, String url, String token, JSONObject jsonRequest,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // url and token are joined with no separator, so "base/" plus "t1" gives "base/t1" before
        // ServerSetting.rewrite sees it.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                ServerSetting.rewrite(url + token), jsonRequest, listener, errorListener);
        GlobalSingleton.getInstance(context).addToRequestQueue(request);
    }
}
