/*
 * Encodes the Wi-Fi network passed in the extras "ssid" and "psw" as a JSON string and draws it as
 * a 600 by 600 QR bitmap, with the SSID repeated in the description line. Nothing is saved, and
 * the code is built once in onCreate.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.wifi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvovan.www.loye.function.zxing.encoding.EncodingUtils;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.ralsatia.preschoolrobtp2p.R;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.ButterKnife;

/** QR code of the chosen Wi-Fi (extras "ssid" and "psw") for the robot's camera to read. */
public class WifiCodeActivity extends AppCompatActivity {
    ImmersionTopView top_view;
    ImageView mCodeView;
    TextView mDescView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_code);
        ButterKnife.bind(this);
        top_view.setTitle(getString(R.string.device_wifi_title));
        top_view.setBackIconEnable(this);
        String ssid = getIntent().getStringExtra("ssid");
        String psw = getIntent().getStringExtra("psw");
        String content;
        try {
            // For example, ssid "Home" and no psw give {"ssid":"Home","psw":""}. A null password
            // becomes "", while a null ssid leaves that key out.
            content = new JSONObject().put("ssid", ssid).put("psw", psw == null ? "" : psw).toString();
        } catch (JSONException e) {
            // If building the JSON fails, the QR code falls back to the bare SSID with no
            // password.
            content = ssid;
        }
        mCodeView.setImageBitmap(EncodingUtils.createQRCode(content, 600, 600, null));
        // The description shows the SSID only, never the password.
        mDescView.setText(getString(R.string.wifi_code_desc, ssid));
    }
}
