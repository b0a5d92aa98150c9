/*
 * Binds the RecyclerView with id dialog_recyclerView from a source view into the mRecyclerView
 * field of a RecyclerViewDialog, and clears that field again on unbind. findRequiredViewAsType
 * fails when the view is missing or of another type. unbind throws on a second call because the
 * first call sets target to null.
 */
package com.evvovan.www.loye.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class RecyclerViewDialog_ViewBinding implements Unbinder {
  private RecyclerViewDialog target;

  @UiThread
  public RecyclerViewDialog_ViewBinding(RecyclerViewDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
