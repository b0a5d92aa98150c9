/*
 * Lists the recorded-sound folders stored locally for the current device and book, and lets the
 * user push an unsynced recording to the child device over UDP. On creation it binds views, builds
 * a UDPManager wired to mHandler, scans the book's folder into mSoundList and registers with
 * PRClien as an observer. Tapping a row's sync icon stores that item in PRClien, shows a timed
 * loading dialog and starts the UDP broadcast on a worker thread. PRClien callbacks reach notify,
 * which shows errors, finishes the screen, passes a server address to the UDP manager, or forwards
 * log and completion events to mHandler. On completion, mHandler marks the matching items synced
 * and redraws the list.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookinfo;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.log.LogUtil;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.gallery.filesynchronize.server.UDPManager;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.SoundItem;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.DialogTimeOutListener;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
图书录音管理页面
 */
public class MySoundActivity extends MvpAppCompatActivity implements IObserver{
    /**
     * Message codes for mHandler; the other codes it handles, 12290 and 12291, are posted to it by
     * notify.
     */
    private static final int REFRESH_LIST_VIEW = 1;
    private static final int GET_CLIENT_IP = 2;
    /**
     * Created lazily by showProgressDialog and set back to null by dismissLoadDialog, so each new
     * display builds a fresh dialog with its own timeout listener.
     */
    protected LoadDialog progressDialog;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycleView;
    @BindView(R.id.default_empty_view)
    LinearLayout mDefaultView;
    @BindView(R.id.top_view)
    ImmersionTopView top_view;
    private CommonAdapter<SoundItem> mCommonAdapter;
    /**
     * Rows shown by mCommonAdapter; getPictures appends to it and refreshView changes its items'
     * sync type.
     */
    List<SoundItem> mSoundList = new ArrayList<>();
    private UDPManager mUdpManager;
    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there;
     * notify re-posts events to it so that view work coming from those callbacks happens on the
     * main thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_LIST_VIEW:
                    // Every refresh also closes any open loading dialog, so onResume and
                    // refreshView both clear a pending sync indicator.
                    dismissLoadDialog();
                    // The empty placeholder shows when the adapter holds no rows, for example
                    // after a scan that found no folders.
                    if(MySoundActivity.this.mCommonAdapter.getDatas() != null&&MySoundActivity.this.mCommonAdapter.getDatas().size()>0){
                        mDefaultView.setVisibility(View.GONE);
                    }else{
                        mDefaultView.setVisibility(View.VISIBLE);
                    }
                    MySoundActivity.this.mCommonAdapter.notifyDataSetChanged();
                    break;
                case 12290:
                    // Case 12290 only logs the forwarded data with a 24-hour time stamp such as
                    // [14:05:09]; nothing on screen changes.
                    SimpleDateFormat format ;
                    format = new SimpleDateFormat("HH:mm:ss");
                    if (!LogUtil.LogOFF)
                        LogUtil.LogShow("MySoundActivity", "\n[" + format.format(new Date()) + "]" + msg.obj.toString(), 112);
                    break;
                case 12291:
                    // Ends a sync: closes the loading dialog before its timeout can fire, logs the
                    // data, then marks the sent item synced.
                    dismissLoadDialog();
                    format = new SimpleDateFormat("HH:mm:ss");
                    if (!LogUtil.LogOFF)
                        LogUtil.LogShow("MySoundActivity", "\n[" + format.format(new Date()) + "]" + msg.obj.toString(), 112);
                    MySoundActivity.this.refreshView();
                    break;
                case GET_CLIENT_IP:
                    //获取本机IP
                    String clienIP = GetIpAddress();
                    format = new SimpleDateFormat("HH:mm:ss");
                    if (!LogUtil.LogOFF)
                        LogUtil.LogShow("MySoundActivity", "\n[" + format.format(new Date()) + "]" + "本机IP：" + clienIP + " 监听端口:" + msg.obj.toString(), 112);
                    // The local Wi-Fi address goes to the UDP manager; the message object is only
                    // logged, labeled as the listening port.
                    mUdpManager.setClientIPAddress(clienIP);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_my_sound_layout);
        // Views must be bound before initView, which sets the title and attaches the adapter to
        // mRecycleView.
        ButterKnife.bind(this);
        initView();
        // Registering after initView means notify can already rely on mUdpManager and the dialog
        // helpers; both client setups run only when the singleton exists.
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().registerObserver(this);
            PRClien.getInstance().initClient();
            PRClien.getInstance().initUserStateListen();
        }
    }

    private void initView() {
        // Built before the list, since the row click handlers and notify both use it.
        mUdpManager = new UDPManager();
        mUdpManager.setmHandle(mHandler);
        mUdpManager.setSound(false);
        top_view.setTitle(getString(R.string.bookpicture_my_sound_title_text));
        //返回按钮以及点击事件
        top_view.setBackIconEnable(MySoundActivity.this);
        top_view.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initRecycleView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
        // Each return to the screen redraws the list and closes any loading dialog still open; it
        // does not rescan the folder.
        mHandler.sendEmptyMessage(REFRESH_LIST_VIEW);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops notify callbacks before the client and its user-state listener
        // are released.
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().unRegisterObserver(this);
            PRClien.getInstance().release();
            PRClien.getInstance().releaseUserStateListen();
        }
        if (mUdpManager != null) {
            mUdpManager.release();
            // Nulling it makes the mUdpManager check in notify skip the file send after teardown.
            mUdpManager = null;
        }
        super.onDestroy();
    }

    /**
     * Scans into mSoundList and hands it to the adapter; it needs mCommonAdapter to exist, which
     * initRecycleView ensures by calling it last.
     */
    private void initdata() {
        if (mSoundList == null) {
            mSoundList = new ArrayList<>();
        }
        getPhotoes();
        mCommonAdapter.setList(mSoundList);
        mHandler.sendEmptyMessage(REFRESH_LIST_VIEW);
    }

    private void initRecycleView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecycleView.setHasFixedSize(true);
        // Each row is bound from a SoundItem: the title when non-empty, and a sync icon chosen by
        // type, where 1 means already synced.
        mCommonAdapter = new CommonAdapter<SoundItem>(this, new ArrayList<SoundItem>(), R.layout.activity_book_my_sound_item) {
            @Override
            public void convert(CommonViewHolder holder, final SoundItem mItem) {
                if (!TextUtils.isEmpty(mItem.getSoundTitle())) {
                    holder.setText(R.id.sound_name, mItem.getSoundTitle());
                }
                if(mItem.getmType()==1){
                    holder.setImageDrawable(R.id.mysound_syn_img,getResources().getDrawable(R.drawable.activity_book_picture_mysound_syn_suc));
                }else{
                    holder.setImageDrawable(R.id.mysound_syn_img,getResources().getDrawable(R.drawable.activity_book_picture_mysound_syn));
                }
                //录音同步到儿童机进行录音播放
                holder.getView(R.id.mysound_syn_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Already-synced rows ignore taps; otherwise the item is stored in PRClien
                        // so refreshView can match it by title once sync completes.
                        if(mItem.getmType()!=1){
                            PRClien.getInstance().setmSoundItem(mItem);
                            showProgressDialog();
                            // The broadcast runs off the main thread; if no completion event
                            // dismisses the loading dialog first, its timeout shows the failure
                            // dialog.
                            Thread sendThread = new Thread((new Runnable() {
                                @Override
                                public void run() {
                                    mUdpManager.sendBookBroadCastReceiveToTel();
                                }
                            }));
                            sendThread.start();
                        }
                    }
                });
                //删除按钮，目前仅提示
                holder.getView(R.id.mysound_del_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showToast(MySoundActivity.this, "OK");
                    }
                });
            }
        };
        // Row taps and long presses do nothing; only the icons inside a row react.
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<SoundItem>() {
            @Override
            public void onItemClick(View view, CommonViewHolder holder, @Nullable SoundItem mItem, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, CommonViewHolder holder, @Nullable SoundItem mItem, int position) {
                return false;
            }
        });
        mRecycleView.setAdapter(mCommonAdapter);
        initdata();
    }

    @Override
    public void notify(int iEvent, int iResultCode, Object aData) {
        switch (iEvent) {
            // Connection and network failure codes close the loader and show a toast; 262 closes
            // the screen.
            case 258:
                dismissLoadDialog();
                ToastUtils.showToast(MySoundActivity.this, R.string.connect_fail);
                break;
            case 259:
                dismissLoadDialog();
                ToastUtils.showToast(MySoundActivity.this, R.string.msg_family_network_unavailable);
                break;
            case 262:
                finish();
                break;
            case 263:
                dismissLoadDialog();
                ToastUtils.showToast(MySoundActivity.this, R.string.connect_fail);
                break;
            case 12290:
                // Both events are re-posted to mHandler with aData as obj, so logging and, for
                // 12291, marking the item synced happen on the handler's thread.
                if (mHandler != null) {
                    Message msg = mHandler.obtainMessage();
                    msg.obj = aData;
                    msg.what = 12290;
                    msg.arg1 = 0;
                    mHandler.sendMessage(msg);
                }
                break;
            case 12291:
                if (mHandler != null) {
                    Message msg = mHandler.obtainMessage();
                    msg.obj = aData;
                    msg.what = 12291;
                    msg.arg1 = 0;
                    mHandler.sendMessage(msg);
                }
                break;
            case 12292:
                // Skipped once onDestroy has released the manager; a null aData keeps the
                // previously set server address before the recording is sent.
                if (mUdpManager != null) {
                    if(aData!=null){
                        mUdpManager.setServerIPAddress(aData.toString());
                    }
                    mUdpManager.SendRecordFileToevice();
                }
                break;
        }
    }


    /**
     * 显示加载动画
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadDialog(this, true);
            progressDialog.setFailedMessage("");
            progressDialog.setTimeOutListener(new DialogTimeOutListener() {
                @Override
                public void timeOut(Dialog dialog) {
                    // A timeout counts as a failed sync: the loader closes and a blocking failure
                    // dialog appears.
                    faileDialog();
                }
            });
        }
        // Repeated taps while loading do not stack dialogs.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 隐藏加载动画
     */
    private void dismissLoadDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Dropping the reference makes showProgressDialog build a new one next time; a dialog
            // that is not showing is left in place and reused.
            progressDialog = null;
        }
    }

    private void faileDialog() {
        dismissLoadDialog();
        showAuthDialogResp(this);
    }

    /**
     * 同步失败提示对话框
     */
    private void showAuthDialogResp(Context context) {
        Dialog authDialog = new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.udp_syn_file_fail)).setPositiveButton(getString(R.string.public_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create();
        // The confirm button, which closes the dialog by default, is the only way out, because
        // outside taps and the back key are disabled here.
        authDialog.setCanceledOnTouchOutside(false);
        authDialog.setCancelable(false);
        authDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back always finishes the activity directly, after which onDestroy releases the client
        // and the UDP manager.
        finish();
    }

    /**
     * 获取当前图书录音目录下的录音列表
     */
    public void getPhotoes() {
        // Without a device id nothing is scanned and the list stays empty; for device D1 and book
        // B7 the folder is external storage plus /proschoolrobot/D1/B7/.
        if (MainApplication.getInstance().getmDeviceBean().getDeviceId() != null) {
            String savePath = Environment.getExternalStorageDirectory()
                    .getPath() + "/proschoolrobot/" + MainApplication.getInstance().getmDeviceBean().getDeviceId() + "/" + PRClien.getInstance().getmBookItem().getId() + "/";
            getPictures(savePath);
        }
    }

    public void getPictures(String strPath) {
        File file = new File(strPath);
        // listFiles returns null when the path is missing or is not a directory, which leaves the
        // list unchanged.
        File[] allfiles = file.listFiles();
        if (allfiles != null) {
            for (int k = 0; k < allfiles.length; k++) {
                final File fi = allfiles[k];
                // Only entries that are not regular files become items, each titled with the text
                // after the last slash; for example .../B7/dad yields the title dad.
                if (!fi.isFile()) {
                    //文件夹过滤
                    int indx = fi.getPath().lastIndexOf("/");
                    String suffix = fi.getPath().substring(indx + 1);
                    if(suffix!=null&&suffix.length()>0){
                        // New items start unsynced (type 0) and are appended, so scanning again
                        // without clearing the list would add repeats.
                        SoundItem item = new SoundItem();
                        item.setmType(0);
                        item.setSoundTitle(suffix);
                        mSoundList.add(item);
                    }

                }
            }
        }
    }

    /*获取本机的ip地址*/
    public String GetIpAddress() {
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        // The int holds the address low byte first: 0x6401A8C0 gives 192.168.1.100. The final mask
        // strips the sign bits that the arithmetic shift carries in.
        int i = wifiInfo.getIpAddress();
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }
    /**
     * Runs when the completion event arrives; with no item stored in PRClien nothing changes and
     * no redraw is posted.
     */
    public void refreshView(){
        // Every item whose title equals the sent one is marked synced, duplicates included.
        if(PRClien.getInstance().getmSoundItem()!=null){
            for(SoundItem item:mSoundList){
                if(item.getSoundTitle().equals(PRClien.getInstance().getmSoundItem().getSoundTitle())){
                    item.setmType(1);
                }
            }
            mHandler.sendEmptyMessage(REFRESH_LIST_VIEW);

        }
    }

}
