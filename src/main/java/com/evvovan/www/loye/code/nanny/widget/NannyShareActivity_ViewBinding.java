/*
 * Connects NannyShareActivity's annotated fields to views found under a root view and sends clicks
 * on the title and address views to its onClick. Lookups fail with an exception when a required
 * view is missing or has the wrong type, so the activity's layout must already be set when this
 * binding is built. unbind clears every field, detaches both click listeners, and fails if it is
 * called a second time.
 */
package com.evvovan.www.loye.code.nanny.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class NannyShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NannyShareActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131820606;
  private View view2131822137;

  @UiThread
  public NannyShareActivity_ViewBinding(NannyShareActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NannyShareActivity_ViewBinding(final NannyShareActivity target, View source) {
    this.target = target;

    // Each typed lookup throws when the id is absent from the layout or the view has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.nanny_viewpager, "field 'mViewPager'", ViewPager.class);
    target.rg_nanny = Utils.findRequiredViewAsType(source, R.id.rg_nanny, "field 'rg_nanny'", RadioGroup.class);
    target.rb_vicinity = Utils.findRequiredViewAsType(source, R.id.rb_vicinity, "field 'rb_vicinity'", RadioButton.class);
    target.rb_recommended = Utils.findRequiredViewAsType(source, R.id.rb_recommended, "field 'rb_recommended'", RadioButton.class);
    target.rb_praise = Utils.findRequiredViewAsType(source, R.id.rb_praise, "field 'rb_praise'", RadioButton.class);
    target.ll_nanny = Utils.findRequiredViewAsType(source, R.id.ll_nanny, "field 'll_nanny'", LinearLayout.class);

    target.v_vicinity = Utils.findRequiredView(source, R.id.v_vicinity, "field 'v_vicinity'");
    target.v_recommended = Utils.findRequiredView(source, R.id.v_recommended, "field 'v_recommended'");
    target.v_praise = Utils.findRequiredView(source, R.id.v_praise, "field 'v_praise'");

    View view;
    // One view is used both for the field and for the click handler, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.title_bar_title, "field 'title_bar_title' and method 'onClick'");
    target.title_bar_title = Utils.castView(view, R.id.title_bar_title, "field 'title_bar_title'", TextView.class);
    view2131820606 = view;
    // Butter Knife's debouncing listener drops a further click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.transparentView = Utils.findRequiredView(source, R.id.healthy_transparent_bg, "field 'transparentView'");

    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btn_address' and method 'onClick'");
    target.btn_address = Utils.castView(view, R.id.btn_address, "field 'btn_address'", LinearLayout.class);
    view2131822137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyShareActivity target = this.target;
    // A second unbind, or one after the target is gone, throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.rg_nanny = null;
    target.rb_vicinity = null;
    target.rb_recommended = null;
    target.rb_praise = null;
    target.ll_nanny = null;

    target.v_vicinity = null;
    target.v_recommended = null;
    target.v_praise = null;

    target.title_bar_title = null;
    target.transparentView = null;

    target.btn_address = null;
    target.tv_address = null;


    // Detaching the listeners ends the views' link to the activity through the anonymous click
    // handlers.
    view2131820606.setOnClickListener(null);
    view2131820606 = null;

    view2131822137.setOnClickListener(null);
    view2131822137 = null;
  }
}
