/*
 * Activity that shows the fragment_tts_merge_step_two layout and binds its views: the
 * merge-content text; the word speed, voice value and volume rows, each made of a label, a SeekBar
 * and a container; the save and set buttons; and the play and pause icons. No listeners or data
 * are attached here, so the screen shows the layout exactly as inflated.
 */
package com.altemex.karrobot.ui.tts;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovan.www.loye.R;

/**
 * 拼合变声页面 编辑播放器页面
 */
public class TTSPlayerEditActivity extends AppCompatActivity {

    @BindView(R.id.tv_tts_merge_content)
    TextView mTvTtsMergeContent;
    @BindView(R.id.tv_word_speed)
    TextView mTvWordSpeed;
    @BindView(R.id.sb_word_speed)
    SeekBar mSbWordSpeed;
    @BindView(R.id.ll_word_speed)
    LinearLayout mLlWordSpeed;
    @BindView(R.id.tv_voice_value)
    TextView mTvVoiceValue;
    @BindView(R.id.sb_voice_value)
    SeekBar mSbVoiceValue;
    @BindView(R.id.ll_voice_value)
    LinearLayout mLlVoiceValue;
    @BindView(R.id.tv_volume)
    TextView mTvVolume;
    @BindView(R.id.sb_volume_value)
    SeekBar mSbVolumeValue;
    @BindView(R.id.ll_volume)
    LinearLayout mLlVolume;
    @BindView(R.id.btn_save_tts_player)
    Button mBtnSaveTtsPlayer;
    @BindView(R.id.btn_set_tts_player)
    Button mBtnSetTtsPlayer;
    @BindView(R.id.iv_merge_voice_listener_bg)
    ImageView mIvMergeVoiceListenerBg;
    @BindView(R.id.ll_icon_merge_voice_listener)
    FrameLayout mLlIconMergeVoiceListener;
    @BindView(R.id.iv_play_merge_tts)
    ImageView mIvPlayMergeTts;
    @BindView(R.id.iv_pause_merge_tts)
    ImageView mIvPauseMergeTts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tts_merge_step_two);
        // bind must come after setContentView, because the views are looked up from the window's
        // decor view and required lookups fail when they are absent.
        ButterKnife.bind(this);
    }
}
