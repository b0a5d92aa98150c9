/*
 * Shows a list of resources as single-choice rows whose text says whether each one is selected.
 * When a listener is set, a tap reports the position, flips that item's flag, clears the flag on
 * every item with a different id and then redraws the whole list.
 */
package com.elreria.loye.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.elreria.loye.listener.MyOnItemClickListener;
import com.elreria.loye.model.DanquBean;

import java.util.List;

public class DanxuanAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<DanquBean.ResourcesBean> data;
    private MyOnItemClickListener mMyOnItemClickListener;

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        mMyOnItemClickListener = myOnItemClickListener;
    }

    public DanxuanAdapter(Context context, List<DanquBean.ResourcesBean> data) {
        mContext = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the platform's simple list item layout, inflated without a parent; viewHolder finds
        // its text1 view.
        View inflate = LayoutInflater.from(mContext).inflate(android.R.layout.test_list_item, null);
        viewHolder viewHolder = new viewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (data.get(position).isIsselect()) {
            ((viewHolder) holder).mTextView.setText("选中了");
        } else {
            ((viewHolder) holder).mTextView.setText("没有选中");
        }
        ((viewHolder) holder).mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps leave the selection unchanged unless a listener is set; the listener runs
                // before the flag flips, so it sees the old state.
                if (mMyOnItemClickListener != null) {
                    mMyOnItemClickListener.OnItemClick(v,position);
                    // Flipping means a second tap on the selected row clears it and leaves nothing
                    // selected; items that share the tapped id are not cleared by the loop.
                    boolean isselect = data.get(position).isIsselect();
                    data.get(position).setIsselect(!isselect);
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getId() != data.get(position).getId()) {
                            data.get(i).setIsselect(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows.
        return data != null ? data.size() : 0;
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;

        public viewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
