/*
 * Shows details of the connected device. Each time the screen becomes visible, onStart sets the
 * title and calls loadDevinfo. loadDevinfo asks DeviceManager to load device info and gets the
 * answer back as a Message to a Handler. A "result" of "0" fills the text views from the message
 * Bundle. Any other result shows a device-offline toast instead.
 */
package com.elreria.loye.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovan.www.loye.R;
import com.velnerex.dyusdk.Device.DeviceManager;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.utils.ToastUtil;
import com.minonix.sdk.SharedPreferencesUtil;

public class DevAboutActivity extends BaseActivity
{


    @BindView(R.id.tv_dev_about_devid)
    TextView tv_dev_about_devid;

    @BindView(R.id.tv_dev_about_wifi)
    TextView tv_dev_about_wifi;

    @BindView(R.id.tv_dev_about_ip)
    TextView tv_dev_about_ip;

    @BindView(R.id.tv_dev_about_mac)
    TextView tv_dev_about_mac;

    @BindView(R.id.tv_dev_about_version)
    TextView tv_dev_about_version;

    @BindView(R.id.tv_dev_about_devsn)
    TextView tv_dev_about_devsn;


    /**
     * Built during construction with the activity as its argument, before onCreate runs.
     */
    final DeviceManager devicemanager=new DeviceManager(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_about);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("关于设备");
        // Called from onStart, so the info is reloaded every time the activity returns to the
        // foreground.
        loadDevinfo();
    }

    private void loadDevinfo(){

        // A Handler made without a Looper binds to the current thread, here the main thread, so
        // handleMessage may update views directly.
        devicemanager.LoadDevInfo(new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle b = msg.getData();
                // Result "0" means success; every other field comes from the Bundle, except the
                // serial, which is read from SharedPreferencesUtil.getMasterId.
                if (b.getString("result").equals("0"))
                {
                    tv_dev_about_devid.setText(b.getString("DevID"));
                    tv_dev_about_wifi.setText(b.getString("SSID"));
                    tv_dev_about_ip.setText(b.getString("DevIP"));
                    tv_dev_about_mac.setText(b.getString("MAC"));
                    tv_dev_about_version.setText(b.getString("DevVer"));
                    tv_dev_about_devsn.setText(SharedPreferencesUtil.getMasterId());
                }
                else
                {
                    ToastUtil.showToast("设备不在线");
                }
                // Returning false lets the Handler's own handleMessage run too, which does nothing
                // for a plain Handler.
                return false;
            }
        }));
    }
}
