/*
 * Looks up OpinionActivity's views in its window and stores them in the activity's fields, and
 * sends taps on the submit button to the activity's OnClick; unbind later drops all those
 * references. The binding has to be built after the activity's content view is set, because every
 * lookup is required and throws when an id is missing. unbind may run only once.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.elreria.loye.custom_view.CustomEditText;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ButterKnife binding for OpinionActivity. It looks up its views and routes clicks to OnClick.
 */
public class OpinionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null here means the binding has already been
   * cleared.
   */
  private OpinionActivity target;

  /**
   * Kept only so unbind can take the click listener off the submit button.
   */
  private View viewbtn_submit;

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
    this.target = target;

    View view;
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvForum = Utils.findRequiredViewAsType(source, R.id.tv_forum, "field 'tvForum'", TextView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", CustomEditText.class);
    target.suggest = Utils.findRequiredViewAsType(source, R.id.suggest, "field 'suggest'", EditText.class);
    // Looked up first as a plain View, so the same reference can carry the listener and be kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'OnClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    viewbtn_submit = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread has run
    // again, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of nulling the
    // fields again.
    this.target = null;

    target.tvExplain = null;
    target.ivIcon = null;
    target.tvForum = null;
    target.contact = null;
    target.suggest = null;
    target.btnSubmit = null;

    viewbtn_submit.setOnClickListener(null);
    viewbtn_submit = null;
  }
}
