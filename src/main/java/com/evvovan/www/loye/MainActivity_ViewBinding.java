/*
 * Binds MainActivity's four bottom buttons and its view pager by id, and routes all four clicks to
 * MainActivity.onClick. The constructor fills the target's fields and keeps each clickable view so
 * that unbind can remove its listener. unbind may run only once and clears both the activity's
 * fields and its own references.
 */
package com.evvovan.www.loye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MyViewPager;

/**
 * Butter Knife binding of MainActivity, written by hand in the form of the generated ones: it
 * looks up the annotated views and routes their clicks.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;
  private View viewMainBtnHome;
  private View viewMainBtnDiscover;
  private View viewMainBtnShoppingCar;
  private View viewMainBtnMine;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent. A renamed id
    // therefore fails at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.main_btn_home, "field 'btnHome' and method 'onClick'");
    target.btnHome = Utils.castView(view, R.id.main_btn_home, "field 'btnHome'", TextView.class);
    viewMainBtnHome = view;
    // DebouncingOnClickListener drops further clicks on any bound view until the main thread has
    // handled the current one, which stops double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked View into a TextView, so onClick receives the same object as
        // the button field.
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn_discover, "field 'btnDiscover' and method 'onClick'");
    target.btnDiscover = Utils.castView(view, R.id.main_btn_discover, "field 'btnDiscover'", TextView.class);
    viewMainBtnDiscover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn_shopping_car, "field 'btnShoppingCar' and method 'onClick'");
    target.btnShoppingCar = Utils.castView(view, R.id.main_btn_shopping_car, "field 'btnShoppingCar'", TextView.class);
    viewMainBtnShoppingCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn_mine, "field 'btnMine' and method 'onClick'");
    target.btnMine = Utils.castView(view, R.id.main_btn_mine, "field 'btnMine'", TextView.class);
    viewMainBtnMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    // The pager has no click handler, so no view is kept for it.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mViewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHome = null;
    target.btnDiscover = null;
    target.btnShoppingCar = null;
    target.btnMine = null;
    target.mViewPager = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    viewMainBtnHome.setOnClickListener(null);
    viewMainBtnHome = null;
    viewMainBtnDiscover.setOnClickListener(null);
    viewMainBtnDiscover = null;
    viewMainBtnShoppingCar.setOnClickListener(null);
    viewMainBtnShoppingCar = null;
    viewMainBtnMine.setOnClickListener(null);
    viewMainBtnMine = null;
  }
}
