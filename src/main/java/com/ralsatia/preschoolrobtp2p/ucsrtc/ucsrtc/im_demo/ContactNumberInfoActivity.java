/*
 * Shows one directory contact, read from the launching Intent's "contactInfo" extra, and lets the
 * user open a personal chat or start an audio call with that person. onCreate binds the views and
 * listeners before initData fills them. The info field loaded in initData is read by every click
 * branch.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.domain.EnterpriseContactsInfo;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.mydefineview.YzxTopBar;
import com.ucsrtcim.data.CategoryId;
import com.ucsrtcim.data.db.ConversationInfo;
import com.ucsrtctcp.tools.CustomLog;

/**
 * 企业通讯录联系人信息
 */
public class ContactNumberInfoActivity extends Activity implements View.OnClickListener{

	/** 头部 */
	private YzxTopBar actionBarInfo;
	/** 联系人的名字 */
	private TextView tvName;
	private ImageButton ibChat;
	private TextView tvSex;
	private TextView tvJob;
	private TextView tvDepart;
	private TextView tvPhone;
	/** 电话 */
	private ImageButton ibCallPhone;
	/** 部门联系人信息 */
	private EnterpriseContactsInfo info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViewAndListener runs, or its findViewById calls would
		// return null.
		setContentView(R.layout.activity_contact_number_info);
		initViewAndListener();
		initData();
	}

	/**
	 * 初始化view
	 */
	private void initViewAndListener() {
		actionBarInfo = (YzxTopBar) findViewById(R.id.actionBar_info);
		tvName = (TextView) findViewById(R.id.tv_name);
		ibChat = (ImageButton) findViewById(R.id.ib_chat);
		tvSex = (TextView) findViewById(R.id.tv_sex_name);
		tvJob = (TextView) findViewById(R.id.tv_job_name);
		tvDepart = (TextView) findViewById(R.id.tv_depart_name);
		tvPhone = (TextView) findViewById(R.id.tv_phone_number);
		ibCallPhone = (ImageButton) findViewById(R.id.ib_phone);

		// All three listeners route to this activity's onClick, which tells them apart by view id.
		actionBarInfo.setBackBtnOnclickListener(this);
		ibChat.setOnClickListener(this);
		ibCallPhone.setOnClickListener(this);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		actionBarInfo.setTitle("联系人详情");
		actionBarInfo.setTvNumber("返回");

		Intent intent = getIntent();
		if (intent != null) {
			info = (EnterpriseContactsInfo) intent.getSerializableExtra("contactInfo");
		}

		// finish() does not end this method, so the else branch stops a null info from being read.
		// A missing intent or extra simply closes the screen.
		if (info == null) {
			finish();
		} else {
			tvName.setText(info.ename);
			tvSex.setText(info.esex);
			tvJob.setText(info.eduty);
			tvPhone.setText(info.emobile);
			// The department line shows only the second-level department name.
			tvDepart.setText(info.sub_sname);
		}
	}

	// 监听事件的处理
	@Override
	public void onClick(View v) {

		int id = v.getId();

		if (id == R.id.imbtn_back) {// 返回

			finish();
		} else if(id == com.evvovan.www.loye.R.id.suggest){
			// Builds a personal conversation keyed by the contact's eid and titled with their
			// name. It then finishes so that back does not return here.
			Intent intent = new Intent(ContactNumberInfoActivity.this, IMMessageActivity.class);
			ConversationInfo conversationInfo = new ConversationInfo();
			conversationInfo.setTargetId(info.eid);
			conversationInfo.setCategoryId(CategoryId.PERSONAL.ordinal());
			conversationInfo.setConversationTitle(info.ename);
			intent.putExtra("conversation", conversationInfo);
			startActivity(intent);
			finish();
		} else if (id == R.id.ib_phone) {// 拨打电话

			// The call screen opens only when checkNetwork returns true; otherwise the click does
			// nothing here.
			if(IMMessageActivity.checkNetwork(ContactNumberInfoActivity.this, false)) {
				CustomLog.v("开启拨打音频电话。。。");
				Intent intentVoice = new Intent(ContactNumberInfoActivity.this, AudioConverseActivity.class);
				// REORDER_TO_FRONT brings an existing call activity in the task to the front
				// instead of stacking a new one.
				intentVoice.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				intentVoice.putExtra("nickName", info.ename);
				intentVoice.putExtra("userId", info.eid);
				intentVoice.putExtra("call_phone", info.emobile);
				intentVoice.putExtra("call_type", 1);
				startActivity(intentVoice);
			}
		}
	}
}
