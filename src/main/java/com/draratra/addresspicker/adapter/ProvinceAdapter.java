/*
 * Binds each province entry to the one TextView of a list row, setting the province name. The row
 * at the stored selected position gets colorSelect2 and every other row gets colorSelect3.
 */
package com.draratra.addresspicker.adapter;

import android.content.Context;
import android.widget.TextView;

import com.draratra.addresspicker.R;
import com.draratra.addresspicker.xml.AddressXmlParseHandler;

/**
 * 功 能：省份
 */
public class ProvinceAdapter extends ListViewBaseAdapter<AddressXmlParseHandler.Province> {

    /**
     * -1 matches no row position, so every row uses colorSelect3 until the window records a
     * province click. Unlike the city and county positions, this field is never reset to -1.
     */
    private int selectPosition = -1;

    /**
     * @param context
     * @param itemLayout 每条数据item的布局
     */
    public ProvinceAdapter(Context context, int itemLayout) {
        super(context, itemLayout);
    }

    @Override
    protected void bindData(int position, int[] childViewIds, AddressXmlParseHandler.Province data, CommonViewHolder holder) {
        TextView tv_item_province = (TextView) holder.getViewById(childViewIds[0]);
        if (position == selectPosition){
            tv_item_province.setBackgroundResource(R.color.colorSelect2);
        }else {
            tv_item_province.setBackgroundResource(R.color.colorSelect3);
        }
        tv_item_province.setText(data.getName());
    }

    public int getSelectPosition() {
        return selectPosition;
    }


    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
