/*
 * Connects BusinessListFragment to its layout. The constructor looks up the refresh layout, the
 * list and the search box by id and stores them in the fragment's fields, and sends taps on the
 * search button to the fragment's onClick. unbind undoes this and may run only once per binding.
 */
package com.evvovan.www.loye.code.market.widget;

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

public class BusinessListFragment_ViewBinding implements Unbinder {
  private BusinessListFragment target;

  /**
   * The search button is kept so that unbind can detach its click listener.
   */
  private View view2131821845;

  @UiThread
  public BusinessListFragment_ViewBinding(final BusinessListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or has another type; the quoted text
    // names the target field in that error.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.business_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.business_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEdtKeyword = Utils.findRequiredViewAsType(source, R.id.search_bar_editText, "field 'mEdtKeyword'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.search_bar_search, "method 'onClick'");
    view2131821845 = view;
    // The debouncing listener filters out rapid repeat taps before calling the fragment.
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
    BusinessListFragment target = this.target;
    // Clearing target first makes a second unbind throw; the fields are then nulled so the
    // fragment no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
    target.mEdtKeyword = null;

    view2131821845.setOnClickListener(null);
    view2131821845 = null;
  }
}
