/*
 * Connects MineOrderCommentActivity to its layout. The constructor looks up the refresh layout and
 * the list by id and stores them in the activity's fields. It also routes clicks on the title-bar
 * comment view to onClick through a debouncing listener. unbind clears those fields and the
 * listener, and it may run only once.
 */
package com.evvovan.www.loye.code.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class MineOrderCommentActivity_ViewBinding implements Unbinder {
    private MineOrderCommentActivity target;

    private View titleBarView;

    @UiThread
    public MineOrderCommentActivity_ViewBinding(MineOrderCommentActivity target) {
        // Uses the window's decor view as the source, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineOrderCommentActivity_ViewBinding(MineOrderCommentActivity target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mine_order_comment_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_order_comment_recyclerView, "field 'mRecyclerView'", RecyclerView.class);

        // Kept in a field so unbind can detach its click listener.
        titleBarView = Utils.findRequiredView(source, R.id.title_bar_comment, "method 'onClick'");
        titleBarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineOrderCommentActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;

        titleBarView.setOnClickListener(null);
        titleBarView = null;
    }
}
