/*
 * Looks up the list fragment's refresh layout and RecyclerView in the inflated view by id and
 * writes them into its fields; unbind nulls both fields, and a second unbind throws.
 */
package com.evvovan.www.loye.code.education.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class EducationListFragment_ViewBinding implements Unbinder {
  private EducationListFragment target;

  @UiThread
  public EducationListFragment_ViewBinding(EducationListFragment target, View source) {
    this.target = target;

    // Fails if the id is missing from the layout or the view there has another type, so the layout
    // must define both views.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.education_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.education_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields are nulled is what makes a repeated unbind hit the
    // check above.
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
