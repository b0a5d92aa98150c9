/*
 * Connects LoginActivity fields and click handlers to views in its layout. The constructor looks
 * up each view by id, stores it into the activity field, and attaches a debouncing click listener
 * where a handler method exists. unbind undoes all of this: it clears the activity fields and
 * removes the listeners through the views it kept. It may run once per binding, and a second call
 * throws.
 */
package com.ralsatia.preschoolrobtp2p.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.pub_customview.ImmersionTopView;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * These four views are kept only so unbind can remove their click listeners.
     */
    private View visionImgView;
    private View signInButtonView;
    private View regButtonView;
    private View forgetTvView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing, and the error message names the field.
        target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", ImmersionTopView.class);
        target.edUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'edUsername'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        // This view serves as both a field and a click target, so it is found once and then cast
        // to its field type.
        view = Utils.findRequiredView(source, R.id.vision_img, "field 'vision_img' and method 'visionPassWord'");
        target.vision_img = Utils.castView(view, R.id.vision_img, "field 'vision_img'", ImageView.class);
        visionImgView = view;
        // Butter Knife's debouncing listener ignores extra clicks that arrive before the first one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.visionPassWord();
            }
        });
        target.mIvTextLogo = Utils.findRequiredViewAsType(source, R.id.iv_text_logo, "field 'mIvTextLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_sign_in_button, "field 'mBtnSignInButton' and method 'clickLogin'");
        target.mBtnSignInButton = Utils.castView(view, R.id.btn_sign_in_button, "field 'mBtnSignInButton'", Button.class);
        signInButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reg_button, "field 'mBtnRegButton' and method 'clickRegister'");
        target.mBtnRegButton = Utils.castView(view, R.id.btn_reg_button, "field 'mBtnRegButton'", Button.class);
        regButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRegister();
            }
        });
        // forget_tv has no field on the activity; it only gets a click handler.
        view = Utils.findRequiredView(source, R.id.forget_tv, "method 'clickForgetPSW'");
        forgetTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickForgetPSW();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Clearing target first is what makes a second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_view = null;
        target.edUsername = null;
        target.password = null;
        target.vision_img = null;
        target.mIvTextLogo = null;
        target.mBtnSignInButton = null;
        target.mBtnRegButton = null;

        // Listeners are removed so the views stop holding references to the activity.
        visionImgView.setOnClickListener(null);
        visionImgView = null;
        signInButtonView.setOnClickListener(null);
        signInButtonView = null;
        regButtonView.setOnClickListener(null);
        regButtonView = null;
        forgetTvView.setOnClickListener(null);
        forgetTvView = null;
    }
}
