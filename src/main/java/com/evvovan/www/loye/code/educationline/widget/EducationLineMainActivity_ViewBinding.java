/*
 * Routes clicks on five views of EducationLineMainActivity (btn_kdgs, btn_sergs, btn_ergdq,
 * btn_sqgs and sleep_story) to one onClick(View), passing the clicked view so the handler can tell
 * them apart. No view is stored in the activity; this binding keeps each view itself only to
 * detach its listener in unbind(). The constructor fails with IllegalStateException if any id is
 * missing from the layout, and unbind() may run only once.
 */
package com.evvovan.www.loye.code.educationline.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

/**
 * Butter Knife binding for EducationLineMainActivity: the five menu clicks.
 */
public class EducationLineMainActivity_ViewBinding implements Unbinder {
    private EducationLineMainActivity target;

    /**
     * There is one field per view because the local variable below is reused, so each view must be
     * saved before the next lookup.
     */
    private View btnKdgsView;

    private View btnSergsView;

    private View btnErgdqView;

    private View btnSqgsView;

    private View sleepStoryView;

    @UiThread
    public EducationLineMainActivity_ViewBinding(EducationLineMainActivity target) {
        // Valid only once the content view is set, since all five ids are searched in the window's
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EducationLineMainActivity_ViewBinding(final EducationLineMainActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_kdgs, "method 'onClick'");
        btnKdgsView = view;
        // Each listener captures the final target parameter, not the field, so clearing the field
        // in unbind() does not stop a click; removing the listener does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sergs, "method 'onClick'");
        btnSergsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ergdq, "method 'onClick'");
        btnErgdqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sqgs, "method 'onClick'");
        btnSqgsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sleep_story, "method 'onClick'");
        sleepStoryView = view;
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
        // No target fields need clearing, so the check reads the field directly instead of copying
        // it to a local first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching every listener ends the references to the activity held by the five anonymous
        // listeners.
        btnKdgsView.setOnClickListener(null);
        btnKdgsView = null;
        btnSergsView.setOnClickListener(null);
        btnSergsView = null;
        btnErgdqView.setOnClickListener(null);
        btnErgdqView = null;
        btnSqgsView.setOnClickListener(null);
        btnSqgsView = null;
        sleepStoryView.setOnClickListener(null);
        sleepStoryView = null;
    }
}
