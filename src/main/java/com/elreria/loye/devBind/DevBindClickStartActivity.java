/*
 * The first step of device network setup, which asks the user to short-press the device. It plays
 * a looping frame animation and reads the Wi-Fi string passed under "wifipwd". It then plays a
 * voice prompt at maximum music volume and keeps the next button disabled until the prompt ends or
 * the screen pauses. From here the user goes on to the sound-wave step or to the QR-code step, and
 * the Wi-Fi string is passed along in both cases.
 */
package com.elreria.loye.devBind;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvovan.www.loye.R;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.utils.MyLog;

/**
 * 短按设备，启动配网
 */
public class DevBindClickStartActivity extends BaseActivity {
    private Unbinder bind;
    String wifimsg;
    @BindView(R.id.btn_next_tips)
    Button btn_next_tips;
    @BindView(R.id.iv_bindicon)
    ImageView ivBindicon;
    AnimationDrawable drawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_bind_click_start);
        bind = ButterKnife.bind(this);//绑定注解
        ivBindicon.setImageResource(R.drawable.anim_pre_connect);//设置动画背景
        // The drawable must be an AnimationDrawable, that is, a frame animation, or this cast
        // fails.
        drawable = (AnimationDrawable) ivBindicon.getDrawable();//帧动画
        drawable.start();//开始加载动画
        // A comma-separated "ssid,password" string that is forwarded unchanged to the next screen.
        wifimsg = getIntent().getStringExtra("wifipwd");
        InitData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("短按设备，启动配网");

    }

    @Override
    protected void onPause() {
        super.onPause();
        MyLog.i("DevBindClickStartActivity:onPause");
        // Stopping the prompt means onCompletion never fires, so the button is enabled here
        // instead and the user is not left stuck.
        if (player != null) {
            player.stop();
            btn_next_tips.setAlpha(1f);
            btn_next_tips.setEnabled(true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    private AudioManager am;
    private MediaPlayer player;

    @OnClick({R.id.tv_qrcode_connect, R.id.btn_next_tips})
    public void OnClick(View view) {
        switch (view.getId()) {
            //下一步到声波过渡页
            case R.id.btn_next_tips:
                // Both routes finish this screen, so pressing back from the next one skips it.
                setIntentActivity(DevBindSendShenBoActivity.class, "wifipwd", wifimsg);
                finish();
                break;
            case R.id.tv_qrcode_connect:
                setIntentActivity(DevBindCreateQRcodeActivity.class, "wifipwd", wifimsg);
                finish();
                break;
        }
    }

    private void InitData() {
        // The button is dimmed and disabled while the prompt plays.
        btn_next_tips.setAlpha(0.2f);
        btn_next_tips.setEnabled(false);

        am = (AudioManager) getSystemService(AUDIO_SERVICE);
        int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //设置最大音量
        am.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
        player = MediaPlayer.create(this, R.raw.wificlick);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Runs once the prompt finishes, and restores the button to full opacity and lets
                // it be clicked.
                btn_next_tips.setAlpha(1f);
                btn_next_tips.setEnabled(true);
            }
        });
    }
}
