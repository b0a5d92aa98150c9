/*
 * Keeps one process-wide Volley RequestQueue. The first getInstance call stores its context and
 * builds the queue from that context's application context. Later calls return the same instance
 * and ignore any new context. Request tasks enqueue their requests through addToRequestQueue.
 */
package com.velnerex.dyusdk.basic.http;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class GlobalSingleton {
    private static GlobalSingleton mInstance;
    private RequestQueue mRequestQueue;
    private static Context mCtx;

    private GlobalSingleton(Context context) {
        mCtx = context;
        mRequestQueue = getRequestQueue();
    }

    /**
     * Synchronized so that two threads cannot both see a null instance and create two queues.
     */
    public static synchronized GlobalSingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GlobalSingleton(context);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mCtx.getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }
}
