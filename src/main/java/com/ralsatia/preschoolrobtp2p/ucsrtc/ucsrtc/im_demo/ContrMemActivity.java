/*
 * Lets the user browse the enterprise directory in three levels (first-level departments,
 * second-level departments, then people) and pick a person to message. currentDepart records which
 * level the single list shows. onItem moves down one level and the back button moves up one, each
 * reloading the adapter from EnterpriseContactsDBManager. At the people level a dialog asks for a
 * note, and confirming opens IMMessageActivity with that note plus the "repeatContent" text
 * received at launch. Search hands off to SearchActivity and passes it the same text.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.EnterpriseContactsDBManager;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.domain.EnterpriseContactsInfo;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo.adapter.ContactsInfoAdapter;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.mydefineview.SearchView;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.mydefineview.YzxTopBar;
import com.ucsrtcim.data.CategoryId;
import com.ucsrtcim.data.db.ConversationInfo;

import java.util.List;
import java.util.Stack;

/**
 * 企业通讯录
 */
public class ContrMemActivity extends Activity implements 
ContactsInfoAdapter.OnItemListener, View.OnClickListener, 
SearchView.SearchViewListener {

	/**
	 * These are the state values for currentDepart. They are compared with equals, so only these
	 * three strings are expected.
	 */
	public static final String PERSONAL_INFO = "personalInfo";
	public static final String SECOND_DEPART = "secondDepart";
	public static final String FIRST_DEPART = "fristDepart";
	private static final String TAG = "ContrMemFragment";
	private EnterpriseContactsDBManager dbManager;
	private YzxTopBar actionBarInfo;
	private ContactsInfoAdapter contactsInfoAdapter;
	private ListView contactsList;
	private LinearLayout contactsNoMsg;
	private Dialog base_dialog;

	/** 界面初次加载时设置为fristDepart，点击后设置为 SECOND_DEPART，再机点击设置为personalInfo */
	public String currentDepart;

	/**
	 * Holds the first-level entry chosen on the way down, so back from the people list can reload
	 * its second-level list. It is pushed only at the first level and cleared on return there, so
	 * it never holds more than one entry.
	 */
	private Stack<EnterpriseContactsInfo> departList = new Stack<EnterpriseContactsInfo>();
	/** 搜索模块的控制类 */
	private SearchView searchView;
	/** 搜索结果列表view */
	private ListView lvResults;
	
	/**
	 * Text passed in as "repeatContent", forwarded unchanged to the chat or search screen. It is
	 * null if the extra is absent.
	 */
	private String repeatMsg;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contrmem_lists);
		initView();
		initData();
	}

	/**
	 * 设置搜索框
	 *
	 */
	private void initView() {
		searchView = (SearchView) findViewById(R.id.main_search_layout);
		searchView.setSearchViewListener(this);
		searchView.setBtnBackVisibility(View.GONE);

		actionBarInfo = (YzxTopBar) findViewById(R.id.actionBar_info);
		contactsList = (ListView) findViewById(R.id.contacts_list);
		contactsNoMsg = (LinearLayout) findViewById(R.id.ll_contacts_nomsg);
		// The adapter starts with no data; initData fills it.
		contactsInfoAdapter = new ContactsInfoAdapter(null,this);
		contactsList.setAdapter(contactsInfoAdapter);
		contactsList.setDivider(null);
		contactsInfoAdapter.setItemListener(this);

		actionBarInfo.setTitle("选择一个聊天");
		actionBarInfo.setBackBtnOnclickListener(this);
		actionBarInfo.setTvNumberVisibility(View.VISIBLE);
		actionBarInfo.setTvNumber("返回");
	}

	private void initData() {
		Intent intent = getIntent();
		if(null != intent){
			repeatMsg = intent.getStringExtra("repeatContent");
		}
		
		currentDepart = FIRST_DEPART;
		dbManager = EnterpriseContactsDBManager.getInstance();
		List<EnterpriseContactsInfo> firstDepartList = dbManager.getFirstDepartList();
		// A null list shows the empty-state layout. An empty but non-null list hides that layout
		// and shows an empty list.
		if (firstDepartList != null) {
			contactsNoMsg.setVisibility(View.GONE);
			contactsInfoAdapter.notifyData(ContactsInfoAdapter.FIRST_LEVEL, firstDepartList);
		} else {
			contactsNoMsg.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onItem(EnterpriseContactsInfo contactsInfo) {
		// Example: tapping a first-level entry with sid S pushes it, loads the second-level list
		// for S and moves to SECOND_DEPART. Tapping a second-level entry then loads the people
		// under its sub_sid and moves to PERSONAL_INFO.
		if(currentDepart.equals(FIRST_DEPART)){
			departList.push(contactsInfo);
			contactsInfoAdapter.notifyData(ContactsInfoAdapter.SECOND_LEVEL,
					dbManager.getSecondDepartList(contactsInfo.sid));
			currentDepart = SECOND_DEPART;
		}else if(currentDepart.equals(SECOND_DEPART)){
			currentDepart = PERSONAL_INFO;
			contactsInfoAdapter.notifyData(ContactsInfoAdapter.THREE_LEVEL,
					dbManager.getDepartNumberList(contactsInfo.sub_sid));
		}else if(currentDepart.equals(PERSONAL_INFO)){
			// The full record is looked up again by the tapped contact's name. info and et are
			// final so the dialog listeners can use them.
			final EnterpriseContactsInfo info = dbManager.getContactNumberInfo(contactsInfo.ename);
			base_dialog = new Dialog(this, R.style.basedialog);
			base_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			base_dialog.setContentView(R.layout.dialog_base);
			base_dialog.findViewById(R.id.relative_area).setVisibility(View.GONE);
			base_dialog.findViewById(R.id.dialog_message_area).setVisibility(View.VISIBLE);
			
			final EditText et = (EditText) base_dialog.findViewById(R.id.dialog_et);
			TextView tv = (TextView) base_dialog.findViewById(R.id.dialog_tv);
			tv.setText("给朋友留言");
			tv.setTextSize(16);
			et.setVisibility(View.VISIBLE);
			base_dialog.setOnShowListener(new DialogInterface.OnShowListener() {
				
				@Override
				public void onShow(DialogInterface dialog) {
					InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);  
					// Toggles the keyboard as the dialog appears, so the note field can be typed
					// into at once.
					inputMethodManager.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_NOT_ALWAYS);  	       
				}
			});									
			base_dialog.show();
			base_dialog.findViewById(R.id.dialog_tv_cencel).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					InputMethodManager inputmanger = (InputMethodManager)getSystemService (INPUT_METHOD_SERVICE);
					inputmanger.hideSoftInputFromWindow(et.getWindowToken(), 0);
					base_dialog.dismiss();
				}
			});
			
			base_dialog.findViewById(R.id.dialog_tv_sure).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v){
					String sendMsg = et.getText().toString().trim();
					// A blank or all-space note leaves the dialog open and does nothing.
					if(!"".equals(sendMsg)){
						Intent intent = new Intent(ContrMemActivity.this, IMMessageActivity.class);
						ConversationInfo conversationInfo = new ConversationInfo();
						conversationInfo.setTargetId(info.eid);
						conversationInfo.setCategoryId(CategoryId.PERSONAL.ordinal());
						conversationInfo.setConversationTitle(info.ename);
						intent.putExtra("conversation", conversationInfo);
						// Both the launch text and the typed note go to the chat screen, and this
						// activity then closes.
						intent.putExtra("repeatContent", repeatMsg);
						intent.putExtra("sendMsg", sendMsg);
						startActivity(intent);
						InputMethodManager inputmanger = (InputMethodManager)getSystemService (INPUT_METHOD_SERVICE);
						inputmanger.hideSoftInputFromWindow(et.getWindowToken(), 0);
						base_dialog.dismiss();
						finish();
					}
				}
			});
			
		}
	}
	// 监听事件的处理
	@Override
	public void onClick(View v) {

		int id = v.getId();

		if (id == R.id.imbtn_back) {// 返回键
			// Back from the people list returns to the second level and reloads it from the
			// stacked entry. With an empty stack the state still changes but the list is not
			// reloaded.
			if(currentDepart.equals(PERSONAL_INFO)){
				currentDepart = SECOND_DEPART;
				if(!departList.isEmpty()){

					EnterpriseContactsInfo departName = departList.peek();
					contactsInfoAdapter.notifyData(ContactsInfoAdapter.SECOND_LEVEL,
							dbManager.getSecondDepartList(departName.sid));
				}
			}else if(currentDepart.equals(SECOND_DEPART)){
				// Back from the second level clears the stack and reloads the first-level
				// departments. Back at the first level closes the activity.
				currentDepart = FIRST_DEPART;
				departList.clear();
				contactsInfoAdapter.notifyData(ContactsInfoAdapter.FIRST_LEVEL,
						dbManager.getFirstDepartList());
			}else{

				finish();
			}
		} 
	}

	/**
	 * Autocomplete and cancel are not handled here; both callbacks are empty.
	 */
	@Override
	public void onRefreshAutoComplete(String text) {
	}

	@Override
	public void onSearch() {//搜索事件
		// Search runs in a separate screen, which also receives the launch text.
		Intent intent = new Intent(this, SearchActivity.class);
		intent.putExtra("searchCategory", "enterContactsSearch");
		intent.putExtra("repeatContent", repeatMsg);
		startActivity(intent);
	}

	@Override
	public void onCancel() {
	}
}
