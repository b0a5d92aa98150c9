/*
 * Shows a popup where the user types a phone number to invite as a member. Save trims the input
 * and rejects a blank number, then asks DeviceManager to share the device with that number. Only
 * when that reply's result is "0" does AccountManager invite the user. An invite failure with any
 * code other than the already-bound one triggers DelShareDevByPhone, while Cancel just dismisses.
 */
package com.elreria.loye.windows;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telderia.cms.common.util.mwToaster;
import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.velnerex.dyusdk.Device.DeviceManager;
import com.elreria.loye.activity.MemberActivity;
import com.elreria.loye.utils.MyLog;
import com.minonix.basic.error.ErrorCodeManager;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.account.AccountManager;
import com.minonix.sdk.base.utils.Util;

import razerdp.basepopup.BasePopupWindow;

/**
 用于添加成员弹窗
 */
public class AddMemberPopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * Adding a member takes two servers: dyu first, then minonix. A minonix failure undoes the dyu
     * step.
     */
    private MemberActivity context;
    private AccountManager mAccountManager;
    protected Button exit_edit;
    protected Button save_name;
    protected TextView content;
    protected TextView title;
    private EditText input_number;

    /**
     * Built from the application context rather than the popup's context, and created for every
     * instance, including the sized constructor.
     */
    final DeviceManager devicemanager = new DeviceManager(MyApplication.getInstance().getApplicationContext());
    /**
     * Sets up only the base window: no buttons are found and mAccountManager stays null.
     */
    public AddMemberPopup(Context context, int w, int h) {
        super(context, w, h);

    }

    public AddMemberPopup(MemberActivity context) {
        super(context);
        this.context = context;

        // Views are read after super(context) has created the popup view from onCreatePopupView.
        exit_edit = (Button) findViewById(R.id.exit_edit);
        save_name = (Button) findViewById(R.id.save_name);
        input_number = (EditText) findViewById(R.id.input_number);
        exit_edit.setOnClickListener(this);
        save_name.setOnClickListener(this);
        mAccountManager = new AccountManager(context);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit_edit:
                dismiss();
                break;
            case R.id.save_name:
                // Trimmed here, so add and the calls after it receive the number without
                // surrounding spaces.
                String trim = input_number.getText().toString().trim();
                add(trim);
                break;
        }
    }
    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.account_addmember_popup);
    }

    @Override
    public View initAnimaView() {
        return null;
    }



    /**
     * 添加成员获取电话号码
     *
     * @param phone
     */
    private void add(String phone) {
        if (phone.trim().equals("")) {
            mwToaster.show("手机号不能为空");
        } else {
            // 先调用dyu接口，成功后再调用roobo接口；roobo失败时回退删除dyu成员
            dyAddShareUser(phone, false);
        }
    }

    /**
     *   先调用dyu接口
     */
    private void dyAddShareUser(final String phone, Boolean roExist) {
        // The Handler is created on the calling thread, which is the UI thread when reached from a
        // click, so the callback and its toasts run there.
        devicemanager.AddShareDev(phone.trim(), new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle mbb = msg.getData();
                // Success is "result" equal to the string "0". Any other value shows "msg", and
                // minonix is not contacted.
                if (mbb.getString("result").equals("0")) {
                    //dyu接口调用成功，然后执行roobo接口
                    mAccountManager.inviteUser(Util.getPhone(phone), new ResultListener() {
                        @Override
                        public void onSuccess(ResultSupport resultSupport) {
                            MyLog.i("邀请成员成功，minonix ,data=" + resultSupport.getData());
                            dismiss();//关闭弹窗
                        }

                        @Override
                        public void onError(int code, String message) {
                            MyLog.i("邀请成员失败，minonix， " + code + "；message = " + message);
                            // With this code the dyu share is kept and the popup closes. Every
                            // other code leaves the popup open and deletes the share again.
                            if (code == ErrorCodeManager.CODE_ALEADY_BIND_MAINCTRL) {
                                dismiss();
                                mwToaster.show("邀请成员失败，" + message);
                            } else {

                                mwToaster.show("邀请成员失败，" + message);
                                //邀请失败，dyu就要回退，去删除本地成员
                                mwDelUser(phone);
                            }
                        }
                    });
                } else {
                    mwToaster.show("邀请失败，" + mbb.getString("msg"));
                }
                // Returning false passes the Message on to the Handler's own handleMessage, which
                // this plain Handler does not override.
                return false;
            }
        }));
    }

    /**
     * 根据号码删除dyu服务器成员，roobo邀请失败回退的时候调用
     * @param phone
     */
    private void mwDelUser(String phone) {
        // The reply is only logged, whatever its result, so the outcome of this deletion is never
        // shown to the user.
        devicemanager.DelShareDevByPhone(phone, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                MyLog.i("AddMemberPopup:添加本地成功，担roobo失败，再回删除本地成员");
                return false;
            }
        }));
    }

}
