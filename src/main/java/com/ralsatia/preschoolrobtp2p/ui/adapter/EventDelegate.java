/*
 * Declares what an adapter hands to a delegate for its footer loading: reporting added or cleared
 * data, stopping, pausing or resuming loading, and installing the more, no-more and error footers
 * from a view or a layout resource.
 */
package com.ralsatia.preschoolrobtp2p.ui.adapter;

import android.view.View;

public interface EventDelegate {

    void addData(int length);

    void clear();

    void stopLoadMore();

    void pauseLoadMore();

    void resumeLoadMore();

    void setMore(View view, RecyclerArrayAdapter.OnMoreListener listener);

    void setMore(int res, RecyclerArrayAdapter.OnMoreListener listener);

    void setNoMore(View view, RecyclerArrayAdapter.OnNoMoreListener listener);

    void setNoMore(int res, RecyclerArrayAdapter.OnNoMoreListener listener);

    void setErrorMore(View view, RecyclerArrayAdapter.OnErrorListener listener);

    void setErrorMore(int res, RecyclerArrayAdapter.OnErrorListener listener);
}
