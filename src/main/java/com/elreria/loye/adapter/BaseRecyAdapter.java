/*
 * A generic base adapter in which each row is inflated from the single layout id given to the
 * constructor and wrapped in a BaseViewHolder. Subclasses fill each row in convert, which receives
 * the context, the holder, the whole data list and the position. The click and load-more listeners
 * are only stored by their setters.
 */
package com.elreria.loye.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/** 通用RecyclerView适配器
 */
public abstract class BaseRecyAdapter<T> extends RecyclerView.Adapter {

    private Context mContext;
    private List<T> mDatas;
    private int mLayoutId;
    private OnItemClickListener mItemClickListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    public BaseRecyAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        // The list is kept by reference, and a null list makes getItemCount throw.
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    private boolean isOnClick=false;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(itemView);
        return baseViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This is true for every holder made by onCreateViewHolder, so convert runs for each bound
        // row.
        if (holder instanceof BaseViewHolder) {
            convert(mContext,holder,mDatas,position);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Receives the whole list plus the position, so subclasses index into the list themselves.
     */
    public abstract void convert(Context mContext, RecyclerView.ViewHolder holder, List<T> mDatas, int position) ;


    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    public interface  OnItemClickListener{
        void onItemClick(View view ,int position);
    }

    public interface  OnLoadMoreListener{
        void onLoadMore() ;
    }
}
