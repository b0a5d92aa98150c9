/*
 * Connects MedicalDetailActivity's annotated fields to the views in a layout and sends clicks on
 * the comment count, place-order and call views to the activity's onClick. The constructor looks
 * up each view by id, casts it to the field's type and stores it in the target; the three
 * clickable views are also kept in fields so unbind can later remove their listeners. unbind
 * clears every field it set and may be called only once per binding.
 */
package com.evvovan.www.loye.code.healthy.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hedgehog.ratingbar.RatingBar;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.evvovan.www.loye.view.ShowViewPager;

public class MedicalDetailActivity_ViewBinding implements Unbinder {
  private MedicalDetailActivity target;

  /**
   * Holds the comment count view so its click listener can be removed in unbind; the next two
   * fields hold the place-order and call views for the same reason.
   */
  private View view2131821997;

  private View view2131821993;

  private View view2131822000;

  @UiThread
  public MedicalDetailActivity_ViewBinding(MedicalDetailActivity target) {
    // With no root view given, ids are looked up in the activity window's decor view, which holds
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalDetailActivity_ViewBinding(final MedicalDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source view or the view is of another type,
    // and the description string names the field in that error.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.medical_detail_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.medical_detail_scrollView, "field 'mScrollView'", ScrollView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.medical_detail_banner, "field 'mBanner'", ConvenientBanner.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.medical_detail_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.medical_detail_viewPager, "field 'mViewPager'", ShowViewPager.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.medical_detail_ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.medical_detail_storeName, "field 'mTvStoreName'", TextView.class);
    target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.medical_detail_storeAddress, "field 'mTvStoreAddress'", TextView.class);
    // The comment count is both a bound field and a click target, so it is found once, cast
    // separately and then given the listener.
    view = Utils.findRequiredView(source, R.id.medical_detail_commentNum, "field 'mTvCommentNum' and method 'onClick'");
    target.mTvCommentNum = Utils.castView(view, R.id.medical_detail_commentNum, "field 'mTvCommentNum'", TextView.class);
    view2131821997 = view;
    // The debouncing listener ignores further clicks that arrive before the current click has been
    // handled, so a double tap doesn't, for example, open the comment list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.medical_detail_score, "field 'mTvScore'", TextView.class);
    target.mTvShopPrice = Utils.findRequiredViewAsType(source, R.id.medical_detail_shop_price, "field 'mTvShopPrice'", TextView.class);
    target.mTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.medical_detail_market_price, "field 'mTvMarketPrice'", TextView.class);
    target.mTvBuyTips = Utils.findRequiredViewAsType(source, R.id.medical_detail_buyTips, "field 'mTvBuyTips'", TextView.class);
    target.mTvSalesNum = Utils.findRequiredViewAsType(source, R.id.medical_detail_salesNum, "field 'mTvSalesNum'", TextView.class);
    // The place-order and call views have no field in the activity; they are found only to attach
    // onClick.
    view = Utils.findRequiredView(source, R.id.medical_detail_place_order, "method 'onClick'");
    view2131821993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medical_detail_call, "method 'onClick'");
    view2131822000 = view;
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
    MedicalDetailActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mScrollView = null;
    target.mBanner = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mRatingBar = null;
    target.mTvStoreName = null;
    target.mTvStoreAddress = null;
    target.mTvCommentNum = null;
    target.mTvScore = null;
    target.mTvShopPrice = null;
    target.mTvMarketPrice = null;
    target.mTvBuyTips = null;
    target.mTvSalesNum = null;

    // Removing the listeners drops their references to the activity held through target.
    view2131821997.setOnClickListener(null);
    view2131821997 = null;
    view2131821993.setOnClickListener(null);
    view2131821993 = null;
    view2131822000.setOnClickListener(null);
    view2131822000 = null;
  }
}
