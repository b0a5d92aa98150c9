/*
 * Shows a tip popup from DeviceSetupActivity with two buttons: one dismisses it and the other
 * launches MainActivity with the boolean extra callupStart set to true. The confirm branch does
 * not dismiss the popup itself. getClickToDismissView returns null, so no view is registered as
 * the tap-to-dismiss area.
 */
package com.elreria.loye.windows;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import com.evvovan.www.loye.R;
import com.elreria.loye.activity.DeviceSetupActivity;
import com.elreria.loye.activity.MainActivity;
import com.minonix.sdk.account.AccountManager;

import razerdp.basepopup.BasePopupWindow;

public class CallUpTipPopup extends BasePopupWindow implements View.OnClickListener {


    protected Button exit_edit;
    protected Button save_name;
    private DeviceSetupActivity mContext;
    protected AccountManager mAccountManager;

    public CallUpTipPopup(DeviceSetupActivity context) {
        super(context);
        this.mContext = context;

        exit_edit = (Button)findViewById(R.id.exit_edit);
        save_name = (Button)findViewById(R.id.save_name);
        exit_edit.setOnClickListener(this);
        save_name.setOnClickListener(this);
        this.mAccountManager = new AccountManager(context);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.exit_edit:
                dismiss();
                break;
            case R.id.save_name:
                // The only extra is callupStart=true. FLAG_ACTIVITY_NEW_TASK is added before the
                // start call.
                Intent intent=new Intent(mContext,MainActivity.class);
                intent.putExtra("callupStart",true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                break;
        }

    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.call_up_tip);
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
