/*
 * Wires PersonalCenterActivity's ten view fields and five clickable rows and buttons to views
 * found under a root view. All five click sources call the same target.onClick(View) and pass in
 * the tapped view, so that method must tell them apart by the view it receives. Every lookup is
 * required and happens in the constructor, so a layout without one of these ids fails as soon as
 * the binding is built. unbind nulls the fields, detaches the five listeners and is allowed only
 * once.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.contants.APIUtils;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.ralsatia.preschoolrobtp2p.ui.login.LoginActivity;
import com.ralsatia.preschoolrobtp2p.ui.register.RegisterActivity;
import com.ralsatia.preschoolrobtp2p.ui.utils.ImageActions;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.activity.TextActivityDialog;
import com.prirara.publiclib.imageloader.ImageUtils;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.pub_customview.CircleImageView;
import com.prirara.publiclib.pub_customview.ClearEditText;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import java.io.IOException;

/**
 * Finds PersonalCenterActivity's views and attaches its click handlers; unbind clears them again.
 */
public class PersonalCenterActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and it then serves as the guard against a second
     * unbind.
     */
    private PersonalCenterActivity target;

    /**
     * view0 to view4 are the head, nick, name, reset-password and logout views, in the same order
     * they are bound below. They are held only for unbind.
     */
    private View view0;
    private View view1;
    private View view2;
    private View view3;
    private View view4;

    @UiThread
    public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
        // Uses the window's decor view as the search root, so the content view must be set before
        // the binding is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
        this.target = target;

        View view;
        // The ten field lookups assign the activity's fields directly, so those fields must not be
        // private. Each lookup throws on a missing id or a wrong view type.
        target.topView = Utils.findRequiredViewAsType(source, com.ralsatia.preschoolrobtp2p.R.id.background_style_ripple, "field 'topView'", ImmersionTopView.class);
        target.phoneNumTv = Utils.findRequiredViewAsType(source, R.id.tcp_port, "field 'phoneNumTv'", TextView.class);
        target.logoutBtn = Utils.findRequiredViewAsType(source, R.id.cps_port, "field 'logoutBtn'", Button.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'nameTv'", TextView.class);
        target.nickTv = Utils.findRequiredViewAsType(source, R.id.as_address, "field 'nickTv'", TextView.class);
        target.head_iv = Utils.findRequiredViewAsType(source, R.id.address_recyclerView, "field 'head_iv'", CircleImageView.class);
        target.pcInfoLl = Utils.findRequiredViewAsType(source, R.id.btn_connect_wifi, "field 'pcInfoLl'", LinearLayout.class);
        target.pcEditRl = Utils.findRequiredViewAsType(source, R.id.cps_address, "field 'pcEditRl'", RelativeLayout.class);
        target.phoneRl = Utils.findRequiredViewAsType(source, R.id.tcp_address, "field 'phoneRl'", RelativeLayout.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.view_line_one, "field 'contentEt'", ClearEditText.class);
        // Head row. This and the next four listeners all forward to the single onClick. Adding
        // another clickable view needs a new field here, a matching branch in onClick and a
        // matching cleanup in unbind.
        view = Utils.findRequiredView(source, com.ralsatia.preschoolrobtp2p.R.id.head_rl, "method 'onClick'");
        view0 = view;
        // Debounced, so rapid repeat taps on the same row reach onClick only once until the
        // listener re-enables.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Nickname row. It hands p0, the tapped view, to onClick just like the head row does.
        view = Utils.findRequiredView(source, com.ralsatia.preschoolrobtp2p.R.id.nick_rl, "method 'onClick'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Name row.
        view = Utils.findRequiredView(source, com.ralsatia.preschoolrobtp2p.R.id.name_rl, "method 'onClick'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Reset-password row.
        view = Utils.findRequiredView(source, com.ralsatia.preschoolrobtp2p.R.id.reset_pass_rl, "method 'onClick'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // logout_btn is bound here for clicks, while the logoutBtn field above is a separate
        // lookup that uses a different id.
        view = Utils.findRequiredView(source, com.ralsatia.preschoolrobtp2p.R.id.logout_btn, "method 'onClick'");
        view4 = view;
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
        PersonalCenterActivity target = this.target;
        // Calling unbind twice throws IllegalStateException instead of dereferencing view fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views once it is
        // unbound.
        target.topView = null;
        target.phoneNumTv = null;
        target.logoutBtn = null;
        target.nameTv = null;
        target.nickTv = null;
        target.head_iv = null;
        target.pcInfoLl = null;
        target.pcEditRl = null;
        target.phoneRl = null;
        target.contentEt = null;

        // Each listener captures target, so detaching all five is what releases the activity from
        // the view tree.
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
    }
}
