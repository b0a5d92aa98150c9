/*
 * Declares the memory feature's network calls: three paged list loads, album creation and trail
 * sharing with image uploads. Each call takes an endpoint URL and a Context, and reports its
 * result asynchronously through its own listener type.
 */
package com.evvovan.www.loye.code.memory.model;

import android.content.Context;

import java.util.List;

public interface MemoryModel {
    /**
     * In MemoryModelImpl, an mAlbumId of 0 sends no album filter at all.
     */
    void loadGrowthSpotListData(String url,int mAlbumId, int mPage, Context context,OnLoadGrowthSpotListListener listener);

    void loadGrowthAlbumListData(String url, int mPage, Context context, OnLoadGrowthAlbumListListener listener);

    void newAlbum(String url, String title, String describe, List<String> mData, Context context, OnNewAlbumListener listener);

    void shareTrail(String url, String content, String address, List<String> mData, Context context, OnShareTrailListener listener);
    void loadSportTrailListData(String url,int mPage,Context context,OnLoadSportTrailListListener listener);
}
