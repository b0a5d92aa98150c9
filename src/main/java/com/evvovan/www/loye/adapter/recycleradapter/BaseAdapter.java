/*
 * A RecyclerView adapter that works out rows of three kinds from its state. getItemCount and
 * getItemViewType decide whether the rows are a lone empty view, or the items followed by an
 * optional loading footer, and onCreateViewHolder builds the footer and empty rows itself. Item
 * rows come from the subclass through createItemHolder and bindItem. Binding the footer row
 * triggers the load-more listener. The subclass or caller appends the next page with
 * setLoadMoreData, or ends paging with removeFooterView. Every data change calls
 * notifyDataSetChanged.
 */
package com.evvovan.www.loye.adapter.recycleradapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnMultiItemClickListeners;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items with a load-more footer and an empty view. With
 * load-more on, the footer (set by {@link #setLoadingView(int)}) follows the items; when it comes
 * into view the {@link OnLoadMoreListener} is asked for the next page. {@link #removeFooterView()}
 * drops it after the last page. The empty view replaces the list while there are no items.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The footer and empty types are fixed ints, so a subclass's getViewType must never return
     * 100002 or 100003.
     */
    public static final int TYPE_FOOTER_VIEW = 100002;
    public static final int TYPE_EMPTY_VIEW = 100003;

    protected Context mContext;
    protected List<T> mDatas;
    private final boolean mOpenLoadMore;
    private View mLoadingView;
    private View mEmptyView;
    private boolean mShowFooter;

    protected OnItemClickListener<T> mItemClickListener;
    protected OnMultiItemClickListeners<T> mItemMultiClickListener;
    private OnLoadMoreListener mLoadMoreListener;

    public BaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        mContext = context;
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mOpenLoadMore = isOpenLoadMore;
    }

    /** The item's view type; types of items must differ from the footer and empty types. */
    protected abstract int getViewType(int position, T data);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER_VIEW) {
            return ViewHolder.create(wrap(mLoadingView));
        } else if (viewType == TYPE_EMPTY_VIEW) {
            return ViewHolder.create(wrap(mEmptyView));
        }
        return createItemHolder(parent, viewType);
    }

    /** The holder of an item row; CommonBaseAdapter and MultiBaseAdapter inflate their layouts. */
    protected RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException("no item layout");
    }

    /**
     * Both the footer and the empty view are single View instances that get reused. Each new
     * holder wraps them in a fresh full-width FrameLayout.
     */
    private View wrap(View view) {
        FrameLayout frame = new FrameLayout(mContext);
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Android lets a view have only one parent, so the view is detached from its earlier frame
        // before it is added to this one.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        frame.addView(view);
        return frame;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_FOOTER_VIEW) {
            // This runs every time the footer row is bound, and not just once per page. The
            // argument is always false here.
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(false);
            }
        } else if (type != TYPE_EMPTY_VIEW) {
            // Item rows come before the footer, so the adapter position is also the index into
            // mDatas. Holders made by createItemHolder must be this package's ViewHolder for the
            // cast to work.
            bindItem((ViewHolder) holder, mDatas.get(position), position, type);
        }
    }

    /** Binds an item row; CommonBaseAdapter and MultiBaseAdapter convert the item there. */
    protected void bindItem(ViewHolder holder, T data, int position, int viewType) {
    }

    @Override
    public int getItemCount() {
        // With no items and an empty view set, there is exactly one row. For example, 10 items
        // with the footer showing give 11 rows, and row 10 is the footer.
        if (mDatas.isEmpty() && mEmptyView != null) {
            return 1;
        }
        return mDatas.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (mDatas.isEmpty() && mEmptyView != null) {
            return TYPE_EMPTY_VIEW;
        }
        // The footer is always the row just past the last item.
        if (hasFooter() && position == mDatas.size()) {
            return TYPE_FOOTER_VIEW;
        }
        return getViewType(position, mDatas.get(position));
    }

    private boolean hasFooter() {
        // All four conditions must hold. Load-more must be enabled in the constructor, the footer
        // must not have been removed, a loading view must be set, and there must be at least one
        // item.
        return mOpenLoadMore && mShowFooter && mLoadingView != null && !mDatas.isEmpty();
    }

    public OnMultiItemClickListeners<T> getItemClickListener() {
        return mItemMultiClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    public void setOnMultiItemClickListener(OnMultiItemClickListeners<T> listener) {
        mItemMultiClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** Sets (or puts back) the loading footer. */
    public void setLoadingView(int layoutId) {
        // The footer is inflated with no parent and is only wrapped later, in onCreateViewHolder.
        // Calling this again after removeFooterView shows it once more.
        mLoadingView = Util.inflate(mContext, layoutId, null, false);
        mShowFooter = true;
        notifyDataSetChanged();
    }

    /** Drops the loading footer: there is nothing more to load. */
    public void removeFooterView() {
        mShowFooter = false;
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setNewData(List<T> datas) {
        // The new items are copied before clear so that passing in getAllData's own list doesn't
        // empty itself before it is read back. Null leaves the list empty.
        List<T> items = datas == null ? null : new ArrayList<T>(datas);
        mDatas.clear();
        if (items != null) {
            mDatas.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setLoadMoreData(List<T> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void setDataToFirst(T data) {
        // A new first item shifts every later item's position by one.
        mDatas.add(0, data);
        notifyDataSetChanged();
    }

    public void clearAllData() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * This returns the live list, so changes made through it only show up after the adapter is
     * notified.
     */
    public List<T> getAllData() {
        return mDatas;
    }

    public void remove(int position) {
        // Removing a position outside the list throws from List.remove before the rows are
        // notified.
        mDatas.remove(position);
        notifyDataSetChanged();
    }
}
