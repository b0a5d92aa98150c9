/*
 * Connects EducationLineDetailActivity's three annotated view fields and its return-button click
 * to views found under a root view, and undoes this in unbind. When only the activity is given,
 * the root is its window's decor view. Every lookup is required, so a layout missing any of the
 * four ids fails while binding rather than later. unbind nulls the stored target first, so it
 * works once and throws on any repeat.
 */
package com.evvovan.www.loye.code.educationline.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class EducationLineDetailActivity_ViewBinding implements Unbinder {
  private EducationLineDetailActivity target;

  /**
   * Keeps the return button so unbind can detach the click listener set on it.
   */
  private View view2131820604;

  @UiThread
  public EducationLineDetailActivity_ViewBinding(EducationLineDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationLineDetailActivity_ViewBinding(final EducationLineDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.nutrition_menu_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTvTitle'", TextView.class);
    target.swipRefreshLayout = Utils.findRequiredViewAsType(source, R.id.nutrition_menu_swipeRefreshLayout, "field 'swipRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bar_return, "method 'onClick'");
    view2131820604 = view;
    // The debouncing listener forwards taps to the activity's onClick and ignores repeats that
    // come in too quickly.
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
    EducationLineDetailActivity target = this.target;
    // Guards against a second unbind after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTvTitle = null;
    target.swipRefreshLayout = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    view2131820604.setOnClickListener(null);
    view2131820604 = null;
  }
}
