/*
 * Shows one row per MemoryDetailBean, with its formatted add_time above a nested three-column grid
 * of that item's image URLs. Tapping an image opens ImageEnlargeActivity with the item's full
 * image list and the tapped index. The constructor caches the screen width and a 10dp padding in
 * pixels, and the inner anonymous adapter reads both to size every image. Each bind creates a
 * fresh layout manager and inner adapter for the row's RecyclerView.
 */
package com.evvovan.www.loye.code.memory.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.code.memory.bean.MemoryDetailBean;
import com.evvovan.www.loye.function.imageZoom.ImageEnlargeActivity;
import com.evvovan.www.loye.utils.DateUtils;
import com.evvovan.www.loye.utils.ScreenUtils;
import com.evvovan.www.loye.view.SelectedImageView;

import java.util.ArrayList;
import java.util.List;

public class PhotoWallAdapter extends CommonBaseAdapter<MemoryDetailBean> {

    private int mScreenWidth;
    private int mPadding;
    private Context mContext;

    public PhotoWallAdapter(Context context, List<MemoryDetailBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
        mContext = context;
        mPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10,mContext.getResources().getDisplayMetrics());
        mScreenWidth = ScreenUtils.getScreenWidthByContext(mContext);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_growth_spot_list;
    }

    @Override
    protected void convert(ViewHolder holder, final MemoryDetailBean data) {
        holder.setText(R.id.item_growth_spot_time, DateUtils.getStoreTime(data.getAdd_time()));

        RecyclerView mImageRecyclerView = holder.getView(R.id.item_growth_spot_horizontal_recyclerView);
        // Each bind sets a new manager and adapter, so a recycled row always shows the images of
        // the item now bound to it.
        mImageRecyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        // The inner grid is backed by the item's own image list, with load-more turned off.
        CommonBaseAdapter<String> mAdapter = new CommonBaseAdapter<String>(mContext,data.getImage(),false) {
            @Override
            protected int getItemLayoutId() {
                return R.layout.item_memory_image;
            }

            @Override
            protected void convert(ViewHolder holder, String imageUrl) {
                SelectedImageView mImage = holder.getView(R.id.item_memory_image);
                LinearLayout.LayoutParams mImageParams = (LinearLayout.LayoutParams) mImage.getLayoutParams();
                // Image is a third of the screen wide less the cell padding, at a 3:2 aspect.
                mImageParams.width = mScreenWidth/3 - mPadding;
                // The height is two thirds of the width; for example, a 1080px screen with 30px
                // padding gives a width of 330 and a height of 220.
                mImageParams.height = (int) (mImageParams.width/1.5);
                mImage.setLayoutParams(mImageParams);

                // Layout positions 0, 3, 6 and so on start a row and get no left padding, while
                // the other cells get a left gap. Every cell gets the same bottom padding.
                if (holder.getLayoutPosition()%3 != 0){
                    holder.getConvertView().setPadding(mPadding,0,0,mPadding);
                }else{
                    holder.getConvertView().setPadding(0,0,0,mPadding);
                }

                holder.setImageWithGlide(mContext,mImage,imageUrl);
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, String imageUrl, int position) {
                Intent intent = new Intent();
                // The position is the index within this item's image list, not within the outer
                // list.
                intent.putExtra("position",position);
                // This cast requires getImage() to return an ArrayList at runtime; any other List
                // type throws a ClassCastException.
                intent.putStringArrayListExtra("imageList", (ArrayList<String>) data.getImage());
                // As in the constructor, mContext must be an Activity for this cast to succeed.
                intent.setClass((Activity)mContext, ImageEnlargeActivity.class);
                mContext.startActivity(intent);
            }
        });



        mImageRecyclerView.setAdapter(mAdapter);



    }
}
