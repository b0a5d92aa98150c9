/*
 * Wires EducationLinePlayMusicActivity's four annotated view fields and its return-button click to
 * views found under a root view, and clears them again in unbind. When only the activity is given,
 * the root is its window's decor view. Every lookup is required, so a layout missing rl_bg_play,
 * iv_image, btn_play, title_bar_title or title_bar_return fails while binding. The typed lookups
 * also fail unless iv_image is a RotateCircleImageView and btn_play is a CheckBox.
 */
package com.evvovan.www.loye.code.educationline.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.RotateCircleImageView;

public class EducationLinePlayMusicActivity_ViewBinding implements Unbinder {
  private EducationLinePlayMusicActivity target;

  /**
   * The return button is kept so unbind can remove its listener.
   */
  private View view2131820604;

  @UiThread
  public EducationLinePlayMusicActivity_ViewBinding(EducationLinePlayMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationLinePlayMusicActivity_ViewBinding(final EducationLinePlayMusicActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlBgPlay = Utils.findRequiredViewAsType(source, R.id.rl_bg_play, "field 'rlBgPlay'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RotateCircleImageView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", CheckBox.class);
    target.title_bar_title = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'title_bar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_return, "method 'onClick'");
    view2131820604 = view;
    // Taps are passed on to the activity's onClick, and repeats that come in too quickly are
    // ignored.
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
    EducationLinePlayMusicActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBgPlay = null;
    target.ivImage = null;
    target.btnPlay = null;
    target.title_bar_title = null;

    // Detaches the click forwarding before the reference is dropped.
    view2131820604.setOnClickListener(null);
    view2131820604 = null;
  }
}
