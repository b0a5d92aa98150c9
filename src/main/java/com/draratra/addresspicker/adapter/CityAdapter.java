/*
 * Binds each city entry to the one TextView of a list row, setting the city name and a background
 * colour. The colour is colorSelect1 when the row position equals the stored selected position,
 * and colorSelect2 otherwise.
 */
package com.draratra.addresspicker.adapter;

import android.content.Context;
import android.widget.TextView;

import com.draratra.addresspicker.R;
import com.draratra.addresspicker.xml.AddressXmlParseHandler;

public class CityAdapter extends ListViewBaseAdapter<AddressXmlParseHandler.City> {

    /**
     * -1 matches no row position, so no row counts as selected until the window records a click.
     * The window also resets it to -1 whenever a new province is picked.
     */
    private int selectPosition = -1;

    /**
     * @param context
     * @param itemLayout 每条数据item的布局
     */
    public CityAdapter(Context context, int itemLayout) {
        super(context, itemLayout);
    }

    @Override
    protected void bindData(int position, int[] childViewIds, AddressXmlParseHandler.City data, CommonViewHolder holder) {

        TextView tv_item_city = (TextView) holder.getViewById(childViewIds[0]);

        if (position == selectPosition){
            tv_item_city.setBackgroundResource(R.color.colorSelect1);
        }else {
            tv_item_city.setBackgroundResource(R.color.colorSelect2);
        }

        tv_item_city.setText(data.getName());
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
