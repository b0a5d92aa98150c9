/*
 * Shows the users who share a device in a two-column grid and lets them be added, deleted or made
 * manager. The list is loaded through devicemanager.DevShareList, and the signed-in user is always
 * placed first as the manager. A delete takes two steps: the share is removed on the device side
 * with DelShareDev, and then the user is removed on the account side with deleteUser. If the
 * account-side step fails, the device share may be re-added. A successful transfer, a successful
 * account-side delete, the refresh button and closing the add popup all reload the list through
 * init.
 */
package com.elreria.loye.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.telderia.cms.common.util.mwToaster;
import com.evvovan.www.loye.R;
import com.velnerex.basic.bean.MonShareInfo;
import com.velnerex.dyusdk.Device.DeviceManager;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.elreria.loye.adapter.MemberAdapterNew;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.info.User;
import com.elreria.loye.utils.MyLog;
import com.elreria.loye.windows.AddMemberPopup;
import com.minonix.basic.error.ErrorCodeManager;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.account.AccountManager;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class MemberActivity extends BaseActivity implements MemberAdapterNew.AddMember {
    /**
     * Log tag, used only for the error log in transManager.
     */
    private static final String TAG = "MemberActivity";
    private Button addButton;
    private Button refreshButton;
    private MemberAdapterNew memberAdapternew;

    private com.minonix.sdk.device.DeviceManager mDeviceManager;
    private RecyclerView mRecyclerView;

    /**
     * Master id passed by launch under the "mcid" extra; null when the activity is started without
     * it.
     */
    private String currentMasterId;
    private EditText phone;
    private AccountManager mAccountmanager;
    /**
     * Built during field initialisation, before onCreate runs, with this activity as context; it
     * makes the share-list, delete and re-add calls.
     */
    final DeviceManager devicemanager = new DeviceManager(MemberActivity.this);
    /**
     * Starts this activity with the given master id stored under "mcid", which onCreate reads
     * back.
     */
    public static void launch(Context context, String masterId) {
        Intent intent = new Intent(context, MemberActivity.class);
        intent.putExtra("mcid", masterId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_list_main);
        setTitle("成员管理");

        currentMasterId = getIntent().getStringExtra("mcid");
        mDeviceManager = new com.minonix.sdk.device.DeviceManager(this);
        mAccountmanager = new AccountManager(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        refreshButton = (Button) findViewById(R.id.refresh);
        // This id comes from com.zenvivio.libm2m.R, not the app's R, so the layout must contain a
        // view with that id.
        addButton = (Button) findViewById(com.zenvivio.libm2m.R.id.add);
        phone = (EditText) findViewById(R.id.phone);


        // Two columns per row; the adapter receives its items only when initDataNew's handler gets
        // a result.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        memberAdapternew = new MemberAdapterNew(this);
        // Registers this activity so the adapter can call addmember, which opens the add popup.
        memberAdapternew.setAddMember(this);
        mRecyclerView.setAdapter(memberAdapternew);

        // First load; the refresh button below calls the same reload.
        init();

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                init();
            }
        });

        // Routes the adapter's per-user delete and transfer actions to the private methods below.
        memberAdapternew.setMemberListener(new MemberAdapterNew.MemberListener() {

            @Override
            public void del(User user) {
                delMember(user);
            }

            @Override
            public void transmanager(User user) {
                transManager(user);
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // toolbar_txt comes from BaseActivity; the title is set again every time the activity
        // starts.
        toolbar_txt.setText("成员管理");
    }

    /**
     * Makes otherUser the manager on the account side. On success the list is reloaded so the
     * manager flags change; on error the code and message are logged and shown, and the list stays
     * as it was.
     */
    private void transManager(User otherUser){
        mAccountmanager.changeManager(otherUser.getUserId(), new ResultListener() {


            @Override
            public void onSuccess(ResultSupport resultSupport) {

                Toast.makeText(MemberActivity.this, "转移成功", Toast.LENGTH_SHORT).show();
                init();


            }

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "code = " + code + "；message = " + message);
                mwToaster.show("转移失败"+message);
            }
        });
    }

    /**
     * The phone number serves as the device-side account id for removal; the user id is used later
     * for the account-side delete.
     */
    private void delMember(User user){
        MyLog.i("member:开始删除成员 本地,uerid="+user.getUserId());
        dyDeleteShareUser(user.getPhone(),user);
    }

    /**
     * The single reload entry point used by the refresh button, the popup dismiss and successful
     * changes.
     */
    private void init() {
        initDataNew();
    }

    /**
     * The list is reloaded when the popup is dismissed, whether or not a member was actually
     * added.
     */
    @Override
    public void addmember() {
        AddMemberPopup addMemberPopup = new AddMemberPopup(this);
        addMemberPopup.showPopupWindow();
        addMemberPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                init();
            }
        });
    }
    

    /**
     * Only messages with what == 0 update the list; any other what value leaves the grid
     * unchanged. Example: a share list with two entries yields three Users, the signed-in user
     * marked manager followed by the two non-managers. Because the signed-in user is always added,
     * items is never empty and the size check always passes.
     */
    private void initDataNew() {
        devicemanager.DevShareList(new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what==0){
                    // When msg.obj is null the list holds only the signed-in user.
                    List<MonShareInfo> tmpsharedataList=(List<MonShareInfo>)msg.obj;
                    List<User> items = new ArrayList<User>();
                    User mmuser=new User();
                    mmuser.setName(DyuSharedPreferencesUtil.getUserinfo().getName());
                    mmuser.setManager(true);
                    mmuser.setUserId(DyuSharedPreferencesUtil.getUserinfo().getUserID());
                    mmuser.setPhone(DyuSharedPreferencesUtil.getUserinfo().getTelMobile());
                    items.add(mmuser);

                    if (tmpsharedataList!=null){
                        for (MonShareInfo sif:tmpsharedataList){
                            User mmuser1=new User();
                            mmuser1.setName(sif.getUserName());
                            mmuser1.setManager(false);
                            mmuser1.setUserId(sif.getMinonixID());
                            mmuser1.setPhone(sif.getSomeone());
                            items.add(mmuser1);
                        }
                    }
                    if (items.size()>0){

                        memberAdapternew.setItems(items);
                    }
                }
                // Returning false lets the Handler go on to its own handleMessage after this
                // callback.
                return false;
            }
        }));
    }

    /**
     * accountid receives the member's phone (see delMember), while user supplies the id for the
     * account-side delete.
     */
    private void dyDeleteShareUser(String accountid,User user){
        devicemanager.DelShareDev(accountid, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle mbb=msg.getData();
                // A "result" of "0" means the device side removed the share; only then is the
                // account-side delete attempted.
                if (mbb.getString("result").equals("0")){
                    MyLog.i("member:删除成员 dy,成功");
                    mwToaster.show("删除成功");
                    mAccountmanager.deleteUser(user.getUserId(), new ResultListener() {
                        @Override
                        public void onSuccess(ResultSupport resultSupport) {
                            // A result of 0 inside onSuccess is the only path that reloads the
                            // list; any other result shows the server's message.
                            if (resultSupport.getResult() == 0) {
                                MyLog.i("member:删除成员 rb,成功，data="+resultSupport.getData());
                                Toast.makeText(MemberActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                init();
                            }else {
                                Toast.makeText(MemberActivity.this, resultSupport.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                            MyLog.i("member:删除成员 rb,失败,"+code + "；message = " + message);
                            // re-add the share on the device side unless the error is -312
                            if (code!=ErrorCodeManager.CODE_USER_NOT_BIND_WITH_MC){
                                // The device-side share was already removed, so re-adding it by
                                // phone lets the member stay listed on the device while the
                                // account-side delete has failed.
                                mwAddUser(user.getPhone());
                                mwToaster.show("删除失败"+message);
                            }
                        }
                    });
                }else {
                    MyLog.i("member:删除成员 dy,失败，"+mbb.getString("msg"));
                    mwToaster.show("删除失败"+mbb.getString("msg"));
                }
                return false;
            }
        }));
    }

    /**
     * Re-adds a device share for the given phone; the handler ignores the reply, so a failed
     * re-add is not reported.
     */
    private void mwAddUser(String userid){
        devicemanager.AddShareDev(userid, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                return false;
            }
        }));
    }
}
