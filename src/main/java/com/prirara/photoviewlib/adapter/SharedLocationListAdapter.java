/*
 * Flattens an optional address and a list of nearby places into one list of text rows, shown by a
 * ListView-style adapter.
 */
package com.prirara.photoviewlib.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Places to attach to a shared post: row 0 is "no place", then the current address, then the nearby places. */
public class SharedLocationListAdapter extends BaseAdapter {
    private final List<String> rows = new ArrayList<>();

    /**
     * Rebuilds the rows from scratch. With address "A" and places [P, Q] the rows are -, A, P, Q.
     * An empty address gives -, P, Q, so position 1 is not always the address.
     */
    public void setList(List<String> places, String address) {
        rows.clear();
        rows.add("-");
        if (address != null && !address.isEmpty()) rows.add(address);
        if (places != null) rows.addAll(places);
        notifyDataSetChanged();
    }

    public String getItemByPosition(int position) {
        return rows.get(position);
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when it is already a TextView, and otherwise creates a new one. The
        // padding is in raw pixels.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        tv.setPadding(24, 24, 24, 24);
        tv.setText(rows.get(position));
        return tv;
    }
}
