/*
 * Binds NewNutritionMenuActivity's list, refresh layout and title arrow image. Taps on three title
 * bar views (back, title and collect button) go to the activity's one onClick(View), which must
 * branch on the view it receives. Each clicked view is stored so unbind can detach exactly the
 * listeners this binding set. unbind also nulls the three fields and throws if called twice.
 */
package com.evvovan.www.loye.code.menu.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evvovan.www.loye.R;

/**
 * Butter Knife binding of NewNutritionMenuActivity, written by hand in the form of the generated ones: it
 * looks up the annotated views and routes their clicks.
 */
public class NewNutritionMenuActivity_ViewBinding implements Unbinder {
  private NewNutritionMenuActivity target;
  private View viewTitleBarReturn;
  private View viewTitleBarTitle;
  private View viewTitleBarBtnCollect;

  @UiThread
  public NewNutritionMenuActivity_ViewBinding(NewNutritionMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewNutritionMenuActivity_ViewBinding(final NewNutritionMenuActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.nutrition_menu_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipRefreshLayout = Utils.findRequiredViewAsType(source, R.id.nutrition_menu_swipeRefreshLayout, "field 'swipRefreshLayout'", SwipeRefreshLayout.class);
    // The arrow is the one title bar view placed in an activity field; the title view beside it is
    // reached only through its click.
    target.title_bar_title_arrow = Utils.findRequiredViewAsType(source, R.id.title_bar_title_arrow, "field 'title_bar_title_arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_return, "method 'onClick'");
    viewTitleBarReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All three listeners share Butter Knife's debouncing, so a tap on the title right after the
    // back button is ignored until the main thread has run the reset.
    view = Utils.findRequiredView(source, R.id.title_bar_title, "method 'onClick'");
    viewTitleBarTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_btn_collect, "method 'onClick'");
    viewTitleBarBtnCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewNutritionMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a repeated unbind meets the null check above rather than the cleared
    // listener fields.
    this.target = null;

    target.recyclerView = null;
    target.swipRefreshLayout = null;
    target.title_bar_title_arrow = null;

    // Each listener is removed before its field is cleared. Clearing the field first would lose
    // the only reference and leave the anonymous listener, with its captured activity, on the
    // view.
    viewTitleBarReturn.setOnClickListener(null);
    viewTitleBarReturn = null;
    viewTitleBarTitle.setOnClickListener(null);
    viewTitleBarTitle = null;
    viewTitleBarBtnCollect.setOnClickListener(null);
    viewTitleBarBtnCollect = null;
  }
}
