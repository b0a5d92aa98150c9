/*
 * Base for list adapters that keep their rows in tList and leave the row layout and the filling of
 * each row to subclasses. getView inflates a row only when the ListView offers none to reuse, and
 * it keeps a ViewHolder.BaseViewHolder in the row's tag. It calls onItemInflate for every row
 * shown. Every change to the list or to selected calls notifyDataSetChanged so the ListView
 * redraws.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** ListView adapter over tList: rows from initLayout(), filled by onItemInflate; "selected" names the chosen item. */
public abstract class BaseListViewAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> tList = new ArrayList<>();
    protected String selected;

    public BaseListViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int initLayout();

    public abstract void onItemInflate(int position, T item, ViewHolder.BaseViewHolder holder, View parent);

    public void setList(List<T> list) {
        // Keeps the caller's list itself, not a copy, so later addList or removeItem calls change
        // that list too; null becomes an empty list.
        tList = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        if (list != null) tList.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return tList;
    }

    public void setSelected(String selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        tList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tList.size();
    }

    @Override
    public T getItem(int position) {
        return tList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when an item is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder.BaseViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(initLayout(), parent, false);
            holder = new ViewHolder.BaseViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder.BaseViewHolder) convertView.getTag();
        }
        onItemInflate(position, getItem(position), holder, parent);
        return convertView;
    }
}
