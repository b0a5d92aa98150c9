/*
 * Generic RecyclerView adapter that binds each item of a list to a view holder built from one
 * layout ID. onCreateViewHolder builds each holder from mItemViewID and attaches click and
 * long-click handlers to its root view. onBindViewHolder passes the item at each position to the
 * subclass's convert. Clicks go to an optional OnItemClickListener, with the item looked up by
 * layout position in the same list that the constructor received and that setList refills.
 */
package com.prirara.publiclib.pub_adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用adapter
 *
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    //所有数据的集合
    protected List<T> mDatas = new ArrayList<>();

    //上下文
    protected Context mContext;

    //构造方法
    public CommonAdapter(Context context, List<T> lists, int itemView) {
        mContext = context;
        // This keeps the caller's list itself, not a copy, so a later setList clears and refills
        // that list.
        mDatas = lists;
        mItemViewID = itemView;
    }

    public void setList(List<T> newList) {
        // The hash stands in for an equality check. Passing the adapter's own list gives the same
        // hash, so that list is not cleared and then copied from itself. A list with equal
        // elements in the same order is skipped too.
        if (mDatas.hashCode() != newList.hashCode()) {
            mDatas.clear();
            mDatas.addAll(newList);
        }
        // This runs even when the copy was skipped, so setList always forces a full redraw.
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final CommonViewHolder viewHolder = CommonViewHolder.createViewHolder(mContext, parent, mItemViewID);
        setListener(parent, viewHolder, viewType);
        return viewHolder;
    }

    /**
     * 是否可交互
     */
    protected boolean isEnabled(int viewType) {
        return true;
    }

    /**
     * 设置点击事件
     */
    protected void setListener(final ViewGroup parent, final CommonViewHolder viewHolder, int viewType) {
        // If a subclass's isEnabled returns false for a view type, holders of that type get no
        // click handlers at all.
        if (!isEnabled(viewType)) return;
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getLayoutPosition();
                    T t = null;
                    // getLayoutPosition can be -1, or past the end while the list is changing. The
                    // listener then gets null data along with that position.
                    if ((position >= 0) && (position < mDatas.size())) {
                        t = mDatas.get(position);
                    }
                    mOnItemClickListener.onItemClick(v, viewHolder, t, position);
                }
            }
        });
        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                boolean consume = false;
                // With no listener set, the long click returns false and is not consumed.
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getLayoutPosition();

                    T t = null;
                    if ((position >= 0) && (position < mDatas.size())) {
                        t = mDatas.get(position);
                    }
                    consume = mOnItemClickListener.onItemLongClick(v, viewHolder, t, position);
                }
                return consume;
            }
        });
    }


    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        convert(holder, mDatas.get(position));
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //所有数据的集合
    public List<T> getDatas() {
        return mDatas;
    }

    //每个item展示数据
    public abstract void convert(CommonViewHolder holder, T t);

    protected OnItemClickListener<T> mOnItemClickListener;
    private int mItemViewID;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, CommonViewHolder viewHolder, @Nullable T data, int position);

        boolean onItemLongClick(View view, CommonViewHolder viewHolder, @Nullable T data, int position);
    }
}
