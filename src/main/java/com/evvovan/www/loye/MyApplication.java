/*
 * Starts the app process. onCreate sets up the preferences, restores the stored user and
 * initialises each part's SDKs in a fixed order, and static fields then hand the shared state to
 * the screens. The class also acts as the story SDK's payment callback: idyStartPayment turns the
 * SDK's JSON order into a PayDialogActivity launch. The static getters return null until onCreate
 * has run.
 */
package com.evvovan.www.loye;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.evvovan.www.loye.code.discovery.bean.MyLocation;
import com.evvovan.www.loye.code.educationline.widget.PayDialogActivity;
import com.evvovan.www.loye.code.login.bean.UserBean;
import com.evvovan.www.loye.utils.SharePrefUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's Application: holds the process-wide state the screens read (signed-in user, last
 * location, robot audio flags) and starts the parts' SDKs.
 */
public class MyApplication extends com.velnerex.sdk.DyuBaseApplication
        implements cn.seldatra.android.opensdk.lib.IDYPayInterface {

    /**
     * Set first in onCreate, so getInstance and getContext answer from that point on.
     */
    private static MyApplication instance;
    /** Last location fix; never null so that screens can read it before the first fix. */
    public static MyLocation mLocation = new MyLocation();
    /** The signed-in user, restored from the preferences at start and set by logging in. */
    public static UserBean mUserBean;
    public static int volume;
    public static boolean isAudio;
    public static boolean DEVICE_ISTALKING;

    private static final List<WeakReference<Activity>> sActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Reset to an empty location each time onCreate runs.
        mLocation = new MyLocation();
        SharePrefUtils.init(this);
        // SharePrefUtils is initialised on the line above before the user is read from it.
        mUserBean = SharePrefUtils.getUserInfo();

        // start-up of part elreria
        new com.telderia.cms.global.CmsGlobalInit(this);
        com.velnerex.sdk.DyuSharedPreferencesUtil.init(this);
        com.minonix.appcommon.BaseApplication.mApp = this;
        com.velnerex.dyusdk.basic.common.initImageLoader(this);
        com.telderia.cms.config.MWAccessConfig.setEnv(2);
        com.telderia.cms.config.MWAccessConfig.saveAppKey("elreria-loye");
        com.telderia.cms.config.MWAccessConfig.saveThrApiCmp(com.telderia.cms.config.MWAccessConfig.ThrApiCmp_Minonix, "storybox");
        // end elreria

        // start-up of part ralsatia
        com.raizlabs.android.dbflow.config.FlowManager.init(this);
        com.ralsatia.preschoolrobtp2p.application.MainApplication.init(this);
        // end ralsatia

        // start-up of part karrobot
        com.altemex.unikar.karlibrary.GlobalContext.init(this);
        cn.seldatra.android.opensdk.lib.SeldatraSdk.INSTANCE.init(this, false, true);
        // Registers this Application as the SDK's callback object. Because it implements
        // IDYPayInterface, payments come back through idyStartPayment.
        cn.seldatra.android.opensdk.lib.SeldatraSdk.INSTANCE.setIDYTokenInterface(this);
        // end karrobot

        // start-up of part services
        // end services

        // start-up of part shop
        // end shop
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /** The story SDK's VIP order {orderID, paySysID, params}: paid on the app's payment screen (mode 0). */
    @Override
    public void idyStartPayment(String json) {
        try {
            // orderID, paySysID, params and params.amount are required. A missing one throws
            // JSONException, which is printed, and no screen opens. trade_no is optional.
            JSONObject order = new JSONObject(json);
            JSONObject params = order.getJSONObject("params");
            // FLAG_ACTIVITY_NEW_TASK is needed because an Application context has no task of its
            // own to start an activity in.
            startActivity(new Intent(this, PayDialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("payType", 0).putExtra("orderId", order.getString("orderID"))
                    .putExtra("sysId", order.getString("paySysID")).putExtra("tradeNo", params.optString("trade_no"))
                    .putExtra("amount", params.getDouble("amount")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Keeps the activity so that the whole app can be closed at once. */
    public static void addActivityWithTag(Activity activity) {
        // Held as weak references, so finished activities can still be garbage collected. Cleared
        // references stay in the list.
        sActivities.add(new WeakReference<>(activity));
    }
}
