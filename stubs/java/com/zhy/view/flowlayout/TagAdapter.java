// Stand-in for the zhy flowlayout library (TagAdapter): supplies the tag views of a TagFlowLayout
// and the tags to show selected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> data;
    private final Set<Integer> preselected = new HashSet<>();
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    public void setSelectedList(int... positions) {
        Set<Integer> set = new HashSet<>();
        for (int position : positions) {
            set.add(position);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> positions) {
        preselected.clear();
        if (positions != null) {
            preselected.addAll(positions);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreselected() {
        return preselected;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
