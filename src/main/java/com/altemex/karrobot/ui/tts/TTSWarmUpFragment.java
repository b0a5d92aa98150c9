/*
 * Lets the user record a short warm-up sample and then hands the recorded file to
 * TTSTestNoiseActivity. Tapping the mic starts the recorder, a 25-second countdown view and a wave
 * indicator that mRunnable advances on mHandler every 595 ms. On the 42nd tick, or on a second
 * tap, recording stops and TURN_TO_NEXT opens the noise test with the file path in the
 * "test_noise" extra, then finishes the host activity. isRecord and progress are shared by the tap
 * handler, the runnable and onPause. The recorder is stopped and released in onDestroyView before
 * the views are unbound.
 */
package com.altemex.karrobot.ui.tts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hyphenate.easeui.model.EaseVoiceRecorder;
import com.evvovan.www.loye.R;
import com.altemex.karrobot.ui.BaseV4Fragment;
import com.altemex.karrobot.util.BitmapUtils;
import com.altemex.karrobot.view.CountDownTimerView;
import com.altemex.karrobot.view.MicView;
import com.altemex.karrobot.view.loadview.AVLoadingIndicatorView;
import com.altemex.karrobot.view.waveview.LineScaleIndicator;

public class TTSWarmUpFragment extends BaseV4Fragment {

    /**
     * Message kinds for mHandler: one refreshes the wave indicator, and the other moves on to the
     * noise test.
     */
    private static final int COUNT_DOWN_TIME = 0x79;
    private static final int TURN_TO_NEXT = 0x7a;
    private static final String TAG = "TTSWarmUpFragment";
    @BindView(R.id.iv_start_test)
    MicView mIvStartTest;
    @BindView(R.id.tv_count_down_time)
    CountDownTimerView mTvCountDownTime;
    @BindView(R.id.tv_poem_content_first)
    TextView mTvPoemContentFirst;
    @BindView(R.id.tv_poem_content_two)
    TextView mTvPoemContentTwo;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.alv_wave)
    AVLoadingIndicatorView mAlvWave;
    @BindView(R.id.ll_warm_reminder)
    LinearLayout mLlWarmReminder;
    /**
     * Tick interval: tick n runs about (n - 1) * 595 ms after the start, so tick 42 lands at 24395
     * ms, just inside the 25000 ms countdown.
     */
    private static final long PROGRESS_DELAY_TIME = 595;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private LineScaleIndicator mLineScaleIndicator;
    /**
     * True from startRecordAction until stopRecordAction or onPause; decides whether a mic tap
     * starts or finishes recording.
     */
    private boolean isRecord;
    private Unbinder unbinder;
    /**
     * Tick count fed to the indicator; reset to 0 when progress stops, so the next recording
     * counts from 1 again.
     */
    private int progress = 0;
    private Bitmap mBitmap;
    private EaseVoiceRecorder mAudioRecorder;

    public TTSWarmUpFragment() {
        // Required empty public constructor
    }

    /**
     * Passed to the recorder at creation; any message that arrives here is dropped.
     */
    protected Handler micImageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TTSWarmUpFragment.
     */
    public static TTSWarmUpFragment newInstance(String param1, String param2) {
        TTSWarmUpFragment fragment = new TTSWarmUpFragment();
        // Stores both values in the arguments bundle under param1 and param2.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case COUNT_DOWN_TIME:
                    mLineScaleIndicator.setCount(progress);
                    break;
                case TURN_TO_NEXT:
                    jumpToTestNoise();
                    break;
                default:
                    break;

            }
        }
    };
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            progress++;
            mHandler.sendEmptyMessage(COUNT_DOWN_TIME);
            // Stops at 42 ticks by posting the jump without rescheduling; any other count reposts
            // itself after PROGRESS_DELAY_TIME.
            if (progress == 42) {
                mHandler.sendEmptyMessage(TURN_TO_NEXT);
                mHandler.removeCallbacks(mRunnable);
            } else {
                mHandler.postDelayed(mRunnable, PROGRESS_DELAY_TIME);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_test_environment, container, false);
        // Must come before the init calls, which all touch bound views.
        unbinder = ButterKnife.bind(this, view);
        initCountDownTime();
        initView();
        initRecord();
        return view;
    }

    private void initCountDownTime() {
        // Allows 25000 ms of recording. When it runs out, onFinish stops the recorder and
        // indicator but does not move on to the next screen.
        mTvCountDownTime.setTime(25000L);
        mTvCountDownTime.setOnTimerListener(new CountDownTimerView.TimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d(TAG, "millisUntilFinished:" + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                stopRecord();
            }
        });
    }

    private void initRecord() {
        mAudioRecorder = new EaseVoiceRecorder(micImageHandler);
    }

    private void jumpToTestNoise() {
        // Stops the recorder first so isRecording below can be false; if it still reports
        // recording, nothing happens and the user stays here.
        stopRecordAction();

        if (!mAudioRecorder.isRecording()) {
            Intent intent = new Intent(getActivity(), TTSTestNoiseActivity.class);
            // The file path that TTSTestNoiseActivity.testNoise reads under this key.
            intent.putExtra("test_noise", mAudioRecorder.getVoiceFilePath());
            startActivity(intent);
            getActivity().finish();
        }
    }

    private void initView() {
        mBitmap = BitmapUtils.readBitMap(getActivity(), R.drawable.icon_read_poem_bg);
        if (mBitmap != null) {
            BitmapDrawable bd = new BitmapDrawable(mBitmap);
            // setBackground exists from API 16, so older devices use the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mLlWarmReminder.setBackground(bd);
            } else {
                mLlWarmReminder.setBackgroundDrawable(bd);
            }
        }
        mLineScaleIndicator = new LineScaleIndicator();
        mAlvWave.setIndicator(mLineScaleIndicator);
        mAlvWave.setIndicatorColor(Color.parseColor("#ffB7B7B7"));
        // Hidden until startRecordAction shows it.
        mAlvWave.setVisibility(View.GONE);
    }

    private void startRecord() {
        mTvTips.setVisibility(View.INVISIBLE);
        mTvCountDownTime.setVisibility(View.VISIBLE);
        mAudioRecorder.startRecording(getActivity());
        mTvCountDownTime.startCountDown();
    }

    private void stopRecord() {
        mAlvWave.getIndicator().stop();
        mAudioRecorder.stopRecoding();
        mTvCountDownTime.stopCountDown();
    }

    private void startProgress() {
        mAlvWave.getIndicator().start();
        // A zero delay runs the first tick at once, so progress becomes 1 immediately.
        mHandler.postDelayed(mRunnable, 0);
    }

    private void stopProgress() {
        progress = 0;
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Stops the animation and the recorder before super and unbind, because unbind nulls
        // mAlvWave, which stopAnim reads.
        stopAnim();
        if (mAudioRecorder != null) {
            mAudioRecorder.stopRecoding();
            mAudioRecorder.releaseRecoding();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.iv_start_test)
    public void onViewClicked() {
        // A second tap stops everything and sends TURN_TO_NEXT, whose handler stops again before
        // checking the recorder.
        if (isRecord) {
            stopRecordAction();
            mHandler.sendEmptyMessage(TURN_TO_NEXT);
        } else {
            startRecordAction();
        }
    }

    private void startRecordAction() {
        isRecord = true;
        mIvStartTest.startRecording();
        startProgress();
        mAlvWave.setVisibility(View.VISIBLE);
        startRecord();
    }

    private void stopRecordAction() {
        isRecord = false;
        mIvStartTest.stopRecording();
        stopProgress();
        stopAnim();
        stopRecord();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the tap state, ticks, animation and countdown so a later tap starts fresh; the
        // recorder itself is stopped by stopRecordAction or in onDestroyView.
        isRecord = false;
        mIvStartTest.stopRecording();
        stopProgress();
        stopAnim();
        mTvCountDownTime.stopCountDown();
        progress = 0;
    }

    private void stopAnim() {
        // Kept apart from stopProgress so onDestroyView can stop the animation without resetting
        // progress.
        mAlvWave.getIndicator().stop();
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
