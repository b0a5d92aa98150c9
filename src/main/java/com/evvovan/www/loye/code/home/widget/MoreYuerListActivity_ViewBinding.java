/*
 * Connects nine clickable views of a MoreYuerListActivity layout to the activity's single onClick
 * handler, and later disconnects them. The constructor looks up each view by id in the given root,
 * keeps it in a field and installs a debouncing listener that passes the clicked view on. Because
 * every view shares one handler, onClick has to tell the nine apart by view id. unbind must run
 * only once, after the binding is no longer needed, and undoes every step the constructor took.
 */
package com.evvovan.www.loye.code.home.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evvovan.www.loye.R;

/**
 * Butter Knife binding of MoreYuerListActivity, written by hand in the form of the generated ones: it
 * looks up the annotated views and routes their clicks.
 */
public class MoreYuerListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose onClick receives the clicks; set to null by unbind, which is how a second
   * unbind is detected.
   */
  private MoreYuerListActivity target;
  /**
   * Each bound view is kept only so that unbind can remove its listener; the activity gets no
   * field for any of these nine views.
   */
  private View viewTbn001;
  private View viewTbn002;
  private View viewTbn003;
  private View viewTbn004;
  private View viewBtn005;
  private View viewBtn006;
  private View viewBtn007;
  private View viewBtn008;
  private View viewBtn009;

  @UiThread
  public MoreYuerListActivity_ViewBinding(MoreYuerListActivity target) {
    // Uses the window's decor view as the root, so every id below is searched in the whole
    // activity layout; call it only after the content view is set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreYuerListActivity_ViewBinding(final MoreYuerListActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the onClick method if tbn_001 is missing from the
    // layout, so a removed view makes binding fail at once instead of leaving a button that does
    // nothing.
    view = Utils.findRequiredView(source, R.id.tbn_001, "method 'onClick'");
    viewTbn001 = view;
    // The debouncing listener drops a click that arrives while another click is still being
    // dispatched, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tbn_002, "method 'onClick'");
    viewTbn002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tbn_003, "method 'onClick'");
    viewTbn003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tbn_004, "method 'onClick'");
    viewTbn004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_005, "method 'onClick'");
    viewBtn005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_006, "method 'onClick'");
    viewBtn006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_007, "method 'onClick'");
    viewBtn007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_008, "method 'onClick'");
    viewBtn008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_009, "method 'onClick'");
    viewBtn009 = view;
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
    MoreYuerListActivity target = this.target;
    // A second unbind fails here instead of calling methods on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as spent even if a later step throws.
    this.target = null;


    // Removing each listener drops that listener's reference to the activity, so a view that
    // outlives the activity does not keep it alive.
    viewTbn001.setOnClickListener(null);
    viewTbn001 = null;
    viewTbn002.setOnClickListener(null);
    viewTbn002 = null;
    viewTbn003.setOnClickListener(null);
    viewTbn003 = null;
    viewTbn004.setOnClickListener(null);
    viewTbn004 = null;
    viewBtn005.setOnClickListener(null);
    viewBtn005 = null;
    viewBtn006.setOnClickListener(null);
    viewBtn006 = null;
    viewBtn007.setOnClickListener(null);
    viewBtn007 = null;
    viewBtn008.setOnClickListener(null);
    viewBtn008 = null;
    viewBtn009.setOnClickListener(null);
    viewBtn009 = null;
  }
}
