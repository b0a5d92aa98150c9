/*
 * Runs the first step of a voice merge: it either starts a merge task through
 * TTSMergePresenterImpl or polls one already running, showing queue position, wait time and
 * percent. The status argument picks the mode when the view is created. Polling is a chain of
 * delayed posts of mLoopRequest: each progress report from the presenter posts the next query.
 * Success, failure and system error end the chain and are forwarded to the host activity, which
 * must implement OnMergeStatusListener.
 */
package com.altemex.karrobot.ui.tts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.ui.BaseV4Fragment;
import com.altemex.karrobot.ui.tts.listener.OnMergeStatusListener;
import com.altemex.karrobot.ui.tts.presenter.cancle.TTSCancleTaskListener;
import com.altemex.karrobot.ui.tts.presenter.merge.TTSMergeListener;
import com.altemex.karrobot.ui.tts.presenter.merge.TTSMergePresenterImpl;
import com.altemex.karrobot.util.ActivityJumpUtils;
import com.altemex.karrobot.util.Toaster;
import com.altemex.karrobot.view.loadview.AVLoadingIndicatorView;
import com.altemex.karrobot.view.loadview.BallTrianglePathIndicator;
import com.altemex.unikar.karlibrary.util.SharedPreferencesUtils;

public class TTSMergeStepOneFragment extends BaseV4Fragment implements TTSMergeListener, TTSCancleTaskListener {

    private static final String TAG = "TTSMergeStepOne";

    /**
     * Delay between status queries: 20 * 1000 = 20000 ms, or 20 seconds.
     */
    private static final long REQUST_TIME = 20 * 1000;

    @BindView(R.id.tv_merge_progress)
    TextView mTvMergeProgress;

    @BindView(R.id.pb_tts_merge)
    ProgressBar mPbTtsMerge;

    @BindView(R.id.ll_merge_ing)
    LinearLayout mLlMergeIng;

    @BindView(R.id.avi_load)
    AVLoadingIndicatorView mAviLoad;
    @BindView(R.id.tv_merging_tips)
    TextView mTvMergingTips;


    private static final String TTS_MERGE_STATUS = "tts_merge_status";
    private static final String ARG_MODE_CODE = "param2";

    /**
     * Set by the activity to "mergeing", "merge_start", "step_restart" or "no_merge"; read by
     * setMergeStatus.
     */
    private String mStatus;
    private String mModeCode;

    private OnMergeStatusListener mOnMergeStatusListener;


    private Unbinder unbinder;
    private TTSMergePresenterImpl mTTSMergePresenter;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param status Merge status.
     * @param modeCode Mode code.
     * @return A new instance of fragment TTSMergeStepOneFragment.
     */
    public static TTSMergeStepOneFragment newInstance(String status, String modeCode) {
        TTSMergeStepOneFragment fragment = new TTSMergeStepOneFragment();
        Bundle args = new Bundle();
        args.putString(TTS_MERGE_STATUS, status);
        args.putString(ARG_MODE_CODE, modeCode);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mStatus = getArguments().getString(TTS_MERGE_STATUS);
            mModeCode = getArguments().getString(ARG_MODE_CODE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tts_merge_step_one, container, false);
        // Views must be bound before the indicator, progress max and status are applied, because
        // all three use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        BallTrianglePathIndicator indicator = new BallTrianglePathIndicator();
        mAviLoad.setIndicator(indicator);
        mPbTtsMerge.setMax(100);
        // The presenter must exist before setMergeStatus, which may start a merge at once.
        initPresenter();
        setMergeStatus();
        return view;
    }


    /**
     * "mergeing" resumes an existing task by querying after 3 s. "merge_start" starts a new task,
     * and "step_restart" starts one as a retry. Any other value, such as "no_merge", starts
     * nothing. mStatus must be non-null here.
     */
    private void setMergeStatus() {
        if (mStatus.equals("mergeing")) {
            mLlMergeIng.setVisibility(View.VISIBLE);
            Log.d(TAG, "TTS_MERGE_ING :");
            mHandler.postDelayed(mLoopRequest, 3000L);
        } else if (mStatus.equals("merge_start")) {
            Log.d(TAG, "startMerge :");
            startMerge(false);
        } else if (mStatus.equals("step_restart")) {
            Log.d(TAG, "restartMerge :");
            startMerge(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding cancels the pending query, so a hidden step-one screen sends no further status
        // requests.
        if (hidden) {
            if (mHandler != null) mHandler.removeCallbacks(mLoopRequest);
        }
    }

    private void startMerge(boolean isRetry) {
        mLlMergeIng.setVisibility(View.VISIBLE);
        //开始合成
        mTTSMergePresenter.startMergeTTSTask(SharedPreferencesUtils.getTtsCode(getActivity()), isRetry);
    }

    private void initPresenter() {
        mTTSMergePresenter = new TTSMergePresenterImpl();
        mTTSMergePresenter.addMergeListeners(this);
        mTTSMergePresenter.addTTSCancleTaskListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The Context overload always forwards to onAttachToContext; this deprecated overload
        // forwards only below API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    private void onAttachToContext(Context context) {
        // A host that does not implement OnMergeStatusListener makes attaching fail with a
        // RuntimeException.
        if (context instanceof OnMergeStatusListener) {
            mOnMergeStatusListener = (OnMergeStatusListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnMergeStatusListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach; the status callbacks check for null before notifying the activity.
        mOnMergeStatusListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStartMergeSuccess() {
        // Once the task is accepted, the first status query is posted after REQUST_TIME (20 s),
        // starting the poll chain.
        mLlMergeIng.setVisibility(View.VISIBLE);
        //开始轮询
        mHandler.postDelayed(mLoopRequest, REQUST_TIME);

    }

    @Override
    public void onStartMergeFailed(String message) {
        // A failed start is reported as a merge failure, which makes the activity show the failure
        // fragment, and the message is shown as a toast.
        mOnMergeStatusListener.onMergeFailed();
        Toaster.showShortToast(getActivity(), message);
    }

    @Override
    public void onMergeStatusOk() {
        // Removing any pending query ends the poll chain before the activity swaps in the success
        // fragment.
        if (mHandler != null) mHandler.removeCallbacks(mLoopRequest);
        if (mOnMergeStatusListener != null) {
            mOnMergeStatusListener.onMergeSuccess();
        }
    }


    @Override
    public void onMergeStatusFailed(String message) {
        if (mHandler != null) mHandler.removeCallbacks(mLoopRequest);
        if (mOnMergeStatusListener != null) {
            mOnMergeStatusListener.onMergeFailed();
        }
    }

    @Override
    public void onSystemError() {
        if (mHandler != null) mHandler.removeCallbacks(mLoopRequest);
        if (mOnMergeStatusListener != null) {
            mOnMergeStatusListener.onSystemError();
        }
    }

    @Override
    public void showWaitTips(int num, int second, int percent) {
        mLlMergeIng.setVisibility(View.VISIBLE);
        Log.d("TTSMergeStepOne", "num:" + num + ",time:" + second);
        String waitTips = getResources().getString(R.string.tts_merge_ing_tips);
        String format = String.format(waitTips, String.valueOf(num), second + "");
        mTvMergingTips.setVisibility(View.VISIBLE);
        mTvMergingTips.setText(format);
        mTvMergeProgress.setText(String.valueOf(percent) + "%");
        mPbTtsMerge.setProgress(percent);
        Log.d(getClass().getSimpleName(), "showWaitTips");
        mHandler.postDelayed(mLoopRequest, REQUST_TIME);

    }


    //定时轮询合成状态
    private Runnable mLoopRequest = new Runnable() {
        @Override
        public void run() {
            Log.d(getClass().getSimpleName(), "mLoopRequest");
            //请求合成状态
            mTTSMergePresenter.queryMergeTtsTaskStatus(SharedPreferencesUtils.getTtsCode(getActivity()));
        }
    };

    @Override
    public void onDestroy() {
        // Pending queries are cancelled before teardown, and the fragment is removed from the
        // presenter's merge and cancel listeners.
        if (mHandler != null) mHandler.removeCallbacks(mLoopRequest);
        super.onDestroy();
        mTTSMergePresenter.removeTTSCancleTaskListener(this);
        mTTSMergePresenter.removeMergeListeners(this);
    }

    @Override
    public void onCancelMergeSuccess() {
        // Cancel success and cancel failure both lead to the TTS change screen.
        ActivityJumpUtils.toTTSChangeActivity(getActivity());
    }

    @Override
    public void onCancelMergeFailed(String message) {
        ActivityJumpUtils.toTTSChangeActivity(getActivity());
    }


}
