/*
 * Binds the fragment's refresh layout and recycler view from the inflated root view. unbind clears
 * them again, so the fragment stops holding those views.
 */
package com.evvovan.www.loye.code.redpacket.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

/**
 * Butter Knife binding of RedPacketListFragment, written by hand in the form of the generated ones: it
 * looks up the annotated views.
 */
public class RedPacketListFragment_ViewBinding implements Unbinder {
  private RedPacketListFragment target;

  @UiThread
  public RedPacketListFragment_ViewBinding(final RedPacketListFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, so a layout mismatch fails here at bind time rather than later as a null.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketListFragment target = this.target;
    // A second unbind fails loudly. The binding drops its target first, so it keeps no reference
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
