/*
 * Binds the add-button row's holder: the constructor finds the ImageView with id btn_add in the
 * row and stores it in btnAdd, and unbind sets btnAdd back to null; a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.elreria.loye.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class MemberAdapterNew$ViewHolder_ViewBinding implements Unbinder {
  private MemberAdapterNew.ViewHolder target;

  @UiThread
  public MemberAdapterNew$ViewHolder_ViewBinding(MemberAdapterNew.ViewHolder target, View source) {
    this.target = target;

    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAdapterNew.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAdd = null;
  }
}
