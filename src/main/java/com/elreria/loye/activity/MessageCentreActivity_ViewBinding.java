/*
 * Binds twelve views of MessageCentreActivity: a recycler view and a refresh layout; a toolbar
 * with back, title and go-to-audio text; a hint text; and the delete button, the select-all and
 * selected-count text, and the mLlMycollectionBottomDialog layout. This binding sets a listener on
 * none of these views. unbind only nulls the fields, and it throws if called twice.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import android.widget.Button;
import android.widget.LinearLayout;
import android.support.v7.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;

/**
 * ButterKnife binding for MessageCentreActivity. It looks up its views.
 */
public class MessageCentreActivity_ViewBinding implements Unbinder {
  private MessageCentreActivity target;

  @UiThread
  public MessageCentreActivity_ViewBinding(MessageCentreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCentreActivity_ViewBinding(final MessageCentreActivity target, View source) {
    // Kept only so unbind can find the activity and detect a repeated call.
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong type, leaving the earlier fields
    // already set.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // mBtnDelete is bound as a field only, with no click routing.
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    target.mSelectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'mSelectAll'", TextView.class);
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mLlMycollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mGoToAudio = Utils.findRequiredViewAsType(source, R.id.go_to_Audio, "field 'mGoToAudio'", TextView.class);
    target.mHintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'mHintTv'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCentreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target null, a second unbind fails the check instead of nulling fields a second time.
    this.target = null;

    // There are no listeners to detach, so clearing the twelve fields is the whole of unbind.
    target.mRecyclerview = null;
    target.mBtnDelete = null;
    target.mSelectAll = null;
    target.mTvSelectNum = null;
    target.mTv = null;
    target.mLlMycollectionBottomDialog = null;
    target.mToolbar = null;
    target.mToolbarBack = null;
    target.mToolbarTxt = null;
    target.mGoToAudio = null;
    target.mHintTv = null;
    target.mRefreshLayout = null;
  }
}
