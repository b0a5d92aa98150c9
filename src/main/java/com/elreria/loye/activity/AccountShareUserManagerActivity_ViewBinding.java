/*
 * Fills the activity's tv_tips field from its layout and clears it again on unbind. One binding
 * object serves one bind and unbind cycle.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import android.widget.TextView;

/**
 * ButterKnife binding for AccountShareUserManagerActivity. It looks up its views.
 */
public class AccountShareUserManagerActivity_ViewBinding implements Unbinder {
  private AccountShareUserManagerActivity target;

  @UiThread
  public AccountShareUserManagerActivity_ViewBinding(AccountShareUserManagerActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountShareUserManagerActivity_ViewBinding(final AccountShareUserManagerActivity target, View source) {
    this.target = target;

    // Throws if no tv_tips view exists or if it is not a TextView.
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountShareUserManagerActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tips = null;
  }
}
