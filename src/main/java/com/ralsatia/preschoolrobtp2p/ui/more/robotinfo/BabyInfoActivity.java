/*
 * Edits the baby profile stored with the current robot. onCreate fills the form from the shared
 * DeviceBean. Save sends the form through RalsatiaSDK.addBabyInfo, and the answer comes back
 * asynchronously through the reply listener registered with RalsatiaCallback. On success the
 * echoed values are written into the shared DeviceBean, a toast is shown and the screen closes. On
 * failure only a toast is shown. The listener is registered in onCreate and removed in onDestroy,
 * so replies reach this screen only while it exists.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.robotinfo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.sdk.IRalsatiaFactory;
import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;

import org.json.JSONObject;

/** The baby of the current robot: name, birthday and sex, saved on the robot (add_robot_info). */
public class BabyInfoActivity extends AppCompatActivity {
    private EditText name, birthday;
    private RadioGroup gender;

    /**
     * Handles only AddBabyInfo replies, each carrying a JSON message with error_no and, on
     * success, the saved fields.
     */
    private final IRalsatiaFactory reply = new IRalsatiaFactory() {
        @Override
        public void AddBabyInfo(String msg) {
            // Moves the work to the UI thread because it touches toasts, the shared bean and
            // finish(). The thread that calls the listener is not assumed to be the main one.
            runOnUiThread(() -> {
                try {
                    JSONObject json = new JSONObject(msg);
                    // Success means error_no is exactly "0". A missing key reads as "" with
                    // optString, so it is treated as a failure and shows error_msg.
                    if ("0".equals(json.optString("error_no"))) {
                        DeviceBean d = MainApplication.getInstance().getmDeviceBean();
                        // Takes the server's echoed values rather than the form's text, so other
                        // screens reading the shared bean see exactly what was saved.
                        d.setAlias_name(json.optString("alias_name"));
                        d.setBirthday(json.optString("birthday"));
                        d.setGender(json.optString("gender"));
                        ToastUtils.showToast(BabyInfoActivity.this, R.string.save_success);
                        finish();
                    } else {
                        ToastUtils.showToast(BabyInfoActivity.this, json.optString("error_msg"));
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(BabyInfoActivity.this, String.valueOf(e.getMessage()));
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_info);
        ImmersionTopView top = (ImmersionTopView) findViewById(R.id.top_view);
        top.setTitle(getString(R.string.babyinfo_title_text));
        top.setBackIconEnable(this);
        name = (EditText) findViewById(R.id.baby_name_et);
        birthday = (EditText) findViewById(R.id.baby_birthday_et);
        gender = (RadioGroup) findViewById(R.id.baby_gender_rg);
        DeviceBean d = MainApplication.getInstance().getmDeviceBean();
        if (d != null) {
            name.setText(d.getAlias_name());
            birthday.setText(d.getBirthday());
            // A gender of "0" selects girl. Any other value, including null, selects boy, which
            // mirrors the 0/1 mapping used on save.
            gender.check("0".equals(d.getGender()) ? R.id.baby_girl_rb : R.id.baby_boy_rb);
        }
        findViewById(R.id.save_btn).setOnClickListener(v -> {
            DeviceBean bean = MainApplication.getInstance().getmDeviceBean();
            // With no current device, the tap does nothing and gives no feedback.
            if (bean == null) return;
            // Input is trimmed before sending, and girl is sent as 0 with anything else as 1. For
            // example, " Amy " with girl checked is sent as name "Amy" and gender 0.
            RalsatiaSDK.getInstance().addBabyInfo(Account.getUserId(), bean.getDeviceId(), name.getText().toString().trim(),
                    gender.getCheckedRadioButtonId() == R.id.baby_girl_rb ? 0 : 1, birthday.getText().toString().trim(), bean.getRelationship());
        });
        // Registered after the views are ready, so a reply can never find the fields unset.
        RalsatiaCallback.getInstance().setIRalsatiaListener(reply);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so that the callback singleton stops holding this
        // activity and does not deliver replies to a finished screen.
        RalsatiaCallback.getInstance().removeIRalsatiaListener(reply);
        super.onDestroy();
    }
}
