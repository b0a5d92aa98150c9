/*
 * Edits the device's do-not-disturb window: an on/off toggle plus start and end times shown as
 * "HH:MM". onStart sets the title and runs InitView, which wires each time field to open a picker
 * dialog seeded with its current value. It then runs initData, which loads the stored settings
 * through MWDeviceAPI.GetDevMute. The save button calls setNotDisturb, which removes the colons
 * and sends the flag and times with SetDevMute. Every network callback switches to the UI thread
 * with runOnUiThread before touching views.
 */
package com.elreria.loye.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telderia.cms.api.MWDeviceAPI;
import com.telderia.cms.common.util.mwToaster;
import com.telderia.cms.handler.CMSRequestGetDevMuteHandler;
import com.telderia.cms.handler.CMSRequestResultHandler;
import com.evvovan.www.loye.R;
import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.basic.net.ResultAllListener;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.other.OperateUtil;
import com.elreria.loye.utils.MyLog;

import java.util.Map;

public class DevNotDisturbActivity extends BaseActivity
{
    @BindView(R.id.tv_start_time)
    EditText tv_start_time;

    @BindView(R.id.tv_end_time)
    EditText tv_end_time;

    @BindView(R.id.imv_not_disturb)
    ToggleButton imv_not_disturb;

    /**
     * Wired to the save button by the generated binding class.
     */
    @OnClick(R.id.txt_btn_save)
    public void OnclickSave(){setNotDisturb();}

    /**
     * One dialog instance shared by both time pickers.
     */
    private AlertDialog m_alertdialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_not_disturb);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("免打扰设置");
        InitView();
        initData();
    }

    private void InitView()
    {
        // TYPE_NULL keeps the soft keyboard away, so times can only be changed through the picker.
        tv_start_time.setInputType(InputType.TYPE_NULL);
        tv_end_time.setInputType(InputType.TYPE_NULL);
        // onStart runs each time the screen is shown; the dialog and listeners are only rebuilt
        // when no dialog is currently showing.
        if (m_alertdialog == null || !m_alertdialog.isShowing())
        {
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            m_alertdialog = builder.create();
            tv_start_time.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    MyLog.i("DevNotDisturbActivity:点击开始时间,even="+ event.getAction());
                    if (v.getId() == R.id.tv_start_time && event.getAction()==MotionEvent.ACTION_DOWN)
                    {
                        MyLog.i("DevNotDisturbActivity:点击开始时间,打开时间执行器");
                        // The text must contain a colon with numbers on both sides; for example
                        // "22:30" gives 22 and 30 as the picker's starting hour and minute, and
                        // other text makes split or parseInt throw.
                        String mstarttime = tv_start_time.getText().toString().trim().split(":")[0];
                        String mstartmin = tv_start_time.getText().toString().trim().split(":")[1];
                        OperateUtil.showDialogDateTime(DevNotDisturbActivity.this, m_alertdialog, "选择时间", "", Integer.parseInt(mstarttime), Integer.parseInt(mstartmin), new ResultAllListener()
                        {
                            @Override
                            public void onSuccess(ResultSupport result) {

                                // The picker returns CurrentHour and CurrentMinute strings, which
                                // are joined back into the "H:M" field text.
                                Map<String,String> map = (Map<String,String>)result.getModel("data");
                                tv_start_time.setText(map.get("CurrentHour") + ":" + map.get("CurrentMinute"));
                            }

                            @Override
                            public void onError(int code, String message) {

                            }
                        });
                    }
                    // Returning false leaves the touch unconsumed, so the EditText still handles
                    // it normally.
                    return false;
                }
            });
            tv_end_time.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    if (v.getId() == R.id.tv_end_time && event.getAction()==MotionEvent.ACTION_DOWN)
                    {
                        String mendtime = tv_end_time.getText().toString().trim().split(":")[0];
                        String mendmin = tv_end_time.getText().toString().trim().split(":")[1];
                        OperateUtil.showDialogDateTime(DevNotDisturbActivity.this, m_alertdialog, "选择时间", "", Integer.parseInt(mendtime), Integer.parseInt(mendmin), new ResultAllListener()
                        {
                            @Override
                            public void onSuccess(ResultSupport result) {

                                Map<String,String> map = (Map<String,String>)result.getModel("data");
                                tv_end_time.setText(map.get("CurrentHour") + ":" + map.get("CurrentMinute"));
                            }

                            @Override
                            public void onError(int code, String message) {

                            }
                        });
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Loads the saved do-not-disturb state and shows it in the toggle and the two time fields.
     */
    private void initData()
    {
        //获取设备的免打扰时间段信息,flag开关,beginTime开始时间,endTime结束时间
        MWDeviceAPI.getInstance().GetDevMute(new CMSRequestGetDevMuteHandler() {
            @Override
            public void onSuccess(int result, int Flag, String BeginTime, String EndTime) {
                DevNotDisturbActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result == 0)
                        {
                            String beginTime;
                            if(BeginTime.length()==6){
                                beginTime=BeginTime.substring(2);
                            } else {
                                beginTime=BeginTime;
                            }
                            String endTime;
                            if(EndTime.length()==6){
                                endTime=EndTime.substring(2);
                            } else {
                                endTime=EndTime;
                            }
                            LogUtil.i(LogUtil.LOG,"devnot:BeginTime="+BeginTime+",EndTime="+EndTime);
                            // A Flag of 1 turns the toggle on; any other value turns it off.
                            if(Flag==1){
                                imv_not_disturb.setChecked(true);
                            }
                            else
                            {
                                imv_not_disturb.setChecked(false);
                            }
                            tv_start_time.setText(beginTime.substring(0, 2)+":"+beginTime.substring(2,4));
                            tv_end_time.setText(endTime.substring(0, 2)+":"+endTime.substring(2,4));
                        }
                        else
                        {
                            LogUtil.e(LogUtil.LOG,"获取免打扰信息失败，result="+result);
                            mwToaster.show("获取免打扰信息失败，result="+result);
                        }
                    }
                });
            }

            @Override
            public void onError(int error, String msg) {
                DevNotDisturbActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e(LogUtil.LOG,"获取免打扰信息失败，错误码="+error+",msg="+msg);
                        mwToaster.show("获取免打扰信息失败，"+msg);
                    }
                });
            }
        });
    }

    private void setNotDisturb()
    {
        // Maps the toggle to 1 or 0, the same encoding initData reads back as Flag.
        int flag=0;
        if(imv_not_disturb.isChecked()){
            flag=1;
        }
        String amstarttime = tv_start_time.getText().toString().trim();
        String amendtime = tv_end_time.getText().toString().trim();
        // Both times are required; if either field is blank, only a toast is shown and nothing is
        // sent.
        if (!amstarttime.equals("") && !amendtime.equals("")) {
            // Removing the colon turns "22:30" into "2230", the four-digit form that initData also
            // formats after trimming six-character values.
            amstarttime = amstarttime.split("[:]")[0] + amstarttime.split("[:]")[1];
            amendtime = amendtime.split("[:]")[0] + amendtime.split("[:]")[1];
            MWDeviceAPI.getInstance().SetDevMute(flag, amstarttime, amendtime, new CMSRequestResultHandler() {
                @Override
                public void onResult(int result) {
                    DevNotDisturbActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(result==0){
                                mwToaster.show("保存成功");
                                // The screen closes only when the result is 0; any other result
                                // keeps it open and shows the code.
                                DevNotDisturbActivity.this.finish();
                            }
                            else
                            {
                                LogUtil.e(LogUtil.LOG,"操作失败，result="+result);
                                mwToaster.show("操作失败，result="+result);
                            }
                        }
                    });
                }

                @Override
                public void onError(int error, String msg) {
                    DevNotDisturbActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.e(LogUtil.LOG,"操作失败，错误码="+error+",msg="+msg);
                            mwToaster.show("操作失败，"+msg);
                        }
                    });
                }
            });
        }
        else
        {
            mwToaster.show("不能为空");
        }
    }
}
