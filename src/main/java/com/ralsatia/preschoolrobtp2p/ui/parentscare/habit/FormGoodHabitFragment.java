/*
 * Fragment that shows a web page in a CustomWebView and links that page to native code in two
 * ways. It registers itself with RalsatiaSDK as the H5 control listener, and it exposes an inner
 * H5Control object to the page's JavaScript under the name "control". Calls from the page arrive
 * off the UI thread as JSON strings and are moved onto the activity's UI thread. The inflated view
 * is cached, so the page loads only once while that view is alive.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.habit;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.ralsatia.preschoolrobtp2p.ui.customview.CustomWebView;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.ParentsCareFragment;
import com.belritia.mqttserve.RalsatiaSDK;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.model.repository.Account;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class FormGoodHabitFragment extends MvpAppCompatFragment implements com.belritia.mqttserve.sdk.H5Control{

    private static final String TAG = "FormGoodHabitFragment";
    @BindView(R.id.tv_zone_description_num)
    CustomWebView mWebView;
    private WeakReference<View> reference;
    private String mUrlStr;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view that is still alive is returned as is, so the page is not reloaded. Only a
        // missing or collected view is inflated, bound and loaded again, and the arguments must
        // then hold a "url" string.
        if (null == this.reference || this.reference.get() == null) {
            View view = inflater.inflate(com.ralsatia.preschoolrobtp2p.R.layout.fragment_form_good_habit, container, false);
            ButterKnife.bind(this, view);
            this.reference = new WeakReference<>(view);
            mUrlStr = getArguments().getString("url");
            initView();
        }
        return this.reference.get();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Takes the listener back on resume unless a ParentsCareFragment currently holds it.
        if (!(RalsatiaSDK.getInstance().getH5ControlListener() instanceof ParentsCareFragment)){
            RalsatiaSDK.getInstance().setH5ControlListener(this);
        }
    }

    @SuppressLint("AddJavascriptInterface")
    private void initView() {
        RalsatiaSDK.getInstance().setH5ControlListener(this);
        H5Control h5Control = new H5Control();
        // Page scripts reach the methods below as window.control, for example
        // control.jsOnclick(jsonString).
        mWebView.addJavascriptInterface(h5Control,"control");
        mWebView.loadUrl(mUrlStr);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void h5Callback(String msg) {
    }
    class H5Control {
        private H5Control() {
        }

        @JavascriptInterface
        public void jsOnclick(String objectStr) {
            // The fragment must be attached, because getActivity supplies the UI thread; the "cmd"
            // field of the JSON selects the action.
            FormGoodHabitFragment.this.getActivity().runOnUiThread(()->{
                try {
                    JSONObject object = new JSONObject(objectStr);
                    if (object.optString("cmd").equals("openNativePage")){

                    }else if (object.optString("cmd").equals("sharePage")) {
                        if (object.optString("data").equals("1")) {

                        }else if (object.optString("data").equals("2")) {

                        }else if (object.optString("data").equals("3")){

                        } else if (object.optString("data").equals("4")){

                        }
                    }else if (object.optString("cmd").equals("finish")){
                        // Both "finish" and "back" close the hosting activity. Unknown commands do
                        // nothing, and malformed JSON only prints a stack trace.
                        getActivity().finish();
                    }else if (object.optString("cmd").equals("back")){
                        getActivity().finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }

        @JavascriptInterface
        public void openWebPage(String objectStr) {
            // Parses the argument on the UI thread; malformed JSON only prints a stack trace.
            FormGoodHabitFragment.this.getActivity().runOnUiThread(() -> {
                try {
                    JSONObject object = new JSONObject(objectStr);
                    String url = object.optString("url");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
        @JavascriptInterface
        public void getUserInfo() {
            // Answers by calling the page's own getUserInfo function with a JSON object literal,
            // for example
            // javascript:getUserInfo({"user_id":...,"user_name":...,"baby_name":"","baby_picture":""}).
            // The baby fields are always empty strings. loadUrl has to run on the UI thread, which
            // is why the call is posted there.
            FormGoodHabitFragment.this.getActivity().runOnUiThread(()->{
                try {
                    JSONObject object = new JSONObject();
                    object.put("user_id", Account.getUserId());
                    object.put("user_name",Account.getUserName());
                    object.put("baby_name","");
                    object.put("baby_picture","");
                    String json = object.toString();
                    mWebView.loadUrl("javascript:getUserInfo(" + json + ")");
                } catch (Exception e){
                    e.printStackTrace();
                }

            });
        }
    }
}
