/*
 * Routes clicks on six story views of EducationalDomicsActivity, story_one through story_six, to a
 * single onClick(View) that receives the clicked view. The activity gets no field assignments;
 * this binding keeps each view privately so unbind() can remove its listener. Construction fails
 * at once if any of the six ids is absent, and unbind() throws on a second call.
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
 * Butter Knife binding for EducationalDomicsActivity: the six story clicks.
 */
public class EducationalDomicsActivity_ViewBinding implements Unbinder {
    private EducationalDomicsActivity target;

    /**
     * Each story view is held here only for unbind(); the fields follow the same order as binding
     * and unbinding.
     */
    private View storyOneView;

    private View storyTwoView;

    private View storyThreeView;

    private View storyFourView;

    private View storyFiveView;

    private View storySixView;

    @UiThread
    public EducationalDomicsActivity_ViewBinding(EducationalDomicsActivity target) {
        // Searches the whole window, so the layout that holds all six ids must already be set as
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EducationalDomicsActivity_ViewBinding(final EducationalDomicsActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing, the description string goes into the exception text and names the
        // method the view was needed for.
        view = Utils.findRequiredView(source, R.id.story_one, "method 'onClick'");
        storyOneView = view;
        // Debounced: a second tap that lands before the first has been handled is ignored, across
        // all six stories and not just this one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view, not an index, is passed, so onClick(View) must map it to a
                // story itself.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.story_two, "method 'onClick'");
        storyTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.story_three, "method 'onClick'");
        storyThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.story_four, "method 'onClick'");
        storyFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.story_five, "method 'onClick'");
        storyFiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.story_six, "method 'onClick'");
        storySixView = view;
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
        // target is nulled first, so a repeat call throws here before it reaches views already set
        // to null, which would otherwise raise a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        storyOneView.setOnClickListener(null);
        storyOneView = null;
        storyTwoView.setOnClickListener(null);
        storyTwoView = null;
        storyThreeView.setOnClickListener(null);
        storyThreeView = null;
        storyFourView.setOnClickListener(null);
        storyFourView = null;
        storyFiveView.setOnClickListener(null);
        storyFiveView = null;
        storySixView.setOnClickListener(null);
        storySixView = null;
    }
}
