/*
 * Fills ZhuangjiFragment's list, hint text and refresh layout fields from a layout, with no click
 * routing. Each lookup throws if its id is missing or the view is of another class. unbind clears
 * all three fields and may run only once.
 */
package com.elreria.loye.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import android.support.v7.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import android.widget.TextView;

/**
 * ButterKnife binding for ZhuangjiFragment. It looks up its views.
 */
public class ZhuangjiFragment_ViewBinding implements Unbinder {
  private ZhuangjiFragment target;

  @UiThread
  public ZhuangjiFragment_ViewBinding(final ZhuangjiFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mHintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'mHintTv'", TextView.class);
    // The refresh layout is bound last, but the order does not matter, since no lookup depends on
    // another.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuangjiFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding its views after unbinding.
    target.mRecyclerView = null;
    target.mHintTv = null;
    target.mRefreshLayout = null;
  }
}
