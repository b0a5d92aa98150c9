/*
 * Shows a titled screen with a GIF and a three-column grid of supervision actions, and sends the
 * chosen action to the device through the SDK. onCreate builds the list from three parallel string
 * arrays, sets up the grid and registers this activity as an observer of PRClien; onDestroy undoes
 * that registration. A tap stores the item and its position in fields, swaps the GIF and calls
 * sendDeviceCmd. For the last item it first opens a time dialog and sends the chosen time instead
 * of the default value. notify handles the command result and the connection events: it closes the
 * progress dialog and retries a send that was deferred while the connection was down.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.adultsupervision;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.adultsupervision.factory.SupervisionItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.adultsupervision.timeview.TimeLoopDlg;
import com.belritia.mqttserve.RalsatiaSDK;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.DialogTimeOutListener;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class AdultSupervisionFragmentActivity extends MvpAppCompatActivity implements IObserver{
	/**
	 * Filled once by initSupervisionList and shared with the adapter, so the adapter's getDatas()
	 * and this list hold the same items.
	 */
	private List<SupervisionItem> mSupervisionList;
	private CommonAdapter<SupervisionItem> adapter;
	private TimeLoopDlg mTimeDlg ;
	/**
	 * Time picked in TimeLoopDlg. It is sent in place of the default value only for the last grid
	 * item.
	 */
	private String mDataTime;
	/**
	 * Position of the last tapped item; sendDeviceCmd compares it with the list's last index.
	 */
	private int mPosition;


	@BindView(R.id.background_style_ripple)
	ImmersionTopView top_view;
	@BindView(R.id.mini)
	GifImageView mGifName;

	@BindView(R.id.horizontal)
	RecyclerView mRecycleView;

	protected LoadDialog progressDialog ;
	/**
	 * Set when a send is deferred because the SDK is disconnected; the connection-established
	 * event (257) clears it and resends.
	 */
	private boolean isSend = false;
	/**
	 * The item most recently tapped. sendDeviceCmd reads it, including when called later from the
	 * time dialog or after a reconnect.
	 */
	private SupervisionItem mItem = new SupervisionItem();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adult_supervision);
		//initWidget view
		ButterKnife.bind(this);
		initView();
		// Registration comes before initClient and initUserStateListen, so events raised while the
		// client starts up reach notify.
		if(PRClien.getInstance()!=null){
			PRClien.getInstance().registerObserver(this);
			PRClien.getInstance().initClient();
			PRClien.getInstance().initUserStateListen();

		}

	}

	private void initView() {
		// setBackIconEnable receives this activity, which lets the top bar's back icon act on it.
		top_view.setTitle(getString(R.string.family_aduult_title_text));
		top_view.setBackIconEnable(this);
		// The list must exist before initSupervisionList adds to it and before the adapter is
		// built on it.
		mSupervisionList = new ArrayList<>();
		initSupervisionList();
		 mRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
		 mRecycleView.setHasFixedSize(true);
		 adapter = new CommonAdapter<SupervisionItem>(this, mSupervisionList, R.layout.item_supervision) {
			@Override
			public void convert(CommonViewHolder holder, SupervisionItem supervisionItem) {
				holder.setImageResource(R.id.supervision_icon, supervisionItem.getmDrawable());
				holder.setText(R.id.supervision_name, supervisionItem.getmAction());
				holder.setText(R.id.supervision_value, supervisionItem.getmDefaultValue());
			}
		};

		mRecycleView.setAdapter(adapter);
		adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<SupervisionItem>() {
			@Override
			public void onItemClick(View view, CommonViewHolder holder, @Nullable SupervisionItem supervisionItem, int position) {
				 // The item is read from the adapter's data by position rather than taken from the
				 // callback argument, and it is kept in mItem for sendDeviceCmd.
				 mItem = adapter.getDatas().get(position);
				if (mItem != null) {
					// Positions 0 to 5 each load their own GIF with 3 loops; a position outside
					// that range keeps the current GIF but still sends the command.
					switch (position) {
						case 0:
							try {
								GifDrawable mGifDrawable = new GifDrawable(getResources(), R.drawable.adult_unlock );
								mGifDrawable.setLoopCount(3);
								mGifName.setImageDrawable(mGifDrawable);
							} catch (Exception e) {
								e.printStackTrace();
							}
							break;
						case 1:
							try {
								mGifName.clearAnimation();
								GifDrawable mGifDrawable = new GifDrawable(getResources(), R.drawable.adult_rest );
								mGifDrawable.setLoopCount(3);
								mGifName.setImageDrawable(mGifDrawable);
							} catch (Exception e) {
								e.printStackTrace();
							}
							break;
						case 2:
							try {
								mGifName.clearAnimation();
								GifDrawable mGifDrawable = new GifDrawable(getResources(), R.drawable.adult_do_eat);
								mGifDrawable.setLoopCount(3);
								mGifName.setImageDrawable(mGifDrawable);
							} catch (Exception e) {
								e.printStackTrace();
							}
							break;
						case 3:
							try {
								mGifName.clearAnimation();
								GifDrawable mGifDrawable = new GifDrawable(getResources(), R.drawable.adult_sleep);
								mGifDrawable.setLoopCount(3);
								mGifName.setImageDrawable(mGifDrawable);
							} catch (Exception e) {
								e.printStackTrace();
							}
							break;
						case 4:
							try {
								mGifName.clearAnimation();
								GifDrawable mGifDrawable = new GifDrawable(getResources(), R.drawable.adult_do_eat);
								mGifDrawable.setLoopCount(3);
								mGifName.setImageDrawable(mGifDrawable);
							} catch (Exception e) {
								e.printStackTrace();
							}
							break;
						case 5:
							try {
								mGifName.clearAnimation();
								GifDrawable mGifDrawable = new GifDrawable(getResources(), R.drawable.adult_myway);
								mGifDrawable.setLoopCount(3);
								mGifName.setImageDrawable(mGifDrawable);
							} catch (Exception e) {
								e.printStackTrace();
							}
							break;
					}

					// mPosition must be set before sendDeviceCmd, which uses it to choose between
					// the default value and mDataTime.
					mPosition = position;
					// Example with 6 items: a tap on positions 0 to 4 sends at once, while a tap
					// on position 5 opens the time dialog, and the send happens only on confirm.
					if (position != adapter.getDatas().size() - 1)
						sendDeviceCmd();
					else {
						setEndTime();
					}
				}
			}

			@Override
			public boolean onItemLongClick(View view, CommonViewHolder holder, @Nullable SupervisionItem supervisionItem, int position) {
				return false;
			}
		});

		try {
			GifDrawable mGifDrawable = new GifDrawable(getResources(), R.drawable.adult_unlock );
			mGifDrawable.setLoopCount(3);
			mGifName.setImageDrawable(mGifDrawable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Builds one SupervisionItem per index from the action-name, event and state arrays, taking
	 * entry i from each array for the same item.
	 */
	private void initSupervisionList() {
		String[] mActionStr = getResources().getStringArray(R.array.family_aduult_name_array);
		String[] mActionStrState = getResources().getStringArray(R.array.family_aduult_name_event_array);
		String[] mDefaultStrState = getResources().getStringArray(R.array.family_aduult_state_name_array);
		if (mActionStr != null && mActionStrState != null){
			// Items are added only if all three arrays have the same length; otherwise the list
			// stays empty and the grid shows nothing.
			if (mActionStr.length == mActionStrState.length && mDefaultStrState.length == mActionStrState.length) {
				SupervisionItem mItem;
				for (int i = 0, index = mActionStrState.length ; i < index ; i++) {
					mItem = new SupervisionItem();
					mItem.setmAction(mActionStr[i].toString());
					mItem.setmDefaultValue(mDefaultStrState[i].toString());
					mItem.setmActionState(mActionStrState[i].toString());
					// Icons are assigned by index for 0 to 5; an item at index 6 or above gets no
					// icon set here.
					if (i == 0) {
						mItem.setmDrawable(R.drawable.supervision_unclock);
					} else if (i == 1) {
						mItem.setmDrawable(R.drawable.supervision_rest);
					} else if (i == 2) {
						mItem.setmDrawable(R.drawable.supervision_home_work);
					} else if (i == 3) {
						mItem.setmDrawable(R.drawable.supervision_sleep);
					} else if (i == 4) {
						mItem.setmDrawable(R.drawable.supervision_eat);
					}else if (i == 5) {
						mItem.setmDrawable(R.drawable.supervision_custom);
					}
					mSupervisionList.add(mItem);
				}


			}
		}
	}


	/**
	 * The dialog is created once and reused; its listener is set again on each call.
	 */
	void setEndTime() {
		if (this.mTimeDlg == null) {
			this.mTimeDlg = new TimeLoopDlg(this);
		}
		this.mTimeDlg.setListener(new TimeLoopDlg.OnClickListener() {
			@Override
			public void confirm(Dialog dialog, String date) {
				// The chosen time must be stored before sendDeviceCmd runs, because for the last
				// item that method sends mDataTime.
				mDataTime = date;
				mTimeDlg.dismiss();
				sendDeviceCmd();

			}
		});
		this.mTimeDlg.show();

	}
	@Override
	public void onResume()
	{
		super.onResume();
		// Starts page and session tracking for analytics; onPause ends both.
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);

		// If the account has been kicked off, the screen closes as soon as it is resumed.
		if (MainApplication.getInstance().isKickedOff())
		{
			finish();
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}


	@Override
	protected void onDestroy() {
		// Clears the GIF before teardown, so the view no longer holds the animated drawable.
		mGifName.setImageDrawable(null);
		// Mirrors onCreate: removes the observer, then releases the client and the user-state
		// listener.
		if(PRClien.getInstance()!=null){
			PRClien.getInstance().unRegisterObserver(this);
			PRClien.getInstance().release();
			PRClien.getInstance().releaseUserStateListen();
		}
		super.onDestroy();
	}


	/**
	 * Sends nothing unless the current item has a non-empty event string. With no network it only
	 * shows a toast. While the SDK is disconnected it shows the progress dialog, marks the send as
	 * pending and starts a reconnect, so notify(257) can send again.
	 */
	private void sendDeviceCmd() {
		if (mItem != null && null != mItem.getmActionState()) {
			if (mItem.getmActionState().length() > 0) {

				if (NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
					// The wait text joins a prefix string, the item's default value and "...".
					String waitMessage = getString(R.string.family_aduult_nowing_text) + mItem.getmDefaultValue() + "...";
					showProgressDialog(waitMessage);
					if (RalsatiaSDK.getInstance().isConnected()) {
						// The last item sends mDataTime from the time dialog; every other item
						// sends its default value. Both send the user id, the device id, the
						// action and the event string.
						if (mPosition != mSupervisionList.size() - 1)
							RalsatiaSDK.getInstance().adultSetDeviceEvent(Account.getUserId(), Account.getDeviceId(), mItem.getmAction()
									, mItem.getmDefaultValue(), mItem.getmActionState());

						else
							RalsatiaSDK.getInstance().adultSetDeviceEvent(Account.getUserId(), Account.getDeviceId(), mItem.getmAction()
									, mDataTime, mItem.getmActionState());

					} else {
						// The progress dialog stays up while reconnecting; notify(257) resends,
						// and events 258, 259 and 263 close the dialog.
						isSend = true;
						ReconnectionMqtt.getInstance().connectMqttServer();
					}

				} else {
					ToastUtils.showToast(this, R.string.family_get_rembind_thing_fail_network_text);
				}
			}
		}
	}

	/**
	 * Creates the dialog on first use; its timeout callback closes it through dismissLoadDialog.
	 */
	private void showProgressDialog(String message)
	{
		if(progressDialog == null)
		{
			progressDialog = new LoadDialog(this,message,true);
			progressDialog.setFailedMessage("");
			progressDialog.setTimeOutListener(new DialogTimeOutListener() {
				@Override
				public void timeOut(Dialog dialog) {
					dismissLoadDialog();

				}
			});
		}
		// The message is set only when the dialog is not already showing, so a second call made
		// while it is shown keeps the earlier text.
		if(!progressDialog.isShowing())
		{
			progressDialog.show();
			progressDialog.setMessage(message);
		}
	}

	/**
	 * Dismissing also drops the instance, so the next showProgressDialog builds a new dialog with
	 * a fresh timeout listener.
	 */
	private void dismissLoadDialog()
	{
		if(progressDialog!=null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	public void notify(int iEvent, int iResultCode, Object aData) {
		switch (iEvent) {
			// response to adultSetDeviceEvent
			case 8210:
				dismissLoadDialog();
				// The result is a JSON string. error_no "0" and any code other than "5" show the
				// server's error_msg text; "5" shows the device_is_right_now string.
				String msg = aData.toString();
				if(msg!=null)
				{
					try {
						JSONObject jsonObject = new JSONObject(msg);
						if(jsonObject.optString("error_no").equals("0"))
							ToastUtils.showToast(this, jsonObject.getString("error_msg"));
						else if(jsonObject.optString("error_no").equals("5"))
							ToastUtils.showToast(this, getString(R.string.device_is_right_now));
						else
							ToastUtils.showToast(this, jsonObject.getString("error_msg"));
					} catch (JSONException e) {
						// A result that is not valid JSON, or that has no error_msg, is only
						// logged, and no toast is shown.
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;

			// connection established
			case 257:
				// The resend happens only once per deferral because isSend is cleared first; it
				// uses the current mItem and mPosition.
				if(isSend){
					isSend = false;
					sendDeviceCmd();
				}
				break;

			// connection lost
			case 258:
				dismissLoadDialog();
				ToastUtils.showToast(this, R.string.connect_fail);
				break;

			// network unavailable
			case 259:
				dismissLoadDialog();
				ToastUtils.showToast(this, R.string.msg_family_network_unavailable);
				break;

			// connection error
			case 263:
				dismissLoadDialog();
				ToastUtils.showToast(this, R.string.connect_fail);
				break;
		}
	}

	@Override
	public void onBackPressed()
	{
		// Only finishes the activity; observer cleanup then happens in onDestroy.
		finish();
	}
}
