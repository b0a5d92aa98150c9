/*
 * Connects HealthyFragment to its layout. The constructor finds each view by id, stores it in the
 * matching field of the fragment, and routes clicks on healthy_btn_address to the fragment's
 * onClick. unbind undoes both steps.
 */
package com.evvovan.www.loye.code.healthy.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class HealthyFragment_ViewBinding implements Unbinder {
  private HealthyFragment target;

  /**
   * Holds the address button so unbind can remove the click listener it was given.
   */
  private View view2131823192;

  @UiThread
  public HealthyFragment_ViewBinding(final HealthyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType raises an error naming the quoted field if the id is missing or the
    // view has another type, so binding stops at the first such view.
    target.rg_healthy = Utils.findRequiredViewAsType(source, R.id.rg_healthy, "field 'rg_healthy'", RadioGroup.class);
    target.rb_healthy_vicinity = Utils.findRequiredViewAsType(source, R.id.rb_healthy_vicinity, "field 'rb_healthy_vicinity'", RadioButton.class);
    target.rb_healthy_recommended = Utils.findRequiredViewAsType(source, R.id.rb_healthy_recommended, "field 'rb_healthy_recommended'", RadioButton.class);
    target.rb_healthy_praise = Utils.findRequiredViewAsType(source, R.id.rb_healthy_praise, "field 'rb_healthy_praise'", RadioButton.class);
    target.v_healthy_vicinity = Utils.findRequiredView(source, R.id.v_healthy_vicinity, "field 'v_healthy_vicinity'");
    target.v_healthy_recommended = Utils.findRequiredView(source, R.id.v_healthy_recommended, "field 'v_healthy_recommended'");
    target.v_healthy_praise = Utils.findRequiredView(source, R.id.v_healthy_praise, "field 'v_healthy_praise'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.healthy_viewPager, "field 'mViewPager'", ViewPager.class);
    target.transparentView = Utils.findRequiredView(source, R.id.healthy_transparent_bg, "field 'transparentView'");
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view2131823192 = Utils.findRequiredView(source, R.id.healthy_btn_address, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // calls onClick once.
    view2131823192.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyFragment target = this.target;
    // Calling unbind a second time throws. Clearing target first means this binder keeps no
    // reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_healthy = null;
    target.rb_healthy_vicinity = null;
    target.rb_healthy_recommended = null;
    target.rb_healthy_praise = null;
    target.v_healthy_vicinity = null;
    target.v_healthy_recommended = null;
    target.v_healthy_praise = null;
    target.mViewPager = null;
    target.transparentView = null;
    target.tv_address = null;

    // Removing the listener stops the button from holding this anonymous listener and, through it,
    // the fragment.
    view2131823192.setOnClickListener(null);
    view2131823192 = null;
  }
}
