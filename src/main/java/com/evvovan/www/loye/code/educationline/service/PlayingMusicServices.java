/*
 * Plays a single audio track in a started, unbound service, driven by the extras on each start
 * intent. Every intent must carry a non-empty url_music, and its type extra picks play, pause or
 * stop. The isStop flag decides whether a play request re-prepares the source or only resumes the
 * player. When a track ends, the completion listener clears the saved track id, resets the saved
 * status to 0 and broadcasts a completion action.
 */
package com.evvovan.www.loye.code.educationline.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.evvovan.www.loye.code.educationline.widget.EducationLinePlayMusicActivity;
import com.evvovan.www.loye.utils.LoadUtils;
import com.evvovan.www.loye.utils.SharePrefUtils;

import java.io.IOException;

public class PlayingMusicServices extends Service {

    /**
     * Created once in onCreate and released in onDestroy; all commands act on this single player.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Starts out true, so the first play request always prepares the source.
     */
    private boolean isStop=true;     //用于判断是否点击了停止按钮
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients control playback only through start intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if(mediaPlayer==null){
            mediaPlayer =new MediaPlayer();
            // When playback ends, SharePrefUtils gets an empty id_music and a status of 0, and any
            // receiver of the completion action is notified.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    SharePrefUtils.setParam("id_music","");
                    SharePrefUtils.setParam("status",0);
                    Intent intent = new Intent();
                    intent.setAction("com.complete");
                    sendBroadcast(intent);
                }
            });
        }
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents without a url_music extra are ignored, and that includes pause and stop
        // requests.
        if (!TextUtils.isEmpty(intent.getStringExtra("url_music"))){
            final String url_music=intent.getStringExtra("url_music");
            // A missing type extra gives -1, which no case matches, so nothing happens.
            switch (intent.getIntExtra("type",-1)){
                case EducationLinePlayMusicActivity.PLAT_MUSIC:
                    // Re-prepares when playback was stopped or the caller marks the track as new
                    // with is_new.
                    if (isStop||intent.getBooleanExtra("is_new",false)){
                        // A status extra of 1 resumes the existing source directly instead of
                        // loading it again.
                        if(intent.getIntExtra("status",0) == 1&&mediaPlayer!=null){
                            mediaPlayer.start();
                        }else{
                            // After reset the player is idle, so a data source must be set and
                            // prepared before start.
                            mediaPlayer.reset();
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            try {
                                // The server's paths are on its host, mapped by the server setting as images are.
                                mediaPlayer.setDataSource(this, Uri.parse(LoadUtils.imageUrl(url_music)));
                            } catch (IOException e) {
                                e.printStackTrace();
                                // If the source cannot be set, the command exits the switch and
                                // leaves the player reset with nothing playing.
                                break;
                            }
                            // Preparation is asynchronous; playback starts in onPrepared, and
                            // isStop is cleared only at that point.
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mediaPlayer.start();
                                    mediaPlayer.setLooping(false);
                                    isStop=false;
                                }
                            });
                        }
                    }else if (!isStop&&!mediaPlayer.isPlaying()&&mediaPlayer!=null){
                        mediaPlayer.start();
                    }
                    break;
                case EducationLinePlayMusicActivity.PAUSE_MUSIC:
                    if (mediaPlayer!=null&&mediaPlayer.isPlaying()){
                        // Keeps isStop false so the next play command takes the resume branch
                        // instead of re-preparing.
                        isStop=false;
                        mediaPlayer.pause();
                    }
                    break;
                case EducationLinePlayMusicActivity.STOP_MUSIC:
                    if (mediaPlayer!=null){
                        // A stopped MediaPlayer cannot start again until it is prepared, so
                        // setting isStop sends the next play through reset and prepare.
                        mediaPlayer.stop();
                        isStop=true;
                    }
                    break;
                default:
                    break;
            }
        }
        // The system will not recreate the service with a null intent after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Frees the player's native resources; setting the field to null stops any later use of
        // the released player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
