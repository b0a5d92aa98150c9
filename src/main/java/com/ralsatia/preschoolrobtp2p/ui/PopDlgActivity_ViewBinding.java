/*
 * Binds the dialog activity's title and content text views and its cancel and confirm buttons by
 * looking them up under a source view. The constructor does every lookup and keeps both button
 * views. Both buttons are wired to the activity's single onClick through debouncing listeners.
 * unbind then detaches those listeners and nulls every bound field, and it may run only once per
 * binding.
 */
package com.ralsatia.preschoolrobtp2p.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;

public class PopDlgActivity_ViewBinding implements Unbinder {
  private PopDlgActivity target;

  private View mCancelView;

  private View mBtnConfirmView;

  @UiThread
  public PopDlgActivity_ViewBinding(PopDlgActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopDlgActivity_ViewBinding(final PopDlgActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.dialog_content_tv, "field 'mContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.btn_cancle, "field 'mCancel'", TextView.class);
    mCancelView = view;
    // The debouncing listener suppresses rapid repeated clicks. Both buttons call the same
    // target.onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_yes, "field 'mBtnConfirm'", TextView.class);
    mBtnConfirmView = view;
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
    PopDlgActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mCancel = null;
    target.mBtnConfirm = null;

    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mBtnConfirmView.setOnClickListener(null);
    mBtnConfirmView = null;
  }
}
