/*
 * Connects EducationDetailActivity's annotated fields and click handler to the views under a given
 * root. Each required view is looked up by id and cast to its field's type. The comment-count and
 * place-order views get debounced listeners that forward to the activity's onClick, and the titles
 * array is read from resources. unbind reverses this by clearing every view field and listener,
 * and it may be called only once.
 */
package com.evvovan.www.loye.code.education.widget;

import android.content.Context;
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

public class EducationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; it becomes null afterwards, which is how a second unbind
   * is detected.
   */
  private EducationDetailActivity target;

  /**
   * Kept so unbind can detach the listener from the comment-count view.
   */
  private View commentNumView;

  private View placeOrderView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public EducationDetailActivity_ViewBinding(EducationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationDetailActivity_ViewBinding(final EducationDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.education_detail_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.education_detail_scrollView, "field 'mScrollView'", ScrollView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.education_detail_banner, "field 'mBanner'", ConvenientBanner.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.education_detail_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.education_detail_viewPager, "field 'mViewPager'", ShowViewPager.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.education_detail_ratingBar, "field 'mRatingBar'", RatingBar.class);
    // This view is both a field and a click target, so it is looked up once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.education_detail_commentNum, "field 'mTvCommentNum' and method 'onClick'");
    target.mTvCommentNum = Utils.castView(view, R.id.education_detail_commentNum, "field 'mTvCommentNum'", TextView.class);
    commentNumView = view;
    // The debouncing listener forwards to onClick, which picks the action from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.education_detail_score, "field 'mTvScore'", TextView.class);
    target.mTvShopPrice = Utils.findRequiredViewAsType(source, R.id.education_detail_shop_price, "field 'mTvShopPrice'", TextView.class);
    target.mTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.education_detail_market_price, "field 'mTvMarketPrice'", TextView.class);
    target.mTvClassifyName = Utils.findRequiredViewAsType(source, R.id.education_detail_classifyName, "field 'mTvClassifyName'", TextView.class);
    target.mTvBuyTips = Utils.findRequiredViewAsType(source, R.id.education_detail_buyTips, "field 'mTvBuyTips'", TextView.class);
    target.mTvSalesNum = Utils.findRequiredViewAsType(source, R.id.education_detail_salesNum, "field 'mTvSalesNum'", TextView.class);
    // The place-order button has no field; only its view is kept, in placeOrderView, so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.education_detail_place_order, "method 'onClick'");
    placeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    // Fills the @BindArray field from the root view's resources.
    target.mTitles = context.getResources().getStringArray(R.array.education_detail_titles);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationDetailActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mScrollView = null;
    target.mBanner = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mRatingBar = null;
    target.mTvCommentNum = null;
    target.mTvScore = null;
    target.mTvShopPrice = null;
    target.mTvMarketPrice = null;
    target.mTvClassifyName = null;
    target.mTvBuyTips = null;
    target.mTvSalesNum = null;

    // Removing the listeners drops the views' references to the activity through the forwarding
    // listeners.
    commentNumView.setOnClickListener(null);
    commentNumView = null;
    placeOrderView.setOnClickListener(null);
    placeOrderView = null;
  }
}
