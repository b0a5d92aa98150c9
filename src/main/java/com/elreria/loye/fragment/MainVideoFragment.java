/*
 * Shows the live video of the currently selected device and drives its controls: start and stop,
 * switching between two stream types, two-way talk, local clip recording, screenshots, speaker
 * mute, a pan/tilt drag bar and switching between portrait and full-screen layouts. startPlay asks
 * DeviceManager for stream info, picks a P2P or relay port in the reply handler and hands a path
 * to VideoStartPlay, which restarts the ElreRiaVideoView. Player callbacks then move PlayStatus
 * from opening to opened through mPlayIngInfoHandler, or back to reconnect, after which
 * statePlayReady redraws the prompts. The shared flags PlayStatus, bol_isPlay, p2pOngoing,
 * isCallUp, isLocalRecording, streamType and fullScreenState gate most actions. onCreateView
 * registers EventBus and a volume observer that onDestroy removes, while onStop and hiding the
 * fragment stop playback, recording and talk.
 */
package com.elreria.loye.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telderia.cms.api.MWDeviceAPI;
import com.telderia.cms.been.MWDevModel;
import com.telderia.cms.common.util.mwToaster;
import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.handler.CMSRequestPtzCtrlDragHandler;
import com.telderia.cms.manager.CMSElreriaKit;
import com.evvovan.www.loye.R;
import com.velnerex.basic.bean.LiveWords;
import com.velnerex.dyusdk.Device.DeviceManager;
import com.velnerex.dyusdk.basic.common;
import com.velnerex.dyusdk.basic.unitily.DateUtil;
import com.velnerex.dyusdk.basic.unitily.FullScreenState;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.sdk.AppConfig;
import com.velnerex.sdk.db.ElreriaDBUtils;
import com.elreria.loye.activity.MainActivity;
import com.elreria.loye.adapter.BabyVideoContrlPagerAdapter;
import com.elreria.loye.custom_view.CustomViewPager;
import com.elreria.loye.other.MessageEvent;
import com.ralrotra.uim.app.Settings;
import com.ralrotra.uim.media.ElreRiaLocalResultListener;
import com.ralrotra.uim.media.ElreRiaVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The fragment is its own click listener for every button and its own info, completion and error
 * listener for the player, so all player events arrive in onInfo, onError and onCompletion below.
 */
public class MainVideoFragment extends BaseFragment   implements View.OnClickListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {
    ProgressBar pb_video_loading;
    ImageView iv_img_video_play_preview;

    /**
     * Besides playing the stream, this view is the channel for intercom, local recording,
     * screenshots and sending text and audio to the device.
     */
    ElreRiaVideoView video_view;
    private TextView tv_definition;//高清
    private TextView txt_full_SDHD;//高清
    private TextView tv_video_init;//提示
    private TextView tv_video_init_fullscreen;//提示

    TextView seekbar_value_full;

    private ImageView iv_shot_video;
    private ImageView iv_shot_pic;
    private ImageView iv_volume_state;

    private ImageView iv_shot_video_full;
    private ImageView iv_shot_pic_full;
    private ImageView iv_volume_state_full;

    private TextView tv_tab_videopic;
    private TextView tv_tab_ptz;
    /**
     * Holds two child pages: index 0 is the control fragment and index 1 the local media fragment.
     * login_tab_sel and the tab buttons select between them.
     */
    public CustomViewPager vp_video_contrltab;

    private TextView tv_gotomode;//切换小屏高清标准视图
    private TextView tv_full_SDHD;//切换全屏高清标准视图
    private ImageView iv_btn_Vedio_Play;
    private ImageView iv_btn_Vedio_Play_full_screen;

    //全屏控制
    private ImageButton video_full_screen_back;
    private ImageView imbt_yuyinfullscreen;
    private ImageButton imgbt_full_screen;
    private SeekBar ptz_seekbar_full;
    private TextView txt_local_recordtime;
    private TextView txt_local_recordtime_fullscreen;
    private MainVideoContrlFragment contrlFragment;
    private MainVideoLocalVediodPicFragment weikitFragment;
    /**
     * Order matters: stateStartInterCom casts element 0 to MainVideoContrlFragment, and
     * updataLoadData uses the second fragment through its own field.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private Unbinder bind;
    /**
     * Created in InitView and used only by startPlay to request stream info for the current
     * device.
     */
    DeviceManager devicemanager;
    /**
     * One detector serves the normal video area and the other the full-screen control overlay;
     * both react to taps the same way.
     */
    private GestureDetector mGestureDetector;
    private GestureDetector mGestureDetectorFullScreen;

    @Override
    public void onClick(View v) {
        // The small-screen and full-screen variant of each control share a branch body, so they
        // must stay in step when either is changed.
        switch (v.getId()) {
            case R.id.iv_btn_Vedio_Play:
                LogUtil.e(LogUtil.LOG, "当前播放状态=" + PlayStatus);
                // opening, opened and reconnect all count as running, so a press during a
                // reconnect stops the stream rather than restarting it. Stopping also asks
                // CMSElreriaKit to end the call-up for this account and device.
                if (PlayStatus == PlayStatus_opening || PlayStatus == PlayStatus_opened || PlayStatus == PlayStatus_reconnect) {
                    stopPlay();
                    CMSElreriaKit.getInstance().stopCallUp(MWAccessConfig.getLoginUserinfo().getAccountID(), MWAccessConfig.getCurMWDevModel().getDevId());
                } else {
                    // Starting from the button always uses stream type 2, which videoSDHD labels
                    // as standard definition, whatever type was used last.
                    streamType = 2;
                    // Arms the five-second check in timerStart; stopPlay clears it again.
                    startplay = true;
                    startPlay();
                }
                break;
            case R.id.iv_btn_Vedio_Play_full_screen:
                LogUtil.e(LogUtil.LOG, "当前播放状态=" + PlayStatus);
                if (PlayStatus == PlayStatus_opening || PlayStatus == PlayStatus_opened || PlayStatus == PlayStatus_reconnect) {
                    stopPlay();
                    CMSElreriaKit.getInstance().stopCallUp(MWAccessConfig.getLoginUserinfo().getAccountID(), MWAccessConfig.getCurMWDevModel().getDevId());
                } else {
                    streamType = 2;
                    startplay = true;
                    startPlay();
                }

                break;
            case R.id.imbt_yuyinfullscreen:
                // p2pOngoing decides the direction of the toggle, and stopInterCom clears it.
                if (!p2pOngoing) {
                    startInterCom();
                } else {
                    stopInterCom();
                }
                break;
            // Tapping the current-quality label only reveals the alternative label; the stream
            // switch happens when that label, tv_gotomode or tv_full_SDHD, is tapped.
            case R.id.tv_definition://竖屏小屏模式-显示高清标清切换
                tv_gotomode.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_full_SDHD://全屏模式-显示高清标清切换
                tv_full_SDHD.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_gotomode://竖屏小屏模式-切换高清标清
                startPlayHdbd();
                tv_gotomode.setVisibility(View.GONE);
                break;
            case R.id.tv_full_SDHD://全屏模式-切换高清标清
                startPlayHdbd();
                tv_full_SDHD.setVisibility(View.GONE);
                break;
            // 横竖屏切换
            case R.id.imgbt_full_screen:
                // getScreenOrientation returns an ActivityInfo constant, and 0 is
                // SCREEN_ORIENTATION_LANDSCAPE. So landscape goes to portrait and every other
                // value, including reverse landscape, goes to landscape. The layout swap itself
                // happens in onConfigurationChanged.
                if (getScreenOrientation(getActivity()) == 0) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

                break;
            // The back arrow uses the same toggle as the full-screen button, so in landscape it
            // returns to portrait.
            case R.id.video_full_screen_back:
                if (getScreenOrientation(getActivity()) == 0) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

                break;
            // The PTZ tab is page 0 and the video/picture tab is page 1.
            case R.id.tv_tab_ptz:
                login_tab_sel(0);
                break;
            case R.id.tv_tab_videopic:
                login_tab_sel(1);
                break;
            case R.id.iv_shot_video:
                shot_video();
                break;
            case R.id.iv_shot_pic:
                shot_Pic();
                break;
            case R.id.iv_shot_video_full:
                shot_video();
                break;
            case R.id.iv_shot_pic_full:
                shot_Pic();
                break;
            case R.id.iv_volume_state:
                switchSpeaker();
                break;
            case R.id.iv_volume_state_full:
                switchSpeaker();
                break;
            default:
                break;
        }

    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        LogUtil.i(LogUtil.LOG, "打开视频:rtsp,有时打不开，则报这里，what=" + what + ",extra=" + extra);
        PlayStatus = PlayStatus_reconnect;
        statePlayReady();
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                LogUtil.i(LogUtil.LOG, "打开视频:rtsp,BUFFERING_START 视频数据中断-断流，5秒内会反应在这里出现");
                // Buffering start is handled directly, like an error, by marking a reconnect and
                // refreshing the prompt.
                PlayStatus = PlayStatus_reconnect;
                statePlayReady();
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START://视频开始渲染
                LogUtil.i(LogUtil.LOG, "打开视频:rtsp,VIDEO_RENDERING_START,视频开始渲染");
                // Earlier queued messages with the same what are dropped before sending, so only
                // this render-start is processed. The new message was obtained but not yet queued,
                // so the removal leaves it intact.
                Message msg = mPlayIngInfoHandler.obtainMessage(what);
                mPlayIngInfoHandler.removeMessages(what);
                mPlayIngInfoHandler.sendMessage(msg);
                // Tells the five-second check in timerStart that this attempt produced frames.
                isP2PisOk = true;
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END://缓冲结束
                LogUtil.i(LogUtil.LOG, "打开视频:rtsp,BUFFERING_END,缓冲结束");
                mPlayIngInfoHandler.removeMessages(what);
                mPlayIngInfoHandler.sendEmptyMessage(what);
                break;
            default:
                break;
        }
        return false;
    }


    /**
     * Created without an explicit looper, so it runs on the thread that constructs the fragment.
     * It applies view changes for the player events forwarded from onInfo.
     */
    private Handler mPlayIngInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    LogUtil.i(LogUtil.LOG, "开始播放:MEDIA_INFO_VIDEO_RENDERING_START");
                    // Switches the view's render setting to 2 once the first frame arrives, then
                    // moves the UI into the playing state.
                    video_view.setRender(2);
                    startPlayCompletion();
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    //卡顿
                    startPlayStop();
                    LogUtil.i(LogUtil.LOG, "播放中断BUFFERING_START 视频数据中断-正在缓允");
                    IMediaPlayer player = (IMediaPlayer) msg.obj;
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    // After buffering ends, playback is marked active again without changing any
                    // views.
                    bol_isPlay = true;
                    PlayStatus = PlayStatus_opened;
                    LogUtil.i(LogUtil.LOG, "播放已停止:MEDIA_INFO_BUFFERING_END");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The status values run from 2 to 5. PlayStatus starts at stop and is changed by
     * startPlayOpen, startPlayCompletion, startPlayStop, the player callbacks and the port lookup
     * in startPlay.
     */
    public final int PlayStatus_stop = 2;//停止
    public final int PlayStatus_reconnect = 3;//重连中
    public final int PlayStatus_opening = 4;//打开中
    public final int PlayStatus_opened = 5;//打开完成
    private int PlayStatus = PlayStatus_stop;
    /**
     * True only while frames are flowing. It gates intercom, recording, screenshots and the PTZ
     * drag bar.
     */
    private boolean bol_isPlay = false;//播放状态
    /**
     * True while talk is on. It is read by the talk toggle, by stateStartInterCom for the icons,
     * and by startPlayCompletion to resume talk after a reopen.
     */
    public boolean p2pOngoing = false;//是否通话中
    /**
     * Either 1 or 2. It is passed to GET_P2P_INFO and getVideoPath, flipped by startPlayHdbd, and
     * used by videoSDHD to choose the labels.
     */
    private int streamType = 1;

    /**
     * Set by startCallup so that the next successful open starts the intercom. startInterCom,
     * stopInterCom and stopPlay clear it.
     */
    private boolean isCallUp = false;//响铃中

    private int ptz_default_progress = 10;
    /**
     * Holds FULL_NORMAL, FULL_SCREEN, or SCREEN_ROTSTING while a rotation is being applied. It
     * decides which prompt and record-time views are updated; any value other than FULL_SCREEN
     * takes the small-screen branch.
     */
    public int fullScreenState = FullScreenState.FULL_NORMAL;

    public MainVideoFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i("milotest", "onCreateView");
        PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        // A full wake lock keeps the screen on while video plays. VideoStartPlay acquires it and
        // startPlayStop releases it.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "TAG");
        View view = View.inflate(getActivity(), R.layout.activity_main_video_fragment, null);
        view.setAlpha(1);//设置透明度，1为不透明
        // Binds against the host activity; the returned Unbinder is released in onDestroyView.
        bind = ButterKnife.bind(getActivity());
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The subscriber is sticky, so an event posted as sticky before this registration is
        // delivered right after it.
        EventBus.getDefault().register(this);
        registerVolumeChangeReceiver();
        InitView(view);
        InitEvent();
        InitData();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.i(LogUtil.LOG, "onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.i(LogUtil.LOG, "onStart");
    }


    @Override
    public void onStop() {
        // Leaving the foreground stops playback, recording and talk through stopPlayAll.
        super.onStop();

        stopPlayAll();
        LogUtil.i(LogUtil.LOG, "MainVideoFragment:onStop");
    }


    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.i(LogUtil.LOG, "MainVideoFragment:onDetach");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        LogUtil.i(LogUtil.LOG, "MainVideoFragment:onMessageEvent,接收事件");
        switch (event.getType()) {
            case "3"://全局P2P消息
                if (MWAccessConfig.getDevID().equals(event.getDevID())) {
                    String p2pconnect = (String) event.getMap().get("p2pstatus");
                    LogUtil.i(LogUtil.LOG, "MainVideoFragment:onMessageEvent,获取p2p状态改变通知,p2pconnect=" + p2pconnect + ",playstatu=" + PlayStatus);
                    // A "false" status stops the stream and hides both play buttons.
                    // statePlayReady then runs for every status and shows the buttons again once a
                    // video port is known.
                    if (p2pconnect.equals("false")) {
                        stopPlay();
                        iv_btn_Vedio_Play.setVisibility(View.GONE);
                        iv_btn_Vedio_Play_full_screen.setVisibility(View.GONE);
                    }
                    statePlayReady();

                }

                break;
            case "0":
                startPlay();
                break;
            default:
                break;
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            LogUtil.i(LogUtil.LOG, "videoFragment:onHiddenChanged=show");
            statePlayReady();
        } else {
            stopPlayAll();

            LogUtil.i(LogUtil.LOG, "videoFragment:onHiddenChanged=hidden");
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made against the activity in onCreateView.
        bind.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A selected device model with an empty id makes the host reload its device list. The cast
        // requires the host to be MainActivity.
        if (MWAccessConfig.getCurMWDevModel() != null && MWAccessConfig.getCurMWDevModel().getDevId().equals("")) {
            MainActivity mainAct = (MainActivity) getActivity();
            mainAct.getBabyList();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the EventBus subscriber and the volume observer registered in onCreateView,
        // and stops the talk server if the view exists.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterVolumeChangeReceiver();
        if(video_view!=null){
            video_view.stopTalkServer();
        }
    }


    /**
     * Static, so it is shared by all instances; it records when the last local recording started.
     */
    private static long mLocalClickTime = 0;

    /**
     * Looks up every view, registers this fragment as the click listener for the buttons and sets
     * up the PTZ seek bar. It must run before InitEvent.
     */
    private void InitView(View view) {
        devicemanager = new DeviceManager(getContext());
        ptz_seekbar_full = (SeekBar) view.findViewById(R.id.ptz_seekbar_full);

        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        seekbar_value_full = (TextView) view.findViewById(R.id.seekbar_value_full);
        vp_video_contrltab = (CustomViewPager) view.findViewById(R.id.vp_video_contrltab);

        video_view = (ElreRiaVideoView) view.findViewById(R.id.video_view);
        iv_btn_Vedio_Play = (ImageView) view.findViewById(R.id.iv_btn_Vedio_Play);
        iv_btn_Vedio_Play_full_screen = (ImageView) view.findViewById(R.id.iv_btn_Vedio_Play_full_screen);


        iv_img_video_play_preview = (ImageView) view.findViewById(R.id.iv_img_video_play_preview);
        pb_video_loading = (ProgressBar) view.findViewById(R.id.pb_video_loading);

        rl_normal_video_layout = (RelativeLayout) view.findViewById(R.id.rl_normal_video_layout);
        fullscreen_layout = (FrameLayout) view.findViewById(R.id.fullscreen_layout);
        video_full_screen_back = (ImageButton) view.findViewById(R.id.video_full_screen_back);
        imbt_yuyinfullscreen = (ImageView) view.findViewById(R.id.imbt_yuyinfullscreen);
        imgbt_full_screen = (ImageButton) view.findViewById(R.id.imgbt_full_screen);
        fullscreen_layout_contrl = (RelativeLayout) view.findViewById(R.id.fullscreen_layout_contrl);

        tv_definition = (TextView) view.findViewById(R.id.tv_definition);
        txt_full_SDHD = (TextView) view.findViewById(R.id.txt_full_SDHD);
        tv_tab_ptz = (TextView) view.findViewById(R.id.tv_tab_ptz);
        tv_tab_videopic = (TextView) view.findViewById(R.id.tv_tab_videopic);
        tv_gotomode = (TextView) view.findViewById(R.id.tv_gotomode);//切换高清标清

        tv_full_SDHD = (TextView) view.findViewById(R.id.tv_full_SDHD);//切换高清标清
        tv_full_SDHD.setVisibility(View.GONE);
        tv_gotomode.setVisibility(View.GONE);
        rl_min_ctr = (RelativeLayout) view.findViewById(R.id.rl_min_ctr);
        rl_min_yuntai = (RelativeLayout) view.findViewById(R.id.rl_min_yuntai);
        rl_min_yuying = (RelativeLayout) view.findViewById(R.id.rl_min_yuying);

        iv_shot_video = (ImageView) view.findViewById(R.id.iv_shot_video);
        iv_shot_pic = (ImageView) view.findViewById(R.id.iv_shot_pic);
        iv_volume_state = (ImageView) view.findViewById(R.id.iv_volume_state);

        iv_shot_video_full = (ImageView) view.findViewById(R.id.iv_shot_video_full);
        iv_shot_pic_full = (ImageView) view.findViewById(R.id.iv_shot_pic_full);
        iv_volume_state_full = (ImageView) view.findViewById(R.id.iv_volume_state_full);

        txt_local_recordtime = (TextView) view.findViewById(R.id.txt_local_recordtime);
        txt_local_recordtime_fullscreen = (TextView) view.findViewById(R.id.txt_local_recordtime_fullscreen);
        tv_video_init = (TextView) view.findViewById(R.id.tv_video_init);
        tv_video_init_fullscreen = (TextView) view.findViewById(R.id.tv_video_init_fullscreen);


        tv_gotomode.setOnClickListener(this);
        tv_full_SDHD.setOnClickListener(this);
        iv_btn_Vedio_Play.setOnClickListener(this);
        iv_btn_Vedio_Play_full_screen.setOnClickListener(this);
        video_full_screen_back.setOnClickListener(this);
        imbt_yuyinfullscreen.setOnClickListener(this);
        imgbt_full_screen.setOnClickListener(this);
        tv_definition.setOnClickListener(this);
        txt_full_SDHD.setOnClickListener(this);
        tv_tab_ptz.setOnClickListener(this);
        tv_tab_videopic.setOnClickListener(this);
        iv_shot_video.setOnClickListener(this);
        iv_shot_pic.setOnClickListener(this);
        iv_shot_video_full.setOnClickListener(this);
        iv_shot_pic_full.setOnClickListener(this);
        iv_volume_state.setOnClickListener(this);
        iv_volume_state_full.setOnClickListener(this);
        ptz_seekbar_full.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
                // The bar rests at 91, and the label shows the distance from rest. For example,
                // progress 61 shows "30" and progress 120 shows "29"; at exactly 91 the label is
                // hidden.
                seekbar_value_full.setText("" + Math.abs(progress - 91));
                seekbar_value_full.setVisibility(View.VISIBLE);
                if (progress == 91) {
                    seekbar_value_full.setVisibility(View.GONE);
                }

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.i(LogUtil.LOG, "拖动完成，值：" + seekBar.getProgress());
                seekbar_value_full.setVisibility(View.GONE);
                if (MWAccessConfig.getCurMWDevModel() == null) {
                    ptz_seekbar_full.setProgress(91);
                    return;
                }
                if (!bol_isPlay) {
                    mwToaster.show("请先打开视频");
                    ptz_seekbar_full.setProgress(91);
                    return;
                }
                // Sends command -1 with the released position as the angle and 90 as the old
                // angle; for example, a release at 120 sends (-1, 120, 90). PtzContrlDrag also
                // refuses unless the status is opened.
                PtzContrlDrag(-1, seekBar.getProgress(), 90);
                ptz_seekbar_full.setProgress(91);
            }
        });
    }


    /**
     * Wires the player listeners, records the starting music volume, builds the two-page control
     * pager and attaches gesture handling to the normal and full-screen video areas.
     */
    private void InitEvent() {
        //初始化显示比例
        video_view.toggleAspectRatio();
        video_view.setOnInfoListener(this);
        video_view.setOnCompletionListener(this);
        video_view.setOnErrorListener(this);//视频连接失败会回调此方法
        // This is the volume that stopVolume restores after its mute; switchSpeaker keeps it
        // updated.
        curVolume=audioManager.getStreamVolume( AudioManager.STREAM_MUSIC);
        contrlFragment = new MainVideoContrlFragment();
        weikitFragment = new MainVideoLocalVediodPicFragment();
        // The control fragment must be added first, because stateStartInterCom reads it at index
        // 0.
        fragments.add(contrlFragment);
        fragments.add(weikitFragment);
        BabyVideoContrlPagerAdapter bvcpageadpter = new BabyVideoContrlPagerAdapter(getChildFragmentManager(), fragments);
        vp_video_contrltab.setAdapter(bvcpageadpter);

        // Swiping between pages is off, so pages change only through the tab buttons; ableTouch
        // and disableTouch toggle this later.
        vp_video_contrltab.setScanScroll(false);//关闭viewpager滚动事件
        vp_video_contrltab.setCurrentItem(0);
        login_tab_sel(0);
        // Keeps the tab highlight in sync whenever the page changes.
        vp_video_contrltab.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                login_tab_sel(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 设置手势
        mGestureDetector = new GestureDetector(new GestureDetector.OnGestureListener() {
            // Any touch on the video dismisses an open quality choice, in either layout.
            @Override
            public boolean onDown(MotionEvent e) {
                tv_full_SDHD.setVisibility(View.GONE);
                tv_gotomode.setVisibility(View.GONE);
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Taps toggle the play/stop buttons only while the stream is opening or opened.
                // Both buttons follow the small button's current visibility, so they always change
                // together.
                if (PlayStatus == PlayStatus_opened
                        || PlayStatus == PlayStatus_opening) {
                    if (iv_btn_Vedio_Play.getVisibility() == View.VISIBLE) {
                        iv_btn_Vedio_Play.setVisibility(View.GONE);
                        iv_btn_Vedio_Play_full_screen.setVisibility(View.GONE);
                    } else {
                        iv_btn_Vedio_Play.setVisibility(View.VISIBLE);
                        iv_btn_Vedio_Play_full_screen.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {


            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                return false;
            }

        });
        // 视频区域的触摸交给手势处理
        rl_normal_video_layout.setFocusable(true);
        rl_normal_video_layout.setClickable(true);
        // Returning true consumes every event, including ACTION_DOWN, so the detector receives the
        // whole gesture and can recognise taps.
        rl_normal_video_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGestureDetector.onTouchEvent(event);
                return true;
            }
        });

        // 设置手势
        mGestureDetectorFullScreen = new GestureDetector(new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                tv_full_SDHD.setVisibility(View.GONE);
                tv_gotomode.setVisibility(View.GONE);
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (PlayStatus == PlayStatus_opened
                        || PlayStatus == PlayStatus_opening) {
                    if (iv_btn_Vedio_Play.getVisibility() == View.VISIBLE) {
                        iv_btn_Vedio_Play.setVisibility(View.GONE);
                        iv_btn_Vedio_Play_full_screen.setVisibility(View.GONE);
                    } else {
                        iv_btn_Vedio_Play.setVisibility(View.VISIBLE);
                        iv_btn_Vedio_Play_full_screen.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {


            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                return false;
            }

        });
        // 全屏控制区域的触摸交给手势处理
        fullscreen_layout_contrl.setFocusable(true);
        fullscreen_layout_contrl.setClickable(true);
        // Same handling for the full-screen overlay: all touches are consumed and passed to the
        // second detector.
        fullscreen_layout_contrl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGestureDetectorFullScreen.onTouchEvent(event);
                return true;
            }
        });


    }

    /**
     * 初始化数据
     */
    private void InitData() {
        // The small control bar stays hidden until startPlayCompletion shows it on the first
        // rendered frame.
        rl_min_ctr.setVisibility(View.GONE);
        loadVolumeState();
        videoSDHD();
    }

    /**
     * The current-quality labels name the active stream and the choice labels name the other one.
     * For example, streamType 2 shows "标清" as current and offers "高清"; any other value swaps them.
     */
    private void videoSDHD() {

        if (streamType == 2) {
            tv_definition.setText("标清");
            txt_full_SDHD.setText("标清");
            tv_gotomode.setText("高清");
            tv_full_SDHD.setText("高清");
        } else {
            tv_definition.setText("高清");
            txt_full_SDHD.setText("高清");
            tv_gotomode.setText("标清");
            tv_full_SDHD.setText("标清");
        }

    }

    /**
     * 开始播放
     */
    public void startPlay() {
        // Reset for this attempt, so the five-second check judges only frames rendered after this
        // call.
        isP2PisOk = false;
        LogUtil.i(LogUtil.LOG, "开始打开视频,devid=" + MWAccessConfig.getDevID());
        // With no current device model nothing is requested and the UI does not change.
        if (MWAccessConfig.getCurMWDevModel() != null) {
            // The reply arrives as a Message on a Handler created on the calling thread. Its
            // Bundle carries "result", "msg" and "HashToken".
            devicemanager.GET_P2P_INFO(MWAccessConfig.getDevID(), streamType, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    Bundle b = msg.getData();
                    // Only a result of "0" continues; any other result just shows the returned
                    // message.
                    if (b.getString("result").equals("0")) {
                        startPlayOpen();
                        String token = b.getString("HashToken");
                        // The P2P port is preferred and the relay port is the fallback, with -1
                        // meaning unavailable. The chosen port is stored as the device's video
                        // port. If neither exists, the status becomes reconnect and the player is
                        // not started.
                        if (CMSElreriaKit.getInstance().getVideoP2PPort(MWAccessConfig.getCurMWDevModel().getDevId()) != -1) {
                            CMSElreriaKit.getInstance().setVideoPort(MWAccessConfig.getCurMWDevModel().getDevId(), CMSElreriaKit.getInstance().getVideoP2PPort(MWAccessConfig.getCurMWDevModel().getDevId()));
                            LogUtil.d(LogUtil.LOG, "视频播放模式: P2P");
                            VideoStartPlay(streamType, token);
                        } else if (CMSElreriaKit.getInstance().getVideoRelayPort(MWAccessConfig.getCurMWDevModel().getDevId()) != -1) {
                            CMSElreriaKit.getInstance().setVideoPort(MWAccessConfig.getCurMWDevModel().getDevId(), CMSElreriaKit.getInstance().getVideoRelayPort(MWAccessConfig.getCurMWDevModel().getDevId()));
                            LogUtil.d(LogUtil.LOG, "视频播放模式: Relay");
                            VideoStartPlay(streamType, token);
                        } else {
                            PlayStatus = PlayStatus_reconnect;
                        }
                    } else {
                        mwToaster.show(b.getString("msg"));
                    }
                    return false;
                }
            }));
        }
    }

    private boolean isP2PisOk = false;//是否成功打开了p2p视频

    /**
     * 启动计时 -- 判断 P2P 是否已成功打开
     */
    private void timerStart() {
        // Runs off the main thread, waits five one-second steps, then checks whether frames
        // arrived. This check applies only to starts that set startplay.
        Thread t = new Thread() {
            public void run() {
                int times = 5;
                while (times > 0) {
                    try {
                        sleep(1000);
                        LogUtil.d(LogUtil.LOG, "等待" + times);
                        times--;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LogUtil.e(LogUtil.LOG, "isP2PisOk" + isP2PisOk + ",startplay" + startplay);
                // If no frame rendered, the recorded P2P port is copied to the video port and the
                // P2P entry is set to -1, and a what of -1 is posted to mPlayIngInfoHandler.
                // Without a P2P port, a broadcast is sent to the app's P2P receiver asking for a
                // port.
                if (!isP2PisOk && startplay) {
                    LogUtil.e(LogUtil.LOG, "此时的p2p无效");
                    if (CMSElreriaKit.getInstance().getVideoP2PPort(MWAccessConfig.getCurMWDevModel().getDevId()) != -1) {
                        CMSElreriaKit.getInstance().setVideoPort(MWAccessConfig.getCurMWDevModel().getDevId(), CMSElreriaKit.getInstance().getVideoP2PPort(MWAccessConfig.getCurMWDevModel().getDevId()));
                        //删除该P2P端口
                        CMSElreriaKit.getInstance().setVideoP2PPort(MWAccessConfig.getCurMWDevModel().getDevId(), -1);
                        mPlayIngInfoHandler.sendEmptyMessage(-1);
                    } else {
                        //重新获取端口
                        Intent intent = new Intent();
                        intent.putExtra("count", "getport");
                        intent.setAction("com.elreria.loye.p2pervice.receiver");
                        getActivity().sendBroadcast(intent);
                    }

                }

            }
        };
        t.start();

    }


    /**
     * Set by the play buttons and by startPlayHdbd, and cleared by stopPlay. Starts triggered by a
     * type "0" event leave it unchanged, so those starts get the five-second check only if it was
     * already set.
     */
    private boolean startplay = false;

    private void VideoStartPlay(int streamType, String tokenHash) {
        // The stream path comes from CMSElreriaKit for this device and stream type, with the token
        // appended as a hashtoken query parameter.
        String tmpPath = CMSElreriaKit.getInstance().getVideoPath(MWAccessConfig.getCurMWDevModel().getDevId(), streamType);
        tmpPath += "&hashtoken=" + tokenHash;
        //打开窗口-预览图，转圈
        startPlayOpen();
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        // The token is always appended two lines above, so indexOf finds it and the log shows the
        // path without the token.
        LogUtil.e(LogUtil.LOG, "视频播放地址：" + tmpPath.substring(0, tmpPath.indexOf("&hashtoken=")));
        Settings.setisLiveWatching(true);
        // Any previous stream is stopped and released before the new path is set, so switching
        // quality replaces the running stream instead of adding one.
        video_view.stopPlayback();
        video_view.release(true);
        video_view.setVideoPath(tmpPath);
        video_view.start();
        //检测播放状态-5秒
        timerStart();
    }

    /**
     * 停止播放
     */

    public void stopPlay() {
        //停止对讲
        stopInterCom();
        LogUtil.i(LogUtil.LOG, "停止视频");
        // Talk is stopped before the player, and startPlayStop then resets the UI and releases the
        // wake lock. Clearing startplay afterwards keeps a pending five-second check from acting.
        video_view.stopPlayback();
        video_view.release(true);
        isCallUp = false;
        startPlayStop();
        startplay = false;
    }

    /**
     * Stops a stream, recording or talk session. The call-up is ended only when fully opened, and
     * recording is flagged off and stopped in every case.
     */
    public void stopPlayAll() {

        if (PlayStatus == PlayStatus_opened) {
            CMSElreriaKit.getInstance().stopCallUp(MWAccessConfig.getLoginUserinfo().getAccountID(), MWAccessConfig.getDevID());
        }

        // Clearing this flag ends the changeTimeViewing loop, which then posts "00:00:00" to the
        // record-time labels.
        isLocalRecording = false;
        video_view.stopREC();
        if (PlayStatus == PlayStatus_opening || PlayStatus == PlayStatus_opened || PlayStatus == PlayStatus_reconnect) {
            stopPlay();
        }
        stopInterCom();//停止对讲
    }


    /**
     * 启动对讲
     */
    public void startInterCom() {
        LogUtil.i(LogUtil.LOG, "打开对讲");
        // Talk starts only while frames are flowing. It passes the account id, the user name,
        // whether the user manages the device (isManager 1) and the device's client socket.
        // Without a device model nothing changes; otherwise the icons are refreshed in either
        // case.
        isCallUp = false;
        MWDevModel mMWDevModel = MWAccessConfig.getCurMWDevModel();
        if (mMWDevModel != null) {
            if (bol_isPlay) {
                p2pOngoing=true;
                int clientsocket = CMSElreriaKit.getInstance().getClientSocket(MWAccessConfig.getDevID());
                video_view.startWechatIntercom2(MWAccessConfig.getLoginUserinfo().getAccountID(), MWAccessConfig.getLoginUserinfo().getName(), (mMWDevModel.getIsManager() == 1), clientsocket);
                LogUtil.i(LogUtil.LOG, "打开对讲-完成,clientsocket=" + clientsocket);
            } else {
                LogUtil.i(LogUtil.LOG, "打开对讲-失败，视频未打开");
                mwToaster.show(getResources().getString(R.string.video_tips_no_open));
            }
            //改变当前状态,恢复
            stateStartInterCom();
        }
    }

    /**
     * Observes all of Settings.System including descendants, so any system setting change, not
     * only volume, triggers loadVolumeState.
     */
    private SettingsContentObserver mSettingsContentObserver;
    //音量变化监听注册
    private void registerVolumeChangeReceiver() {
        // onChange is delivered through a Handler bound to the calling thread, which is where
        // loadVolumeState then updates the icons.
        mSettingsContentObserver = new SettingsContentObserver(getActivity(), new Handler());
        getActivity().getContentResolver().registerContentObserver(android.provider.Settings.System.CONTENT_URI, true, mSettingsContentObserver);
    }

    private void unregisterVolumeChangeReceiver() {
        // Paired with registerVolumeChangeReceiver; called from onDestroy.
        getActivity().getContentResolver().unregisterContentObserver(mSettingsContentObserver);
    }

    /***
     * 停止对讲
     */
    public void stopInterCom() {
        // The flags are cleared before the device call, so they read stopped even if that call
        // throws. An exception is printed and swallowed, letting stopPlay continue, but then the
        // icons are not refreshed.
        LogUtil.i(LogUtil.LOG, "停止对讲");
        p2pOngoing = false;
        isCallUp = false;
        MWDevModel mMWDevModel = MWAccessConfig.getCurMWDevModel();
        if (mMWDevModel != null) {
            try {
                video_view.stopWechatintercom2(MWAccessConfig.getLoginUserinfo().getAccountID(), MWAccessConfig.getLoginUserinfo().getName(), (mMWDevModel.getIsManager() == 1), CMSElreriaKit.getInstance().getClientSocket(MWAccessConfig.getDevID()));
                LogUtil.i(LogUtil.LOG, "停止对讲-完成");
                //改变当前状态,恢复
                stateStartInterCom();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 切换高标清
     */
    public void startPlayHdbd() {

        // Flips between 1 and 2 and reopens without calling stopPlay, so p2pOngoing survives and
        // talk resumes after the new stream renders. For example, 2 becomes 1 and the labels then
        // show "高清" as current.
        if (streamType == 1) {
            streamType = 2;
            startplay = true;
            startPlay();//重新打开视频
        } else {
            streamType = 1;
            startplay = true;
            startPlay();//重新打开视频
        }

    }


    //拍照录像
    private boolean isLocalRecording = false;//录制状态
    /**
     * Full path of the last clip or picture, used in toasts and logs.
     */
    private String localShotPath;
    private File cameraroot;
    private File videoroot;
    /**
     * Entry counts of the video folder before and after a recording; stop_shot_video treats growth
     * as success.
     */
    private int fileCount1;
    private int fileCount2;

    /**
     * Toggles on isLocalRecording: start when idle, stop when recording.
     */
    public void shot_video() {
        if (!isLocalRecording) {
            start_shot_video();
        } else {
            stop_shot_video();
        }
    }

    public void start_shot_video() {

        // Both read and write storage permissions are required; without either, a toast is shown
        // and nothing else happens.
        if (!(hasPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) || !hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            LogUtil.i(LogUtil.LOG, "截取本地视频失败，没打开读取和存储权限");
            mwToaster.show(getResources().getString(R.string.video_tips_no_sdsave));
            return;
        }
        // Recording needs a playing stream. Both media folders are created if missing before the
        // recorder starts.
        if (bol_isPlay) {
            cameraroot = new File(AppConfig.getLocalCameraRoot());
            videoroot = new File(AppConfig.getLocalVideoRoot());
            if (!cameraroot.exists()) {
                cameraroot.mkdirs();
            }
            if (!videoroot.exists()) {
                videoroot.mkdirs();
            }
            isLocalRecording = true;
            mLocalClickTime = System.currentTimeMillis();
            long startTime = System.currentTimeMillis();//起始时间
            changeTimeViewing(startTime);

            // The entry count is taken before startREC so the new file can be detected later.
            fileCount1 = getFileCount(videoroot);
            StringBuilder recordBuider = new StringBuilder();
            // The file is named from the current time, for example 2020-01-02-03-04-05.mp4.
            recordBuider.append(DateUtil.getCurDateStr("yyyy-MM-dd-HH-mm-ss"));
            recordBuider.append(".mp4");
            localShotPath = videoroot.getPath() + "/" + recordBuider.toString();
            video_view.startREC(videoroot.getPath(), recordBuider.toString());
            state_shot_video();
            LogUtil.i(LogUtil.LOG, "开始截取本地视频， =" + localShotPath);
        } else {
            LogUtil.i(LogUtil.LOG, "截取本地视频失败，未打开视频");
        }
    }


    /**
     * A background loop that runs while isLocalRecording is true. Each pass formats the elapsed
     * time, sleeps one second and posts the text as what -100. For example, 2500 ms elapsed gives
     * 2500/1000+1 = 3, shown as "00:00:03".
     */
    private void changeTimeViewing(final long startTime) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                while (isLocalRecording) {
                    long nowTime = System.currentTimeMillis();
                    long duringTime = nowTime - startTime;
                    long duringSecond = duringTime / 1000 + 1;
                    String showtime = transferTime(duringSecond);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Message msg = handlerTime.obtainMessage();
                    msg.what = -100;
                    msg.obj = showtime;
                    handlerTime.sendMessage(msg);
                }
                // When the loop ends because recording stopped, the labels are reset to zero.
                if (!isLocalRecording) {
                    Message msg = handlerTime.obtainMessage();
                    msg.what = -100;
                    msg.obj = "00:00:00";
                    handlerTime.sendMessage(msg);
                }

            }
        });
    }

    /**
     * Created without an explicit looper, on the fragment's constructing thread. It writes the
     * time to both record-time labels; which one is visible is decided elsewhere.
     */
    private final Handler handlerTime = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int msgID = msg.what;
            switch (msgID) {
                case -100:
                    String showTime = (String) msg.obj;
                    txt_local_recordtime.setText(showTime);
                    txt_local_recordtime_fullscreen.setText(showTime);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Formats seconds as HH:MM:SS with zero padding. For example, 3725 gives hour 1, minute 125/60
     * = 2 and second 5, so "01:02:05". Hours of 100 or more print all their digits.
     */
    public String transferTime(long time) {
        StringBuilder builder = new StringBuilder();
        long hour = time / 3600;
        long mintue = (time % 3600) / 60;
        long second = time % 60;
        if (hour < 10) {
            builder.append("0").append(hour);
        } else {
            builder.append(hour);
        }
        builder.append(":");

        if (mintue < 10) {
            builder.append("0").append(mintue);
        } else {
            builder.append(mintue);
        }
        builder.append(":");

        if (second < 10) {
            builder.append("0").append(second);
        } else {
            builder.append(second);
        }
        return builder.toString();
    }

    /**
     * Counts the direct entries of the folder, including subfolders. It returns 0 when listFiles
     * gives null, as it does for a path that is not a directory.
     */
    public int getFileCount(File file) {
        int countFile = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                countFile++;
            }
        }
        LogUtil.i(LogUtil.LOG, "时长 =" + countFile);
        return countFile;
    }


    public void stop_shot_video() {
        // With no playing stream and no recording in progress, the recorder is not stopped
        // here.
        if (bol_isPlay || isLocalRecording) {
            isLocalRecording = false;
            video_view.stopREC();
            LogUtil.i(LogUtil.LOG, "停止截取本地视频， =" + localShotPath);
            // For example, 4 entries before and 5 after counts as success, refreshes the local
            // media page and shows the path. No growth reports failure.
            fileCount2 = getFileCount(videoroot);
            if (fileCount2 > fileCount1) {
                updataLoadData();
                mwToaster.show("录制成功，地址：" + localShotPath);
            } else {
                mwToaster.show("录制失败");
            }
            // Redraws the record button and time labels now that isLocalRecording is false.
            state_shot_video();
        } else {
            LogUtil.i(LogUtil.LOG, "停止截取本地视频失败，未打开视频");
            mwToaster.show("未打开视频");
        }


    }

    /**
     * Only the button for the current layout changes. The small time label shows only in the
     * normal layout and the full-screen label only in FULL_SCREEN.
     */
    public void state_shot_video() {
        if (fullScreenState == FullScreenState.FULL_SCREEN) {
            if (isLocalRecording) {
                iv_shot_video_full.setImageResource(R.drawable.btn_shot_video_full_sel);
                txt_local_recordtime.setVisibility(View.GONE);
                txt_local_recordtime_fullscreen.setVisibility(View.VISIBLE);
            } else {
                iv_shot_video_full.setImageResource(R.drawable.btn_shot_video_full_nor);
                txt_local_recordtime.setVisibility(View.GONE);
                txt_local_recordtime_fullscreen.setVisibility(View.GONE);//关闭
            }
        } else {
            if (isLocalRecording) {
                iv_shot_video.setImageResource(R.drawable.btn_shot_video_small_sel);
                txt_local_recordtime.setVisibility(View.VISIBLE);
                txt_local_recordtime_fullscreen.setVisibility(View.GONE);
            } else {
                iv_shot_video.setImageResource(R.drawable.btn_shot_video_small);
                txt_local_recordtime.setVisibility(View.GONE);
                txt_local_recordtime_fullscreen.setVisibility(View.GONE);//关闭
            }
        }

    }


    /**
     * Uses the same permission and playing checks as recording. The success toast appears as soon
     * as the request is made, and the media page refreshes when the screenshot callback arrives.
     */
    public void shot_Pic() {

        if (!(hasPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) || !hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            LogUtil.i(LogUtil.LOG, "截取本地图片失败，没打开读取和存储权限");
            mwToaster.show(getResources().getString(R.string.video_tips_no_sdsave));
            return;
        }
        if (bol_isPlay) {
            cameraroot = new File(AppConfig.getLocalCameraRoot());
            videoroot = new File(AppConfig.getLocalVideoRoot());
            if (!cameraroot.exists()) {
                cameraroot.mkdirs();
            }
            if (!videoroot.exists()) {
                videoroot.mkdirs();
            }

            StringBuilder recordBuider = new StringBuilder();
            recordBuider.append(DateUtil.getCurDateStr("yyyy-MM-dd-HH-mm-ss"));
            recordBuider.append(".jpg");
            localShotPath = cameraroot.getPath() + "/" + recordBuider.toString();

            video_view.screenShot(cameraroot.getPath(), recordBuider.toString(), new ElreRiaLocalResultListener() {
                @Override
                public void onScreenResult(final String path) {
                    // The result callback may come from another thread, so the page refresh is
                    // posted to the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updataLoadData();
                        }
                    });

                }
            });
            mwToaster.show("截取成功，地址：" + localShotPath);
            LogUtil.i(LogUtil.LOG, "截取本地图片， =" + localShotPath);
        } else {

            mwToaster.show("截取失败");
            LogUtil.i(LogUtil.LOG, "截取本地图片失败，未打开视频");
        }
    }


    /**
     * Reloads the local media list in the second pager page after a new clip or picture.
     */
    public void updataLoadData() {
        weikitFragment.initLoadDataLiveing();
    }

    /**
     * 扬声器开关
     */
    private void switchSpeaker() {
        // Non-zero music volume is muted; zero is raised to 90% of the maximum, truncated. For
        // example, a maximum of 15 gives 13. curVolume records the new level for stopVolume.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);

            curVolume=0;

        } else {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.9), 0);
            curVolume=(int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.9);
        }
        loadVolumeState();
    }

    /**
     * 加载音量状态
     */
    private void loadVolumeState() {
        // Both speaker icons reflect whether the music stream volume is currently zero.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            iv_volume_state.setImageResource(R.drawable.btn_voice_small_close);
            iv_volume_state_full.setImageResource(R.drawable.btn_voice_full_close);
        } else {
            iv_volume_state.setImageResource(R.drawable.btn_voice_small_nor);
            iv_volume_state_full.setImageResource(R.drawable.btn_voice_full_nor);
        }
    }


    /**
     * Puts the UI into the opening state: spinner shown, preview and play buttons hidden, and
     * button icon set to stop. It runs both in the startPlay reply and in VideoStartPlay.
     */
    private void startPlayOpen() {
        iv_img_video_play_preview.setVisibility(View.GONE);
        pb_video_loading.setVisibility(View.VISIBLE);
        iv_btn_Vedio_Play.setVisibility(View.GONE);
        iv_btn_Vedio_Play_full_screen.setVisibility(View.GONE);
        iv_btn_Vedio_Play.setImageDrawable(getResources().getDrawable(R.drawable.btn_vedio_stop));
        iv_btn_Vedio_Play_full_screen.setImageDrawable(getResources().getDrawable(R.drawable.btn_vedio_stop));

        PlayStatus = PlayStatus_opening;
        videoSDHD();

    }

    /**
     * Runs on the first rendered frame. The small control bar appears only in the normal layout.
     * Talk restarts if it was on before a reopen or if a call-up was requested through
     * startCallup.
     */
    private void startPlayCompletion() {
        //打开成功

        pb_video_loading.setVisibility(View.GONE);
        iv_img_video_play_preview.setVisibility(View.GONE);

        iv_btn_Vedio_Play.setVisibility(View.GONE);
        iv_btn_Vedio_Play_full_screen.setVisibility(View.GONE);
        if(fullScreenState == FullScreenState.FULL_NORMAL)
            rl_min_ctr.setVisibility(View.VISIBLE);
        tv_video_init.setVisibility(View.GONE);
        tv_video_init_fullscreen.setVisibility(View.GONE);
        bol_isPlay = true;
        PlayStatus = PlayStatus_opened;
        videoSDHD();
        if (p2pOngoing || isCallUp) {
            startInterCom();
        }
    }

    private PowerManager.WakeLock wakeLock;

    /**
     * Returns the UI to the stopped state and releases the wake lock if it is held. The null check
     * covers a call before onCreateView has created the lock.
     */
    private void startPlayStop() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        bol_isPlay = false;
        PlayStatus = PlayStatus_stop;
        pb_video_loading.setVisibility(View.GONE);
        iv_img_video_play_preview.setVisibility(View.VISIBLE);
        iv_btn_Vedio_Play.setVisibility(View.VISIBLE);
        iv_btn_Vedio_Play_full_screen.setVisibility(View.VISIBLE);
        rl_min_ctr.setVisibility(View.GONE);
        iv_btn_Vedio_Play.setImageDrawable(getResources().getDrawable(R.drawable.btn_vedio_play));
        iv_btn_Vedio_Play_full_screen.setImageDrawable(getResources().getDrawable(R.drawable.btn_vedio_play));
    }

    /**
     * Picks the prompt and play-button state from the device selection. With no device id it asks
     * to bind a device; with no model or an offline device it shows the reconnect text. With an
     * online device it shows connecting, and if a video port is known it shows the play buttons
     * instead.
     */
    public void statePlayReady() {
        if (MWAccessConfig.getDevID() != null && !MWAccessConfig.getDevID().equals("")) {//选中了导航设备
            if (MWAccessConfig.getCurMWDevModel() != null) {//当前设备存在

                if (MWAccessConfig.getCurMWDevModel().getOnline() == 1) {//在线--没开视频

                    iv_btn_Vedio_Play.setVisibility(View.GONE);
                    iv_btn_Vedio_Play_full_screen.setVisibility(View.GONE);
                    if (fullScreenState == FullScreenState.FULL_SCREEN) {//判断全屏状态
                        tv_video_init_fullscreen.setVisibility(View.VISIBLE);
                        tv_video_init_fullscreen.setText(getResources().getString(R.string.video_connect_conting));
                    } else {
                        tv_video_init.setVisibility(View.VISIBLE);
                        tv_video_init.setText(getResources().getString(R.string.video_connect_conting));
                    }
                    //判断端口是否出现，如果出现，则标识-视频未打开
                    int rc = -1;
                    try {
                        // Any exception from the port lookup leaves rc at -1, which keeps the play
                        // buttons hidden.
                        rc = CMSElreriaKit.getInstance().getVideoPort(MWAccessConfig.getDevID());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (rc != -1) {
                        iv_btn_Vedio_Play.setVisibility(View.VISIBLE);
                        iv_btn_Vedio_Play_full_screen.setVisibility(View.VISIBLE);
                        if (fullScreenState == FullScreenState.FULL_SCREEN) {//判断全屏状态
                            tv_video_init_fullscreen.setVisibility(View.GONE);
                        } else {
                            tv_video_init.setVisibility(View.GONE);
                        }
                    }
                } else {//离线
                    iv_btn_Vedio_Play.setVisibility(View.GONE);
                    iv_btn_Vedio_Play_full_screen.setVisibility(View.GONE);
                    if (fullScreenState == FullScreenState.FULL_SCREEN) {//判断全屏状态
                        tv_video_init_fullscreen.setVisibility(View.VISIBLE);
                        tv_video_init_fullscreen.setText(getResources().getString(R.string.video_connect_conting_re));
                    } else {
                        tv_video_init.setVisibility(View.VISIBLE);
                        tv_video_init.setText(getResources().getString(R.string.video_connect_conting_re));
                    }
                }
            } else {
                iv_btn_Vedio_Play.setVisibility(View.GONE);
                iv_btn_Vedio_Play_full_screen.setVisibility(View.GONE);
                if (fullScreenState == FullScreenState.FULL_SCREEN) {//判断全屏状态
                    tv_video_init_fullscreen.setVisibility(View.VISIBLE);
                    tv_video_init_fullscreen.setText(getResources().getString(R.string.video_connect_conting_re));
                } else {
                    tv_video_init.setVisibility(View.VISIBLE);
                    tv_video_init.setText(getResources().getString(R.string.video_connect_conting_re));
                }
            }
        } else {//未选中导航设备
            iv_btn_Vedio_Play.setVisibility(View.GONE);
            iv_btn_Vedio_Play_full_screen.setVisibility(View.GONE);
            if (fullScreenState == FullScreenState.FULL_SCREEN) {//判断全屏状态
                tv_video_init_fullscreen.setText("请先绑定设备...");
                tv_video_init_fullscreen.setVisibility(View.VISIBLE);
            } else {
                tv_video_init.setText("请先绑定设备...");
                tv_video_init.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 状态-对讲
     */
    private void stateStartInterCom() {
        // Updates both the control page and the full-screen talk icon from p2pOngoing.
        MainVideoContrlFragment bfram = (MainVideoContrlFragment) fragments.get(0);
        if (p2pOngoing) {
            bfram.state_phone_ing();
            imbt_yuyinfullscreen.setImageDrawable(getResources().getDrawable(R.drawable.btn_full_stopvoice));
        } else {
            bfram.state_phone_stop();
            imbt_yuyinfullscreen.setImageDrawable(getResources().getDrawable(R.drawable.btn_full_voice));
        }
    }

    /**
     * Seconds left in the temporary mute started by stopVolume; the background loop counts it
     * down.
     */
    private int stoptime_out = 0;
    private int curVolume=0;
    /**
     * 静音，4秒后恢复音量
     */
    public void stopVolume() {
        // A call during a running mute only resets the counter to 4, extending it. Otherwise it
        // mutes music and starts a loop that restores curVolume when the counter reaches 0, so the
        // volume returns about four seconds after the last call.
        if(stoptime_out>0){
            stoptime_out=4;
        }else {
            stoptime_out = 4;
            LogUtil.i(LogUtil.LOG, "videocontrlfragment:静音" + stoptime_out + "秒");

            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            common.execRunnable(new Runnable() {
                @Override
                public void run() {
                    while (stoptime_out > 0) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        stoptime_out--;
                    }
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, curVolume, 0);
                    LogUtil.i(LogUtil.LOG, "videocontrlfragment:恢复音量，" + curVolume);
                }
            });
        }
    }

    //全屏处理
    private FrameLayout fullscreen_layout;
    private RelativeLayout fullscreen_layout_contrl;
    RelativeLayout rl_min_ctr;
    RelativeLayout rl_min_yuntai;
    RelativeLayout rl_min_yuying;
    RelativeLayout rl_normal_video_layout;

    private AudioManager audioManager;

    /**
     * 普通屏模式
     */
    private void normalscreenWindow() {
        // Restores the portrait layout. The video area is 194 dp high, converted to pixels, and
        // full screen width; for example, density 3.0 gives 582 px. MainActivity is told, and the
        // state becomes FULL_NORMAL before the record views are redrawn.
        fullscreen_layout.setVisibility(View.GONE);
        rl_min_ctr.setVisibility(View.VISIBLE);
        rl_min_yuntai.setVisibility(View.VISIBLE);
        rl_min_yuying.setVisibility(View.VISIBLE);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int mHeightPixels = dm.heightPixels;//屏幕高度（像素
        int mWidthPixels = dm.widthPixels;//屏幕宽度（像素
        RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) rl_normal_video_layout.getLayoutParams();
        layoutparams.height = dip2px(getActivity(), 194);//dp
        layoutparams.width = mWidthPixels;//像素
        rl_normal_video_layout.setLayoutParams(layoutparams);
        MainActivity mainAct = (MainActivity) getActivity();
        mainAct.smallscreenState();

        fullScreenState = FullScreenState.FULL_NORMAL;

        //录制按钮恢复
        state_shot_video();
    }

    /**
     * Requests that talk start automatically on the next successful open.
     */
    public void startCallup() {
        isCallUp = true;
    }

    /**
     * These toggle swiping between the two control pages.
     */
    public void disableTouch() {
        vp_video_contrltab.setScanScroll(false);
    }

    public void ableTouch() {
        vp_video_contrltab.setScanScroll(true);
    }

    /**
     * Selects the page, resets both tabs to unselected and highlights the chosen one. An index
     * other than 0 or 1 leaves both grey.
     */
    private void login_tab_sel(int index) {
        vp_video_contrltab.setCurrentItem(index);
        tv_tab_videopic.setTextColor(getResources().getColor(R.color.gray));
        tv_tab_ptz.setTextColor(getResources().getColor(R.color.gray));
        tv_tab_videopic.setBackground(getResources().getDrawable(R.drawable.shape_tab_back_nor));
        tv_tab_ptz.setBackground(getResources().getDrawable(R.drawable.shape_tab_back_nor));
        switch (index) {
            case 0:
                tv_tab_ptz.setTextColor(getResources().getColor(R.color.white));
                tv_tab_ptz.setBackground(getResources().getDrawable(R.drawable.shape_tab_back_sel));
                break;
            case 1:

                tv_tab_videopic.setTextColor(getResources().getColor(R.color.white));
                tv_tab_videopic.setBackground(getResources().getDrawable(R.drawable.shape_tab_back_sel));
                break;
            default:
                break;
        }

    }


    //横竖屏切换
    public void fullExit() {
        // Same portrait/landscape toggle as the full-screen button, for callers outside this
        // fragment.
        if (getScreenOrientation(getActivity()) == 0) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 设备横竖屏检测
     *
     * @return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT        竖屏 ------1
     *         ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE         横屏-----0
     *         ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT    屏幕反向竖屏---9
     *         ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE    屏幕反向横屏--8
     */
    public int getScreenOrientation(Activity activity) {
        // Works out the device's natural orientation from rotation and size. Rotation 0/180 with a
        // tall screen, or 90/270 with a wide one, means natural portrait and uses the first
        // mapping; otherwise the second. For example, a phone at rotation 90 with width above
        // height returns LANDSCAPE, which is 0.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int orientation;
        if (((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && (height > width))
                || ((rotation == Surface.ROTATION_90
                || rotation == Surface.ROTATION_270) && (width > height))) {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        } else {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }
        return orientation;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {


        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The state reads SCREEN_ROTSTING while the window flags change. Clearing
                    // FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS brings back the status bar before
                    // normalscreenWindow sets FULL_NORMAL.
                    fullScreenState = FullScreenState.SCREEN_ROTSTING;
                    android.view.WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                    attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getActivity().getWindow().setAttributes(attrs);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    normalscreenWindow();
                }
            });

        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Setting both flags hides the status bar and lets the video extend past the
                    // window limits; fullscreenWindow then sets FULL_SCREEN.
                    fullScreenState = FullScreenState.SCREEN_ROTSTING;
                    android.view.WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    getActivity().getWindow().setAttributes(attrs);
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    fullscreenWindow();
                }
            });
        }
    }


    /**
     * Shows the full-screen overlay and hides the small controls and play buttons. It sizes the
     * video to the screen's pixel size with zero margins and tells MainActivity. The state is set
     * to FULL_SCREEN before state_shot_video, so the full-screen record views are chosen.
     */
    private void fullscreenWindow() {

        fullscreen_layout.setVisibility(View.VISIBLE);
        iv_btn_Vedio_Play.setVisibility(View.GONE);
        iv_btn_Vedio_Play_full_screen.setVisibility(View.GONE);
        rl_min_ctr.setVisibility(View.GONE);
        rl_min_yuntai.setVisibility(View.GONE);

        rl_min_yuying.setVisibility(View.GONE);
        stateStartInterCom();//改变对讲状态
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int mHeightPixels = dm.heightPixels;//屏幕高度（像素
        int mWidthPixels = dm.widthPixels;//屏幕宽度（像素
        RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) rl_normal_video_layout.getLayoutParams();
        layoutparams.setMargins(0, 0, 0, 0);

        layoutparams.height = mHeightPixels;
        layoutparams.width = mWidthPixels;
        rl_normal_video_layout.setLayoutParams(layoutparams);
        if (isLocalRecording) {
            txt_local_recordtime.setVisibility(View.GONE);
            txt_local_recordtime_fullscreen.setVisibility(View.VISIBLE);
        } else {
            txt_local_recordtime.setVisibility(View.GONE);
            txt_local_recordtime_fullscreen.setVisibility(View.GONE);//关闭
        }

        MainActivity mainAct = (MainActivity) getActivity();
        mainAct.fullscreenState();

        fullScreenState = FullScreenState.FULL_SCREEN;
        state_shot_video();


    }


    /**
     * Uses checkCallingOrSelfPermission, so it returns true only when the permission is granted.
     */
    public static boolean hasPermission(Context context, String permission) {
        int perm = context
                .checkCallingOrSelfPermission(permission);
        if (perm == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel. For example, 194 dp at density
     * 2.75 gives 533.5 + 0.5 = 534.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The inverse of dip2px, rounded the same way; for example, 582 px at density 3 gives 194.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Public so the host can stop talk; it does nothing if the view was never created.
     */
    public void stopTalkServer() {
        if (video_view != null) {
            video_view.stopTalkServer();
        }
    }

    public void sendTextMessage(String text) {
        // Nothing is sent or stored unless a device is selected.
        if (MWAccessConfig.getCurMWDevModel() != null) {
            video_view.sendText(MWAccessConfig.getLoginUserinfo().getAccountID(), text, MWAccessConfig.getCurMWDevModel().getDevId());
            // Each sent text is also stored locally through ElreriaDBUtils.insert.
            LiveWords liveWords = new LiveWords(MWAccessConfig.getLoginUserinfo().getAccountID(), MWAccessConfig.getCurMWDevModel().getDevId(), true, false, true, System.currentTimeMillis(), text, false);
            ElreriaDBUtils.insert(getActivity(), liveWords);
        }
    }

    public void sendAudioMessage(byte[] aacBuf, int length) {
        if (MWAccessConfig.getCurMWDevModel() != null) {
            // Forwards the encoded audio buffer and its valid length to the device through the
            // player view.
            video_view.sendAudioMessage(MWAccessConfig.getLoginUserinfo().getAccountID(), MWAccessConfig.getCurMWDevModel().getDevId(), aacBuf, length);
        }
    }

    /**
     * Moves the camera only when the stream is fully opened. PTZ_STATUS is start while the request
     * is pending and end once it succeeds or fails.
     */
    public void PtzContrlDrag(int ptzcmd, int roll_ang, int roll_ang_old) {
        //是否开启了视频播放
        if (PlayStatus != PlayStatus_opened) {
            mwToaster.show(getResources().getString(R.string.video_tips_no_open));
            return;
        }

        PTZ_STATUS = PTZ_STATUS_START;

        MWDeviceAPI.getInstance().PtzCtrlDrag(ptzcmd, roll_ang, roll_ang_old, new CMSRequestPtzCtrlDragHandler() {

            @Override
            public void onSuccess(int fristCode, int Code) {

                PTZ_STATUS = PTZ_STATUS_END;
            }

            @Override
            public void onError(int nCode, String listmsg) {
                PTZ_STATUS = PTZ_STATUS_END;
            }
        });
    }

    /**
     * Values for PTZ_STATUS, which is public so other code can see whether a move is pending.
     */
    public final int PTZ_STATUS_START = 1;//开始移动
    public final int PTZ_STATUS_END = 2;//移动结束

    /**
     * 运动状态
     */
    public int PTZ_STATUS = PTZ_STATUS_END;

    /**
     * Scans MainActivity's device list for a matching id. With duplicates the last match wins, and
     * it returns null for an empty list or no match.
     */
    public MWDevModel getMWDevModelByDevID(String DevID) {
        MWDevModel mVedioPointBean = null;
        MainActivity mainAct = (MainActivity) getActivity();
        if (mainAct.getM_dataList() != null && mainAct.getM_dataList().size() > 0) {
            for (MWDevModel vedioPointBean : mainAct.getM_dataList()) {
                if (vedioPointBean.getDevId().equals(DevID)) {
                    mVedioPointBean = vedioPointBean;
                }
            }
        }
        if (mVedioPointBean != null) {
            LogUtil.i(LogUtil.LOG, "当前的设备：DevID=" + mVedioPointBean.getDevId() + ",online?=" + mVedioPointBean.getOnline());
        }
        return mVedioPointBean;
    }

    /**
     * Tied to the activity passed at registration. Each change reads the music volume for the
     * console and then refreshes the speaker icons.
     */
    private class SettingsContentObserver extends ContentObserver {
        Context context;

        public SettingsContentObserver(Context c, Handler handler) {
            super(handler);
            context = c;
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            AudioManager audioManager = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = audioManager
                    .getStreamVolume(AudioManager.STREAM_MUSIC);

            System.out.println("currVolume:" + currentVolume);
            loadVolumeState();
        }

    }


}
