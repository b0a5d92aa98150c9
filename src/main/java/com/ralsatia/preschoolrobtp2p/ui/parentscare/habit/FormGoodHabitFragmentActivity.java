/*
 * Hosts a web page in a WebView and lets that page call into the app through a JavaScript object
 * named "control". The page URL comes from the "url" intent extra and is loaded once in onCreate,
 * after the activity registers itself as the SDK's H5 control listener. Page calls are posted to
 * the UI thread. There they either push user and device info back into the page, share a link
 * through the Umeng share API, close the screen, or send a device event over the SDK connection.
 * onDestroy tears down the WebView, clears the listener and releases the share API.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.habit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class FormGoodHabitFragmentActivity extends MvpAppCompatActivity implements com.belritia.mqttserve.sdk.H5Control {
    @BindView(R.id.tv_zone_description_num)
    CustomWebView mWebView;

    private static final String TAG=FormGoodHabitFragmentActivity.class.getSimpleName();
    private String mUrlStr;


    @Override
    public void onResume() {
        super.onResume();
        // Re-registers on every resume so the SDK listener points here again if it was changed
        // while this screen was paused; the instanceof check skips the call when any instance of
        // this class is already registered.
        if (!(RalsatiaSDK.getInstance().getH5ControlListener() instanceof FormGoodHabitFragmentActivity)) {
            RalsatiaSDK.getInstance().setH5ControlListener(this);
        }
        // If the application reports the account as kicked off, the screen closes instead of
        // staying usable.
        if(MainApplication.getInstance().isKickedOff())
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralsatia.preschoolrobtp2p.R.layout.fragment_form_good_habit);
        ButterKnife.bind(this);
        // Null when the extra is absent; the value is passed unchanged to loadUrl in initView.
        mUrlStr = getIntent().getStringExtra("url");
        // Must run after ButterKnife.bind, because initView uses mWebView.
        initView();
        // Obtains the share API bound to this activity; onActivityResult forwards results to it
        // and onDestroy releases it.
        UMShareAPI.get(this);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @SuppressLint("AddJavascriptInterface")
    private void initView() {
        RalsatiaSDK.getInstance().setH5ControlListener(this);
        FormGoodHabitFragmentActivity.H5Control mH5Control = new H5Control();
        // Page script reaches the bridge as control.receiveInfo() and control.jsOnclick(json);
        // only methods marked @JavascriptInterface are callable from the page.
        mWebView.addJavascriptInterface(mH5Control, "control");
        mWebView.loadUrl(mUrlStr);
    }

    @Override
    public void onDestroy() {
        mWebView.destroy();
        // Clears the SDK's listener so it no longer refers to this finished activity.
        RalsatiaSDK.getInstance().setH5ControlListener(null);
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public void h5Callback(String result) {

    }

    class H5Control {
        private H5Control() {
        }

        @JavascriptInterface
        public void receiveInfo() {
            // JavaScript interface methods are not called on the UI thread, so the WebView work is
            // posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Builds a payload like
                        // {"user_id":…,"user_name":…,"baby_name":"","baby_picture":"","device_id":…};
                        // the baby fields are always empty strings.
                        JSONObject jo = new JSONObject();
                        Account.getUserId();
                        Account.getUserName();
                        jo.put("user_id", Account.getUserId());
                        jo.put("user_name", Account.getUserName());
                        jo.put("baby_name", "");
                        jo.put("baby_picture", "");
                        // Any exception here, including one from the device lookup, is caught
                        // below, and the page then gets no callback.
                        jo.put("device_id", MainApplication.getInstance().getmDeviceBean().getDeviceId());
                        String message = jo.toString();
                        // Calls the page's global getUserInfo function with the JSON object
                        // written inline as a literal argument.
                        mWebView.loadUrl("javascript:getUserInfo("+message+")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        }

        @JavascriptInterface
        public void jsOnclick(final String cmd) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // cmd must be a JSON object string; malformed input throws JSONException,
                        // which is caught below, and nothing happens. optString returns "" for a
                        // missing key, so an absent or unknown cmd matches no branch.
                        final JSONObject json = new JSONObject(cmd);
                        json.optString("cmd");
                        // openNativePage is recognised but does nothing.
                        if (json.optString("cmd").equals("openNativePage")) {
                        } else if (json.optString("cmd").equals("sharePage")) {
                            String url = json.optString("url");
                            UMWeb web = new UMWeb(url);
                            // The share card uses the app name as its title, a fixed drawable as
                            // its thumbnail, and the device alias followed by a fixed string as
                            // its description.
                            UMImage thumb = new UMImage(FormGoodHabitFragmentActivity.this, com.ralsatia.preschoolrobtp2p.R.drawable.default_thum);
                            web.setTitle(getString(com.ralsatia.preschoolrobtp2p.R.string.app_name));
                            web.setThumb(thumb);
                            String str=MainApplication.getInstance().getmDeviceBean().getAlias_name()+getString(com.ralsatia.preschoolrobtp2p.R.string.family_baby_reward_text);
                            web.setDescription(str);
                            // data picks the target: "1" WEIXIN, "2" WEIXIN_CIRCLE, "3" QZONE, "4"
                            // SINA. Any other value builds the card but shares nothing.
                            if (json.optString("data").equals("1")) {
                                new ShareAction(FormGoodHabitFragmentActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(web)
                                        .setCallback(shareListener)
                                        .share();
                            } else if (json.optString("data").equals("2")) {
                                new ShareAction(FormGoodHabitFragmentActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(web)
                                        .setCallback(shareListener)
                                        .share();
                            } else if (json.optString("data").equals("3")) {
                                if (web != null) {
                                    new ShareAction(FormGoodHabitFragmentActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                                            .withMedia(web)
                                            .setCallback(shareListener)
                                            .share();
                                }
                            } else if (json.optString("data").equals("4")) {
                                if (web != null) {
                                    new ShareAction(FormGoodHabitFragmentActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                            .withMedia(web)
                                            .setCallback(shareListener)
                                            .share();
                                }
                            }

                        } else if (json.optString("cmd").equals("finish")) {
                            // finish and back both just close the screen.
                            finish();
                        } else if (json.optString("cmd").equals("back")) {
                            finish();
                        }else if (json.optString("cmd").equals("star")) {
                            // Missing name yields "", which is still sent as the event's subject.
                            String starheard = json.optString("name");
                            // When connected, the tap is reported as a "clickstar" device event
                            // for the current user and device. Otherwise only a reconnect is
                            // started, and this tap is not sent later.
                            if(RalsatiaSDK.getInstance().isConnected()) {

                                RalsatiaSDK.getInstance().adultSetDeviceEvent(Account.getUserId(), Account.getDeviceId(), starheard, "clickstar", "clickstar");
                            }else{
                                ReconnectionMqtt.getInstance().connectMqttServer();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * One listener serves all four share targets and reports each outcome with a short toast; the
     * start callback does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToastInThread(FormGoodHabitFragmentActivity.this,"share succcess");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToastInThread(FormGoodHabitFragmentActivity.this,"share fail");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToastInThread(FormGoodHabitFragmentActivity.this,"share cancel");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share API so share flows that return through another
        // activity reach shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
