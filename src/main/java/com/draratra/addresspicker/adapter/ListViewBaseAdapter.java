/*
 * A generic ListView adapter that keeps the row layout, the data list and the child view ids, and
 * leaves filling each row to subclasses through bindData. getView inflates a row only when no
 * recycled view is passed in, stores a CommonViewHolder in that view's tag and reuses it later. It
 * then calls bindData and, if a listener is set, wires a click that reports the row position and
 * item. setChildViewIds and setData must be called before rows are drawn, and notifyDataSetChanged
 * must follow any data change.
 */
package com.draratra.addresspicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ListViewBaseAdapter<T> extends BaseAdapter {

    protected abstract void bindData(final int i, int[] childViewIds, final T data, CommonViewHolder holder);

    /**
     * layout inflater
     */
    private LayoutInflater mLayoutInflater;
    /**
     * A ListView item layout id
     */
    private int mItemLayout;
    /**
     * A data Set
     */
    private List<T> mData;
    /**
     * The ID list of the view contained in the ListView single item layout
     */
    private int[] mItemViewIds;
    /**
     * ListView Item click callback
     * */
    private OnItemClickListener mItemClickListener;

    public ListViewBaseAdapter(Context context, int itemLayout) {
        super();
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mItemLayout = itemLayout;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list stays empty until setData supplies a list.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        CommonViewHolder holder;
        if (null != convertView) {
            // A recycled view already carries the holder attached in the else branch, so its child
            // views are not looked up again.
            holder = (CommonViewHolder) convertView.getTag();
        } else {
            convertView = mLayoutInflater.inflate(mItemLayout, null);
            holder = new CommonViewHolder(mItemViewIds, convertView);
            convertView.setTag(holder);
        }
        final T data = mData.get(i);
        bindData(i, mItemViewIds, data, holder);
        if (null != mItemClickListener) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mData is read when the click happens, so after a later setData the click
                    // reports whatever item then sits at that position.
                    mItemClickListener.onItemClick(i, mData.get(i));
                }
            });
        }
        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener<T> mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setData(List<T> data) {
        this.mData = data;
    }

    public void setChildViewIds(int... ids) {
        this.mItemViewIds = ids;
    }

    public void addData(List<T> data) {
        if (null != data) {
            // The new items are inserted at index 0, ahead of the existing ones.
            this.mData.addAll(0, data);
        }
    }

    public List<T> getData() {
        return this.mData;
    }

    public interface OnItemClickListener<T>{
        void onItemClick(int position,T data);
    }
}
