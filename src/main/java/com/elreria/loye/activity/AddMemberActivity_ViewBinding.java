/*
 * Connects AddMemberActivity's annotated fields to views found under the given root, by default
 * the activity window's decor view. It also wires xiangxia_iv to xiangxia() and complete_tv to
 * complete(). unbind() undoes this once: it nulls every field and detaches both listeners, and a
 * second call throws IllegalStateException.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.elreria.loye.custom_view.ClearEditText;

public class AddMemberActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null, which is how a repeated unbind is detected.
   */
  private AddMemberActivity target;

  /**
   * The two clickable views are kept so unbind() can remove their listeners; view2131822547 is
   * xiangxia_iv and view2131822548 is complete_tv.
   */
  private View view2131822547;
  private View view2131822548;

  @UiThread
  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    // Looks views up in the whole window, so it must run after setContentView has installed the
    // layout, as in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", TextView.class);
    target.mDaoHangTv = Utils.findRequiredViewAsType(source, R.id.dao_hang_tv, "field 'mDaoHangTv'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mIsOnlineTv = Utils.findRequiredViewAsType(source, R.id.is_online_tv, "field 'mIsOnlineTv'", TextView.class);
    target.mGoToAudio = Utils.findRequiredViewAsType(source, R.id.go_to_Audio, "field 'mGoToAudio'", TextView.class);
    target.mQiehuanZhanhaoTv = Utils.findRequiredViewAsType(source, R.id.qiehuan_zhanhao_tv, "field 'mQiehuanZhanhaoTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPhoneCet = Utils.findRequiredViewAsType(source, R.id.phone_cet, "field 'mPhoneCet'", ClearEditText.class);
    // Click targets are fetched as a plain View first so one reference can be cast for the field,
    // stored for unbind and given a listener. DebouncingOnClickListener drops a click that comes
    // right after a previous one.
    view = Utils.findRequiredView(source, R.id.xiangxia_iv, "field 'mXiangxiaIv' and method 'xiangxia'");
    target.mXiangxiaIv = Utils.castView(view, R.id.xiangxia_iv, "field 'mXiangxiaIv'", ImageView.class);
    view2131822547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xiangxia();
      }
    });
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.complete_tv, "field 'mCompleteTv' and method 'complete'");
    target.mCompleteTv = Utils.castView(view, R.id.complete_tv, "field 'mCompleteTv'", TextView.class);
    view2131822548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
    target.mGuangxiCet = Utils.findRequiredViewAsType(source, R.id.guangxi_cet, "field 'mGuangxiCet'", ClearEditText.class);
    target.mLl6 = Utils.findRequiredViewAsType(source, R.id.ll_6, "field 'mLl6'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMemberActivity target = this.target;
    // target is nulled before the fields are cleared, so this check catches every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mDaoHangTv = null;
    target.mToolbarTxt = null;
    target.mIsOnlineTv = null;
    target.mGoToAudio = null;
    target.mQiehuanZhanhaoTv = null;
    target.mToolbar = null;
    target.mPhoneCet = null;
    target.mXiangxiaIv = null;
    target.mLl1 = null;
    target.mCompleteTv = null;
    target.mGuangxiCet = null;
    target.mLl6 = null;

    view2131822547.setOnClickListener(null);
    view2131822547 = null;
    view2131822548.setOnClickListener(null);
    view2131822548 = null;
  }
}
