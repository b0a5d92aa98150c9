/*
 * Lets the user enter Wi-Fi credentials for binding a device, either by typing them or by picking
 * a network from a dialog that lists the latest scan results, strongest signal first. The fields
 * are prefilled from SharedPreferences in onStart. The connect button saves the values back there,
 * passes them as one "ssid,password" extra to DevBindWelcomeActivity and closes this screen. The
 * dialog's list views are looked up on each opening, and mDataList is one list object that the
 * scan loader empties and refills in place, so the adapter built on it sees every reload.
 */
package com.elreria.loye.devBind;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telderia.cms.common.util.mwToaster;
import com.evvovan.www.loye.R;
import com.elreria.loye.activity.LoginActivity;
import com.elreria.loye.adapter.WifiRecyclerAdapter;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.custom_view.CustomEditText;
import com.elreria.loye.utils.MyLog;
import com.minonix.sdk.SharedPreferencesUtil;

import java.util.ArrayList;

public class DevBindWifiMsgActivity extends BaseActivity {

    @BindView(R.id.et_pwd)
    CustomEditText et_wifi_pwd;
    /**
     * Not bound by ButterKnife: this and the other unannotated views below are found in the Wi-Fi
     * dialog's window each time showWifiListDialog runs, so they stay null until the dialog is
     * first opened.
     */
    ImageView im_wifi_refresh;
    RecyclerView lv_wifi;
    ImageView iv_refresh_turning;
    @BindView(R.id.bt_connect)
    Button btConnect;
    @BindView(R.id.et_ssid)
    CustomEditText et_wifi_name;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_helper)
    TextView tvHelper;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    RelativeLayout rl_refresh_wifi;
    @BindView(R.id.cb_box)
    CheckBox mChecBox;
    /**
     * Read from the "type" extra; "0" switches the toolbar from a back arrow to a switch-account
     * button in onStart.
     */
    private String mType;
    private Unbinder bind;


    private WifiManager wifiManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_wifi_info);
        bind = ButterKnife.bind(this);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mType = getIntent().getStringExtra("type");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The toolbar views used here are not declared in this class, so they come from
        // BaseActivity.
        if ("0".equals(mType)){
            toolbar_back.setVisibility(View.GONE);
            mQiehuan_zhanghao.setVisibility(View.VISIBLE);
            go_to_Audio.setText("切换账号");
        }else {
            mQiehuan_zhanghao.setVisibility(View.GONE);
            toolbar_back.setVisibility(View.VISIBLE);
        }
        //切换账号
        mQiehuan_zhanghao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳到登录页重新登录
                Intent intent = new Intent(DevBindWifiMsgActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        toolbar_txt.setText("填写WIFI信息");
        // Restores what saveSSID stored last time; both default to empty on first use.
        String wifissid = SharedPreferencesUtil.getStringValue("wifissid", "");
        String wifipwd = SharedPreferencesUtil.getStringValue("wifipwd", "");
        et_wifi_name.setText(wifissid);
        et_wifi_pwd.setText(wifipwd);
        //点击小眼睛
        mChecBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked){
                    et_wifi_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    et_wifi_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }


    /**
     * One handler for both buttons, dispatched by view id.
     */
    @OnClick({R.id.bt_connect, R.id.iv_add_wifi})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_wifi:
                showWifiListDialog();
                break;
            case R.id.bt_connect:
                // An SSID made only of spaces counts as empty, since the text is trimmed first;
                // the password may be empty.
                if (et_wifi_name.getText().toString().trim().equals("")) {
                    mwToaster.show("请填WIFI帐号");
                    return;
                }
                saveSSID();
                // Both values are trimmed and joined with a comma under the key "wifipwd", for
                // example SSID "Home" and password "abc123" become "Home,abc123".
                setIntentActivity(DevBindWelcomeActivity.class, new String[]{"wifipwd", et_wifi_name.getText().toString().trim() + "," + et_wifi_pwd.getText().toString().trim()});
                finish();
                break;
        }
    }

    public ArrayList<ScanResult> mDataList;
    WifiRecyclerAdapter wifiadapter;

    /**
     * The dialog is shown before its content view is set, because getWindow() is only used once
     * show() has run.
     */
    public void showWifiListDialog() {
//初始化对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog m_alertdialog = builder.create();
        m_alertdialog.show();
        // Clearing these flags lets views inside the dialog take focus and the soft keyboard
        // appear over it.
        m_alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        m_alertdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window window = m_alertdialog.getWindow();
        window.setGravity(Gravity.CENTER);// 设置显示居中
        window.setBackgroundDrawableResource(R.drawable.alert_backgroud_coern);// 设置背景
        window.setContentView(R.layout.activity_dev_bind_wifi_dialog);
        Button bt_cancel = (Button) window.findViewById(R.id.bt_cancel);
        im_wifi_refresh = (ImageView) window.findViewById(R.id.im_wifi_refresh);
        lv_wifi = (RecyclerView) window.findViewById(R.id.lv_wifi);
        iv_refresh_turning = (ImageView) window.findViewById(R.id.iv_refresh_turning);
        rl_refresh_wifi = (RelativeLayout) window.findViewById(R.id.rl_refresh_wifi);
        //设置管理器，纵向排列
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_wifi.setLayoutManager(layoutmanager);
        // Fills mDataList before the adapter is built on it; on the first opening wifiadapter is
        // still null, so the loader skips its notify.
        loadwifiDataList();
        wifiadapter = new WifiRecyclerAdapter(this, mDataList, new WifiRecyclerAdapter.RecyOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ScanResult mmbean = mDataList.get(position);
                MyLog.i("点击wifi:ssid=" + mmbean.SSID);
                // Only the SSID field is filled; the password the user typed stays as it was.
                et_wifi_name.setText(mmbean.SSID);
                m_alertdialog.dismiss();
            }
        });
        lv_wifi.setAdapter(wifiadapter);
        im_wifi_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_refresh_wifi.setVisibility(View.VISIBLE);
                MyLog.i("DevBindWifiMsgActivity,wifi，刷新列表");
                LocationManager locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                showAni();
                // Reloads the list synchronously, then hides the spinning icon 600 ms later
                // through handler message 0, so the spin is shown for at least a moment.
                loadwifiDataList();
                handler.sendEmptyMessageDelayed(0, 600);
                // An empty result on Android 6.0 (API 23) or later with GPS off gets a hint to
                // turn GPS on.
                if (mDataList.size() == 0) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (!locManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            mwToaster.show("部分安卓6.0以上请打开GPS才能获取WIFI列表");
                        }

                    }
                }
            }
        });
//获取对话框上的“取消”按钮
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_alertdialog.dismiss();
            }
        });
    }

    /**
     * Reuses the same list instance rather than replacing it, so the adapter holding it sees the
     * new contents after notifyDataSetChanged. getScanResults returns the results of the latest
     * system scan and does not start a new scan; a null result leaves the list empty.
     */
    private void loadwifiDataList() {
        if (mDataList != null) {
            mDataList.clear();
        } else {
            mDataList = new ArrayList<ScanResult>();
        }
        ArrayList<ScanResult> m_data = (ArrayList<ScanResult>) wifiManager.getScanResults();
        if (m_data != null) {
            mDataList.addAll(m_data);
        }
        MyLog.i("DevBindWifiMsgActivity,wifi.size=" + mDataList.size());
        sortByLevel(mDataList);
        if (wifiadapter != null) {
            wifiadapter.notifyDataSetChanged();
        }
    }

    /**
     * Orders the list in place by level, highest first; a level is in dBm, so higher means
     * stronger. Example: levels [-70, -40, -60]: at i=0, -70 < -40 swaps to [-40, -70, -60]; at
     * i=1, -70 < -60 swaps to [-40, -60, -70]. The cost is O(n²) comparisons.
     */
    private void sortByLevel(ArrayList<ScanResult> list) {  // 按信号强度，选择排序。
        for (int i = 0; i < list.size(); i++) {
            for (int j = i + 1; j < list.size(); j++) {
                if (list.get(i).level < list.get(j).level) {
                    ScanResult temp = list.get(i);
                    list.set(i, list.get(j));
                    list.set(j, temp);
                }
            }
        }
    }


    /**
     * Runs on the main thread; message 0 is the delayed hide posted by the refresh click.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 0:   //隐藏刷新动画
                    iv_refresh_turning.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        }
    };

    // 显示动画
    private Animation operatingAnim;

    /**
     * Loads a fresh animation on each refresh; the linear interpolator keeps the rotation speed
     * even.
     */
    private void showAni() {
        operatingAnim = AnimationUtils.loadAnimation(this,
                R.anim.video_waite_turn);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        iv_refresh_turning.startAnimation(operatingAnim);
    }



    //SharedPreferencesUtil存储ssid,pwd
    public void saveSSID(){
        // Values are trimmed before saving, matching what the connect button passes on.
        SharedPreferencesUtil.setStringValue("wifissid", et_wifi_name.getText().toString().trim());
        SharedPreferencesUtil.setStringValue("wifipwd", et_wifi_pwd.getText().toString().trim());
    }
}
