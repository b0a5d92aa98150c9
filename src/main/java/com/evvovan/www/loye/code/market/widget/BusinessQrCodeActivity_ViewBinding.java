/*
 * Connects BusinessQrCodeActivity to its views. The one-argument constructor binds against the
 * window's decor view, the QR image and store-name fields are filled by id, and taps on the
 * title-bar share button call the activity's onClick. unbind clears those references and detaches
 * the listener, and throws if it is called twice.
 */
package com.evvovan.www.loye.code.market.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class BusinessQrCodeActivity_ViewBinding implements Unbinder {
  private BusinessQrCodeActivity target;

  /**
   * The share button is kept so that unbind can remove its listener.
   */
  private View view2131821387;

  @UiThread
  public BusinessQrCodeActivity_ViewBinding(BusinessQrCodeActivity target) {
    // Uses the whole window as the lookup root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessQrCodeActivity_ViewBinding(final BusinessQrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mImgQrCode = Utils.findRequiredViewAsType(source, R.id.business_qrCode_image, "field 'mImgQrCode'", ImageView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.business_qr_code_storeName, "field 'mTvStoreName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_share, "method 'onClick'");
    view2131821387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessQrCodeActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgQrCode = null;
    target.mTvStoreName = null;

    // Removing the listener stops later taps from reaching the activity after unbind.
    view2131821387.setOnClickListener(null);
    view2131821387 = null;
  }
}
