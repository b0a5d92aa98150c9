/*
 * Collects a baby's name, birthday and sex, and sends them to the relationship screen when the set
 * button is pressed. The screen also listens to two sources. The PRClien observer delivers numeric
 * events to notify, and the SDK listener delivers JSON replies to its callbacks. Together these
 * run a chain: the first event 257 sends an add-device request, its reply sends the baby info, and
 * a successful baby-info reply updates the shared device bean and sends the add-family request.
 * Event 8211 opens the main screen. The fields mBabyName, mTimeData and mSex are written by the UI
 * and read later by these callbacks, and the current device lives in MainApplication, shared with
 * other screens.
 */
package com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.ralsatia.preschoolrobtp2p.ui.utils.DevilUtil;
import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatiaFactory;
import com.belritia.mqttserve.sdk.bean.profession.AddDeviceRequest;
import com.belritia.mqttserve.utils.Check;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_customview.loopview.CalenderDialog;
import com.prirara.publiclib.pub_utils.GsonUtils;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IObserver so that PRClien can pass numeric event ids, result codes and payloads into
 * notify.
 */
public class SetBabyInfoDeviceActivity extends MvpAppCompatActivity implements IObserver {
    @BindView(R.id.line)
    Button mSetBtn;
    @BindView(R.id.tablayout)
    TextView mDataTimeText;
    @BindView(com.evvovan.www.loye.R.id.book_name)
    EditText mBabyNameText;
    @BindView(com.evvovan.www.loye.R.id.book_picture_layout)
    CheckBox mBoyIsSelect;
    @BindView(com.evvovan.www.loye.R.id.book_picture_delete_layout)
    CheckBox mGirlIsSelect;
    @BindView(R.id.background_style_ripple)
    ImmersionTopView top_view;
    /**
     * Set from the name box only when the set button is pressed; until then the SDK callbacks see
     * null and skip the baby-info request.
     */
    private String mBabyName;
    /**
     * Stays null until a birthday is confirmed in the calendar dialog, so null means "no birthday
     * chosen". Once set it holds only the date part.
     */
    private String mTimeData;
    /**
     * Captured once in initView from MainApplication; notify and the add-device callback read its
     * device id and type.
     */
    public DeviceBean deviceBean;
    protected LoadDialog progressDialog;
    private AddDeviceRequest addDeviceRequest; // 添加设备的请求
    private CalenderDialog calenderDialog;
    /**
     * Rewritten from the boy checkbox on each set-button press, then sent as 1 or 0 in the
     * baby-info request and as "1" or "0" in the intent.
     */
    private int mSex = 1;  // 1 为男孩 ， 0 为女孩

    /**
     * Makes sure the add-device request goes out only on the first event 257 that this instance
     * receives.
     */
    private boolean isConnected = false; //标记是否和服务器成功连接

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_set_baby_info_layout);
        // Binding must happen before initView, because initView uses top_view and the checkboxes,
        // which stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        initView();
        // Hooks the SDK's addDevice and AddBabyInfo replies to the listener below. onDestroy
        // removes it again, so replies that come after the screen is gone are not handled here.
        RalsatiaCallback.getInstance().setIRalsatiaListener(liserner);
        // The observer is registered before initClient and initUserStateListen, so notify is
        // already in place when the client starts. onDestroy undoes these three calls.
        if(PRClien.getInstance()!=null) {
            PRClien.getInstance().registerObserver(this);
            PRClien.getInstance().initClient();
            PRClien.getInstance().initUserStateListen();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page timing under the class's simple name; onPause ends it under the same name,
        // so the two must stay paired.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Closes the loading dialog before teardown so its window does not outlive the activity.
        // Then the listener and observer set up in onCreate are removed.
        dismissLoadDialog();
        RalsatiaCallback.getInstance().removeIRalsatiaListener(liserner);
        if(PRClien.getInstance()!=null) {
            PRClien.getInstance().unRegisterObserver(this);
            PRClien.getInstance().release();
            PRClien.getInstance().releaseUserStateListen();
        }
        super.onDestroy();
    }

    private void initView() {
        top_view.setTitle(getString(R.string.babyinfo_title_text));
        top_view.setBackIconEnable(this);
        top_view.setLeftOnClickListener(v -> onBackPressed());
        mGirlIsSelect.setChecked(false);
        // Boy is checked by default, which matches the starting mSex value of 1.
        mBoyIsSelect.setChecked(true);
        String userId = Account.getUserId();
        String deviceId = Account.getDeviceId();
        deviceBean = MainApplication.getInstance().getmDeviceBean();
        if (deviceBean != null) {
            String sadminMac = deviceBean.getDeviceId();
            String deviceName = deviceBean.getDeviceName();
        }
    }


    @OnClick(R.id.line)
    public void clickSetBabyDevice() {
        mBabyName = mBabyNameText.getText().toString();
        if (TextUtils.isEmpty(mBabyName)) {
            ToastUtils.showToast(this, R.string.input_babyinfo_name_text);
            return;
        }

        if (mTimeData == null) {
            ToastUtils.showToast(this, R.string.input_baby_birthday_text);
            return;
        }
        mSex = 1;  //默认男孩
        // Only the boy box is read, and an unchecked boy box counts as girl. This works because
        // onClick keeps exactly one box checked.
        if (mBoyIsSelect.isChecked()) {
            mSex = 1;
        } else {
            mSex = 0;
        }

        startRelationShipActivity(mBabyName, mTimeData, String.valueOf(mSex));

    }

    private void startToMainActivity() {
        // Adds the app's current device bean to its device list before going back. CLEAR_TOP
        // returns to an existing MainActivity instead of stacking a new one on top.
        MainApplication.getInstance().addDeviceBeanList(MainApplication.getInstance().getmDeviceBean());
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void startRelationShipActivity(String babyname, String birthday, String sex) {
        // The receiving screen must read the same keys: "babyname", "birthday" (date only) and
        // "sex" ("1" or "0"). This screen finishes right away, so the SDK listener and observer
        // are released in onDestroy.
        Intent intent = new Intent(this, Relation0fBabyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("babyname", babyname);
        bundle.putString("birthday", birthday);
        bundle.putString("sex", sex);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                View v = getCurrentFocus();
                if (DevilUtil.isShouldHideInput(v, ev)) {
                    InputMethodManager im = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                    DevilUtil.hideSoftInput(v.getWindowToken(), im);
                }
                break;

            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.baby_info_birthday_text, R.id.baby_sex_boy_select_cb, R.id.baby_sex_girl_select_cb})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.baby_info_birthday_text) {
            showTimeSelect();
        }  else if (id == R.id.baby_sex_boy_select_cb) {
            if (mBoyIsSelect.isChecked()) {
                mGirlIsSelect.setChecked(false);
            } else {
                mBoyIsSelect.setChecked(true);
                mGirlIsSelect.setChecked(false);
            }

        } else if (id == R.id.baby_sex_girl_select_cb) {
            if (mGirlIsSelect.isChecked()) {
                mBoyIsSelect.setChecked(false);
            } else {
                mGirlIsSelect.setChecked(true);
                mBoyIsSelect.setChecked(false);
            }
        }
    }

    private void showTimeSelect() {
        // The dialog is created once and reused. Each opening starts at the birthday already shown
        // in the text view, or at the current time if none has been picked yet.
        if (calenderDialog == null) {
            calenderDialog = new CalenderDialog(this);
        }
        if (TextUtils.isEmpty(mDataTimeText.getText().toString())) {
            calenderDialog.initCalender(System.currentTimeMillis());
        } else {
            // 已选生日只保存日期部分
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // If the shown text does not parse, the error is only logged and the dialog still
                // opens.
                calenderDialog.initCalender(format.parse(mDataTimeText.getText().toString()).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The time part is hidden because only a calendar date is kept.
        calenderDialog.setTimeLayoutVisibility(View.GONE);
        calenderDialog.setListener(new CalenderDialog.OnClickListener() {

            @Override
            public void confirm(Dialog dialog, String text) {
                try {
                    long cu = System.currentTimeMillis();
                    SimpleDateFormat bf = new SimpleDateFormat("yyyy-MM-dd");
                    long selecttime = bf.parse(text).getTime();
                    if (selecttime > cu) {
                        ToastUtils.showToast(SetBabyInfoDeviceActivity.this, getString(R.string.youth_baby_info_birthday_hint));
                        return;
                    }
                    String[] times = text.split(" ");
                    mDataTimeText.setText(times[0]);
                    mTimeData = times[0];
                    calenderDialog.dismiss();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        calenderDialog.show();
    }


    public void addDevice(String deviceid, String deviceTypeId, String devicename, String alias) {
        // Builds the request from the logged-in account plus the device id, type and name passed
        // in. The SDK reply comes back through the listener's addDevice callback.
        addDeviceRequest = new AddDeviceRequest();
        String userId = Account.getUserId();
        String username = Account.getUserMobile();
        addDeviceRequest.setDeviceId(deviceid);
        addDeviceRequest.setUserName(username);
        addDeviceRequest.setUserId(userId);
        addDeviceRequest.setDeviceTypeId(deviceTypeId);
        addDeviceRequest.setDeviceName(devicename);

        sendAddDeviceRequest();
    }

    private void sendAddDeviceRequest() {
        // Skips sending when no request has been built.
        if (!Check.isNull(addDeviceRequest)) {
            RalsatiaSDK.getInstance().addDevice(addDeviceRequest);
        }
    }

    private void sendADDBabyInfoRequest(String userId, String device_id, String babyname, int sex, String birthday, String relationship) {
        Log.d("TestAddRelationship", "sendADDBabyInfoRequest: 管理员绑定： " + relationship);
        // The result comes back through the listener's AddBabyInfo callback, which goes on with
        // the chain.
        RalsatiaSDK.getInstance().addBabyInfo(userId, device_id, babyname, sex, birthday, relationship);
    }

    private void showProgressDialog(String message) {
        // The dialog is created once, with an empty failure message and a timeout that dismisses
        // it. The message is updated only when the dialog is not already showing.
        if (progressDialog == null) {
            progressDialog = new LoadDialog(this, message, true);
            progressDialog.setFailedMessage("");
            progressDialog.setTimeOutListener(dialog -> dismissLoadDialog());
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
            progressDialog.setMessage(message);
        }
    }

    private void dismissLoadDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Setting it to null makes the next showProgressDialog build a new dialog with a fresh
            // timeout listener.
            progressDialog = null;
        }
    }

    private IRalsatiaFactory liserner =  new IRalsatiaFactory() {

        @Override
        public void addDevice(String msg) {
            try {
                JSONObject object = new JSONObject(msg);
                int errorno = object.getInt("error_no");
                String errorMsg = object.getString("error_msg");
                // Only error_no 1 and 5 stop the flow and close the progress dialog. 0 and every
                // other code go on to send the baby info once the name and birthday are set.
                if (errorno == 0) {
                    if (mBabyName != null && mTimeData != null) {
                        String userId = Account.getUserId();
                        sendADDBabyInfoRequest(userId, deviceBean.getDeviceId(), mBabyName, mSex, mTimeData, MainApplication.getInstance().getmDeviceBean().getRelationship());
                    }
                } else if (errorno == 1) {
                    dismissLoadDialog();
                    ToastUtils.showToast(SetBabyInfoDeviceActivity.this, errorMsg);
                } else if (errorno == 5) {
                    dismissLoadDialog();
                    ToastUtils.showToast(SetBabyInfoDeviceActivity.this, getString(R.string.device_is_right_now));
                } else if (mBabyName != null && mTimeData != null) {
                    String userId = Account.getUserId();
                    sendADDBabyInfoRequest(userId, deviceBean.getDeviceId(), mBabyName, mSex, mTimeData, MainApplication.getInstance().getmDeviceBean().getRelationship());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The base handler is called on every path, including parse failures.
            super.addDevice(msg);
        }

        @Override
        public void AddBabyInfo(String msg) {
            try {
                JSONObject object = new JSONObject(msg);
                int error_no = object.getInt("error_no");
                String error_msg = object.getString("error_msg");
                if (error_no == 0) {
                    MainApplication.getInstance().getmDeviceBean().setAlias_name(mBabyName);
                    MainApplication.getInstance().getmDeviceBean().setRelationship(getString(R.string.baby_relation_admin));
                    MainApplication.getInstance().getmDeviceBean().setBirthday(mTimeData);
                    MainApplication.getInstance().getmDeviceBean().setGender(String.valueOf(mSex));
                    Account.setOwnerid(Account.getUserId());
                    MainApplication.getInstance().getmDeviceBean().setOwner_id(Account.getUserId());

                    sendaddFamily();
                } else {
                    dismissLoadDialog();
                    ToastUtils.showToast(SetBabyInfoDeviceActivity.this, error_msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            super.AddBabyInfo(msg);
        }
    };


    @Override
    public void notify(int iEvent, int iResultCode, Object aData) {
        if (iEvent == 257) {
            // Repeated 257 events after the first do nothing, because isConnected is never reset
            // here.
            if (!isConnected) {
                // 连接成功之后添加设备
                isConnected = true;
                if (deviceBean != null) {
                    String alias = getString(R.string.baby_relation_admin);
                    this.addDevice(deviceBean.getDeviceId(), deviceBean.getDeviceTypeId(), deviceBean.getDeviceTypeName(), getString(R.string.baby_relation_admin));
                }
            }
        } else if (iEvent == 258) {
            dismissLoadDialog();
            ToastUtils.showToast(this, R.string.connect_fail);
        } else if (iEvent == 259) {
            dismissLoadDialog();
            ToastUtils.showToast(this, R.string.msg_family_network_unavailable);
        } else if (iEvent == 263) {
            dismissLoadDialog();
            ToastUtils.showToast(this, R.string.connect_fail);
        } else if (iEvent == 8211) {
            dismissLoadDialog();
            if (aData != null) {
                String msg = aData.toString();
                ToastUtils.showToast(this, msg);
            }
            startToMainActivity();
        } else if (iEvent == 8212) {
            dismissLoadDialog();
            if (aData != null) {
                String msg = aData.toString();
                ToastUtils.showToast(this, msg);
            }
        } else if (iEvent == 262) {
            finish();
        } else if (iEvent == 8194) {
            if (aData != null) {
                String msg = aData.toString();
                receiveDeviceAuthorizeResp(msg);
            }
        }

    }

    private void receiveDeviceAuthorizeResp(String msg) {
        // When error_no is 0, the reply is turned into a DeviceBean with Gson. It is accepted only
        // if it has a non-empty device id. It is then passed through PRClien, stored as the app's
        // current device and account device id, and a confirmation dialog is shown. Otherwise
        // error_msg is shown, or the refusal text if it is null. Any exception is logged and
        // ignored.
        if (msg != null) {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                int code = jsonObject.getInt("error_no");
                String errormsg = jsonObject.getString("error_msg");
                if (code == 0) { //设备存在并授权成功
                    DeviceBean mdevicebean = new DeviceBean();
                    if (jsonObject != null) {
                        mdevicebean = GsonUtils.getSingleBean(msg, DeviceBean.class);
                        if (mdevicebean != null && mdevicebean.getDeviceId() != null && mdevicebean.getDeviceId().length() > 0) {
                            DeviceBean mdevice = PRClien.getInstance().getDeviceBean(mdevicebean);
                            MainApplication.getInstance().setmDeviceBean(mdevice);
                            Account.setDeviceId(mdevice.getDeviceId());
                            showAuthDialogResp(SetBabyInfoDeviceActivity.this, getString(R.string.admin_agree_your_request_text));
                        }
                    }
                } else {
                    if (errormsg != null) {
                        ToastUtils.showToast(SetBabyInfoDeviceActivity.this, errormsg);
                    } else {
                        ToastUtils.showToast(SetBabyInfoDeviceActivity.this, getString(R.string.admin_refuse_your_request_text));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showAuthDialogResp(Context context, String msg) {
        // Cannot be cancelled by the back key or an outside touch, so the confirm button is the
        // only way out, and it sends the add-family request.
        AlertDialog authDialog = new AlertDialog.Builder(SetBabyInfoDeviceActivity.this)
                .setTitle(getResources().getString(R.string.public_reminder))
                .setMessage(msg)
                .setPositiveButton(getString(R.string.public_confirm), (dialog, which) -> {
                    sendaddFamily();
                }).create();
        authDialog.setCanceledOnTouchOutside(false);
        authDialog.setCancelable(false);
        authDialog.show();
    }

    public void sendaddFamily() {
        // Reads the device id and relationship from the app's current device bean and the mobile
        // number from the account user, and passes this activity as the last argument.
        PRClien.getInstance().sendAddFamily(Account.getUserId(),
                MainApplication.getInstance().getmDeviceBean().getDeviceId(),
                Account.getUser().getMobile(),
                MainApplication.getInstance().getmDeviceBean().getRelationship(),
                this);
    }

    @Override
    public void onBackPressed() {
        // Resets the app's current device before leaving this screen.
        MainApplication.getInstance().setCurrentDevice();
        finish();
        super.onBackPressed();
    }
}
