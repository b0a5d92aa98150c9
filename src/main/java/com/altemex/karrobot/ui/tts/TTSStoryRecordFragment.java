/*
 * Records the user reading one line of script text aloud, checks the take's signal-to-noise ratio
 * with a native checker, and uploads it only if it passes. newInstance puts the content list and
 * index into the arguments, and onCreate reads them back. onCreateView then builds the player, the
 * presenter and a first recorder before it wires up the views. Starting, whether for a first take
 * or a re-record, resets the wave animation, the countdown and the wav file for this position.
 * Stopping, by click or when the countdown finishes, stores the file path on the content item and
 * runs the check, which either hands the file to the presenter or returns to the ready state.
 * Presenter callbacks then switch between the ready, recording and finished panels, and the host
 * activity is told when the user moves on to the next line.
 */
package com.altemex.karrobot.ui.tts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvovan.www.loye.R;
import com.altemex.iot.EnergySnrCheckJni;
import com.altemex.karrobot.constants.FileConstant;
import com.altemex.karrobot.model.TTSResourceContent;
import com.altemex.karrobot.record.player.IPlayerListener;
import com.altemex.karrobot.record.player.StatedMediaPlay;
import com.altemex.karrobot.record.recording.AudioChunk;
import com.altemex.karrobot.record.recording.AudioRecordConfig;
import com.altemex.karrobot.record.recording.MsRecorder;
import com.altemex.karrobot.record.recording.PullTransport;
import com.altemex.karrobot.record.recording.Recorder;
import com.altemex.karrobot.ui.BaseV4Fragment;
import com.altemex.karrobot.ui.tts.listener.OnRecordStateListener;
import com.altemex.karrobot.ui.tts.presenter.storydubbbing.StoryDubbingPresenterImpl;
import com.altemex.karrobot.ui.tts.presenter.storydubbbing.TTSUploadAudioResourceListener;
import com.altemex.karrobot.ui.tts.presenter.ttschange.TTSchangePresenterImpl;
import com.altemex.unikar.karlibrary.util.SharedPreferencesUtils;
import com.altemex.karrobot.util.BitmapUtils;
import com.altemex.karrobot.util.FileUtils;
import com.altemex.karrobot.util.Toaster;
import com.altemex.karrobot.view.CountDownTimerView;
import com.altemex.karrobot.view.dialog.LoadingFragment;
import com.altemex.karrobot.view.loadview.AVLoadingIndicatorView;
import com.altemex.karrobot.view.waveview.LineScaleIndicator;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.List;

/**
 * 台词录制
 */
public class TTSStoryRecordFragment extends BaseV4Fragment implements
        TTSUploadAudioResourceListener, IPlayerListener {
    private static final String TAG = "TTSStoryRecordFragment";

    private static final String ARG_CONTENT_LIST = "content_list";
    private static final String ARG_POSITION = "position";
    private static final int STOP_RECORD = 1212;
    /**
     * Message code that tells mHandler to push the current tick count into the wave indicator.
     */
    private final int COUNT_DOWN_TIME = 1213;

    @BindView(R.id.tv_record_content)
    TextView mTvRecordContent;
    @BindView(R.id.iv_start_record)
    ImageView mIvStartRecord;
    @BindView(R.id.iv_stop_record)
    ImageView mIvStopRecord;
    @BindView(R.id.tv_tts_record_tips)
    TextView mTvTtsRecordTips;
    @BindView(R.id.tv_second)
    CountDownTimerView mTvSecond;
    @BindView(R.id.iv_tts_story_rerecord)
    ImageView mIvTtsStoryRerecord;
    @BindView(R.id.iv_tts_story_play)
    ImageView mIvTtsStoryPlay;
    @BindView(R.id.rl_record_end)
    RelativeLayout mRlRecordEnd;
    @BindView(R.id.ll_ready_record)
    LinearLayout mLlReadyRecord;
    @BindView(R.id.ll_record_ing)
    LinearLayout mLlRecordIng;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.btn_collect_end)
    Button mBtnCollectEnd;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.alv_wave)
    AVLoadingIndicatorView mAlvWave;
    @BindView(R.id.ll_record)
    RelativeLayout mLlRecord;
    private LoadingFragment mLoadingFragment;

    /**
     * Replaced on every setupRecorder call, so it always points at the recorder for the latest
     * take.
     */
    private Recorder mAudioRecorder;
    /**
     * Set true only after startRecording and cleared before stopRecording, so onDestroyView knows
     * whether a take is still being written.
     */
    private boolean mIsRecording;
    private Unbinder unbinder;

    /**
     * Index into mResourceContentList that chooses the text shown, the wav file name and the item
     * number sent with the upload; it stays 0 when no arguments were set.
     */
    private int mPosition;
    private StatedMediaPlay mStatedMediaPlay;
    private StoryDubbingPresenterImpl mStoryDubbingPresenter;
    private List<TTSResourceContent> mResourceContentList;
    private OnRecordStateListener mListener;
    /**
     * Rebuilt by setupRecorder and read by stopRecord to find the file just written.
     */
    private String voicePath;
    private LineScaleIndicator mLineScaleIndicator;


    public TTSStoryRecordFragment() {
        // Required empty public constructor
    }


    public static TTSStoryRecordFragment newInstance(List<TTSResourceContent> contentList, int position) {
        TTSStoryRecordFragment fragment = new TTSStoryRecordFragment();
        Bundle args = new Bundle();
        // The cast throws ClassCastException at this point if the list's runtime type is not
        // Serializable.
        args.putSerializable(ARG_CONTENT_LIST, (Serializable) contentList);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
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
        // Below M this overload is the path that gets the listener; the version check keeps it
        // from also running on devices where onAttach(Context) has already done it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    private void onAttachToContext(Context context) {
        // The host must implement OnRecordStateListener, otherwise attaching fails at once rather
        // than at the first onRecordDone call.
        if (context instanceof OnRecordStateListener) {
            mListener = (OnRecordStateListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cast is unchecked, so a list of some other element type would only fail later,
            // when an element is read.
            mResourceContentList = (List<TTSResourceContent>) getArguments().getSerializable(ARG_CONTENT_LIST);
            mPosition = getArguments().getInt(ARG_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tts_story_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initMediaAbout runs first so the player and a recorder exist before any click can reach
        // stopRecord or playRecord, and the presenter is registered before any upload.
        initMediaAbout();
        initPresenter();
        initView();
        return view;
    }

    private void initView() {
        //设置背景图
        Bitmap bitmap = BitmapUtils.readBitMap(getActivity(), R.drawable.icon_tts_voice_collect_bg);
        if (bitmap != null) {
            if (bitmap != null) {
                @SuppressWarnings("deprecation")
                BitmapDrawable bd = new BitmapDrawable(bitmap);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mLlRecord.setBackground(bd);
                } else {
                    mLlRecord.setBackgroundDrawable(bd);
                }
            }
        }
        mLineScaleIndicator = new LineScaleIndicator();
        mAlvWave.setIndicator(mLineScaleIndicator);
        mAlvWave.setIndicatorColor(Color.parseColor("#ffB7B7B7"));
        if (mResourceContentList != null) {
            // mPosition must be a valid index or get throws; empty content leaves the layout's
            // text as it is.
            if (!TextUtils.isEmpty(mResourceContentList.get(mPosition).getContent()))
                mTvRecordContent.setText(mResourceContentList.get(mPosition).getContent());
        }
        mTvSecond.setOnTimerListener(new CountDownTimerView.TimerListener() {
            @Override
            public void onTick(long elapsedTime) {
            }

            @Override
            public void onFinish() {
                // The countdown ending takes the same stop-and-check path as the stop button.
                stopRecord();
            }
        });
    }


    private void initPresenter() {
        mStoryDubbingPresenter = new StoryDubbingPresenterImpl();
        mStoryDubbingPresenter.addTTSUploadAudioResourceListener(this);
    }

    private void initMediaAbout() {
        mStatedMediaPlay = new StatedMediaPlay();
        //录音准备
        setupRecorder(mPosition);
    }


    /**
     * 录音信噪比监测
     *
     * @param fileWAVPath 录音文件地址
     */
    private void energySnrCheck(String fileWAVPath) {
        // The loading dialog opened here stays up until onUploadSuccess or onRecordUploadFailed
        // dismisses it.
        showLoading();
        EnergySnrCheckJni energy_snr_check_jni = new EnergySnrCheckJni();
        String speech_wave_name = fileWAVPath;
        int speech_num = 2;
        String path = "";
        // The returned handle is used for every call that follows and is released in getResult.
        long handle = energy_snr_check_jni.Init(path, speech_num);
        energy_snr_check_jni.Set(handle, -50.0F, 1);
        float snr = 0.0F;
        // Audio is fed in 204800-byte chunks; for example, 500000 bytes after the offset go in as
        // 204800, 204800 and 90400.
        int buffer_size = 204800;
        byte[] buffer = new byte[buffer_size];
        readFile(energy_snr_check_jni, speech_wave_name, handle, buffer);
        snr = getResult(energy_snr_check_jni, handle);
        uploadWavFile(fileWAVPath, snr);
    }

    private void uploadWavFile(String fileWAVPath, float snr) {
        // The threshold is inclusive: a result of 6.0 uploads, while 5.9 takes the failure path
        // and shows the energy-check toast.
        if (snr >= 6) {
            //信噪比大于上传文件
            mStoryDubbingPresenter.uploadAudioResource(SharedPreferencesUtils.getTtsCode(getActivity()),
                    fileWAVPath, mResourceContentList.get(mPosition).getNumber(), mPosition);
        } else {
            onRecordUploadFailed();
            Toaster.showShortToast(getActivity(), getString(R.string.tts_test_energy_failed));
        }
    }

    /**
     * Reads the result for the same index passed to Process, then resets and releases the handle,
     * so the handle must not be used after this returns.
     */
    private float getResult(EnergySnrCheckJni energy_snr_check_jni, long handle) {
        float snr;
        snr = energy_snr_check_jni.GetResult(handle, 2);
        Log.d(TAG, "snr:" + snr);
        energy_snr_check_jni.Reset(handle, 1);
        energy_snr_check_jni.Reset(handle, 2);
        energy_snr_check_jni.Release(handle);
        return snr;
    }

    /**
     * Skips the first 44 bytes and passes the rest to Process chunk by chunk; len may be shorter
     * than the buffer on the last read.
     */
    private void readFile(EnergySnrCheckJni energy_snr_check_jni, String speech_wave_name, long handle, byte[] buffer) {
        try {
            int len;
            int offset = 44;
            Log.d(TAG, "speech_wave_name:" + speech_wave_name);
            RandomAccessFile file_pointer = new RandomAccessFile(speech_wave_name, "r");
            file_pointer.seek(offset);
            while ((len = file_pointer.read(buffer)) != -1) {
                int process_return_code = 0;
                process_return_code = energy_snr_check_jni.Process(handle, buffer, len, 2);
                // A nonzero code is only logged and reading carries on, so a bad chunk does not
                // stop the check.
                if (process_return_code != 0) {
                    Log.d(TAG, "the input pcm buffer is unqualified.\n");
                }
            }
            file_pointer.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 开始录音
     */
    private void startRecord() {
        // Shared by the first take and re-record. The order is: reset the wave count, arm the
        // countdown, start ticking, switch panels, then create a fresh recorder so the file for
        // this position is written again from scratch.
        progress = 0;
        mTvSecond.setTime(16000);
        mHandler.post(mRunnable);
        mRlBottom.setVisibility(View.GONE);
        startRecordViewState();
        //录音准备
        setupRecorder(mPosition);
        mAudioRecorder.startRecording();
        mIsRecording = true;
        mTvSecond.startCountDown();
    }

    private void startRecordViewState() {
        mLlReadyRecord.setVisibility(View.GONE);
        // Shows the recording panel and hides the end panel.
        uploadSuccessView(View.VISIBLE, View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Playback, the countdown and any active recording are stopped before unbind, because
        // unbind nulls the view fields they rely on.
        if (mStatedMediaPlay != null) {
            mStatedMediaPlay.stop();
        }
        if (mTvSecond != null) {
            Log.d(TAG, "onDestroyView");
            mTvSecond.stopCountDown();
        }
        if (mIsRecording && mAudioRecorder != null) {
            mIsRecording = false;
            try {
                mAudioRecorder.stopRecording();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_start_record, R.id.iv_stop_record, R.id.iv_tts_story_rerecord, R.id.iv_tts_story_play,
            R.id.rl_record_end, R.id.btn_next, R.id.btn_collect_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_start_record:
                startRecord();
                break;
            case R.id.iv_stop_record:
                // Removing the tick runnable first keeps the wave from moving once recording has
                // stopped.
                mHandler.removeCallbacks(mRunnable);
                stopRecord();
                break;
            case R.id.iv_tts_story_rerecord:
                //重新录音
                startRecord();
                break;
            case R.id.iv_tts_story_play:
                //播放录音
                if (mStatedMediaPlay.isPlaying()) {
                    stopPlay();
                } else {
                    playRecord();
                }
                break;
            case R.id.rl_record_end:
                break;
            case R.id.btn_next:
                //继续收集
                mBtnNext.setVisibility(View.GONE);
                if (mListener != null) {
                    mListener.onRecordDone();
                }
                break;
            case R.id.btn_collect_end:
                //结束收集
                Intent intent = new Intent(getActivity(), TTSNameActivity.class);
                // Tells TTSNameActivity to take the no_merge path; this activity finishes, so back
                // does not return here.
                intent.putExtra("ttsChange", "no_merge");//不合成
                startActivity(intent);
                getActivity().finish();
                break;
            default:
                break;
        }
    }


    /**
     * 停止录制
     */
    private void stopRecord() {
        // Stops the wave and the timer, ends the recording, saves the file path on the current
        // item so playRecord can find it, then starts the SNR check and the upload.
        mAlvWave.getIndicator().stop();
        mTvSecond.stopCountDown();
        try {
            // 停止录音
            mIsRecording = false;
            mAudioRecorder.stopRecording();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Normalises voicePath to an absolute path before it is stored and checked.
        String path = FileUtils.getFileByPath(voicePath).getAbsolutePath();
        mResourceContentList.get(mPosition).setWavPath(path);
        Log.d(TAG, "WAVPATH:" + path);
        energySnrCheck(path);
    }

    /**
     * 停止播放
     */
    private void stopPlay() {
        mIvTtsStoryPlay.setImageResource(R.drawable.selector_tts_story_play_bg);
        mStatedMediaPlay.stop();
    }

    /**
     * 播放录音
     */
    private void playRecord() {
        // The pause icon set here is reset to the play icon by onPause, onStopped, onComplete or
        // stopPlay.
        mIvTtsStoryPlay.setImageResource(R.drawable.icon_pause_play);
        mStatedMediaPlay.play(mResourceContentList.get(mPosition).getWavPath());
        mStatedMediaPlay.addPlayListener(this);
    }

    @Override
    public void onGetTTSResource(List<TTSResourceContent> resourceContentList) {
    }

    @Override
    public void onGetTTSResourceFailed(String errorMsg) {

    }

    @Override
    public void onUploadSuccess(int position) {
        mLoadingFragment.dismiss();
        mRlBottom.setVisibility(View.VISIBLE);
        // Position 19 shows Collect End instead of Next; any other position, such as 3, shows
        // Next.
        if (position != 19) {
            mBtnNext.setVisibility(View.VISIBLE);
        } else {
            mBtnCollectEnd.setVisibility(View.VISIBLE);
        }
        uploadSuccessView(View.GONE, View.VISIBLE);
    }

    /**
     * The first argument sets the recording panel and the second sets the end panel.
     */
    private void uploadSuccessView(int recordingVisibility, int endVisibility) {
        mLlRecordIng.setVisibility(recordingVisibility);
        mRlRecordEnd.setVisibility(endVisibility);
    }

    @Override
    public void onUploadFailed(String errorMsg) {
        onRecordUploadFailed();
    }

    /**
     * Returns to the ready panel so the user can record again; the bottom bar stays hidden from
     * startRecord.
     */
    private void onRecordUploadFailed() {

        mLoadingFragment.dismiss();
        mLlReadyRecord.setVisibility(View.VISIBLE);
        mLlRecordIng.setVisibility(View.GONE);
    }

    @Override
    public void onPreparing(String path) {

    }

    @Override
    public void onPrepared(String path) {

    }

    @Override
    public void onPlay(String path) {

    }

    @Override
    public void onPause(String path) {
        mIvTtsStoryPlay.setImageResource(R.drawable.selector_tts_story_play_bg);
    }

    @Override
    public void onError(String path, int errorCode, int extra) {

    }

    @Override
    public void onStopped(String path) {
        mIvTtsStoryPlay.setImageResource(R.drawable.selector_tts_story_play_bg);
    }

    @Override
    public void onComplete(String path) {
        mIvTtsStoryPlay.setImageResource(R.drawable.selector_tts_story_play_bg);
    }

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            // Clears pending tick messages and the runnable, then detaches from the presenter so
            // upload callbacks no longer reach this fragment.
            mHandler.removeCallbacksAndMessages(null);
            mStoryDubbingPresenter.removeTTSUploadAudioResourceListener(this);
        }
        super.onDestroy();
    }


    private void showLoading() {
        // A new dialog is created on every call and replaces the reference that later dismiss
        // calls use.
        mLoadingFragment = new LoadingFragment();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        mLoadingFragment.show(ft, "df");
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
            }
        }
    };

    /**
     * Number of wave ticks since the latest startRecord; it is reset there.
     */
    private int progress = 0;
    /**
     * Each run increments the count, updates the indicator and schedules itself 356 ms later,
     * stopping at 42 ticks. The first run is immediate, so tick 42 comes after 41 × 356 = 14596
     * ms.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            progress++;
            mHandler.sendEmptyMessage(COUNT_DOWN_TIME);
            if (progress == 42) {
                mHandler.sendEmptyMessage(STOP_RECORD);
                mHandler.removeCallbacks(mRunnable);
            } else {
                mHandler.postDelayed(mRunnable, 356);
            }
        }
    };

    private void setupRecorder(int position) {
        // One file per position, named story_<position>.wav under FileConstant.filePath(), so
        // re-recording a line overwrites its earlier take.
        voicePath = FileConstant.filePath() + "story_" + position + ".wav";
        mAudioRecorder = MsRecorder.wav(new File(voicePath),
                new AudioRecordConfig.Default(),
                new PullTransport.Default(new PullTransport.OnAudioChunkPulledListener() {
                    @Override
                    public void onAudioChunkPulled(AudioChunk chunk) {
                        // Each pulled chunk's peak amplitude is only logged; it affects neither
                        // the wave nor the check.
                        Log.e("max  ", "amplitude: " + chunk.maxAmplitude());
                    }
                }));
    }
}
