/*
 * List adapter for music rows. Each row shows the music name, a marker when the name equals the
 * inherited selected value, and a checkbox, with at most one row checked at a time. The check
 * state is kept per position in checkMap, and every change is reported through
 * OnItemCheckedChangeListener.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.base.BaseListViewAdapter;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.base.ViewHolder;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.MusicBean;

/**
 * 已加入的音乐List Adapter
 *
 */
public class MusicAdapter extends BaseListViewAdapter<MusicBean> {

    /** 勾选框操作监听 */
    private OnItemCheckedChangeListener onItemCheckChangeListener;
    /**
     * Maps row position to checked. It holds at most one true entry, because checking a row clears
     * the map first.
     */
    private SparseBooleanArray checkMap = new SparseBooleanArray();
    /**
     * True only while a recycled checkbox is being restored in onItemInflate.
     */
    private boolean onBind;

    public MusicAdapter(Context context) {
        super(context);
    }

    @Override
    public int initLayout() {
        return R.layout.item_list_music;
    }

    @Override
    public void onItemInflate(final int position, final MusicBean item, ViewHolder.BaseViewHolder holder, View parent) {
        holder.setTextView(R.id.tvListMusicName, item.getMusicName());
        if (item.getMusicName().equals(selected)) { // 选中的音乐
            holder.getImageView(R.id.ivListMusicSelect).setVisibility(View.VISIBLE);
        } else {
            holder.getImageView(R.id.ivListMusicSelect).setVisibility(View.INVISIBLE);
        }

        CheckBox cb = ((CheckBox) holder.getView(R.id.cbListMusicStatue));
        // Clearing the old listener first stops setChecked below from firing a listener bound to
        // the row this view showed before, which would rewrite checkMap.
        cb.setOnCheckedChangeListener(null);

        onBind = true;
        if (checkMap != null && checkMap.get(position)) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
        onBind = false;

        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checking row 5 while row 2 is checked leaves only {5: true}; the redraw that
                    // follows then unchecks row 2 on screen.
                    checkMap.clear();
                    checkMap.put(position, true);
                } else {
                    checkMap.delete(position);
                }
                if (!onBind)
                    notifyDataSetChanged();

                // Called for both checking and unchecking, after checkMap has been updated.
                if (onItemCheckChangeListener != null) {
                    onItemCheckChangeListener.onItemCheckedChange(isChecked, item, position);
                }
            }
        });

    }

    public void setOnItemCheckChangeListener(OnItemCheckedChangeListener onItemCheckChangeListener) {
        this.onItemCheckChangeListener = onItemCheckChangeListener;
    }

    public interface OnItemCheckedChangeListener {
        void onItemCheckedChange(boolean isChecked, MusicBean item, int position);
    }
}
