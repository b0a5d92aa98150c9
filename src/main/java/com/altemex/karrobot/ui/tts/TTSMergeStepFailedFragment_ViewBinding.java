/*
 * Binds the failure fragment's views: each required view is looked up by id in the fragment's root
 * view, cast to its widget type and stored in the fragment's fields. The restart button's clicks
 * are forwarded to onViewClicked. unbind reverses this once, clearing the fields and detaching the
 * click listener.
 */
package com.altemex.karrobot.ui.tts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class TTSMergeStepFailedFragment_ViewBinding implements Unbinder {
    private TTSMergeStepFailedFragment target;

    /**
     * Kept here so unbind can detach the listener after the fragment's own field has been cleared.
     */
    private View mBtnRestartMergeView;

    @UiThread
    public TTSMergeStepFailedFragment_ViewBinding(final TTSMergeStepFailedFragment target, View source) {
        this.target = target;

        View view;
        target.mIvTtsMergeFailed = Utils.findRequiredViewAsType(source, R.id.iv_tts_merge_failed, "field 'mIvTtsMergeFailed'", ImageView.class);
        target.mTvMergrFailedTips = Utils.findRequiredViewAsType(source, R.id.tv_mergr_failed_tips, "field 'mTvMergrFailedTips'", TextView.class);
        // The button is fetched as a plain View first because the same object is needed both for
        // the cast field and for the listener.
        view = Utils.findRequiredView(source, R.id.btn_restart_merge, "field 'mBtnRestartMerge' and method 'onViewClicked'");
        target.mBtnRestartMerge = Utils.castView(view, R.id.btn_restart_merge, "field 'mBtnRestartMerge'", Button.class);
        mBtnRestartMergeView = view;
        // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mLlMergeFailed = Utils.findRequiredViewAsType(source, R.id.ll_merge_failed, "field 'mLlMergeFailed'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TTSMergeStepFailedFragment target = this.target;
        // A second unbind throws instead of passing silently, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTtsMergeFailed = null;
        target.mTvMergrFailedTips = null;
        target.mBtnRestartMerge = null;
        target.mLlMergeFailed = null;

        mBtnRestartMergeView.setOnClickListener(null);
        mBtnRestartMergeView = null;
    }
}
