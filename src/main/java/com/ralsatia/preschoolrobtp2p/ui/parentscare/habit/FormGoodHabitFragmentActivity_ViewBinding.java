/*
 * Connects FormGoodHabitFragmentActivity to its layout by looking up the one web view it uses and
 * storing it in the activity's mWebView field. The binding must be created after the activity's
 * content view is set, because the lookup searches the window's view tree. unbind reverses the
 * binding once and refuses a second call.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.habit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.customview.CustomWebView;
import com.belritia.mqttserve.RalsatiaSDK;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds FormGoodHabitFragmentActivity's views and attaches its click handlers; unbind clears them again.
 */
public class FormGoodHabitFragmentActivity_ViewBinding implements Unbinder {
    private FormGoodHabitFragmentActivity target;


    @UiThread
    public FormGoodHabitFragmentActivity_ViewBinding(FormGoodHabitFragmentActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's whole
        // hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FormGoodHabitFragmentActivity_ViewBinding(final FormGoodHabitFragmentActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception quoting "field 'mWebView'" when no view has this id or it is not
        // a CustomWebView, so the field is never left null by a failed lookup.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.tv_zone_description_num, "field 'mWebView'", CustomWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FormGoodHabitFragmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
