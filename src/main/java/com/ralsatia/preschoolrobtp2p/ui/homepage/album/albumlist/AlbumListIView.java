/*
 * Declares the calls the album list presenter makes on its screen: start a load, show albums, show
 * or hide loading, show an error.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.albumlist;

import com.arellomobile.mvp.MvpView;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.List;

/**
 * album list 要实现的MVP
 */

public interface AlbumListIView extends MvpView {
    void loadData();

    void showAlbum(List<Album> albumList);

    void showLoading();

    void loadingDismiss();

    void showErrorView();

}
