/*
 * Binds TtsChangeActivity's six view fields from a root view and clears them again. The
 * one-argument constructor uses the window's decor view as the root. unbind nulls every field so
 * the activity no longer holds the views.
 */
package com.altemex.karrobot.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class TtsChangeActivity_ViewBinding implements Unbinder {
  private TtsChangeActivity target;

  @UiThread
  public TtsChangeActivity_ViewBinding(TtsChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TtsChangeActivity_ViewBinding(TtsChangeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type. The fields
    // after a failing lookup stay unset.
    target.mTvRecordTag = Utils.findRequiredViewAsType(source, R.id.tv_record_tag, "field 'mTvRecordTag'", TextView.class);
    target.mLvTtsModelList = Utils.findRequiredViewAsType(source, R.id.lvTtsModelList, "field 'mLvTtsModelList'", ListView.class);
    target.mRbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'mRbBoy'", RadioButton.class);
    target.mRbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'mRbGirl'", RadioButton.class);
    target.mNrgInfo = Utils.findRequiredViewAsType(source, R.id.nrg_info, "field 'mNrgInfo'", RadioGroup.class);
    target.mTvCreateAlready = Utils.findRequiredViewAsType(source, R.id.tv_create_already, "field 'mTvCreateAlready'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TtsChangeActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRecordTag = null;
    target.mLvTtsModelList = null;
    target.mRbBoy = null;
    target.mRbGirl = null;
    target.mNrgInfo = null;
    target.mTvCreateAlready = null;
  }
}
