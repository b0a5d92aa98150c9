/*
 * Tapping the microphone view toggles a recording session, which starts or stops the MicView
 * recording, a once-per-second countdown and two frame animations together. A Runnable posted on
 * the fragment's Handler adds 4 to the shared progress field each second and sends a message whose
 * handler shows the elapsed seconds. When progress reaches 16 the runnable stops rescheduling
 * itself and a second message opens TTSTestNoiseActivity. Pausing stops everything and resets
 * progress to zero, while stopping by a tap keeps progress, so a later tap continues the count.
 */
package com.altemex.karrobot.ui.tts;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.ui.BaseFragment;
import com.altemex.karrobot.view.MicView;

public class TTSRecordFragment extends BaseFragment {
    /**
     * Message codes for mHandler; the two values only need to differ from each other.
     */
    private static final int COUNT_DOWN_TIME = 121;
    private static final int TURN_TO_NEXT = 122;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.iv_start_test)
    MicView mIvStartTest;
    @BindView(R.id.tv_count_down_time)
    TextView mTvCountDownTime;
    private Unbinder unbinder;
    private AnimationDrawable animationDrawableRed,animationDrawableGray;
    /**
     * Grows by 4 per tick from 0, so it is always a multiple of 4 and the check against 16 in the
     * runnable is met exactly on the fourth tick.
     */
    private int progress = 0;
    private boolean isRecord;

    public TTSRecordFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TTSRecordFragment.
     */
    public static TTSRecordFragment newInstance(String param1, String param2) {
        TTSRecordFragment fragment = new TTSRecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_test_environment, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    private void startProgress() {
        // The first tick comes one second after the tap, not at once, so the label first changes
        // after a full second.
        mHandler.postDelayed(mRunnable, 1000);

    }
    private void startAnim() {
        if (animationDrawableRed != null) {
            animationDrawableRed.start();
        }
        if (animationDrawableGray != null) {
            animationDrawableGray.start();
        }

    }
    private void stopAnim() {
        if (animationDrawableRed != null) {
            animationDrawableRed.stop();
        }
        if (animationDrawableGray != null) {
            animationDrawableGray.stop();
        }

    }


    private void stopProgress() {
        // Dropping the pending post stops the count where it is; progress itself is not touched
        // here.
        mHandler.removeCallbacks(mRunnable);
    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Worked trace: tick 1 makes progress 4 and the label shows 1', tick 4 makes it 16,
            // shows 4', then TURN_TO_NEXT is sent and no further tick is posted.
            progress = progress + 4;
            mHandler.sendEmptyMessage(COUNT_DOWN_TIME);
            if (progress == 16){
                mHandler.sendEmptyMessage(TURN_TO_NEXT);
                // Also drops any other pending post of the same runnable, so the count cannot
                // continue after the hand-off.
                mHandler.removeCallbacks(mRunnable);
            }else {
                mHandler.postDelayed(this,1000);
            }

        }
    };
    /**
     * The Handler takes the looper of the thread that creates the fragment, so the runnable and
     * the message handling run on that thread and share progress without locking.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case COUNT_DOWN_TIME:
                    // Divides by 4 to turn the internal step count back into seconds, followed by
                    // a seconds mark.
                    mTvCountDownTime.setText(String.valueOf(progress / 4) + "'");
                    break;

                case TURN_TO_NEXT:
                    Intent intent = new Intent(getActivity(),TTSTestNoiseActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };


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
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets both the toggle flag and progress, so returning to the screen needs a fresh tap
        // and counts from zero.
        isRecord = false;
        mIvStartTest.stopRecording();
        stopProgress();
        stopAnim();
        progress = 0;
    }

    @OnClick(R.id.iv_start_test)
    public void onViewClicked() {
        // isRecord decides the branch, so the same view both starts and stops a session.
        if (isRecord){
            isRecord = false;
            mIvStartTest.stopRecording();
            stopProgress();
            stopAnim();
        }else {
            isRecord = true;
            mIvStartTest.startRecording();
            startProgress();
            startAnim();
        }
    }
}
