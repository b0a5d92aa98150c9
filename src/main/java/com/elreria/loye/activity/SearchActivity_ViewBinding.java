/*
 * Binds each view field of SearchActivity to the view with the matching id, and unbind clears
 * those fields again. Each lookup is required: a missing id or a view of the wrong type throws,
 * and the field name in the message says which one. unbind may run only once per binding.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.elreria.loye.custom_view.ClearEditText;
import com.elreria.loye.custom_view.FlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType casts to the given class. ClearEditText and FlowLayout must therefore
    // be the actual view types in the layout.
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mGoToAudio = Utils.findRequiredViewAsType(source, R.id.go_to_Audio, "field 'mGoToAudio'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTuijianLl = Utils.findRequiredViewAsType(source, R.id.tuijian_ll, "field 'mTuijianLl'", LinearLayout.class);
    target.mMapSearch = Utils.findRequiredViewAsType(source, R.id.map_search, "field 'mMapSearch'", ClearEditText.class);
    target.mFlSingleCheck = Utils.findRequiredViewAsType(source, R.id.fl_single_check, "field 'mFlSingleCheck'", FlowLayout.class);
    target.mMagicIndicator4 = Utils.findRequiredViewAsType(source, R.id.magic_indicator4, "field 'mMagicIndicator4'", MagicIndicator.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager.class);
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views it no longer owns.
    target.mToolbarBack = null;
    target.mToolbarTxt = null;
    target.mGoToAudio = null;
    target.mToolbar = null;
    target.mTuijianLl = null;
    target.mMapSearch = null;
    target.mFlSingleCheck = null;
    target.mMagicIndicator4 = null;
    target.mViewPage = null;
    target.mLl1 = null;
  }
}
