/*
 * Lets the user choose their relationship to a baby, then registers a device, the baby's details
 * and the user as a family member, in that order. Relationship names from a string array fill a
 * three-column grid, and the entry at index 8 opens a text dialog for a custom name. The bind
 * button stores the chosen relationship on the shared device bean in MainApplication and sends
 * addDevice through the SDK, reconnecting MQTT first when it is down. The SDK listener passes a
 * successful addDevice on to addBabyInfo, and a successful addBabyInfo on to sendaddFamily.
 * PRClien observer events close the progress dialog, show results, and on event 8211 open
 * MainActivity.
 */
package com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.ralsatia.preschoolrobtp2p.ui.model.FamilyInfo;
import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatiaFactory;
import com.belritia.mqttserve.sdk.bean.profession.AddDeviceRequest;
import com.belritia.mqttserve.utils.Check;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.GsonUtils;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IObserver so PRClien can deliver connection and request results through notify. It
 * registers in onCreate and unregisters in onDestroy.
 */
public class Relation0fBabyActivity extends MvpAppCompatActivity implements IObserver {
    @BindView(R.id.background_style_ripple)
    ImmersionTopView top_view; //标题栏
    @BindView(R.id.is_select_img)
    Button mBtnBindDevice; //绑定设备按扭
    @BindView(R.id.repeat)
    RecyclerView mRecycleView;
    private CommonAdapter<FamilyInfo.FamilyMemberInfo> mCommonAdapter; //家庭成员适配器
    private  String mBabyName;
    private  String mBirthday;
    private  String mSex;
    private  String mOtherFamily;
    protected LoadDialog progressDialog;
    List<FamilyInfo.FamilyMemberInfo> mMemberList; //家庭成员列表
    /**
     * Adapter position of the tapped relationship, or -1 while nothing is picked. clickBindDevice
     * uses it as an index into mMemberList, whose order matches the grid because test() hands that
     * same list to the adapter.
     */
    private int mPosition =-1;
    /**
     * Starts true, so a connect-success event that arrives with no bind pending sends nothing.
     */
    private boolean isConnected = true;
    /**
     * Holds the request built by addDevice; sendAddDeviceRequest sends whatever is stored here.
     */
    private AddDeviceRequest addDeviceRequest;
    private static final String tag = "Relation0fBabyActivity";
    /**
     * Read once in onCreate from MainApplication. The event 257 path and the SDK listener take the
     * device id from this field, while clickBindDevice reads the bean again into a local.
     */
    public DeviceBean deviceBean ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_relation_babyinfo_layout);
        ButterKnife.bind(this);
        // Registered before the extras check, so even a screen that finishes at once still has
        // this listener removed in onDestroy.
        RalsatiaCallback.getInstance().setIRalsatiaListener(liserner);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        // The caller must pass babyname, birthday and sex. Sex is later parsed with
        // Integer.valueOf, so it must be a decimal integer string.
        mBabyName = bundle.getString("babyname");
        mBirthday = bundle.getString("birthday");
        mSex = bundle.getString("sex");
        // initView touches the ButterKnife-bound views, so it can only run after bind.
        initView();
        deviceBean = MainApplication.getInstance().getmDeviceBean();
        // Results of the bind chain and MQTT connection events reach this screen through notify
        // only after this registration.
        if (PRClien.getInstance() != null){
            PRClien.getInstance().registerObserver(this);
            PRClien.getInstance().initUserStateListen();
        }


    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    private void initView() {
        top_view.setTitle(getString(R.string.baby_relation_info_text));
        top_view.setBackIconEnable(this);
        // The back arrow goes through onBackPressed, so it also calls setCurrentDevice.
        top_view.setLeftOnClickListener(view -> onBackPressed());
        mBtnBindDevice.setText(getString(R.string.bind_device_text));
        initRecycleView();
    }


    private void initRecycleView() {
        mMemberList = new ArrayList<>();
        // Three columns, filled row by row downward.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        mCommonAdapter = new CommonAdapter<FamilyInfo.FamilyMemberInfo>(this, new ArrayList<>(), R.layout.device_relation_baby_item_layout) {

            @Override
            public void convert(CommonViewHolder holder, FamilyInfo.FamilyMemberInfo familyMemberInfo) {
                // An empty user_name keeps the layout's default label.
                if (!TextUtils.isEmpty(familyMemberInfo.user_name)){
                    holder.setText(R.id.device_name_tv,familyMemberInfo.user_name);
                }
                // user_id holds the item's position in relation_name_array as text (set in
                // test()), so the switch picks the icon by position. Integer.valueOf throws on a
                // non-numeric id, and positions above 8 get no icon set here.
                int index = Integer.valueOf(familyMemberInfo.user_id);
                switch (index){
                    case 0:{
                        holder.setImageResource(R.id.family_icon_bg,R.drawable.family_dad_icon);
                    }break;
                    case 1:{
                        holder.setImageResource(R.id.family_icon_bg,R.drawable.family_mom_icon);
                    }break;
                    case 2:{
                        holder.setImageResource(R.id.family_icon_bg,R.drawable.family_gradfa_icon);
                    }break;
                    case 3:{
                        holder.setImageResource(R.id.family_icon_bg,R.drawable.family_gradpa_icon);
                    }break;
                    case 4:{
                        holder.setImageResource(R.id.family_icon_bg,R.drawable.family_gradmapa_icon);
                    }break;
                    case 5:{
                        holder.setImageResource(R.id.family_icon_bg,R.drawable.family_gradmafa_icon);
                    }break;
                    case 6:{
                        holder.setImageResource(R.id.family_icon_bg,R.drawable.family_son_icon);
                    }break;
                    case 7:{
                        holder.setImageResource(R.id.family_icon_bg,R.drawable.family_girl_icon);
                    }break;
                    case 8:{
                        holder.setImageResource(R.id.family_icon_bg,R.drawable.family_other_icon);
                        // For the custom entry, the label shows the name typed in showOtherDlg
                        // once one has been accepted.
                        if ( mOtherFamily != null && mOtherFamily.length() > 0)
                            holder.setText(R.id.device_name_tv, mOtherFamily);
                    }break;

                }
                // Background priority: an item flagged isHasSelect is greyed and made unclickable;
                // otherwise a selected item is drawn pressed; otherwise it is drawn normal.
                if (familyMemberInfo.isHasSelect) {
                    holder.setBackgroundRes(R.id.family_icon_bg, R.drawable.reminder_family_icon_unclick);
                    holder.getView(R.id.family_icon_bg).setClickable(false);
                } else if (familyMemberInfo.isSelect) {
                    holder.setBackgroundRes(R.id.family_icon_bg, R.drawable.reminder_family_icon_press);
                } else {
                    holder.setBackgroundRes(R.id.family_icon_bg, R.drawable.reminder_family_icon_normal);
                }
            }
        };
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<FamilyInfo.FamilyMemberInfo>() {
            @Override
            public void onItemClick(View view, CommonViewHolder holder, @Nullable FamilyInfo.FamilyMemberInfo familyMemberInfo, int position) {
                // Taps on an item flagged isHasSelect are ignored and leave mPosition unchanged.
                if (!familyMemberInfo.isHasSelect){
                    mPosition = position;
                    mCommonAdapter.getDatas().get(position).isSelect = true;
                    String mUsername =mCommonAdapter.getDatas().get(position).user_name;
                    mCommonAdapter.notifyDataSetChanged();
                    // Selection is single: every item whose user_name equals the tapped one is
                    // marked and all others are cleared. Because matching is by name, two entries
                    // with equal names would both show as selected.
                    for (FamilyInfo.FamilyMemberInfo memberInfo :mCommonAdapter.getDatas()
                            ) {
                        if (memberInfo.user_name.equals(mUsername)){
                            memberInfo.isSelect = true;
                        }else{
                            memberInfo.isSelect =false;
                        }
                    }
                    // Tapping the entry whose name equals array element 8 opens the custom-name
                    // dialog. Cancelling that dialog leaves mOtherFamily as it was.
                    String str = getResources().getStringArray(R.array.relation_name_array)[8];
                    if (mUsername.equals(str))  {
                        showOtherDlg();
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, CommonViewHolder holder, @Nullable FamilyInfo.FamilyMemberInfo familyMemberInfo, int position) {
                // Long presses are not consumed.
                return false;
            }
        });
        mRecycleView.setAdapter(mCommonAdapter);
        test();
    }

    private  void test(){
        // Builds one member per array entry, with user_id set to its index as text; for example,
        // the third entry gets "2". The same list becomes the adapter data, so adapter positions
        // and mMemberList indexes agree.
        String[] mRelationStr = getResources().getStringArray(R.array.relation_name_array);
        if (mMemberList == null){
            mMemberList = new ArrayList<>();
        }
        if (mRelationStr != null && mRelationStr.length > 0){
            for (int i = 0; i < mRelationStr.length; i++) {
                FamilyInfo.FamilyMemberInfo familyMemberInfo = new FamilyInfo.FamilyMemberInfo();
                familyMemberInfo.user_name = mRelationStr[i].toString();
                String str = String.valueOf(i);
                familyMemberInfo.user_id = str;
                mMemberList.add(familyMemberInfo);
            }
        }
        mCommonAdapter.setList(mMemberList);
    }


    /**
     * 绑定设备
     */
    @OnClick(R.id.is_select_img)
    public void clickBindDevice() {
        int index = mPosition;
        DeviceBean deviceBean =  MainApplication.getInstance().getmDeviceBean();
        // mPosition stays -1 until a grid item is tapped, and in that case the else branch only
        // shows the select prompt.
        if (index > -1){
            FamilyInfo.FamilyMemberInfo familyMemberInfo = mMemberList.get(index);
            String relarionship;
            // Position 8 is the custom entry, so its relationship is whatever showOtherDlg
            // accepted. For example, an empty mOtherFamily after a cancelled dialog returns with a
            // prompt and sends nothing.
            if (index == 8){
                if (TextUtils.isEmpty(mOtherFamily)){
                    ToastUtils.showToast(this,R.string.select_baby_relation_text);
                    return;
                }
                relarionship = mOtherFamily;
            }else {
                relarionship = familyMemberInfo.user_name;
            }
            // The relationship is kept on the shared bean because addDevice,
            // sendADDBabyInfoRequest and sendaddFamily all read it back from MainApplication
            // rather than taking it as a parameter.
            deviceBean.setRelationship(relarionship);
            if (NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())){
                // This dialog stays up through the request chain. Later showProgressDialog calls
                // made while it is showing keep this text.
                showProgressDialog(getString(R.string.add_device_wait));
                // isConnected is false only while a pressed bind still waits to send addDevice. When
                // MQTT is down, it is set false and a reconnect starts. The connect-success event 257 then sends
                // the request once and sets the flag, so a later connect event does not send it
                // again.
                if (RalsatiaSDK.getInstance().isConnected()){
                    if (deviceBean != null) {
                        isConnected = true;
                        addDevice(deviceBean.getDeviceId(),deviceBean.getDeviceTypeId(),deviceBean.getDeviceTypeName(),MainApplication.getInstance().getmDeviceBean().getRelationship());
                    }
                }else {
                    isConnected = false;
                    ReconnectionMqtt.getInstance().connectMqttServer();

                }

            }else {
                // With no network the flag is still set false, so a later connect-success event
                // sends the bind without another tap.
                isConnected = false;
                ToastUtils.showToast(this,R.string.msg_family_network_unavailable);

            }
        }else{
            ToastUtils.showToast(this,R.string.select_baby_relation_text);
        }

    }
    private void showOtherDlg(){
        final EditText et = new EditText(this);
        et.setMaxLines(1);
        // Single-line input. setMaxEms limits the field's width to 24 ems, not the length of the
        // text.
        et.setMaxEms(24);
        new AlertDialog.Builder(this).setTitle(getString(R.string.bind_baby_relation_info)).setView(et)
                .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An accepted name must be non-empty and must not match a preset name
                        // checked by isExist. A rejected entry leaves the previous mOtherFamily in
                        // place.
                        if(!TextUtils.isEmpty(et.getText().toString())){
                            if (!isExist(et.getText().toString())){
                                mOtherFamily = et.getText().toString();
                            }else {
                                Toast.makeText(getBaseContext(), "不能选择已有亲人关系！", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else{
                            Toast.makeText(getBaseContext(), "亲人关系输入为空，请重新选择！", Toast.LENGTH_SHORT).show();
                        }
                        // Refreshes the grid in every case, so entry 8's label shows any newly
                        // accepted name.
                        mCommonAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("取消", null).show();
    }


    public void addDevice(String deviceId, String deviceTypeId, String deviceName,String relationship) {
        // Builds the request from the arguments plus the logged-in account's user id and mobile
        // number (the mobile number goes in as the user name), then sends it.
        addDeviceRequest = new AddDeviceRequest();
        String userId = Account.getUserId();
        String username = Account.getUserMobile();
        addDeviceRequest.setDeviceId(deviceId);
        addDeviceRequest.setUserName(username);
        addDeviceRequest.setUserId(userId);
        addDeviceRequest.setDeviceTypeId(deviceTypeId);
        addDeviceRequest.setDeviceName(deviceName);
        addDeviceRequest.setRelationship(relationship);
        sendAddDeviceRequest();
    }

    private void sendAddDeviceRequest() {
        // Sends nothing while no request has been built.
        if (!Check.isNull(addDeviceRequest))
            RalsatiaSDK.getInstance().addDevice(addDeviceRequest);

    }

    private void sendADDBabyInfoRequest(String userId, String deviceId, String babyname, int sex, String babybirthday,String relationship) {
        Log.d("TestAddRelationship", "sendADDBabyInfoRequest: 管理员绑定： " + relationship);
        RalsatiaSDK.getInstance().addBabyInfo(userId, deviceId, babyname, sex, babybirthday, relationship);
    }


    @Override
    protected void onDestroy() {
        // Cleanup mirrors onCreate: the SDK listener and the PRClien observer registered there are
        // removed. The dialog is closed so it does not outlive the window.
        RalsatiaCallback.getInstance().removeIRalsatiaListener(liserner);
        dismissLoadDialog();
        if (PRClien.getInstance() != null){
            PRClien.getInstance().unRegisterObserver(this);
            PRClien.getInstance().release();
            PRClien.getInstance().releaseUserStateListen();
        }
        super.onDestroy();

    }


    private void showProgressDialog(String message) {
        // One dialog is created lazily and reused. It is nulled only in dismissLoadDialog, so the
        // next call after a dismissal builds a fresh one.
        if (progressDialog == null) {
            progressDialog = new LoadDialog(this, message, true);
            progressDialog.setFailedMessage("");
            // When the dialog reports a timeout, it is closed and dropped the same way as any
            // other dismissal.
            progressDialog.setTimeOutListener(dialog -> {
                dismissLoadDialog();
            });
        }
        // The message is applied only when the dialog is newly shown. For example, sendaddFamily
        // called while the bind dialog is up leaves the add_device_wait text in place.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
            progressDialog.setMessage(message);
        }
    }

    private void dismissLoadDialog() {
        // A dialog that exists but is not showing is kept, not nulled.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

    }

    @Override
    public void notify(int iEvent, int iResultCode, Object aData) {
        // Event codes are matched as raw numbers. Most branches close the progress dialog and show
        // aData as a toast when it is present.
        switch (iEvent) {
            case 8194: {
                if (aData != null) {
                    // Passes the authorization reply text to receiveDeviceAuthorizeResp; a null
                    // payload is ignored.
                    String msg = aData.toString();
                    receiveDeviceAuthorizeResp(msg);
                }
            }
            break;
            case 257: {
                //连接成功
                dismissLoadDialog();

                if(!isConnected) {
                    isConnected = true;
                    if (deviceBean != null) {
                        getString(R.string.baby_relation_admin);
                        // Uses the deviceBean field from onCreate and the relationship that
                        // clickBindDevice stored on the shared bean.
                        addDevice(deviceBean.getDeviceId(),deviceBean.getDeviceTypeId(),deviceBean.getDeviceTypeName(),MainApplication.getInstance().getmDeviceBean().getRelationship());
                    }
                }
            }
            break;
            case 258: {
                dismissLoadDialog();
                ToastUtils.showToast(this, R.string.connect_fail);
            }
            break;
            case 259: {
                dismissLoadDialog();
                ToastUtils.showToast(this, R.string.msg_family_network_unavailable);
            }
            break;
            case 263: {
                dismissLoadDialog();
                ToastUtils.showToast(this, R.string.connect_fail);
            }
            break;
            case 8211: {
                dismissLoadDialog();
                if (aData != null) {
                    String msg = aData.toString();
                    ToastUtils.showToast(this, msg);

                }
                // After event 8211 the screen hands over to MainActivity whether or not a message
                // came with it.
                startMainActivity();
            }
            break;
            case 8212: {
                dismissLoadDialog();
                if (aData != null) {
                    String msg = aData.toString();
                    ToastUtils.showToast(this, msg);
                }
            }
            break;
            case 8215: {
                dismissLoadDialog();
                if (aData != null) {
                    String msg = aData.toString();
                    ToastUtils.showToast(this, msg);
                }
                // The list refresh goes through mHandler so notifyDataSetChanged runs on the
                // handler's thread, whichever thread notify is called on.
                mHandler.sendEmptyMessage(REFRESH_LIST_VIEW);

            }
            break;
            case 8216: {
                dismissLoadDialog();
                if (aData != null) {
                    String msg = aData.toString();
                    ToastUtils.showToast(this, msg);
                }
                mHandler.sendEmptyMessage(REFRESH_LIST_VIEW);
            }
            break;
            case 262: {
                // Event 262 closes the screen without a message.
                finish();

            }
            break;

        }
    }


    private static final int REFRESH_LIST_VIEW = 2;
    /**
     * Created with the no-argument constructor while the activity is being constructed, so it is
     * bound to the main thread's Looper. Only REFRESH_LIST_VIEW is handled.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_LIST_VIEW:
                    mCommonAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Receives SDK replies as JSON strings carrying error_no and error_msg. Each handler calls the
     * base method after its own work, even when parsing fails.
     */
    private IRalsatiaFactory liserner = new IRalsatiaFactory() {

        @Override
        public void addDevice(String msg) {
            {
                try {
                    JSONObject object = new JSONObject(msg);
                    int errorNo = object.getInt("error_no");
                    String errorMsg = object.getString("error_msg");
                    // Codes 1 and 5 stop the chain with a toast. Code 0 and every other code go on
                    // to addBabyInfo; for example, error_no 3 still sends the baby details.
                    if (errorNo == 0) {
                        String userId = Account.getUserId();
                        // Uses the account's user id, the extras from onCreate and the
                        // relationship stored by clickBindDevice. Integer.valueOf(mSex) throws
                        // NumberFormatException on a non-numeric sex, and the JSONException catch
                        // does not cover that.
                        sendADDBabyInfoRequest(userId,deviceBean.getDeviceId(),mBabyName,Integer.valueOf(mSex),mBirthday, MainApplication.getInstance().getmDeviceBean().getRelationship());
                    } else if (errorNo == 1) {
                        dismissLoadDialog();
                        ToastUtils.showToast(Relation0fBabyActivity.this, errorMsg);

                    } else if (errorNo == 5) {
                        dismissLoadDialog();
                        ToastUtils.showToast(Relation0fBabyActivity.this, getString(R.string.device_is_right_now));


                    }else{
                        String userId = Account.getUserId();
                        sendADDBabyInfoRequest(userId,deviceBean.getDeviceId(),mBabyName,Integer.valueOf(mSex),mBirthday, MainApplication.getInstance().getmDeviceBean().getRelationship());


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                super.addDevice(msg);
            }
        }

        @Override
        public void AddBabyInfo(String msg) {
            try {
                JSONObject object = new JSONObject(msg);
                int errorNo = object.getInt("error_no");
                String errorMsg = object.getString("error_msg");
                // On success the shared device bean takes the baby's name, birthday and gender,
                // and the current user becomes the owner in both the bean and Account. Only then
                // is the family-member request sent.
                if (errorNo == 0) {
                    MainApplication.getInstance().getmDeviceBean().setAlias_name(mBabyName);
                    MainApplication.getInstance().getmDeviceBean().setBirthday(mBirthday);
                    MainApplication.getInstance().getmDeviceBean().setGender(mSex);
                    Account.setOwnerid(Account.getUserId());
                    MainApplication.getInstance().getmDeviceBean().setOwner_id(Account.getUserId());
                    sendaddFamily();

                } else{
                    // Any nonzero code ends the chain here with the server's message.
                    dismissLoadDialog();
                    ToastUtils.showToast(Relation0fBabyActivity.this, errorMsg);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.AddBabyInfo(msg);
        }

    };

    private void receiveDeviceAuthorizeResp(String msg) {

        if (msg != null) {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                int code = jsonObject.getInt("error_no");
                String errormsg = jsonObject.getString("error_msg");
                // A code-0 reply is parsed a second time by Gson into a DeviceBean. Only a bean
                // with a non-empty device id is stored as the current device and in Account.
                if (code == 0) {
                    DeviceBean mdevicebean = new DeviceBean();
                    if (null != jsonObject) {
                        mdevicebean = GsonUtils.getSingleBean(msg, DeviceBean.class);
                        if (mdevicebean != null && mdevicebean.getDeviceId() != null && mdevicebean.getDeviceId().length() > 0) {
                            DeviceBean mdevice = PRClien.getInstance().getDeviceBean(mdevicebean);
                            MainApplication.getInstance().setmDeviceBean(mdevice);
                            Account.setDeviceId(mdevice.getDeviceId());
                            // The confirmation dialog's button is the only path from this reply to
                            // sendaddFamily.
                            showAuthDialogResp(this, getString(R.string.admin_agree_your_request_text));

                        }
                    }
                } else {
                    if (errormsg != null) {
                        ToastUtils.showToast(this, errormsg);
                    } else {
                        ToastUtils.showToast(this, getString(R.string.admin_refuse_your_request_text));

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

    }

    /**
     * 显示权限确认对话框
     */
    private void showAuthDialogResp(Context context, String msg) {
        AlertDialog authDialog = new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.public_reminder))
                .setMessage(msg)
                .setPositiveButton(getString(R.string.public_confirm), (dialog, which) -> {

                    sendaddFamily();

                })
                .create();

        // The dialog cannot be cancelled by back or by an outside touch, so the user has to
        // confirm, which sends the family-member request.
        authDialog.setCanceledOnTouchOutside(false);
        authDialog.setCancelable(false);
        authDialog.show();

    }

    private void startMainActivity() {
        // Adds the current device bean to the application's list before MainActivity opens.
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and closes the
        // activities above it, and finish removes this one as well.
        MainApplication.getInstance().addDeviceBeanList(MainApplication.getInstance().getmDeviceBean());
        Intent intent = new Intent(Relation0fBabyActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    /**
     * 添加设备成员
     */
    public void sendaddFamily() {
        // Takes the device id and relationship from the shared bean and the user's id and mobile
        // from Account, and passes this activity as the callback.
        showProgressDialog(getString(R.string.add_family_member_text));
        PRClien.getInstance().sendAddFamily(Account.getUserId(), MainApplication.getInstance().getmDeviceBean().getDeviceId(), Account.getUser().getMobile(), MainApplication.getInstance().getmDeviceBean().getRelationship(), this);
    }
    @Override
    public void onBackPressed() {
        // Calls setCurrentDevice before leaving; finish and super.onBackPressed both end the
        // screen.
        MainApplication.getInstance().setCurrentDevice();
        finish();
        super.onBackPressed();
    }

    private boolean isExist(String str){
        String[] mRelationStr = getResources().getStringArray(R.array.relation_name_array);
        if (mRelationStr != null && mRelationStr.length > 0){
            // Checks every array entry except the last, so typing the last entry's text is not
            // reported as existing. An empty array returns false.
            for (int i = 0;i < mRelationStr.length -1;i++){
                if (mRelationStr[i].equals(str))
                    return true;
            }
        }
        return false;
    }

}
