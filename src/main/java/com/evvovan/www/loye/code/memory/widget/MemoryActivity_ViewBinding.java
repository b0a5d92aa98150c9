/*
 * Connects a MemoryActivity to its layout. The constructor finds each required view under a root
 * view, stores it in the activity's fields and sends clicks on the add-photo image to the
 * activity's onClick. unbind reverses this by nulling every bound field and detaching the click
 * listener. It may run only once per binding, and a second call throws.
 */
package com.evvovan.www.loye.code.memory.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MyViewPager;

public class MemoryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  private MemoryActivity target;

  /**
   * Kept so unbind can still remove the listener from the add-photo view after the activity's
   * field is cleared.
   */
  private View memoryToAddPhotoView;

  @UiThread
  public MemoryActivity_ViewBinding(MemoryActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemoryActivity_ViewBinding(final MemoryActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.memory_viewpager, "field 'mViewPager'", MyViewPager.class);
    // One lookup serves both the field and the click handler, and a missing id makes the lookup
    // throw instead of returning null.
    View view = Utils.findRequiredView(source, R.id.memory_to_add_photo, "field 'memory_to_add_photo' and method 'onClick'");
    target.memory_to_add_photo = Utils.castView(view, R.id.memory_to_add_photo, "field 'memory_to_add_photo'", ImageView.class);
    memoryToAddPhotoView = view;
    // Rapid repeat clicks are dropped by the debouncing listener, so onClick sees one call per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rg_memory = Utils.findRequiredViewAsType(source, R.id.rg_memory, "field 'rg_memory'", RadioGroup.class);
    target.memory_growth_picture_gradualRadioButton = Utils.findRequiredViewAsType(source, R.id.memory_growth_picture_gradualRadioButton, "field 'memory_growth_picture_gradualRadioButton'", RadioButton.class);
    target.memory_growth_photo_gradualRadioButton = Utils.findRequiredViewAsType(source, R.id.memory_growth_photo_gradualRadioButton, "field 'memory_growth_photo_gradualRadioButton'", RadioButton.class);
    target.memory_sport_trail_gradualRadioButton = Utils.findRequiredViewAsType(source, R.id.memory_sport_trail_gradualRadioButton, "field 'memory_sport_trail_gradualRadioButton'", RadioButton.class);
    target.v_growth_picture = Utils.findRequiredView(source, R.id.v_growth_picture, "field 'v_growth_picture'");
    target.v_growth_photo = Utils.findRequiredView(source, R.id.v_growth_photo, "field 'v_growth_photo'");
    target.v_sport_trail = Utils.findRequiredView(source, R.id.v_sport_trail, "field 'v_sport_trail'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MemoryActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.memory_to_add_photo = null;
    target.rg_memory = null;
    target.memory_growth_picture_gradualRadioButton = null;
    target.memory_growth_photo_gradualRadioButton = null;
    target.memory_sport_trail_gradualRadioButton = null;
    target.v_growth_picture = null;
    target.v_growth_photo = null;
    target.v_sport_trail = null;

    memoryToAddPhotoView.setOnClickListener(null);
    memoryToAddPhotoView = null;
  }
}
