/*
 * Shows one mixed education list of section titles, category tiles and hot recommendation rows,
 * choosing the holder and the grid span from each item's educationType(). setData swaps the whole
 * list. Each hot row's play-status icon forwards its clicks to the one listener held by the
 * adapter, so the owning screen sets that listener and refreshes the list to move the play or stop
 * icon.
 */
package com.ralsatia.preschoolrobtp2p.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.infanteducation.factory.EducationType;
import com.ralsatia.preschoolrobtp2p.ui.model.CatsInfo;
import com.ralsatia.preschoolrobtp2p.ui.model.ContentsInfo;
import com.ralsatia.preschoolrobtp2p.ui.model.EducationTitle;
import com.prirara.publiclib.imageloader.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class EducationAdapter extends RecyclerArrayAdapter<EducationType> {
    public EducationAdapter(Context context, List<EducationType> objects) {
        super(context, objects);
    }

    /**
     * Read when a click happens, not when a row is bound, so a listener set after binding still
     * gets clicks; while null, clicks are ignored.
     */
    private OnStatusClickListener statusClickListener;

    public interface OnStatusClickListener {
        void onClick(View v);
    }

    public void setStatusClickListener(OnStatusClickListener statusClickListener) {
        this.statusClickListener = statusClickListener;
    }

    public void setData(List<EducationType> datas) {
        // Keeps the caller's list itself rather than a copy, so later edits to it show on the next
        // refresh; null becomes an empty list so lookups never hit null.
        mObjects=datas==null? new ArrayList<EducationType>():datas;
        notifyDataSetChanged();
    }

    // view type 1: title, 2: category, otherwise: hot recommendation
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Must agree with getViewType: type 1 builds a title row, 2 a category tile, and any other
        // value a hot row.
        return viewType == 1 ? new TitleViewHolder(parent) : (
                viewType == 2 ? new CatViewHolder(parent) : new HotViewHolder(parent));
    }

    @Override
    public int getItemSpanSize(int position) {
        // A category tile spans 1 and every other type spans 4, so a title (type 1) spans 4.
        return mObjects.get(position).educationType() == 2 ? 1 : 4;
    }

    @Override
    public int getViewType(int position) {
        return mObjects.get(position).educationType();
    }


    private class TitleViewHolder extends BaseViewHolder<EducationTitle> {
        TextView titleTv;
        RelativeLayout mMoreLayout;

        public TitleViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_education_title);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            mMoreLayout = (RelativeLayout) itemView.findViewById(R.id.item_more_layout);

        }

        @Override
        public void setData(EducationTitle data) {
            super.setData(data);
            titleTv.setText(data.title);
            mMoreLayout.setVisibility(View.GONE);
        }
    }

    private class CatViewHolder extends BaseViewHolder<CatsInfo> {
        ImageView child_content_pic;
        TextView child_content_name;

        public CatViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_rv_child_content);
            child_content_name = $(R.id.child_content_name);
            child_content_pic = $(R.id.child_content_pic);
        }

        @Override
        public void setData(CatsInfo data) {
            super.setData(data);
            ImageUtils.getInstance().display(data.cat_icon_url, child_content_pic);
            child_content_name.setText(data.cat_name);
        }
    }

    class HotViewHolder extends BaseViewHolder<ContentsInfo> {
        TextView hot_name, hot_audio_name, hot_price;
        ImageView hot_icon, play_status_iv;

        HotViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_hot_recommend);
            hot_name = $(R.id.hot_name);
            hot_audio_name = $(R.id.hot_audio_name);
            hot_price = $(R.id.hot_price);
            hot_icon = $(R.id.hot_icon);
            play_status_iv = $(R.id.play_status_iv);
        }

        public void setData(ContentsInfo data) {
            super.setData(data);
            ImageUtils.getInstance().display(data.icon, hot_icon);
            hot_name.setText(data.name);
            hot_audio_name.setText(data.taxonomys);
            // The price must not be null; "0" shows the free label, and any other value such as
            // "12" shows "12" followed by the price-unit string.
            hot_price.setText(data.price.equals("0") ? getContext().getResources().getString(R.string.home_education_free)
                    : data.price + getContext().getResources().getString(R.string.home_education_price_unit));
            // playStatus must not be null while isPlaying is set; "1" shows the stop drawable, "2"
            // the play drawable, and any other value keeps the image the recycled view last had.
            if (data.isPlaying) {
                play_status_iv.setVisibility(View.VISIBLE);
                if (data.playStatus.equals("1")) {
                    play_status_iv.setImageResource(R.drawable.audio_stop);
                } else if (data.playStatus.equals("2")) {
                    play_status_iv.setImageResource(R.drawable.audio_play);
                }
            } else {
                play_status_iv.setVisibility(View.GONE);
            }
            // Set again on every bind; the listener gets only the clicked view, not the position
            // or the item.
            play_status_iv.setOnClickListener(v -> {
                if (statusClickListener != null) {
                    statusClickListener.onClick(v);
                }
            });
        }

    }
}
