/*
 * Finds the views that a BabyFragment needs inside a given root view, stores them in the
 * fragment's fields, and routes clicks on seven of them to the fragment's single OnClick method.
 * The constructor does all lookups at once, in layout order. The seven clickable views are also
 * kept in this object so that unbind can detach their listeners after it has nulled the fragment's
 * fields. unbind must be called at most once per binding, and a second call throws.
 */
package com.elreria.loye.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class BabyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; this is set to null by unbind, and that null is what lets a
     * repeated unbind be detected.
     */
    private BabyFragment target;

    /**
     * These hold each view that gets a click listener, separately from the fragment's fields, so
     * unbind can still reach the views to clear their listeners.
     */
    private View babyNameView2131821155;
    private View summaryName1View2131822600;
    private View summaryName2View2131822603;
    private View ivLightView2131824518;
    private View ivChildLockView2131824517;
    private View ivAlarmView2131824519;
    private View ivPowerView2131824520;

    /**
     * Any lookup that finds no view, or a view of the wrong type, stops the binding with an error
     * whose message uses the quoted description; views bound before that point stay assigned.
     */
    @UiThread
    public BabyFragment_ViewBinding(final BabyFragment target, View source) {
        this.target = target;

        // This is reused for each clickable view: it is found untyped, cast for the fragment
        // field, and kept raw for the listener.
        View view;
        target.babyIcon = Utils.findRequiredViewAsType(source, R.id.baby_icon, "field 'babyIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.baby_name, "field 'babyName' and method 'OnClick'");
        target.babyName = Utils.castView(view, R.id.baby_name, "field 'babyName'", TextView.class);
        babyNameView2131821155 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs, so a
        // double tap reaches the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to the same target.OnClick, so that method must
                // tell them apart by the clicked view's id.
                target.OnClick(p0);
            }
        });
        target.summaryIcon1 = Utils.findRequiredViewAsType(source, R.id.summary_icon1, "field 'summaryIcon1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.summary_name1, "field 'summaryName1' and method 'OnClick'");
        target.summaryName1 = Utils.castView(view, R.id.summary_name1, "field 'summaryName1'", TextView.class);
        summaryName1View2131822600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.summaryNum1 = Utils.findRequiredViewAsType(source, R.id.summary_num1, "field 'summaryNum1'", TextView.class);
        target.summaryIcon2 = Utils.findRequiredViewAsType(source, R.id.summary_icon2, "field 'summaryIcon2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.summary_name2, "field 'summaryName2' and method 'OnClick'");
        target.summaryName2 = Utils.castView(view, R.id.summary_name2, "field 'summaryName2'", TextView.class);
        summaryName2View2131822603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.summaryNum2 = Utils.findRequiredViewAsType(source, R.id.summary_num2, "field 'summaryNum2'", TextView.class);
        target.summaryIcon3 = Utils.findRequiredViewAsType(source, R.id.summary_icon3, "field 'summaryIcon3'", ImageView.class);
        target.summaryName3 = Utils.findRequiredViewAsType(source, R.id.summary_name3, "field 'summaryName3'", TextView.class);
        target.summaryNum3 = Utils.findRequiredViewAsType(source, R.id.summary_num3, "field 'summaryNum3'", TextView.class);
        // The list and the refresh layout are plain field bindings with no listener, so unbind
        // only needs to null them.
        target.babyRecyclerView = Utils.findRequiredViewAsType(source, R.id.baby_recycler_view, "field 'babyRecyclerView'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_light, "field 'ivLight' and method 'OnClick'");
        target.ivLight = Utils.castView(view, R.id.iv_light, "field 'ivLight'", ImageView.class);
        ivLightView2131824518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_child_lock, "field 'ivChildLock' and method 'OnClick'");
        target.ivChildLock = Utils.castView(view, R.id.iv_child_lock, "field 'ivChildLock'", ImageView.class);
        ivChildLockView2131824517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_alarm, "field 'ivAlarm' and method 'OnClick'");
        target.ivAlarm = Utils.castView(view, R.id.iv_alarm, "field 'ivAlarm'", ImageView.class);
        ivAlarmView2131824519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_power, "field 'ivPower' and method 'OnClick'");
        target.ivPower = Utils.castView(view, R.id.iv_power, "field 'ivPower'", ImageView.class);
        ivPowerView2131824520 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.timerTv = Utils.findRequiredViewAsType(source, R.id.timer_tv, "field 'timerTv'", TextView.class);
    }

    /**
     * This is single use: it releases every binding made by the constructor and leaves this object
     * unusable.
     */
    @Override
    @CallSuper
    public void unbind() {
        BabyFragment target = this.target;
        // The field is copied to a local and then cleared before any other work, so a second call
        // fails here instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each view field set by the constructor is nulled, so the fragment holds no views after
        // its view hierarchy is gone.
        target.babyIcon = null;
        target.babyName = null;
        target.summaryIcon1 = null;
        target.summaryName1 = null;
        target.summaryNum1 = null;
        target.summaryIcon2 = null;
        target.summaryName2 = null;
        target.summaryNum2 = null;
        target.summaryIcon3 = null;
        target.summaryName3 = null;
        target.summaryNum3 = null;
        target.babyRecyclerView = null;
        target.swipeLayout = null;
        target.ivLight = null;
        target.ivChildLock = null;
        target.ivAlarm = null;
        target.ivPower = null;
        target.timerTv = null;

        // The listeners are detached because each one holds a reference to the fragment; after
        // this, a stray click on a surviving view calls nothing.
        babyNameView2131821155.setOnClickListener(null);
        babyNameView2131821155 = null;
        summaryName1View2131822600.setOnClickListener(null);
        summaryName1View2131822600 = null;
        summaryName2View2131822603.setOnClickListener(null);
        summaryName2View2131822603 = null;
        ivLightView2131824518.setOnClickListener(null);
        ivLightView2131824518 = null;
        ivChildLockView2131824517.setOnClickListener(null);
        ivChildLockView2131824517 = null;
        ivAlarmView2131824519.setOnClickListener(null);
        ivAlarmView2131824519 = null;
        ivPowerView2131824520.setOnClickListener(null);
        ivPowerView2131824520 = null;
    }
}
