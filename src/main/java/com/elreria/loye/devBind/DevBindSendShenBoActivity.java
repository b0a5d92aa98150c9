/*
 * Sound-wave device setup. On entry it disables the next button and plays a voice prompt at
 * maximum music volume. A tap on the send icon stops the prompt and encodes
 * "USO<ssid><password><userId><accountId>" as sound through ElreRiaSonic, which enables the next
 * button. A second route, startConfigWifi, asks WifiConfigManager for a sound-wave file, which
 * mHandler parses and plays in a loop. It also starts polling the bind status every 5 seconds, and
 * a "success" result moves on to DevBindSuccessActivity. onDestroy stops the player and the sonic
 * sender and clears every queued handler message.
 */
package com.elreria.loye.devBind;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telderia.cms.common.util.mwToaster;
import com.evvovan.www.loye.R;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.utils.MyLog;
import com.elreria.sonic.ElreRiaSonic;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.SharedPreferencesUtil;
import com.minonix.sdk.base.WifiConfigListener;
import com.minonix.sdk.base.WifiConfigManager;
import com.minonix.sdk.device.DeviceManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送声波配网
 */
public class DevBindSendShenBoActivity extends BaseActivity {
    /**
     * The message code for the JSON from startConfigWifi, while code 2 means poll the bind status.
     */
    private static final int MSG_HTTP_RESULT = 0x00;
    private Unbinder bind;
    String wifimsg;

    @BindView(R.id.btn_next_tips)
    Button btn_next_tips;
    private AudioManager am;
    private MediaPlayer player;
    private static final String JSON_RESULT_KEY = "result";
    private static final String JSON_DATA_KEY = "data";
    private static final String JSON_FILE_KEY = "file";
    private static final String JOSN__MSG_KEY = "msg";
    /**
     * Created with the activity and stopped in onDestroy.
     */
    private ElreRiaSonic mSonic = new ElreRiaSonic();
    private DeviceManager mDeviceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_bind_send_shen_bo);
        bind = ButterKnife.bind(this);//绑定注解
        mDeviceManager = new DeviceManager(this);
        // Expected as "ssid,password", split the same way as on the QR screen.
        wifimsg = getIntent().getStringExtra("wifipwd");
        InitData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("发送声波");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        if (player != null) {
            player.stop();
        }
        if (mSonic != null) {
            mSonic.onStop();
        }

        if (mHandler != null) {
            // Passing null removes every pending message, which ends the 5-second polling loop.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HTTP_RESULT:
                    parserJson((String) msg.obj);
                    break;
                //每5秒查询一次绑定结果
                case 2:
                    // The next poll is queued before this one runs, so polling goes on whatever
                    // the result. Only onDestroy stops it.
                    sendEmptyMessageDelayed(2, 5000);
                    getresult();
                    break;
            }
        }
    };

    @OnClick({R.id.btn_next_tips, R.id.iv_send_shengbo})
    public void OnClick(View view) {
        switch (view.getId()) {
            //下一步
            case R.id.btn_next_tips:
                setIntentActivity(DevBindSuccessActivity.class, "isSendmsgBind", "true");
                finish();
                break;
            //发送声波
            case R.id.iv_send_shengbo:
                sendingWifiInfo();
                break;

        }

    }

    private void InitData() {
        btn_next_tips.setAlpha(0.2f);
        btn_next_tips.setEnabled(false);

        // The music stream is raised to its maximum so the prompt and the sound waves are loud
        // enough for the device to hear.
        am = (AudioManager) getSystemService(AUDIO_SERVICE);
        int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //设置最大音量
        am.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
        player = MediaPlayer.create(this, R.raw.wifisend);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
    }

    private void sendingWifiInfo() {
        try {
            // Stops the prompt so it does not overlap the encoded sound.
            if (player != null) {//防止多次播放
                player.stop();
            }

            String wifi_ssid = wifimsg.split("[,]")[0];
            // A string with no comma, or a trailing one, gives an empty password.
            String wifi_pwd = wifimsg.split("[,]").length < 2 ? "" : wifimsg.split("[,]")[1];
            StringBuilder sb = new StringBuilder();
            sb.append("USO");
            sb.append("<").append(wifi_ssid).append(">");
            sb.append("<").append(wifi_pwd).append(">");
            // Uses the same field order as the QR screen, with the account ID added as a fourth
            // bracketed field.
            sb.append("<").append(DyuSharedPreferencesUtil.getUserID()).append(">");
            sb.append("<").append(SharedPreferencesUtil.getAccountId()).append(">");
            byte[] strs = sb.toString().getBytes("UTF8");
            int len = strs.length;
            int[] i = new int[len];
            for (int j = 0; j < len; j++) {
                i[j] = (int) strs[j];
            }
            MyLog.i("发送声波,ssid=" + wifi_ssid);
            mSonic.sendSound(sb.toString());

            MyLog.i("发送声波完成");
            // The next button is unlocked as soon as sendSound returns.
            btn_next_tips.setAlpha(1f);
            btn_next_tips.setEnabled(true);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /******************************** 声波配网 *******************************************/
    private void startConfigWifi(String mWifiName, String mWifiPwd) {
        WifiConfigManager.getInstance().getSoundwave(mWifiName, mWifiPwd, new WifiConfigListener() {
            @Override
            public void onSuccess(String json) {
                // The response goes through mHandler, so parserJson and the player calls run on
                // the handler's thread.
                mHandler.obtainMessage(MSG_HTTP_RESULT, json).sendToTarget();
                // The first poll happens right away, and each one after it 5 seconds later.
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void onError(int code, String message) {
                mwToaster.show(message);

            }
        });
    }


    private void parserJson(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // Only a response like {"result":0,"data":{"file":"<url>"}} starts playback, and any
            // other result code is ignored.
            int result = json.getInt(JSON_RESULT_KEY);
            if (result == 0) {
                JSONObject data = json.getJSONObject(JSON_DATA_KEY);
                String file = data.getString(JSON_FILE_KEY);
                Log.d("DevBindTag", "file = " + file);
                startPlayUrl(file);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void startPlayUrl(String soundwaveUrl) {
        try {
            // reset() returns the player, created from a raw resource, to the idle state, which
            // setDataSource requires.
            player.reset();
            //file就是需要播放的音频URL
            player.setDataSource(soundwaveUrl);
            // prepare() is synchronous and blocks the handler's thread until the remote audio is
            // ready.
            player.prepare();
            player.start();
            // Looping keeps the sound wave repeating while the bind status is polled.
            player.setLooping(true);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getresult() {
        mDeviceManager.getDeviceBindInfo(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                String json;
                // The bind info is expected as {"result":0,"data":{"result":"success"}}, and any
                // other inner string shows the retry toast.
                json = resultSupport.getModel("data").toString();
                JSONObject root;
                try {
                    root = new JSONObject(json);
                    int result = root.getInt("result");
                    if (result == 0) {
                        JSONObject data = root.getJSONObject("data");
                        String re = data.getString("result");
                        if (re.equals("success")) {
                            mwToaster.show("配网成功");
                            // Leaving on success ends the screen, and onDestroy stops the polling.
                            setIntentActivity(DevBindSuccessActivity.class);
                            finish();
                        } else {
                            mwToaster.show("配网失败正在重试");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String message) {
                Log.d("DevBindTag", "code = " + code + "；message = " + message);
                // A failed query only shows a toast, and the next scheduled poll tries again.
                mwToaster.show("获取信息失败" + message);
            }
        });
    }

}
