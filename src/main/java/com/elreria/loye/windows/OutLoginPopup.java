/*
 * Asks the user to confirm logging out of AccountActivity. Cancel only dismisses. Confirm
 * dismisses, stops P2PService and posts a loginout MessageEvent on the default EventBus. If a
 * device with an id is stored, it resets that device's video port to -1. It then clears the saved
 * login, device model and device id, opens LoginActivity with extra go=1, and finishes the account
 * screen.
 */
package com.elreria.loye.windows;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.manager.CMSElreriaKit;
import com.evvovan.www.loye.R;
import com.elreria.loye.activity.LoginActivity;
import com.elreria.loye.activity.AccountActivity;
import com.elreria.loye.other.MessageEvent;
import com.elreria.loye.service.P2PService;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class OutLoginPopup extends BasePopupWindow implements View.OnClickListener {


	private Button exit_edit;
	private Button save_name;
	private AccountActivity context;

	public OutLoginPopup(AccountActivity context) {
		super(context);
		this.context = context;
		exit_edit = (Button) findViewById(R.id.exit_login);
		save_name = (Button) findViewById(R.id.out_login);
		exit_edit.setOnClickListener(this);
		save_name.setOnClickListener(this);
	}

	/**
	 * Only the size reaches the base class; no buttons are found or wired on this path.
	 */
	public OutLoginPopup(Context context, int w, int h) {
		super(context, w, h);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.exit_login:
				this.dismiss();
				break;
			case R.id.out_login:
				dismiss();
				Intent stopIntent = new Intent(this.context, P2PService.class);
				context.stopService(stopIntent);

				EventBus.getDefault().post(new MessageEvent("EntranceActivity", "BabyVideoFragment", "loginout"));

				// Both parts of the check guard only the setVideoPort call. An exception from it
				// is printed and logout carries on.
				if (MWAccessConfig.getCurMWDevModel() != null && MWAccessConfig.getCurMWDevModel().getDevId() != null) {

					try {
						CMSElreriaKit.getInstance().setVideoPort(MWAccessConfig.getCurMWDevModel().getDevId(),-1);
					} catch (Exception e) {
						e.printStackTrace();
					}


				}
                // Stored state is cleared only after the port reset, because that call reads the
                // device id from the stored device model.
                MWAccessConfig.saveLoginUserinfo(null);
                MWAccessConfig.saveCurMWDevModel(null);
                MWAccessConfig.saveDevID(null);

				Intent i = new Intent(context, LoginActivity.class);
				i.putExtra("go", 1);
				context.startActivity(i);
				// Finishing AccountActivity removes it from the back stack, so pressing back on
				// the login screen does not return to it.
				context.finish();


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
		return createPopupById(R.layout.account_outlogin_popup);
	}

	@Override
	public View initAnimaView() {
		return null;
	}
}
