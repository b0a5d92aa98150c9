/*
 * Handles rows of several layouts. The view type from the subclass's getViewType picks the layout
 * in createItemHolder, goes to convert so the row is filled for that layout, and is passed to the
 * multi-item click listener. The type values must avoid BaseAdapter's footer and empty types.
 */
package com.evvovan.www.loye.adapter.recycleradapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Rows of several layouts, chosen by {@link #getViewType(int, Object)}; a tap on a row reports the
 * row's view type as the last argument of OnMultiItemClickListeners.
 */
public abstract class MultiBaseAdapter<T> extends BaseAdapter<T> {

    public MultiBaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    protected abstract void convert(ViewHolder holder, T data, int viewType);

    protected abstract int getItemLayoutId(int viewType);

    @Override
    protected RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own holder pool, so a recycled holder always has the layout for
        // its type.
        return ViewHolder.create(mContext, getItemLayoutId(viewType), parent);
    }

    @Override
    protected void bindItem(final ViewHolder holder, final T data, final int position, final int viewType) {
        convert(holder, data, viewType);
        // The listener is replaced on each bind, so the item, position and type reported always
        // belong to the latest binding of this row.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemMultiClickListener != null) {
                    mItemMultiClickListener.onItemClick(holder, data, position, viewType);
                }
            }
        });
    }
}
