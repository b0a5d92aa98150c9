/*
 * Shows an incoming-call screen for a device: it vibrates in a repeating pattern, plays a bundled
 * ringtone on a background thread, and shows a message about the current network. The reject,
 * accept and message controls each set the shared volatile isMuite flag, stop the player and
 * vibrator, and send rejectCallUp or acceptCallUp. Accept and message then open MainActivity with
 * an action extra. Two worker threads read the same flag: a 60 s timer and the ring loop each
 * reject the call on their own if nothing set it first. The ring loop ends by finishing the
 * activity through mhandler on the main thread.
 */
package com.elreria.loye.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.graphics.ColorUtils;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.manager.CMSElreriaKit;
import com.evvovan.www.loye.R;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CallLuanchActivity extends Activity {

    /**
     * Created once by loadSysLing from the bundled ringtone; every use checks for null because
     * MediaPlayer.create returns null when creation fails.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Set true by every control and by the back key; both worker threads read it, hence volatile,
     * to stop ringing and to skip their own reject.
     */
    private volatile boolean isMuite=false;
    /**
     * Remaining ringtone starts, touched only by the ring thread; counting down from 4 means the
     * tone starts at most four times.
     */
    int lingtime=4;
    private Vibrator vibrator;
    /**
     * Comes from the launching intent's devid extra and may be null; each control then falls back
     * to MWAccessConfig.getDevID().
     */
    private String devid;
    /**
     * Built during field initialisation on the main thread, so its callback runs there and can
     * cancel vibration and call finish() when the ring thread posts message 0.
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
        setStatusBar(getResources().getColor(R.color.transparent));
        setContentView(R.layout.activty_call_launch_tip);
        RelativeLayout rl_message= (RelativeLayout) findViewById(R.id.rl_message);
        ImageView babyImage= (ImageView) findViewById(R.id.baby_name);
        TextView name= (TextView) findViewById(R.id.name);
        TextView intenetType= (TextView) findViewById(R.id.intenet_type);
        Button rl_cancel= (Button) findViewById(R.id.rl_dialog_cancel);
        Button rl_ok= (Button) findViewById(R.id.rl_dialog_ok);
        //获取Vibrator对象
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrator patterns alternate off and on times in ms, so this waits 1000 ms, vibrates 1000
        // ms, and so on; repeat index 0 loops the pattern from the start until cancel() is called.
        long[] patter = {1000, 1000, 1000, 1000};
        vibrator.vibrate(patter, 0);
        devid=getIntent().getStringExtra("devid");
        // Decided once here; the text does not change if the network changes while the screen is
        // shown.
        String nettype=getNetWorkStatus(this);
        name.setText("宝宝");
        intenetType.setText(nettype);
        // isMuite is set before the player stops so the ring thread, once its loop ends, sees it
        // and skips its own reject.
        rl_cancel.setOnClickListener(new View.OnClickListener() {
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
        // The device id is saved before accepting, so the log line below reads back the id being
        // accepted; MainActivity gets action=videoPlay and devid as string extras.
        rl_ok.setOnClickListener(new View.OnClickListener() {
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
                LogUtil.i(LogUtil.LOG,"开始打开视频,devids="+MWAccessConfig.getDevID());


                setIntentActivity(MainActivity.class,param);
                finish();
            }
        });

        // Rejects the call but still saves the device id, then opens MainActivity with only
        // action=sendmessage, without a devid extra; vibration is cancelled only after that
        // launch.
        rl_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(devid==null)
                    devid=MWAccessConfig.getDevID();
                isMuite=true;
                if(mMediaPlayer!=null)
                    mMediaPlayer.stop();
                MWAccessConfig.saveDevID(devid);
                CMSElreriaKit.getInstance().rejectCallUp(MWAccessConfig.getLoginUserinfo().getAccountID(), devid);
                Map<String,String> param=new HashMap<String,String>();
                param.put("action","sendmessage");
                setIntentActivity(MainActivity.class,param);
                vibrator.cancel();
                finish();
            }
        });

        // The 60 s timer and the ring loop start after the listeners are in place and run apart
        // from the UI; isMuite is the only thing that stops either early.
        call60sec();
        loadSysLing();
    }

    /**
     * 设置状态栏背景状态
     */
    protected void setStatusBar(@ColorInt int color){
        // Only from API 23 (M): the window draws its own bar background in the given colour; on
        // older versions the theme's status bar is left as it is.
        if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // With translucent status still set, setStatusBarColor would have no visible effect.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(color);
            // Light colours get dark status bar icons; otherwise the flags are reset to the
            // default light icons.
            if(isLightColor(color)){
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    /**
     * 根据颜色值，判断颜色是不是亮色
     */
    private boolean  isLightColor(@ColorInt int color){
        // calculateLuminance ignores alpha and runs from 0 for black to 1 for white, so mid grey
        // 0x808080 gives about 0.22 and counts as dark.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /**
     * Returns the text for the active connection: the WiFi text, a mobile-generation text from
     * getNetWorkClass, or the unknown text when nothing is connected or the type is neither WiFi
     * nor mobile.
     */
    public String getNetWorkStatus(Context context) {
        String netWorkType = Constants.NETWORK_CLASS_UNKNOWN;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            int type = networkInfo.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                netWorkType = Constants.NETWORK_WIFI;
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                netWorkType = getNetWorkClass(context);
            }
        }
        return netWorkType;
    }
    /**
     * Display strings for the network text view; getNetWorkStatus and getNetWorkClass return one
     * of them.
     */
    public class Constants {
        public static final String NETWORK_WIFI = "你正在使用WiFi网络，通话免费";
        public static final String NETWORK_CLASS_UNKNOWN = "网络状态未知";
        public static final String NETWORK_CLASS_2_G = "2G网络不稳定，可能影响通话质量";
        public static final String NETWORK_CLASS_3_G = "你正在使用3G网络，可能影响通话质量";
        public static final String NETWORK_CLASS_4_G = "你正在使用4G网络，通话会消耗流量";
    }
    /**
     * Called only for a mobile connection. IDEN, GPRS, EDGE, CDMA and 1xRTT give the 2G text;
     * UMTS, EHRPD, the HSPA types and EVDO give 3G; LTE gives 4G; any other value, including
     * unknown or newer types, gives the unknown text.
     */
    public String getNetWorkClass(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        switch (telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return Constants.NETWORK_CLASS_2_G;

            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return Constants.NETWORK_CLASS_3_G;

            case TelephonyManager.NETWORK_TYPE_LTE:
                return Constants.NETWORK_CLASS_4_G;

            default:
                return Constants.NETWORK_CLASS_UNKNOWN;
        }
    }
    // 通过Activity名字及传入的参数，打开新Activity。
    protected void setIntentActivity(Class activity,Map<String,String> map)
    {
        // Each map entry becomes a String extra, and a null or empty map launches with no extras;
        // startActivity is called on this activity, so no new-task flag is needed.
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
        // A plain Thread subclass with no Runnable, so super.run() does nothing and the work below
        // runs on this thread.
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    // 60 s after onCreate it rejects and finishes, unless a button has already
                    // handled the call. Exceptions, including interruption, are only printed.
                    Thread.sleep(60*1000);
                    if (isMuite)
                        return;
                    vibrator.cancel();
                    CMSElreriaKit.getInstance().rejectCallUp(MWAccessConfig.getLoginUserinfo().getAccountID(),devid);
                    vibrator.cancel();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
    private void loadSysLing(){
        // Creates the player only once; create returns it already prepared, so the ring loop can
        // call start() directly. If it returns null, the loop makes no starts and runs until
        // isMuite is set.
        if(mMediaPlayer==null)
            mMediaPlayer= MediaPlayer.create(this, R.raw.callling);
        calllingStart();
    }
    private void calllingStart() {
        //开启线程来播放
        new Thread(new Runnable() {

            public void run() {
                // Polls without sleeping. Each time playback is found stopped, it restarts it and
                // counts down, so the ringtone plays lingtime times before this thread goes on,
                // unless a button stops the player first.
                while (lingtime >0 && !isMuite){
                    // isPlaying is false both before the first start and after each play
                    // completes, so each completion triggers the next start.
                    if(mMediaPlayer!=null&&!mMediaPlayer.isPlaying()){
                        try {
                            mMediaPlayer.start();
                        } catch (IllegalStateException e) {
                            // start() on a player that a control has just stopped throws
                            // IllegalStateException; that ends the loop instead of crashing the
                            // thread.
                            break;
                        }
                        lingtime--;
                    }
                }
                // Reached after four plays or a break. If no control muted the call, it is
                // rejected using the account and device stored in MWAccessConfig, not the devid
                // field.
                if (!isMuite) {
                    LogUtil.i(LogUtil.LOG, "CallingActivity:超过自动挂掉电话,account=" + DyuSharedPreferencesUtil.getAccountID() + ",devid=" + DyuSharedPreferencesUtil.getDevID());
                    CMSElreriaKit.getInstance().rejectCallUp(MWAccessConfig.getAccount(), MWAccessConfig.getDevID());
                }
                // Only when a player exists is the message posted, letting mhandler cancel
                // vibration and finish on the main thread.
                if(mMediaPlayer!=null){
                    mMediaPlayer.stop();
                    mhandler.sendEmptyMessage(0);
                }
            }
        }).start();
    }
    @Override
    public void onBackPressed() {
        // The default back handling already finishes the activity; the reject and vibration cancel
        // still follow it.
        super.onBackPressed();
        isMuite=true;
        if(mMediaPlayer!=null)
            mMediaPlayer.stop();
        CMSElreriaKit.getInstance().rejectCallUp(MWAccessConfig.getLoginUserinfo().getAccountID(), devid);
        vibrator.cancel();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Vibration repeats until cancelled, so destroy cancels it in case no control, timer or
        // handler already did.
        vibrator.cancel();
    }
}
