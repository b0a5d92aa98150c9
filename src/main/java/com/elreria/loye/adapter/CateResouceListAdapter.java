/*
 * Binds category resource entries into rows through BaseQuickAdapter. Each row shows a title, a
 * thumbnail loaded with GlideUtils and, when the total is not zero, a count label. Tapping the
 * row's root layout passes the view and the item to the listener registered with
 * setmOnItemClickListener. That listener must be set before the first tap, because the handler
 * calls it without a null check.
 */
package com.elreria.loye.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telderia.cms.been.minonix.CateResourceData;
import com.evvovan.www.loye.R;
import com.minonix.appcommon.util.GlideUtils;

import java.util.List;

public   class CateResouceListAdapter extends BaseQuickAdapter<CateResourceData.CateResourceEnty, BaseViewHolder> {
    private Context mContext;
    private List<CateResourceData.CateResourceEnty> mItems;
    private LayoutInflater mLayoutInflater;

    private MonItemClickListener monItemClickListener;
    public CateResouceListAdapter(@Nullable List<CateResourceData.CateResourceEnty> data, Context context) {
        // Gives the row layout and the data to BaseQuickAdapter, which holds the list and calls
        // convert for each row.
        super(R.layout.cate_resouce_item_layout,data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CateResourceData.CateResourceEnty item) {
        TextView mName = (TextView) helper.getView(R.id.name);
        TextView mmum = (TextView) helper.getView(R.id.mum_count);
        ImageView mimg = (ImageView) helper.getView(R.id.img);
        LinearLayout mroot_layout = (LinearLayout) helper.getView(R.id.root_layout);

        mName.setText(item.getTitle());
        // A total of 0 hides the count label. A total of 12, for example, shows 共12条.
        if(item.getTotal() == 0){
            mmum.setVisibility(View.GONE);
        }else {
            mmum.setVisibility(View.VISIBLE);
            mmum.setText("共"+item.getTotal()+"条");
        }
        GlideUtils.loadImageView(mContext,item.getThumb(),mimg);
        // The listener is set again on each bind, so a recycled row reports its current item.
        mroot_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onClickItem(v,item);
            }
        });
    }

    public void setmOnItemClickListener(MonItemClickListener mt){
        monItemClickListener = mt;
    }
    public interface MonItemClickListener {
        void onClickItem(View view , CateResourceData.CateResourceEnty item);
    }
}
