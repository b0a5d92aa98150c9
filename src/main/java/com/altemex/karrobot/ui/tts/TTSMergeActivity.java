/*
 * Hosts the TTS voice-merge flow by swapping three kinds of fragment inside fl_merge_content: step
 * one (progress), step two (success) and a failure screen. The launching intent's "ttsChange"
 * extra picks the first screen and sets mStatus. After that, fragments report back through
 * OnMergeStatusListener and OnClickMergeFailedListerner, and each report shows a fresh fragment
 * via updateFragment. Fragments are hidden rather than removed, so back handling checks whether
 * the latest failure or success fragment is still visible to decide between a give-up prompt and a
 * plain finish.
 */
package com.altemex.karrobot.ui.tts;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.ui.tts.base.BaseTTSActivity;
import com.altemex.karrobot.ui.tts.listener.OnClickMergeFailedListerner;
import com.altemex.karrobot.ui.tts.listener.OnMergeStatusListener;

public class TTSMergeActivity extends BaseTTSActivity implements OnClickMergeFailedListerner, OnMergeStatusListener {
    /**
     * Only the latest failure fragment; isMergeErrorView checks this reference, so earlier failure
     * instances that are now hidden are ignored.
     */
    private TTSMergeStepFailedFragment mTTSMergeStepFailedFragment;
    private TTSMergeStepTwoFragment ttsMergeStepTwoFragment;
    /**
     * Read from the intent only for "step_two", "step_one" and "step_start"; otherwise it stays
     * null when passed on to later fragments.
     */
    private String modeCode;
    /**
     * From the "is_edit" extra, default false; it picks the showGiveUpPop overload used on back
     * and is passed to the success fragment.
     */
    private boolean isFromEdit;
    private LinearLayout btn_back;

    @Override
    protected void receivedMsg(String message) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The merge layout is inflated without a parent and added to rl_body, which super.onCreate
        // must already have put on screen, since it is looked up on the activity.
        View view = getLayoutInflater().inflate(R.layout.activity_ttsmerge, null);
        RelativeLayout rl_body = (RelativeLayout) findViewById(R.id.rl_body);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rl_body.addView(view, params);
        // initView runs first so btn_back is wired, and getIntentData runs last so the first
        // fragment is shown only after the views are bound.
        initView();
        ButterKnife.bind(this, view);
        getIntentData();

    }

    private void getIntentData() {
        Intent intent = getIntent();
        String ttsChange = intent.getStringExtra("ttsChange");
        isFromEdit = intent.getBooleanExtra("is_edit", false);
        // "step_two" goes straight to the success fragment, with modeCode read first because
        // onMergeSuccess passes it along.
        if (ttsChange != null && ttsChange.equals("step_two")) {
            mStatus = "step_two";
            modeCode = intent.getStringExtra("mode_code");
            onMergeSuccess();
        } else {
            // Switching on a null String throws NullPointerException, so a missing extra becomes
            // "" and lands in default, which shows step one with "no_merge" and leaves mStatus at
            // "mergeing".
            switch (ttsChange == null ? "" : ttsChange) {
                case "merge_failed":
                    mStatus = "merge_failed";
                    turnMergeFailedFragment(mStatus);
                    break;
                case "system_error":
                    mStatus = "system_error";
                    turnMergeFailedFragment(mStatus);
                    break;
                // Activity and fragment statuses differ: "step_one" makes the fragment resume
                // polling ("mergeing"), while "step_start" makes it begin a new merge
                // ("merge_start").
                case "step_one":
                    mStatus = "step_one";
                    modeCode = intent.getStringExtra("mode_code");
                    turnStepOneFragment("mergeing", modeCode);
                    break;
                case "step_start":
                    mStatus = "step_start";
                    modeCode = intent.getStringExtra("mode_code");
                    turnStepOneFragment("merge_start", modeCode);
                    break;
                default:
                    turnStepOneFragment("no_merge");
                    break;
            }
        }
    }

    private void turnMergeFailedFragment(String mergestatus) {
        // A new instance is made on every call, so updateFragment always adds it, and any earlier
        // failure fragment stays added but hidden.
        mTTSMergeStepFailedFragment = TTSMergeStepFailedFragment.newInstance(mergestatus, null);
        updateFragment(mTTSMergeStepFailedFragment);
    }


    private void turnStepOneFragment(String mergestatus, String modeCode) {
        TTSMergeStepOneFragment ttsMergeStepOneFragment = TTSMergeStepOneFragment.newInstance(mergestatus, modeCode);
        updateFragment(ttsMergeStepOneFragment);
    }


    /**
     * Shared by btn_back; no other id is handled.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back:
                    afterClickBack();
                    break;
            }
        }
    };


    private void turnStepOneFragment(String mergestatus) {
        turnStepOneFragment(mergestatus, null);
    }

    private void initView() {
        btn_back = (LinearLayout) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(clickListener);
        setTitle(getString(R.string.tts_merge_voice_title));
    }


    private Fragment current_fragment;

    /**
     * Hides the current fragment and adds or shows the given one instead of replacing it, so
     * earlier fragments stay added and keep their state. isMergeErrorView and isTTSMergeOkView
     * rely on isHidden for exactly this reason. Passing the fragment already shown does nothing.
     */
    private void updateFragment(Fragment fragment) {
        // Compared by identity, so a new instance of the same class always counts as a change.
        if (fragment != current_fragment) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            if (!fragment.isAdded())    // 先判断是否被add过
                transaction.add(R.id.fl_merge_content, fragment); // 隐藏当前的fragment，add下一个到Activity中
            else
                transaction.show(fragment); // 隐藏当前的fragment，显示下一个

            if (current_fragment != null)
                transaction.hide(current_fragment);
            leftToRight();
            transaction.commit();
            // Recorded after commit so the next call knows which fragment to hide.
            current_fragment = fragment;
        }
    }


    /**
     * Starting status; getIntentData overwrites it for every recognised ttsChange value except the
     * fallback branch.
     */
    public String mStatus = "mergeing";

    /**
     * Shared by the on-screen back button and the hardware back key. While the failure or success
     * screen is visible, it asks before leaving, choosing the showGiveUpPop form by isFromEdit.
     * Otherwise, for example during step one, the activity simply finishes.
     */
    private void afterClickBack() {
        if (isMergeErrorView() || isTTSMergeOkView()) {
            if (isFromEdit)
                showGiveUpPop("", true);
            else
                showGiveUpPop();
        } else {
            finish();
        }
    }

    /**
     * 是否合成失败或系统错误界面
     */
    private boolean isMergeErrorView() {
        if (mTTSMergeStepFailedFragment == null)
            return false;
        else
            return !mTTSMergeStepFailedFragment.isHidden();
    }

    /**
     * 是否是合成成功界面
     */
    private boolean isTTSMergeOkView() {
        if (ttsMergeStepTwoFragment == null)
            return false;
        else
            return !ttsMergeStepTwoFragment.isHidden();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is consumed by returning true. Back runs afterClickBack instead of the default
        // finish, and the volume keys adjust the music stream with the system volume UI shown.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                afterClickBack();
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                return true;
        }
        return true;
    }

    @Override
    public void onClickBtn(String status) {
        // The status argument is ignored; any retry from the failure screen opens a fresh step-one
        // fragment with "step_restart", which starts a retry merge.
        turnStepOneFragment("step_restart");
    }

    //合成成功状态
    @Override
    public void onMergeSuccess() {
        // Reached from getIntentData for "step_two" and from step one once polling reports
        // success; each call builds a new success fragment.
        ttsMergeStepTwoFragment = TTSMergeStepTwoFragment.newInstance(isFromEdit, modeCode);
        updateFragment(ttsMergeStepTwoFragment);
    }

    //合成失败
    @Override
    public void onMergeFailed() {
        turnMergeFailedFragment("merge_failed");
    }

    //系统错误
    @Override
    public void onSystemError() {
        turnMergeFailedFragment("system_error");
    }
}
