/*
 * Asks the user to confirm clearing the app cache and can be built from AccountActivity or from
 * any BaseActivity. Cancel only dismisses. Confirm passes whichever activity was supplied to
 * CleanMessageUtil.clearAllCache, dismisses, and then reports the click through the listener set
 * with setMyOnItemClickListener, always with position 0.
 */
package com.elreria.loye.windows;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.elreria.loye.activity.AccountActivity;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.listener.MyOnItemClickListener;
import com.elreria.loye.other.CleanMessageUtil;
import com.minonix.sdk.account.AccountManager;

import razerdp.basepopup.BasePopupWindow;

public class CachePopup extends BasePopupWindow implements View.OnClickListener {


	protected Button exit_edit;
	protected Button save_name;
	private AccountManager mAccountManager;
	private AccountActivity context;
	private BaseActivity baseActivity;
	protected TextView title;
	protected TextView content;
	private MyOnItemClickListener mMyOnItemClickListener;

	public CachePopup(AccountActivity context) {
		super(context);
		this.context = context;
		exit_edit = (Button) findViewById(R.id.exit_cache);
		save_name = (Button) findViewById(R.id.del_cache);
		exit_edit.setOnClickListener(this);
		save_name.setOnClickListener(this);
		mAccountManager = new AccountManager(context);
	}
	/**
	 * Also looks up title, from the com.zenvivio.libm2m resource set, and content. The context field
	 * stays unset on this path.
	 */
	public CachePopup(BaseActivity context) {
		super(context);
		this.baseActivity= context;
		exit_edit = (Button) findViewById(R.id.exit_cache);
		save_name = (Button) findViewById(R.id.del_cache);
		title = (TextView) findViewById(com.zenvivio.libm2m.R.id.title);
		content = (TextView) findViewById(R.id.content);
		exit_edit.setOnClickListener(this);
		save_name.setOnClickListener(this);
		mAccountManager = new AccountManager(baseActivity);
	}
	/**
	 * The sized constructor only passes width and height to the base class. It looks up no views
	 * and sets no listeners, so no button clicks are handled on this path.
	 */
	public CachePopup(Context context, int w, int h) {
		super(context, w, h);
	}

	/**
	 * The del_cache branch calls this listener after clearing, so it is expected to be set before
	 * the popup is shown.
	 */
	public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
		this.mMyOnItemClickListener=myOnItemClickListener;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.exit_cache:
				this.dismiss();
				break;
			case R.id.del_cache:
				// context is set only by the AccountActivity constructor and baseActivity only by
				// the BaseActivity one, so the ternary picks whichever constructor ran. The cast
				// gives both branches the Context type.
				CleanMessageUtil.clearAllCache(this.context != null ? (Context) this.context : baseActivity);
				dismiss();
				// The position is fixed at 0, and the listener is told only after the cache is
				// cleared and the popup dismissed.
				mMyOnItemClickListener.OnItemClick(v,0);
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
		return createPopupById(R.layout.account_cache_popup);
	}

	@Override
	public View initAnimaView() {
		return null;
	}
}
