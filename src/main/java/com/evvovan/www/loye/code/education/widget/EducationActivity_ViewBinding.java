/*
 * Looks up the activity's view fields by id under a root view and routes both clickable views to
 * EducationActivity.onClick; unbind undoes all of this. Each lookup is a required one, so an id
 * missing from the layout fails at bind time rather than later as a null field. The clickable
 * views are kept in view2131821671 and view2131821670 so their listeners can be removed. unbind
 * may run only once.
 */
package com.evvovan.www.loye.code.education.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class EducationActivity_ViewBinding implements Unbinder {
    private EducationActivity target;

    private View view2131821671;
    private View view2131821670;

    @UiThread
    public EducationActivity_ViewBinding(EducationActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the activity resolve,
        // provided the content view is already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EducationActivity_ViewBinding(final EducationActivity target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.education_viewpager, "field 'mViewPager'", ViewPager.class);
        target.rg_education = Utils.findRequiredViewAsType(source, R.id.rg_education, "field 'rg_education'", RadioGroup.class);
        target.rb_education_vicinity = Utils.findRequiredViewAsType(source, R.id.rb_education_vicinity, "field 'rb_education_vicinity'", RadioButton.class);
        target.rb_education_recommended = Utils.findRequiredViewAsType(source, R.id.rb_education_recommended, "field 'rb_education_recommended'", RadioButton.class);
        target.rb_education_praise = Utils.findRequiredViewAsType(source, R.id.rb_education_praise, "field 'rb_education_praise'", RadioButton.class);
        target.ll_education = Utils.findRequiredViewAsType(source, R.id.ll_education, "field 'll_education'", LinearLayout.class);
        // These four are bound as plain View with no type cast, since the activity only changes
        // their visibility.
        target.v_education_vicinity = Utils.findRequiredView(source, R.id.v_education_vicinity, "field 'v_education_vicinity'");
        target.v_education_recommended = Utils.findRequiredView(source, R.id.v_education_recommended, "field 'v_education_recommended'");
        target.v_education_praise = Utils.findRequiredView(source, R.id.v_education_praise, "field 'v_education_praise'");
        target.education_transparent_bg = Utils.findRequiredView(source, R.id.education_transparent_bg, "field 'education_transparent_bg'");
        // One lookup serves both the field, cast to LinearLayout, and the click listener. The
        // description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.education_btn_address, "field 'education_btn_address' and method 'onClick'");
        target.education_btn_address = Utils.castView(view, R.id.education_btn_address, "field 'education_btn_address'", LinearLayout.class);
        view2131821671 = view;
        // The debouncing listener drops repeat clicks that arrive before the previous one is
        // handled, so a double tap opens one popup or search screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_education_address = Utils.findRequiredViewAsType(source, R.id.tv_education_address, "field 'tv_education_address'", TextView.class);
        // The search view has no field; only its listener is wired, and it is kept in
        // view2131821670 so unbind can clear it.
        view = Utils.findRequiredView(source, R.id.education_to_search, "method 'onClick'");
        view2131821670 = view;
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
        EducationActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.rg_education = null;
        target.rb_education_vicinity = null;
        target.rb_education_recommended = null;
        target.rb_education_praise = null;
        target.ll_education = null;
        target.v_education_vicinity = null;
        target.v_education_recommended = null;
        target.v_education_praise = null;
        target.education_transparent_bg = null;
        target.education_btn_address = null;
        target.tv_education_address = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        view2131821671.setOnClickListener(null);
        view2131821671 = null;
        view2131821670.setOnClickListener(null);
        view2131821670 = null;
    }
}
