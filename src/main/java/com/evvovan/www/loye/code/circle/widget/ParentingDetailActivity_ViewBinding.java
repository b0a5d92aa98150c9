/*
 * Binds ParentingDetailActivity's refresh layout and web view by id, from the decor view or a
 * given root. A missing or mistyped view fails at construction with the field name in the message.
 * unbind nulls both fields and releases the target, and throws IllegalStateException if called
 * twice.
 */
package com.evvovan.www.loye.code.circle.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class ParentingDetailActivity_ViewBinding implements Unbinder {
  private ParentingDetailActivity target;

  @UiThread
  public ParentingDetailActivity_ViewBinding(ParentingDetailActivity target) {
    // The decor view as root covers every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentingDetailActivity_ViewBinding(ParentingDetailActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.parenting_detail_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.parenting_detail_webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mWebView = null;
  }
}
