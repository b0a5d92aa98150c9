/*
 * Confirmation popup that unbinds the current device. Cancel (exit_edit) dismisses. Confirm
 * (save_name) calls removeBinding, which sends a delete request through a new DeviceManager and
 * reports the outcome with mwToaster from the asynchronous callback.
 */
package com.elreria.loye.windows;

import android.util.Log;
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
 * 解除绑定Popup
 */
public class RemoveBindingPopup extends BasePopupWindow implements View.OnClickListener
{

    /**
     * As onClick shows, exit_edit acts as cancel and save_name as confirm.
     */
    protected Button exit_edit, save_name;//退出，确定
    protected AccountManager mAccountManager;
    private DeviceSetupActivity mContext;
    private DeviceManager mDeviceManager;

    public RemoveBindingPopup(DeviceSetupActivity context)
    {
        super(context);
        mContext = context;
        exit_edit = (Button) findViewById(R.id.exit_edit);
        save_name = (Button) findViewById(R.id.save_name);
        exit_edit.setOnClickListener(this);
        save_name.setOnClickListener(this);
        mAccountManager = new AccountManager(context);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.exit_edit:
                this.dismiss();
                break;
            case R.id.save_name:
                removeBinding();
                break;
        }

    }

    @Override
    protected Animation initShowAnimation()
    {
        return null;
    }

    @Override
    public View getClickToDismissView()
    {
        // No view is returned, so no tap target is set up to dismiss the popup; the cancel button
        // closes it.
        return null;
    }

    @Override
    public View onCreatePopupView()
    {
        return createPopupById(R.layout.remove_binding);
    }

    @Override
    public View initAnimaView()
    {
        return null;
    }

    //解绑小贝
    public void removeBinding()
    {
        // A new DeviceManager is created per request. A success message appears only for result
        // code 0. onError both shows the message and logs it under TAG.
        mDeviceManager = new DeviceManager(mContext);
        mDeviceManager.deleteDevice( new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                if (resultSupport.getResult() == 0) {
                    mwToaster.show("成功解除绑定");
                }
            }

            @Override
            public void onError(int code, String msg) {
                mwToaster.show("解除绑定失败----->>" + msg);
                Log.e("TAG","解除绑定失败----->>" + msg);
            }
        });
    }

}
