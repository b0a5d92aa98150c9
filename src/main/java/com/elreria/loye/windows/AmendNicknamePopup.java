/*
 * Shows a popup from DeviceSetupActivity that lets the user rename the device. The constructor
 * fills the edit field with the current name and wires both buttons to onClick. Saving trims the
 * text and rejects an empty result with a toast. Otherwise it asks a new DeviceManager to update
 * the device name asynchronously. A zero result also writes the name into the user info from
 * DyuSharedPreferencesUtil and closes the popup; any other outcome leaves it open with a failure
 * toast.
 */
package com.elreria.loye.windows;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;

import com.telderia.cms.common.util.mwToaster;
import com.evvovan.www.loye.R;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.elreria.loye.activity.DeviceSetupActivity;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.account.AccountManager;
import com.minonix.sdk.device.DeviceManager;

import razerdp.basepopup.BasePopupWindow;

public class AmendNicknamePopup extends BasePopupWindow implements View.OnClickListener {


    protected EditText edit_name;
    protected Button exit_edit;
    protected Button save_name;
    private DeviceSetupActivity mContext;
    protected AccountManager mAccountManager;

    private DeviceManager mDeviceManager;//设备管理

    /**
     * The view lookups rely on the popup view already being inflated by the base constructor
     * through onCreatePopupView. name is shown as given and can be edited before saving.
     */
    public AmendNicknamePopup(DeviceSetupActivity context, String name) {
        super(context);
        this.mContext = context;

        edit_name = (EditText)findViewById(R.id.edit_name);
        exit_edit = (Button)findViewById(R.id.exit_edit);
        save_name = (Button)findViewById(R.id.save_name);
        exit_edit.setOnClickListener(this);
        save_name.setOnClickListener(this);
        edit_name.setText(name);
        this.mAccountManager = new AccountManager(context);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.exit_edit:
                dismiss();
                break;
            case R.id.save_name:
                updataNmae();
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
        return createPopupById(R.layout.window_amend_nickname);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * Trimming makes input of only spaces count as empty. For example, "  " becomes "", so only
     * the prompt toast appears and no request is sent.
     */
    protected void updataNmae() {

        final String mEditUsername = edit_name.getText().toString().trim();

        if(mEditUsername.equals("")){
            mwToaster.show("请输入呢称");
        }else {

            // A new DeviceManager is built on every save and kept in mDeviceManager.
            mDeviceManager = new DeviceManager(mContext);
            mDeviceManager.updateDeviceName(mEditUsername, new ResultListener() {
                @Override
                public void onSuccess(ResultSupport rs) {
                    // Only a zero result updates the stored user name and dismisses. Any other
                    // code shows the failure toast and keeps the popup open, so the user can
                    // retry.
                    if (rs.getResult() == 0) {
                        DyuSharedPreferencesUtil.getUserinfo().setName(mEditUsername);
                        mwToaster.show("修改成功");
                        dismiss();
                    } else {
                        mwToaster.show("修改失败：");
                    }

                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    // The server's errorMsg is appended to the failure toast, and the popup stays
                    // open.
                    mwToaster.show("修改失败----->>" + errorMsg);
                }
            });
        }
    }
}
