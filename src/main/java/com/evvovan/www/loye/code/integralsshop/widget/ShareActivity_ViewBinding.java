/*
 * Fills four view fields of a ShareActivity from its layout and sends clicks on its two buttons to
 * onClick, then clears all of this in unbind. Each button is looked up once, cast to
 * AppCompatButton for the activity's field, and also kept here so its listener can be removed
 * later.
 */
package com.evvovan.www.loye.code.integralsshop.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evvovan.www.loye.R;

/**
 * Butter Knife binding of ShareActivity, written by hand in the form of the generated ones: it
 * looks up the annotated views and routes their clicks.
 */
public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;
  /**
   * Plain View references to the two buttons, used only by unbind to detach the listeners.
   */
  private View viewBtnShareTop;
  private View viewBtnShareBottom;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException, naming the field, if the view is missing or is not an
    // EditText.
    target.mEdtShareTop = Utils.findRequiredViewAsType(source, R.id.edt_share_top, "field 'mEdtShareTop'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_share_top, "field 'mBtnShareTop' and method 'onClick'");
    // Reuses the view found above instead of looking it up again; the cast fails with
    // IllegalStateException if that view is not an AppCompatButton.
    target.mBtnShareTop = Utils.castView(view, R.id.btn_share_top, "field 'mBtnShareTop'", AppCompatButton.class);
    viewBtnShareTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtShareBottom = Utils.findRequiredViewAsType(source, R.id.edt_share_bottom, "field 'mEdtShareBottom'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_share_bottom, "field 'mBtnShareBottom' and method 'onClick'");
    target.mBtnShareBottom = Utils.castView(view, R.id.btn_share_bottom, "field 'mBtnShareBottom'", AppCompatButton.class);
    viewBtnShareBottom = view;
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
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity must not use these four views; its fields are null.
    target.mEdtShareTop = null;
    target.mBtnShareTop = null;
    target.mEdtShareBottom = null;
    target.mBtnShareBottom = null;

    // Detaching the listeners stops clicks from reaching an activity whose fields are now null.
    viewBtnShareTop.setOnClickListener(null);
    viewBtnShareTop = null;
    viewBtnShareBottom.setOnClickListener(null);
    viewBtnShareBottom = null;
  }
}
