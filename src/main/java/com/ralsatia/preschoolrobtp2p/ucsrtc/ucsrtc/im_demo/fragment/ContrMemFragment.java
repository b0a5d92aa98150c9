/*
 * Drives a three-step contacts browser that goes from department to sub-department to person, plus
 * a name search and a manual refresh of the contact data. Item taps move currentDepart forward
 * through FIRST_DEPART, SECOND_DEPART and PERSONAL_INFO, loading each level from
 * EnterpriseContactsDBManager into one shared adapter. The top bar's back button walks it back
 * using a stack holding the picked first-level department. The search view swaps the main list for
 * a second results list. A refresh shows a dialog, arms an 8-second timer and requests data over
 * the network, and the reply comes back through a Handler that reloads from the database.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.EnterpriseContactsDBManager;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.domain.EnterpriseContactsInfo;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo.ContactNumberInfoActivity;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo.IMChatActivity;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo.adapter.ContactsInfoAdapter;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.mydefineview.MyToast;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.mydefineview.SearchView;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.mydefineview.UCSContractTopBar;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.tools.HttpUtils;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.tools.NetWorkTools;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.tools.RestTools;
import com.ucsrtctcp.tools.CustomLog;

import java.util.List;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

public class ContrMemFragment extends Fragment implements ContactsInfoAdapter.OnItemListener,View.OnClickListener,HttpUtils.CallBack, SearchView.SearchViewListener {
    private static final String TAG = "ContrMemFragment";

    private LinearLayout llContrMem;
    private IMChatActivity mActivity;
    private UCSContractTopBar mContractActionBar;
    private ListView contactsList;
    private LinearLayout contactsNoMsg;
    /**
     * Holds one of the three constants below. isShow compares it by reference, which works because
     * only those constants are ever assigned.
     */
    public String currentDepart;
    public static final String FIRST_DEPART="fristDepart";
    public static final String SECOND_DEPART="secondDepart";
    public static final String PERSONAL_INFO="personalInfo";
    /**
     * Gets the first-level entry pushed when it is tapped, so going back from the person level can
     * reload its sub-departments. It is cleared on return to the top.
     */
    private Stack<EnterpriseContactsInfo> departList=new Stack<EnterpriseContactsInfo>();
    private ContactsInfoAdapter contactsInfoAdapter;
    /**
     * A separate adapter for search results, so the browse list keeps its level and rows while
     * searching.
     */
    private ContactsInfoAdapter selectListAdapter;

    private EnterpriseContactsDBManager dbManager;
    private ProgressDialog mProgressDialog;
    private Timer mTimer;
    //搜索组件
    private SearchView searchView;
    private ListView lvResults;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be an IMChatActivity, or this cast throws. Its top bar's back and refresh
        // buttons are routed to onClick here.
        mActivity = (IMChatActivity) activity;
        mContractActionBar=mActivity.getContractActionBar();
        mContractActionBar.setBackBtnOnclickListener(this);
        mContractActionBar.setUpdateDataOnclickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.contrmem_fragment_lists, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the views it touches exist. It also sets dbManager, which
        // item taps and search rely on afterwards.
        initData();
    }

    private void initView(View mView) {
        llContrMem = (LinearLayout) mView.findViewById(R.id.ll_contrmem);
        contactsList = (ListView) mView.findViewById(R.id.contacts_list);
        contactsNoMsg = (LinearLayout) mView.findViewById(R.id.ll_contacts_nomsg);

        contactsInfoAdapter=new ContactsInfoAdapter(null, getActivity());
        contactsList.setAdapter(contactsInfoAdapter);
        contactsList.setDivider(null);
        contactsInfoAdapter.setItemListener(this);

        //查询界面视图初始化
        searchView = (SearchView) mView.findViewById(R.id.main_search_layout);
        searchView.setSearchViewListener(this);
        lvResults = (ListView) mView.findViewById(R.id.main_lv_search_results);
        selectListAdapter=new ContactsInfoAdapter(null, getActivity());
        lvResults.setAdapter(selectListAdapter);
        lvResults.setDivider(null);
        // Search hits are shown at the person level, so a tap reloads the full record by ename and
        // opens the detail screen directly, without touching currentDepart.
        selectListAdapter.setItemListener(new ContactsInfoAdapter.OnItemListener() {
            @Override
            public void onItem(EnterpriseContactsInfo contactsInfo) {
                contactsInfo=dbManager.getContactNumberInfo(contactsInfo.ename);
                Intent intent=new Intent(mActivity,ContactNumberInfoActivity.class);
                intent.putExtra("contactInfo",contactsInfo);
                mActivity.startActivity(intent);
            }
        });
    }

    private void initData() {
        mContractActionBar.setVisibility(View.VISIBLE);
        contactsList.setVisibility(View.VISIBLE);
        lvResults.setVisibility(View.GONE);
        mContractActionBar.setBackVisibility(View.GONE);
        currentDepart=FIRST_DEPART;
        dbManager=EnterpriseContactsDBManager.getInstance();
        List<EnterpriseContactsInfo> firstList=dbManager.getFirstDepartList();
        // A null list shows the empty-state view; an empty but non-null list hides it and leaves
        // the list blank.
        if(firstList!=null){
            contactsNoMsg.setVisibility(View.GONE);
            contactsInfoAdapter.notifyData(ContactsInfoAdapter.FIRST_LEVEL,firstList);
        }else{
            contactsNoMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItem(EnterpriseContactsInfo contactsInfo) {
        mContractActionBar.setBackVisibility(View.VISIBLE);
        // Each tap advances one level. A first-level tap pushes the entry and loads its
        // sub-departments by sid, a second-level tap loads the people of sub_sid, and a person tap
        // opens the contact details and leaves the level unchanged.
        if(currentDepart.equals(FIRST_DEPART)){
            mContractActionBar.setTitleDepartName(contactsInfo.sname);
            departList.push(contactsInfo);
            List<EnterpriseContactsInfo> secondList=dbManager.getSecondDepartList(contactsInfo.sid);
            contactsInfoAdapter.notifyData(ContactsInfoAdapter.SECOND_LEVEL,secondList);
            currentDepart=SECOND_DEPART;
        }else if(currentDepart.equals(SECOND_DEPART)){
            mContractActionBar.setTitleDepartName(contactsInfo.sub_sname);
            currentDepart=PERSONAL_INFO;
            List<EnterpriseContactsInfo> threeLevelList=dbManager.getDepartNumberList(contactsInfo.sub_sid);
            contactsInfoAdapter.notifyData(ContactsInfoAdapter.THREE_LEVEL,threeLevelList);
        }else if(currentDepart.equals(PERSONAL_INFO)){
            mContractActionBar.setTitleDepartName(contactsInfo.ename);
            contactsInfo=dbManager.getContactNumberInfo(contactsInfo.ename);
            Intent intent=new Intent(mActivity,ContactNumberInfoActivity.class);
            intent.putExtra("contactInfo",contactsInfo);
            mActivity.startActivity(intent);
            // Restores the browse views in case the tap came while search was showing.
            cancelSelect();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            // Back from the person level reloads the sub-departments of the department on top of
            // the stack; back from the second level returns to the top list.
            if(currentDepart.equals(PERSONAL_INFO)){
                currentDepart=SECOND_DEPART;
                mContractActionBar.setBackVisibility(View.VISIBLE);
                // peek on an empty Stack would throw EmptyStackException.
                if (!departList.isEmpty()) {
                    EnterpriseContactsInfo data=departList.peek();
                    mContractActionBar.setTitleDepartName(data.ename);
                    List<EnterpriseContactsInfo> secondList=dbManager.getSecondDepartList(data.sid);
                    contactsInfoAdapter.notifyData(ContactsInfoAdapter.SECOND_LEVEL,secondList);
                }
            }else if(currentDepart.equals(SECOND_DEPART)){
                currentDepart=FIRST_DEPART;
                departList.clear();
                mContractActionBar.setBackVisibility(View.GONE);
                List<EnterpriseContactsInfo> firstList=dbManager.getFirstDepartList();
                contactsInfoAdapter.notifyData(ContactsInfoAdapter.FIRST_LEVEL,firstList);
            }
        } else if (id == R.id.ib_update_data) {
            // Without a network only a toast is shown, and neither the dialog nor the timer is
            // started.
            if (!NetWorkTools.isNetWorkConnect(mActivity)) {
                MyToast.showLoginToast(mActivity,"网络连接不可用，请重试");
            } else {
                showProgressDialog();
                startUpdateTimer();
                RestTools.getCompContractInfoFromNetWork("YOUR_COMPANY_ID", this);
            }
        }
    }

    public boolean isShow(){
        // True whenever the user is below the top department list.
        return currentDepart!=FIRST_DEPART;
    }
    /**
     * 开启更新对话框
     */
    public void showProgressDialog() {
        // closeProgressDialog leaves mProgressDialog null, so a fresh dialog is built on each
        // call.
        closeProgressDialog();
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mActivity);
        }
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("更新中...");
        mProgressDialog.show();
    }


    //开启更新定时器
    public void startUpdateTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        // If no reply has arrived within 8000 ms the dialog is dismissed here. stopUpdateTimer
        // cancels this when a non-empty reply comes first.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                CustomLog.d(TAG,"更新失败");
                mProgressDialog.dismiss();
                mTimer = null;
            }
        }, 8000);
    }

//停止更新定时器
    public void stopUpdateTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }



//关闭更新对话框
    public void closeProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Created along with the fragment, so it handles messages on the looper of the thread that
     * created it. onRequestComplete only posts to it.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    String result = (String) msg.obj;
                    // An empty result leaves the dialog up, and it then closes when the timer
                    // fires.
                    if(TextUtils.isEmpty(result)){
                        MyToast.showLoginToast(mActivity,"更新失败");
                    }else{
                        MyToast.showLoginToast(mActivity,"更新成功");
                        closeProgressDialog();
                        stopUpdateTimer();
                        // Reloading resets the browse view to the top level with fresh database
                        // rows.
                        initData();
                    }
                    break;
            }
        }
    };

    @Override
    public void onRequestComplete(String result) {
        Message message=handler.obtainMessage();
        message.what=1;
        message.obj=result;
        handler.sendMessage(message);
    }

    @Override
    public void onRefreshAutoComplete(String text) {
        // Empty text clears the results. A query with no matches leaves the previous results and
        // the view state as they were.
        if(TextUtils.isEmpty(text)){
            selectListAdapter.clearData();
        }else{
            List<EnterpriseContactsInfo> selectData=dbManager.findByBlurName(text);
            if(selectData!=null && selectData.size()>0){
                contactsList.setVisibility(View.GONE);
                lvResults.setVisibility(View.VISIBLE);
                selectListAdapter.notifyData(ContactsInfoAdapter.THREE_LEVEL,selectData);
            }
        }
    }

    @Override
    public void onSearch() {
        searchView.setBtnBackVisibility(View.VISIBLE);
        mContractActionBar.setVisibility(View.GONE);
        contactsList.setVisibility(View.GONE);
        lvResults.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancel() {
        cancelSelect();
    }

    public void cancelSelect(){
        // Returns early if called before the views are set up.
        if(mContractActionBar==null || contactsList==null || lvResults==null)
            return;
        // Hides the soft keyboard using the window token of the decor view, when that view exists.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        searchView.setBtnBackVisibility(View.GONE);
        mContractActionBar.setVisibility(View.VISIBLE);
        contactsList.setVisibility(View.VISIBLE);
        lvResults.setVisibility(View.GONE);
    }
}
