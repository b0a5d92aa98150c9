/*
 * Connects PersonalProfileActivity's three view fields to views found in its layout, and sends
 * clicks on the face image and the save button to the activity's onClick through debouncing
 * listeners. unbind undoes this by clearing the fields and detaching both listeners.
 */
package com.evvovan.www.loye.code.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class PersonalProfileActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings are already cleared.
     */
    private PersonalProfileActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view2131822212;
    private View view2131822211;

    @UiThread
    public PersonalProfileActivity_ViewBinding(PersonalProfileActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalProfileActivity_ViewBinding(final PersonalProfileActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.personal_profile_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // findRequiredView throws if the id is missing; the message names the field and method
        // that needed it.
        View view = Utils.findRequiredView(source, R.id.personal_profile_faceImage,
                "field 'mImageFaceImg' and method 'onClick'");
        target.mImageFaceImg = Utils.castView(view, R.id.personal_profile_faceImage,
                "field 'mImageFaceImg'", ImageView.class);
        view2131822212 = view;
        // The debouncing listener ignores clicks that repeat in quick succession before passing
        // the click on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.title_bar_save,
                "field 'mTvSave' and method 'onClick'");
        target.mTvSave = Utils.castView(view, R.id.title_bar_save,
                "field 'mTvSave'", TextView.class);
        view2131822211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalProfileActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mImageFaceImg = null;
        target.mTvSave = null;

        // Removing the listeners stops later clicks from reaching the released activity.
        view2131822212.setOnClickListener(null);
        view2131822212 = null;
        view2131822211.setOnClickListener(null);
        view2131822211 = null;
    }
}
