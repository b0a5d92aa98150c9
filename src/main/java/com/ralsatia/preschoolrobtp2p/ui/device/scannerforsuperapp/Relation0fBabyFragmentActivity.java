/*
 * Lets the user choose their relationship to a child from a grid of relation names, then starts
 * binding the device held by MainApplication. On create, the activity registers as a PRClien
 * observer and requests the device's family list. Events 8215 and 8216 later mark relations
 * already taken. The bind button stores the chosen relationship on the shared DeviceBean. When
 * both network and MQTT are up, it adds the device, sends an authorization request and opens the
 * scanner; otherwise it reconnects and finishes the bind on event 257. An approved authorization
 * reply leads through a confirm dialog to an add-family request, and event 8211 then opens the
 * main screen.
 */
package com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.ralsatia.preschoolrobtp2p.ui.more.getfamily.FamilyMemberItem;
import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.sdk.bean.profession.AddDeviceRequest;
import com.belritia.mqttserve.sdk.bean.profession.DeviceAuthorize;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.DialogTimeOutListener;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.GsonUtils;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Relation0fBabyFragmentActivity extends MvpAppCompatActivity implements IObserver {

    private static final String tag = "Relation0fBabyFragmentActivity";
    /**
     * Three-column grid showing one cell per relation string.
     */
    @BindView(com.evvovan.www.loye.R.id.repeat)
    RecyclerView mRecycleView;
    /**
     * Draws each FamilyMemberInfo and handles taps; its data is set from mMemberList in test.
     */
    private CommonAdapter<FamilyInfo.FamilyMemberInfo> mCommonAdapter;
    @BindView(com.evvovan.www.loye.R.id.is_select_img)
    Button mBtnBindDevice;

    /**
     * 选中的位置
     */
    private int mPosition = -1;

    /**
     * One entry per string in relation_name_array, with user_id equal to the string's index.
     * clickBindDevice reads it by adapter position, so its order must match what the adapter
     * shows.
     */
    List<FamilyInfo.FamilyMemberInfo>  mMemberList;
    /**
     * Free text typed in showOtherDlg for the entry at index 8. It becomes that cell's label and
     * is the relationship sent when index 8 is chosen.
     */
    private String mOtherFamily;
    @BindView(R.id.background_style_ripple)
    ImmersionTopView top_view;
    private AddDeviceRequest addDeviceRequest;
    /**
     * Message code handled by mHandler to re-mark taken relations and redraw the grid.
     */
    private static final int REFRESH_LIST_VIEW = 2;
    /**
     * Set true once the bind steps have run. Event 257 checks it so that a reconnect does not run
     * them a second time.
     */
    private boolean  isConnected = false;
    /**
     * Set when bind was tapped while MQTT was disconnected, so that the next event 257 completes
     * the bind.
     */
    private boolean mBindPending = false;
    /**
     * Created lazily by showProgressDialog and set to null by dismissLoadDialog, so the next show
     * builds a fresh dialog.
     */
    protected LoadDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_relation_babyinfo_layout);
        ButterKnife.bind(this);
        // initView fills the relation list before the family request is sent, so compareList has
        // entries to mark when the reply arrives.
        initView();
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().registerObserver(this);
            PRClien.getInstance().initUserStateListen();
        }
        // Shows a progress dialog and asks PRClien for the current device's family members;
        // results come back through notify.
        getfamily();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page and session tracking, paired with the calls in onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); //统计页面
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
        // The title bar's back arrow goes through onBackPressed, so it also resets the current
        // device.
        top_view.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initRecycleView();
    }

    private void initRecycleView() {
        mMemberList = new ArrayList<>();
        // Three columns, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);

        mCommonAdapter = new CommonAdapter<FamilyInfo.FamilyMemberInfo>(this,
            new ArrayList<>(), R.layout.device_relation_baby_item_layout) {
            @Override public void convert(CommonViewHolder holder,
                FamilyInfo.FamilyMemberInfo familyMemberInfo) {

                // The label is set only when a name is present.
                if (!TextUtils.isEmpty(familyMemberInfo.user_name)) {
                    holder.setText(R.id.device_name_tv, familyMemberInfo.user_name);
                }

                // user_id must be a numeric string; test assigns the index, so values 0 to 8 pick
                // an icon. For example, "3" selects family_gradpa_icon.
                int index = Integer.valueOf(familyMemberInfo.user_id);

                switch (index) {
                    case 0:
                        holder.setImageResource(R.id.family_icon_bg,R.drawable.family_dad_icon);
                        break;
                    case 1:
                        holder.setImageResource(R.id.family_icon_bg,R.drawable.family_mom_icon);

                        break;
                    case 2:
                        holder.setImageResource(R.id.family_icon_bg,R.drawable.family_gradfa_icon);
                        break;
                    case 3:
                        holder.setImageResource(R.id.family_icon_bg,R.drawable.family_gradpa_icon);
                        break;
                    case 4:
                        holder.setImageResource(R.id.family_icon_bg,R.drawable.family_gradmapa_icon);
                        break;
                    case 5:
                        holder.setImageResource(R.id.family_icon_bg,R.drawable.family_gradmafa_icon);
                        break;
                    case 6:
                        holder.setImageResource(R.id.family_icon_bg,R.drawable.family_son_icon);
                        break;
                    case 7:
                        holder.setImageResource(R.id.family_icon_bg,R.drawable.family_girl_icon);
                        break;
                    case 8:
                        holder.setImageResource(R.id.family_icon_bg,R.drawable.family_other_icon);
                        // The index 8 cell shows the typed relation instead of its array name once
                        // the user has entered one.
                        if (mOtherFamily != null) {
                            if (mOtherFamily.length() > 0) {
                                holder.setText(R.id.device_name_tv, mOtherFamily);
                            }
                        }
                        break;
                    default:
                        break;
                }

                // An already-taken relation takes precedence over a local selection. It gets the
                // unclick background and its icon is made unclickable.
                if(familyMemberInfo.isHasSelect){  //当前相对关系已经订阅了
                    holder.setBackgroundRes(R.id.family_icon_bg,R.drawable.reminder_family_icon_unclick);
                    holder.getView(R.id.family_icon_bg).setClickable(false);
                }else   if(familyMemberInfo.isSelect){
                    holder.setBackgroundRes(R.id.family_icon_bg,R.drawable.reminder_family_icon_press);
                }else{
                    holder.setBackgroundRes(R.id.family_icon_bg,R.drawable.reminder_family_icon_normal);
                }
            }
        };

        //添加点击事件
        mCommonAdapter.setOnItemClickListener(
            new CommonAdapter.OnItemClickListener<FamilyInfo.FamilyMemberInfo>() {
                @Override public void onItemClick(View view, CommonViewHolder holder,
                    @Nullable FamilyInfo.FamilyMemberInfo familyMemberInfo, int position) {
                    // Taps on taken relations are ignored and leave mPosition unchanged.
                    if(!familyMemberInfo.isHasSelect){
                        mPosition = position;
                        mCommonAdapter.getDatas().get(position).isSelect = true;
                        String mUsername = mCommonAdapter.getDatas().get(position).user_name;  //获得当前位置选中的亲属关系人名称

                        mCommonAdapter.notifyDataSetChanged();

                        // Leaves isSelect true only on entries whose name equals the tapped one,
                        // which clears any earlier choice.
                        for (FamilyInfo.FamilyMemberInfo memberInfo : mCommonAdapter.getDatas()) {
                            if(memberInfo.user_name.equals(mUsername)) {
                                memberInfo.isSelect = true;
                            } else {
                                memberInfo.isSelect = false;
                            }
                        }

                        // The string at index 8 is the entry that convert and clickBindDevice also
                        // treat specially. Tapping it opens a dialog to type a custom relation.
                        String otherRelation = getResources()
                            .getStringArray(R.array.relation_name_array)[8];
                        if(mUsername.equals(otherRelation)){
                            showOtherDlg();
                        }
                    }
                }

                @Override public boolean onItemLongClick(View view, CommonViewHolder holder,
                    @Nullable FamilyInfo.FamilyMemberInfo familyMemberInfo, int position) {
                    // Returning false leaves long clicks unhandled.
                    return false;
                }
            });
        mRecycleView.setAdapter(mCommonAdapter);
        // Fills the grid with the relation names from resources.
        test();
    }

    /**
     * Builds one FamilyMemberInfo per string in relation_name_array and appends it to mMemberList;
     * for example, the third string gets user_id "2". The result is handed to the adapter.
     */
    private void test() {
        String[] mRelationStr = getResources().getStringArray(R.array.relation_name_array);

        if (mMemberList == null) {
            mMemberList = new ArrayList<>();
        }

        if (mRelationStr != null && mRelationStr.length > 0) {
            for (int i = 0; i < mRelationStr.length; i++) {
                FamilyInfo.FamilyMemberInfo familyMemberInfo =
                    new FamilyInfo.FamilyMemberInfo();
                familyMemberInfo.user_name = mRelationStr[i].toString();
                String userId = String.valueOf(i);
                familyMemberInfo.user_id = userId;
                mMemberList.add(familyMemberInfo);
            }
        }
        mCommonAdapter.setList(mMemberList);
    }

    /**
     * For each member in PRClien's family list, marks the first local entry whose name equals that
     * member's identity as taken. Flags are only ever set here, never cleared.
     */
    private void compareList() {
        PRClien.getInstance().getmFamilyRember();

        if(PRClien.getInstance().getmFamilyRember()!=null){
            if(PRClien.getInstance().getmFamilyRember().size()>0 && mMemberList!=null&&mMemberList.size()>0){
                for (FamilyMemberItem item : PRClien.getInstance().getmFamilyRember()){
                    for(FamilyInfo.FamilyMemberInfo familyMemberInfo : mMemberList){
                        if(item.getIdentity().equals(familyMemberInfo.user_name)){
                            familyMemberInfo.isHasSelect =true;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds the device using the relation at mPosition, where -1 means nothing was chosen and
     * produces a prompt toast.
     */
    @OnClick(com.evvovan.www.loye.R.id.is_select_img)
    public void clickBindDevice() {

        RelationShipItem item = new RelationShipItem();

        int index = mPosition;
        DeviceBean deviceBean = MainApplication.getInstance().getmDeviceBean();
        if (index > -1) {
            FamilyInfo.FamilyMemberInfo familyMemberInfo = mMemberList.get(index);
            String relarionship = "";
            // Index 8 needs a typed relation; without one, the user is prompted and nothing is
            // sent.
            if (index == 8) {
                if (TextUtils.isEmpty(mOtherFamily)) {
                    ToastUtils.showToast(this,R.string.select_baby_relation_text);
                    return;
                }
                relarionship = mOtherFamily;
            } else {
                relarionship = familyMemberInfo.user_name;
            }

            // Written into the shared DeviceBean, which sendaddFamily later reads back through
            // MainApplication.
            deviceBean.setRelationship(relarionship);

            item.setDeviceID(deviceBean.getDeviceId());
            item.setUserID(Account.getUserId());
            item.setRelationship(deviceBean.getRelationship());

            // Three outcomes. With network and MQTT up, it binds immediately. With network but
            // MQTT down, it marks the bind pending, shows progress and reconnects, waiting for
            // event 257. Without network, it clears the pending flag and shows a toast.
            if (NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
                if(RalsatiaSDK.getInstance().isConnected()){   //判断MQTT 是否已经连接上
                    PRClien.getInstance().AddDeviceBeanItem(MainApplication.getInstance().getmDeviceBean());
                    isConnected  = true;
                    requestDeviceAuthorize();
                    // Finishes this activity, so the toast that follows is shown after leaving the
                    // screen.
                    startSimpleScannerActivity();
                    Toast.makeText(this, getString(R.string.wait_admin_agree_text), Toast.LENGTH_LONG).show();
                }else{
                    isConnected = false;
                    mBindPending = true;
                    showProgressDialog(getString(R.string.msg_family_network_exception));
                    ReconnectionMqtt.getInstance().connectMqttServer();
                }
            }else{
                isConnected = false;
                mBindPending = false;
                ToastUtils.showToast(this,R.string.msg_family_network_unavailable);
            }
        } else {
            ToastUtils.showToast(this,R.string.select_baby_relation_text);
        }
    }

    /**
     * Opens the scanner with CLEAR_TOP and finishes, which removes this screen from the back
     * stack.
     */
    private void startSimpleScannerActivity() {
        Intent intent = new Intent(this, SimpleScannerFragmentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Asks for a single-line custom relation. Cancel does nothing; confirm stores the text only if
     * it is non-empty and not already one of the fixed names.
     */
    private void showOtherDlg() {

        final EditText et = new EditText(this);
        et.setMaxLines(1);
        et.setMaxEms(24);

        new AlertDialog.Builder(this)
            .setTitle(getString(R.string.bind_baby_relation_info))
            .setView(et)
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    if(!TextUtils.isEmpty(et.getText().toString())) {
                        if(!isExist(et.getText().toString())) {
                            mOtherFamily = et.getText().toString();
                        }else{
                            Toast.makeText(getBaseContext(), "不能选择已有亲人关系！", Toast.LENGTH_SHORT).show();
                        }


                    } else{
                        Toast.makeText(getBaseContext(), "亲人关系输入为空，请重新选择！", Toast.LENGTH_SHORT).show();
                    }


                    // Redraws the grid so the index 8 cell picks up the typed label.
                    mCommonAdapter.notifyDataSetChanged();
                }
            })
            .setNegativeButton("取消", null)
            .show();
    }

    /**
     * Builds an authorization request from the current DeviceBean. The device name falls back to
     * the type name when null, and the user name is the account's mobile number. Nothing is sent
     * when there is no current device.
     */
    private void requestDeviceAuthorize(){
        DeviceBean deviceBean = MainApplication.getInstance().getmDeviceBean();
        if (deviceBean != null) {
            DeviceAuthorize deviceAuthorize = new DeviceAuthorize();
            deviceAuthorize.setDeviceId(deviceBean.getDeviceId());
            if(deviceBean.getDeviceName()!= null){
                deviceAuthorize.setDeviceName(deviceBean.getDeviceName());
            }else {
                deviceAuthorize.setDeviceName(deviceBean.getDeviceTypeName());
            }
            deviceAuthorize.setOwnerId(deviceBean.getOwner_id());
            deviceAuthorize.setUserName(Account.getUserMobileNum());
            deviceAuthorize.setUserId(Account.getUserId());
            deviceAuthorize(deviceAuthorize);
        }
    }

    /**
     * Null requests are ignored; others go straight to RalsatiaSDK.
     */
    public void deviceAuthorize(DeviceAuthorize deviceAuthorize){
        if( deviceAuthorize!= null) {
            RalsatiaSDK.getInstance().deviceAuthorize(deviceAuthorize);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away. The observer and listener
        // registered in onCreate are released here.
        dismissLoadDialog();
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().unRegisterObserver(this);
            PRClien.getInstance().release();
            PRClien.getInstance().releaseUserStateListen();
        }
        super.onDestroy();
    }

    /**
     * Reuses an existing dialog. The message is applied only when the dialog is not already
     * showing, so a second call while visible keeps the old text.
     */
    private void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new LoadDialog(this,message, true);
            progressDialog.setFailedMessage("");
            progressDialog.setTimeOutListener(new DialogTimeOutListener() {
                @Override
                public void timeOut(Dialog dialog) {
                    // On timeout the dialog is closed and dropped, as if the operation had ended.
                    dismissLoadDialog();
                }
            });
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
            progressDialog.setMessage(message);
        }
    }

    private void dismissLoadDialog() {
        // The reference is cleared only when the dialog was showing; a created but hidden dialog
        // is kept for reuse.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Dispatches PRClien events by code. 8194 carries the authorization reply. 257 completes a
     * pending bind. 258, 259 and 263 close progress and show an error. 8211 shows its message and
     * opens the main screen. 8212 only shows its message. 8215 and 8216 show a message and refresh
     * the grid. 262 closes this screen.
     */
    @Override
    public void notify(int iEvent, int iResultCode, Object aData) {
        if (iEvent == 8194) {
            //请求管理员授权回复
            if (aData != null) {
                String msg = aData.toString();
                receiveDeviceAuthorizeResp(msg);
            }
        } else if (iEvent == 8193) {
            // ignored
        } else if (iEvent == 257) {
            dismissLoadDialog();
            // Runs the same steps as the connected branch of clickBindDevice, but only for a bind
            // that was deferred and not yet done.
            if(!isConnected && mBindPending) {
                isConnected =true;
                PRClien.getInstance().AddDeviceBeanItem(MainApplication.getInstance().getmDeviceBean());
                requestDeviceAuthorize();
                ToastUtils.showToast(this,R.string.wait_admin_agree_text);
                startSimpleScannerActivity();
            }
        } else if (iEvent == 258) {
            dismissLoadDialog();
            ToastUtils.showToast(this,R.string.connect_fail);
        } else if (iEvent == 259) {
            dismissLoadDialog();
            ToastUtils.showToast(this,R.string.msg_family_network_unavailable);
        } else if (iEvent == 263) {
            dismissLoadDialog();
            ToastUtils.showToast(this,R.string.connect_fail);
        } else if (iEvent == 8211) {
            dismissLoadDialog();
            if (aData != null) {
                String msg = aData.toString();
               ToastUtils.showToast(this,msg);
            }
            startMainActivity();
        } else if (iEvent == 8212) {
            dismissLoadDialog();
            if (aData != null) {
                String msg = aData.toString();
                ToastUtils.showToast(this,msg);
            }
        } else if (iEvent == 8215) {
            dismissLoadDialog();
            if (aData != null) {
                String msg = aData.toString();
                ToastUtils.showToast(this,msg);
            }
            // Posted through mHandler, which was created while the activity was constructed, so
            // compareList and the redraw run on that thread.
            mHandler.sendEmptyMessage(REFRESH_LIST_VIEW);

        } else if (iEvent == 8216) {
            dismissLoadDialog();
            if (aData != null) {
                String msg = aData.toString();
                ToastUtils.showToast(this,msg);
            }
            mHandler.sendEmptyMessage(REFRESH_LIST_VIEW);
        } else if (iEvent == 262) {
            finish();
        }
    }

    /**
     * Expects JSON with error_no and error_msg; a missing key throws and is caught and printed. On
     * code 0 the whole message is also parsed as a DeviceBean. A bean with a non-empty device id
     * is mapped through PRClien and becomes the current device and the account's device id, and
     * then the approval dialog is shown. A non-zero code shows error_msg.
     */
    private void receiveDeviceAuthorizeResp(String msg) {
        if (msg != null) {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                int code = jsonObject.getInt("error_no");
                String errormsg = jsonObject.getString("error_msg");
                if (code == 0) {
                    DeviceBean mdeviceBean = new DeviceBean();
                    if (jsonObject != null) {
                        DeviceBean mdevicebean = GsonUtils.getSingleBean(msg, DeviceBean.class);
                        if (mdevicebean != null && mdevicebean.getDeviceId() != null
                            && mdevicebean.getDeviceId().length() > 0) {
                            DeviceBean mdevice =
                                PRClien.getInstance().getDeviceBean(mdevicebean);
                            MainApplication.getInstance().setmDeviceBean(mdevice);
                            Account.setDeviceId(mdevice.getDeviceId());
                            showAuthDialogResp(this,
                                getString(R.string.admin_agree_your_request_text));
                        }
                    }
                }else {
                    if (errormsg != null) {
                        ToastUtils.showToast(this,errormsg);
                    } else {
                        ToastUtils.showToast(this,getString(R.string.admin_refuse_your_request_text));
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
     * The dialog cannot be cancelled, so confirming is the only way out, and that sends the
     * add-family request.
     */
    private void showAuthDialogResp(Context context, String msg) {
        Dialog authDialog = new AlertDialog.Builder(this).setTitle(
            getResources().getString(R.string.public_reminder))
            .setMessage(msg)
            .setPositiveButton(getString(R.string.public_confirm),
                new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        sendaddFamily();
                    }
                })
            .create();
        authDialog.setCanceledOnTouchOutside(false);
        authDialog.setCancelable(false);
        authDialog.show();
    }

    /**
     * Adds the current device to the application's device list before opening the main screen with
     * CLEAR_TOP and finishing.
     */
    private void startMainActivity() {
        MainApplication.getInstance().addDeviceBeanList(MainApplication.getInstance().getmDeviceBean());
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Shows progress and sends the user id, device id, mobile number and the relationship stored
     * by clickBindDevice; the outcome arrives in notify.
     */
    public void sendaddFamily() {
        showProgressDialog(getString(R.string.add_family_member_text));
        PRClien.getInstance()
            .sendAddFamily(Account.getUserId(),
                MainApplication.getInstance().getmDeviceBean().getDeviceId(),
                Account.getUser().getMobile(),
                MainApplication.getInstance().getmDeviceBean().getRelationship(), this);
    }

    /**
     * Resets the application's current device before closing, so an abandoned bind does not leave
     * it changed.
     */
    @Override public void onBackPressed() {
        MainApplication.getInstance().setCurrentDevice();
        finish();
        super.onBackPressed();
    }

    /**
     * Requests the family by the device owner's id rather than the current user's.
     */
    private void getfamily() {
        showProgressDialog(getString(R.string.get_family_member_text));
        String deviceid = MainApplication.getInstance().getmDeviceBean().getDeviceId();
        String userid = MainApplication.getInstance().getmDeviceBean().getOwner_id();
        PRClien.getInstance().getFamily(userid, deviceid, this);
    }

    public Handler mHandler = new Handler() {
        @Override public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_LIST_VIEW:
                    compareList();
                    mCommonAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };


    /**
     * Compares against every relation string except the last. For example, with nine strings only
     * indices 0 to 7 are checked, so the index 8 name itself is accepted.
     */
    private boolean isExist(String name) {
       String[] mRelationStr = this.getResources().getStringArray(R.array.relation_name_array);

        if (mRelationStr != null && mRelationStr.length > 0) {
            for (int i = 0; i < mRelationStr.length-1; i++) {
                if(mRelationStr[i].equals(name))
                    return true;
            }
        }

        return false;
    }

}
