/*
 * Hosts one of several screens inside a single activity, picked by the "action" string extra of
 * the launching intent. The layout holds a top bar and a content frame. initData reads an optional
 * serialized DeviceBean extra, builds the fragment that matches the action, passes most of them
 * the intent's full extras as arguments, and commits it into the frame. Hosted fragments reach
 * back through the public getters and helpers to retitle or hide the top bar, read the device, or
 * switch the screen orientation.
 */
package com.ralsatia.preschoolrobtp2p.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.chat.VideoCallFragment;
import com.ralsatia.preschoolrobtp2p.ui.gallery.photoeditor.PhotoSelectorFragment;
import com.ralsatia.preschoolrobtp2p.ui.infanteducation.album.EducationAlbumFragment;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.adultsupervision.AdultSupervisionFragment;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bellreminder.BellReminderFragment;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.habit.FormGoodHabitFragment;
import com.ralsatia.preschoolrobtp2p.ui.setting.SettingFragment;
import com.prirara.publiclib.base.BaseActivity;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.pub_customview.ImmersionTopView;

/**
 * 传个id、传个page用的(其实就是起一个壳的作用)
 * 一个activity承载所有fragment
 * action:不同的内容
 */

public class CommonActivity extends BaseActivity {
    private static final String TAG = "CommonActivity";

    /**
     * Top bar bound by ButterKnife in initView; its left button goes back, and the habit page
     * hides it.
     */
    @BindView(R.id.top_view)
    ImmersionTopView ImmersionTopView;
    @BindView(R.id.content_fl)
    FrameLayout mContentFl;//帧布局
    /**
     * Device passed by the caller as a Serializable extra; stays null when the intent has no
     * "deviceBean", so callers of getDeviceBean must handle null.
     */
    private DeviceBean deviceBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_home);
        init();
    }

    /**
     * 绑定控件并设置返回按钮
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionTopView.setLeftOnClickListener(v -> onBackPressed());//返回按钮点击事件监听
    }

    /**
     * Picks the screen from the "action" extra and shows nothing when that extra is absent. An
     * unknown action commits an empty transaction and leaves the frame empty, as "message" does
     * deliberately.
     */
    @Override
    protected void initData() {

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("deviceBean")) {
            deviceBean = (DeviceBean) intent.getSerializableExtra("deviceBean");
        }

        if (intent != null && intent.hasExtra("action")) {
            String action = intent.getStringExtra("action");
            // One transaction is shared by every branch and committed once below, so each branch
            // only queues its replace.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (action.equals("message")) {//消息管理：不加载任何界面
            } else if (action.equals("photoSelect")) {//照片选择文件夹
                PhotoSelectorFragment photoSelectorFragment = new PhotoSelectorFragment();
                // Unlike the other branches, this goes through the activity's own replace helper
                // instead of the shared transaction, and the fragment gets no arguments.
                replace(R.id.content_fl,photoSelectorFragment);
            } else if (action.equals("setting")) {//本机相关设置
                SettingFragment settingFragment = new SettingFragment();
                fragmentTransaction.replace(R.id.content_fl, settingFragment);
            } else if (action.equals("videoCall")) {//视频通话界面
                VideoCallFragment videoCallFragment = new VideoCallFragment();
                //传递deviceBean数据
                Bundle bundle = getIntent().getExtras();
                // The whole extras bundle is passed, so the fragment sees "deviceBean", "action"
                // and any other extra the caller set.
                videoCallFragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.content_fl, videoCallFragment);
            }  else if (action.equals("childContent")) {//教育相册界面
                EducationAlbumFragment educationAlbumFragment = new EducationAlbumFragment();
                //传递deviceBean数据
                Bundle bundle = getIntent().getExtras();
                educationAlbumFragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.content_fl, educationAlbumFragment);
            } else if (action.equals("adult")) {//大人监督界面、
                AdultSupervisionFragment adultSupervisionFragment = new AdultSupervisionFragment();
                //传递deviceBean数据
                Bundle bundle = getIntent().getExtras();
                adultSupervisionFragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.content_fl, adultSupervisionFragment);
            }else if (action.equals("bellreminder")) {//铃声提醒界面
                BellReminderFragment bellreminderFragment = new BellReminderFragment();
                //传递deviceBean数据
                Bundle bundle = getIntent().getExtras();
                bellreminderFragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.content_fl, bellreminderFragment);
            } else if (action.equals("habit")) {//好习惯养成图文界面
                // The habit page runs without the top bar, and onResume skips showing it again for
                // this action.
                ImmersionTopView.setVisibility(View.GONE);
                String url = intent.getStringExtra("url");
                FormGoodHabitFragment formGoodHabitFragment = new FormGoodHabitFragment();
                Bundle bundle = getIntent().getExtras();
                // When present, the url is written into the argument bundle under the same key it
                // was read from.
                if (url != null) {
                    bundle.putString("url", url);
                }
                formGoodHabitFragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.content_fl, formGoodHabitFragment);
            }
            // Runs even for "message" or an unmatched action, with no fragment queued.
            fragmentTransaction.commit();
        }
        // Debug log of the content frame's top padding once the screen is set up.
        Log.d(TAG, "initData: "+getContentFl().getPaddingTop());
    }

    @Override
    protected void onResume() {
    // This runs on every resume, including after onCreate, so a top bar hidden earlier is shown
    // again, except on the habit page, which keeps the top bar hidden in initData.
    if (!"habit".equals(getIntent().getStringExtra("action"))) {
        ImmersionTopView.setVisibility(View.VISIBLE);
    }
        super.onResume();
    }

    /**
     * This String overload sets the text of the custom top bar, not the window title that
     * Activity's CharSequence setTitle changes.
     */
    public void setTitle(String titleStr) {
        ImmersionTopView.setTitle(titleStr);
    }

    /**************************************本类以外提供的服务集合*************************************/
    public ImmersionTopView getImmersionTopView() {
        return ImmersionTopView;
    }

    public FrameLayout getContentFl() {
        return mContentFl;
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    /**
     * Requests landscape only when that is not already the requested orientation, so repeated
     * calls from fragments make no duplicate request.
     */
    public void setActivityLandscape(){
        if(this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Same check as setActivityLandscape, for portrait.
     */
    public void setActivityPortrait(){
        if(this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
