/*
 * Butter Knife binding for UserPopDlgActivity. It looks up four required views into the activity's
 * fields and gives three more views click listeners. All three listeners forward to the single
 * target.onClick(View), which must tell the views apart by the view it is passed. Those three
 * views are kept in fields only so unbind can detach their listeners. unbind clears fields and
 * listeners and may run only once.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.ralsatia.preschoolrobtp2p.ui.register.PrivacyPolicyActivity;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.model.repository.Account;
import com.umeng.analytics.MobclickAgent;

/**
 * Finds UserPopDlgActivity's views and attaches its click handlers; unbind clears them again.
 */
public class UserPopDlgActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null until unbind, and unbind uses null to reject a second call.
     */
    private UserPopDlgActivity target;

    /**
     * Each is held so unbind can remove its listener, and each is non-null between construction
     * and unbind.
     */
    private View view0;
    private View view1;
    private View view2;

    @UiThread
    public UserPopDlgActivity_ViewBinding(UserPopDlgActivity target) {
        // The window's decor view is the search root, so every bound id must be inside the
        // activity's window content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserPopDlgActivity_ViewBinding(final UserPopDlgActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is of another class, and none
        // depends on another, so their order does not matter.
        target.mContent = Utils.findRequiredViewAsType(source, R.id.seekbar_value, "field 'mContent'", TextView.class);
        target.mContent1 = Utils.findRequiredViewAsType(source, R.id.ptz_seekbar, "field 'mContent1'", TextView.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.txt_local_recordtime, "field 'mBtnConfirm'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.iv_video_time_right, "field 'mTitle'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.user_agree_chox, "method 'onClick'");
        view0 = view;
        // DebouncingOnClickListener ignores further clicks on this or any other debounced view
        // until a reset posted to the view runs. A rapid double tap therefore reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, so onClick can branch on its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onClick'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_agree_exit, "method 'onClick'");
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
        UserPopDlgActivity target = this.target;
        // A repeated unbind throws rather than touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContent = null;
        target.mContent1 = null;
        target.mBtnConfirm = null;
        target.mTitle = null;

        // The anonymous listeners capture target, so removing them stops these views from holding
        // and calling into the activity after unbind.
        view0.setOnClickListener(null);
        view0 = null;

        view1.setOnClickListener(null);
        view1 = null;

        view2.setOnClickListener(null);
        view2 = null;
    }
}
