/*
 * ButterKnife binding for the evaluation screen: it assigns each annotated view field from the
 * source tree and wires the submit button to onViewClicked. The activity calls
 * ButterKnife.bind(this), so lookups start from the window decor view. The submit view is kept in
 * its own field so that unbind can remove its listener. unbind nulls every field and throws if
 * called a second time.
 */
package com.altemex.karrobot.ui.tts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.view.RatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TTSEvaluateActivity_ViewBinding implements Unbinder {
  private TTSEvaluateActivity target;

  /**
   * Kept apart from target's fields so unbind can still reach the button after
   * target.mBtnCommitAdvice is nulled.
   */
  private View btnCommitAdviceView;

  @UiThread
  public TTSEvaluateActivity_ViewBinding(TTSEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TTSEvaluateActivity_ViewBinding(final TTSEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // the wrong type.
    target.mRbEvaluate = Utils.findRequiredViewAsType(source, R.id.rb_evaluate, "field 'mRbEvaluate'", RatingBar.class);
    target.mTvCommitAdvice = Utils.findRequiredViewAsType(source, R.id.tv_commit_advice, "field 'mTvCommitAdvice'", TextView.class);
    target.mEtAdvice = Utils.findRequiredViewAsType(source, R.id.et_advice, "field 'mEtAdvice'", EditText.class);
    // The description names both the field and the method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.btn_commit_advice, "field 'mBtnCommitAdvice' and method 'onViewClicked'");
    target.mBtnCommitAdvice = Utils.castView(view, R.id.btn_commit_advice, "field 'mBtnCommitAdvice'", Button.class);
    btnCommitAdviceView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so quick double taps do not
    // each trigger onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLlMainLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_layout, "field 'mLlMainLayout'", LinearLayout.class);
    target.mTvEvaluateContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_content, "field 'mTvEvaluateContent'", TextView.class);
    target.mRlEvaluate = Utils.findRequiredViewAsType(source, R.id.rl_evaluate, "field 'mRlEvaluate'", RelativeLayout.class);
    target.mLlEvaluateComplete = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_complete, "field 'mLlEvaluateComplete'", LinearLayout.class);
    target.mTflEvaluate = Utils.findRequiredViewAsType(source, R.id.tfl_evaluate, "field 'mTflEvaluate'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TTSEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.mRbEvaluate = null;
    target.mTvCommitAdvice = null;
    target.mEtAdvice = null;
    target.mBtnCommitAdvice = null;
    target.mLlMainLayout = null;
    target.mTvEvaluateContent = null;
    target.mRlEvaluate = null;
    target.mLlEvaluateComplete = null;
    target.mTflEvaluate = null;

    // Removing the listener drops the button's reference to the activity held through the
    // anonymous click handler.
    btnCommitAdviceView.setOnClickListener(null);
    btnCommitAdviceView = null;
  }
}
