/*
 * Wraps one list row, given or inflated from a layout, and offers subclasses a typed view lookup,
 * the row's context and its data index. RecyclerArrayAdapter calls setData on each bind, and the
 * default here does nothing.
 */
package com.ralsatia.preschoolrobtp2p.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Row of a RecyclerArrayAdapter: inflated from a layout, filled by setData(item). */
public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        // Inflates with the parent's layout params but with attachToRoot false, because
        // RecyclerView adds the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public void setData(M data) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) itemView.findViewById(id);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    protected int getDataPosition() {
        RecyclerView.Adapter adapter = getOwnerAdapter();
        if (adapter instanceof RecyclerArrayAdapter) {
            // Subtracts the header rows: with 2 headers, adapter position 5 is data item 3.
            return getAdapterPosition() - ((RecyclerArrayAdapter) adapter).getHeaderCount();
        }
        return getAdapterPosition();
    }

    private RecyclerView.Adapter getOwnerAdapter() {
        View parent = (View) itemView.getParent();
        return parent instanceof RecyclerView ? ((RecyclerView) parent).getAdapter() : null;
    }
}
