/*
 * Attaches NannyServiceFragment's lv_nanny_content field to the RecyclerView in the given view and
 * clears it in unbind.
 */
package com.evvovan.www.loye.code.nanny.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class NannyServiceFragment_ViewBinding implements Unbinder {
  private NannyServiceFragment target;

  @UiThread
  public NannyServiceFragment_ViewBinding(NannyServiceFragment target, View source) {
    this.target = target;

    // Throws if the view lacks lv_nanny_content or that view is not a RecyclerView.
    target.lv_nanny_content = Utils.findRequiredViewAsType(source, R.id.lv_nanny_content, "field 'lv_nanny_content'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyServiceFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_nanny_content = null;
  }
}
