/*
 * Runs a noise check on a recording made earlier and then sends the user on to the next recording
 * screen. onCreate inflates the test layout into the base screen's body, binds views, and asks the
 * presenter to evaluate the recording at the path in the "test_noise" extra against a fixed text,
 * with a timeout derived from that text's length. The presenter answers through the
 * TestNoiseListener callbacks on this activity. Success swaps the scanning view for a ready state,
 * and each failure retries on the next server in urlList until three retries have failed. The
 * listener is registered in initPresenter and removed in onDestroy.
 */
package com.altemex.karrobot.ui.tts;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.ui.tts.base.BaseTTSActivity;
import com.altemex.karrobot.ui.tts.presenter.testnoise.TTSTestNoisePresenterImpl;
import com.altemex.karrobot.ui.tts.presenter.testnoise.TestNoiseListener;
import com.altemex.karrobot.util.Toaster;
import com.altemex.karrobot.view.CustomPopupWindow;
import com.altemex.karrobot.view.RadarScanView;

import java.util.ArrayList;
import java.util.List;

public class TTSTestNoiseActivity extends BaseTTSActivity implements TestNoiseListener {


    @BindView(R.id.btn_start_record)
    Button mBtnStartRecord;
    @BindView(R.id.rsv_start_test)
    RadarScanView mRsvStartTest;
    @BindView(R.id.tv_test_ok)
    TextView mTvTestOk;
    @BindView(R.id.ll_restart_test)
    LinearLayout mLlRestartTest;
    @BindView(R.id.tv_test_ing)
    TextView mTvTestIng;
    @BindView(R.id.iv_voice_test_ok)
    ImageView mIvVoiceTestOk;
    @BindView(R.id.ll_bottom_tips)
    RelativeLayout mLlBottomTips;
    @BindView(R.id.tv_bottom_tips)
    TextView mTvBottomTips;
    @BindView(R.id.ll_test_failed)
    LinearLayout mLlTestFailed;
    @BindView(R.id.tv_test_failed)
    ImageView mTvTestFailed;
    @BindView(R.id.btn_skip_start)
    Button mBtnSkipStart;
    private String path;
    private TTSTestNoisePresenterImpl mTTSTestNoisePresenter;

    /**
     * Reference text passed to every evaluation call; its 20 characters set connectTime.
     */
    private String testText = "白日依山尽黄河入海流欲穷千里目更上一层楼";
    private long connectTime;
    /**
     * Counts failures reported by onTestFailed; values 1 to 3 index urlList for retries, and 4
     * ends the test.
     */
    private int reconnectTimes = 0;
    /**
     * Fallback servers, tried in order after the first evaluation, which goes to a separate fixed
     * address.
     */
    private List<String> urlList = new ArrayList<>();

    private LinearLayout btn_back;

    View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back:
                    cancelMergeTtsTask();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getLayoutInflater().inflate(R.layout.activity_test_noise, null);
        // rl_body must already be in the window after super.onCreate, or addView below fails on
        // null.
        RelativeLayout layoutBody = (RelativeLayout) this.findViewById(R.id.rl_body);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutBody.addView(contentView, params);
        // Binds against the inflated content, so the annotated fields are set before initView and
        // testVoice use them.
        ButterKnife.bind(this, contentView);

        // The order matters: the presenter and connectTime must exist before testVoice sends the
        // first request.
        initView();
        initUrlList();
        initPresenter();
        initConnectTime();
        testVoice();
    }

    private void initUrlList() {
        urlList.add("http://eval-a.example:8085/eval/opus");
        urlList.add("http://eval-b.example:8085/eval/opus");
        urlList.add("http://eval-c.example:8085/eval/opus");
    }

    /**
     * 测试超时时长
     */
    private void initConnectTime() {

        if (testText.length() <= 10) {
            connectTime = 3000;
        } else {
            // Adds one second per five characters beyond ten, using integer division. The
            // 20-character text gives (3 + 10 / 5) * 1000 = 5000 ms, while a 14-character text
            // still gets 3000 ms.
            connectTime = (3 + (testText.length() - 10) / 5) * 1000;
        }
    }

    private void initPresenter() {
        mTTSTestNoisePresenter = new TTSTestNoisePresenterImpl();
        // Registers this activity for the success, failure and merge callbacks; paired with the
        // removal in onDestroy.
        mTTSTestNoisePresenter.addTestNoiseListener(this);
    }

    /**
     * 开始测试录音环境
     */
    private void testVoice() {
        testNoise();
        // The radar animation runs until testVoiceOk or testVoiceFailed stops it.
        mRsvStartTest.startScan();
    }

    private void testNoise() {
        // Path of the file recorded by the warm-up screen; kept in a field so retries in
        // onTestFailed reuse it.
        path = getIntent().getStringExtra("test_noise");
        // The first attempt always uses this address; urlList is consulted only by retries.
        mTTSTestNoisePresenter.oralEvaluate(testText, path, connectTime, "http://eval.example/eval/opus");
    }

    @Override
    protected void receivedMsg(String msg) {

    }

    private void initView() {
        // Looked up on the whole window rather than bound from the inflated content.
        btn_back = (LinearLayout) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(clickListener);
        setTitle(getString(R.string.tts_test_noise_title));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Every key is consumed because the method always returns true. The volume keys change the
        // music stream and show the system volume UI, back calls cancelMergeTtsTask instead of
        // closing the activity, and other keys do nothing.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                break;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                break;

            case KeyEvent.KEYCODE_BACK:
                cancelMergeTtsTask();
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * The record and skip buttons both open the story recording screen, and restart goes back to
     * the preparation screen; each of these finishes this activity. The tips bar opens a popup
     * anchored on itself.
     */
    @OnClick({R.id.btn_start_record, R.id.ll_restart_test, R.id.ll_bottom_tips, R.id.btn_skip_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_restart_test:
                testRestart();
                break;
            case R.id.btn_start_record:
                jumpToStoryBubbing();
                break;
            case R.id.btn_skip_start:
                jumpToStoryBubbing();
                break;
            case R.id.ll_bottom_tips:
                showTipsPop();
                break;
            default:
                break;
        }
    }

    private void jumpToStoryBubbing() {
        Intent intent = new Intent(TTSTestNoiseActivity.this, TTSRecordStoryActivity.class);
        startActivity(intent);
        finish();
    }

    private void showTipsPop() {
        CustomPopupWindow customPopupWindow = new CustomPopupWindow(this, getString(R.string.tts_record_attention), getString(R.string.tts_atteion_totle));
        customPopupWindow.showPop(mLlBottomTips);
    }

    private void testRestart() {
        Intent intent = new Intent(TTSTestNoiseActivity.this, TTSRecordPrepareActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onTestSuccess() {
        Log.d("onTest", "onTestSuccess");
        testVoiceOk();
    }

    /**
     * Success state: hides the scan and progress text, and shows the record button, the OK icon
     * and text, and the tips bar.
     */
    private void testVoiceOk() {
        mLlBottomTips.setVisibility(View.VISIBLE);
        mRsvStartTest.stopScan();
        mRsvStartTest.setVisibility(View.GONE);
        mTvTestIng.setVisibility(View.GONE);
        mBtnStartRecord.setVisibility(View.VISIBLE);
        mIvVoiceTestOk.setVisibility(View.VISIBLE);
        mTvTestOk.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTestFailed(String error) {
        Log.d("onTest", "onTestFailed");

        // Worked case: the first failure gives reconnectTimes 1 and retries on urlList.get(0), and
        // the third uses get(2). The fourth exceeds 3, shows the error and switches to the failed
        // state, so the list's three entries are never overrun.
        reconnectTimes++;
        if (reconnectTimes > 3) {
            Toaster.showShortToast(TTSTestNoiseActivity.this, error);
            testVoiceFailed();
        } else {
            mTTSTestNoisePresenter.oralEvaluate(testText, path, connectTime, urlList.get(reconnectTimes - 1));
        }
    }

    /**
     * Failed state: stops the scan and shows the restart and skip controls alongside the failure
     * view.
     */
    private void testVoiceFailed() {
        mLlBottomTips.setVisibility(View.VISIBLE);
        mRsvStartTest.stopScan();
        mTvBottomTips.setText("录音环境要求是什么");
        mRsvStartTest.setVisibility(View.GONE);
        mLlRestartTest.setVisibility(View.VISIBLE);
        mLlTestFailed.setVisibility(View.VISIBLE);
        mTvTestIng.setVisibility(View.GONE);
        mBtnSkipStart.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMergeStatusOk() {
        // A successful merge leads to the same screen as the record and skip buttons.
        jumpToStoryBubbing();
    }

    @Override
    public void onMergeStatusFailed(String msg) {
        Toaster.showShortToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter from calling back into this destroyed activity.
        mTTSTestNoisePresenter.removeTestNoiseListener(this);
    }
}
