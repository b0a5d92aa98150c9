/*
 * Lets the user create or edit a device reminder: an alarm type chosen from five radio buttons, a
 * time of day, a repeat pattern and a message, which are then sent to DeviceManager to add, edit
 * or delete the alarm. onCreate reads the "Type" extra to choose add or edit mode and, for edits,
 * loads the passed MyAlarmMessage into the widgets. Radio changes, the time picker and the repeat
 * handler keep the fields status, alarmName, clocktime and alarmRepeat in step with the screen.
 * The save button that onStart places in the toolbar reads those fields in saveInfo. Device
 * results come back through ResultListener callbacks, which show a toast and close the screen on
 * success.
 */
package com.elreria.loye.activity;

import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telderia.cms.common.util.mwToaster;
import com.evvovan.www.loye.R;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.info.MyAlarmMessage;
import com.elreria.loye.windows.RemindPopup;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.device.DeviceManager;

import java.util.ArrayList;
import java.util.Calendar;

public class EditRemindActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.alarm_type_getup)
    RadioButton alarmTypeGetup;
    @BindView(R.id.alarm_type_eat)
    RadioButton alarmTypeEat;
    @BindView(R.id.alarm_type_drink)
    RadioButton alarmTypeDrink;
    @BindView(R.id.alarm_type_rest)
    RadioButton alarmTypeRest;
    @BindView(R.id.alarm_type_custom)
    RadioButton alarmTypeCustom;
    @BindView(R.id.custom_alarm_name)
    EditText customAlarmName;
    @BindView(R.id.custom_alarm_layout)
    LinearLayout customAlarmLayout;
    @BindView(R.id.clock_seletct)
    TextView clockSeletct;
    @BindView(R.id.repeat_time)
    TextView repeatTime;
    @BindView(R.id.repeat_content)
    LinearLayout repeatContent;
    @BindView(R.id.alarm_content)
    EditText alarmContent;
    @BindView(R.id.delete_btn)
    TextView deleteBtn;
    @BindView(R.id.alarm_type_group)
    RadioGroup alarmTypeGroup;

    /**
     * Screen mode from the "Type" extra: 0 adds a new alarm, and any other value edits the passed
     * alarm and shows the delete button.
     */
    private int type;
    /**
     * Alarm type code sent as alarmType: 1 get up, 2 eat, 3 drink, 4 rest, 5 custom. It starts at
     * 1 to match the radio button that onCreate checks.
     */
    private int status = 1;
    /**
     * Alarm time as seconds after midnight, e.g. 07:30 is 7*3600 + 30*60 = 27000. It is static so
     * that the static time picker callback can write it, which means every instance of the
     * activity shares it.
     */
    private static int clocktime = 0;
    private DeviceManager deviceManager;
    private MyAlarmMessage alarmMessage;

    /**
     * Repeat pattern as a comma list of weekday numbers, or "-1" for no repeat. The handler turns
     * it into the label shown in repeatTime.
     */
    private String alarmRepeat = "-1";
    /**
     * Name sent with the alarm. Radio changes set it to the preset type name, or to empty for
     * custom, and an empty value makes saveInfo read customAlarmName instead.
     */
    private String alarmName = "起床";
    private String mID;


    /**
     * Radio clicks also reach this method but match no case, because their effect comes through
     * onCheckedChanged. The repeat popup is given handler, the same handler that turns a what=1
     * message into the repeat label.
     */
    @OnClick({R.id.delete_btn, R.id.clock_seletct, R.id.alarm_type_getup, R.id.alarm_type_eat, R.id.alarm_type_drink,
            R.id.alarm_type_rest,R.id.alarm_type_custom,R.id.repeat_content})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.clock_seletct:
                showTimePickerDialog(EditRemindActivity.this, R.style.MyDatePickerDialogTheme2, clockSeletct, Calendar.getInstance());
                break;
            case R.id.repeat_content:
                RemindPopup remindPopup = new RemindPopup(EditRemindActivity.this, handler);
                remindPopup.showPopupWindow();

                break;
            // Deletion sends a one-element ID list holding the loaded alarm's ID. It relies on
            // alarmMessage from the intent, and the button is only visible when type is non-zero.
            case R.id.delete_btn:
                ArrayList<String> id = new ArrayList<>();
                id.add(alarmMessage.alarmID);
                deviceManager.deleteAlarm(id, new ResultListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        mwToaster.show("已删除");
                        finish();
                    }
                    @Override
                    public void onError(int code, String message) {
                        mwToaster.show(message);
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_alarm);
        ButterKnife.bind(this);
        deviceManager = new DeviceManager(this);
        // These are the add-mode defaults. The listener is attached after this call, so checking
        // get up here does not run onCheckedChanged.
        alarmTypeGetup.setChecked(true);
        alarmContent.setText("起床时间到啦");
        alarmTypeGroup.setOnCheckedChangeListener(this);

        type = getIntent().getIntExtra("Type", 0);
        // May be null, in which case the widgets keep the get-up defaults even in edit mode.
        alarmMessage = (MyAlarmMessage) getIntent().getSerializableExtra("AlarmMessage");
        if(type == 0)
            deleteBtn.setVisibility(View.GONE);
        else
            deleteBtn.setVisibility(View.VISIBLE);
        if(alarmMessage!=null ) {
            alarmMessage.copyToBase();

            // setChecked fires onCheckedChanged through the group when the checked button changes,
            // so status, alarmName and the custom layout are also written there. alarmName is
            // restored from the message further down.
            switch (alarmMessage.alarmType) {
                case 1:  //显示起床
                    alarmTypeGetup.setChecked(true);
                    status = 1;
                    break;
                case 2:  //吃饭
                    alarmTypeEat.setChecked(true);
                    status = 2;
                    break;
                case 3:  //喝水
                    alarmTypeDrink.setChecked(true);
                    status = 3;
                    break;
                case 4:  //休息
                    alarmTypeRest.setChecked(true);
                    status = 4;
                    break;
                case 5:  //自定义
                    status = 5;
                    alarmTypeCustom.setChecked(true);
                    customAlarmLayout.setVisibility(View.VISIBLE);
                    customAlarmName.setText(alarmMessage.alarmName);
                    break;
            }
            // checking a type resets the content, so it is filled in after the type
            alarmContent.setText(alarmMessage.alarmExtra);

            // The repeat label is set through the handler's what=1 path rather than directly, so
            // one switch does all the formatting. The message is queued and handled after onCreate
            // returns.
            String s = alarmMessage.alarmRepeat;
            Message message = Message.obtain();
            message.what = 1;
            Bundle bundle = new Bundle();
            bundle.putString("alarmRepeat", s);
            message.setData(bundle);
            handler.sendMessage(message);

            clocktime = alarmMessage.alarmTimer;
            // Splits seconds after midnight for the label: 27000 gives hours 27000/3600 = 7 and
            // minutes 27000/60 - 7*60 = 450 - 420 = 30.
            Integer hours = clocktime / 3600;
            Integer minutes = clocktime / 60 - (hours * 60);
            clockSeletct.setText("您选择了：" + hours + "时" + minutes + "分");

            // Overrides the value that onCheckedChanged wrote (the preset name, or empty for
            // custom), so an edited alarm keeps its stored name.
            alarmName = alarmMessage.alarmName;
            clocktime = alarmMessage.alarmTimer;
            alarmRepeat = alarmMessage.alarmRepeat;
        }

    }



    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the title and the save button from the base class's toolbar are
        // reset each time the screen comes back.
        if (type == 0)
            toolbar_txt.setText("添加提醒");
        else
            toolbar_txt.setText("编辑提醒");
        go_to_Audio.setVisibility(View.VISIBLE);
        go_to_Audio.clearAnimation();
        go_to_Audio.setText("保存");
        go_to_Audio.setTextColor(Color.WHITE);
        // Clears the button's background drawable and animation so only the white text shows. The
        // new layout params give it wrap-content size with a 20 px end margin.
        go_to_Audio.setBackgroundResource(0);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.setMarginEnd(20);
        go_to_Audio.setLayoutParams(rl);
        go_to_Audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses type as read in onCreate to choose between adding and editing.
                saveInfo(type);
            }

        });
    }

    /**
     * Receives what=1 messages carrying the repeat pattern under "alarmRepeat", stores the pattern
     * in alarmRepeat and shows a label. It is created on the main thread, so handleMessage runs
     * there and may touch views.
     */
    private Handler handler = new Handler() {
        @Override

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Bundle bundle = msg.getData();
                    alarmRepeat = bundle.getString("alarmRepeat");
                    // Only exact strings match: "-1" means never, all seven days means every day,
                    // and 1 to 5 means workdays. Anything else, such as "1,3,5", is shown as is
                    // after the weekly prefix.
                    switch (alarmRepeat) {
                        case "-1":
                            repeatTime.setText("永不");
                            break;
                        case "1,2,3,4,5,6,7":
                            repeatTime.setText("每天");
                            break;
                        case "1,2,3,4,5":
                            repeatTime.setText("工作日");
                            break;
                        default:
                            repeatTime.setText("每周:" + alarmRepeat);
                    }
                    break;

            }
        }
    };

    /**
     * Opens a 24-hour time picker starting at the calendar's hour and minute, and on confirm
     * writes the chosen time into tv and into the shared clocktime. Because it is static, it can
     * reach clocktime but no instance state. Example: 8:05 gives 8*3600 + 5*60 = 29100.
     */
    public static void showTimePickerDialog(Context activity, int themeResId, TextView tv,
                                            Calendar calendar) {

        //直接创建一个TimePickerDialog对话框实例，并将它显示出来
        new TimePickerDialog(activity, themeResId, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                tv.setText("您选择了：" + hourOfDay + "时" + minute + "分");
                clocktime = hourOfDay * 3600 + minute * 60;
            }
        },
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();


    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Keeps status, alarmName, the default message and the custom name row in step with the
        // checked type. Preset types fill in a fixed message. Custom clears the message, shows a
        // hint and empties alarmName so that saveInfo falls back to customAlarmName.
        switch (checkedId) {
            case R.id.alarm_type_getup:
                alarmContent.setText("起床时间到啦");
                status = 1;
                customAlarmLayout.setVisibility(View.GONE);
                alarmName = "起床";
                break;
            case R.id.alarm_type_eat:
                alarmContent.setText("吃饭时间到啦");
                status = 2;
                customAlarmLayout.setVisibility(View.GONE);
                alarmName = "吃饭";
                break;
            case R.id.alarm_type_drink:
                alarmContent.setText("喝水时间到啦");
                status = 3;
                customAlarmLayout.setVisibility(View.GONE);
                alarmName = "喝水";
                break;
            case R.id.alarm_type_rest:
                alarmContent.setText("休息时间到啦");
                status = 4;
                customAlarmLayout.setVisibility(View.GONE);
                alarmName = "休息";
                break;
            case R.id.alarm_type_custom:
                alarmContent.setText("");
                alarmContent.setHint("请输入需要提醒的内容");
                status = 5;
                customAlarmLayout.setVisibility(View.VISIBLE);
                alarmName = "";
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending repeat messages so that none are handled after the views are gone.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * mType 0 builds a new DeviceManager.AlarmMessage and calls addAlarm, and any other value
     * updates the loaded alarmMessage in place and calls editAlarm. Both paths send alarmStatus 1
     * with the current clocktime, alarmRepeat, status and content text. They close the screen only
     * on success; on error the screen stays open and shows a toast.
     */
    private void saveInfo(int mType) {
        if (mType == 0) {
            DeviceManager.AlarmMessage info = new DeviceManager.AlarmMessage();
            // An empty name means the custom type, whose name comes from the text field.
            if (TextUtils.isEmpty(alarmName))
                alarmName = customAlarmName.getText().toString();

            info.alarmName = alarmName;
            info.alarmTimer = clocktime;
            info.alarmRepeat = alarmRepeat;
            info.alarmStatus = 1;
            info.alarmExtra = alarmContent.getText().toString();
            info.alarmType = status;
            // Only the add path sets a timezone, so the edit path leaves the loaded alarm's
            // timezone unchanged.
            info.alarmTimezone = "GMT+8";
            deviceManager.addAlarm(info, new ResultListener() {
                @Override
                public void onSuccess(ResultSupport resultSupport) {
                    mwToaster.show("添加作息计划成功");
                    finish();
                }

                @Override
                public void onError(int code, String message) {
                    Log.d("Avery", "code = "+code+"；message = "+message);
                    mwToaster.show("添加作息计划失败" + message);
                }
            });
        } else {
            // In edit mode a custom alarm's alarmName holds the stored name, so status 5 rereads
            // the field to pick up the user's changes.
            if (status == 5 || TextUtils.isEmpty(alarmName))
                alarmName = customAlarmName.getText().toString();

            alarmMessage.alarmName = alarmName;
            alarmMessage.alarmTimer = clocktime;
            alarmMessage.alarmRepeat = alarmRepeat;
            alarmMessage.alarmStatus = 1;
            alarmMessage.alarmExtra = alarmContent.getText().toString();
            alarmMessage.alarmType = status;
            deviceManager.editAlarm(alarmMessage, new ResultListener() {
                @Override
                public void onSuccess(ResultSupport resultSupport) {
                    mwToaster.show("修改作息计划成功");
                    finish();
                }

                @Override

                public void onError(int code, String message) {
                    Log.d("Avery", "code = "+code+"；message = "+message);
                    mwToaster.show("修改作息计划失败" + message);
                }
            });

        }

    }

}
