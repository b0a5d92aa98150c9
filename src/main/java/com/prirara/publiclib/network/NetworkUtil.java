/*
 * Reports network state from the system ConnectivityManager. active() fetches the active network
 * info, and isNetworkConnected turns it into a yes/no answer. ping runs that check lazily on an
 * RxJava io thread, and getNetWorkTypeName labels the connection using the application context
 * held by PublicApp.
 */
package com.prirara.publiclib.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.prirara.publiclib.PublicApp;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class NetworkUtil {
    private final Context context;

    public NetworkUtil(Context context) {
        this.context = context;
    }

    /** Emits once, on an io thread, whether the network is up. */
    public Observable<Boolean> ping() {
        // fromCallable defers the check until subscription, so each subscriber gets a fresh
        // reading, delivered on the io thread unless it adds observeOn.
        return Observable.fromCallable(() -> isNetworkConnected(context)).subscribeOn(Schedulers.io());
    }

    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    /** "WIFI", "MOBILE" or "" when there is no network. */
    public static String getNetWorkTypeName() {
        NetworkInfo info = active(PublicApp.getInstance().getContext());
        if (info == null || !info.isConnected()) return "";
        // Any connected type other than Wi-Fi, for example ethernet, is labelled "MOBILE".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }
}
