/*
 * Connects HomeFragment to its inflated view: the search bar container, the list and the refresh
 * layout become fields, and clicks on home_seach_news, home_seach and home_seach_scan all go to
 * onClick(View), which gets the clicked view to tell them apart. Fragments use only the
 * two-argument constructor, with source as the root to search. unbind() clears fields and
 * listeners together and throws if run twice.
 */
package com.evvovan.www.loye.code.home.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

/**
 * Butter Knife binding of HomeFragment, written by hand in the form of the generated ones: it
 * looks up the annotated views and routes their clicks.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;
  /**
   * The fragment holds no field for the three click views, so they are kept here for unbind() to
   * remove the listeners.
   */
  private View viewHomeSeachNews;
  private View viewHomeSeach;
  private View viewHomeSeachScan;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Bound as a field only; unlike the three views below, it gets no listener here.
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.home_seach_linear, "field 'mLlSearch'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.home_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.home_seach_news, "method 'onClick'");
    viewHomeSeachNews = view;
    // The debouncing works across debounced views, so a tap on news and one on scan at the same
    // instant produce a single onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_seach, "method 'onClick'");
    viewHomeSeach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_seach_scan, "method 'onClick'");
    viewHomeSeachScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails the check instead of raising a
    // NullPointerException on the listener fields.
    this.target = null;

    target.mLlSearch = null;
    target.mRecyclerView = null;
    target.mRefresh = null;

    viewHomeSeachNews.setOnClickListener(null);
    viewHomeSeachNews = null;
    viewHomeSeach.setOnClickListener(null);
    viewHomeSeach = null;
    viewHomeSeachScan.setOnClickListener(null);
    viewHomeSeachScan = null;
  }
}
