/*
 * Connects SystemSettingActivity's top bar, red-dot image and privacy text to views found under a
 * root view, and routes taps on four rows to one onClick(View). That method receives the tapped
 * view and must tell the rows apart. All lookups are required and happen in the constructor, so a
 * layout without one of these ids fails immediately. unbind nulls the fields, removes the four
 * listeners and may run only once.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.more.setting.aboutus.AboutUsActivity;
import com.ralsatia.preschoolrobtp2p.ui.register.PrivacyPolicyActivity;
import com.ralsatia.preschoolrobtp2p.ui.more.setting.update.APPUpdateActivity;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Finds SystemSettingActivity's views and attaches its click handlers; unbind clears them again.
 */
public class SystemSettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind nulls it and checks it to refuse a second call.
     */
    private SystemSettingActivity target;

    /**
     * view0 to view3 hold the about, privacy-policy, update and update-message views in binding
     * order, for cleanup only.
     */
    private View view0;
    private View view1;
    private View view2;
    private View view3;

    @UiThread
    public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
        // Starts the search at the decor view, which exists only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws on a missing id or wrong type, naming the field in the message.
        target.topView = Utils.findRequiredViewAsType(source, R.id.background_style_ripple, "field 'topView'", ImmersionTopView.class);
        target.redPoint = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'redPoint'", ImageView.class);
        target.privacyPolicyTv = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'privacyPolicyTv'", TextView.class);
        // About row. All four click targets funnel into the same onClick, so adding a row means
        // adding a field, a branch there and a cleanup step here.
        view = Utils.findRequiredView(source, R.id.about_rl, "method 'onClick'");
        view0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // privacy_policy_tv gets a click listener, while the privacyPolicyTv field above comes
        // from a separate lookup.
        view = Utils.findRequiredView(source, R.id.privacy_policy_tv, "method 'onClick'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Update row. Debouncing stops a double tap from reaching onClick twice in a row.
        view = Utils.findRequiredView(source, R.id.rl_updata, "method 'onClick'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Update-message row.
        view = Utils.findRequiredView(source, R.id.rl_update_msg, "method 'onClick'");
        view3 = view;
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
        SystemSettingActivity target = this.target;
        // A second unbind throws instead of hitting the null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.redPoint = null;
        target.privacyPolicyTv = null;

        // Each listener captures target, so it must be removed for the activity to become
        // unreachable from its views.
        view0.setOnClickListener(null);
        view0 = null;

        view1.setOnClickListener(null);
        view1 = null;

        view2.setOnClickListener(null);
        view2 = null;

        view3.setOnClickListener(null);
        view3 = null;
    }
}
