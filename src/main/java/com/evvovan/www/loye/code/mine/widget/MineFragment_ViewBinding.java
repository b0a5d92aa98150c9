/*
 * Binds MineFragment's header and figure views, the VIP image and the list to the fragment's
 * fields. Taps on six entries (write_inviter, btn_incarnate, mine_to_all_order, my_supper_market,
 * mine_to_open_shop and mine_to_invite_friend) go to the fragment's single onClick(View).
 * Construction takes the fragment's root view and fills the fields before any listener is set.
 * unbind reverses both halves and can run only once.
 */
package com.evvovan.www.loye.code.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import com.evvovan.www.loye.R;

/**
 * Binds the views and clicks of MineFragment. unbind clears them again.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * One field per clicked view, kept only so unbind can detach the listener; each listener holds
   * the fragment through the captured target.
   */
  private View view_write_inviter;
  private View view_btn_incarnate;
  private View view_mine_to_all_order;
  private View view_my_supper_market;
  private View view_mine_to_open_shop;
  private View view_mine_to_invite_friend;

  /**
   * There is no activity-style constructor, so source must be the fragment's inflated root. If any
   * of the fifteen ids is missing from it, construction throws IllegalStateException.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mImgHeadImage = Utils.findRequiredViewAsType(source, R.id.mine_head_image, "field 'mImgHeadImage'", ImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.mine_nickName, "field 'mTvNickName'", TextView.class);
    target.mTextBalance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'mTextBalance'", TextView.class);
    target.mAccumulated = Utils.findRequiredViewAsType(source, R.id.accumulated_income, "field 'mAccumulated'", TextView.class);
    target.mManagement = Utils.findRequiredViewAsType(source, R.id.management_allowance, "field 'mManagement'", TextView.class);
    target.mSelling = Utils.findRequiredViewAsType(source, R.id.selling_commission, "field 'mSelling'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'mCode'", TextView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.loye_vip_iv, "field 'mIvVip'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The six clicked views are separate from the fields above and none is stored on the fragment,
    // which reaches them only through the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.write_inviter, "method 'onClick'");
    view_write_inviter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_incarnate, "method 'onClick'");
    view_btn_incarnate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_to_all_order, "method 'onClick'");
    view_mine_to_all_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_supper_market, "method 'onClick'");
    view_my_supper_market = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_to_open_shop, "method 'onClick'");
    view_mine_to_open_shop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every listener leads into the same onClick, and Butter Knife's debounce is shared across
    // them, so a second tap on any entry before the main thread resets is dropped.
    view = Utils.findRequiredView(source, R.id.mine_to_invite_friend, "method 'onClick'");
    view_mine_to_invite_friend = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into the exception above rather than a
    // NullPointerException on the already-cleared listener fields.
    this.target = null;

    // From here on the fragment's view fields are null, so any of its code that runs after unbind
    // must check them before use.
    target.mImgHeadImage = null;
    target.mTvNickName = null;
    target.mTextBalance = null;
    target.mAccumulated = null;
    target.mManagement = null;
    target.mSelling = null;
    target.mCode = null;
    target.mIvVip = null;
    target.mRecyclerView = null;

    // Each listener is removed before its field is nulled, because the field is the binding's only
    // handle on that view.
    view_write_inviter.setOnClickListener(null);
    view_write_inviter = null;
    view_btn_incarnate.setOnClickListener(null);
    view_btn_incarnate = null;
    view_mine_to_all_order.setOnClickListener(null);
    view_mine_to_all_order = null;
    view_my_supper_market.setOnClickListener(null);
    view_my_supper_market = null;
    view_mine_to_open_shop.setOnClickListener(null);
    view_mine_to_open_shop = null;
    view_mine_to_invite_friend.setOnClickListener(null);
    view_mine_to_invite_friend = null;
  }
}
