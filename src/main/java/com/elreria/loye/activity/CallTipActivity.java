/*
 * Shows a simple incoming-call dialog with accept and reject buttons while the device vibrates and
 * a bundled ringtone plays on a background thread. Rejecting sends rejectCallUp and finishes.
 * Accepting saves the device id, sends acceptCallUp and opens MainActivity with action videoPlay
 * and the devid extra. The buttons, the back key and a 60 s timer thread set the volatile isMuite
 * flag, which both worker threads check before rejecting on their own. The ring loop finishes the
 * activity through mhandler on the main thread.
 */
package com.elreria.loye.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.manager.CMSElreriaKit;
import com.evvovan.www.loye.R;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CallTipActivity extends Activity {

    private MediaPlayer mMediaPlayer;
    /**
     * Read by both worker threads, hence volatile; once true, neither thread restarts the tone or
     * sends its own reject.
     */
    private volatile boolean isMuite=false;
    /**
     * Starts left for the ringtone, decremented only by the ring thread.
     */
    int lingtime=4;
    private Vibrator vibrator;
    private String devid;
    /**
     * Created on the main thread, so the ring thread's message 0 cancels vibration and finishes
     * there.
     */
    Handler mhandler= new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            vibrator.cancel();
            finish();
            return false;
        }
    });
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_comon_call_diaolg);
        TextView tv_dialog_title= (TextView) findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_content= (TextView) findViewById(R.id.tv_dialog_content);
        Button rl_dialog_cancel= (Button) findViewById(R.id.rl_dialog_cancel);
        Button rl_dialog_ok= (Button) findViewById(R.id.rl_dialog_ok);
        //获取Vibrator对象
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Waits 1000 ms, vibrates 1000 ms, repeating from index 0 until cancel() is called.
        long[] patter = {1000, 1000, 1000, 1000};
        vibrator.vibrate(patter, 0);
        // Null when the intent has no devid extra; the buttons then use MWAccessConfig.getDevID().
        devid=getIntent().getStringExtra("devid");
        tv_dialog_title.setText("来电话了！");
        tv_dialog_content.setText("点击接听或者拒绝");
        // isMuite is set before stopping the player, so the ring thread skips its own reject after
        // its loop ends.
        rl_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(devid==null)
                    devid=MWAccessConfig.getDevID();
                isMuite=true;
                if(mMediaPlayer!=null)
                    mMediaPlayer.stop();
                vibrator.cancel();
                CMSElreriaKit.getInstance().rejectCallUp(MWAccessConfig.getLoginUserinfo().getAccountID(), devid);
                finish();
            }
        });
        // Saves the device id before accepting; MainActivity receives action=videoPlay and devid
        // as string extras.
        rl_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(devid==null)
                    devid=MWAccessConfig.getDevID();
                isMuite=true;
                if(mMediaPlayer!=null)
                    mMediaPlayer.stop();
                vibrator.cancel();
                MWAccessConfig.saveDevID(devid);
                CMSElreriaKit.getInstance().acceptCallUp(MWAccessConfig.getLoginUserinfo().getAccountID(), devid);
                Map<String,String> param=new HashMap<String,String>();
                param.put("action","videoPlay");
                param.put("devid",devid);


                setIntentActivity(MainActivity.class,param);
                finish();
            }
        });
        // The timer thread starts first, then the player is created and the ring thread started;
        // both stop early only through isMuite.
        call60sec();
        loadSysLing();
    }
    // 通过Activity名字及传入的参数，打开新Activity。
    protected void setIntentActivity(Class activity,Map<String,String> map)
    {
        // Copies every map entry as a String extra, with none for a null or empty map; it is
        // started from this activity, so no new-task flag is needed.
        Intent intent = new Intent(getApplicationContext(), activity);
        if(map!=null&&map.size()>0){
            Set<Map.Entry<String, String>> set=map.entrySet();
            for (Map.Entry<String, String> me : set) {
                intent.putExtra(me.getKey(),me.getValue());
            }
        }
        startActivity(intent);

    }
    /**
     * 震动60秒后自动挂掉电话且结束activity
     */
    private void call60sec() {
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(60*1000);
                    if (isMuite)
                        return;
                    vibrator.cancel();
                    CMSElreriaKit.getInstance().rejectCallUp(MWAccessConfig.getLoginUserinfo().getAccountID(),devid);
                    // Runs 60 s after onCreate unless the call was already ended. Setting isMuite stops
                    // a later ring-thread check from rejecting again.
                    isMuite=true;
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
    private void loadSysLing(){
        // create returns a prepared player, or null on failure; with null, the ring loop makes no
        // starts and runs until isMuite is set.
        if(mMediaPlayer==null)
            mMediaPlayer= MediaPlayer.create(this, R.raw.callling);
        calllingStart();
    }
    private void calllingStart() {
        //开启线程来播放
        new Thread(new Runnable() {

            public void run() {
                // Polls without sleeping and restarts the ringtone whenever it has stopped, until
                // it has started lingtime (4) times or the call is muted.
                while (lingtime >0 && !isMuite){
                    // isPlaying is false before the first start and after each completed play, so
                    // each completion triggers the next start.
                    if(mMediaPlayer!=null&&!mMediaPlayer.isPlaying()){
                        try {
                            mMediaPlayer.start();
                        } catch (IllegalStateException e) {
                            // Starting a player a button has just stopped throws
                            // IllegalStateException, which ends the loop.
                            break;
                        }
                        lingtime--;
                    }
                }
                // Reached after four starts or a break. Without a prior mute, the call is rejected
                // with the account and device stored in MWAccessConfig.
                if (!isMuite) {
                    LogUtil.i(LogUtil.LOG, "CallingActivity:超过自动挂掉电话,account=" + DyuSharedPreferencesUtil.getAccountID() + ",devid=" + DyuSharedPreferencesUtil.getDevID());
                    CMSElreriaKit.getInstance().rejectCallUp(MWAccessConfig.getAccount(), MWAccessConfig.getDevID());
                }
                // Stopping and posting happen only when a player exists; the handler then cancels
                // vibration and finishes.
                if(mMediaPlayer!=null){
                    mMediaPlayer.stop();
                    mhandler.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Vibration repeats until cancelled, so destroy always cancels it.
        vibrator.cancel();
    }

    @Override
    public void onBackPressed() {
        // The default back handling already finishes the activity; isMuite, the reject and the
        // vibration cancel still follow.
        super.onBackPressed();
        isMuite=true;
        if(mMediaPlayer!=null)
            mMediaPlayer.stop();
        CMSElreriaKit.getInstance().rejectCallUp(MWAccessConfig.getLoginUserinfo().getAccountID(), devid);
        vibrator.cancel();
        finish();
    }
}
