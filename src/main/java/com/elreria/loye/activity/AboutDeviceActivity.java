/*
 * Shows hardware details of the device. After ButterKnife binds the five TextViews in onCreate, a
 * single LoadDevInfo request is sent. Its callback fills the serial number, Wi-Fi SSID, IP, MAC
 * and version fields on the UI thread, or shows a toast describing the failure.
 */
package com.elreria.loye.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderia.cms.api.MWDeviceAPI;
import com.telderia.cms.been.MWDevModel;
import com.telderia.cms.common.util.mwToaster;
import com.telderia.cms.handler.CMSRequestLoadDevInfoHandler;
import com.evvovan.www.loye.R;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.utils.MyLog;

public class AboutDeviceActivity extends BaseActivity {

    @BindView(R.id.tv_unit_type)
    TextView mUnitType;
    @BindView(R.id.tv_connect_wifis)
    TextView mConnectWifi;
    @BindView(R.id.tv_sn_number)
    TextView mSnNumber;
    @BindView(R.id.tv_mac_id)
    TextView mMacId;
    @BindView(R.id.tv_ip_site)
    TextView tv_ip_site;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_device);
        // Binding must come before getDeviceHardwareInfo because the callback writes into the
        // bound fields.
        ButterKnife.bind(this);
        // Called from onCreate rather than onStart, so the request is made once per activity
        // instance, not on every return to the screen.
        getDeviceHardwareInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("关于设备");
    }

    /***
     * 获取设备的硬件信息
     */
    public void getDeviceHardwareInfo(){
        MWDeviceAPI.getInstance().LoadDevInfo(new CMSRequestLoadDevInfoHandler() {
            @Override
            public void onSuccess(final int result,final MWDevModel.DevInfo devInfo) {
                // Views are touched only inside runOnUiThread, so the callback may arrive on any
                // thread; result and devInfo are final so the Runnable can capture them.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(result==0){
                            mSnNumber.setText(devInfo.getDevID());
                            mConnectWifi.setText(devInfo.getSSID());
                            tv_ip_site.setText(devInfo.getDevIP());
                            mMacId.setText(devInfo.getMAC());
                            mUnitType.setText(devInfo.getDevVer());
                        }else{
                            MyLog.e("获取设备信息失败，result"+result);
                            mwToaster.show("获取设备信息失败，result="+result);
                        }
                    }
                });
            }
            @Override
            public void onError(int error, final String msg) {
                MyLog.e("获取设备信息失败，error="+error+",msg="+msg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mwToaster.show("获取设备信息失败，"+msg);
                    }
                });
            }
        });
    }
}
