/*
 * Shows the device's alarm list in a RecyclerView and turns the toolbar's go_to_Audio view into an
 * add button that opens EditRemindActivity. onCreate creates the DeviceManager and adapter once.
 * onStart fetches the list again each time the screen becomes visible, so alarms added in the
 * editor show up on return. The response's data model is parsed with Gson into AlarmListData, and
 * its alarms are handed to the adapter after it is cleared.
 */
package com.elreria.loye.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderia.cms.common.util.mwToaster;
import com.google.gson.Gson;
import com.evvovan.www.loye.R;
import com.elreria.loye.adapter.RemindAdapter;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.info.AlarmListData;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.GsonUtils;
import com.minonix.sdk.device.DeviceManager;

/**
 * 定时提醒列表
 */

public class RemindActivity extends BaseActivity {

    /**
     * Log tag shared by the success and error logs of the alarm request.
     */
    private final String TAG = "Joshua_remind";
    @BindView(R.id.remind_list)
    RecyclerView remindList;
    private RemindAdapter remindAdapter;
    private DeviceManager deviceManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind);
        ButterKnife.bind(this);
        deviceManager = new DeviceManager(this);
        remindAdapter = new RemindAdapter(this);
        remindList.setLayoutManager(new LinearLayoutManager(this));
        remindList.setAdapter(remindAdapter);


    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("定时提醒");
        go_to_Audio.setVisibility(View.VISIBLE);
        // go_to_Audio is inherited from BaseActivity; its animation is cleared and its background
        // swapped so it serves as the add-alarm icon here.
        go_to_Audio.clearAnimation();
        go_to_Audio.setBackground(getResources().getDrawable(R.drawable.icon_add_alarm));
        go_to_Audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIntentActivity(EditRemindActivity.class);
            }
        });

        // Fetching here and not in onCreate refreshes the list on every return to this screen.
        getAlarmList();
    }

    private void getAlarmList() {
        deviceManager.getAlarmList(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Gson gson = GsonUtils.getGson();
                // The data model is turned back into a string so Gson can parse it as
                // AlarmListData JSON.
                String result = resultSupport.getModel("data").toString();
                Log.d(TAG, "result = " + result);
                AlarmListData detail = gson.fromJson(result, AlarmListData.class);
                // The adapter is emptied before the new alarms are set, so a reload starts from no
                // items.
                remindAdapter.cleanItems();
                remindAdapter.setItems(detail.getAlarms());
            }

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "code = " + code + "；message = " + message);
                // Concatenating with an empty string turns a null message into the text null
                // instead of passing null to show.
                mwToaster.show("" + message);
            }
        });
    }
}
