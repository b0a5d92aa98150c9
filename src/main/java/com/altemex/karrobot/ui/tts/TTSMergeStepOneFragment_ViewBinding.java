/*
 * Binds the step-one fragment's five views: each required id is looked up in the fragment's root
 * view, cast to its widget type and stored in the fragment's fields. unbind nulls those same
 * fields. No click listeners are set here, so unbinding only clears references.
 */
package com.altemex.karrobot.ui.tts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.view.loadview.AVLoadingIndicatorView;

public class TTSMergeStepOneFragment_ViewBinding implements Unbinder {
    private TTSMergeStepOneFragment target;

    @UiThread
    public TTSMergeStepOneFragment_ViewBinding(TTSMergeStepOneFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the layout lacks the id or holds a different
        // widget type there.
        target.mTvMergeProgress = Utils.findRequiredViewAsType(source, R.id.tv_merge_progress, "field 'mTvMergeProgress'", TextView.class);
        target.mPbTtsMerge = Utils.findRequiredViewAsType(source, R.id.pb_tts_merge, "field 'mPbTtsMerge'", ProgressBar.class);
        target.mLlMergeIng = Utils.findRequiredViewAsType(source, R.id.ll_merge_ing, "field 'mLlMergeIng'", LinearLayout.class);
        target.mAviLoad = Utils.findRequiredViewAsType(source, R.id.avi_load, "field 'mAviLoad'", AVLoadingIndicatorView.class);
        target.mTvMergingTips = Utils.findRequiredViewAsType(source, R.id.tv_merging_tips, "field 'mTvMergingTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TTSMergeStepOneFragment target = this.target;
        // unbind works once; a second call throws because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMergeProgress = null;
        target.mPbTtsMerge = null;
        target.mLlMergeIng = null;
        target.mAviLoad = null;
        target.mTvMergingTips = null;
    }
}
