/*
 * Lists albums by title only, writing each item's title into the tv_name view of whatever layout
 * id the caller passes. It uses the non-recycler CommonAdapter and ViewHolder.
 */
package com.evvovan.www.loye.code.memory.adapter;

import android.content.Context;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.CommonAdapter;
import com.evvovan.www.loye.adapter.ViewHolder;
import com.evvovan.www.loye.code.memory.bean.MemoryDetailBean;

import java.util.List;

public class SelectAlbumAdapter extends CommonAdapter<MemoryDetailBean> {
    /**
     * The layoutId passed in must contain a view with the id tv_name.
     */
    public SelectAlbumAdapter(Context context, List<MemoryDetailBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, MemoryDetailBean item, int position) {
        holder.setText(R.id.tv_name, item.getTitle());
    }
}
