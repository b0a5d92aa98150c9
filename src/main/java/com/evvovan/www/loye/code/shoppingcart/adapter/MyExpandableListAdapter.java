/*
 * Shows the cart as an expandable list in which groups are stores and children are their cart
 * lines, all taken from the one list given to setList. Every click changes the shared
 * ShoppingCartBean objects in place and then goes through dataChanged. dataChanged redraws the
 * list and pushes the recomputed count, money, selection string and select-all state to the
 * listener. Deleting a line takes two steps: the adapter registers a success callback on the
 * fragment, then asks the fragment to delete by cart id. The line is removed locally only when
 * that callback runs, so setFragment must be called before any delete click.
 */
package com.evvovan.www.loye.code.shoppingcart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.shoppingcart.entity.ShoppingCartBean;
import com.evvovan.www.loye.code.shoppingcart.listener.OnShoppingCartChangeListener;
import com.evvovan.www.loye.code.shoppingcart.listener.ShoppingCartBiz;
import com.evvovan.www.loye.code.shoppingcart.utils.ToastHelper;
import com.evvovan.www.loye.code.shoppingcart.widget.ShoppingCartFragment;
import com.evvovan.www.loye.utils.LoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart by store: a store row with its check box, then its goods with check box, count (+/-)
 * and delete. Every change of selection or count reports the selected total to the listener;
 * {@link #getAdapterListener()} handles the screen's select-all and settle buttons.
 */
public class MyExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    /**
     * Groups in display order. setList stores the given reference itself, so changes made to that
     * list elsewhere show up here at the next refresh.
     */
    private List<ShoppingCartBean> mList = new ArrayList<>();
    private ShoppingCartFragment mFragment;
    private OnShoppingCartChangeListener mListener;
    /**
     * The last select-all choice. Each click derives it fresh from the items' flags, so it cannot
     * drift from them.
     */
    private boolean mSelectAll;

    public MyExpandableListAdapter(Context context) {
        mContext = context;
    }

    public void setFragment(ShoppingCartFragment fragment) {
        mFragment = fragment;
    }

    public void setList(List<ShoppingCartBean> list) {
        mList = list;
        // Only this flag is reset. The items keep whatever isChecked values they already carry.
        mSelectAll = false;
        // Reports totals at once, so the screen's count and money match the new list before any
        // click.
        dataChanged();
    }

    public void setOnShoppingCartChangeListener(OnShoppingCartChangeListener listener) {
        mListener = listener;
    }

    /** Click handler of the screen's select-all box (ivSelectAll) and settle button (btnSettle). */
    public View.OnClickListener getAdapterListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.ivSelectAll) {
                    // Toggles against the real current state: if every store is checked the click
                    // clears everything, otherwise it checks everything. Example: with 2 of 3
                    // stores checked, isSelectAll gives false, so all become checked.
                    mSelectAll = !ShoppingCartBiz.isSelectAll(mList);
                    ShoppingCartBiz.selectAll(mList, mSelectAll);
                    dataChanged();
                } else if (v.getId() == R.id.btnSettle) {
                    // Index 2 is the "cartId-count" string. An empty string means no line is
                    // ticked, so the toast is shown instead of settling. With no listener set, a
                    // non-empty selection does nothing.
                    if (ShoppingCartBiz.getShoppingCount(mList)[2].isEmpty()) {
                        ToastHelper.getInstance().showShort("请选择要结算的商品");
                    } else if (mListener != null) {
                        mListener.onToSettle();
                    }
                }
            }
        };
    }

    /**
     * Central refresh after any change. It redraws the rows, then recomputes the totals from
     * scratch over the whole list, so no running sum has to be kept in step.
     */
    private void dataChanged() {
        notifyDataSetChanged();
        if (mListener != null) {
            String[] count = ShoppingCartBiz.getShoppingCount(mList);
            mListener.onDataChange(count[0], count[1], count[2]);
            // The select-all state is recomputed every time, so ticking the last unticked line
            // also lights the select-all box.
            mListener.onSelectItem(ShoppingCartBiz.isSelectAll(mList));
        }
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A store whose goods list is null shows no children instead of failing.
        List<ShoppingCartBean> goods = mList.get(groupPosition).getList();
        return goods == null ? 0 : goods.size();
    }

    @Override
    public ShoppingCartBean getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public ShoppingCartBean getChild(int groupPosition, int childPosition) {
        // Only reached for positions below getChildrenCount, which is 0 for a store with a null
        // list.
        return mList.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are unique only within one store. Because hasStableIds is false, the list does
        // not use them to track rows across changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Rows are recycled, so the text, the check image and the listener are set again on every
        // call for this position's store.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_cart_group, parent, false);
        }
        final ShoppingCartBean group = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.tvGroup)).setText(group.getStore_name());
        ImageView check = convertView.findViewById(R.id.ivCheckGroup);
        ShoppingCartBiz.checkItem(group.isChecked(), check);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking a store gives all of its goods the same new state.
                boolean selected = !group.isChecked();
                group.setChecked(selected);
                for (ShoppingCartBean goods : group.getList()) {
                    goods.setChecked(selected);
                }
                dataChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_cart_child, parent, false);
        }
        final ShoppingCartBean group = getGroup(groupPosition);
        // The store is kept so that a change to this line can re-derive the store's own check
        // state.
        final ShoppingCartBean goods = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.tvItemChild)).setText(goods.getGoods_name());
        ((TextView) convertView.findViewById(R.id.tvGoodsParam)).setText(goods.getSpec_key_name());
        ((TextView) convertView.findViewById(R.id.tvPriceNew)).setText("¥" + goods.getGoods_price());
        ((TextView) convertView.findViewById(R.id.tvNum)).setText(String.valueOf(goods.getGoods_num()));
        LoadUtils.setImageWithGlide(mContext, (ImageView) convertView.findViewById(R.id.ivGoods), goods.getOriginal_img());
        ImageView check = convertView.findViewById(R.id.ivCheckGood);
        ShoppingCartBiz.checkItem(goods.isChecked(), check);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goods.setChecked(!goods.isChecked());
                // The store is checked only when all its lines are. Example: unticking one of
                // three ticked lines unchecks the store.
                ShoppingCartBiz.updateGroup(group);
                dataChanged();
            }
        });
        convertView.findViewById(R.id.ivAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper limit is applied, and the count changes only on the phone. The new
                // count reaches the screen through onDataChange.
                goods.setGoods_num(goods.getGoods_num() + 1);
                dataChanged();
            }
        });
        convertView.findViewById(R.id.ivReduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button never takes the count below 1. Removing a line is done with delete.
                if (goods.getGoods_num() > 1) {
                    goods.setGoods_num(goods.getGoods_num() - 1);
                    dataChanged();
                }
            }
        });
        convertView.findViewById(R.id.tvDel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each delete click replaces the fragment's callback. The closure captures this
                // line and its store, so a success removes exactly these.
                mFragment.setOnDeleteCartListener(new ShoppingCartFragment.OnDeleteCartListener() {
                    @Override
                    public void deleteSuccess() {
                        group.getList().remove(goods);
                        // An emptied store is dropped entirely, and the fragment is told whether
                        // the whole cart is now empty.
                        if (group.getList().isEmpty()) {
                            mList.remove(group);
                            mFragment.showEmpty(mList.isEmpty());
                        } else {
                            // Removing a line can make the store fully ticked. Example: deleting
                            // its only unticked line leaves only ticked ones.
                            ShoppingCartBiz.updateGroup(group);
                        }
                        dataChanged();
                    }
                });
                // Only the cart line id is passed. The local list changes later, in deleteSuccess.
                mFragment.deleteCart(goods.getId());
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
