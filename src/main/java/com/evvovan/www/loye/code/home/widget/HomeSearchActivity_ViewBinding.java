/*
 * Connects HomeSearchActivity to its layout. The keyword field, the list and the refresh layout
 * become plain fields; the market, nanny, education and healthy text views become fields and also
 * send clicks to onClick(View); search_bar_search only sends clicks. All five clicks reach the
 * same handler, with the clicked view as argument. unbind() clears the seven fields and the five
 * listeners, and may be called only once.
 */
package com.evvovan.www.loye.code.home.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.ClearableEditText;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

/**
 * Butter Knife binding of HomeSearchActivity, written by hand in the form of the generated ones: it
 * looks up the annotated views and routes their clicks.
 */
public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;
  /**
   * These views are kept for unbind(); for the four tabs they are the same objects as the
   * activity's mTv fields.
   */
  private View viewSearchBarSearch;
  private View viewHomeSearchMarket;
  private View viewHomeSearchNanny;
  private View viewHomeSearchEducation;
  private View viewHomeSearchHealthy;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Call this after setContentView, since all ids are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // The view under search_bar_editText must be a ClearableEditText or a subclass; otherwise the
    // type check throws IllegalStateException naming mEdtKeyword.
    target.mEdtKeyword = Utils.findRequiredViewAsType(source, R.id.search_bar_editText, "field 'mEdtKeyword'", ClearableEditText.class);
    // One lookup serves both the TextView field and the click listener, so the description names
    // both uses in any error.
    view = Utils.findRequiredView(source, R.id.home_search_market, "field 'mTvMarket' and method 'onClick'");
    // castView only checks the type of a view already found; it does not search again.
    target.mTvMarket = Utils.castView(view, R.id.home_search_market, "field 'mTvMarket'", TextView.class);
    viewHomeSearchMarket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_nanny, "field 'mTvNanny' and method 'onClick'");
    target.mTvNanny = Utils.castView(view, R.id.home_search_nanny, "field 'mTvNanny'", TextView.class);
    viewHomeSearchNanny = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_education, "field 'mTvEducation' and method 'onClick'");
    target.mTvEducation = Utils.castView(view, R.id.home_search_education, "field 'mTvEducation'", TextView.class);
    viewHomeSearchEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_healthy, "field 'mTvHealthy' and method 'onClick'");
    target.mTvHealthy = Utils.castView(view, R.id.home_search_healthy, "field 'mTvHealthy'", TextView.class);
    viewHomeSearchHealthy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each failed lookup throws at once, so the binding order decides only which missing id is
    // reported first.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_search_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.home_search_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    // search_bar_search is bound for its click only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.search_bar_search, "method 'onClick'");
    viewSearchBarSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the same handler as the tabs, so onClick(View) must tell this view apart from
        // the four tabs.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind() throws here instead of failing on a listener field
    // already set to null.
    this.target = null;

    target.mEdtKeyword = null;
    target.mTvMarket = null;
    target.mTvNanny = null;
    target.mTvEducation = null;
    target.mTvHealthy = null;
    target.mRecyclerView = null;
    target.mRefresh = null;

    // Listeners are removed in a different order from binding, which has no effect because each
    // view is independent.
    viewSearchBarSearch.setOnClickListener(null);
    viewSearchBarSearch = null;
    viewHomeSearchMarket.setOnClickListener(null);
    viewHomeSearchMarket = null;
    viewHomeSearchNanny.setOnClickListener(null);
    viewHomeSearchNanny = null;
    viewHomeSearchEducation.setOnClickListener(null);
    viewHomeSearchEducation = null;
    viewHomeSearchHealthy.setOnClickListener(null);
    viewHomeSearchHealthy = null;
  }
}
