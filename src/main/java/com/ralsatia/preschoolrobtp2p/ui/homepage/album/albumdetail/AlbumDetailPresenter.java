/*
 * Fetches one page of an album's tracks, in ascending order, through CommonRequest.getTracks and
 * reports the result to AlbumDetailView.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.albumdetail;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.util.HashMap;
import java.util.Map;

/**
 * AlbumDetailPresenter
 */
@InjectViewState
public class AlbumDetailPresenter extends MvpPresenter<AlbumDetailView> {

    /**
     * page counts from 1, as the fragment keeps it; album must be non-null because its id is read
     * first.
     */
    protected void requestTrack(Album album, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("album_id", String.valueOf(album.getId()));
        map.put("sort", "asc");
        map.put("page", String.valueOf(page));
        CommonRequest.getTracks(map, new IDataCallBack<TrackList>() {
            @Override
            public void onSuccess(TrackList trackList) {
                // An empty page sends nothing to the view, so the fragment's isLoading stays set
                // and no further page is requested. On error, only the message is passed on.
                if (trackList.getTracks().size() > 0) {
                    getViewState().showTrack(trackList.getTracks());
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                getViewState().showMsg(message);
            }
        });
    }
}
