/*
 * Lays rows out as headers, then data items, then footers, and encodes that split in the view
 * type: header i gets -1-i, footer j gets -1000-j, and data rows get the subclass's getViewType,
 * which must be zero or more. onCreateViewHolder and onBindViewHolder decode the type to pick
 * either the header or footer ItemView or a subclass holder, so header and footer rows never
 * receive setData or clicks. Every edit to the item list holds mLock, then calls
 * notifyDataSetChanged outside it.
 */
package com.ralsatia.preschoolrobtp2p.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Adapter over a list of items with optional header and footer views: subclasses make the rows in
 * OnCreateViewHolder (by getViewType); a tap on a row reaches OnItemClickListener with its data position.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The list passed to the constructor is used directly, so outside changes to that list show
     * here after a notify.
     */
    protected List<T> mObjects;
    protected Context mContext;
    private final List<ItemView> headers = new ArrayList<>();
    private final List<ItemView> footers = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private final Object mLock = new Object();

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    public interface OnNoMoreListener {
        void onNoMoreShow();

        void onNoMoreClick();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    public RecyclerArrayAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public RecyclerArrayAdapter(Context context, T[] objects) {
        // Copies the fixed-size Arrays.asList view into an ArrayList, because add, insert and
        // remove on that view would throw UnsupportedOperationException.
        this(context, new ArrayList<>(Arrays.asList(objects)));
    }

    public RecyclerArrayAdapter(Context context, List<T> objects) {
        mContext = context;
        mObjects = objects != null ? objects : new ArrayList<T>();
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * Must return 0 or more; negative values would be read as header or footer types.
     */
    public int getViewType(int position) {
        return 0;
    }

    /** Columns a data row takes in a grid (see obtainGridSpanSizeLookUp). */
    public int getItemSpanSize(int position) {
        return 1;
    }

    public Context getContext() {
        return mContext;
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public void add(T object) {
        synchronized (mLock) {
            mObjects.add(object);
        }
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            synchronized (mLock) {
                mObjects.addAll(collection);
            }
        }
        // Notifies even when the collection is null and nothing was added.
        notifyDataSetChanged();
    }

    @SafeVarargs
    public final void addAll(T... items) {
        addAll(Arrays.asList(items));
    }

    public void insert(T object, int index) {
        synchronized (mLock) {
            mObjects.add(index, object);
        }
        notifyDataSetChanged();
    }

    public void remove(T object) {
        synchronized (mLock) {
            mObjects.remove(object);
        }
        notifyDataSetChanged();
    }

    public void remove(int position) {
        synchronized (mLock) {
            // Removes by index; an index outside the list throws IndexOutOfBoundsException.
            mObjects.remove(position);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        synchronized (mLock) {
            mObjects.clear();
        }
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        synchronized (mLock) {
            // Copies first so that setData(getAllData()) still works: without the copy, clearing
            // mObjects would also empty the list that is about to be re-added.
            List<T> items = data == null ? new ArrayList<T>() : new ArrayList<>(data);
            mObjects.clear();
            mObjects.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** The adapter's own list: callers edit it in place and then notify. */
    public List<T> getAllData() {
        return mObjects;
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getPosition(T item) {
        return mObjects.indexOf(item);
    }

    public int getCount() {
        return mObjects.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /** Span lookup that gives header and footer rows the whole width of a grid of maxCount columns. */
    public GridLayoutManager.SpanSizeLookup obtainGridSpanSizeLookUp(final int maxCount) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = getItemViewType(position);
                // Negative types are headers and footers, and they span all maxCount columns. Data
                // rows ask getItemSpanSize with their data index; with 1 header, position 1 asks
                // for item 0.
                return type < 0 ? maxCount : getItemSpanSize(position - headers.size());
            }
        };
    }

    @Override
    public final int getItemCount() {
        return headers.size() + mObjects.size() + footers.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // With 2 headers and 3 items, positions 0 and 1 give -1 and -2, positions 2 to 4 ask
        // getViewType(0..2), and position 5 would be footer 0 with -1000.
        if (position < headers.size()) return -1 - position;
        int i = position - headers.size();
        if (i >= mObjects.size()) return -1000 - (i - mObjects.size());
        return getViewType(i);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < 0) {
            // Types above -1000 are headers, so at most 999 headers decode correctly.
            final ItemView item = viewType > -1000 ? headers.get(-1 - viewType) : footers.get(-1000 - viewType);
            return new BaseViewHolder<Object>(item.onCreateView(parent)) {
            };
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at click time, so rows moved since binding still report the right
            // item. The range check drops NO_POSITION (-1) and rows removed before the click.
            int pos = holder.getAdapterPosition() - headers.size();
            if (mItemClickListener != null && pos >= 0 && pos < mObjects.size()) mItemClickListener.onItemClick(pos);
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type < 0) {
            ItemView item = type > -1000 ? headers.get(-1 - type) : footers.get(-1000 - type);
            item.onBindView(holder.itemView);
            return;
        }
        // Data rows get the item at their data index, not at the raw adapter position.
        holder.setData(getItem(position - headers.size()));
    }
}
