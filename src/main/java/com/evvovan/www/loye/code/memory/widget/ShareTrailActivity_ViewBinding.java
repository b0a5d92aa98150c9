/*
 * Binds ShareTrailActivity's description box, location text and picture list. Clicks on the share
 * button and on the location row both go to the activity's single onClick, which tells them apart
 * by the view it receives. Both clicked views are kept in fields so unbind can detach their
 * listeners. unbind also nulls the activity's view fields and fails if it runs a second time.
 */
package com.evvovan.www.loye.code.memory.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

/**
 * Butter Knife binding for ShareTrailActivity: the text, location and picture views and the
 * share and location clicks.
 */
public class ShareTrailActivity_ViewBinding implements Unbinder {
    private ShareTrailActivity target;

    /**
     * Kept only so unbind can reach the view again; the listener set on it holds the activity
     * through the captured target.
     */
    private View shareTrailShareView;

    private View shareTrailLocationLinearView;

    @UiThread
    public ShareTrailActivity_ViewBinding(ShareTrailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareTrailActivity_ViewBinding(final ShareTrailActivity target, View source) {
        this.target = target;

        View view;
        target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.share_trail_describe_editText, "field 'mEdtContent'", EditText.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.share_trail_location, "field 'mTvLocation'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.share_trail_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.share_trail_share, "method 'onClick'");
        shareTrailShareView = view;
        // Butter Knife's debouncing listener ignores further clicks until the main thread runs the
        // reset posted by the first one, so a fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The location row uses the same handler, and the passed view p0 is what lets onClick
        // choose the branch.
        view = Utils.findRequiredView(source, R.id.share_trail_location_linear, "method 'onClick'");
        shareTrailLocationLinearView = view;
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
        ShareTrailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a repeated unbind hit the check above instead
        // of dereferencing listener fields that are null after the first call.
        this.target = null;

        target.mEdtContent = null;
        target.mTvLocation = null;
        target.mRecyclerView = null;

        // Removing the listeners drops the anonymous classes that captured target, so the views no
        // longer keep the activity reachable.
        shareTrailShareView.setOnClickListener(null);
        shareTrailShareView = null;
        shareTrailLocationLinearView.setOnClickListener(null);
        shareTrailLocationLinearView = null;
    }
}
