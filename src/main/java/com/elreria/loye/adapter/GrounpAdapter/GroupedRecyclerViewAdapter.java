/*
 * Flattens a list of groups into RecyclerView rows, each group giving an optional header row, its
 * child rows and an optional footer row, in that order. Every position is turned back into a group
 * and an offset within it by walking the groups from the start, so each lookup costs time in
 * proportion to the number of groups. The row type chosen from that offset picks both the layout
 * to inflate and the bind method that is called.
 */
package com.elreria.loye.adapter.GrounpAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A list of groups, each an optional header, its children and an optional footer, laid out one
 * after another. Subclasses give the counts, the layouts and the binding of each row.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Type codes returned by getItemViewType and passed back to onCreateViewHolder; the get*Layout
     * methods receive them as their argument.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_CHILD = 3;

    protected final Context mContext;

    public GroupedRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /** Rows of one group: header, children, footer. */
    private int groupSize(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    /** {group, index within the group} of an adapter position. */
    private int[] locate(int position) {
        for (int g = 0; g < getGroupCount(); g++) {
            int size = groupSize(g);
            if (position < size) {
                return new int[]{g, position};
            }
            position -= size;
        }
        // Reached when the position is at or beyond getItemCount.
        throw new IndexOutOfBoundsException("no row at " + position);
    }

    @Override
    public int getItemCount() {
        int n = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            n += groupSize(g);
        }
        return n;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        if (hasHeader(at[0]) && at[1] == 0) {
            return TYPE_HEADER;
        }
        // The footer is the group's last row: with a header, one child and a footer, offset 2 of
        // size 3 is the footer.
        if (hasFooter(at[0]) && at[1] == groupSize(at[0]) - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int[] at = locate(position);
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, at[0]);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, at[0]);
        } else {
            // Children are numbered from 0, so a header row is taken off the offset: offset 1 in a
            // group with a header is child 0.
            onBindChildViewHolder(holder, at[0], at[1] - (hasHeader(at[0]) ? 1 : 0));
        }
    }

    /** Position of the group's first row. */
    private int groupStart(int group) {
        int p = 0;
        for (int g = 0; g < group; g++) {
            p += groupSize(g);
        }
        return p;
    }

    /** The group's children have just been added. */
    public void insertChildren(int group) {
        // The children start after every earlier group's rows and after this group's own header.
        int start = groupStart(group) + (hasHeader(group) ? 1 : 0);
        notifyItemRangeInserted(start, getChildrenCount(group));
    }

    /** The group's children are about to show as removed (they already count 0). */
    public void removeChildren(int group) {
        // Refreshes the whole list rather than a range, so the group argument is not needed.
        notifyDataSetChanged();
    }

    public void changeDataSet() {
        notifyDataSetChanged();
    }
}
