/*
 * Connects SettingFragment to its root view: two check boxes go into the fragment's fields, and
 * six views get debouncing click listeners that all call target.onClick. Only the constructor
 * taking an explicit root exists, so the fragment passes in the view it inflated; unbind, called
 * once, nulls the fields and detaches the listeners, and a second call throws
 * IllegalStateException.
 */
package com.ralsatia.preschoolrobtp2p.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.ui.CommonActivity;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.pub_customview.ConfirmDialog;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.ToastUtils;
import java.lang.ref.WeakReference;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds SettingFragment's views and attaches its click handlers; unbind clears them again.
 */
public class SettingFragment_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null marks a cleared binding.
     */
    private SettingFragment target;

    /**
     * Kept only so unbind can remove the six click listeners.
     */
    private View view0;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;

    /**
     * source has to be the inflated fragment layout; a missing required id, or a view that is not
     * a CheckBox where one is asked for, makes the lookup throw.
     */
    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        View view;
        target.homeProtectEyeCb = Utils.findRequiredViewAsType(source, R.id.iv_btn_Vedio_Play_full_screen, "field 'homeProtectEyeCb'", CheckBox.class);
        target.homeRestModeCb = Utils.findRequiredViewAsType(source, R.id.imbt_yuyinfullscreen, "field 'homeRestModeCb'", CheckBox.class);
        // All six handlers call the same onClick, so the fragment must switch on the clicked
        // view's id; debouncing ignores further clicks on any debounced view until the main thread
        // runs the re-enable step the listener posts.
        view = Utils.findRequiredView(source, R.id.robot_info_rl, "method 'onClick'");
        view0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_faq_tv, "method 'onClick'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_feedback_tv, "method 'onClick'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_delete_device, "method 'onClick'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_protect_eye_cb, "method 'onClick'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_rest_mode_cb, "method 'onClick'");
        view5 = view;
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
        SettingFragment target = this.target;
        // Fails fast on a second unbind, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's check-box fields are null after this, so code running after its view is
        // destroyed must not use them.
        target.homeProtectEyeCb = null;
        target.homeRestModeCb = null;

        // Removing the listeners stops late clicks from reaching onClick on an unbound fragment,
        // and dropping the references lets the views be collected.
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
    }
}
