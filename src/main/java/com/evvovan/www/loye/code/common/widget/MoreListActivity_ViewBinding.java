/*
 * Connects MoreListActivity to its layout: it finds the list and its swipe refresh layout, and
 * sends clicks on more_list_btn_back and more_list_btn_seach to the same onClick(View), which must
 * tell them apart by the view passed in. The activity's fields are usable only between this
 * constructor and unbind(), which clears them and the listeners and may be called just once.
 */
package com.evvovan.www.loye.code.common.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evvovan.www.loye.R;

/**
 * Butter Knife binding of MoreListActivity, written by hand in the form of the generated ones: it
 * looks up the annotated views and routes their clicks.
 */
public class MoreListActivity_ViewBinding implements Unbinder {
  private MoreListActivity target;
  /**
   * Both button views are held only so unbind() can remove their listeners.
   */
  private View viewMoreListBtnBack;
  private View viewMoreListBtnSeach;

  @UiThread
  public MoreListActivity_ViewBinding(MoreListActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreListActivity_ViewBinding(final MoreListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.more_list_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.more_list_swipeRefreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // The local view variable is reused for each button, so each button must be saved in its own
    // field before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.more_list_btn_back, "method 'onClick'");
    viewMoreListBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked button itself, so the activity sees which of the two fired.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_list_btn_seach, "method 'onClick'");
    viewMoreListBtnSeach = view;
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
    MoreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops their references to the activity, so the views no longer reach
    // it through them.
    viewMoreListBtnBack.setOnClickListener(null);
    viewMoreListBtnBack = null;
    viewMoreListBtnSeach.setOnClickListener(null);
    viewMoreListBtnSeach = null;
  }
}
