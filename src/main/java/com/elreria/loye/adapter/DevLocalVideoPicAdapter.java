package com.elreria.loye.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.velnerex.basic.bean.LocalFile;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class DevLocalVideoPicAdapter extends RecyclerView.Adapter<DevLocalVideoPicAdapter.MyViewHolder>{

    Context mContext;
    private List<LocalFile> mDataList;
    /**
     * Every state (loading, empty URI, failure) uses the same placeholder drawable, and results
     * are cached in memory and on disk. RGB_565 uses 2 bytes per pixel instead of the 4 of
     * ARGB_8888, so thumbnails take half the memory but lose transparency.
     */
    private DisplayImageOptions options= new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_video_play_default)
                .showImageForEmptyUri(R.drawable.img_video_play_default)
                .showImageOnFail(R.drawable.img_video_play_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    RecyOnItemClickListener mrecyOnItemClickListener;




    public DevLocalVideoPicAdapter(Context context, List<LocalFile> list,RecyOnItemClickListener recyOnItemClickListener) {
        mContext = context;
        mDataList = list;
        mrecyOnItemClickListener = recyOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dev_local_videopic, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        LocalFile lfile = mDataList.get(position);
        LogUtil.i(LogUtil.LOG,"本地文件名称="+lfile.getFileName());
        // The label comes from the name before the first dot, split on '-', using pieces 1 to 4.
        // For example, "x-05-12-14-30.jpg" becomes "x-05-12-14-30", then [x,05,12,14,30], then
        // "05-12 14:30". A name with fewer than five dash-separated pieces throws
        // ArrayIndexOutOfBoundsException here.
        String[] strValueArr = lfile.getFileName().split("[.]");
       String strValueName = strValueArr[0];
        strValueArr = strValueName.split("[-]");
       strValueName = strValueArr[1]+"-"+strValueArr[2]+" "+strValueArr[3]+":"+strValueArr[4];

        holder.iv_item_linving_time.setText(strValueName);
        if(lfile.getFlag() == 0) {//图片
            holder.tv_item_video_show.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage("file://"+lfile.getFilePath(), holder.imv_item_liveing_video, options, null);
        }else {//视频
            holder.tv_item_video_show.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage("file://"+lfile.getfileVideoImagePath(), holder.imv_item_liveing_video, options, null);
        }
        // The listener receives the position value captured when this row was last bound, not a
        // position looked up at click time.
        holder.rl_item_living.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mrecyOnItemClickListener != null){
                    mrecyOnItemClickListener.onItemClick(v,position);
                }
            }
        });
        holder.rl_item_living.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (mrecyOnItemClickListener != null){
                    mrecyOnItemClickListener.onLongClick(v,position);
                }
                // Returning true consumes the long press, so the click listener does not run
                // when the finger lifts.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        int ret = 0;
        if(mDataList != null){
            ret = mDataList.size();
        }
        return ret;
    }



    /**
     * Callbacks for a row tap and a long press. Both receive the clicked row view and its bound
     * position, and either may be absent because the adapter checks for null.
     */
    public interface RecyOnItemClickListener {
        void onItemClick(View view, int position);
        void onLongClick(View view, int position);
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does not have to search
     * the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView imv_item_liveing_video;
        private final TextView iv_item_linving_time;
        private final RelativeLayout rl_item_living;
        private final TextView tv_item_video_show;

        public MyViewHolder(View view) {
            super(view);
            iv_item_linving_time = (TextView) view.findViewById(R.id.iv_item_linving_time);
            rl_item_living = (RelativeLayout) view.findViewById(R.id.rl_item_living);
            imv_item_liveing_video = (ImageView) view.findViewById(R.id.imv_item_liveing_video);
            tv_item_video_show = (TextView) view.findViewById(R.id.tv_item_video_show);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
