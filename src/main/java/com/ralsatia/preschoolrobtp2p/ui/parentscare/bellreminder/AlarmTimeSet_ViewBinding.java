/*
 * ButterKnife binding that assigns AlarmTimeSet's title bar and RecyclerView fields from views
 * looked up by id, and clears them again on unbind. The one-argument constructor searches the
 * activity window's decor view, so it must run after setContentView.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bellreminder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.pub_customview.ImmersionTopView;

public class AlarmTimeSet_ViewBinding implements Unbinder {
  private AlarmTimeSet target;

  @UiThread
  public AlarmTimeSet_ViewBinding(AlarmTimeSet target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmTimeSet_ViewBinding(AlarmTimeSet target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view found is of another type.
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", ImmersionTopView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmTimeSet target = this.target;
    // The stored target is cleared before the fields, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.mRecycleView = null;
  }
}
