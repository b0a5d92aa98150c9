/*
 * Hosts a video call screen. On creation it reads the call target from the launching intent and
 * adds a VideoMonitorFragment, passing the target as "username" along with an isComingCall flag. A
 * device launch (extra "deviceBean") sets the target to SignUtils.getMd5 of the device ID. A
 * "username" extra overrides that target and supplies the incoming-call flag. Other code can
 * register listeners, and the activity forwards back presses and new intents carrying a username
 * to them; callers can also switch orientation, set the title or reach the top bar.
 */
package com.ralsatia.preschoolrobtp2p.ui.videocall;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.ralsatia.preschoolrobtp2p.ui.chat.VideoMonitorFragment;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.lisenter.OnBackPressedListener;
import com.prirara.publiclib.lisenter.OnNewIntentListener;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_utils.SignUtils;

public class VideoCallActivity extends MvpAppCompatActivity {

    @BindView(R.id.call_top_view)
    ImmersionTopView mCallTopView;

    private DeviceBean deviceBean;
    private String target;
    private boolean isComingCall = false;
    /**
     * Each listener slot holds at most one listener; a later setter call replaces the earlier one
     * and passing null clears it.
     */
    private OnNewIntentListener onNewIntentListener;
    private OnBackPressedListener pressedListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralsatia.preschoolrobtp2p.R.layout.activity_video_call);
        ButterKnife.bind(this);
        // Must run before disPlayFrag, because the fragment arguments are built from target and
        // isComingCall as set here.
        initData();
        disPlayFrag();
    }

    private void initData() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("deviceBean")) {
                deviceBean = (DeviceBean) getIntent().getSerializableExtra("deviceBean");
                target = SignUtils.getMd5(deviceBean.getDeviceId());
            }

            // Checked after deviceBean, so when both extras are present the username wins; without
            // this extra isComingCall stays false.
            if (getIntent().hasExtra("username")) {
                target = getIntent().getStringExtra("username");
                isComingCall = getIntent().getBooleanExtra("isComingCall", false);
            }
        }
    }

    private void disPlayFrag() {
        VideoMonitorFragment videoMonitorFragment = new VideoMonitorFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isComingCall", isComingCall);
        bundle.putString("username", target);
        videoMonitorFragment.setArguments(bundle);
        // commit() is asynchronous, so the fragment is not yet attached when onCreate returns.
        getSupportFragmentManager().beginTransaction().add(com.ralsatia.preschoolrobtp2p.R.id.video_call_content, videoMonitorFragment).commit();
    }

    public void setOnNewIntentListener(OnNewIntentListener onNewIntentListener) {
        this.onNewIntentListener = onNewIntentListener;
    }

    public void setOnBackPressedListener(OnBackPressedListener pressedListener) {
        this.pressedListener = pressedListener;
    }

    /**
     * Requests landscape only when it differs from the current request, so repeated calls do
     * nothing.
     */
    public void setActivityLandscape() {
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void setActivityPortrait() {
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void setTitle(String s) {
        mCallTopView.setTitle(s);
    }

    public ImmersionTopView getTopView() {
        return mCallTopView;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents without a username extra are ignored, and setIntent is not called, so
        // getIntent() still returns the launching intent.
        if (intent != null && intent.hasExtra("username")) {
            if (onNewIntentListener != null)
                onNewIntentListener.onNewIntent(intent);
        }
    }

    /**
     * When a listener is set it handles back entirely; the default back handling runs only when
     * none is registered.
     */
    @Override
    public void onBackPressed() {
        if (pressedListener != null)
            pressedListener.onBackPressed();
        else
            super.onBackPressed();

    }
}
