/*
 * Butter Knife binding for ParentsCareFragment. The constructor looks up one required view inside
 * the given root and stores it in the fragment's mWebView field. unbind sets that field back to
 * null. The binding holds the fragment from construction until unbind, and unbind may run only
 * once, because a second call throws.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Toast;
import com.arellomobile.mvp.MvpAppCompatFragment;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.customview.CustomWebView;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.adultsupervision.AdultSupervisionFragmentActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bellreminder.BellRembinderFragmentActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookPictureActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.habit.FormGoodHabitFragmentActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.MusicalDanceActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.robotchatrecord.RobotChatRecordActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.sportcontrol.SportControlActivity;
import com.belritia.mqttserve.RalsatiaSDK;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.model.repository.Account;
import java.lang.ref.WeakReference;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds ParentsCareFragment's views and attaches its click handlers; unbind clears them again.
 */
public class ParentsCareFragment_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind, and unbind uses the null value to detect a
     * repeated call.
     */
    private ParentsCareFragment target;


    /**
     * source is the root that is searched for the bound view, and the annotation marks the
     * constructor for the main thread.
     */
    @UiThread
    public ParentsCareFragment_ViewBinding(final ParentsCareFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not under source or the view is not a
        // CustomWebView, and the message names the field, so a bad layout fails here rather than
        // at first use.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.tv_zone_description_num, "field 'mWebView'", CustomWebView.class);
    }

    /**
     * This must be called at most once per binding, since the target is cleared on the first call.
     */
    @Override
    @CallSuper
    public void unbind() {
        ParentsCareFragment target = this.target;
        // A second unbind fails loudly here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment object no longer refers to the view, so the view is not kept
        // alive through this field.
        target.mWebView = null;
    }
}
