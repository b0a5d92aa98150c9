/*
 * Sends the typed udid and the stored access token to the bind endpoint. When the reply has
 * errorCode 0 and a result, it saves the returned udid and device appkey to preferences, returns
 * 1001 with edit_udid and closes. The page is inflated into the base screen's rl_body. Any failure
 * shows a toast and leaves the screen open, and Back returns 1002.
 */
package com.altemex.karrobot.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.util.JsonParseUtil;
import com.altemex.karrobot.util.Toaster;
import com.altemex.unikar.karlibrary.okhttp.OkHttpUtils;
import com.altemex.unikar.karlibrary.util.SharedPreferencesHelper;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Binds the robot that just joined Wi-Fi to the account. Answers 1001 with edit_udid when bound,
 * 1002 when the user gives up.
 */
public class AddDeviceActivity extends BaseActivity {
    static final String BIND_URL = "http://api.cloud.example/uac/v1/bindDevice";
    private EditText mEtUdid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getLayoutInflater().inflate(R.layout.activity_kar_add_device, null);
        ((RelativeLayout) findViewById(R.id.rl_body)).addView(contentView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setTitle(getString(R.string.kar_add_device_title));
        mEtUdid = (EditText) findViewById(R.id.et_kar_udid);
        findViewById(R.id.btn_kar_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind();
            }
        });
    }

    private void bind() {
        String udid = mEtUdid.getText().toString().trim();
        // Blank or whitespace-only input sends nothing and shows nothing.
        if (TextUtils.isEmpty(udid)) {
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("token", SharedPreferencesHelper.getAccessToken(this));
        params.put("udid", udid);
        // Posted asynchronously under the tag "bind". The outcome arrives later in the callback
        // below, which acts on this activity instance.
        OkHttpUtils.getInstance().postAsyn(this, "bind", BIND_URL, params, new OkHttpUtils.OkCallBack() {
            @Override
            public void onBefore(Request request, Object tag) {
            }

            @Override
            public void onAfter(Object tag) {
            }

            @Override
            public void onError(Call call, Response response, Exception e, Object tag) {
                Toaster.showShortToast(AddDeviceActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(Object response, Object tag) {
                BindReply reply = JsonParseUtil.json2Object(response.toString(), BindReply.class);
                // A reply that did not parse, has a nonzero errorCode or has no result counts as a
                // failure and leaves the screen open.
                if (reply == null || reply.errorCode != 0 || reply.result == null) {
                    Toaster.showShortToast(AddDeviceActivity.this, reply == null ? null : reply.message);
                    return;
                }
                // Saved before setResult so the new robot is already in preferences when the
                // caller resumes. HomeActivity reads the udid from preferences in onResume.
                SharedPreferencesHelper.setUdId(AddDeviceActivity.this, reply.result.udId);
                SharedPreferencesHelper.setDeviceAppkey(AddDeviceActivity.this, reply.result.deviceAppkey);
                setResult(1001, new Intent().putExtra("edit_udid", reply.result.udId));
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed, which finishes the activity, so the caller gets 1002 and
        // not the default cancel result. The title bar's back button comes through here too.
        setResult(1002, new Intent());
        super.onBackPressed();
    }

    @Override
    protected void receivedMsg(String msg) {
    }

    /**
     * Reply shape read by onResponse. Only errorCode 0 with a non-null result counts as bound.
     */
    static class BindReply {
        int errorCode;
        String message;
        BindResult result;
    }

    static class BindResult {
        String udId;
        String deviceAppkey;
    }
}
