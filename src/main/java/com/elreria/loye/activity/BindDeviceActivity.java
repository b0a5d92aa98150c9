/*
 * Configures a device's Wi-Fi by sound. The network name is filled from the phone's current
 * connection and the music stream is raised to full volume. On button press, WifiConfigManager is
 * asked for a sound wave built from the name and password. The JSON reply goes to the main-thread
 * handler and is parsed; when its result is 0, the audio file URL it names plays through the
 * MediaPlayer on the music stream. Other buttons skip to MainActivity, query the device bind info,
 * or open the Bluetooth or AddDeviceActivity flows, and onDestroy releases the player.
 */
package com.elreria.loye.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.telderia.cms.common.util.mwToaster;
import com.evvovan.www.loye.R;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.other.KeybordS;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.base.WifiConfigListener;
import com.minonix.sdk.base.WifiConfigManager;
import com.minonix.sdk.device.DeviceManager;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class BindDeviceActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {

    private AudioManager mAudioManager;
    private EditText wifi_name;
    private EditText wifi_pwd;
    private MediaPlayer mediaPlayer;
    private boolean is_register = false;
    private static final String TAG = "BindDeviceActivity";
    /**
     * Fraction of the maximum music-stream volume used while the sound wave plays; 1.0 means full
     * volume.
     */
    private static final float SOUNDWAVE_VOLUME = 1.0f;
    private static final String JOSN__MSG_KEY = "msg";
    /**
     * Keys of the sound-wave reply, which holds a result plus data.file with the audio URL.
     */
    private static final String JSON_RESULT_KEY = "result";
    private static final String JSON_DATA_KEY = "data";
    private static final String JSON_FILE_KEY = "file";
    private static final int MSG_HTTP_RESULT = 0;

    private DeviceManager mDeviceManager;

    public static void launch(Context context) {
        Intent intent = new Intent(context, BindDeviceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.master_bind_main);
        mDeviceManager = new DeviceManager(this);
        wifi_name = (EditText) findViewById(R.id.wifi_name);
        wifi_pwd = (EditText) findViewById(R.id.wifi_pwd);

        findViewById(R.id.tiaoguo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setIntentActivity(MainActivity.class);
                finish();
            }
        });

        increaseConfigWifiVoice();
        wifi_name.setText(getWifiName());
        findViewById(R.id.button_send_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever is typed, including an empty password.
                startConfigWifi(wifi_name.getText().toString(), wifi_pwd.getText().toString());
            }
        });

        try {
            mediaPlayer = new MediaPlayer();
            // Playback goes on the music stream, the same stream that increaseConfigWifiVoice
            // raises.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            Log.e("mediaPlayer", "error", e);
        }
        findViewById(R.id.button_get_result).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceManager.getDeviceBindInfo(new ResultListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        // The bind info is shown raw, as the text of the data model.
                        mwToaster.show(resultSupport.getModel("data").toString());
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.d(TAG, "code = " + code + "；message = " + message);
                        mwToaster.show("获取信息失败");
                    }
                });
            }
        });

        /**
         * 蓝牙
         */
        findViewById(R.id.button_blue_wifi).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            BlufiListActivity.launch(BindDeviceActivity.this);
        }
    });
        findViewById(R.id.button_shengbo_wifi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIntentActivity(AddDeviceActivity.class);
            }
        });

        KeybordS.closeKeybord(wifi_name, this);
}

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("配置网络");
    }

    /**
     * Created on the main thread along with the activity, so parsing and playback run there
     * whatever thread the config callback uses.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HTTP_RESULT: {
                    parserJson((String) msg.obj);
                }
                break;

                default:
                    break;
            }

        }
    };

    private void startConfigWifi(String mWifiName, String mWifiPwd) {
        WifiConfigManager.getInstance().getSoundwave(mWifiName, mWifiPwd, new WifiConfigListener() {
            @Override
            public void onSuccess(String json) {
                // The JSON is passed as the message object. Errors from the config call are
                // dropped, so a failed request plays nothing.
                mHandler.obtainMessage(MSG_HTTP_RESULT, json).sendToTarget();
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }


    private boolean increaseConfigWifiVoice() {
        boolean ret = false;

        try {
            this.mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int mMaxVolume = this.mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int oldvolume = this.mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // desVolume is the stream maximum scaled by SOUNDWAVE_VOLUME and truncated; with a
            // maximum of 15 and 1.0 it is 15. Flag 0 changes the volume without showing the system
            // UI.
            int desVolume = (int) (mMaxVolume * SOUNDWAVE_VOLUME);
            this.mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    desVolume, 0);

            int volume = this.mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Reports success only if reading the volume back gives the requested level; any
            // exception yields false.
            if (desVolume == volume) {
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    private void parserJson(String response) {
        try {
            JSONObject root = new JSONObject(response);
            // getInt throws JSONException when result is missing or not a number. That and a
            // missing data.file are caught and only printed, so nothing plays.
            int result = root.getInt(JSON_RESULT_KEY);
            if (result == 0) { //成功
                JSONObject data = root.getJSONObject(JSON_DATA_KEY);
                String file = data.getString(JSON_FILE_KEY);
                Log.d(TAG, "file = " + file);
                startPlayUrl(file);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void startPlayUrl(String url) {
        try {
            // The player is null if creating it failed or after stop released it.
            if (mediaPlayer == null) {
                return;
            }
            // reset returns the player to its idle state, so a new data source can be set even
            // after an earlier play. prepare runs synchronously, so start follows only once the
            // source is ready.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            mediaPlayer.start(); //播放
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d(TAG, "onCompletion");
    }

    private String getWifiName() {
        WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiMgr.getConnectionInfo();
        // Android reports an SSID in double quotes when it decodes as UTF-8, so the quotes are
        // removed; for example, a quoted HomeNet becomes HomeNet.
        String name = info != null ? info.getSSID() : null;
        return name.replaceAll("\"", "");
    }

    private void stop() {
        if (mediaPlayer != null) {
            // After release the player cannot be used again, so the field is cleared and the null
            // check in startPlayUrl turns later plays into no-ops.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stop();
        if (is_register) {

        }
    }
}
