/*
 * Connects RobotInfoActivity's top bar, nickname text and two checkboxes to views found under a
 * root view, and routes clicks on three rows to one onClick(View). That method receives the tapped
 * view and must branch on it. Every lookup is required and happens in the constructor, so a
 * missing id fails when the binding is built. unbind reverses the wiring and throws if it is
 * called a second time. Only clicks are wired here, so the checkboxes get no change listener from
 * this binding.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.robotinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.utils.UnitUtil;
import com.belritia.mqttserve.RalsatiaSDK;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_customview.ConfirmDialog;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.ucsrtcim.IMManager;
import com.umeng.analytics.MobclickAgent;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds RobotInfoActivity's views and attaches its click handlers; unbind clears them again.
 */
public class RobotInfoActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how unbind detects a repeated call.
     */
    private RobotInfoActivity target;

    /**
     * view0, view1 and view2 are the robot-info row, the baby-info row and the delete-device view,
     * kept so unbind can detach their listeners.
     */
    private View view0;
    private View view1;
    private View view2;

    @UiThread
    public RobotInfoActivity_ViewBinding(RobotInfoActivity target) {
        // Searches from the decor view, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RobotInfoActivity_ViewBinding(final RobotInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup writes straight into the activity's field and throws on a missing
        // id or a type mismatch, which points at the named field.
        target.top_view = Utils.findRequiredViewAsType(source, com.ralsatia.preschoolrobtp2p.R.id.background_style_ripple, "field 'top_view'", ImmersionTopView.class);
        target.mRobotNick = Utils.findRequiredViewAsType(source, R.id.fullscreen_layout_contrl, "field 'mRobotNick'", TextView.class);
        // The two checkboxes are only located here. Any reaction to their state belongs to the
        // activity.
        target.homeProtectEyeCb = Utils.findRequiredViewAsType(source, R.id.iv_btn_Vedio_Play_full_screen, "field 'homeProtectEyeCb'", CheckBox.class);
        target.homeRestModeCb = Utils.findRequiredViewAsType(source, R.id.imbt_yuyinfullscreen, "field 'homeRestModeCb'", CheckBox.class);
        // Robot-info row. This row and the two after it share target.onClick, so that method
        // decides per view.
        view = Utils.findRequiredView(source, com.ralsatia.preschoolrobtp2p.R.id.robot_info_rl, "method 'onClick'");
        view0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Baby-info row.
        view = Utils.findRequiredView(source, com.ralsatia.preschoolrobtp2p.R.id.baby_info_relayout, "method 'onClick'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Delete-device view. A debounced tap here reaches onClick only once per burst of taps.
        view = Utils.findRequiredView(source, com.ralsatia.preschoolrobtp2p.R.id.home_delete_device, "method 'onClick'");
        view2 = view;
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
        RobotInfoActivity target = this.target;
        // Prevents a double unbind, because the view fields would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the bound fields so the activity stops holding its views.
        target.top_view = null;
        target.mRobotNick = null;
        target.homeProtectEyeCb = null;
        target.homeRestModeCb = null;

        // Detaching the listeners releases the anonymous classes that capture target, and so
        // releases the activity.
        view0.setOnClickListener(null);
        view0 = null;

        view1.setOnClickListener(null);
        view1 = null;

        view2.setOnClickListener(null);
        view2 = null;
    }
}
