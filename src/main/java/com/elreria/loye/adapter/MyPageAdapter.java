/*
 * Supplies image pages for a RollPagerView through LoopPagerAdapter. getRealCount reports how many
 * URLs there are, and getView builds a new full-size ImageView for a position and loads that
 * position's URL into it with Glide. setData swaps the URL list and refreshes the pages.
 */
package com.elreria.loye.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evvovan.www.loye.R;
import com.elreria.loye.custom_view.hintview.RollPagerView;

import java.util.List;

public class MyPageAdapter extends LoopPagerAdapter {
    private List<String> data;
    private Context mContext;
    public MyPageAdapter(RollPagerView viewPager,List<String> data,Context context) {
        super(viewPager);
        this.data = data;
        mContext = context;
    }
    public void setData(List<String> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // A null entry is not loaded, so that page stays an empty ImageView; otherwise aaa is
        // shown while loading and on error.
        if (data.get(position) != null) {
            Glide.with(mContext)
                    .load(data.get(position))
                    .asBitmap()
                    .placeholder(R.drawable.aaa)
                    .error(R.drawable.aaa)
                    .fitCenter()
                    .into(view);
        }
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public int getRealCount() {
        return data == null ? 0 : data.size();
    }
}
