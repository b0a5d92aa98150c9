/*
 * Binds MenuCollectActivity's list and refresh layout, and forwards taps on the title bar's back
 * button to the activity's onClick(View). The back view is held in a field between construction
 * and unbind. unbind detaches its listener and nulls the two fields, and a second unbind throws.
 */
package com.evvovan.www.loye.code.menu.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evvovan.www.loye.R;

/**
 * Butter Knife binding of MenuCollectActivity, written by hand in the form of the generated ones: it
 * looks up the annotated views and routes their clicks.
 */
public class MenuCollectActivity_ViewBinding implements Unbinder {
  private MenuCollectActivity target;
  private View viewTitleBarReturn;

  @UiThread
  public MenuCollectActivity_ViewBinding(MenuCollectActivity target) {
    // Looks up ids under the decor view, so every id in the window can be reached, the title bar's
    // back button included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuCollectActivity_ViewBinding(final MenuCollectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType casts to the given class and throws IllegalStateException naming the
    // field if the id is absent, so a layout missing either view fails here and not at first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.nutrition_menu_collect_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipRefreshLayout = Utils.findRequiredViewAsType(source, R.id.nutrition_menu_collect_swipeRefreshLayout, "field 'swipRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bar_return, "method 'onClick'");
    viewTitleBarReturn = view;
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
    MenuCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the check above catch every later call.
    this.target = null;

    target.recyclerView = null;
    target.swipRefreshLayout = null;

    viewTitleBarReturn.setOnClickListener(null);
    viewTitleBarReturn = null;
  }
}
