// Stand-in for the Ximalaya open SDK (Track): one audio track, passed through Bundles.
package com.ximalaya.ting.android.opensdk.model.track;

import android.os.Parcel;
import android.os.Parcelable;

public class Track implements Parcelable {
    private String trackTitle;
    private String trackIntro;
    private String coverUrlSmall;
    private String coverUrlMiddle;
    private String coverUrlLarge;
    private int duration;
    private long playCount;

    public Track() {
    }

    protected Track(Parcel in) {
        trackTitle = in.readString();
        trackIntro = in.readString();
        coverUrlSmall = in.readString();
        coverUrlMiddle = in.readString();
        coverUrlLarge = in.readString();
        duration = in.readInt();
        playCount = in.readLong();
    }

    public String getTrackTitle() {
        return trackTitle;
    }

    public String getTrackIntro() {
        return trackIntro;
    }

    public String getCoverUrlSmall() {
        return coverUrlSmall;
    }

    public String getCoverUrlMiddle() {
        return coverUrlMiddle;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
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
        dest.writeString(trackTitle);
        dest.writeString(trackIntro);
        dest.writeString(coverUrlSmall);
        dest.writeString(coverUrlMiddle);
        dest.writeString(coverUrlLarge);
        dest.writeInt(duration);
        dest.writeLong(playCount);
    }

    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel in) {
            return new Track(in);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };
}
