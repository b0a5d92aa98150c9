/*
 * Holds the items a FlowLayout shows and builds a fresh view for each one: getView creates it with
 * onCreateView and fills it with onBindView. setNewData replaces the items and then runs the
 * observer given to attach, so the layout can rebuild itself.
 */
package com.elreria.loye.adapter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a FlowLayout: one view each, made by onCreateView and filled by onBindView.
 */
public abstract class FlowAdapter<T> {
    private final List<T> data = new ArrayList<>();
    /**
     * Only one observer is kept; a later attach replaces the earlier one, and before any attach,
     * data changes notify no one.
     */
    private Runnable observer;

    protected abstract View onCreateView();

    protected abstract void onBindView(View view, T item, boolean isChecked);

    /** Called when the user checks more items than allowed. */
    protected void isMaxChecked(int limitedMaxNum) {
    }

    public void setNewData(List<T> items) {
        data.clear();
        // A null list just leaves the data empty.
        if (items != null) {
            data.addAll(items);
        }
        if (observer != null) {
            observer.run();
        }
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public View getView(int position) {
        View view = onCreateView();
        // Always binds as unchecked, and views are never reused.
        onBindView(view, data.get(position), false);
        return view;
    }

    /** The layout showing the items; told when the data changes. */
    public void attach(Runnable observer) {
        this.observer = observer;
    }
}
