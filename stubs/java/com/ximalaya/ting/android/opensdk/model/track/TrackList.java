// Stand-in for the Ximalaya open SDK (TrackList): one page of an album's tracks.
package com.ximalaya.ting.android.opensdk.model.track;

import java.util.ArrayList;
import java.util.List;

public class TrackList {
    private List<Track> tracks = new ArrayList<>();

    public List<Track> getTracks() {
        return tracks;
    }
}
