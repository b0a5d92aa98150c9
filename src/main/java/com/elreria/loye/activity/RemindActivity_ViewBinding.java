/*
 * Finds the reminder list in RemindActivity's window and stores it in remindList; unbind clears it
 * and throws if it has already been cleared. There are no click bindings, so nothing else is kept.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import android.support.v7.widget.RecyclerView;

/**
 * ButterKnife binding for RemindActivity. It looks up its views.
 */
public class RemindActivity_ViewBinding implements Unbinder {
  private RemindActivity target;

  @UiThread
  public RemindActivity_ViewBinding(RemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws when remind_list is missing or is not a RecyclerView, so the layout has to hold one.
   */
  @UiThread
  public RemindActivity_ViewBinding(final RemindActivity target, View source) {
    this.target = target;

    target.remindList = Utils.findRequiredViewAsType(source, R.id.remind_list, "field 'remindList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remindList = null;
  }
}
