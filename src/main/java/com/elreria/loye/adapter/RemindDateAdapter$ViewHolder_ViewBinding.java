/*
 * Attaches a day row's holder to its label TextView date_name and its check ImageView date_sel
 * through id lookups in the constructor. unbind clears both fields and the held target, and it
 * throws IllegalStateException if called again after that.
 */
package com.elreria.loye.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class RemindDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RemindDateAdapter.ViewHolder target;

  @UiThread
  public RemindDateAdapter$ViewHolder_ViewBinding(RemindDateAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class.
    target.dateName = Utils.findRequiredViewAsType(source, R.id.date_name, "field 'dateName'", TextView.class);
    target.dateSel = Utils.findRequiredViewAsType(source, R.id.date_sel, "field 'dateSel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindDateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateName = null;
    target.dateSel = null;
  }
}
