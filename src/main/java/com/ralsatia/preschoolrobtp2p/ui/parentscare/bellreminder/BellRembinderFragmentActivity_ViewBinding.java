/*
 * Looks up the activity's top bar and list views under a root view, stores them in the activity's
 * fields, and routes clicks on the add button to onClick. unbind() reverses this so the activity
 * no longer holds those views or the listener.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bellreminder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.pub_customview.ImmersionTopView;

public class BellRembinderFragmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind then fails instead of running twice.
   */
  private BellRembinderFragmentActivity target;

  /**
   * Keeps the add button so unbind can detach its listener.
   */
  private View view2131820795;

  @UiThread
  public BellRembinderFragmentActivity_ViewBinding(BellRembinderFragmentActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BellRembinderFragmentActivity_ViewBinding(final BellRembinderFragmentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout mismatch fails at bind time.
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", ImmersionTopView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_remind_thing, "method 'onClick'");
    view2131820795 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap opens only one new-reminder screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BellRembinderFragmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.mRecycleView = null;

    view2131820795.setOnClickListener(null);
    view2131820795 = null;
  }
}
