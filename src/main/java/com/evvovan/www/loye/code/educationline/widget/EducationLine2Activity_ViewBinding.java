/*
 * Connects EducationLine2Activity's annotated fields to views in its window and sends taps on the
 * title bar's return button to its onClick; unbind later clears these links. The one-argument
 * constructor binds against the window's decor view, so setContentView must already have run.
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

public class EducationLine2Activity_ViewBinding implements Unbinder {
  private EducationLine2Activity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was attached to.
   */
  private View view2131820604;

  @UiThread
  public EducationLine2Activity_ViewBinding(EducationLine2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationLine2Activity_ViewBinding(final EducationLine2Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field or method, if the id is missing from the layout
    // or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.nutrition_menu_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipRefreshLayout = Utils.findRequiredViewAsType(source, R.id.nutrition_menu_swipeRefreshLayout, "field 'swipRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_return, "method 'onClick'");
    view2131820604 = view;
    // Debouncing drops taps that follow too quickly, so a burst of taps calls onClick only once.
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
    EducationLine2Activity target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipRefreshLayout = null;
    target.mTvTitle = null;

    view2131820604.setOnClickListener(null);
    view2131820604 = null;
  }
}
