/*
 * Binds AdvertiseListActivity's refresh layout and recycler view fields by resource id and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view,
 * and the two-argument one searches the given view.
 */
package com.evvovan.www.loye.code.notice.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class AdvertiseListActivity_ViewBinding implements Unbinder {
  private AdvertiseListActivity target;

  @UiThread
  public AdvertiseListActivity_ViewBinding(AdvertiseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertiseListActivity_ViewBinding(AdvertiseListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.advertise_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.advertise_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertiseListActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
