/*
 * Shows an album's tracks in a recycler list, one AlbumDetailsViewHolder per row built from
 * item_album_des. A separate header item renders the album's cover, blurred-in background, title,
 * intro, play count and track count. The header is built from the Album passed to its constructor,
 * and its setData runs inside onCreateView right after the view fields are looked up. That order
 * is required because setData writes to those fields.
 */
package com.ralsatia.preschoolrobtp2p.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.imageloader.ImageUtils;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;

public class AlbumDetailsAdapter extends RecyclerArrayAdapter<Track>{

    public AlbumDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumDetailsViewHolder(parent);
    }

    /**
     * 专辑头部信息
     */
    public static class AlbumDetailsHeadViewHolder implements ItemView {

        private LinearLayout containerLl;
        private ImageView headerIv;
        private TextView titleTv;
        private TextView playCountTv;
        private TextView contentTv;
        private TextView durationTv;

        /**
         * Album the header renders. It must be non-null by the time onCreateView runs, since
         * setData dereferences it there.
         */
        private Album mAlbum;

        public AlbumDetailsHeadViewHolder(Album album) {
            this.mAlbum = album;
        }

        /**
         * Needs onCreateView to have assigned the view fields first; calling it any earlier
         * dereferences null views.
         */
        public void setData(Album data, final Context context) {
            ImageUtils.getInstance().display(data.getCoverUrlMiddle(), headerIv);
            // Loads the same cover again as a bitmap and, when it arrives asynchronously, uses it
            // as the container's background behind the header.
            ImageUtils.getInstance().displayAsBitmap(context, data.getCoverUrlMiddle(), new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    containerLl.setBackground(new BitmapDrawable(resource));
                }
            });

            titleTv.setText(data.getAlbumTitle());
            contentTv.setText(data.getAlbumIntro());
            // Play count is shown in units of ten thousand, rounded to two decimals. For example,
            // 123456 / 10000 = 12.3456, times 100 = 1234.56, which rounds to 1235, divided by 100
            // = 12.35, displayed as "12.35万".
            float playCount = Math.round(data.getPlayCount() / 10000.0f * 100) / 100.0f;
            playCountTv.setText(playCount + "万");
            // Track count, shown beside the include-track-count icon that is set just below.
            durationTv.setText(""+data.getIncludeTrackCount());
            Drawable drawable = context.getResources().getDrawable(R.drawable.robot_album_includetrackcount);
            // setCompoundDrawables draws nothing without explicit bounds, so the icon is sized to
            // its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            durationTv.setCompoundDrawables(drawable, null, null, null);
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_album_detail_header, parent, false);

            containerLl = (LinearLayout) rootView.findViewById(R.id.container_ll);
            headerIv = (ImageView) rootView.findViewById(R.id.header_iv);
            titleTv = (TextView) rootView.findViewById(R.id.title_tv);
            contentTv = (TextView) rootView.findViewById(R.id.content_tv);
            playCountTv = (TextView) rootView.findViewById(R.id.play_num_tv);
            durationTv = (TextView) rootView.findViewById(R.id.duration_tv);

            // Content is filled here once, because onBindView is empty; the header never refreshes
            // after creation.
            setData(mAlbum, parent.getContext());

            return rootView;
        }

        @Override
        public void onBindView(View headerView) {

        }

        /**
         * Returns 0 before layout, and fails if called before onCreateView, because containerLl is
         * only assigned there.
         */
        public int getHeight() {
            return containerLl.getHeight();
        }
    }

    /**
     * 专辑单集信息
     */
    class AlbumDetailsViewHolder extends BaseViewHolder<Track> {

        private ImageView imageView;
        private TextView titleTv;
        private TextView playCountTv;
        private TextView contentTv;
        private TextView durationTv;

        public AlbumDetailsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_album_des);
            imageView = $(R.id.album_icon);
            titleTv = $(R.id.title_tv);
            contentTv = $(R.id.content_tv);
            playCountTv = $(R.id.play_num_tv);
            durationTv = $(R.id.duration_tv);
        }

        @Override
        public void setData(Track data) {
            super.setData(data);
            ImageUtils.getInstance().display(data.getCoverUrlSmall(), imageView);
            titleTv.setText(data.getTrackTitle());
            contentTv.setText(data.getTrackIntro());
            // Same ten-thousand rounding as the header.
            float playCount = Math.round(data.getPlayCount() / 10000.0f * 100) / 100.0f;
            playCountTv.setText(playCount + "万");

            // Treats duration as seconds and shows decimal minutes. For example, 185 / 60 =
            // 3.0833, times 100 = 308.33, which rounds to 308, giving "3.08" rather than a
            // minutes:seconds form.
            float mins = Math.round(data.getDuration() / 60.0f * 100) / 100.0f;
            durationTv.setText(""+mins);
        }

    }
}
