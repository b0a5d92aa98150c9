/*
 * Renders a product spec picker in which every row except the last is one spec group, shown as a
 * flow of option tags, and the last row is a quantity stepper. Tapping a tag toggles it and clears
 * the group's other options. It also records the chosen position, id and text on that row's
 * GoodSpecKeyList, and keeps the shared list of row positions that have a choice up to date. The
 * listener hears each select or cancel, and hears finishSelected once every spec row has a choice.
 * The quantity row edits selectNum on the GoodInfo's select result, kept between 0 and storeCount.
 */
package com.evvovan.www.loye.code.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.MultiBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.code.market.bean.GoodInfo;
import com.evvovan.www.loye.code.market.bean.GoodSpec;
import com.evvovan.www.loye.code.market.bean.GoodSpecKeyList;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.SelectedButton;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class GoodSpecAdapter extends MultiBaseAdapter<GoodSpecKeyList> {
    /**
     * The same list given to the base adapter; click handlers look rows up here by
     * holder.getAdapterPosition() at click time, so they write to the row the view currently
     * shows.
     */
    private List<GoodSpecKeyList> mData;
    private Context mContext;
    private GoodInfo mGoodInfo;
    private OnTagSelectListener mTagSelectListener;
    // 记录已经选择好了的指标
    private List<String> mTagLayoutPositionList;

    /**
     * tagLayoutPositionList is the caller's list and is mutated in place; it holds adapter
     * positions as strings, e.g. "0" and "2" when rows 0 and 2 have a choice.
     */
    public GoodSpecAdapter(Context context, List<String> tagLayoutPositionList, GoodInfo goodInfo, List<GoodSpecKeyList> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
        mContext = context;
        mGoodInfo = goodInfo;
        mData = datas;
        mTagLayoutPositionList = tagLayoutPositionList;
    }

    @Override
    protected void convert(final ViewHolder holder, final GoodSpecKeyList data, final int viewType) {
        switch (viewType) {
            // 规格选择
            case 1:
                holder.setText(R.id.item_good_spec_name, data.getSpecName());

                // A single-option group is auto-selected on every bind, so the listener must
                // already be set before this row first binds.
                final TagFlowLayout mTagFlowLayout = (TagFlowLayout) holder.getView(R.id.item_good_spec_tagFlowLayout);
                //设置适配器的内容
                final TagAdapter<GoodSpec> mFlowAdapter = new TagAdapter<GoodSpec>(data.getSpecList()) {

                    @Override
                    public View getView(FlowLayout parent, int position, GoodSpec s) {
                        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_flowlayout_text,
                                mTagFlowLayout, false);
                        tv.setText(s.getItem());
                        return tv;
                    }
                };
                // Trace for row 1 with options A, B, C where A is selected, tapping C: C flips to
                // selected, A and B are cleared, selectedPosition becomes 2, "1" is removed then
                // added once. Tapping C again flips it off, and the row resets to -1, 0 and "".
                mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                    /**
                     * 当点击到当前item的规格时
                     */
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Toggling first and clearing the others afterwards lets a second tap on
                        // the same tag deselect it instead of always selecting.
                        mData.get(holder.getAdapterPosition()).getSpecList().get(position).setSelected(!mData.get(holder.getAdapterPosition()).getSpecList().get(position).isSelected());
                        // 设置同层级的其余规格设置为非选中
                        for (int i = 0; i < mData.get(holder.getAdapterPosition()).getSpecList().size(); i++) {
                            if (position != i) {
                                mData.get(holder.getAdapterPosition()).getSpecList().get(i).setSelected(false);
                            }
                        }
                        if (mData.get(holder.getAdapterPosition()).getSpecList().get(position).isSelected()) {
                            mData.get(holder.getAdapterPosition()).setSelectedPosition(position);
                            mData.get(holder.getAdapterPosition()).setSelectedId(data.getSpecList().get(position).getItem_id());
                            mData.get(holder.getAdapterPosition()).setSelectedSpec(data.getSpecList().get(position).getItem());

                            // List.remove(Object) drops the first equal string, so removing before
                            // adding keeps each row's position in the list at most once.
                            mTagLayoutPositionList.remove(holder.getAdapterPosition() + "");
                            mTagLayoutPositionList.add("" + holder.getAdapterPosition());
                            mTagSelectListener.doSelected(data.getSpecList().get(position).getSrc());
                        }else{
                            mData.get(holder.getAdapterPosition()).setSelectedPosition(-1);
                            mData.get(holder.getAdapterPosition()).setSelectedId(0);
                            mData.get(holder.getAdapterPosition()).setSelectedSpec("");
                            mTagLayoutPositionList.remove(holder.getAdapterPosition() + "");
                            mTagSelectListener.doCancelSelected();
                        }
                        // The minus one excludes the quantity row; with 3 spec groups plus
                        // quantity (4 rows) this fires once 3 positions are recorded, and again on
                        // any later tap that leaves the count there.
                        if (mTagLayoutPositionList.size() == mData.size() - 1){
                            mTagSelectListener.finishSelected();
                        }
                        return true;
                    }
                });
                // The adapter is set before the auto-select and setSelectedList below, so those
                // act on the tags just attached.
                mTagFlowLayout.setAdapter(mFlowAdapter);
                // 当加载完所有的数据后，判断规格选择的数量是否只有1个，如果是就默认选择
                if (data.getSpecList() != null && data.getSpecList().size() == 1) {
                    mData.get(holder.getAdapterPosition()).getSpecList().get(0).setSelected(true);
                    mData.get(holder.getAdapterPosition()).setSelectedPosition(0);
                    mData.get(holder.getAdapterPosition()).setSelectedId(data.getSpecList().get(0).getItem_id());
                    mData.get(holder.getAdapterPosition()).setSelectedSpec(data.getSpecList().get(0).getItem());

                    mTagLayoutPositionList.remove(holder.getAdapterPosition() + "");
                    mTagLayoutPositionList.add(holder.getAdapterPosition() + "");
                    mTagSelectListener.doSelected(data.getSpecList().get(0).getSrc());
                }
                // selectedId 0 is the "nothing chosen" value set when a tag is deselected;
                // otherwise the stored position re-highlights the chosen tag when the row is
                // rebound.
                if (mData.get(holder.getAdapterPosition()).getSelectedId() != 0) {
                    mFlowAdapter.setSelectedList(mData.get(holder.getAdapterPosition()).getSelectedPosition());
                }
                // Checked on bind too, so auto-selected single-option groups alone can complete
                // the set without any tap.
                if (mTagLayoutPositionList.size() == mData.size() - 1){
                    mTagSelectListener.finishSelected();
                }
                break;
            // 数量选择
            case 2:
                final SelectedButton mBtnRemove = (SelectedButton) holder.getView(R.id.item_goodSpec_selectNum_remove);
                final TextView mTvNum = (TextView) holder.getView(R.id.item_goodSpec_selectNum_text);
                final SelectedButton mBtnAdd = (SelectedButton) holder.getView(R.id.item_goodSpec_selectNum_add);
                // The count lives on GoodInfo's select result, not on the row, so it survives
                // rebinding of this row.
                mTvNum.setText(mGoodInfo.getGoodSpecSelectResult().getSelectNum() + "");
                mBtnRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Floor at 0: at 0 the tap does nothing.
                        if (mGoodInfo.getGoodSpecSelectResult().getSelectNum() > 0) {
                            mGoodInfo.getGoodSpecSelectResult().setSelectNum(mGoodInfo.getGoodSpecSelectResult().getSelectNum() - 1);
                            mTvNum.setText(mGoodInfo.getGoodSpecSelectResult().getSelectNum() + "");
                        }
                    }
                });
                mBtnAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ceiling at storeCount: e.g. with storeCount 3 and selectNum 3, the count
                        // stays 3 and an "exceeds stock" toast is shown.
                        if (mGoodInfo.getGoodSpecSelectResult().getSelectNum() < mGoodInfo.getGoodSpecSelectResult().getStoreCount()) {
                            mGoodInfo.getGoodSpecSelectResult().setSelectNum(mGoodInfo.getGoodSpecSelectResult().getSelectNum() + 1);
                            mTvNum.setText(mGoodInfo.getGoodSpecSelectResult().getSelectNum() + "");
                        } else {
                            ToastUtils.showShort(mContext, "超出库存数量");
                        }
                    }
                });
                break;
            default:
                throw new IllegalArgumentException("列表类型错误");
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.item_good_spec;
            case 2:
                return R.layout.item_good_spec_select_num;
            default:
                throw new IllegalArgumentException("列表类型错误");
        }
    }

    @Override
    protected int getViewType(int position, GoodSpecKeyList data) {
        // 最后一项为数量选择，其余为规格选择
        if (position == getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    /**
     * convert calls this listener without a null check, so it must be set before binding or
     * tapping.
     */
    public void setOnTagSelectListener(OnTagSelectListener tagSelectListener) {
        this.mTagSelectListener = tagSelectListener;
    }

    public interface OnTagSelectListener {

        // 选中某个Table
        void doSelected(String src);

        // 取消选中某个Table
        void doCancelSelected();

        // 完成选择商品规格
        void finishSelected();
    }
}
