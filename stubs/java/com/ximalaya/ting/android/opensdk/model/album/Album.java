// Stand-in for the Ximalaya open SDK (Album): one album of audio content, passed through Bundles.
package com.ximalaya.ting.android.opensdk.model.album;

import android.os.Parcel;
import android.os.Parcelable;

public class Album implements Parcelable {
    private long id;
    private String albumTitle;
    private String albumIntro;
    private String coverUrlSmall;
    private String coverUrlMiddle;
    private long includeTrackCount;
    private long playCount;

    public Album() {
    }

    protected Album(Parcel in) {
        id = in.readLong();
        albumTitle = in.readString();
        albumIntro = in.readString();
        coverUrlSmall = in.readString();
        coverUrlMiddle = in.readString();
        includeTrackCount = in.readLong();
        playCount = in.readLong();
    }

    public long getId() {
        return id;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getAlbumIntro() {
        return albumIntro;
    }

    public String getCoverUrlSmall() {
        return coverUrlSmall;
    }

    public String getCoverUrlMiddle() {
        return coverUrlMiddle;
    }

    public long getIncludeTrackCount() {
        return includeTrackCount;
    }

    public long getPlayCount() {
        return playCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(albumTitle);
        dest.writeString(albumIntro);
        dest.writeString(coverUrlSmall);
        dest.writeString(coverUrlMiddle);
        dest.writeLong(includeTrackCount);
        dest.writeLong(playCount);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
