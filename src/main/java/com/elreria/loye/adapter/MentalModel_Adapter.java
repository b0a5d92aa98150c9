/*
 * Shows each resource item as a row with an image and a title, using BaseQuickAdapter with the
 * mentalmodel_recyleview_item layout; the base class calls convert with each row's item when that
 * row is bound.
 */
package com.elreria.loye.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovan.www.loye.R;
import com.elreria.loye.info.HeartModelInfo;

import java.util.List;

public class MentalModel_Adapter extends BaseQuickAdapter<HeartModelInfo.ResourcesBaen, BaseViewHolder> {
    private List<HeartModelInfo.ResourcesBaen> data;
    private Context mcontext;
    public MentalModel_Adapter(@Nullable List<HeartModelInfo.ResourcesBaen> data, Context context) {
        super(R.layout.mentalmodel_recyleview_item, data);
        this.data=data;
        this.mcontext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, HeartModelInfo.ResourcesBaen ruinifoBean) {
        ImageView imgeview = helper.getView(R.id.mental_recycleview_imgeview);
        TextView title = helper.getView(R.id.mental_recycleview_tv_title);
        // The image URL is loaded with Glide into the row's ImageView, and baobao_lianix_b is
        // shown if the load fails.
        String img = ruinifoBean.getImg();
        Glide.with(mcontext)
                .load(img)
                .error(R.drawable.baobao_lianix_b)
                .into(imgeview);
        String title1 = ruinifoBean.getTitle();
        title.setText(title1);
    }
}
