/*
 * Connects TTSStoryRecordFragment's annotated fields to views in its inflated layout and sends
 * clicks on seven of them to onViewClicked. The constructor looks each view up by id and assigns
 * it with a type cast. Clickable views are also kept here so that unbind can later detach their
 * listeners. unbind nulls every field and listener and may be called only once.
 */
package com.altemex.karrobot.ui.tts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.view.CountDownTimerView;
import com.altemex.karrobot.view.loadview.AVLoadingIndicatorView;

public class TTSStoryRecordFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null here marks the bindings as already cleared.
     */
    private TTSStoryRecordFragment target;

    /**
     * These fields hold only the views given click listeners, so unbind can remove each listener;
     * they are not read anywhere else.
     */
    private View view2131823394;
    private View view2131823397;
    private View view2131823399;
    private View view2131823400;
    private View view2131823398;
    private View view2131821469;
    private View view2131823401;

    @UiThread
    public TTSStoryRecordFragment_ViewBinding(final TTSStoryRecordFragment target, View source) {
        this.target = target;

        View view;
        target.mTvRecordContent = Utils.findRequiredViewAsType(source, R.id.tv_record_content, "field 'mTvRecordContent'", TextView.class);
        // The looked-up view is cast for the fragment field and also kept here for listener
        // cleanup.
        view = Utils.findRequiredView(source, R.id.iv_start_record, "field 'mIvStartRecord' and method 'onViewClicked'");
        target.mIvStartRecord = Utils.castView(view, R.id.iv_start_record, "field 'mIvStartRecord'", ImageView.class);
        view2131823394 = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap on start
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_stop_record, "field 'mIvStopRecord' and method 'onViewClicked'");
        target.mIvStopRecord = Utils.castView(view, R.id.iv_stop_record, "field 'mIvStopRecord'", ImageView.class);
        view2131823397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are only looked up and cast, with no field kept here.
        target.mTvTtsRecordTips = Utils.findRequiredViewAsType(source, R.id.tv_tts_record_tips, "field 'mTvTtsRecordTips'", TextView.class);
        target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", CountDownTimerView.class);
        view = Utils.findRequiredView(source, R.id.iv_tts_story_rerecord, "field 'mIvTtsStoryRerecord' and method 'onViewClicked'");
        target.mIvTtsStoryRerecord = Utils.castView(view, R.id.iv_tts_story_rerecord, "field 'mIvTtsStoryRerecord'", ImageView.class);
        view2131823399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tts_story_play, "field 'mIvTtsStoryPlay' and method 'onViewClicked'");
        target.mIvTtsStoryPlay = Utils.castView(view, R.id.iv_tts_story_play, "field 'mIvTtsStoryPlay'", ImageView.class);
        view2131823400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_record_end, "field 'mRlRecordEnd' and method 'onViewClicked'");
        target.mRlRecordEnd = Utils.castView(view, R.id.rl_record_end, "field 'mRlRecordEnd'", RelativeLayout.class);
        view2131823398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlReadyRecord = Utils.findRequiredViewAsType(source, R.id.ll_ready_record, "field 'mLlReadyRecord'", LinearLayout.class);
        target.mLlRecordIng = Utils.findRequiredViewAsType(source, R.id.ll_record_ing, "field 'mLlRecordIng'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
        target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
        view2131821469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_collect_end, "field 'mBtnCollectEnd' and method 'onViewClicked'");
        target.mBtnCollectEnd = Utils.castView(view, R.id.btn_collect_end, "field 'mBtnCollectEnd'", Button.class);
        view2131823401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
        target.mAlvWave = Utils.findRequiredViewAsType(source, R.id.alv_wave, "field 'mAlvWave'", AVLoadingIndicatorView.class);
        target.mLlRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'mLlRecord'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TTSStoryRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment code that touches these views gets a NullPointerException, which is
        // why onDestroyView stops the timer and recorder before it unbinds.
        target.mTvRecordContent = null;
        target.mIvStartRecord = null;
        target.mIvStopRecord = null;
        target.mTvTtsRecordTips = null;
        target.mTvSecond = null;
        target.mIvTtsStoryRerecord = null;
        target.mIvTtsStoryPlay = null;
        target.mRlRecordEnd = null;
        target.mLlReadyRecord = null;
        target.mLlRecordIng = null;
        target.mBtnNext = null;
        target.mBtnCollectEnd = null;
        target.mRlBottom = null;
        target.mAlvWave = null;
        target.mLlRecord = null;

        // Clearing each listener drops the views' references to the fragment through the click
        // handlers.
        view2131823394.setOnClickListener(null);
        view2131823394 = null;
        view2131823397.setOnClickListener(null);
        view2131823397 = null;
        view2131823399.setOnClickListener(null);
        view2131823399 = null;
        view2131823400.setOnClickListener(null);
        view2131823400 = null;
        view2131823398.setOnClickListener(null);
        view2131823398 = null;
        view2131821469.setOnClickListener(null);
        view2131821469 = null;
        view2131823401.setOnClickListener(null);
        view2131823401 = null;
    }
}
