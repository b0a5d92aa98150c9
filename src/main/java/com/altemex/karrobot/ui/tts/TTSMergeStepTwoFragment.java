/*
 * Lets the user tune a text-to-speech voice's speed, pitch and volume on three sliders, preview
 * it, and then save or apply the settings. When its view is created it asks a merge presenter for
 * audition info and fills in the text and slider values, falling back to defaults when values are
 * missing or the request fails. Tapping play checks storage permissions, locks the sliders and
 * asks the presenter for an audio path, which a StatedMediaPlay then plays. Player callbacks
 * unlock the sliders again. Both buttons send a PronunciationPersonInfo built from the sliders to
 * the presenter, and success leads to jumpToNextView.
 */
package com.altemex.karrobot.ui.tts;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.record.player.IPlayerListener;
import com.altemex.karrobot.record.player.StatedMediaPlay;
import com.altemex.karrobot.ui.BaseV4Fragment;
import com.altemex.karrobot.ui.tts.presenter.merge.TTSMergeStepTwoListener;
import com.altemex.karrobot.ui.tts.presenter.merge.TTSMergeStepTwoPresenterImpl;
import com.altemex.karrobot.util.ActivityJumpUtils;
import com.altemex.karrobot.util.Toaster;
import com.altemex.karrobot.view.SeekBarStep;
import com.altemex.karrobot.view.SeekBarStepException;
import com.altemex.unikar.karlibrary.model.AuditionInfo;
import com.altemex.unikar.karlibrary.model.PronunciationPersonInfo;
import com.altemex.unikar.karlibrary.util.SharedPreferencesUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class TTSMergeStepTwoFragment extends BaseV4Fragment implements TTSMergeStepTwoListener,
        IPlayerListener,
        EasyPermissions.PermissionCallbacks {

    /**
     * Argument key: the flag it stores decides whether success finishes the activity or opens the
     * evaluate screen.
     */
    private static final String IS_FROM_EDIT = "isFromEdit";
    /**
     * Argument key that newInstance stores; onCreate reads only IS_FROM_EDIT, so this value is
     * never read back in this class.
     */
    private static final String MODE_CODE = "modeCode";

    /**
     * Shared by the permission request and the AfterPermissionGranted annotation so
     * EasyPermissions can match a result to audioTask.
     */
    private static final int RC_AUDIO_AND_WRITE = 124;
    /**
     * Only storage read and write permissions are requested, whatever the constant's name says.
     */
    private static final String[] AUDIO_AND_WRITE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @BindView(R.id.tv_word_speed)
    TextView mTvWordSpeed;
    @BindView(R.id.tv_voice_value)
    TextView mTvVoiceValue;
    @BindView(R.id.tv_volume)
    TextView mTvVolume;
    @BindView(R.id.btn_save_tts_player)
    Button mBtnSaveTtsPlayer;
    @BindView(R.id.btn_set_tts_player)
    Button mBtnSetTtsPlayer;
    @BindView(R.id.sb_word_speed)
    SeekBar mSbWordSpeed;
    @BindView(R.id.iv_merge_voice_listener_bg)
    ImageView mIvMergeVoiceListenerBg;
    @BindView(R.id.sb_voice_value)
    SeekBar mSbVoiceValue;
    @BindView(R.id.sb_volume_value)
    SeekBarStep mSbVolumeValue;
    @BindView(R.id.ll_icon_merge_voice_listener)
    FrameLayout mLlIconMergeVoiceListener;
    @BindView(R.id.tv_tts_merge_content)
    TextView mTvTtsMergeContent;
    @BindView(R.id.iv_play_merge_tts)
    ImageView mIvPlayMergeTts;
    @BindView(R.id.iv_pause_merge_tts)
    ImageView mIvPauseMergeTts;

    /**
     * Volume as last reported by the stepped bar's listener, or as set by the audition and failure
     * handlers; playTTS and saveTTSPlayer read this field, not the bar.
     */
    private int mVolValue = 50;
    private boolean isFromEdit;
    private RotateAnimation mRotateAnimation;
    private TTSMergeStepTwoPresenterImpl mTTSMergeStepTwoPresenter;
    private Unbinder unbinder;
    private StatedMediaPlay statedMediaPlay;

    public static TTSMergeStepTwoFragment newInstance(boolean isFromEdit, String modeCode) {
        TTSMergeStepTwoFragment fragment = new TTSMergeStepTwoFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_FROM_EDIT, isFromEdit);
        args.putString(MODE_CODE, modeCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isFromEdit = getArguments().getBoolean(IS_FROM_EDIT, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tts_merge_step_two, container, false);
        // Binding must come first, because every init call below touches the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        initSeekBarListener();
        initPlayer();
        initAnim();
        // The presenter and its listener must exist before getAuditionData uses them, and the
        // volume listener is set up earlier so the audition result lands on a configured bar.
        initPresenter();
        getAuditionData();
        return view;

    }

    private void initSeekBarListener() {
        try {
            // If SeekBarStep rejects these values it throws SeekBarStepException; that is only
            // printed, and the change listener is still attached.
            mSbVolumeValue.setMaxMin(70, 40, 1);
        } catch (SeekBarStepException e) {
            e.printStackTrace();
        }
        mSbVolumeValue.setOnSeekBarStepChangeListener(new SeekBarStep.OnSeekBarStepChangeListener() {
            @Override
            public void onProgressChanged(float currentSelectValue) {
                // The float is truncated toward zero by the cast, so 55.9 becomes 55.
                mVolValue = (int) currentSelectValue;
            }

            @Override
            public void onStartTrackingTouch(float currentSelectValue) {

            }

            @Override
            public void onStopTrackingTouch(float currentSelectValue) {

            }
        });

    }

    private void getAuditionData() {
        // The stored TTS code selects which voice's audition info the presenter fetches; the
        // result arrives in onGetAuditionInfoOk or onGetAuditionInfoFailed.
        mTTSMergeStepTwoPresenter.getAuditionInfo(SharedPreferencesUtils.getTtsCode(getActivity()));
    }

    private void initPlayer() {
        statedMediaPlay = new StatedMediaPlay();
        statedMediaPlay.addPlayListener(this);
    }

    private void initPresenter() {
        mTTSMergeStepTwoPresenter = new TTSMergeStepTwoPresenterImpl();
        mTTSMergeStepTwoPresenter.addMergeListeners(this);
    }

    private void initAnim() {
        mRotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(1000);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        // An endlessly repeating one-second full turn about the image centre, shown while the
        // audio is loading.
        mIvMergeVoiceListenerBg.setAnimation(mRotateAnimation);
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
        if (statedMediaPlay != null) {
            // Playback is stopped while the views are still bound; after unbind every bound view
            // field is null.
            statedMediaPlay.stop();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Save and set share one path. ACTION_SAVE_PLAYER asks the presenter to save the parameters
     * and ACTION_SET_PLAYER to set the voice.
     */
    @OnClick({R.id.btn_save_tts_player, R.id.btn_set_tts_player, R.id.iv_play_merge_tts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save_tts_player:
                //保存TTS参数
                saveTTSPlayer(TTSMergeStepTwoPresenterImpl.ACTION_SAVE_PLAYER);
                break;
            case R.id.btn_set_tts_player:
                //设置TTS音色
                saveTTSPlayer(TTSMergeStepTwoPresenterImpl.ACTION_SET_PLAYER);
                break;
            case R.id.iv_play_merge_tts:
                audioTask();
                break;
        }
    }

    /**
     * Shows the loading frame and greys out the sliders, then asks the presenter for audio using
     * speed and pitch read from the bars and volume read from mVolValue.
     */
    private void playTTS() {
        mLlIconMergeVoiceListener.setVisibility(View.VISIBLE);
        setPlayingStatus();
        mTTSMergeStepTwoPresenter.getAuditionStream(SharedPreferencesUtils.getTtsCode(getActivity()),
                mSbWordSpeed.getProgress(), mSbVoiceValue.getProgress(), mVolValue);
    }

    private void setPlayingStatus() {
        mIvPlayMergeTts.setVisibility(View.GONE);
        // Each bar gets its own Drawable from a separate getDrawable call, because one Drawable
        // instance holds a single set of bounds and state.
        Drawable drawableProgressSpeedGray = getResources().getDrawable(R.drawable.lay_list_tts_gray_seekbar);
        Drawable drawableVolumeThumbGray = getResources().getDrawable(R.drawable.icon_detection_thumb_gray);
        Drawable drawableProgressVoiceGray = getResources().getDrawable(R.drawable.lay_list_tts_gray_seekbar);
        Drawable drawableThumbVoiceGray = getResources().getDrawable(R.drawable.icon_detection_thumb_gray);
        Drawable drawableProgressVolumeGray = getResources().getDrawable(R.drawable.lay_list_tts_gray_seekbar);
        Drawable drawableSpeedThumbGray = getResources().getDrawable(R.drawable.icon_detection_thumb_gray);
        // Disabling the sliders keeps the values sent with the request from changing until a
        // player or failure callback calls setStopPlayingStatus.
        mSbWordSpeed.setEnabled(false);
        mSbVoiceValue.setEnabled(false);
        mSbVolumeValue.setEnabled(false);
        mSbWordSpeed.setProgressDrawable(drawableProgressSpeedGray);
        mSbVoiceValue.setProgressDrawable(drawableProgressVoiceGray);
        mSbVolumeValue.setProgressDrawable(drawableProgressVolumeGray);
        mSbVolumeValue.setThumb(drawableVolumeThumbGray);
        mSbVoiceValue.setThumb(drawableThumbVoiceGray);
        mSbWordSpeed.setThumb(drawableSpeedThumbGray);
    }

    /**
     * 设置为不播放状态, 恢复控件可用, 且有色
     */
    private void setStopPlayingStatus() {
        // The pause icon is not hidden here; only onComplete swaps it back for the play icon.
        mIvPlayMergeTts.setVisibility(View.VISIBLE);
        Drawable drawableProgressSpeed = getResources().getDrawable(R.drawable.lay_list_tts_blue_seekbar);
        Drawable drawableVolThumb = getResources().getDrawable(R.drawable.icon_detection_thumb);
        Drawable drawableProgressVoice = getResources().getDrawable(R.drawable.lay_list_tts_blue_seekbar);
        Drawable drawableVoiceThumb = getResources().getDrawable(R.drawable.icon_detection_thumb);
        Drawable drawableProgressVol = getResources().getDrawable(R.drawable.lay_list_tts_blue_seekbar);
        Drawable drawableSpeedThumb = getResources().getDrawable(R.drawable.icon_detection_thumb);
        mSbWordSpeed.setEnabled(true);
        mSbVoiceValue.setEnabled(true);
        mSbVolumeValue.setEnabled(true);
        mSbWordSpeed.setProgressDrawable(drawableProgressSpeed);
        mSbVoiceValue.setProgressDrawable(drawableProgressVoice);
        mSbVolumeValue.setProgressDrawable(drawableProgressVol);
        mSbVolumeValue.setThumb(drawableVolThumb);
        mSbVoiceValue.setThumb(drawableVoiceThumb);
        mSbWordSpeed.setThumb(drawableSpeedThumb);
    }

    /**
     * Every value goes in as a string, for example volume 55 becomes "55". The actionTag tells the
     * presenter whether to save or to set, and its answer comes back through the update or
     * set-player callbacks below.
     */
    private void saveTTSPlayer(int actionTag) {
        PronunciationPersonInfo mPronunciationPersonInfo = new PronunciationPersonInfo();
        //音量
        mPronunciationPersonInfo.setVolume(String.valueOf(mVolValue));
        //音调
        mPronunciationPersonInfo.setPitch(String.valueOf(mSbVoiceValue.getProgress()));
        //语速
        mPronunciationPersonInfo.setSpeed(String.valueOf(mSbWordSpeed.getProgress()));
        //人物名称
        mPronunciationPersonInfo.setName(SharedPreferencesUtils.getTTSName(getActivity()));
        //code
        mPronunciationPersonInfo.setModeCode(SharedPreferencesUtils.getTtsCode(getActivity()));
        mTTSMergeStepTwoPresenter.updatePronunciationPerson(mPronunciationPersonInfo, actionTag);
    }

    @Override
    public void onGetAuditionInfoOk(AuditionInfo auditionInfo) {
        mTvTtsMergeContent.setText(auditionInfo.getText());
        // Each of the three settings falls back on its own when codeEntry is null or its string is
        // empty: volume to 55, pitch and speed to 50.
        if (auditionInfo.getCodeEntry() == null || TextUtils.isEmpty(auditionInfo
                .getCodeEntry().getVolume())) {
            try {
                // mVolValue is set before the bar, so if setCurrentProgress throws, requests still
                // carry 55 even though the bar was not moved.
                mVolValue = 55;
                mSbVolumeValue.setCurrentProgress(55f);
            } catch (SeekBarStepException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // A stored volume of "62" gives mVolValue 62 and moves the bar to 62. Only
                // SeekBarStepException is caught, so a NumberFormatException from a non-numeric
                // string propagates to the caller.
                mVolValue = Integer.parseInt(auditionInfo.getCodeEntry().getVolume());
                mSbVolumeValue.setCurrentProgress(Integer.parseInt(auditionInfo.getCodeEntry
                        ().getVolume()));
            } catch (SeekBarStepException e) {
                e.printStackTrace();
            }
        }
        if (auditionInfo.getCodeEntry() == null || TextUtils.isEmpty(auditionInfo
                .getCodeEntry().getPitch())) {
            mSbVoiceValue.setProgress(50);
        } else {
            // Pitch and speed strings are parsed without a catch, so a non-numeric value throws
            // NumberFormatException here.
            mSbVoiceValue.setProgress(Integer.parseInt(auditionInfo.getCodeEntry().getPitch()));
        }

        if (auditionInfo.getCodeEntry() == null || TextUtils.isEmpty(auditionInfo
                .getCodeEntry().getSpeed())) {
            mSbWordSpeed.setProgress(50);
        } else {
            mSbWordSpeed.setProgress(Integer.parseInt(auditionInfo.getCodeEntry().getSpeed()));
        }
    }

    @Override
    public void onGetAuditionInfoFailed(String errMsg) {
        // Applies the same defaults as the empty-entry case in onGetAuditionInfoOk: volume 55,
        // pitch and speed 50.
        mVolValue = 55;
        try {
            mSbVolumeValue.setCurrentProgress(55f);
        } catch (SeekBarStepException e) {
            e.printStackTrace();
        }
        mSbVoiceValue.setProgress(50);
        mSbWordSpeed.setProgress(50);
    }

    @Override
    public void onGetAudioStreamSuccess(String path) {
        mIvMergeVoiceListenerBg.setVisibility(View.GONE);
        mIvPauseMergeTts.setVisibility(View.VISIBLE);
        // The loading spinner is hidden and the pause icon shown before play starts; onPlay later
        // hides the loading frame.
        statedMediaPlay.play(path);
    }

    @Override
    public void onGetAudioStreamFailed(String errMsg) {
        mIvMergeVoiceListenerBg.setVisibility(View.GONE);
        // On failure the sliders are reset to the defaults, unlocked, and the presenter's message
        // is shown.
        mVolValue = 55;
        try {
            mSbVolumeValue.setCurrentProgress(55f);
        } catch (SeekBarStepException e) {
            e.printStackTrace();
        }
        mSbVoiceValue.setProgress(50);
        mSbWordSpeed.setProgress(50);
        setStopPlayingStatus();
        Toaster.showShortToast(getActivity(), errMsg);
    }

    @Override
    public void onUpdateSuccess() {
        jumpToNextView();
    }

    private void jumpToNextView() {
        if (isFromEdit) {
            // An edit flow simply closes the hosting activity; without the flag, which is false
            // when no arguments were given, the evaluate screen opens instead.
            getActivity().finish();
        } else {
            ActivityJumpUtils.toEvaluateActivity(getActivity());
        }

    }

    @Override
    public void onUpdateFailed() {
        Toaster.showShortToast(getActivity(), "更新音色失败");
    }

    @Override
    public void onSetTTSPlayerSuccess() {
        // The current TTS code is stored as the chosen TTS id before moving on.
        SharedPreferencesUtils.setTTSId(getActivity(), String.valueOf(SharedPreferencesUtils
                .getTtsCode(getActivity
                        ())));
        jumpToNextView();
    }

    @Override
    public void onSetTTSPlayerFailed(String errMsg) {
        Toaster.showShortToast(getActivity(), errMsg);
    }


    @Override
    public void onFailed() {
        Toaster.showShortToast(getActivity(), "网络错误");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this fragment from the player and presenter created in onCreateView, so neither
        // keeps calling back into it.
        statedMediaPlay.removePlayListener(this);
        mTTSMergeStepTwoPresenter.removeMergeListeners(this);
    }

    @Override
    public void onPreparing(String url) {

    }

    @Override
    public void onPrepared(String url) {

    }

    @Override
    public void onPause(String url) {
        // Pause, error and stop all unlock and recolour the sliders.
        setStopPlayingStatus();
    }

    @Override
    public void onPlay(String url) {
        // Playback has started, so the loading frame is hidden and the pause icon stays visible.
        mLlIconMergeVoiceListener.setVisibility(View.GONE);
        mIvPauseMergeTts.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String url, int what, int extra) {
        setStopPlayingStatus();
    }

    @Override
    public void onStopped(String url) {
        setStopPlayingStatus();
    }

    @Override
    public void onComplete(String url) {
        // Only completion hides the pause icon and shows play again.
        mIvPauseMergeTts.setVisibility(View.GONE);
        mIvPlayMergeTts.setVisibility(View.VISIBLE);
        setStopPlayingStatus();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is required for onPermissionsGranted, onPermissionsDenied
        // and the AfterPermissionGranted method to run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(RC_AUDIO_AND_WRITE)
    private void audioTask() {
        // With permissions already held, playback starts at once; otherwise the system dialog is
        // shown, and playback starts from the grant callbacks.
        if (EasyPermissions.hasPermissions(getActivity(), AUDIO_AND_WRITE)) {
            playTTS();
        } else {
            EasyPermissions.requestPermissions(this, "获取音频播放权限",
                    RC_AUDIO_AND_WRITE, AUDIO_AND_WRITE);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        playTTS();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
