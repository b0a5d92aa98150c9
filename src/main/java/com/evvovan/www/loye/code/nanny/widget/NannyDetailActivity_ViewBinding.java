/*
 * Wires NannyDetailActivity's annotated fields and click handler to views found under a given root
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as that root. Each required lookup throws, naming the field, when the id is missing or the view
 * has a different type. The comment-count text and the place-order button both send clicks to the
 * activity's onClick through a debouncing listener. Both views are kept in fields so that unbind
 * can detach their listeners.
 */
package com.evvovan.www.loye.code.nanny.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class NannyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NannyDetailActivity target;

  /**
   * Holds the comment-count view so that unbind can remove its click listener.
   */
  private View view2131822159;

  /**
   * Holds the place-order view so that unbind can remove its click listener.
   */
  private View view2131822153;

  @UiThread
  public NannyDetailActivity_ViewBinding(NannyDetailActivity target) {
    // The decor view covers the whole window, so any id in the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NannyDetailActivity_ViewBinding(final NannyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.nanny_detail_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.nanny_detail_scrollView, "field 'mScrollView'", ScrollView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.nanny_detail_banner, "field 'mBanner'", ConvenientBanner.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.nanny_detail_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.nanny_detail_viewPager, "field 'mViewPager'", ShowViewPager.class);
    target.mLlRecommend = Utils.findRequiredViewAsType(source, R.id.nanny_detail_recommend_linear, "field 'mLlRecommend'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.nanny_detail_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.nanny_detail_ratingBar, "field 'mRatingBar'", RatingBar.class);
    // One lookup serves both the field and the click binding, so the error message names both when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.nanny_detail_commentNum, "field 'mTvCommentNum' and method 'onClick'");
    target.mTvCommentNum = Utils.castView(view, R.id.nanny_detail_commentNum, "field 'mTvCommentNum'", TextView.class);
    view2131822159 = view;
    // Debounced, so rapid repeated taps collapse into one onClick and do not open the comment list
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.nanny_detail_score, "field 'mTvScore'", TextView.class);
    target.mRlBottomBar = Utils.findRequiredViewAsType(source, R.id.nanny_detail_bottom_bar, "field 'mRlBottomBar'", RelativeLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.nanny_detail_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nanny_detail_place_order, "method 'onClick'");
    view2131822153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // mTitles is a string-array resource rather than a view, so it is read through the root view's
    // context resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mTitles = res.getStringArray(R.array.nanny_detail_titles);
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyDetailActivity target = this.target;
    // Unbinding twice is rejected, because the target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released once the activity no longer uses
    // them.
    target.mRefresh = null;
    target.mScrollView = null;
    target.mBanner = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLlRecommend = null;
    target.mRecyclerView = null;
    target.mRatingBar = null;
    target.mTvCommentNum = null;
    target.mTvScore = null;
    target.mRlBottomBar = null;
    target.mTvPrice = null;

    // Removing the listeners breaks the links from the views back to the activity.
    view2131822159.setOnClickListener(null);
    view2131822159 = null;
    view2131822153.setOnClickListener(null);
    view2131822153 = null;
  }
}
