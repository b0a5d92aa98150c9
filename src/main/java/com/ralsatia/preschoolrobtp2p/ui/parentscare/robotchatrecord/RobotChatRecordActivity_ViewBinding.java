/*
 * Connects RobotChatRecordActivity to its layout: the constructor looks up eleven views into the
 * activity's fields and puts a debouncing click listener on seven day cells, all routed to the one
 * target.onClick, and unbind reverses both. The binding holds the activity and the seven clickable
 * views until unbind runs, so unbind must be called once when the views go away; a second call
 * throws IllegalStateException. The layout must already be set when the constructor runs, because
 * every lookup is required and fails if its id is missing.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.robotchatrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.DialogTimeOutListener;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Finds RobotChatRecordActivity's views and attaches its click handlers; unbind clears them again.
 */
public class RobotChatRecordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as cleared.
     */
    private RobotChatRecordActivity target;

    /**
     * The seven clickable views are kept only so unbind can detach their listeners, in the same
     * order as re_day1 to re_day7.
     */
    private View view0;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;

    /**
     * Uses the window's decor view as the search root, so it has to run after setContentView, or
     * the lookups find nothing and throw.
     */
    @UiThread
    public RobotChatRecordActivity_ViewBinding(RobotChatRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RobotChatRecordActivity_ViewBinding(final RobotChatRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent and fails the
        // cast when the view has another type; the quoted text names the field in that error.
        target.top_view = Utils.findRequiredViewAsType(source, R.id.background_style_ripple, "field 'top_view'", ImmersionTopView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.horizontal, "field 'mRecycleView'", RecyclerView.class);
        target.tvRobotChatTips = Utils.findRequiredViewAsType(source, R.id.iv_alarm_edit_music_item, "field 'tvRobotChatTips'", TextView.class);
        target.mTextDataView = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'mTextDataView'", TextView.class);
        target.mTextDay1 = Utils.findRequiredViewAsType(source, R.id.tv_alarm_time, "field 'mTextDay1'", TextView.class);
        target.mTextDay2 = Utils.findRequiredViewAsType(source, R.id.tv_alarm_days, "field 'mTextDay2'", TextView.class);
        target.mTextDay3 = Utils.findRequiredViewAsType(source, R.id.tv_alarm_function, "field 'mTextDay3'", TextView.class);
        target.mTextDay4 = Utils.findRequiredViewAsType(source, R.id.rl_alarm_data, "field 'mTextDay4'", TextView.class);
        target.mTextDay5 = Utils.findRequiredViewAsType(source, R.id.iv_create, "field 'mTextDay5'", TextView.class);
        target.mTextDay6 = Utils.findRequiredViewAsType(source, R.id.rl_context, "field 'mTextDay6'", TextView.class);
        target.mTextDay7 = Utils.findRequiredViewAsType(source, R.id.tv_alarm_edit_music_item_time, "field 'mTextDay7'", TextView.class);
        // All seven cells share target.onClick, which has to tell them apart by the clicked view's
        // id.
        view = Utils.findRequiredView(source, R.id.re_day1, "method 'onClick'");
        view0 = view;
        // DebouncingOnClickListener ignores further clicks, on this or any other debounced view,
        // until the main thread runs the re-enable step it posts, so a fast double tap calls
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_day2, "method 'onClick'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_day3, "method 'onClick'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_day4, "method 'onClick'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_day5, "method 'onClick'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_day6, "method 'onClick'");
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_day7, "method 'onClick'");
        view6 = view;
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
        RobotChatRecordActivity target = this.target;
        // Checked before any clearing, so a repeated unbind fails fast instead of calling into
        // views that were already dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the activity reference here is what makes any later unbind hit the check above.
        this.target = null;

        // After these lines the activity's view fields are null, so code that runs after unbind
        // must not touch them or it gets a NullPointerException.
        target.top_view = null;
        target.mRecycleView = null;
        target.tvRobotChatTips = null;
        target.mTextDataView = null;
        target.mTextDay1 = null;
        target.mTextDay2 = null;
        target.mTextDay3 = null;
        target.mTextDay4 = null;
        target.mTextDay5 = null;
        target.mTextDay6 = null;
        target.mTextDay7 = null;

        // Removing the listener stops a late click from reaching onClick on an unbound activity,
        // and clearing the field lets the view be collected.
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
    }
}
