/*
 * ButterKnife view binding for MainVideoLocalVediodPicFragment. The constructor looks up the
 * RecyclerView, SwipeRefreshLayout and TextView by id in the inflated view and stores them in the
 * fragment's fields. unbind sets those fields back to null.
 */
package com.elreria.loye.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class MainVideoLocalVediodPicFragment_ViewBinding implements Unbinder {
  private MainVideoLocalVediodPicFragment target;

  @UiThread
  public MainVideoLocalVediodPicFragment_ViewBinding(MainVideoLocalVediodPicFragment target,
      View source) {
    this.target = target;

    target.rlv_local_videopic = Utils.findRequiredViewAsType(source, R.id.rlv_local_videopic, "field 'rlv_local_videopic'", RecyclerView.class);
    target.sprefreshlocalfile = Utils.findRequiredViewAsType(source, R.id.sprefreshlocalfile, "field 'sprefreshlocalfile'", SwipeRefreshLayout.class);
    target.tv_data_no = Utils.findRequiredViewAsType(source, R.id.tv_data_no, "field 'tv_data_no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainVideoLocalVediodPicFragment target = this.target;
    // Clearing target means a second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_local_videopic = null;
    target.sprefreshlocalfile = null;
    target.tv_data_no = null;
  }
}
