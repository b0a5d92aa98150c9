/*
 * Binds each county entry to the one TextView of a list row, setting the county name and a
 * background colour. The colour is chosen by comparing the row position with the stored selected
 * position.
 */
package com.draratra.addresspicker.adapter;

import android.content.Context;
import android.widget.TextView;

import com.draratra.addresspicker.R;
import com.draratra.addresspicker.xml.AddressXmlParseHandler;

public class CountyAdapter extends ListViewBaseAdapter<AddressXmlParseHandler.County> {

    /**
     * -1 matches no row position. The window sets this field to the clicked row, and resets it to
     * -1 whenever a new province or city is chosen.
     */
    private int selectPosition = -1;

    /**
     * @param context
     * @param itemLayout 每条数据item的布局
     */
    public CountyAdapter(Context context, int itemLayout) {
        super(context, itemLayout);
    }

    @Override
    protected void bindData(int position, int[] childViewIds, AddressXmlParseHandler.County data, CommonViewHolder holder) {

        // childViewIds[0] is the first id passed to setChildViewIds, so that method must be called
        // with at least one id before rows are drawn.
        TextView tv_item_county = (TextView) holder.getViewById(childViewIds[0]);

        if (position == selectPosition){
            tv_item_county.setBackgroundResource(R.color.colorSelect1);
        }else {
            tv_item_county.setBackgroundResource(R.color.colorSelect1);
        }

        tv_item_county.setText(data.getName());
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
