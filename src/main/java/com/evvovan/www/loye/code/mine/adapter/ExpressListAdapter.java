/*
 * Feeds a RecyclerView with parcel tracking steps: each ExpressData in the given list becomes one
 * item_express_list row showing its context text and time. The holder looks up both text views
 * once, when a row is created, and binding only copies strings into them.
 */
package com.evvovan.www.loye.code.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.mine.bean.ExpressBean;

import java.util.List;

/**
 * The tracking steps of a parcel, one row each (text and time).
 */
public class ExpressListAdapter extends RecyclerView.Adapter<ExpressListAdapter.ExpressHolder> {

    private Context mContext;
    private List<ExpressBean.ExpressData> mList;

    /**
     * Keeps the caller's list itself, not a copy, so changes to it show only after the caller
     * notifies the adapter.
     */
    public ExpressListAdapter(Context context, List<ExpressBean.ExpressData> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ExpressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so the row gets the parent's layout params
        // and RecyclerView adds the row itself.
        return new ExpressHolder(LayoutInflater.from(mContext).inflate(R.layout.item_express_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ExpressHolder holder, int position) {
        ExpressBean.ExpressData data = mList.get(position);
        holder.mTvContext.setText(data.getContext());
        holder.mTvTime.setText(data.getTime());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row and its get
        // call is not reached.
        return mList == null ? 0 : mList.size();
    }

    static class ExpressHolder extends RecyclerView.ViewHolder {
        TextView mTvContext;
        TextView mTvTime;

        ExpressHolder(View itemView) {
            super(itemView);
            mTvContext = (TextView) itemView.findViewById(R.id.item_express_context);
            mTvTime = (TextView) itemView.findViewById(R.id.item_express_time);
        }
    }
}
