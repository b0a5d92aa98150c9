/*
 * Looks up the pager, top progress bar and container of TTSRecordStoryActivity by id and assigns
 * them to its fields, using the window's decor view as the search root when no view is given. No
 * click listeners are attached, so unbind only clears the three fields and the target.
 */
package com.altemex.karrobot.ui.tts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.view.numberprogressbar.NumberProgressBar;
import com.altemex.karrobot.view.viewpager.ScrollerViewPager;

public class TTSRecordStoryActivity_ViewBinding implements Unbinder {
  private TTSRecordStoryActivity target;

  @UiThread
  public TTSRecordStoryActivity_ViewBinding(TTSRecordStoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TTSRecordStoryActivity_ViewBinding(TTSRecordStoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout lacking
    // any of them fails at bind time.
    target.mSvpStory = Utils.findRequiredViewAsType(source, R.id.svp_story, "field 'mSvpStory'", ScrollerViewPager.class);
    target.mNpbTopIndicator = Utils.findRequiredViewAsType(source, R.id.npb_top_indicator, "field 'mNpbTopIndicator'", NumberProgressBar.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TTSRecordStoryActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSvpStory = null;
    target.mNpbTopIndicator = null;
    target.mFlContainer = null;
  }
}
