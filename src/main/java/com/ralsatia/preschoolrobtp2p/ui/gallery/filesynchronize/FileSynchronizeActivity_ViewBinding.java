/*
 * Connects FileSynchronizeActivity to its layout. It finds the banner, the three EditTexts for
 * address, port and message text, and the message TextView, and it sends clicks on three buttons
 * to the activity's single onClick. The one-argument constructor searches the window's decor view,
 * so setContentView must already have run. unbind undoes everything: it nulls the fields, detaches
 * the listeners and drops the saved button references, and it may run only once.
 */
package com.ralsatia.preschoolrobtp2p.ui.gallery.filesynchronize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.gallery.filesynchronize.server.UDPManager;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.umeng.analytics.MobclickAgent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Finds FileSynchronizeActivity's views and attaches its click handlers; unbind clears them again.
 */
public class FileSynchronizeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. If it is null when unbind runs, the bindings
     * are already cleared.
     */
    private FileSynchronizeActivity target;

    /**
     * These three keep the buttons so unbind can remove their listeners after the activity's
     * fields are gone.
     */
    private View view0;
    private View view1;
    private View view2;

    @UiThread
    public FileSynchronizeActivity_ViewBinding(FileSynchronizeActivity target) {
        // Uses the whole window as the search root, so the IDs below must be unique in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FileSynchronizeActivity_ViewBinding(final FileSynchronizeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its ID is absent or the view is not of the named class.
        target.top_view = Utils.findRequiredViewAsType(source, R.id.background_style_ripple, "field 'top_view'", ImmersionTopView.class);
        target.txtIP = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'txtIP'", EditText.class);
        target.txtPort = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'txtPort'", EditText.class);
        target.txtEt = Utils.findRequiredViewAsType(source, R.id.btn_show_passwd, "field 'txtEt'", EditText.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.line_code, "field 'tvMsg'", TextView.class);
        // The quoted text "method 'onClick'" is only used in the error raised when this button is
        // missing.
        view = Utils.findRequiredView(source, R.id.btnSend, "method 'onClick'");
        view0 = view;
        // A debouncing listener drops a second tap that comes before the first one has finished on
        // the main thread, so one quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three buttons call the same method, which has to tell them apart by the ID
                // of the view it receives.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSendMsg, "method 'onClick'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSendBrocase, "method 'onClick'");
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
        FileSynchronizeActivity target = this.target;
        // Calling unbind twice throws here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_view = null;
        target.txtIP = null;
        target.txtPort = null;
        target.txtEt = null;
        target.tvMsg = null;

        // Setting the listener to null stops taps after unbind from reaching an activity whose
        // fields are now null.
        view0.setOnClickListener(null);
        view0 = null;

        view1.setOnClickListener(null);
        view1 = null;

        view2.setOnClickListener(null);
        view2 = null;
    }
}
