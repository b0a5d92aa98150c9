/*
 * Connects AccountActivity's annotated fields to the views inside a source view and wires its
 * click handler. The constructor looks up each required view by id and casts it to the field's
 * type. For each of the ten clickable rows it also keeps the view in a field and attaches a
 * debouncing listener that forwards to target.OnClick. unbind reverses all of this exactly once:
 * it nulls the activity's fields, detaches the listeners and drops the stored views, and a second
 * call throws.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.elreria.loye.custom_view.CircleImageView;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private AccountActivity target;

  /**
   * Each of these fields holds one clickable row, so that unbind can remove its listener later;
   * there is one per id routed to OnClick.
   */
  private View view2131165294;

  private View view2131165297;

  private View view2131165296;

  private View view2131165298;

  private View view2131165333;

  private View view2131165325;

  private View view2131165329;

  private View view2131165331;

  private View view2131165293;

  private View view2131165299;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * as onCreate does before binding.
   */
  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    target.accountHead = Utils.findRequiredViewAsType(source, R.id.account_head, "field 'accountHead'", CircleImageView.class);
    // Clickable rows follow one pattern: find the view once, cast it into the activity field, keep
    // it for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.ll_personal, "field 'llPersonal' and method 'OnClick'");
    target.llPersonal = Utils.castView(view, R.id.ll_personal, "field 'llPersonal'", RelativeLayout.class);
    view2131165294 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding the clicked view
    // to OnClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Rows that aren't clickable are just looked up and cast; unbind nulls their fields but keeps
    // no extra reference to them.
    target.accountNameTxt = Utils.findRequiredViewAsType(source, R.id.account_name_txt, "field 'accountNameTxt'", TextView.class);
    target.imArrowName = Utils.findRequiredViewAsType(source, R.id.im_arrow_name, "field 'imArrowName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.account_name_item, "field 'accountNameItem' and method 'OnClick'");
    target.accountNameItem = Utils.castView(view, R.id.account_name_item, "field 'accountNameItem'", RelativeLayout.class);
    view2131165297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.imArrow = Utils.findRequiredViewAsType(source, R.id.im_arrow, "field 'imArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.account_password_item, "field 'accountPasswordItem' and method 'OnClick'");
    target.accountPasswordItem = Utils.castView(view, R.id.account_password_item, "field 'accountPasswordItem'", RelativeLayout.class);
    view2131165296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.accountPhoneTxt = Utils.findRequiredViewAsType(source, R.id.account_phone_txt, "field 'accountPhoneTxt'", TextView.class);
    target.imArrowPhone = Utils.findRequiredViewAsType(source, R.id.im_arrow_phone, "field 'imArrowPhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.account_phone_item, "field 'accountPhoneItem' and method 'OnClick'");
    target.accountPhoneItem = Utils.castView(view, R.id.account_phone_item, "field 'accountPhoneItem'", RelativeLayout.class);
    view2131165298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.accountCache = Utils.findRequiredViewAsType(source, R.id.account_cache, "field 'accountCache'", TextView.class);
    target.accountCacheArrow = Utils.findRequiredViewAsType(source, R.id.account_cache_arrow, "field 'accountCacheArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_use, "field 'llUse' and method 'OnClick'");
    target.llUse = Utils.castView(view, R.id.ll_use, "field 'llUse'", RelativeLayout.class);
    view2131165333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_advice, "field 'llAdvice' and method 'OnClick'");
    target.llAdvice = Utils.castView(view, R.id.ll_advice, "field 'llAdvice'", RelativeLayout.class);
    view2131165325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_app, "field 'llAboutApp' and method 'OnClick'");
    target.llAboutApp = Utils.castView(view, R.id.ll_about_app, "field 'llAboutApp'", RelativeLayout.class);
    view2131165329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_out, "field 'llLoginOut' and method 'OnClick'");
    target.llLoginOut = Utils.castView(view, R.id.ll_login_out, "field 'llLoginOut'", RelativeLayout.class);
    view2131165331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // rl_amend_phone and guanxi are wired to OnClick like the others, although OnClick has no case
    // for either id and ignores them.
    view = Utils.findRequiredView(source, R.id.rl_amend_phone, "field 'rl_amend_phone' and method 'OnClick'");
    target.rl_amend_phone = Utils.castView(view, R.id.rl_amend_phone, "field 'rl_amend_phone'", RelativeLayout.class);
    view2131165299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanxi, "field 'guanxi' and method 'OnClick'");
    target.guanxi = Utils.castView(view, R.id.guanxi, "field 'guanxi'", RelativeLayout.class);
    view2131165293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The two display labels are bound last; account_phoneshow_txt is written in onCreate when
    // login info exists.
    target.account_phoneshow_txt = Utils.findRequiredViewAsType(source, R.id.account_phoneshow_txt, "field 'account_phoneshow_txt'", TextView.class);
    target.account_guanxi_txt = Utils.findRequiredViewAsType(source, R.id.account_guanxi_txt, "field 'account_guanxi_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this.target has already been set to
    // null.
    AccountActivity target = this.target;
    // Guards against a double unbind; the state check happens before anything is modified.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound activity field is set to null, so the activity no longer refers to the views it
    // was given.
    target.accountHead = null;
    target.llPersonal = null;
    target.accountNameTxt = null;
    target.imArrowName = null;
    target.accountNameItem = null;
    target.imArrow = null;
    target.accountPasswordItem = null;
    target.accountPhoneTxt = null;
    target.imArrowPhone = null;
    target.accountPhoneItem = null;
    target.accountCache = null;
    target.accountCacheArrow = null;
    target.llUse = null;
    target.llAdvice = null;
    target.llAboutApp = null;
    target.llLoginOut = null;
    target.rl_amend_phone = null;
    target.guanxi = null;
    target.account_phoneshow_txt = null;
    target.account_guanxi_txt = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding the
    // anonymous listeners that refer to the target.
    view2131165294.setOnClickListener(null);
    view2131165294 = null;
    view2131165297.setOnClickListener(null);
    view2131165297 = null;
    view2131165296.setOnClickListener(null);
    view2131165296 = null;
    view2131165298.setOnClickListener(null);
    view2131165298 = null;
    view2131165333.setOnClickListener(null);
    view2131165333 = null;
    view2131165325.setOnClickListener(null);
    view2131165325 = null;
    view2131165329.setOnClickListener(null);
    view2131165329 = null;
    view2131165331.setOnClickListener(null);
    view2131165331 = null;
    view2131165299.setOnClickListener(null);
    view2131165299 = null;
    view2131165293.setOnClickListener(null);
    view2131165293 = null;
  }
}
