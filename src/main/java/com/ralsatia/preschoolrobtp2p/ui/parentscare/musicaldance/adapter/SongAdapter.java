/*
 * Adapter for song rows, built like the music list but keyed by song id. Each row shows the song
 * name, is marked when the name equals the inherited selected value, and has a checkbox, with at
 * most one song checked at a time. Checks are stored in the public map by SongBean id and passed
 * to OnItemCheckChangeListener together with the item taken from tList.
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
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.SongBean;

/**
 * 已加入的音乐List Adapter
 *
 */
public class SongAdapter extends BaseListViewAdapter<SongBean> {

    /**
     * Maps song id to checked and is public, so other code can read or reset the choice. Because
     * it is keyed by id, a checked song stays checked if it moves to another position.
     */
    public SparseBooleanArray map = new SparseBooleanArray();

    /** 勾选框操作监听 */
    private OnItemCheckChangeListener onItemCheckChangeListener;

    private boolean onBind;

    public SongAdapter(Context context) {
        super(context);
    }

    @Override
    public int initLayout() {
        return R.layout.item_list_music;
    }

    @Override
    public void onItemInflate(final int position, final SongBean item, ViewHolder.BaseViewHolder holder, View parent) {
        holder.setTextView(R.id.tvListMusicName, item.getMusicName());
        if (item.getMusicName().equals(selected)) { // 选中的音乐
            holder.getImageView(R.id.ivListMusicSelect).setVisibility(View.VISIBLE);
        } else {
            holder.getImageView(R.id.ivListMusicSelect).setVisibility(View.INVISIBLE);
        }

        CheckBox cb = ((CheckBox) holder.getView(R.id.cbListMusicStatue));
        // Detached before the state is restored, so that the recycled view's previous listener
        // cannot change map.
        cb.setOnCheckedChangeListener(null);

        onBind = true;
        if (map != null && map.get(item.getId())) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
        onBind = false;

        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Clearing first keeps one song checked: checking id 7 while id 3 is checked
                    // leaves only {7: true}.
                    map.clear();
                    map.put(item.getId(), true);
                } else {
                    map.delete(item.getId());
                }
                // Redrawing unchecks the previously checked row on screen.
                if (!onBind)
                    notifyDataSetChanged();

                if (onItemCheckChangeListener != null) {
                    // Passes tList.get(position), using the position captured when the row was
                    // bound, rather than the item variable.
                    onItemCheckChangeListener.onItemChecked(isChecked, tList.get(position));
                }
            }
        });
    }

    public void setOnItemCheckChangeListener(OnItemCheckChangeListener onItemCheckChangeListener) {
        this.onItemCheckChangeListener = onItemCheckChangeListener;
    }

    public interface OnItemCheckChangeListener {
        void onItemChecked(boolean isChecked, SongBean item);
    }
}
