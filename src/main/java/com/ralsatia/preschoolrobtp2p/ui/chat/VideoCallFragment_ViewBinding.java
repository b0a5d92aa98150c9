/*
 * Binds nine fields of VideoCallFragment from its root view. Clicks on eight views, four of which
 * are also fields, go to the fragment's single onClick(View), which must tell them apart by id.
 * The eight clickable views are kept here so that unbind can detach their listeners after clearing
 * the fields. Only the two-argument constructor exists, since a fragment has no window whose decor
 * view could be searched, and the source must be the fragment's inflated layout. unbind may run
 * once; a second call throws IllegalStateException.
 */
package com.ralsatia.preschoolrobtp2p.ui.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.CommonActivity;
import com.ralsatia.preschoolrobtp2p.ui.customview.MyChronometer;
import com.ralsatia.preschoolrobtp2p.ui.customview.SlideView;
import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.sdk.bean.ipcamera.Control;
import com.prirara.publiclib.constants.Constants;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.prirara.publiclib.pub_utils.UIUtils;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.Date;

/**
 * Finds VideoCallFragment's views and attaches its click handlers; unbind clears them again.
 */
public class VideoCallFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the binding as already released.
     */
    private VideoCallFragment target;

    /**
     * Stored click views: view0 is the record box, view1 video_catch, view2 call_end, view3
     * land_record_click, view4 record_click, view5 land refuse, view6 land answer and view7 land
     * call end.
     */
    private View view0;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;

    /**
     * The source must contain every bound id. The first missing or mistyped one throws and leaves
     * the earlier fields already set.
     */
    @UiThread
    public VideoCallFragment_ViewBinding(final VideoCallFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView and castView both throw IllegalStateException with the quoted
        // description if the id is absent or the view has another type.
        view = Utils.findRequiredView(source, R.id.home_land_call_end_tv, "field 'mLandCallEndTv'");
        target.mLandCallEndTv = Utils.castView(view, R.id.home_land_call_end_tv, "field 'mLandCallEndTv'", ImageView.class);
        view7 = view;
        // ButterKnife's debouncing listener drops a click that arrives before the main thread
        // re-enables clicks after the previous one, across all debounced views, so a quick double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_video_record, "field 'mVideoRecord'");
        // mVideoRecord is a CheckBox, so by the time onClick runs the click has already toggled
        // its checked state.
        target.mVideoRecord = Utils.castView(view, R.id.home_video_record, "field 'mVideoRecord'", CheckBox.class);
        view0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The chronometer, answer row, slide view, camera controls and content area are fields
        // only and get no listener.
        target.mChronometer = Utils.findRequiredViewAsType(source, R.id.home_chronometer, "field 'mChronometer'", MyChronometer.class);
        target.landAnswerLl = Utils.findRequiredViewAsType(source, R.id.home_land_answer_ll, "field 'landAnswerLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.home_land_refuse_iv, "field 'landRefuseIv'");
        target.landRefuseIv = Utils.castView(view, R.id.home_land_refuse_iv, "field 'landRefuseIv'", ImageView.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_land_answer_iv, "field 'landAnswerIv'");
        target.landAnswerIv = Utils.castView(view, R.id.home_land_answer_iv, "field 'landAnswerIv'", ImageView.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.landSlideView = Utils.findRequiredViewAsType(source, R.id.home_land_slideView, "field 'landSlideView'", SlideView.class);
        target.cameraControlRl = Utils.findRequiredViewAsType(source, R.id.home_camera_control_rl, "field 'cameraControlRl'", RelativeLayout.class);
        target.mHomeFlContent = Utils.findRequiredViewAsType(source, R.id.home_fl_content, "field 'mHomeFlContent'", RelativeLayout.class);
        // These four views are bound only for clicks; method 'onClick' is the description that a
        // lookup error for them would show.
        view = Utils.findRequiredView(source, R.id.home_video_catch, "method 'onClick'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_call_end_tv, "method 'onClick'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_land_record_click_tv, "method 'onClick'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_record_click_tv, "method 'onClick'");
        view4 = view;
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
        // Reads the field into a local so it can be nulled at once; a later call then finds null
        // and throws.
        VideoCallFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once the fields are cleared, later fragment code that touches these views fails with
        // NullPointerException instead of reaching a stale layout.
        target.mLandCallEndTv = null;
        target.mVideoRecord = null;
        target.mChronometer = null;
        target.landAnswerLl = null;
        target.landRefuseIv = null;
        target.landAnswerIv = null;
        target.landSlideView = null;
        target.cameraControlRl = null;
        target.mHomeFlContent = null;

        // Removing each listener drops its reference to the fragment, so these views no longer
        // call onClick after unbind.
        view0.setOnClickListener(null);
        view0 = null;

        view1.setOnClickListener(null);
        view1 = null;

        view2.setOnClickListener(null);
        view2 = null;

        view3.setOnClickListener(null);
        view3 = null;

        view4.setOnClickListener(null);
        view4 = null;

        view5.setOnClickListener(null);
        view5 = null;

        view6.setOnClickListener(null);
        view6 = null;

        view7.setOnClickListener(null);
        view7 = null;
    }
}
