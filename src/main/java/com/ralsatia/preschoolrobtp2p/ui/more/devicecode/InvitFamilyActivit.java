/*
 * Shows the current robot's device id two ways: as a 600 by 600 QR bitmap and inside a localized
 * description line. The device is read once in onCreate from the MainApplication singleton, so the
 * code never changes while the screen is open.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.devicecode;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvovan.www.loye.function.zxing.encoding.EncodingUtils;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;

/** The robot's QR code (its device id): a family member scans it to ask the owner for access. */
public class InvitFamilyActivit extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the Wi-Fi QR layout, and only the top bar, code_iv and text_desc are filled here.
        setContentView(R.layout.activity_wifi_code);
        ImmersionTopView top = (ImmersionTopView) findViewById(R.id.top_view);
        top.setTitle(getString(R.string.invite_family_title));
        top.setBackIconEnable(this);
        DeviceBean device = MainApplication.getInstance().getmDeviceBean();
        // A missing device gives an empty id instead of a NullPointerException. The same value
        // then feeds both the QR bitmap and the description text.
        String id = device == null ? "" : device.getDeviceId();
        ((ImageView) findViewById(R.id.code_iv)).setImageBitmap(EncodingUtils.createQRCode(id, 600, 600, null));
        ((TextView) findViewById(R.id.text_desc)).setText(getString(R.string.invite_family_desc, id));
    }
}
