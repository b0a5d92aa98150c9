/*
 * Finds the refresh layout and the list view under a source view and assigns them to the
 * activity's fields. The one-argument constructor uses the window's decor view as the source.
 * unbind clears both fields and may run only once.
 */
package com.evvovan.www.loye.code.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.comment_list_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_list_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    // A second unbind call throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
