/*
 * Binds StoreInfoFragment's three info TextViews as one list and forwards taps on the QR-code and
 * credential rows to target.onClick, which receives the tapped View. The list order fixes the
 * indexes the fragment reads: 0 is company name, 1 is company phone and 2 is open time.
 */
package com.evvovan.www.loye.code.nanny.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.TextView;
import com.evvovan.www.loye.R;

/**
 * Binds the views and clicks of StoreInfoFragment. unbind clears them again.
 */
public class StoreInfoFragment_ViewBinding implements Unbinder {
  private StoreInfoFragment target;

  /**
   * Held only so unbind can take the listeners off these two rows.
   */
  private View view_to_business_qrCode;
  private View view_to_business_credential_information;

  @UiThread
  public StoreInfoFragment_ViewBinding(final StoreInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing, so the list is built only when all three exist. All
    // three pass the field name 'mTvList', so an error message points at the list rather than an
    // element.
    target.mTvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.store_info_company_name, "field 'mTvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.store_info_company_phone, "field 'mTvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.store_info_open_time, "field 'mTvList'", TextView.class));
    view = Utils.findRequiredView(source, R.id.to_business_qrCode, "method 'onClick'");
    view_to_business_qrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_business_credential_information, "method 'onClick'");
    view_to_business_credential_information = view;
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
    StoreInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvList = null;

    // The listeners capture target, so clearing them drops the views' path back to the fragment.
    view_to_business_qrCode.setOnClickListener(null);
    view_to_business_qrCode = null;
    view_to_business_credential_information.setOnClickListener(null);
    view_to_business_credential_information = null;
  }
}
