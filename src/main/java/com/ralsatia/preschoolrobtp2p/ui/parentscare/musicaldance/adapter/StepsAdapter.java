/*
 * Adapter for dance steps. Each row shows the DanceBean's step name with its checkbox hidden, and
 * at most one row is marked as selected. Selection is toggled from outside through setOnItemClick,
 * which then redraws the list.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.base.BaseListViewAdapter;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.base.ViewHolder;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.DanceBean;

/**
 * 舞步List Adapter
 *
 */
public class StepsAdapter extends BaseListViewAdapter<DanceBean> {

    /**
     * Maps position to selected and keeps at most one entry.
     */
    private SparseBooleanArray clickMap = new SparseBooleanArray();

    public StepsAdapter(Context context) {
        super(context);
    }

    @Override
    public int initLayout() {
        return R.layout.item_list_music;
    }

    @Override
    public void onItemInflate(final int position, final DanceBean item, ViewHolder.BaseViewHolder holder, View parent) {
        holder.setTextView(R.id.tvListMusicName, item.getStepName());
        ((CheckBox) holder.getView(R.id.cbListMusicStatue)).setVisibility(View.GONE);

        if (clickMap.get(position)) { // 选中的舞步
            holder.getImageView(R.id.ivListMusicSelect).setVisibility(View.VISIBLE);
        } else {
            holder.getImageView(R.id.ivListMusicSelect).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Tapping the selected row clears it, and tapping another row replaces it. With row 1
     * selected, tapping row 3 leaves {3: true}, and tapping row 3 again leaves nothing selected.
     */
    public void setOnItemClick(int position) {
        if (clickMap.get(position)) {
            clickMap.delete(position);
        } else {
            clickMap.clear();
            clickMap.put(position, true);
        }
        notifyDataSetChanged();
    }

}
