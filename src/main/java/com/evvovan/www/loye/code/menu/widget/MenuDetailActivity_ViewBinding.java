/*
 * Binds the three views MenuDetailActivity uses by looking each one up by id and writing it into
 * the activity's fields, then clears those fields on unbind.
 */
package com.evvovan.www.loye.code.menu.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class MenuDetailActivity_ViewBinding implements Unbinder {
  private MenuDetailActivity target;

  @UiThread
  public MenuDetailActivity_ViewBinding(MenuDetailActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuDetailActivity_ViewBinding(MenuDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed; the description string names the field in the error when
    // the view is missing or of another type.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.menu_detail_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.menu_detail_webView, "field 'mWebView'", WebView.class);
    target.mBtnCollect = Utils.findRequiredViewAsType(source, R.id.menu_detail_collect, "field 'mBtnCollect'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuDetailActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.mRefresh = null;
    target.mWebView = null;
    target.mBtnCollect = null;
  }
}
