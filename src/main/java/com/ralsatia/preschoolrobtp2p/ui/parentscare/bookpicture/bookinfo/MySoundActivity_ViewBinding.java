/*
 * Fills MySoundActivity's three ButterKnife-annotated view fields by looking up their ids in a
 * root view, and clears them again on unbind. ButterKnife.bind(this) in onCreate goes through the
 * single-argument constructor, whose root is the window's decor view.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.pub_customview.ImmersionTopView;

public class MySoundActivity_ViewBinding implements Unbinder {
  private MySoundActivity target;

  @UiThread
  public MySoundActivity_ViewBinding(MySoundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySoundActivity_ViewBinding(MySoundActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails at bind time and never leaves a null field.
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", ImmersionTopView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycleView'", RecyclerView.class);
    target.mDefaultView = Utils.findRequiredViewAsType(source, R.id.default_empty_view, "field 'mDefaultView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySoundActivity target = this.target;
    // Unbinding twice throws; the target reference is dropped first so that a repeated call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.mRecycleView = null;
    target.mDefaultView = null;
  }
}
