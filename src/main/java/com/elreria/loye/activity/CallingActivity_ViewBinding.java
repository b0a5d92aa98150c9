/*
 * Binds the two call images of CallingActivity, call_No and call_Yes, and sends taps on either to
 * the single onclick handler, which tells them apart by the view passed in. unbind nulls both
 * fields, detaches both listeners, and may run only once.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import android.widget.ImageView;

/**
 * ButterKnife binding for CallingActivity. It looks up its views and routes clicks to onclick.
 */
public class CallingActivity_ViewBinding implements Unbinder {
  private CallingActivity target;

  /**
   * References kept for unbind, separate from the activity fields that unbind clears first.
   */
  private View viewcall_No;
  private View viewcall_Yes;

  @UiThread
  public CallingActivity_ViewBinding(CallingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallingActivity_ViewBinding(final CallingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if call_No is missing, and castView then throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.call_No, "field 'call_No' and method 'onclick'");
    target.call_No = Utils.castView(view, R.id.call_No, "field 'call_No'", ImageView.class);
    viewcall_No = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_Yes, "field 'call_Yes' and method 'onclick'");
    target.call_Yes = Utils.castView(view, R.id.call_Yes, "field 'call_Yes'", ImageView.class);
    viewcall_Yes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields means a second call throws rather than clearing
    // again.
    this.target = null;

    target.call_No = null;
    target.call_Yes = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    viewcall_No.setOnClickListener(null);
    viewcall_No = null;
    viewcall_Yes.setOnClickListener(null);
    viewcall_Yes = null;
  }
}
