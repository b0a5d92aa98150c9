// Stand-in for the Ximalaya open SDK (SearchAlbumList): one page of album search results.
package com.ximalaya.ting.android.opensdk.model.album;

import java.util.ArrayList;
import java.util.List;

public class SearchAlbumList {
    private List<Album> albums = new ArrayList<>();

    public List<Album> getAlbums() {
        return albums;
    }
}
