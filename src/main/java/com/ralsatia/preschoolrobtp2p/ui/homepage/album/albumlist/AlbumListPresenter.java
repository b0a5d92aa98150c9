/*
 * Searches albums for one channel and page, then reports the outcome to the view through its view
 * state. requestAlbum builds the query from the channel data and the page number, and the answer
 * comes back asynchronously: a non-empty album list goes to showAlbum, and a failure goes to
 * showErrorView.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.albumlist;

import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.ralsatia.preschoolrobtp2p.model.ApkInfoResponse;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@InjectViewState
public class AlbumListPresenter extends MvpPresenter<AlbumListIView> {


    protected void requestAlbum(ApkInfoResponse.ApkInfo.Data apkInfo, int pageNum) {
        Map<String, String> map = new HashMap<>();
        // bak2 supplies the search text and bak1 the category id; the page number counts from 1,
        // as the fragment counts it.
        map.put("q", apkInfo.getBak2());
        map.put("category_id", apkInfo.getBak1());
        map.put("page", String.valueOf(pageNum));
        CommonRequest.getSearchedAlbums(map, new IDataCallBack<SearchAlbumList>() {
            @Override
            public void onSuccess(SearchAlbumList searchAlbumList) {
                Log.d("requestAlbum", "onSuccess: " + searchAlbumList.toString());
                List<Album> list = searchAlbumList.getAlbums();
                // An empty page calls no view method at all.
                if (list.size() > 0) {
                    getViewState().showAlbum(list);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                Log.d("requestAlbum", "onError: " + message);
                getViewState().showErrorView();
            }
        });

    }
}
