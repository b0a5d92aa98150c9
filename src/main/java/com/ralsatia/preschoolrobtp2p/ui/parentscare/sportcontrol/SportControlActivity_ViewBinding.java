/*
 * Connects SportControlActivity to its layout: three views go into the activity's fields and three
 * buttons get debouncing click listeners that all call target.onClick, while unbind nulls the
 * fields and removes the listeners. The constructor must run after the layout is set, since every
 * lookup is required, and unbind may run only once, a second call throwing IllegalStateException.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.sportcontrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.utils.UnitUtil;
import com.belritia.mqttserve.RalsatiaSDK;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds SportControlActivity's views and attaches its click handlers; unbind clears them again.
 */
public class SportControlActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the binding is already cleared.
     */
    private SportControlActivity target;

    private View view0;
    private View view1;
    private View view2;

    @UiThread
    public SportControlActivity_ViewBinding(SportControlActivity target) {
        // The decor view is the search root, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SportControlActivity_ViewBinding(final SportControlActivity target, View source) {
        this.target = target;

        View view;
        target.mSportImg = Utils.findRequiredViewAsType(source, com.evvovan.www.loye.R.id.item_circle_image7, "field 'mSportImg'", DirectControlCiclrImageView.class);
        target.mMessageText = Utils.findRequiredViewAsType(source, com.evvovan.www.loye.R.id.btn_009, "field 'mMessageText'", TextView.class);
        target.mHeadImg = Utils.findRequiredViewAsType(source, com.evvovan.www.loye.R.id.converse_call_time, "field 'mHeadImg'", DirectControlCiclrImageView.class);
        // The three buttons share target.onClick, which must branch on the view id; debouncing
        // ignores further clicks on any debounced view until the main thread runs the re-enable
        // step the listener posts.
        view = Utils.findRequiredView(source, R.id.back_charge_battery_btn, "method 'onClick'");
        view0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_origin_btn, "method 'onClick'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'onClick'");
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
        SportControlActivity target = this.target;
        // A repeated unbind fails here, before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's three fields are null, so code running after unbind must not
        // use them.
        target.mSportImg = null;
        target.mMessageText = null;
        target.mHeadImg = null;

        // Detaching the listeners keeps a late click from calling onClick on an unbound activity,
        // and dropping the references lets the views be collected.
        view0.setOnClickListener(null);
        view0 = null;

        view1.setOnClickListener(null);
        view1 = null;

        view2.setOnClickListener(null);
        view2 = null;
    }
}
