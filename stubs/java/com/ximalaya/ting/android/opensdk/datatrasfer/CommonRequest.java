// Stand-in for the Ximalaya open SDK (CommonRequest): the content service cannot be reached from
// here, so every request answers onError on the main thread.
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.util.Map;

public class CommonRequest {
    public static final int ERROR_UNREACHABLE = 1001;
    private static final String UNREACHABLE = "content service not reachable";

    public static void getSearchedAlbums(Map<String, String> params, IDataCallBack<SearchAlbumList> callBack) {
        fail(callBack);
    }

    public static void getTracks(Map<String, String> params, IDataCallBack<TrackList> callBack) {
        fail(callBack);
    }

    private static void fail(final IDataCallBack<?> callBack) {
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(ERROR_UNREACHABLE, UNREACHABLE);
            }
        });
    }
}
