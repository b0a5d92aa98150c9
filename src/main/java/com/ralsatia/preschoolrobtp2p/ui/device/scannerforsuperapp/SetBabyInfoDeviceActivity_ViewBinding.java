/*
 * Binds six fields of SetBabyInfoDeviceActivity and wires four click sources. The set button calls
 * clickSetBabyDevice(), while the birthday text and the boy and girl boxes go to the shared
 * onClick(View), which must tell them apart by id. The one-argument constructor searches the
 * window's decor view, so the activity's content must be set first. The four clickable views are
 * kept so that unbind can remove their listeners after clearing the fields, and unbind may run
 * only once.
 */
package com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.ralsatia.preschoolrobtp2p.ui.utils.DevilUtil;
import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatiaFactory;
import com.belritia.mqttserve.sdk.bean.profession.AddDeviceRequest;
import com.belritia.mqttserve.utils.Check;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_customview.loopview.CalenderDialog;
import com.prirara.publiclib.pub_utils.GsonUtils;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds SetBabyInfoDeviceActivity's views and attaches its click handlers; unbind clears them again.
 */
public class SetBabyInfoDeviceActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses that to reject a second call.
     */
    private SetBabyInfoDeviceActivity target;

    /**
     * view0 is the set button, view1 the birthday text, and view2 and view3 the boy and girl
     * boxes.
     */
    private View view0;
    private View view1;
    private View view2;
    private View view3;

    @UiThread
    public SetBabyInfoDeviceActivity_ViewBinding(SetBabyInfoDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetBabyInfoDeviceActivity_ViewBinding(final SetBabyInfoDeviceActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException quoting field 'mSetBtn' if the id is missing or the view is
        // not a Button.
        view = Utils.findRequiredView(source, R.id.line, "field 'mSetBtn'");
        target.mSetBtn = Utils.castView(view, R.id.line, "field 'mSetBtn'", Button.class);
        view0 = view;
        // The debouncing listener drops a repeat click that arrives before the main thread
        // re-enables clicks, so a fast double tap on the set button calls clickSetBabyDevice()
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSetBabyDevice();
            }
        });
        // This text view and the name field, two boxes and top_view below are bound as fields
        // only, with no listener.
        target.mDataTimeText = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mDataTimeText'", TextView.class);
        target.mBabyNameText = Utils.findRequiredViewAsType(source, com.evvovan.www.loye.R.id.book_name, "field 'mBabyNameText'", EditText.class);
        target.mBoyIsSelect = Utils.findRequiredViewAsType(source, com.evvovan.www.loye.R.id.book_picture_layout, "field 'mBoyIsSelect'", CheckBox.class);
        target.mGirlIsSelect = Utils.findRequiredViewAsType(source, com.evvovan.www.loye.R.id.book_picture_delete_layout, "field 'mGirlIsSelect'", CheckBox.class);
        target.top_view = Utils.findRequiredViewAsType(source, R.id.background_style_ripple, "field 'top_view'", ImmersionTopView.class);
        // The last three views are bound only for clicks; the description names method 'onClick'
        // for any lookup error.
        view = Utils.findRequiredView(source, R.id.baby_info_birthday_text, "method 'onClick'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Checkbox clicks reach onClick after the box has already toggled its checked state.
        view = Utils.findRequiredView(source, R.id.baby_sex_boy_select_cb, "method 'onClick'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.baby_sex_girl_select_cb, "method 'onClick'");
        view3 = view;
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
        // Held in a local so the field can be nulled first; any later call finds null and throws.
        SetBabyInfoDeviceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSetBtn = null;
        target.mDataTimeText = null;
        target.mBabyNameText = null;
        target.mBoyIsSelect = null;
        target.mGirlIsSelect = null;
        target.top_view = null;

        // Removing the listeners ends the views' references to the activity through this binding.
        view0.setOnClickListener(null);
        view0 = null;

        view1.setOnClickListener(null);
        view1 = null;

        view2.setOnClickListener(null);
        view2 = null;

        view3.setOnClickListener(null);
        view3 = null;
    }
}
