/*
 * Connects DiscoveryArticleListFragment to its inflated view: the constructor puts the list and
 * the custom refresh layout into the fragment's fields, and unbind() sets them back to null once,
 * throwing on a repeat call.
 */
package com.evvovan.www.loye.code.discovery.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

/**
 * Butter Knife binding of DiscoveryArticleListFragment, written by hand in the form of the generated ones: it
 * looks up the annotated views.
 */
public class DiscoveryArticleListFragment_ViewBinding implements Unbinder {
  private DiscoveryArticleListFragment target;

  /**
   * Fragments have no window to search, so only this form exists. source is the root whose subtree
   * is searched; both ids are generic, so the lookup takes the first match under it.
   */
  @UiThread
  public DiscoveryArticleListFragment_ViewBinding(final DiscoveryArticleListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryArticleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
