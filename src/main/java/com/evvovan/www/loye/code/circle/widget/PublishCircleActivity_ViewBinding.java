/*
 * Connects PublishCircleActivity's annotated fields and click handler to views found under a
 * source view, and undoes this in unbind. The one-argument constructor uses the window's decor
 * view as the source. Both the title bar text and the publish button send their clicks to
 * target.onClick through DebouncingOnClickListener. Both views are kept so that unbind can remove
 * their listeners.
 */
package com.evvovan.www.loye.code.circle.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class PublishCircleActivity_ViewBinding implements Unbinder {
  private PublishCircleActivity target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View view2131820606;

  private View view2131822280;

  @UiThread
  public PublishCircleActivity_ViewBinding(PublishCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCircleActivity_ViewBinding(final PublishCircleActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the source view or has the wrong type, so every view listed
    // here must be in the layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.publish_circle_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_title, "field 'title_bar_title' and method 'onClick'");
    target.title_bar_title = Utils.castView(view, R.id.title_bar_title, "field 'title_bar_title'", TextView.class);
    view2131820606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_circle, "method 'onClick'");
    view2131822280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title box comes first and the content box second, which gives the indices 0 and 1 that
    // the activity relies on.
    target.mEdtList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.publish_circle_title_editText, "field 'mEdtList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.publish_circle_content_editText, "field 'mEdtList'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishCircleActivity target = this.target;
    // Unbinding is allowed only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.title_bar_title = null;
    target.mEdtList = null;

    view2131820606.setOnClickListener(null);
    view2131820606 = null;
    view2131822280.setOnClickListener(null);
    view2131822280 = null;
  }
}
