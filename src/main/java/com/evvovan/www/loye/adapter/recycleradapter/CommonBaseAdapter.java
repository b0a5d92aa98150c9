/*
 * Handles list rows that all share one layout. Every item reports view type 0, createItemHolder
 * inflates getItemLayoutId, and bindItem lets convert fill the row and then reports a tap with the
 * item and its position.
 */
package com.evvovan.www.loye.adapter.recycleradapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A list of rows of one layout; a tap on a row reports it to the OnItemClickListener. */
public abstract class CommonBaseAdapter<T> extends BaseAdapter<T> {

    public CommonBaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    protected abstract void convert(ViewHolder holder, T data);

    protected abstract int getItemLayoutId();

    @Override
    protected int getViewType(int position, T data) {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, getItemLayoutId(), parent);
    }

    @Override
    protected void bindItem(final ViewHolder holder, final T data, final int position, int viewType) {
        convert(holder, data);
        // The listener is set again on every bind, so a recycled row reports the item it now
        // shows. The position is the one captured at bind time.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so setting it after binding still
                // works.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder, data, position);
                }
            }
        });
    }
}
