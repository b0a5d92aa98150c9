/*
 * Runs the app's main screen: four tab fragments in one container, a bottom radio group that
 * switches them, and a side drawer listing the user's bound devices. On each resume, and whenever
 * the drawer opens, getBabyList fetches the device list; getDevlistHandler refills the shared
 * devdataList, picks and saves the current device, refreshes the drawer adapter and fragments, and
 * asks mHandler to start P2PService with the list. Picking a device in the drawer saves it through
 * MWAccessConfig, reloads its battery and volume, and makes the fragments reload for it.
 * forCheckPage records which tab is shown, so the toolbar title follows the current device only on
 * the video tab.
 */
package com.elreria.loye.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telderia.cms.api.MWDeviceAPI;
import com.telderia.cms.been.MWDevModel;
import com.telderia.cms.common.util.mwToaster;
import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.handler.CMSRequestGetDevElectricityHandler;
import com.telderia.cms.handler.CMSRequestGetDevListHandler;
import com.telderia.cms.handler.CMSRequestGetMp2VolumeHandler;
import com.telderia.cms.handler.CMSRequestResultHandler;
import com.telderia.cms.manager.ElreriaCmsResultCode;
import com.google.gson.Gson;
import com.evvovan.www.loye.R;
import com.velnerex.dyusdk.Device.DeviceManager;
import com.velnerex.dyusdk.basic.common;
import com.velnerex.dyusdk.basic.unitily.FullScreenState;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.sdk.AppConfig;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.elreria.loye.adapter.DevListRecycleAdapter;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.custom_view.CircleImageView;
import com.elreria.loye.devBind.DevBindWifiMsgActivity;
import com.elreria.loye.fragment.BabyChatFragment;
import com.elreria.loye.fragment.BabysettingFragment;
import com.elreria.loye.fragment.ContentCloudFragment;
import com.elreria.loye.fragment.MainVideoFragment;
import com.elreria.loye.info.BabyInfoData;
import com.elreria.loye.model.DetailInfoBean;
import com.elreria.loye.other.APPVersionUpdate;
import com.elreria.loye.service.P2PService;
import com.elreria.loye.utils.MyLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the tabs, the device drawer and the service start; tab changes arrive through
 * onCheckedChanged because the activity registers itself on the radio group.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener  {

    @BindView(R.id.main_container)
    FrameLayout mainContainer;
    @BindView(R.id.main_pager0)
    RadioButton mainPager0;
    @BindView(R.id.main_pager1)
    RadioButton mainPager1;
    @BindView(R.id.main_pager2)
    RadioButton mainPager2;
    @BindView(R.id.main_pager3)
    RadioButton main_pager3;
    @BindView(R.id.main_radioGroup)
    RadioGroup mainRadioGroup;
    @BindView(R.id.txt_livewords_msg_tips)
    public TextView txt_livewords_msg_tips;
    @BindView(R.id.ll_main_radio_graey)
    LinearLayout ll_main_radio_graey;

    /**
     * Notification service handle, set in onCreate and used only to cancel a notification by id.
     */
    private NotificationManager manger;

    private BabysettingFragment babyFragment;
    private BabyChatFragment chatFragment;
    private ContentCloudFragment contentCloudFrament;
    private MainVideoFragment babyVideoFragment;
    /**
     * Fragments in tab order: 0 video, 1 chat, 2 content cloud, 3 settings. switchFragment and
     * onBackPressed use these indexes, so the order must match main_pager0 to main_pager3.
     */
    private ArrayList<Fragment> fragments;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * Intent for P2PService, built in mHandler and also used by onBackPressed to stop the service
     * before exiting; it stays null until the device list first loads.
     */
    private Intent p2pService;
    /**
     * Set once mHandler has started the service, so the is-running check does not start it a
     * second time.
     */
    public boolean startedSevice = false;
    /**
     * The one list the drawer adapter shows; it is cleared and refilled in place, never replaced,
     * so the adapter's reference stays valid and notifyDataSetChanged is enough.
     */
    public ArrayList<MWDevModel> devdataList = new ArrayList<>();
    /**
     * Assigned only by initDrawer from onStart; the drawer item clicks and touch handlers use it
     * and expect onStart to have run.
     */
    private DrawerLayout drawer;
    private DevListRecycleAdapter devlistAdapter;
    /**
     * Holds the radio button id of the tab on screen, not a fragment index; only main_pager0 makes
     * device changes update the toolbar title.
     */
    private int forCheckPage = 0;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Device count when the service was last started. It starts at 0, so the first non-empty list
     * always starts P2PService.
     */
    private int initDevDataSize;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.dev_recyclerview)
    RecyclerView mDevRecyclerview;
    @BindView(R.id.toolbar_back)
    TextView mToolbarBack;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;

    /**
     * isOnline 1 shows the online label, 0 shows the offline label, and any other value hides it;
     * the tab titles pass 2 for that reason. The title text is set in every case.
     */
    public void setMainTitle(String title, int isOnline) {

        if (isOnline == 1) {
            is_online_tv.setVisibility(View.VISIBLE);
            is_online_tv.setText("在线");
        } else if (isOnline == 0) {
            is_online_tv.setVisibility(View.VISIBLE);
            is_online_tv.setText("离线");
        } else {
            is_online_tv.setVisibility(View.GONE);
        }

        toolbar_txt.setText(title);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because the @BindView fields are looked up
        // in the inflated layout.
        setContentView(R.layout.activity_beibeily_main);
        ButterKnife.bind(this);
        manger = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        fragmentManager = getSupportFragmentManager();
        // All four fragments are added to the same container in one transaction, and all but the
        // video one are hidden. Switching tabs afterwards only shows and hides them, so each
        // fragment keeps its state.
        fragmentTransaction = fragmentManager.beginTransaction();
        fragments = new ArrayList<>();

        chatFragment = new BabyChatFragment();
        babyFragment = new BabysettingFragment();
        contentCloudFrament = new ContentCloudFragment();
        babyVideoFragment = new MainVideoFragment();


        fragments.add(babyVideoFragment);
        fragments.add(chatFragment);
        fragments.add(contentCloudFrament);
        fragments.add(babyFragment);


        fragmentTransaction.add(R.id.main_container, babyVideoFragment);
        fragmentTransaction.add(R.id.main_container, chatFragment);
        fragmentTransaction.add(R.id.main_container, contentCloudFrament);
        fragmentTransaction.add(R.id.main_container, babyFragment);


        mainRadioGroup.check(R.id.main_pager0);
        forCheckPage = R.id.main_pager0;

        fragmentTransaction.show(babyVideoFragment).hide(chatFragment).hide(contentCloudFrament).hide(babyFragment);
        fragmentTransaction.commit();
        mainRadioGroup.setOnCheckedChangeListener(this);

        // The version check runs on every onCreate, before the drawer list is set up.
        new APPVersionUpdate(this).checkVersion("");

        initView();

    }


    /**
     * Builds the drawer's device list over devdataList and wires its click, seek bar and touch
     * callbacks, plus the two header rows for adding a device and opening the account page.
     */
    private void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDevRecyclerview.setLayoutManager(linearLayoutManager);
        devlistAdapter = new DevListRecycleAdapter(this, devdataList, new DevListRecycleAdapter.RecyOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // One listener serves several row types; the clicked view's id picks the action.
                // The navigation rows open an activity and close the drawer.
                switch (view.getId()) {

                    case R.id.drawer_member_item:
                        setIntentActivity(MemberManagerActivity.class);
                        drawer.closeDrawers();
                        break;

                    case R.id.drawer_devices_item:
                        setIntentActivity(DeviceSettingActivity.class);
                        drawer.closeDrawers();
                        break;

                    // Tapping a device's top row makes that device current. The size check skips
                    // the work if the list was cleared between drawing and tapping.
                    case R.id.ll_main_dev_top:

                        if (devdataList != null && devdataList.size() > 0) {

                            // The model and its id are saved separately; later code reads both,
                            // through getCurMWDevModel and getDevID.
                            MWAccessConfig.saveCurMWDevModel(devdataList.get(position));
                            MWAccessConfig.saveDevID(devdataList.get(position).getDevId());

                            // Makes sure the per-device folder for received AAC audio exists
                            // before anything writes to it; mkdirs also creates missing parent
                            // folders.
                            String AACDir = AppConfig.getLocalReceiveAACRoot(MWAccessConfig.getCurMWDevModel().getDevId());
                            File file = new File(AACDir);

                            if (!file.exists())
                                file.mkdirs();

                            // Battery and volume are requested for the newly saved device. Their
                            // callbacks switch to the UI thread before touching the adapter, and a
                            // nonzero result is only logged.
                            MWDeviceAPI.getInstance().GetDevElectricity(new CMSRequestGetDevElectricityHandler() {
                                @Override
                                public void onSuccess(final int result, final int BatteryState, final int Percentage) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (result == 0) {
                                                if (devlistAdapter != null) {
                                                    devlistAdapter.setElectricity(BatteryState, Percentage);
                                                }
                                                Log.i("TAG", "BatteryState = " + BatteryState + "Percentage = " + Percentage);

                                            } else {
                                                MyLog.e("获取电量失败，result=" + result);

                                            }

                                        }
                                    });
                                }

                                @Override
                                public void onError(final int error, final String msg) {

                                    MainActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            MyLog.e("获取电量失败，错误码=" + error + ",msg=" + msg);
                                        }
                                    });
                                }
                            });

                            MWDeviceAPI.getInstance().GetMp2Volume(new CMSRequestGetMp2VolumeHandler() {
                                @Override
                                public void onSuccess(final int result, final int mp3Volume) {
                                    MainActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (result == 0) {
                                                if (devlistAdapter != null) {
                                                    devlistAdapter.setMp3Volume(String.valueOf(mp3Volume));
                                                }

                                            } else {
                                                MyLog.e("获取音量失败，result=" + result);

                                            }

                                        }
                                    });


                                }

                                @Override
                                public void onError(final int error, final String msg) {
                                    MainActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            MyLog.e("获取音量失败，错误码=" + error + ",msg=" + msg);
                                        }
                                    });
                                }
                            });

                            MyLog.i("点击选择当前设备,devid=" + MWAccessConfig.getDevID());


                            // After the device changes, each fragment reloads for it: content is
                            // fetched again, video playback stops and is made ready again, and the
                            // chat messages are reloaded.
                            devlistAdapter.notifyDataSetChanged();
                            contentCloudFrament.initData();
                            babyVideoFragment.stopPlay();
                            babyVideoFragment.statePlayReady();
                            chatFragment.getMessageList();

                            // The title tracks the device only while the video tab is shown; other
                            // tabs keep their fixed titles.
                            if (forCheckPage == R.id.main_pager0)
                                setMainTitle(MWAccessConfig.getCurMWDevModel().getName(), MWAccessConfig.getCurMWDevModel().getOnline());
                            modifyName();

                        }

                        break;

                    case R.id.drawer_messge_item:
                        setIntentActivity(MessageCentreActivity.class);
                        drawer.closeDrawers();
                        break;

                    case R.id.drawer_love_item:
                        setIntentActivity(FavoriteActivity.class);
                        drawer.closeDrawers();
                        break;

                    case R.id.drawer_history_item:
                        setIntentActivity(HistoryActivity.class);
                        drawer.closeDrawers();
                        break;
                }
            }

            @Override
            public void onSeebarChange(int position, int progress) {
                // 设置音量
                MWDeviceAPI.getInstance().SetMp2Volume(progress, new CMSRequestResultHandler() {
                    @Override
                    public void onResult(int result) {
                        if (result == 0) {
                            MyLog.i("设置音量成功");
                        } else {
                            MyLog.e("设置音量失败,result=" + result);
                        }
                    }

                    @Override
                    public void onError(int error, String msg) {

                        MyLog.e("设置音量失败,错误码=" + error + ",msg=" + msg);
                    }
                });
            }
        }, new DevListRecycleAdapter.RecyOnTouchListener() {
            @Override
            public void onTouch(View view, int position) {
                // Stops the drawer from taking over horizontal drags that start on a list row, so
                // a row's seek bar can be dragged without the drawer closing.
                drawer.requestDisallowInterceptTouchEvent(true);

            }
        });
        mDevRecyclerview.setAdapter(devlistAdapter);

        //设备
        mQiehuanDevLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIntentActivity(DevBindWifiMsgActivity.class);
            }
        });

        //个人中心
        mLl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The account page receives the nickname currently shown, under the key "name".
                setIntentActivity(AccountActivity.class, new String[]{"name", mUserName2.getText().toString()});
            }
        });
    }



    /**
     * The body is empty and super is not called, so nothing about the activity's views or
     * fragments is saved into outState.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }


    @Override
    protected void onResume() {
        super.onResume();
        // With no logged-in user the login screen opens and the device list is not loaded;
        // otherwise the header and the device list are refreshed on every resume.
        if (MWAccessConfig.getLoginUserinfo() == null) {
            setIntentActivity(LoginActivity.class);
        } else {
            modifyName();
            setHead(MWAccessConfig.getLoginUserinfo().getHeadImageUrl());
            getBabyList();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The toolbar's back button is hidden and its navigation text opens the drawer from the
        // left. initDrawer is guarded, so the listener is added only once even though onStart runs
        // many times.
        toolbar_back.setVisibility(View.GONE);
        dao_hang_tv.setVisibility(View.VISIBLE);
        dao_hang_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer != null) {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        initDrawer();
    }


    /**
     * Glide skips the memory cache but keeps the disk cache, so a changed avatar at the same path
     * may still come from disk; any load error shows the default baby head icon.
     */
    private void setHead(String path) {
        MyLog.e("path=" + path);
        Glide.with(this).load(path).centerCrop().error(R.drawable.icon_baby_head).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).dontAnimate().into(mUserIconCiv2);
    }

    @BindView(R.id.user_icon_civ_2)
    CircleImageView mUserIconCiv2;
    @BindView(R.id.user_name_2)
    TextView mUserName2;
    @BindView(R.id.go_to_Audio)
    TextView mGoToAudio;
    @BindView(R.id.qiehuan_dev_ll)
    LinearLayout mQiehuanDevLl;
    @BindView(R.id.ll_3)
    LinearLayout mLl3;

    /**
     * Shows the current device's nickname, or a prompt to set one when there is no current device
     * or its name is empty.
     */
    private void modifyName() {
        if (MWAccessConfig.getCurMWDevModel() != null && !MWAccessConfig.getCurMWDevModel().getThmName().equals("")) {
            mUserName2.setText(MWAccessConfig.getCurMWDevModel().getThmName());
        } else {
            mUserName2.setText("点击设置昵称");
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput(View view) {
        // Closing the keyboard needs the window token of any view attached to the window; the tab
        // code passes the radio group.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 取消通知
     */
    private void cacleNotification(int notification_id) {
        // Cancels the notification with this id; onNewIntent cancels id 1 when it opens chat from
        // a message.
        manger.cancel(notification_id);
    }


    /**
     * Looks up the drawer once and attaches its listener. The local variable hides the field, so
     * it is assigned to this.drawer right away; it is the same view as the bound drawerLayout.
     */
    private void initDrawer() {
        MyLog.i("drawer=" + drawer);
        if (drawer == null) {
            MyLog.i("initDrawer");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            this.drawer = drawer;
            drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
                // Each time the drawer opens, the device list is fetched again and the current
                // device's battery and volume are requested, so the rows show fresh values.
                public void onDrawerOpened(View drawerView) {
                    MyLog.i("侧页打开");
                    getBabyList();//获取宝宝列表
                    hideSoftInput(mainRadioGroup);
                    //当抽屉滑开的时候,主内容区不可点击
                    drawerLayout.setClickable(true);

                    //获取电量
                    MWDeviceAPI.getInstance().GetDevElectricity(new CMSRequestGetDevElectricityHandler() {
                        @Override
                        public void onSuccess(final int result, final int BatteryState, final int Percentage) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (result == 0) {
                                        if (devlistAdapter != null) {
                                            devlistAdapter.setElectricity(BatteryState, Percentage);
                                        }
                                        MyLog.i("BatteryState = " + BatteryState + "Percentage = " + Percentage);

                                    } else {
                                        MyLog.e("获取电量失败，result=" + result);

                                    }

                                }
                            });
                        }

                        @Override
                        public void onError(final int error, final String msg) {
                            // Unlike the success path, this runs without switching to the UI
                            // thread, which is fine because it only logs.
                            MyLog.e("获取电量失败，错误码=" + error + ",msg=" + msg);
                        }
                    });

                    //获取音量
                    MWDeviceAPI.getInstance().GetMp2Volume(new CMSRequestGetMp2VolumeHandler() {
                        @Override
                        public void onSuccess(final int result, final int mp3Volume) {
                            MainActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (result == 0) {
                                        if (devlistAdapter != null) {
                                            devlistAdapter.setMp3Volume(String.valueOf(mp3Volume));
                                        }

                                    } else {
                                        MyLog.e("获取音量失败，result=" + result);

                                    }

                                }
                            });


                        }

                        @Override
                        public void onError(final int error, final String msg) {
                            MyLog.e("获取音量失败，错误码=" + error + ",msg=" + msg);
                        }
                    });

                }

                public void onDrawerClosed(View drawerView) {
                    MyLog.i("侧页关闭");
                }

                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                }
            });
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        MyLog.i("MainAcvivity:onStop");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Time of the last back press that showed the confirm toast; full-screen and normal mode share
     * it.
     */
    private long firstTime = 0;

    /**
     * An open drawer is closed first. Otherwise two presses within 2000 ms are needed: with
     * firstTime 10000, a press at 11500 (1500 apart) acts, while one at 13000 (3000 apart) only
     * shows the toast again and resets the time.
     */
    @Override
    public void onBackPressed() {

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            // In full screen, the confirmed second press only leaves full screen; the app exits
            // only from normal mode.
            MainVideoFragment mvfragment = (MainVideoFragment) fragments.get(0);
            if (mvfragment.fullScreenState == FullScreenState.FULL_SCREEN) {
                if (System.currentTimeMillis() - firstTime > 2000) {
                    mwToaster.show("再按一次退出全屏");
                    firstTime = System.currentTimeMillis();
                } else {
                    mvfragment.fullExit();
                }

            } else {
                if (System.currentTimeMillis() - firstTime > 2000) {
                    mwToaster.show("再按一次退出");
                    firstTime = System.currentTimeMillis();

                } else {


                    // Stops P2PService before exiting; it is skipped if the device list never
                    // loaded, and any error while stopping is logged and ignored, so the exit
                    // still happens.
                    if (p2pService != null) {
                        try {
                            stopService(p2pService);
                        } catch (Exception e) {
                            LogUtil.i(LogUtil.LOG, "退出WechatService异常");
                        }
                    }
                    // 退出系统

                    common.systemExitAPP();

                }

            }
        }


    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each tab shows its fragment and records its button id. The chat tab does not hide the
        // keyboard. Fixed titles pass 2 to hide the online label, and the video tab shows the
        // device name and status only when a device is selected.
        switch (checkedId) {
            case R.id.main_pager0:
                switchFragment(0);
                hideSoftInput(mainRadioGroup);
                forCheckPage = R.id.main_pager0;

                if (MWAccessConfig.getCurMWDevModel() != null)
                    setMainTitle(MWAccessConfig.getCurMWDevModel().getName(), MWAccessConfig.getCurMWDevModel().getOnline());
                break;
            case R.id.main_pager1:
                switchFragment(1);
                forCheckPage = R.id.main_pager1;
                setMainTitle("微聊", 2);
                break;

            case R.id.main_pager2:
                switchFragment(2);
                hideSoftInput(mainRadioGroup);
                forCheckPage = R.id.main_pager2;
                setMainTitle("故事儿歌",2);
                break;

            case R.id.main_pager3:
                switchFragment(3);
                hideSoftInput(mainRadioGroup);
                forCheckPage = R.id.main_pager3;
                setMainTitle("宝宝设置", 2);
                break;
        }
    }


    /**
     * Opens the settings tab from code. check() then moves the radio button; if it was not already
     * checked, onCheckedChanged runs the same steps again.
     */
    public void settingBabyInfo() {
        switchFragment(3);
        hideSoftInput(mainRadioGroup);
        forCheckPage = R.id.main_pager3;
        setMainTitle("宝宝设置",2);
        mainRadioGroup.check(forCheckPage);

    }

    /**
     * A new transaction is needed for each switch because a committed one cannot be reused. Only
     * the fragment at index is shown, with a fade, and the rest are hidden.
     */
    private void switchFragment(int index) {
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        for (int i = 0; i < fragments.size(); i++) {
            if (index == i) {
                fragmentTransaction.show(fragments.get(index));
            } else {
                fragmentTransaction.hide(fragments.get(i));
            }
        }
        fragmentTransaction.commit();
    }

    /**
     * Returning false lets the seek bar still handle the touch; the call only stops the drawer
     * from taking the gesture.
     */
    public void seekBarConflict(SeekBar mSeekBar) {


        mSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                drawer.requestDisallowInterceptTouchEvent(true);

                return false;
            }
        });

    }



    /**
     * Reads the device id from DyuSharedPreferencesUtil, not MWAccessConfig, and does nothing if
     * it is null or empty. The reply comes as a Bundle whose "result" is the string "0" on
     * success; the outcome is only logged.
     */
    public void setVolume(int volume) {

        if (DyuSharedPreferencesUtil.getDevID() == null || DyuSharedPreferencesUtil.getDevID().equals(""))
            return;
        DeviceManager devidemanager = new DeviceManager(getApplicationContext());
        devidemanager.SET_MP3_VOLUME(volume, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle b = msg.getData();
                if (b.getString("result").equals("0")) {
                    MyLog.i("设备列表-设置音量，设置成功");
                } else {
                    MyLog.i("设备列表-设置音量，error:" + b.getString("msg"));
                }

                return false;
            }
        }));

    }

    /**
     * The list result is handed to getDevlistHandler so it is handled on that handler's thread. On
     * an expired session the login screen opens with go=1 and this activity finishes.
     */
    public void getBabyList() {

        MWDeviceAPI.getInstance().getDevListMinonix(new CMSRequestGetDevListHandler() {
            @Override
            public void onSuccess(int result, ArrayList<MWDevModel> arrayList) {

                Gson mGson = new Gson();
                MyLog.e("arrayList=" + mGson.toJson(arrayList));
                Message msg = new Message();
                // The result code travels as msg.what; the handler only acts on 0, so any other
                // result leaves the list and the selection unchanged.
                msg.what = result;
                msg.obj = arrayList;
                getDevlistHandler.sendMessage(msg);
            }

            @Override
            public void onError(int errror, String msg) {

                MyLog.e("getDevList:获取设备报错,error=" + errror + ",msg=" + msg);
                if (errror == ElreriaCmsResultCode.MWCMS_SESSION_EXPIRED) {
                    mwToaster.show("账号在其他地方被登录");
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    intent.putExtra("go", 1);
                    startActivity(intent);
                    finish();
                }

            }
        });
    }

    /**
     * Created as a field of the activity, so it runs on the main looper. It refreshes the list,
     * chooses the current device, and makes the adapter and fragments reload.
     */
    private Handler getDevlistHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ArrayList<MWDevModel> arrayList = (ArrayList<MWDevModel>) msg.obj;

                    /**
                     * 刷新设备列表
                     */
                    devdataList.clear();
                    devdataList.addAll(arrayList);

                    if (devdataList == null || devdataList.size() <= 0) {


                        // With no devices the count is reset and the saved selection is cleared,
                        // then the binding screen opens with type "0" and this activity finishes.
                        initDevDataSize = 0;
                        MyLog.i("getDevList:暂无绑定设备");
                        MWAccessConfig.saveDevID(null);
                        MWAccessConfig.saveCurMWDevModel(null);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toolbar_txt.setText("暂无绑定设备");

                                Intent intent = new Intent(MainActivity.this, DevBindWifiMsgActivity.class);
                                intent.putExtra("type", "0");
                                startActivity(intent);
                                finish();
                            }
                        });

                    } else {
                        // The list is not empty, so mHandler may now start or restart P2PService
                        // with it.
                        mHandler.sendEmptyMessage(0);
                        MWDevModel mwDevModel = null;

                        //1.如果当前选择设备在列表中,则选择当前设备
                        if (mwDevModel == null) {
                            // The current device is chosen in three steps: the saved id if it is
                            // still in the list, otherwise the last online device, otherwise the
                            // first entry. Example: saved id not present, devices A offline, B
                            // online, C online → C.
                            mwDevModel = GetCurrentMWDevModel(MWAccessConfig.getDevID(), devdataList, false);
                        }

                        //2.否则,从在线的设备中选择
                        if (mwDevModel == null) {
                            mwDevModel = GetCurrentMWDevModel(MWAccessConfig.getDevID(), devdataList, true);

                            //3.再没有,选择第一个设备
                            if (mwDevModel == null) {
                                mwDevModel = devdataList.get(0);
                                MyLog.i("获取设备列表，未选择，将第一个作为当前设备，devid=" + mwDevModel.getDevId());


                            }

                        }

                        if (mwDevModel != null) {

                            MWAccessConfig.saveCurMWDevModel(mwDevModel);
                            MWAccessConfig.saveDevID(mwDevModel.getDevId());
                            MyLog.i("当前默认选择设备,devid=" + mwDevModel.getDevId());


                            if (forCheckPage == R.id.main_pager0)
                                setMainTitle(MWAccessConfig.getCurMWDevModel().getName(), MWAccessConfig.getCurMWDevModel().getOnline());
                        }


                        // Makes sure the receive folder exists for whichever device is now
                        // current.
                        String AACDir = AppConfig.getLocalReceiveAACRoot(MWAccessConfig.getCurMWDevModel().getDevId());
                        File file = new File(AACDir);

                        if (!file.exists())
                            file.mkdirs();

                    }
                    // These run for both the empty and the non-empty list, after the list has been
                    // updated.
                    devlistAdapter.notifyDataSetChanged();
                    contentCloudFrament.initData();
                    chatFragment.getMessageList();
                    modifyName();
                    break;
            }
        }
    };

    /**
     * 获取当前设备
     */
    private MWDevModel GetCurrentMWDevModel(String Devid, List<MWDevModel> devdataList, boolean isOnline) {
        // Every entry is scanned and each match overwrites the previous one, so the last match in
        // list order wins. When isOnline is true, Devid is ignored and the last device whose
        // getOnline() is 1 is returned. With a null devdataList, or no match, the result is null.
        MWDevModel mwDevModel = null;
        if (devdataList != null) {

            if (!isOnline) {
                for (MWDevModel bb : devdataList) {
                    if (bb.getDevId().equals(Devid)) {
                        mwDevModel = bb;

                    }
                }
            } else {
                for (MWDevModel bb : devdataList) {
                    if (bb.getOnline() == 1) {
                        mwDevModel = bb;

                    }
                }
            }
        }
        return mwDevModel;
    }

    //判断服务是否执行
    public static boolean isServiceRunning(Context context, String serviceName) {

        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(50);

        for (ActivityManager.RunningServiceInfo runningService : runningServices) {
            if (runningService.service.getClassName().equals(serviceName)) {

                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * Row labels for each device's detail list; the third row carries the battery and the fourth
     * the volume.
     */
    private String[] strs = {"成员管理", "消息中心", "电量不足", "设备音量", "设备设置"};

    /**
     * For each device bean, builds five detail rows from strs. Row index 2 gets the battery as
     * text (80 becomes "80") and row index 3 gets the volume; the other rows carry only their
     * names.
     */
    private void addData(List<DetailInfoBean.McidsBean> mtList) {

        for (int i = 0; i < mtList.size(); i++) {
            List<BabyInfoData.DataBean> dataBeans = new ArrayList<>();
            for (int j = 0; j < strs.length; j++) {
                BabyInfoData.DataBean dataBean = new BabyInfoData.DataBean();
                dataBean.setName(strs[j]);
                if (j == 2)
                    dataBean.setEnc("" + mtList.get(i).getBattery());
                if (j == 3)
                    dataBean.setVoc("" + mtList.get(i).getVolume());
                dataBeans.add(dataBean);
            }
            mtList.get(i).setDataBeans(dataBeans);

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A true callupStart extra is handled as "videoPlay" whatever the action extra says; with
        // neither extra, the intent is ignored.
        String action = intent.getBooleanExtra("callupStart", false) ? "videoPlay" : intent.getStringExtra("action");
        if (action != null) {
            // Opens the video tab, shows the toolbar, then starts playback and the call feature on
            // the video fragment.
            if (action.equals("videoPlay")) {
                switchFragment(0);
                toolbar.setVisibility(View.VISIBLE);
                forCheckPage = R.id.main_pager0;
                mainRadioGroup.check(forCheckPage);
                babyVideoFragment.startPlay();
                babyVideoFragment.startCallup();
            } else if (action.equals("sendmessage")) {
                // Cancels notification 1, then opens the chat tab only when a device id is saved.
                cacleNotification(1);
                if(MWAccessConfig.getDevID()!=null&&!MWAccessConfig.getDevID().equals("")) {
                    switchFragment(1);
                    toolbar.setVisibility(View.VISIBLE);
                    forCheckPage = R.id.main_pager1;
                    mainRadioGroup.check(forCheckPage);
                }else {
                    switchFragment(4);
                }
            }else if(action.equals("devbindsuccess")){
                // After a successful bind, returns to the video tab without starting playback.
                switchFragment(0);
                toolbar.setVisibility(View.VISIBLE);
                forCheckPage = R.id.main_pager0;
                mainRadioGroup.check(forCheckPage);
            }
        }

    }

    /**
     * 点击视频小屏幕
     */
    public void smallscreenState() {
        mainRadioGroup.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        ll_main_radio_graey.setVisibility(View.VISIBLE);
    }

    /**
     * 点击视频全屏
     */
    public void fullscreenState() {

        mainRadioGroup.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        ll_main_radio_graey.setVisibility(View.GONE);
    }


    /**
     * Returns the live list the adapter uses, not a copy, so any change a caller makes shows in
     * the drawer.
     */
    public ArrayList<MWDevModel> getM_dataList() {
        return devdataList;
    }

    /**
     * Starts P2PService with the current list as a Serializable extra. It starts again only when
     * the list size differs from the last start: 3 devices start it and record 3, a later 3 does
     * nothing, and 4 starts it again with the new list.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    p2pService = new Intent(MainActivity.this, P2PService.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dataList", MainActivity.this.devdataList);
                    p2pService.putExtras(bundle);

                    if (devdataList.size() != initDevDataSize) {
                        MyLog.e("开启服务");
                        startService(p2pService);
                        initDevDataSize = devdataList.size();
                        startedSevice = true;

                    }

                    // If the service is not running and has not been started here, it is started
                    // anyway; after any start this check is skipped because startedSevice stays
                    // true.
                    if (!isServiceRunning(MainActivity.this, "com.elreria.loye.service.P2PService") && !startedSevice) {
                        startService(p2pService);
                        startedSevice = true;
                    }

                    break;
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the settings fragment whatever the request code.
        babyFragment.onActivityResult(requestCode, resultCode, data);
    }
}
