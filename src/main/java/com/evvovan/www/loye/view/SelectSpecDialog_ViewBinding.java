/*
 * Binds SelectSpecDialog's annotated views and click handler from a root view and releases them in
 * unbind. The constructor fills the price, spec-tip, stock, recycler and image fields. It routes
 * the add-to-cart, buy-now and cancel buttons to the dialog's single onClick, which receives the
 * clicked view. unbind may run only once; afterwards those fields are null and the buttons have no
 * listeners.
 */
package com.evvovan.www.loye.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evvovan.www.loye.R;

/**
 * Butter Knife binding of SelectSpecDialog, written by hand in the form of the generated ones: it
 * looks up the annotated views and routes their clicks.
 */
public class SelectSpecDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind sees this and throws.
   */
  private SelectSpecDialog target;
  /**
   * The three button views are kept only so that unbind can clear their listeners.
   */
  private View viewGoodDetailAddToShoppingCart;
  private View viewGoodDetailNowBuy;
  private View viewDialogSelectSpecCancel;

  @UiThread
  public SelectSpecDialog_ViewBinding(final SelectSpecDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another class, naming the field
    // from the quoted text.
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.dialog_selectSpec_price, "field 'mTvPrice'", TextView.class);
    target.mTvSpecTips = Utils.findRequiredViewAsType(source, R.id.dialog_selectSpec_specTip, "field 'mTvSpecTips'", TextView.class);
    target.mTvStoreCount = Utils.findRequiredViewAsType(source, R.id.dialog_selectSpec_storeCount, "field 'mTvStoreCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_selectSpec_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.dialog_selectSpec_imageView, "field 'mImageView'", ImageView.class);
    // The quoted text names the method in the error if the button is missing from the layout.
    view = Utils.findRequiredView(source, R.id.good_detail_add_to_shoppingCart, "method 'onClick'");
    viewGoodDetailAddToShoppingCart = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_detail_now_buy, "method 'onClick'");
    viewGoodDetailNowBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_selectSpec_cancel, "method 'onClick'");
    viewDialogSelectSpecCancel = view;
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
    SelectSpecDialog target = this.target;
    // The field is cleared right after the check, so a repeated call fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog's views be released.
    target.mTvPrice = null;
    target.mTvSpecTips = null;
    target.mTvStoreCount = null;
    target.mRecyclerView = null;
    target.mImageView = null;

    // Removing the listeners stops the button views from holding a reference to the dialog.
    viewGoodDetailAddToShoppingCart.setOnClickListener(null);
    viewGoodDetailAddToShoppingCart = null;
    viewGoodDetailNowBuy.setOnClickListener(null);
    viewGoodDetailNowBuy = null;
    viewDialogSelectSpecCancel.setOnClickListener(null);
    viewDialogSelectSpecCancel = null;
  }
}
