/*
 * Binds the views of GoodConfirmActivity to its fields by resource id and routes clicks on the
 * address row and the place-order button to its onClick; unbind undoes all of it. Each lookup
 * throws with a message naming the field when the view is missing or of the wrong type, so the
 * layout and the fields must match.
 */
package com.evvovan.www.loye.code.market.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.CustomExpandableListView;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class GoodConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private GoodConfirmActivity target;

  /**
   * Kept so that unbind can remove the click listeners of the two clickable views.
   */
  private View view2131821750;

  private View view2131821760;

  @UiThread
  public GoodConfirmActivity_ViewBinding(GoodConfirmActivity target) {
    // The one-argument form binds against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodConfirmActivity_ViewBinding(final GoodConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.good_confirm_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.good_confirm_expandableListView, "field 'mExpandableListView'", CustomExpandableListView.class);
    target.mRlGoodConfirm = Utils.findRequiredViewAsType(source, R.id.good_confirm_relative, "field 'mRlGoodConfirm'", RelativeLayout.class);
    // This view is both a field and a click target, so it is looked up once and then cast, and the
    // listener goes on the same instance.
    view = Utils.findRequiredView(source, R.id.good_confirm_address_relative, "field 'mRlAddress' and method 'onClick'");
    target.mRlAddress = Utils.castView(view, R.id.good_confirm_address_relative, "field 'mRlAddress'", RelativeLayout.class);
    view2131821750 = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the rest to target.onClick,
    // which tells the two views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.good_confirm_address_linear, "field 'mLlAddress'", LinearLayout.class);
    target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.good_confirm_address_name, "field 'mTvAddressName'", TextView.class);
    target.mTvAddressMobile = Utils.findRequiredViewAsType(source, R.id.good_confirm_address_mobile, "field 'mTvAddressMobile'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.good_confirm_address, "field 'mTvAddress'", TextView.class);
    target.mTvExpress = Utils.findRequiredViewAsType(source, R.id.good_confirm_express, "field 'mTvExpress'", TextView.class);
    target.mTvToChooseCoupon = Utils.findRequiredViewAsType(source, R.id.good_confirm_to_choose_coupon, "field 'mTvToChooseCoupon'", TextView.class);
    target.mTvCouponNum = Utils.findRequiredViewAsType(source, R.id.confirm_order_select_couponNum, "field 'mTvCouponNum'", TextView.class);
    target.mTvAllGoodNum = Utils.findRequiredViewAsType(source, R.id.good_confirm_goodNum, "field 'mTvAllGoodNum'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.good_confirm_good_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.good_confirm_total_price, "field 'mTvTotalPrice'", TextView.class);
    // The place-order button has no field; it is kept here only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.good_confirm_place_order, "method 'onClick'");
    view2131821760 = view;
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
    GoodConfirmActivity target = this.target;
    // A second call to unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is set to null so the activity holds no views after unbind.
    target.mRefresh = null;
    target.mExpandableListView = null;
    target.mRlGoodConfirm = null;
    target.mRlAddress = null;
    target.mLlAddress = null;
    target.mTvAddressName = null;
    target.mTvAddressMobile = null;
    target.mTvAddress = null;
    target.mTvExpress = null;
    target.mTvToChooseCoupon = null;
    target.mTvCouponNum = null;
    target.mTvAllGoodNum = null;
    target.mTvGoodsPrice = null;
    target.mTvTotalPrice = null;

    // The listeners are removed so these views no longer reference the activity.
    view2131821750.setOnClickListener(null);
    view2131821750 = null;
    view2131821760.setOnClickListener(null);
    view2131821760 = null;
  }
}
