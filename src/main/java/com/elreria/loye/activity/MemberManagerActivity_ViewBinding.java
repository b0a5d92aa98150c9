/*
 * Copies nine views from a MemberManagerActivity layout into that activity's fields and later
 * clears them. The one-argument constructor passes the window's decor view to the two-argument
 * one. That constructor looks up each id and casts it to the field's type. unbind may run only
 * once per binding: it drops the held activity first and then nulls every field it set.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class MemberManagerActivity_ViewBinding implements Unbinder {
  private MemberManagerActivity target;

  @UiThread
  public MemberManagerActivity_ViewBinding(MemberManagerActivity target) {
    // The decor view covers the whole window, so any id in the activity's layout can be found; the
    // content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberManagerActivity_ViewBinding(MemberManagerActivity target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing or its view has another type, ButterKnife's
    // Utils throws, and the quoted field name appears in the message.
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", TextView.class);
    target.mDaoHangTv = Utils.findRequiredViewAsType(source, R.id.dao_hang_tv, "field 'mDaoHangTv'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mIsOnlineTv = Utils.findRequiredViewAsType(source, R.id.is_online_tv, "field 'mIsOnlineTv'", TextView.class);
    target.mGoToAudio = Utils.findRequiredViewAsType(source, R.id.go_to_Audio, "field 'mGoToAudio'", TextView.class);
    target.mQiehuanZhanhaoTv = Utils.findRequiredViewAsType(source, R.id.qiehuan_zhanhao_tv, "field 'mQiehuanZhanhaoTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberManagerActivity target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to these views once they are
    // unbound.
    target.mToolbarBack = null;
    target.mDaoHangTv = null;
    target.mToolbarTxt = null;
    target.mIsOnlineTv = null;
    target.mGoToAudio = null;
    target.mQiehuanZhanhaoTv = null;
    target.mToolbar = null;
    target.mRecyclerview = null;
    target.mRootView = null;
  }
}
