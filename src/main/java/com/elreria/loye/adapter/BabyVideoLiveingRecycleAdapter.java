/*
 * Lists shared baby recordings as rows showing a thumbnail and a recording time. The time comes
 * from a string parsed as a long and formatted as month-day and hours:minutes:seconds. The
 * constructor keeps the caller's list itself, not a copy, so the caller's changes appear once it
 * notifies the adapter. Taps on a row's layout go to RecyOnItemClickListener with the bound
 * position. The holder's own onClick does nothing.
 */
package com.elreria.loye.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.velnerex.dyusdk.basic.unitily.DateUtil;
import com.elreria.loye.info.BabySharedData;
import com.elreria.loye.utils.MyLog;
import com.minonix.appcommon.util.GlideUtils;

import java.util.List;

public class BabyVideoLiveingRecycleAdapter extends RecyclerView.Adapter<BabyVideoLiveingRecycleAdapter.MyViewHolder> {

    /**
     * Shared with the caller and may be null, in which case getItemCount reports 0.
     */
    private List<BabySharedData.BabySharedbean> mDataList;
    Context mContext;
    RecyOnItemClickListener mrecyOnItemClickListener;

    public BabyVideoLiveingRecycleAdapter(Context context, List<BabySharedData.BabySharedbean> dataList, RecyOnItemClickListener recyOnItemClickListener) {
        mContext = context;
        this.mDataList = dataList;
        mrecyOnItemClickListener = recyOnItemClickListener;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so the layout_* attributes on the row's root in XML are not
        // applied against the RecyclerView.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_babyvideo_linveing, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        BabySharedData.BabySharedbean lfile = mDataList.get(position);
        // Throws NumberFormatException when getTime is not a plain integer string; for example,
        // "1.5" fails.
        String showfileName = DateUtil.getDateFormat(Long.parseLong(lfile.getTime()), "MM-dd HH:mm:ss");
        String imagepath = lfile.getThumb();
        holder.iv_item_linving_time.setText(showfileName);
        MyLog.i("本地图片列表，路径=" + imagepath);
        GlideUtils.loadImageView(mContext, imagepath, holder.imv_item_liveing_video);
        // The listener reports the position captured at this bind. Taps are ignored when no
        // listener was given.
        holder.rl_item_living.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mrecyOnItemClickListener != null) {
                    mrecyOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    public interface RecyOnItemClickListener {
        /**
         * Receives the tapped row layout and the row's position.
         */
        void onItemClick(View v, int postion);
    }


    @Override
    public int getItemCount() {
        int ret = 0;
        if (mDataList != null) {
            ret = mDataList.size();
        }
        return ret;
    }

    /**
     * Finds the time label, the clickable row layout, the thumbnail and the duration label by id,
     * once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView iv_item_linving_time;
        private final RelativeLayout rl_item_living;
        private final ImageView imv_item_liveing_video;
        private final TextView tv_video_duration;

        public MyViewHolder(View view) {
            super(view);
            iv_item_linving_time = (TextView) view.findViewById(R.id.iv_item_linving_time);
            rl_item_living = (RelativeLayout) view.findViewById(R.id.rl_item_living);
            imv_item_liveing_video = (ImageView) view.findViewById(R.id.imv_item_liveing_video);
            tv_video_duration = (TextView) view.findViewById(R.id.tv_video_duration);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
