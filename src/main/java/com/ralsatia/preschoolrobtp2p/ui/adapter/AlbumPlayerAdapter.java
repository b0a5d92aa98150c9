/*
 * Lists the album player's playlist entries and marks the current one with highlighted text and a
 * visible flag, which is animated while playback is on. Which row counts as current depends on
 * AlbumPlayerManager. For radio, it is chosen by comparing the time of day with each entry's start
 * and end; otherwise it is the entry whose id matches the playing metadata. The flag view of the
 * last row bound as current is kept so callers can reach it through getmToggleFlag.
 */
package com.ralsatia.preschoolrobtp2p.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.model.Metadata;
import com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.AlbumPlayerManager;

import java.util.Calendar;

public class AlbumPlayerAdapter extends RecyclerArrayAdapter<Metadata> {
    /**
     * Flag view of the most recently bound current row. It stays null until one is bound, and it
     * is not cleared when that row is later rebound as not current.
     */
    private ImageView mToggleFlag;
    public AlbumPlayerAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumPlayerHolder(parent);
    }

    class AlbumPlayerHolder extends BaseViewHolder<Metadata> {

        private TextView titleTv;
        private TextView artistTv;
        private ImageView playingFlagIv;

        public AlbumPlayerHolder(ViewGroup parent) {
            super(parent, R.layout.item_album_playlist);

            titleTv = $(R.id.album_title);
            artistTv = $(R.id.album_artist);
            playingFlagIv = $(R.id.album_playingFlag);
        }

        @Override
        public void setData(Metadata data) {
            super.setData(data);

            titleTv.setText(data.getTitle());
            // The artist gets a leading dash so it reads as a suffix to the title, and is left
            // blank when empty.
            artistTv.setText(TextUtils.isEmpty(data.getArtist()) ? "" : "-" + data.getArtist());

            if (AlbumPlayerManager.getInstance().isRadio()) {
                // Current time in seconds since midnight, with the seconds within the minute
                // dropped. For example, 14:30 gives 14*3600 + 30*60 = 52200.
                int hh = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                int mm = Calendar.getInstance().get(Calendar.MINUTE);
                int time = hh*60*60 + mm*60;

                // Start and end are compared as seconds since midnight, inclusive at both ends. An
                // entry with equal start and end always counts as current, so more than one row
                // can be highlighted at once.
                if ((data.getStartTime() <= time && time <= data.getEndTime())
                        || data.getStartTime() == data.getEndTime()) {
                    playingFlagIv.setVisibility(View.VISIBLE);
                    if (AlbumPlayerManager.getInstance().isPlaying()) {
                        playingFlagIv.setImageResource(R.drawable.album_playing_animation);
                    } else {
                        playingFlagIv.setImageResource(R.drawable.album_playing_icon);
                    }

                    titleTv.setTextColor(getContext().getResources().getColor(R.color.speak_dominant_blue));
                    artistTv.setTextColor(getContext().getResources().getColor(R.color.speak_dominant_blue));

                    mToggleFlag = playingFlagIv;
                } else {
                    playingFlagIv.setVisibility(View.GONE);
                    titleTv.setTextColor(getContext().getResources().getColor(R.color.public_color_white));
                    artistTv.setTextColor(getContext().getResources().getColor(R.color.speak_track_gray));
                }
            } else {
                Metadata playingMetadata = AlbumPlayerManager.getInstance().getPlayingMetadata();
                // With nothing playing, or a different id, the row is shown as not current.
                // data.getId() must be non-null here, since equals is called on it.
                if (playingMetadata == null || !data.getId().equals(playingMetadata.getId())) {
                    playingFlagIv.setVisibility(View.GONE);
                    titleTv.setTextColor(getContext().getResources().getColor(R.color.public_color_white));
                    artistTv.setTextColor(getContext().getResources().getColor(R.color.speak_track_gray));
                } else {
                    playingFlagIv.setVisibility(View.VISIBLE);
                    if (AlbumPlayerManager.getInstance().isPlaying()) {
                        playingFlagIv.setImageResource(R.drawable.album_playing_animation);
                    } else {
                        playingFlagIv.setImageResource(R.drawable.album_playing_icon);
                    }

                    titleTv.setTextColor(getContext().getResources().getColor(R.color.speak_dominant_blue));
                    artistTv.setTextColor(getContext().getResources().getColor(R.color.speak_dominant_blue));

                    mToggleFlag = playingFlagIv;
                }
            }
        }
    }

    /**
     * Returns the saved flag view, which is null if no current row has been bound yet.
     */
    public ImageView getmToggleFlag() {
        return mToggleFlag;
    }
}
