/*
 * Shows home-page category items as cards with a title, a total count and a thumbnail, each
 * opening a resource list screen when tapped. setItems stores the caller's list and refreshes, and
 * every position uses the same layout and holder. The item's act value decides which activity
 * starts and which extras it receives.
 */
package com.elreria.loye.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.elreria.loye.activity.CateResourceListActivity;
import com.elreria.loye.activity.ResourceListActivity;
import com.elreria.loye.info.HomePageCateItem;
import com.minonix.appcommon.util.GlideUtils;

import java.util.List;

/**
 * 页面适配器
 */
public class ResourcesActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomePageCateItem> mItems;
    private Activity mContext;
    private LayoutInflater mLayoutInflater;

    public ResourcesActivityAdapter(Activity context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * 清空item
     */
    public void clearItems() {
        // Empties the list that was passed to setItems, so the caller's list is emptied too.
        // Before any setItems call, nothing happens.
        if (mItems != null) {
            mItems.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 设置item
     */
    public void setItems(List<HomePageCateItem> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public HomePageCateItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so viewType is ignored.
        View view = mLayoutInflater.inflate(R.layout.index_item_layout, parent, false);
        MasterViewHolder holder = new MasterViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HomePageCateItem detail = getItem(position);

        MasterViewHolder mainWordViewHolder = (MasterViewHolder) holder;
        mainWordViewHolder.name.setText(detail.getTitle());
        mainWordViewHolder.mum.setText("共" + detail.getTotal() + "条");
        GlideUtils.loadImageView(mContext, detail.getThumb(), mainWordViewHolder.img);

        // Replaced on each bind and tied to this position's item, so a recycled view opens the
        // entry it currently shows.
        mainWordViewHolder.root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an act of exactly "cate" opens CateResourceListActivity, with an empty src.
                // Any other value opens ResourceListActivity with the item's src and the whole
                // item as "detail". Both start at page 1 and pass the same id, title and image.
                if(detail.getAct().equals("cate")){
                    Intent cateIntent=new Intent(mContext, CateResourceListActivity.class);
                    cateIntent.putExtra("cid", detail.getId());
                    cateIntent.putExtra("name", detail.getTitle());
                    cateIntent.putExtra("src", "");
                    cateIntent.putExtra("page", 1);
                    cateIntent.putExtra("img", detail.getImg());
                    mContext.startActivity(cateIntent);
                }else{
                    Intent intent = new Intent(mContext, ResourceListActivity.class);
                    intent.putExtra("cid", detail.getId());
                    intent.putExtra("name", detail.getTitle());
                    intent.putExtra("src", detail.getSrc());
                    intent.putExtra("page", 1);
                    intent.putExtra("img", detail.getImg());
                    intent.putExtra("detail",detail);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    class MasterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root_layout;
        ImageView img;
        TextView name;
        TextView mum;

        public MasterViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
            // The count label lives under the id mum_count in index_item_layout.
            mum = (TextView) itemView.findViewById(R.id.mum_count);
            root_layout = (LinearLayout) itemView.findViewById(R.id.root_layout);
        }

    }
}
