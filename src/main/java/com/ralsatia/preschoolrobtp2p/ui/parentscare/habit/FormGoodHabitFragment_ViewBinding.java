/*
 * Binds FormGoodHabitFragment's web view from a root view the caller passes in, and clears it
 * again in unbind. Unlike the activity binding there is no one-argument constructor, so the caller
 * must always say which view tree to search.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.habit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import com.arellomobile.mvp.MvpAppCompatFragment;
import com.ralsatia.preschoolrobtp2p.ui.customview.CustomWebView;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.ParentsCareFragment;
import com.belritia.mqttserve.RalsatiaSDK;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.model.repository.Account;
import java.lang.ref.WeakReference;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds FormGoodHabitFragment's views and attaches its click handlers; unbind clears them again.
 */
public class FormGoodHabitFragment_ViewBinding implements Unbinder {
    private FormGoodHabitFragment target;


    @UiThread
    public FormGoodHabitFragment_ViewBinding(final FormGoodHabitFragment target, View source) {
        this.target = target;

        View view;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.tv_zone_description_num, "field 'mWebView'", CustomWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FormGoodHabitFragment target = this.target;
        // A second unbind throws instead of passing silently, so a double teardown shows up at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the field is cleared, so this binding no longer
        // holds the fragment.
        this.target = null;

        target.mWebView = null;
    }
}
