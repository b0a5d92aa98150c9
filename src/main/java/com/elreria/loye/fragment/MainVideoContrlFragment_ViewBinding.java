/*
 * Connects MainVideoContrlFragment's three annotated view fields to views in the given layout and
 * routes taps on the phone button to its OnClick method. ButterKnife.bind(this, view) in the
 * fragment creates this binding, and unbind clears the fields and the listener.
 */
package com.elreria.loye.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class MainVideoContrlFragment_ViewBinding implements Unbinder {
  private MainVideoContrlFragment target;

  private View view2131821972;

  @UiThread
  public MainVideoContrlFragment_ViewBinding(final MainVideoContrlFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookup throws IllegalStateException if the id is missing from the layout
    // or the view has the wrong type.
    target.seekbar_value = Utils.findRequiredViewAsType(source, R.id.seekbar_value, "field 'seekbar_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_video_phone, "field 'btn_video_phone' and method 'OnClick'");
    target.btn_video_phone = Utils.castView(view, R.id.btn_video_phone, "field 'btn_video_phone'", ImageView.class);
    view2131821972 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so phone_Start is not triggered twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.call_state = Utils.findRequiredViewAsType(source, R.id.call_state, "field 'call_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainVideoContrlFragment target = this.target;
    // A second unbind call throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekbar_value = null;
    target.btn_video_phone = null;
    target.call_state = null;

    // The click listener is removed so that the button no longer holds a reference to the
    // fragment.
    view2131821972.setOnClickListener(null);
    view2131821972 = null;
  }
}
