/*
 * Renders one saved shipping address per list row and forwards the row's edit, delete and
 * set-default taps to a single OnAddressClickListener. convert fills the name, phone and joined
 * address text, and marks the default row with a checked icon and theme-colored text. While
 * binding, it also records the adapter position of the default row, which callers read through
 * getDefaultPosition. The listener must be registered before the user can tap a row.
 */
package com.evvovan.www.loye.code.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.code.mine.bean.AddressBean;

import java.util.List;

public class AddressAdapter extends CommonBaseAdapter<AddressBean> {

    private OnAddressClickListener mListener;

    /**
     * Position of the last bound row whose is_default is 1. It stays 0 until such a row is bound,
     * and it is not reset when a non-default row is bound.
     */
    private int mDefaultPosition;

    private Context mContext;

    public AddressAdapter(Context context, List<AddressBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
        mContext = context;
    }

    @Override
    protected void convert(final ViewHolder holder, final AddressBean data) {

        holder.setText(R.id.item_address_receive_name, data.getConsignee());

        holder.setText(R.id.item_address_mobile, data.getMobile());

        // Province, city and district are joined with no separator, then two tabs and the street
        // address. For example, "A" + "B" + "C" + "\t\t" + "12 Road" gives "ABC\t\t12 Road".
        String address = data.getProvince_name() + data.getCity_name() + data.getDistrict_name() + "\t\t" + data.getAddress();

        holder.setText(R.id.item_address_receive_address, address);

        TextView mTvDefault = holder.getView(R.id.item_address_default_text);

        TextView mTvEdit = holder.getView(R.id.item_address_edit_text);

        TextView mTvDelete = holder.getView(R.id.item_address_delete);

        // Both branches set the icon and the text color, so a recycled view never keeps the look
        // of the row it showed before.
        if (data.getIs_default() == 1) {
            mDefaultPosition = holder.getAdapterPosition();
            holder.setImageRes(R.id.item_address_default_select, R.mipmap.check_pre);
            mTvDefault.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            holder.setImageRes(R.id.item_address_default_select, R.mipmap.check_nor);
            mTvDefault.setTextColor(mContext.getResources().getColor(R.color.light_gray));
        }

        // Each handler reads getAdapterPosition when the tap happens, not when the row is bound,
        // so the position it reports stays correct after rows are inserted or removed.
        mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.goToEditAddress(holder.getAdapterPosition(), data);
            }
        });

        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.toDeleteAddress(holder.getAdapterPosition(), data.getAddress_id());
            }
        });

        holder.getView(R.id.item_address_default_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.toSetDefaultAddress(holder.getAdapterPosition(), data.getAddress_id());
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_address_list;
    }

    public int getDefaultPosition() {
        return mDefaultPosition;
    }

    public void setOnAddressClickListener(OnAddressClickListener listener) {
        mListener = listener;
    }

    public interface OnAddressClickListener {
        void toSetDefaultAddress(int position, int addressId);

        void toDeleteAddress(int position, int addressId);

        void goToEditAddress(int position, AddressBean data);
    }
}
