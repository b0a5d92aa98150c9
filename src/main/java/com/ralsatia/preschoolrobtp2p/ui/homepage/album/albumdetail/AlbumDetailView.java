/*
 * Contract between AlbumDetailPresenter and the fragment it drives: setup, first-page load, an
 * error message and a page of tracks to append.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.albumdetail;

import com.arellomobile.mvp.MvpView;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

/**
 * AlbumDetailView
 */
public interface AlbumDetailView extends MvpView {

    void initData();
    void loadData();
    void showMsg(String msg);

    void showTrack(List<Track> tracks);

}
