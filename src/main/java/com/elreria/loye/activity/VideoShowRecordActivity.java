/*
 * Plays one local video in an ElreRiaVideoView, taking its path from the required "videoPath"
 * intent extra and attaching an AndroidMediaController for playback controls. Before playback it
 * records in shared preferences that this is not live watching. On destroy it stops and releases
 * the player.
 */
package com.elreria.loye.activity;

import android.os.Bundle;

import com.evvovan.www.loye.R;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.utils.MyLog;
import com.ralrotra.uim.media.AndroidMediaController;
import com.ralrotra.uim.media.ElreRiaVideoView;

public class VideoShowRecordActivity extends BaseActivity {
    String mVideoPath;
    ElreRiaVideoView mVideoView;
    /**
     * 显示进度的控制器
     */
    private AndroidMediaController mMediaController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_show_record);
        mVideoPath = (String) getIntent().getExtras().get("videoPath");
        MyLog.i("播放本地视频，地址=" + mVideoPath);
        mVideoView = (ElreRiaVideoView) findViewById(R.id.video_view);
        DyuSharedPreferencesUtil.setisLiveWatching(false);//设置不是直播观看
        mMediaController = new AndroidMediaController(this, false);
        mVideoView.setMediaController(mMediaController);
        mVideoView.setVideoPath(mVideoPath);
        mVideoView.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // toolbar_txt is inherited from BaseActivity, and the title is set again each time the
        // activity starts.
        toolbar_txt.setText("查看视频");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is stopped before the view is released; the null check skips both when the
        // video view was never assigned.
        if (null != mVideoView) {mVideoView.stopPlayback();mVideoView.release(true);}
    }
}
