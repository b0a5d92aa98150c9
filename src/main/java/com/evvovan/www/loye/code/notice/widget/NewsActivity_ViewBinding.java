/*
 * Gives NewsActivity's three entry rows (notice, advertise, customer service) click listeners that
 * all call target.onClick with the tapped View. No fields of the activity are set. The View fields
 * are kept only so unbind can take the listeners off again.
 */
package com.evvovan.www.loye.code.notice.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evvovan.www.loye.R;

/**
 * Butter Knife binding of NewsActivity, written by hand in the form of the generated ones: it
 * looks up the annotated views and routes their clicks.
 */
public class NewsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; its null state is what rejects a second unbind.
   */
  private NewsActivity target;
  private View viewNewsNotice;
  private View viewNewsAdvertise;
  private View viewNewsCustomerService;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException mentioning "method 'onClick'" if news_notice
    // is missing, so every row id must stay in the layout.
    view = Utils.findRequiredView(source, R.id.news_notice, "method 'onClick'");
    viewNewsNotice = view;
    // DebouncingOnClickListener uses one static enabled flag, so if notice and advertise are
    // tapped in the same frame, only the first handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_advertise, "method 'onClick'");
    viewNewsAdvertise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_customer_service, "method 'onClick'");
    viewNewsCustomerService = view;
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
    // With no view fields on the activity, the only work after the null check is removing the
    // three listeners.
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewNewsNotice.setOnClickListener(null);
    viewNewsNotice = null;
    viewNewsAdvertise.setOnClickListener(null);
    viewNewsAdvertise = null;
    viewNewsCustomerService.setOnClickListener(null);
    viewNewsCustomerService = null;
  }
}
