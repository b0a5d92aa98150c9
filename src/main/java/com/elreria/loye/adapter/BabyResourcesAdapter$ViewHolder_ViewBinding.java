/*
 * Connects a BabyResourcesAdapter.ViewHolder to its row view. The constructor finds the icon, name
 * and count views by id, stores them in the holder's fields, and makes a tap on the name view call
 * the holder's OnClick. unbind undoes this once: it clears the fields and the click listener.
 */
package com.elreria.loye.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class BabyResourcesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BabyResourcesAdapter.ViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener from the name view.
   */
  private View view2131822626;

  @UiThread
  public BabyResourcesAdapter$ViewHolder_ViewBinding(final BabyResourcesAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.resourcesIcon2 = Utils.findRequiredViewAsType(source, R.id.resources_icon2, "field 'resourcesIcon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.resources_name2, "field 'resourcesName2' and method 'OnClick'");
    target.resourcesName2 = Utils.castView(view, R.id.resources_name2, "field 'resourcesName2'", TextView.class);
    view2131822626 = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before calling OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
    target.resourcesNum2 = Utils.findRequiredViewAsType(source, R.id.resources_num2, "field 'resourcesNum2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyResourcesAdapter.ViewHolder target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resourcesIcon2 = null;
    target.resourcesName2 = null;
    target.resourcesNum2 = null;

    view2131822626.setOnClickListener(null);
    view2131822626 = null;
  }
}
