/*
 * Shows the goods of an order grouped by store in an expandable list. Each CartBean in the list is
 * one group and its goods list supplies that group's children; the group header takes its store
 * name from the first child. The list is used as passed, so later changes to it appear only after
 * the adapter is told that the data changed.
 */
package com.evvovan.www.loye.code.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.nanny.bean.CartBean;
import com.evvovan.www.loye.code.nanny.bean.ElseOrderGoodBean;
import com.evvovan.www.loye.utils.LoadUtils;

import java.util.List;

/**
 * Goods of the order being confirmed: one group per store, one child per goods row.
 */
public class GoodConfirmAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Held as given; a null list shows no groups.
     */
    private List<CartBean> mList;

    public GoodConfirmAdapter(Context context, List<CartBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose goods list is null has no children; a list of three goods gives 3.
        List<ElseOrderGoodBean> goods = mList.get(groupPosition).getGoods_list();
        return goods == null ? 0 : goods.size();
    }

    @Override
    public CartBean getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public ElseOrderGoodBean getChild(int groupPosition, int childPosition) {
        // Reads straight from the goods list; callers must pass positions below getChildrenCount.
        return mList.get(groupPosition).getGoods_list().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds is false, so the list view does not match rows
        // by id across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflated only when no recycled row is offered; the name is set every time because a
        // recycled row still shows its previous group.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_good_confirm_group, parent, false);
        }
        // A store with no goods shows an empty name instead of reading child 0; otherwise the name
        // comes from the first good of the group.
        String name = getChildrenCount(groupPosition) > 0 ? getChild(groupPosition, 0).getStore_name() : "";
        ((TextView) convertView.findViewById(R.id.item_good_confirm_store_name)).setText(name);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_good_confirm_child, parent, false);
        }
        // Every field of the row is rewritten below for recycled rows; price and count get a
        // prefix, so a price of 12.50 and a count of 2 show as ￥12.50 and x2.
        ElseOrderGoodBean good = getChild(groupPosition, childPosition);
        LoadUtils.setImageWithGlide(mContext, (ImageView) convertView.findViewById(R.id.item_good_confirm_image), good.getOriginal_img());
        ((TextView) convertView.findViewById(R.id.item_good_confirm_name)).setText(good.getGoods_name());
        ((TextView) convertView.findViewById(R.id.item_good_confirm_spec)).setText(good.getSpec_key_name());
        ((TextView) convertView.findViewById(R.id.item_good_confirm_price)).setText("￥" + good.getGoods_price());
        ((TextView) convertView.findViewById(R.id.item_good_confirm_num)).setText("x" + good.getGoods_num());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Goods rows cannot be selected, so tapping them produces no child click.
        return false;
    }
}
