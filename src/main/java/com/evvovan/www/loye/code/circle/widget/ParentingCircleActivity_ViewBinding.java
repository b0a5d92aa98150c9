/*
 * Binds ParentingCircleActivity's annotated fields to views found by id, in the activity's decor
 * view or a given root. It wires the edit icon's clicks to target.onClick through a
 * DebouncingOnClickListener. Each lookup is required, so a missing id or wrong view type fails
 * construction with a message naming the field. unbind clears every field and the click listener
 * and drops the target; a second call throws IllegalStateException.
 */
package com.evvovan.www.loye.code.circle.widget;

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

public class ParentingCircleActivity_ViewBinding implements Unbinder {
  private ParentingCircleActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View memoryToAddPhotoView;

  @UiThread
  public ParentingCircleActivity_ViewBinding(ParentingCircleActivity target) {
    // The window's decor view is the search root, so ids anywhere in the activity's window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentingCircleActivity_ViewBinding(final ParentingCircleActivity target,
      View source) {
    this.target = target;

    View view;
    target.rg_circle = Utils.findRequiredViewAsType(source, R.id.rg_circle, "field 'rg_circle'", RadioGroup.class);
    target.rb_knowledge = Utils.findRequiredViewAsType(source, R.id.rb_knowledge, "field 'rb_knowledge'", RadioButton.class);
    target.rb_hot_recommended = Utils.findRequiredViewAsType(source, R.id.rb_hot_recommended, "field 'rb_hot_recommended'", RadioButton.class);
    target.rb_experience = Utils.findRequiredViewAsType(source, R.id.rb_experience, "field 'rb_experience'", RadioButton.class);
    target.v_knowledge = Utils.findRequiredView(source, R.id.v_knowledge, "field 'v_knowledge'");
    target.v_hot_recommended = Utils.findRequiredView(source, R.id.v_hot_recommended, "field 'v_hot_recommended'");
    target.v_experience = Utils.findRequiredView(source, R.id.v_experience, "field 'v_experience'");
    // Looked up once and reused for both the field cast and the listener, since this id backs a
    // field and the onClick method.
    view = Utils.findRequiredView(source, R.id.memory_to_add_photo, "field 'memory_to_add_photo' and method 'onClick'");
    target.memory_to_add_photo = Utils.castView(view, R.id.memory_to_add_photo, "field 'memory_to_add_photo'", ImageView.class);
    memoryToAddPhotoView = view;
    // The debouncing listener filters clicks arriving in quick succession, so a double tap does
    // not start the publish screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.circle_viewpager, "field 'mViewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentingCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_circle = null;
    target.rb_knowledge = null;
    target.rb_hot_recommended = null;
    target.rb_experience = null;
    target.v_knowledge = null;
    target.v_hot_recommended = null;
    target.v_experience = null;
    target.memory_to_add_photo = null;
    target.mViewPager = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    memoryToAddPhotoView.setOnClickListener(null);
    memoryToAddPhotoView = null;
  }
}
