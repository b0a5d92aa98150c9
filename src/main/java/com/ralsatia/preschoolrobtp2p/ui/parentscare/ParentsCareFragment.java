/*
 * Hosts a remote parent-care web page in a WebView and bridges it to native screens. onCreateView
 * inflates the layout once and keeps it in a weak reference, so later calls can reuse it. initView
 * then registers the fragment as the SDK's H5 control listener, exposes an inner H5Control object
 * to page scripts under the name "control", and loads the page. Page scripts call jsOnclick with a
 * JSON command, which is parsed on the UI thread and mapped to an activity launch, or call
 * receiveInfo, which sends user and device details back through the page's getUserInfo function.
 * setUserVisibleHint reloads the page once after the selected device changes, and two device-id
 * prefix checks supply capability flags for that reply.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

public class ParentsCareFragment extends MvpAppCompatFragment implements com.belritia.mqttserve.sdk.H5Control {

    private static final String TAG = "ParentsCareFragment";

    /**
     * ButterKnife binds this view in onCreateView and clears it on unbind, so it can be null
     * before the view exists or after onDestroyView.
     */
    @BindView(R.id.tv_zone_description_num)
    CustomWebView mWebView;

    /**
     * Weak, so the cached view can still be garbage-collected; once it has been, onCreateView
     * inflates and initializes from scratch again.
     */
    private WeakReference<View> reference;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null reference (first call) or a collected view both lead to a fresh inflate; a
        // surviving view is returned as is, keeping the page already loaded in it.
        View view = reference == null ? null : reference.get();
        if (view == null) {
            view = inflater.inflate(com.ralsatia.preschoolrobtp2p.R.layout.fragment_parents_care, container, false);
            unbinder = ButterKnife.bind(this, view);
            reference = new WeakReference<>(view);
            initView();
        } else {
            // Only rebinds fields to the reused view; initView is not rerun, so the JS interface
            // is not added twice and the page is not reloaded.
            unbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Another component may have replaced the SDK listener while this fragment was paused. The
        // instanceof test skips re-registering when the current listener is any
        // ParentsCareFragment, not only this instance.
        if (!(RalsatiaSDK.getInstance().getH5ControlListener() instanceof ParentsCareFragment)) {
            RalsatiaSDK.getInstance().setH5ControlListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is replaced on every onCreateView, so this releases the binding made for
        // the most recent view.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads only when the fragment becomes visible and the device-change flag is set. The
        // flag is cleared first, so later visibility hints do not reload again, and the null check
        // covers a hint that arrives before the view is bound.
        if (isVisibleToUser) {
            //deviceid这些若切换了，进行重新加载
            if (PRClien.getInstance().isChangeDevice()) {
                PRClien.getInstance().setChangeDevice(false);
                if (mWebView != null) {
                    mWebView.reload();
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @SuppressLint("AddJavascriptInterface")
    private void initView() {
        RalsatiaSDK.getInstance().setH5ControlListener(this);
        H5Control h5Control = new H5Control();
        // Page scripts reach the bridge methods through this name, for example
        // control.jsOnclick(...).
        mWebView.addJavascriptInterface(h5Control, "control");
        mWebView.loadUrl("https://203.0.113.10:8080/lamp/app/takeCare/index.html");
    }

    @Override
    public void h5Callback(String json) {

    }

    //跳转
    private void jumpGoodHabit(String url) {
        // The page URL is passed to the started activity as the "url" extra.
        Intent intent = new Intent(getContext(), FormGoodHabitFragmentActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void jumpAdultActivity() {
        Intent intent = new Intent(getContext(), AdultSupervisionFragmentActivity.class);
        // With CLEAR_TOP, an instance of the target already in the task is brought forward and the
        // activities above it are closed, instead of another copy being stacked. The same flag is
        // used by each launcher below.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void jumpThingRembind() {
        Intent intent = new Intent(getContext(), BellRembinderFragmentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void jumpSportControl() {
        Intent intent = new Intent(getContext(), SportControlActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void jumpChatRecord() {
        Intent intent = new Intent(getContext(), RobotChatRecordActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void jumpPictureBooks() {
        Intent intent = new Intent(getContext(), BookPictureActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void jumpMusicalDance() {
        Intent intent = new Intent(getContext(), MusicalDanceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Can be called from any thread; the toast is posted to the UI thread and dropped if the
     * fragment is not attached to an activity.
     */
    public void showMsg(final String msg) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                }
            });
        }
    }


    //h5调返回和跳转回调函数
    class H5Control {
        private H5Control() {
        }

        /**
         * WebView calls annotated methods on a background thread, so the command is handled inside
         * runOnUiThread, where activities can be started safely.
         */
        @JavascriptInterface
        public void jsOnclick(String cmd) {
            getActivity().runOnUiThread(() -> {
                try {
                    JSONObject jsonObject = new JSONObject(cmd);
                    // optString returns "" for a missing key, so an absent cmd or data matches no
                    // branch instead of throwing. Example: {"cmd":"openNativePage","data":"3"}
                    // reaches jumpSportControl.
                    if (jsonObject.optString("cmd").equals("openNativePage")) {
                        //打开H5的Native界面
                        if (jsonObject.optString("data").equals("1")) {
                            jumpAdultActivity();
                        } else if (jsonObject.optString("data").equals("2")) {
                            jumpThingRembind();
                        } else if (jsonObject.optString("data").equals("3")) {
                            jumpSportControl();
                        } else if (jsonObject.optString("data").equals("4")) {
                            jumpPictureBooks();
                        } else if (jsonObject.optString("data").equals("5")) {
                            jumpChatRecord();
                        } else if (jsonObject.optString("data").equals("6")) {
                            jumpMusicalDance();
                        } else {
                            // Any data value other than "1" to "6" only shows a toast message.
                            showMsg(getString(com.ralsatia.preschoolrobtp2p.R.string.bookpicture_robot_text));
                        }

                    } else if (jsonObject.optString("cmd").equals("sharePage")) {
                        if (jsonObject.optString("data").equals("1")) {
                        } else if (jsonObject.optString("data").equals("2")) {

                        } else if (jsonObject.optString("data").equals("3")) {

                        } else if (jsonObject.optString("data").equals("4")) {

                        }
                    } else if (jsonObject.optString("cmd").equals("finish")) {
                        getActivity().finish();
                    } else if (jsonObject.optString("cmd").equals("openWebPage")) {
                        // Because optString yields "" rather than null for a missing key, the
                        // fallback below runs when data is absent or empty and opens the default
                        // good-habit page.
                        String url = jsonObject.optString("data");
                        if (url != null && !url.isEmpty()) {
                            jumpGoodHabit(url);
                        } else {
                            url = "https://203.0.113.10:8080/lamp/app/takeCare/goodhabit.html";
                            jumpGoodHabit(url);
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON from the page is printed and otherwise ignored, so nothing is
                    // launched.
                    e.printStackTrace();
                }
            });
        }

        //h5主动调取原生接口，获取数据
        @JavascriptInterface
        public void receiveInfo() {
            // The reply is built and sent on the UI thread because WebView.loadUrl must be called
            // there.
            getActivity().runOnUiThread(() -> {
                try {
                    JSONObject jsonObject = new JSONObject();
                    //获取用户的信息
                    Account.getUserId();
                    Account.getUserName();
                    jsonObject.put("user_id", Account.getUserId());
                    jsonObject.put("user_name", Account.getUserName());
                    jsonObject.put("device_id", MainApplication.getInstance().getmDeviceBean().getDeviceId());
                    // The key is always present; a null alias becomes an empty string so page code
                    // can read it without a missing-key check.
                    if (MainApplication.getInstance().getmDeviceBean().getAlias_name() != null) {
                        jsonObject.put("baby_name", MainApplication.getInstance().getmDeviceBean().getAlias_name());
                    } else {
                        jsonObject.put("baby_name", "");
                    }
                    jsonObject.put("baby_picture", "");
                    jsonObject.put("device_id", MainApplication.getInstance().getmDeviceBean().getDeviceId());


                    // Capability flags are sent as integers 1 or 0 rather than JSON booleans.
                    if (isSupport()) {
                        jsonObject.put("is_sportcontrol", 1);
                    } else {
                        jsonObject.put("is_sportcontrol", 0);
                    }

                    if (isSupportDance()) {
                        jsonObject.put("is_dancecontrol", 1);
                    } else {
                        jsonObject.put("is_dancecontrol", 0);
                    }

                    String msg = jsonObject.toString();
                    // pass the JSON as an escaped JS string literal
                    mWebView.loadUrl("javascript:getUserInfo(" + JSONObject.quote(msg) + ")");
                    Log.e(TAG, "javascript:getUserInfo('" + msg + "')");
                } catch (Exception e) {
                    // Any exception while building or sending the reply is printed, and in that
                    // case the page gets no callback.
                    e.printStackTrace();
                }

            });
        }
    }


    //是否支持运动控制
    private boolean isSupport() {
        // Decides the flag from the first four characters of the device id, using a fixed list of
        // prefixes. Prefixes not in the list, a null id and short ids all give false. Example: an
        // id starting "R206" takes the prefix "R206" and returns true.
        boolean result = false;
        String deviceid = MainApplication.getInstance().getmDeviceBean().getDeviceId();
        // The test is strictly greater than 4, so an id of exactly four characters gives false
        // even when it equals a listed prefix.
        if (deviceid != null && deviceid.length() > 4) {
            String prefix = deviceid.substring(0, 4);
            if (prefix.equals("R806")) {
                result = false;
            } else if (prefix.equals("R106")) {
                result = false;
            } else if (prefix.equals("R108")) {
                result = false;
            } else if (prefix.equals("R206")) {
                result = true;
            } else if (prefix.equals("R201")) {
                result = true;
            } else if (prefix.equals("R606")) {
                result = false;
            } else if (prefix.equals("R608")) {
                result = true;
            } else if (prefix.equals("R208")) {
                result = false;
            } else if (prefix.equals("R610")) {
                result = true;
            } else if (prefix.equals("R671")) {
                result = true;
            } else if (prefix.equals("R672")) {
                result = true;
            } else if (prefix.equals("R673")) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Uses the opposite default to isSupport. Any prefix other than the five listed gives true,
     * the listed ones give false, and a null id or one of four or fewer characters gives false.
     * Example: a prefix of "R610" returns true from both checks.
     */
    private boolean isSupportDance() {
        boolean result = false;
        String deviceid = MainApplication.getInstance().getmDeviceBean().getDeviceId();
        if (deviceid != null && deviceid.length() > 4) {
            String prefix = deviceid.substring(0, 4);
            if (prefix.equals("R660")) {
                result = false;
            } else if (prefix.equals("R631")) {
                result = false;
            } else if (prefix.equals("R602")) {
                result = false;
            } else if (prefix.equals("R616")) {
                result = false;
            } else if (prefix.equals("R661")) {
                result = false;
            }else {
                result = true;
            }
        }
        return result;
    }
}
