/*
 * Turns an AsyncTask's lifecycle into listener calls on the main thread. Subclasses do the work in
 * doInBackground, leave the produced value in object and any caught exception in excption, and
 * return whether the work succeeded.
 */
package com.minonix.appcommon.task;

import android.os.AsyncTask;

/**
 * A background task that reports to its listener: success with the object it produced, or
 * failure with the exception it met.
 */
public abstract class CommonTask extends AsyncTask<Object, Object, Boolean> {
    protected final OnTaskExecuteListener callback;
    protected Object object;
    protected Exception excption;

    public CommonTask(OnTaskExecuteListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) {
            callback.onPreExecute();
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (callback == null) {
            return;
        }
        // A null result and a false result both count as failure, and failure also passes on
        // whatever object holds.
        if (ok != null && ok) {
            callback.onSucceed(object);
        } else {
            callback.onFailed(excption, object);
        }
    }

    @Override
    protected void onCancelled() {
        if (callback != null) {
            callback.onCancelled();
        }
    }
}
