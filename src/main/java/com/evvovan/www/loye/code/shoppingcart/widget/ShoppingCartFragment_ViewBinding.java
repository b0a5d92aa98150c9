/*
 * Binds the nine cart views into the fragment's fields by id and releases them again. The
 * constructor looks up each view in the inflated root and casts it to the field's type, failing
 * with the given field name if a view is missing or has another type. unbind first clears the
 * stored target, so a second call throws IllegalStateException, and then nulls every view field.
 */
package com.evvovan.www.loye.code.shoppingcart.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  @UiThread
  public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
    this.target = target;

    // Each id matches the @BindView on the same field in the fragment; the quoted string only
    // names that field in the error message.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.shopping_cart_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.ivSelectAll, "field 'ivSelectAll'", ImageView.class);
    target.btnSettle = Utils.findRequiredViewAsType(source, R.id.btnSettle, "field 'btnSettle'", TextView.class);
    target.tvCountMoney = Utils.findRequiredViewAsType(source, R.id.tvCountMoney, "field 'tvCountMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'tvTitle'", TextView.class);
    target.rlShoppingCartEmpty = Utils.findRequiredViewAsType(source, R.id.shopping_cart_empty, "field 'rlShoppingCartEmpty'", RelativeLayout.class);
    target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rlBottomBar, "field 'rlBottomBar'", RelativeLayout.class);
    target.mRlLayout = Utils.findRequiredViewAsType(source, R.id.shopping_cart_relative, "field 'mRlLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to all nine bound views.
    target.mRefresh = null;
    target.expandableListView = null;
    target.ivSelectAll = null;
    target.btnSettle = null;
    target.tvCountMoney = null;
    target.tvTitle = null;
    target.rlShoppingCartEmpty = null;
    target.rlBottomBar = null;
    target.mRlLayout = null;
  }
}
