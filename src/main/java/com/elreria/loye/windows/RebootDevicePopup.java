/*
 * Confirmation popup that restarts the bound device. The cancel button (exit_edit) only dismisses.
 * The confirm button (save_name) calls RebootDevice, which sends the restart request through a new
 * DeviceManager and reports the outcome with mwToaster from the asynchronous callback.
 */
package com.elreria.loye.windows;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import com.telderia.cms.common.util.mwToaster;
import com.evvovan.www.loye.R;
import com.elreria.loye.activity.DeviceSetupActivity;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.account.AccountManager;
import com.minonix.sdk.device.DeviceManager;

import razerdp.basepopup.BasePopupWindow;

/**
 * 重启小贝Popup
 */
public class RebootDevicePopup extends BasePopupWindow implements View.OnClickListener {

    private DeviceSetupActivity mContext;
    private DeviceManager mDeviceManager;

    /**
     * As onClick shows, exit_edit works as cancel and save_name as the confirm-restart button.
     */
    protected Button exit_edit, save_name;//退出编辑，保存编辑
    protected AccountManager mAccountManager;

    public RebootDevicePopup(DeviceSetupActivity context) {
        super(context);
        mContext = context;
        exit_edit = (Button) findViewById(R.id.exit_edit);
        save_name = (Button) findViewById(R.id.save_name);
        exit_edit.setOnClickListener(this);
        save_name.setOnClickListener(this);
        mAccountManager = new AccountManager(context);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit_edit:
                this.dismiss();
                break;
            case R.id.save_name:
                RebootDevice();
                break;
        }

    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // No view is returned, so no tap target is set up to dismiss the popup; the cancel button
        // closes it.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.window_reboot_device);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * Builds a fresh DeviceManager on each call and requests a restart. A success message appears
     * only when the result code is 0, and other codes on success show nothing. onError shows the
     * failure text followed by the returned message.
     */
    public void RebootDevice() {
        mDeviceManager = new DeviceManager(mContext);
        mDeviceManager.restartDevice( new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                if (resultSupport.getResult() == 0) {
                    mwToaster.show("小贝重启成功");
                }
            }

            @Override
            public void onError(int code, String msg) {
                mwToaster.show("小贝重启失败----->>" + msg);
            }
        });
    }

}
