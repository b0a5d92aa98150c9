/*
 * Binds the views of MainActivity's layout into the activity's fields and later releases them. The
 * constructor looks up each id under one root view, casts it to the field's type and keeps the
 * activity so that unbind can clear the same fields. A binding can be unbound only once;
 * afterwards every bound field of the activity is null and must not be used.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.elreria.loye.custom_view.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks this binding as already
   * cleared.
   */
  private MainActivity target;

  /**
   * Uses the window's decor view as the search root, so every bound id must be somewhere in the
   * activity's window hierarchy.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // Kept before the lookups so that unbind can reach the activity whose fields were filled here.
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is not of the given class; the
    // quoted field name only labels that failure.
    target.mainPager1 = Utils.findRequiredViewAsType(source, R.id.main_pager1, "field 'mainPager1'", RadioButton.class);
    target.mainPager2 = Utils.findRequiredViewAsType(source, R.id.main_pager2, "field 'mainPager2'", RadioButton.class);
    target.main_pager3 = Utils.findRequiredViewAsType(source, R.id.main_pager3, "field 'main_pager3'", RadioButton.class);
    target.mainRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_radioGroup, "field 'mainRadioGroup'", RadioGroup.class);
    target.mainPager0 = Utils.findRequiredViewAsType(source, R.id.main_pager0, "field 'mainPager0'", RadioButton.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", FrameLayout.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mGoToAudio = Utils.findRequiredViewAsType(source, R.id.go_to_Audio, "field 'mGoToAudio'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mUserIconCiv2 = Utils.findRequiredViewAsType(source, R.id.user_icon_civ_2, "field 'mUserIconCiv2'", CircleImageView.class);
    target.mUserName2 = Utils.findRequiredViewAsType(source, R.id.user_name_2, "field 'mUserName2'", TextView.class);
    target.mLl3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'mLl3'", LinearLayout.class);
    target.mDevRecyclerview = Utils.findRequiredViewAsType(source, R.id.dev_recyclerview, "field 'mDevRecyclerview'", RecyclerView.class);
    target.mQiehuanDevLl = Utils.findRequiredViewAsType(source, R.id.qiehuan_dev_ll, "field 'mQiehuanDevLl'", LinearLayout.class);
    target.ll_main_radio_graey = Utils.findRequiredViewAsType(source, R.id.ll_main_radio_graey, "field 'll_main_radio_graey'", LinearLayout.class);
    target.txt_livewords_msg_tips = Utils.findRequiredViewAsType(source, R.id.txt_livewords_msg_tips, "field 'txt_livewords_msg_tips'", TextView.class);
  }

  /**
   * Callers may override unbind, but must call this version so the activity's view fields are
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call on the same binding throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer points at the activity once unbind has
    // started.
    this.target = null;

    // Nulls every field set in the constructor, in the same set, so the activity holds no view
    // references after unbinding.
    target.mainPager1 = null;
    target.mainPager2 = null;
    target.main_pager3 = null;
    target.mainRadioGroup = null;
    target.mainPager0 = null;
    target.drawerLayout = null;
    target.mainContainer = null;
    target.mToolbarBack = null;
    target.mToolbarTxt = null;
    target.mGoToAudio = null;
    target.mToolbar = null;
    target.mUserIconCiv2 = null;
    target.mUserName2 = null;
    target.mLl3 = null;
    target.mDevRecyclerview = null;
    target.mQiehuanDevLl = null;
    target.ll_main_radio_graey = null;
    target.txt_livewords_msg_tips = null;
  }
}
