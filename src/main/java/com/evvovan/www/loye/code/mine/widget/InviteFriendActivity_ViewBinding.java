/*
 * Wires InviteFriendActivity's cope_invite_line and share_invite_poster views to the activity's
 * onClick(View) and binds no fields. unbind removes both listeners and drops the view references.
 * The activity therefore has nothing to null, and a second unbind still throws.
 */
package com.evvovan.www.loye.code.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

/**
 * Binds the views and clicks of InviteFriendActivity. unbind clears them again.
 */
public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  private View view_cope_invite_line;
  private View view_share_invite_poster;

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    // Looks under the decor view, which covers every view in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cope_invite_line, "method 'onClick'");
    view_cope_invite_line = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both views share one handler, so onClick must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.share_invite_poster, "method 'onClick'");
    view_share_invite_poster = view;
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
    InviteFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared this binding is spent, and binding again needs a new instance.
    this.target = null;


    view_cope_invite_line.setOnClickListener(null);
    view_cope_invite_line = null;
    view_share_invite_poster.setOnClickListener(null);
    view_share_invite_poster = null;
  }
}
