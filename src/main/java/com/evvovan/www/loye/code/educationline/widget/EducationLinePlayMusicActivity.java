/*
 * Plays one audio track through PlayingMusicServices, showing its cover spinning over a blurred
 * copy of the same image. The track's name, image URL, play URL and id come from intent extras,
 * and every play or pause tap sends a command intent to the service with startService. The
 * preference keys "id_music" and "status" record the last track played and whether it was paused.
 * Reopening that same track while the service runs therefore restores the button and animation
 * instead of treating it as new. A "com.complete" broadcast, received while the activity exists,
 * switches the button to paused.
 */
package com.evvovan.www.loye.code.educationline.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.educationline.service.PlayingMusicServices;
import com.evvovan.www.loye.utils.AppUtils;
import com.evvovan.www.loye.utils.FastBlurUtil;
import com.evvovan.www.loye.utils.ScreenUtils;
import com.evvovan.www.loye.utils.SharePrefUtils;
import com.evvovan.www.loye.view.RotateCircleImageView;

public class EducationLinePlayMusicActivity extends BaseActivity{
    private String url_image;
    private String url_music;
    private String id_music;
    private MyBroadCastReceiver receiver;
    /**
     * Command codes sent as the "type" extra: play is 1, pause 2 and stop 3. Only play and pause
     * are sent from this class.
     */
    public static final int PLAT_MUSIC = 1;
    public static final int PAUSE_MUSIC = PLAT_MUSIC+1;
    public static final int STOP_MUSIC = PAUSE_MUSIC+1;
    /**
     * Sent with each command. Only the pause branch of the checkbox listener writes it, setting it
     * to 1.
     */
    private int status;
    /**
     * False only when the saved track id matches this one and the service is running. It is sent
     * as "is_new" with every command.
     */
    private boolean isNew;
    @BindView(R.id.rl_bg_play)
    RelativeLayout rlBgPlay;
    @BindView(R.id.iv_image)
    RotateCircleImageView ivImage;
    @BindView(R.id.btn_play)
    CheckBox btnPlay;
    @BindView(R.id.title_bar_title)
    TextView title_bar_title;
    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_education_line_play_music);
        receiver = new MyBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.complete");
        // Registered here and unregistered in onDestroy, so the receiver is active for as long as
        // the activity exists.
        registerReceiver(receiver,filter);
    }

    @Override
    protected void initView() {
        title_bar_title.setText(getIntent().getExtras().getString("name"));
        url_image = getIntent().getExtras().getString("url_image");
        url_music = getIntent().getExtras().getString("url_music");
        id_music = getIntent().getExtras().getString("id_music");
        // Same track still running in the service: restore its play state instead of starting anew
        if (SharePrefUtils.getParam("id_music","").equals(id_music) && AppUtils.isServiceRunning(getApplicationContext(),PlayingMusicServices.class.getName())){
            // A saved status other than 1 means the track was playing, so the button is unchecked
            // and the rotation resumed. This runs before the listener below is attached, so it
            // sends no command to the service.
            if ((int)SharePrefUtils.getParam("status",0) != 1){
                btnPlay.setChecked(false);
                ivImage.doAnima(ivImage);
            }
            isNew= false;
        }else {
            isNew = true;
        }
        int width = ScreenUtils.getScreenWidth(EducationLinePlayMusicActivity.this);
       // Example: a screen width of 1080 gives a 1000 by 1000 cover, 80 narrower than the screen
       // and centred in its parent.
       RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width-80,width-80);
       params.addRule(RelativeLayout.CENTER_IN_PARENT);
       ivImage.setLayoutParams(params);
        // Both calls use url_image with the icon_square_bg resource. The first fills the
        // background layout, and the second fills the rotating cover.
        FastBlurUtil.showImageViewBlur(getApplicationContext(), R.mipmap.icon_square_bg,url_image,rlBgPlay);
        FastBlurUtil.showImageView(getApplicationContext(), R.mipmap.icon_square_bg,url_image,ivImage);
        btnPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means paused
                if (isChecked){
                    // Pausing writes 1 to both the field and the "status" preference, stops the
                    // rotation and sends PAUSE_MUSIC.
                    EducationLinePlayMusicActivity.this.status = 1;
                    SharePrefUtils.setParam("status",1);
                    ivImage.stopAnima();
                    playingmusic(PAUSE_MUSIC);
                }else {
                    // Playing saves status 0 and this track's id, which initView compares against
                    // on the next open. It then starts the rotation and sends PLAT_MUSIC.
                    SharePrefUtils.setParam("status",0);
                    SharePrefUtils.setParam("id_music",id_music);
                    ivImage.doAnima(ivImage);
                    playingmusic(PLAT_MUSIC);

                }
            }
        });
    }
  /**
   * Builds a fresh intent for PlayingMusicServices carrying the command type, play URL, isNew and
   * status, and delivers it with startService.
   */
  private void playingmusic(int type){
      Intent intent = new Intent(EducationLinePlayMusicActivity.this,PlayingMusicServices.class);
      intent.putExtra("type",type);
      intent.putExtra("url_music",url_music);
      intent.putExtra("is_new",isNew);
      intent.putExtra("status",status);
      startService(intent);
  }
    public class MyBroadCastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // If the button was unchecked, checking it fires the listener, so a finished track is
            // also saved as paused and PAUSE_MUSIC is sent to the service.
            btnPlay.setChecked(true);
            Toast.makeText(context, "音乐播放结束",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @OnClick({R.id.title_bar_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_return: {
                finish();
                break;
            }
        }
    }
}
