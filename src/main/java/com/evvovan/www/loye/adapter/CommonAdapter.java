/*
 * Adapts a list for a ListView where every row uses the same layout. getView gets a row holder
 * from ViewHolder.get, which either inflates a new row or reuses the recycled one, and then hands
 * the holder, item and position to the subclass's convert to fill it in.
 */
package com.evvovan.www.loye.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** A ListView adapter over a list, one layout for every row. */
public abstract class CommonAdapter<T> extends android.widget.BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    private final int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        // A null list becomes an empty one, so getCount and getItem never run on null. A non-null
        // list is kept by reference, not copied.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mLayoutId = layoutId;
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    /**
     * Swaps in the new list and redraws the rows. As in the constructor, null stands for no rows.
     */
    public void updateList(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the index, so ids follow positions rather than items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is the recycled row or null, and ViewHolder.get decides from that whether to
        // inflate.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
