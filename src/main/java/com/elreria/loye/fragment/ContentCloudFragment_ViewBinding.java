/*
 * Copies the fragment's recycler view and swipe-refresh layout out of the inflated view into its
 * fields, and nulls them again on unbind.
 */
package com.elreria.loye.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.elreria.loye.video.AutoSwipeRefreshLayout;

public class ContentCloudFragment_ViewBinding implements Unbinder {
  private ContentCloudFragment target;

  @UiThread
  public ContentCloudFragment_ViewBinding(ContentCloudFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.fragment_recycle_view, "field 'rl_recycler'", RecyclerView.class);
    target.srl_renovate = Utils.findRequiredViewAsType(source, R.id.home_SwipeRefresh, "field 'srl_renovate'", AutoSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentCloudFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;
    target.srl_renovate = null;
  }
}
