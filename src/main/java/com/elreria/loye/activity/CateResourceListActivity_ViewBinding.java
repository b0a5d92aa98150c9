/*
 * Assigns the activity's resources_recycler_view to its field, and clears it again on unbind.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class CateResourceListActivity_ViewBinding implements Unbinder {
  private CateResourceListActivity target;

  @UiThread
  public CateResourceListActivity_ViewBinding(CateResourceListActivity target) {
    // Uses the window decor view as the lookup root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CateResourceListActivity_ViewBinding(CateResourceListActivity target, View source) {
    this.target = target;

    target.resourcesRecyclerView = Utils.findRequiredViewAsType(source, R.id.resources_recycler_view, "field 'resourcesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateResourceListActivity target = this.target;
    // The target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resourcesRecyclerView = null;
  }
}
