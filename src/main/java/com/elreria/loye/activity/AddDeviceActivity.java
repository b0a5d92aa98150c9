/*
 * Intro screen for adding a device: shows the pre-add layout, titles the toolbar in onStart, and
 * opens the Wi-Fi binding screen from the bind button.
 */
package com.elreria.loye.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.devBind.DevBindWifiMsgActivity;

public class AddDeviceActivity extends BaseActivity {
    @BindView(R.id.view_root)
    RelativeLayout viewRoot;

    @OnClick(R.id.tv_go_bindbtn)
    public void onClick(View view) {
        setIntentActivity(DevBindWifiMsgActivity.class);
        // Closing this screen means going back from the binding screen does not return here.
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pre_add_pudding);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("添加设备");
    }
}
