/*
 * Connects BusinessInfoActivity's annotated fields and its onClick method to views found by id,
 * and undoes this in unbind. The constructor looks up each view under a root, which is the decor
 * view when only the activity is given. It assigns the fields and routes three click targets to
 * target.onClick. unbind may be called only once.
 */
package com.evvovan.www.loye.code.market.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class BusinessInfoActivity_ViewBinding implements Unbinder {
  private BusinessInfoActivity target;

  /**
   * Kept so unbind can detach the listeners set on these three views.
   */
  private View view2131821381;
  private View view2131821383;
  private View view2131821384;

  @UiThread
  public BusinessInfoActivity_ViewBinding(BusinessInfoActivity target) {
    // The one-argument form searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessInfoActivity_ViewBinding(final BusinessInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.business_info_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.mLlBusinessInfo = Utils.findRequiredViewAsType(source, R.id.business_info_layout, "field 'mLlBusinessInfo'", LinearLayout.class);
    target.mImgBusiness = Utils.findRequiredViewAsType(source, R.id.business_detail_image, "field 'mImgBusiness'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.business_detail_shopName, "field 'mTvShopName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.business_info_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvOpenTime = Utils.findRequiredViewAsType(source, R.id.business_info_open_time, "field 'mTvOpenTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_contact_business, "method 'onClick'");
    view2131821381 = view;
    // The debouncing listener drops rapid repeated clicks, then forwards to onClick, which
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_business_qrCode, "method 'onClick'");
    view2131821383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_business_credential_information, "method 'onClick'");
    view2131821384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order is all, hot, new, which matches the indices used in the activity's init.
    target.mTvNumList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.business_info_all_num, "field 'mTvNumList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.business_info_hot_num, "field 'mTvNumList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.business_info_new_num, "field 'mTvNumList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessInfoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mLlBusinessInfo = null;
    target.mImgBusiness = null;
    target.mTvShopName = null;
    target.mTvMobile = null;
    target.mTvOpenTime = null;
    target.mTvNumList = null;

    // Removing the listeners stops these views from holding references to the activity.
    view2131821381.setOnClickListener(null);
    view2131821381 = null;
    view2131821383.setOnClickListener(null);
    view2131821383 = null;
    view2131821384.setOnClickListener(null);
    view2131821384 = null;
  }
}
