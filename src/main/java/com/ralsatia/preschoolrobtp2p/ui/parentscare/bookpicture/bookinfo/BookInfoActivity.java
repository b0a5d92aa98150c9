/*
 * Shows the pages of the selected picture book in a pager and sends play and pause for the current
 * page to a connected device. initView takes the book from the PRClien singleton and asks the
 * presenter for its pages. The presenter's getBookInfo callback starts a worker that sorts the
 * pages by number and rebuilds the client's combined list, then posts REFRESH_BOOKINFO_VIEW so
 * mBookhandler fills the pager on the main thread. Voice choice goes through UDPManager: a
 * broadcast locates the device, its reply supplies the address for later sends, and the returned
 * voice list opens a popup. PRClien events reach notify while the activity is registered, from
 * onResume until onPause or onDestroy.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookinfo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.log.LogUtil;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.gallery.filesynchronize.server.UDPManager;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookInfoItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookItem;
import com.belritia.mqttserve.RalsatiaSDK;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.GsonUtils;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts at once as the presenter's view, a PRClien observer and the pager adapter's click listener.
 */
public class BookInfoActivity extends MvpAppCompatActivity implements IObserver, ViewPageAdapter.OnItemClickListener, BookInfoView {
    /**
     * These are message codes for mBookhandler. REFRESH_BOOKINFO_VIEW follows page sorting and
     * REFRESH_SOUND_VIEW follows a voice change; as chars they still match the int cases in
     * handleMessage.
     */
    public static final char REFRESH_BOOKINFO_VIEW = 1;
    public static final char REFRESH_SOUND_VIEW = 6;
    @BindView(R.id.action_bar_root)
    ImageView mBookPicLeft;
    @BindView(R.id.action_mode_bar_stub)
    ImageView mBookPicRight;
    @BindView(R.id.submenuarrow)
    ViewPager mPageView;
    @BindView(R.id.action_mode_bar)
    ImageView mBookPlay;
    @BindView(R.id.search_bar)
    TextView mCurrentPage;
    @BindView(R.id.action_bar)
    ProgressBar mProgressBar;
    /**
     * Tracks the play or stop icon. It is reset on page change and on device errors, so the next
     * tap sends the right command.
     */
    private boolean isPlay = false;
    /**
     * Zero-based index of the shown page. It feeds the "n/total" label and picks the page that
     * sendDeviceCmd sends.
     */
    private int mPosition = 0;
    private BookItem mBookItem;
    private List<String> mList = new ArrayList<>();
    private UDPManager mUdpManager;
    /**
     * Voice sent with every command. The default "robot" is shown under a fixed label instead of
     * its raw value.
     */
    private String mSound = "robot";

    @BindView(R.id.background_style_ripple)
    ImmersionTopView top_view;
    protected LoadDialog progressDialog;
    @InjectPresenter
    BookInfoPresenter getPresenter;
    private ViewPageAdapter mCommonAdapter;
    /**
     * Together with currentSystemTime this marks when reading began: one as formatted text, one in
     * milliseconds.
     */
    private String currentTime;
    private long currentSystemTime;
    @BindView(R.id.search_edit_frame)
    TextView mEditorText;
    @BindView(R.id.search_button)
    RelativeLayout mShowBottom;
    @BindView(R.id.search_src_text)
    RelativeLayout mShowToast;
    @BindView(R.id.decor_content_parent)
    TextView mSoundName;
    /**
     * These codes sit beside the literal event codes that notify forwards to the handler.
     */
    private static final int GET_CLIENT_IP = 2;
    private static final int GET_NETWORK_TIPS = 5;
    /**
     * Created on the main thread, so it runs there; worker threads and observer events update
     * views only through its messages.
     */
    Handler mBookhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int mType = msg.what;
            Object obj = msg.obj;
            switch (mType) {
                case GET_CLIENT_IP:
                    // Gives UDPManager this device's own Wi-Fi address. msg.obj holds the
                    // listening port and is only logged.
                    String mIP = GetIpAddress();
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");// 设置日期格式
                    // Logging runs only while LogUtil.LogOFF is false.
                    if (!LogUtil.LogOFF)
                        LogUtil.LogShow("MySoundActivity", "\n[" + sdf.format(new Date()) + "]本机IP：" + mIP + " 监听端口:" + msg.obj.toString(), 112);
                    mUdpManager.setClientIPAddress(mIP);
                    break;
                case 12290:
                    SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");// 设置日期格式
                    if (!LogUtil.LogOFF)
                        LogUtil.LogShow("MySoundActivity", "\n[" + sdf1.format(new Date()) + "]" + msg.obj.toString(), 112);
                    break;
                // Closes the loading dialog opened by senBroadcast and confirms the voice sync
                // with a toast.
                case 12291:
                    dismissLoadDialog();
                    SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");// 设置日期格式
                    if (!LogUtil.LogOFF)
                        LogUtil.LogShow("MySoundActivity", "\n[" + sdf2.format(new Date()) + "]" + msg.obj.toString(), 112);
                    ToastUtils.showToast(BookInfoActivity.this, "声音同步成功");
                    break;
                // Posted by senBroadcast so that the dialog opens on this thread while the
                // broadcast runs on a worker.
                case GET_NETWORK_TIPS:
                    showLoading();
                    break;
                case REFRESH_BOOKINFO_VIEW:
                    // The list was just rebuilt by the UIThread worker.
                    mCommonAdapter.setList(PRClien.getInstance().getmBookInfoComList());
                    mCommonAdapter.notifyDataSetChanged();
                    if (PRClien.getInstance().getmBookInfoComList().size() > 0) {
                        // The label is position+1 over the page count; for example, position 0
                        // with 12 pages shows "1/12".
                        mCurrentPage.setText(String.valueOf(mPosition + 1) + "/" + String.valueOf(PRClien.getInstance().getmBookInfoComList().size()));
                        // Shows the first page's text and hides the left arrow, since the pager
                        // starts at position 0.
                        BookInfoItem mItem = PRClien.getInstance().getmBookInfoComList().get(0);
                        if (mItem != null) {
                            mEditorText.setText(mItem.getContent());
                        }
                        mBookPicLeft.setVisibility(View.GONE);
                        mBookPicRight.setVisibility(View.VISIBLE);
                    }
                    break;
                case REFRESH_SOUND_VIEW:
                    if (mSound.equals("robot")) {
                        mSoundName.setText("原声");
                    } else {
                        mSoundName.setText(mSound);
                    }
                    break;
                case 264:
                    finish();
                    break;
            }
        }
    };
    /**
     * Sorts and rebuilds the page lists off the main thread and reaches the views only through
     * mBookhandler. getBookInfo starts it.
     */
    Thread UIThread = new Thread(new Runnable() {
        @Override
        public void run() {
            sortCompare();
            PRClien.getInstance().setmBookInfoComList();
            if (mBookhandler != null) {
                mBookhandler.sendEmptyMessage(REFRESH_BOOKINFO_VIEW);
            }
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_info_layout);
        ButterKnife.bind(this);
        // Both timestamps are taken once here, and onBackPressed uses them to report reading time.
        currentTime = getCurrentTime();
        currentSystemTime = System.currentTimeMillis();
        mUdpManager = new UDPManager();
        // UDP results are posted to mBookhandler and handled by its switch.
        mUdpManager.setmHandle(mBookhandler);
        mUdpManager.setSound(true);
        initView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page analytics start here and end in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
        // The observer and client listeners are set up on every resume and released in onPause, so
        // they are active only while the activity is in front.
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().registerObserver(this);
            PRClien.getInstance().initClient();
            PRClien.getInstance().initUserStateListen();
        }
        // The tip flag is cleared in both branches, so the banner shows once per set flag and
        // hides itself after three seconds.
        if (PRClien.getInstance().isTipShow()) {
            PRClien.getInstance().setTipShow(false);
            mShowToast.setVisibility(View.VISIBLE);
            hiddle();
        } else {
            PRClien.getInstance().setTipShow(false);
            mShowToast.setVisibility(View.GONE);
        }
    }

    private void hiddle() {
        // A main-thread Handler hides the banner 3000 ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mShowToast.setVisibility(View.GONE);
            }
        }, 3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
        // If the account was kicked off, the activity closes as soon as it leaves the foreground.
        if (MainApplication.getInstance().isKickedOff()) {
            finish();
        }
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().unRegisterObserver(this);
            PRClien.getInstance().release();
            PRClien.getInstance().releaseUserStateListen();
        }

    }

    private void initView() {
        top_view.setTitle(getString(R.string.bookpicture_tab_bookpicture_name));
        top_view.setBackIconEnable(this);
        top_view.setLeftOnClickListener(v -> onBackPressed());
        top_view.setRightImageVisibility(true);
        top_view.setRightBackground(getResources().getDrawable(R.drawable.activity_book_record_list_icon));
        top_view.setRightImageOnClickListener(v -> titleRightclick());
        // Without a selected book there is nothing to show. Returning here keeps the setup below
        // from dereferencing a null mBookItem.
        mBookItem = PRClien.getInstance().getmBookItem();
        if (mBookItem == null) {
            finish();
            return;
        }
        if (mBookItem != null && mBookItem.getBookName() != null) {
            top_view.setTitle(mBookItem.getBookName());
        }
        // The saved voice is keyed by device and book; device "D1" and book 42 give "D1_42".
        // notify writes the same key on event 12294.
        String strkey = MainApplication.getInstance().getmDeviceBean().getDeviceId() + "_" + mBookItem.getId();
        String sound = Account.getBookSoundMessage(strkey);
        if (sound != null && sound.length() > 0) {
            mSound = sound;
            if (mSound.equals("robot")) {
                mSoundName.setText("原声");
            } else {
                mSoundName.setText(mSound);
            }
        }
        // The adapter starts empty, and pages arrive later through REFRESH_BOOKINFO_VIEW.
        mCommonAdapter = new ViewPageAdapter(new ArrayList<>(), this);
        mPageView.setAdapter(mCommonAdapter);
        mPageView.setCurrentItem(mPosition);
        mPageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // mPosition still holds the page being left, so pause is sent for the page that
                // was playing before the index moves on.
                if (isPlay) {
                    isPlay = false;
                    mBookPlay.setImageResource(R.drawable.activity_book_play_icon);
                    sendDeviceCmd("pause");
                }
                mPosition = position;
                mCurrentPage.setText(String.valueOf(mPosition + 1) + "/" + String.valueOf(PRClien.getInstance().getmBookInfoComList().size()));
                BookInfoItem mItem = PRClien.getInstance().getmBookInfoComList().get(position);
                if (mItem != null) {
                    mEditorText.setText(mItem.getContent());
                }
                // The left arrow shows on any page after the first and the right arrow on any page
                // before the last; with 5 pages, position 4 hides the right arrow.
                if (mPosition > 0) {
                    mBookPicLeft.setVisibility(View.VISIBLE);
                } else {
                    mBookPicLeft.setVisibility(View.GONE);
                }

                if (mPosition < (PRClien.getInstance().getmBookInfoComList().size() - 1)) {
                    mBookPicRight.setVisibility(View.VISIBLE);
                } else {
                    mBookPicRight.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The presenter answers the page request through getBookInfo.
        getPresenter.GetMyBookPictureInfo(mBookItem.getId(), this);
        getPresenter.GetFamily(Account.getUserId(), MainApplication.getInstance().getmDeviceBean().getDeviceId(), this);
    }

    @Override
    public void onBackPressed() {
        // Integer division means 1999 ms gives 1 and is not reported. From 2000 ms on, the start
        // time and seconds are sent, and addBookReadCount closes the activity.
        long updateTime = System.currentTimeMillis();
        long time = (updateTime - currentSystemTime) / 1000;
        if (time > 1) {
            getPresenter.addBookReadCount(mBookItem.getId(), MainApplication.getInstance().getmDeviceBean().getDeviceId(), Account.getUserId(), currentTime, String.valueOf(time), this);
        } else {
            finish();
        }
        super.onBackPressed();
    }


    /**
     * Wall-clock time as "yyyy-MM-dd HH:mm:ss", sent as the reading start.
     */
    private String getCurrentTime() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = "";
        str = sDateFormat.format(curDate);
        return str;
    }

    @Override
    protected void onDestroy() {
        // Releases the dialog, observer and UDP manager. Nulling mUdpManager makes the worker
        // threads that check it skip their sends.
        dismissLoadDialog();
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().unRegisterObserver(this);
            PRClien.getInstance().release();
            PRClien.getInstance().releaseUserStateListen();
        }
        if (mUdpManager != null) {
            mUdpManager.release();
            mUdpManager = null;
        }
        super.onDestroy();
    }

    @Override
    public void notify(int iEvent, int iResultCode, final Object aData) {
        switch (iEvent) {
            case 258:
                dismissLoadDialog();
                ToastUtils.showToast(this, R.string.connect_fail);
                break;
            case 259:
                dismissLoadDialog();
                ToastUtils.showToast(this, R.string.msg_family_network_unavailable);
                break;
            case 263:
                dismissLoadDialog();
                ToastUtils.showToast(this, R.string.connect_fail);
                break;
            // Reply to a device command. error_no "0" needs nothing, "5" shows the
            // device_is_right_now message, and any other code shows error_msg; both failures reset
            // the play icon.
            case 8210:
                dismissLoadDialog();
                final String msg = aData.toString();
                if (msg != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(msg);
                        if (jsonObject.optString("error_no").equals("0")) {
                        } else if (jsonObject.optString("error_no").equals("5")) {
                            isPlay = false;
                            mBookPlay.setImageResource(R.drawable.activity_book_play_icon);
                            ToastUtils.showToast(this, getString(R.string.device_is_right_now));
                        } else {
                            isPlay = false;
                            mBookPlay.setImageResource(R.drawable.activity_book_play_icon);
                            Toast.makeText(this, jsonObject.getString("error_msg"), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case 12290:
                if (mBookhandler != null) {
                    Message message = mBookhandler.obtainMessage();
                    message.obj = aData;
                    message.what = 12290;
                    message.arg1 = 0;
                    mBookhandler.sendMessage(message);
                }
                break;
            case 12291:
                if (mBookhandler != null) {
                    Message message = mBookhandler.obtainMessage();
                    message.obj = aData;
                    message.what = 12291;
                    message.arg1 = 0;
                    mBookhandler.sendMessage(message);

                }
                break;
            case 12292:
                // The event may carry the device's address. A worker stores it and sends message
                // type 5 to the stored address on MSG_PORT.
                Thread sendThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (mUdpManager != null) {
                            if (aData != null) {
                                mUdpManager.setServerIPAddress(aData.toString());
                            }
                            mUdpManager.SendMsgToDeviceTel(5, mUdpManager.getServerIPAddress(), UDPManager.MSG_PORT, null, null, null);
                        }
                    }
                });
                sendThread.start();
                break;
            // The reply holds a "sounders" JSON array; its names become mList and open the
            // selection popup.
            case 12293:
                dismissLoadDialog();
                if (aData != null) {
                    if (!LogUtil.LogOFF) {
                        LogUtil.LogShow("MySoundActivity", "\n[]" + aData.toString(), 112);
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(aData.toString());
                        String dataList = jsonObject.getString("sounders");
                        mList = GsonUtils.getBeanList(dataList);
                        startSelectPop(mList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Only this event saves mSound under the device-and-book key, so a voice change that
            // never gets this event leaves the stored voice as it was.
            case 12294:
                dismissLoadDialog();
                if (aData != null) {
                    if (!LogUtil.LogOFF) {
                        LogUtil.LogShow("MySoundActivity", "\n[]" + aData.toString(), 112);
                    }
                    String strkey = MainApplication.getInstance().getmDeviceBean().getDeviceId() + "_" + mBookItem.getId();
                    Account.setBookSoundMessage(mSound, strkey);
                }
                break;
            default:
                break;
        }
    }

    private void titleRightclick() {
        startMySoundActivity();
    }

    /**
     * Play flips isPlay and the icon before sending the matching command. Record goes to the user
     * agreement until it has been accepted. Select-sound starts device discovery.
     */
    @OnClick({R.id.book_play, R.id.book_picture_record_layout, R.id.book_picture_select_sound_layout})
    public void buttonClick(View view) {
        int id = view.getId();
        if (id == R.id.book_play) {
            if (!isPlay) {
                isPlay = true;
                mBookPlay.setImageResource(R.drawable.activity_book_stop_icon);
                sendDeviceCmd("play");
            } else {
                isPlay = false;
                mBookPlay.setImageResource(R.drawable.activity_book_play_icon);
                sendDeviceCmd("pause");
            }

        } else if (id == R.id.book_picture_record_layout) {
            if (Account.getUseragreement()) {
                startBookRecordActivity();
            } else {
                startUserAgreeMentActivity();
            }
        } else if (id == R.id.book_picture_select_sound_layout) {
            senBroadcast();
        }
    }


    public void startSelectPop(List<String> mList) {
        // A null or empty list shows nothing; otherwise the popup is anchored at mShowBottom.
        if (mList != null && mList.size() > 0) {
            PopSoundWindowDlg popWindow = new PopSoundWindowDlg(BookInfoActivity.this, mList);
            popWindow.showPopupWindow(mShowBottom);
        }
    }

    private void startUserAgreeMentActivity() {
        Intent intent = new Intent(this, UserPopDlgActivity.class);
        /** 用户协议 */
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void startBookRecordActivity() {
        Intent intent = new Intent(this, BookRecordActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void startMySoundActivity() {
        Intent intent = new Intent(this, MySoundActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Request code 1 is the code that doNext checks.
     */
    public void ApplyRecordAudio() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * A denied code-1 request shows a toast and closes the activity. An empty result array does
     * nothing.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请在应用管理中打开此访问权限,否则应用将无法运行！", Toast.LENGTH_LONG).show();
                finish();
            }

        }
    }


    //显示加载视图
    @Override
    public void showLoading() {
        showProgressDialog();
    }

    //隐藏加载视图
    @Override
    public void hideLoading() {
        dismissLoadDialog();
    }


    @Override
    public void getBookInfo() {
        // Starts the sorting worker described at UIThread.
        UIThread.start();
    }

    @Override
    public void addBookReadCount(boolean isSuccess) {
        // The activity closes whatever isSuccess holds.
        finish();
    }

    /**
     * Orders pages by ascending page number; a null on either side counts as equal.
     */
    public class SortComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            int mCompare = 0;
            if (o1 == null || o2 == null)
                return mCompare;
            BookInfoItem p1 = (BookInfoItem) o1;
            BookInfoItem p2 = (BookInfoItem) o2;
            mCompare = Integer.valueOf(p1.getPageNo()).compareTo(
                    Integer.valueOf(p2.getPageNo()));
            return mCompare;
        }
    }


    /**
     * Sorts the client's raw page list in place and leaves a null or empty list untouched.
     */
    public void sortCompare() {
        if (PRClien.getInstance().getmBookInfoList() == null || PRClien.getInstance().getmBookInfoList().size() <= 0)
            return;
        SortComparator comp = new SortComparator();
        Collections.sort(PRClien.getInstance().getmBookInfoList(), comp);
        return;
    }


    @Override
    public void showMsg(String msg) {
        ToastUtils.showToast(this, msg);

    }

    @Override
    public void showMsg(int msg) {
        ToastUtils.showToast(this, getString(msg));
    }

    /**
     * 显示加载中提示框
     */
    private void showProgressDialog() {
        // One dialog is reused while it shows and closes itself after 20000 ms. dismissLoadDialog
        // drops it, so the next call builds a new one.
        if (progressDialog == null) {
            progressDialog = new LoadDialog(this, true);
            progressDialog.setFailedMessage("");
            progressDialog.setAutoDismissTime(20000);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 停止加载提示框展示
     */
    private void dismissLoadDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Checks the network, then the SDK connection, then that mPosition is within the combined
     * list. When the SDK is disconnected, it starts a reconnect and tells the user.
     */
    private void sendDeviceCmd(String cmd) {
        if (NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
            if (RalsatiaSDK.getInstance().isConnected()) {
                if (mBookItem != null && PRClien.getInstance().getmBookInfoComList() != null && PRClien.getInstance().getmBookInfoComList().size() > mPosition) {
                    BookInfoItem mItem = PRClien.getInstance().getmBookInfoComList().get(mPosition);
                    if (mItem != null) {
                        String event = getEvent(mItem);
                        RalsatiaSDK.getInstance().adultSetDeviceEvent(Account.getUserId(), Account.getDeviceId(), mBookItem.getId(), event, cmd);
                    }
                }
            } else {
                ReconnectionMqtt.getInstance().connectMqttServer();
                ToastUtils.showToast(this, R.string.msg_family_network_exception);
            }
        } else {
            ToastUtils.showToast(this, R.string.family_get_rembind_thing_fail_network_text);
        }
    }

    /**
     * JSON payload with the page number and the current voice; page 3 with the default voice gives
     * bookpage 3 and sound "robot".
     */
    private String getEvent(BookInfoItem item) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bookpage", item.getPageNo());
            jsonObject.put("sound", mSound);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Wi-Fi gives the IPv4 address as an int with the first octet in the low byte, so bytes are
     * read low to high; 0x0101A8C0 gives 192.168.1.1.
     */
    public String GetIpAddress() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int i = wifiInfo.getIpAddress();
        String mIp = (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
        return mIp;
    }

    /**
     * The broadcast runs on a worker, and GET_NETWORK_TIPS opens the loading dialog through the
     * handler; replies come back through notify.
     */
    public void senBroadcast() {
        showMsg(getString(R.string.photo_album_network));
        Thread sendThread = new Thread(new Runnable() {
            @Override
            public void run() {
                mUdpManager.sendBookBroadCastReceiveToTel();
            }
        });
        sendThread.start();
        mBookhandler.sendEmptyMessage(GET_NETWORK_TIPS);
    }


    /**
     * Updates the label through the handler, then sends the voice as message type 6 to the last
     * known device address. It is saved only on event 12294.
     */
    public void setmSound(String mSound) {
        this.mSound = mSound;
        refreshView();
        Thread sendThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (mUdpManager != null) {
                    mUdpManager.SendMsgToDeviceTel(6, mUdpManager.getServerIPAddress(), UDPManager.MSG_PORT, null, null, mSound);
                }
            }
        });
        sendThread.start();
    }

    private void refreshView() {
        mBookhandler.sendEmptyMessage(REFRESH_SOUND_VIEW);
    }
}
