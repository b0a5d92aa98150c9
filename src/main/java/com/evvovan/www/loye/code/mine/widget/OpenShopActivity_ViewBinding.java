/*
 * Connects OpenShopActivity's invite_friend and become_trader views to the activity's
 * onClick(View), which has to tell them apart by the view passed in. No fields are set on the
 * activity. The binding keeps both views itself so unbind can later remove their listeners, and a
 * second unbind throws.
 */
package com.evvovan.www.loye.code.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

/**
 * Binds the views and clicks of OpenShopActivity. unbind clears them again.
 */
public class OpenShopActivity_ViewBinding implements Unbinder {
  private OpenShopActivity target;

  private View view_invite_friend;
  private View view_become_trader;

  @UiThread
  public OpenShopActivity_ViewBinding(OpenShopActivity target) {
    // Uses the window's decor view as the search root, so the two ids can be anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenShopActivity_ViewBinding(final OpenShopActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.invite_friend, "method 'onClick'");
    view_invite_friend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.become_trader, "method 'onClick'");
    view_become_trader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // There is nothing on the activity to null, so unbind goes straight to detaching the
    // listeners.
    this.target = null;


    view_invite_friend.setOnClickListener(null);
    view_invite_friend = null;
    view_become_trader.setOnClickListener(null);
    view_become_trader = null;
  }
}
