/*
 * Binds ResourcesActivity's RecyclerView: it looks up resources_recycler_view in the decor view or
 * in a given root and stores it in the activity's field. unbind nulls the field once and throws
 * IllegalStateException on a second call.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class ResourcesActivity_ViewBinding implements Unbinder {
  private ResourcesActivity target;

  @UiThread
  public ResourcesActivity_ViewBinding(ResourcesActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourcesActivity_ViewBinding(ResourcesActivity target, View source) {
    this.target = target;

    target.resourcesRecyclerView = Utils.findRequiredViewAsType(source, R.id.resources_recycler_view, "field 'resourcesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourcesActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resourcesRecyclerView = null;
  }
}
