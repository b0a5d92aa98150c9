/*
 * Connects FeedBackActivity's view fields to views found under a root view and routes one click to
 * sendBtnClick. The constructor does every lookup at once and fails fast if any required view is
 * missing or has another type. unbind undoes this: it nulls the activity's fields, detaches the
 * listener and drops its own reference. A second unbind is an error, so each binding instance must
 * be unbound exactly once.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.helpandfeedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.utils.DevilUtil;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.repository.DeviceRepository;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.pub_customview.ClearEditText;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Finds FeedBackActivity's views and attaches its click handlers; unbind clears them again.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses this as its already-cleared guard.
     */
    private FeedBackActivity target;

    /**
     * Kept only so unbind can remove the click listener that this constructor attached.
     */
    private View view0;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // Searches the window's decor view, so the activity must already have called
        // setContentView, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another class. The
        // quoted field name appears in that error message.
        target.content_et = Utils.findRequiredViewAsType(source, R.id.view_line_one, "field 'content_et'", ClearEditText.class);
        target.count_tv = Utils.findRequiredViewAsType(source, R.id.btn_down, "field 'count_tv'", TextView.class);
        target.phone_et = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'phone_et'", EditText.class);
        target.mProductName = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'mProductName'", TextView.class);
        target.topView = Utils.findRequiredViewAsType(source, com.ralsatia.preschoolrobtp2p.R.id.background_style_ripple, "field 'topView'", ImmersionTopView.class);
        view = Utils.findRequiredView(source, R.id.tx_phone_right, "method 'sendBtnClick'");
        view0 = view;
        // The debouncing listener ignores a second tap that arrives before the first is
        // re-enabled, so a quick double tap calls sendBtnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendBtnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        // Fails loudly on a second call instead of silently doing nothing, because view0 would
        // already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that this binding no longer holds the activity, whatever happens in the
        // steps below.
        this.target = null;

        target.content_et = null;
        target.count_tv = null;
        target.phone_et = null;
        target.mProductName = null;
        target.topView = null;

        // Removing the listener matters because the anonymous listener captures target. Without
        // this step the view would keep the activity reachable.
        view0.setOnClickListener(null);
        view0 = null;
    }
}
