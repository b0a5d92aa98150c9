/*
 * Connects MySupperMarketActivity's view fields to the views in its layout and clears them again.
 * Each constructor looks up every field's view by id inside a source view and assigns it straight
 * to the activity's package-visible fields. The Activity-only constructor uses the window's decor
 * view as the source. unbind may run only once: it drops the target reference and nulls every
 * field, after which the activity must not touch those views.
 */
package com.evvovan.www.loye.code.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MyViewPager;

/**
 * Description：ButterKnife view binding for MySupperMarketActivity
 */
public class MySupperMarketActivity_ViewBinding implements Unbinder {
    private MySupperMarketActivity target;

    @UiThread
    public MySupperMarketActivity_ViewBinding(MySupperMarketActivity target) {
        // The decor view is the window's top-level view, so the lookups cover everything set by
        // setContentView. The layout must already be set when this constructor runs, or the
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySupperMarketActivity_ViewBinding(MySupperMarketActivity target, View source) {
        this.target = target;

        // If an id is missing or the view has the wrong type, findRequiredViewAsType throws with
        // the quoted field description in its message instead of leaving a null field.
        target.rg_market = Utils.findRequiredViewAsType(source, R.id.rg_market, "field 'rg_market'", RadioGroup.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.super_market_viewpager, "field 'mViewPager'", MyViewPager.class);
        target.frist_RadioButton = Utils.findRequiredViewAsType(source, R.id.frist_RadioButton, "field 'frist_RadioButton'", RadioButton.class);
        target.second_RadioButton =Utils.findRequiredViewAsType(source, R.id.second_RadioButton, "field 'second_RadioButton'", RadioButton.class);
        // These two fields are typed only as View, so no type check is made for them.
        target.v_frist_picture = Utils.findRequiredView(source, R.id.v_frist_picture, "field 'v_frist_picture'");
        target.v_second_photo = Utils.findRequiredView(source, R.id.v_second_photo, "field 'v_second_photo'");
        target.mHead=Utils.findRequiredViewAsType(source, R.id.btn_head, "field 'mHead'", ImageView.class);
        target.mNumber=Utils.findRequiredViewAsType(source, R.id.persion_number, "field 'mNumber'", TextView.class);
        target.mInvitePeople=Utils.findRequiredViewAsType(source, R.id.invite_people, "field 'mInvitePeople'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MySupperMarketActivity target = this.target;
        // A second call finds target already null and throws, so calling unbind twice is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rg_market = null;
        target.mViewPager = null;
        target.frist_RadioButton = null;
        target.second_RadioButton = null;
        target.v_frist_picture = null;
        target.v_second_photo = null;
        target.mHead=null;
        target.mNumber=null;
        target.mInvitePeople=null;
    }
}
