/*
 * Binds HealthySearchActivity's annotated view fields to views in its layout and routes clicks on
 * the search button to its onClick. The one-argument constructor searches the activity's decor
 * view. unbind clears the fields and detaches the listener, and it may run only once.
 */
package com.evvovan.www.loye.code.healthy.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.ClearableEditText;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class HealthySearchActivity_ViewBinding implements Unbinder {
  private HealthySearchActivity target;

  /**
   * Holds the search button so that unbind can detach its listener.
   */
  private View view2131821845;

  @UiThread
  public HealthySearchActivity_ViewBinding(HealthySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthySearchActivity_ViewBinding(final HealthySearchActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or its view has a different type.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.healthy_search_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.healthy_search_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEdtKeyword = Utils.findRequiredViewAsType(source, R.id.search_bar_editText, "field 'mEdtKeyword'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.search_bar_search, "method 'onClick'");
    view2131821845 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthySearchActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
    target.mEdtKeyword = null;

    view2131821845.setOnClickListener(null);
    view2131821845 = null;
  }
}
