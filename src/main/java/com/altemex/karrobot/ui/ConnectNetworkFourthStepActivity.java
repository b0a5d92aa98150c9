/*
 * Runs the fourth network-setup step, which sends Wi-Fi details to a device in two ways at once
 * and then asks the user whether the device connected. On entry it plays a guide clip from the
 * assets through the shared MediaPlayerUtils player and builds an encoder (WordsHandle), a PCM
 * player (MyAudioPlayer) and a recorder. Tapping the send control checks that Wi-Fi is up, raises
 * the music volume, encodes the ssidAndPassword extra into PCM audio and plays it. At the same
 * time a background RdatouchTask runs with the SSID, BSSID and password. When the PCM playback
 * finishes, onPlayComplete swaps the UI to success/fail buttons, whose choice becomes this
 * activity's result code; onPause stops the guide clip and the task, and onDestroy restores the
 * volume and releases the audio objects.
 */
package com.altemex.karrobot.ui;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.pcmcodedemo.AudioParam;
import com.example.pcmcodedemo.MyAudioPlayer;
import com.example.pcmcodedemo.MyRecorder;
import com.example.pcmcodedemo.PlayComplete;
import com.example.pcmcodedemo.WordsHandle;
import com.evvovan.www.loye.R;
import com.altemex.karrobot.util.MediaPlayerUtils;
import com.altemex.karrobot.util.Utils;
import com.altemex.netconnect.IRdatouchListener;
import com.altemex.netconnect.IRdatouchResult;
import com.altemex.netconnect.IRdatouchTask;
import com.altemex.netconnect.RdatouchTask;
import com.altemex.netconnect.operator.RdaWifiAdminSimple;
import com.altemex.unikar.karlibrary.util.AudioParamUtils;

import java.util.List;

/**
 * Implements PlayComplete so that MyAudioPlayer, given this activity in initAudio, can report the
 * end of the encoded playback through onPlayComplete.
 */
public class ConnectNetworkFourthStepActivity extends BaseActivity implements PlayComplete {
    private RdaWifiAdminSimple mWifiAdmin;
    TextView text_title;
    private PopupWindow wifi_dialog;
    private LinearLayout btn_back;
    private RelativeLayout rl_send_waves, rl_complete;
    private TextView tv_send_wave, tv_tip1, tv_tip2;
    private ImageView iv_send_wave, img_waves, img_water_waves;
    private Button btn_success, btn_fail;
    private AnimationDrawable waveAnimationDrawable, waveWaterAnimationDrawable;

    /**
     * Adds this step's layout into rl_body, which must already exist in the content view once
     * super.onCreate returns. ssidAndPassword is read after initView, which is early enough
     * because it is only encoded on a later tap; if the extra is absent, getStringExtra gives null
     * in place of the empty default.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = getLayoutInflater().inflate(R.layout.activity_connect_network_fourth_step, null);
        RelativeLayout rl_body = (RelativeLayout) findViewById(R.id.rl_body);
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        rl_body.addView(v, mParams);
        mWifiAdmin = new RdaWifiAdminSimple(this);
        initView();
        findViewById(R.id.rl_right).setVisibility(View.GONE);
        ssidAndPassword = getIntent().getStringExtra("ssidAndPassword");
        mWifiAdmin = new RdaWifiAdminSimple(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sets the idle state (second tip, wave images and the complete panel all hidden, send control
     * enabled), then starts the guide clip and prepares the encoder and player. The send step
     * needs initAudio to have run first.
     */
    @SuppressWarnings("deprecation")
    private void initView() {
        text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText(R.string.connect_four);
        tv_tip1 = (TextView) findViewById(R.id.tv_tip1);
        tv_tip1.setText(getString(R.string.connect_network_fourth_step_tip1));
        tv_tip2 = (TextView) findViewById(R.id.tv_tip2);
        tv_tip2.setText(getString(R.string.connect_network_fourth_step_tip5));
        tv_tip2.setVisibility(View.GONE);
        rl_send_waves = (RelativeLayout) findViewById(R.id.rl_send_waves);
        rl_send_waves.setEnabled(true);
        rl_send_waves.setOnClickListener(clickListener);
        tv_send_wave = (TextView) findViewById(R.id.tv_send_wave);
        iv_send_wave = (ImageView) findViewById(R.id.iv_send_wave);
        iv_send_wave.setEnabled(true);
        img_waves = (ImageView) findViewById(R.id.img_waves);
        img_waves.setVisibility(View.INVISIBLE);
        img_water_waves = (ImageView) findViewById(R.id.img_water_waves);
        img_water_waves.setVisibility(View.INVISIBLE);
        rl_complete = (RelativeLayout) findViewById(R.id.rl_complete);
        rl_complete.setVisibility(View.GONE);
        btn_success = (Button) findViewById(R.id.btn_success);
        btn_success.setOnClickListener(clickListener);
        btn_fail = (Button) findViewById(R.id.btn_fail);
        btn_fail.setOnClickListener(clickListener);
        btn_back = (LinearLayout) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(clickListener);
        playAudio();
        initAudio();
    }

    /**
     * The player is a shared singleton, so reset comes before setDataSource to clear any earlier
     * state. The asset is opened as a descriptor with an offset and a length because it sits
     * inside the packaged file. start is still called when preparing fails, after the catch has
     * re-enabled the send controls.
     */
    public void playAudio() {
        MediaPlayerUtils.getInstance().setAudioStreamType(AudioManager.STREAM_MUSIC);
        MediaPlayerUtils.getInstance().setLooping(false);
        try {
            AssetFileDescriptor fileDescriptor = this.getAssets().openFd("sound_step4.wav");
            MediaPlayerUtils.getInstance().reset();
            MediaPlayerUtils.getInstance().setDataSource(
                    fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            MediaPlayerUtils.getInstance().prepare();
        } catch (Exception e) {
            e.printStackTrace();
            rl_send_waves.setEnabled(true);
            iv_send_wave.setEnabled(true);
        }
        MediaPlayerUtils.getInstance().start();
        // Both listeners re-enable the send controls when the guide clip ends or fails. Because
        // onError returns false, MediaPlayer also calls onCompletion after an error.
        MediaPlayerUtils.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                rl_send_waves.setEnabled(true);
                iv_send_wave.setEnabled(true);
            }
        });
        MediaPlayerUtils.getInstance().setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                rl_send_waves.setEnabled(true);
                iv_send_wave.setEnabled(true);
                return false;
            }
        });
    }

    /**
     * Leaving the screen pauses the guide clip, interrupts the running RdatouchTask and cancels
     * the AsyncTask (true allows its thread to be interrupted). The field is cleared so a later
     * send builds a fresh task.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (MediaPlayerUtils.getInstance().isPlaying()) {
            MediaPlayerUtils.getInstance().pause();
        }
        if (mRdatouchTask != null) {
            mRdatouchTask.interrupt();
        }
        if (mRdatouchAsyncTask3 != null) {
            mRdatouchAsyncTask3.cancel(true);
            mRdatouchAsyncTask3 = null;
        }
    }

    /**
     * Any exception from releasing audio resources is swallowed so that destruction always
     * finishes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            releaseAll();
        } catch (Exception e) {
        }
    }

    @Override
    protected void receivedMsg(String jsonStr) {

    }

    /**
     * Success reads the "flushToken_timestamp" preference, which defaults to 0. While the current
     * time is at or before that value, it opens AddDeviceActivity with request 1000. Otherwise it
     * returns result 1001. For example, with nothing stored, 0 is below any current time, so the
     * result is 1001 and the screen closes. Fail returns 1002, and back closes without setting a
     * result.
     */
    View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            int vId = v.getId();
            switch (vId) {
                case R.id.rl_send_waves:
                    connectNet();
                    break;
                case R.id.btn_success:
                    long expirationTimeStamp = getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE).getLong("flushToken_timestamp", 0);
                    if (System.currentTimeMillis() <= expirationTimeStamp) {
                        Intent intent = new Intent(ConnectNetworkFourthStepActivity.this, AddDeviceActivity.class);
                        startActivityForResult(intent, 1000);
                        rightToLeft();
                    } else {
                        setResult(1001, new Intent());
                        finish();
                        leftToRight();
                    }
                    break;
                case R.id.btn_fail:
                    setResult(1002, new Intent());
                    finish();
                    leftToRight();
                    break;
                case R.id.btn_back:
                    finish();
                    leftToRight();
                    break;
            }
        }
    };
    private String apBssid, apPassword, apSsid;

    /**
     * Sends only when Utils.getWifiState is true and a BSSID is known. Otherwise the "Wi-Fi
     * unavailable" popup appears after 800 ms. The send control is disabled first so a second tap
     * cannot start another send. setVolumeState must run before send so the original volume is
     * saved before playback starts.
     */
    private void connectNet() {
        apBssid = mWifiAdmin.getWifiConnectedBssid();
        if (Utils.getWifiState(this) && !TextUtils.isEmpty(apBssid)) {
            if (MediaPlayerUtils.getInstance().isPlaying()) {
                MediaPlayerUtils.getInstance().pause();
            }
            rl_send_waves.setEnabled(false);
            tv_send_wave.setVisibility(View.GONE);
            img_waves.setVisibility(View.VISIBLE);
            img_water_waves.setVisibility(View.VISIBLE);
            tv_tip1.setText(getString(R.string.connect_network_fourth_step_tip3));
            setVolumeState();
            send();
            showSendingWave();
            Log.d("ConnectNetworkFourth", "send");
            // The background task uses the select_ssid and edit_wifi_passwd extras, while the
            // audio encodes the separate ssidAndPassword extra.
            apSsid = getIntent().getStringExtra("select_ssid");
            apPassword = getIntent().getStringExtra("edit_wifi_passwd");
            mRdatouchAsyncTask3 = new RdatouchAsyncTask3();
            // The argument order is fixed, because doInBackground reads indexes 0 to 4 as SSID,
            // BSSID, password, hidden flag and result count.
            mRdatouchAsyncTask3.execute(apSsid, apBssid, apPassword, isSsidHiddenStr, taskResultCountStr);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showWIFIUnableDialog();
                }
            }, 800);
        }
    }

    /**
     * The back key finishes with the slide transition, and every other key goes to the default
     * handling. The method returns false in both branches unless super consumes the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            leftToRight();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * Only results from AddDeviceActivity (request 1000) are handled. Both 1001 and 1002 are
     * passed upward as 1001, with any edit_udid copied across. Other result codes leave this step
     * open.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == 1001 || resultCode == 1002) {
                Intent intent = new Intent();
                if (data != null) {
                    intent.putExtra("edit_udid", data.getStringExtra("edit_udid"));
                }
                setResult(1001, intent);
                finish();
                leftToRight();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        leftToRight();
    }

    private MyAudioPlayer mAudioPlayer;
    private MyRecorder mRecorder;
    private WordsHandle wHandle;
    private AudioParam audioParam;
    private String ssidAndPassword = "";
    private int defaultVolume;
    /**
     * The handler is created while the activity is constructed, so its messages run on the main
     * thread. A message with what 16 goes to HandlePlayState and one with 32 goes to
     * HandleRecordState, and msg.obj must be an Integer in both cases.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 16:
                    HandlePlayState((Integer) msg.obj);
                    break;
                case 32:
                    HandleRecordState((Integer) msg.obj);
                    break;
            }
        }
    };

    /**
     * Playback and recording take separate parameter sets from AudioParamUtils. The player's type
     * and frequency are later reused by send to encode.
     */
    private void initAudio() {
        wHandle = new WordsHandle(this);
        mAudioPlayer = new MyAudioPlayer(mHandler);
        mRecorder = new MyRecorder(mHandler, this);
        audioParam = AudioParamUtils.getAudioParam();
        mAudioPlayer.setAudioParam(audioParam);
        mAudioPlayer.setPlayCompleteListener(this);
        AudioParam recordAudioParam = AudioParamUtils.getRecordParam();
        mRecorder.setRecorderParam(recordAudioParam);
    }

    /**
     * Playback starts only when encodeWords returns 0. For any other value nothing plays, so
     * onPlayComplete is not reached through this call and the UI stays in its sending state.
     */
    private void send() {
        if (wHandle.encodeWords(ssidAndPassword, audioParam.getType(), audioParam.getmFrequency()) == 0) {
            byte[] data = wHandle.getPCMData();
            mAudioPlayer.setDataSource(data);
            mAudioPlayer.prepare();
            mAudioPlayer.play();
        }
    }

    /**
     * Every state falls to default and is ignored.
     */
    public void HandlePlayState(int state) {
        switch (state) {
            default:
                break;
        }
    }

    /**
     * Every state falls to default and is ignored.
     */
    public void HandleRecordState(int cur_state) {
        switch (cur_state) {
            default:
                break;
        }
    }

    /**
     * The volume is restored before the recorder and player are released. Each release is skipped
     * if its object was never created.
     */
    private void releaseAll() {
        resetVolume();
        if (mRecorder != null) {
            mRecorder.release();
        }
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
        }
    }

    /**
     * Zero counts as "nothing saved", so the music volume is restored only if setVolumeState ran
     * and the stream was above 0 at that moment.
     */
    private void resetVolume() {
        if (defaultVolume != 0) {
            AudioManager mAudioManager = (AudioManager) getSystemService(Service.AUDIO_SERVICE);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, defaultVolume, 0);
        }
    }

    /**
     * Saves the current music volume for resetVolume, then sets it two steps below the maximum
     * (for example 13 when the maximum is 15). A flags value of 0 means no system volume UI is
     * shown.
     */
    private void setVolumeState() {
        AudioManager mAudioManager = (AudioManager) getSystemService(Service.AUDIO_SERVICE);
        defaultVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (maxVolume - 2), 0);
    }

    /**
     * Both animations are loaded fresh and stopped before start so that each one begins from its
     * first frame.
     */
    private void showSendingWave() {
        img_waves.setVisibility(View.VISIBLE);
        img_water_waves.setVisibility(View.VISIBLE);
        waveAnimationDrawable = (AnimationDrawable) this.getResources().getDrawable(R.drawable.sending_wave);
        img_waves.setImageDrawable(waveAnimationDrawable);
        waveAnimationDrawable.stop();
        waveAnimationDrawable.start();
        waveWaterAnimationDrawable = (AnimationDrawable) this.getResources().getDrawable(R.drawable.sending_water_wave);
        img_water_waves.setImageDrawable(waveWaterAnimationDrawable);
        waveWaterAnimationDrawable.stop();
        waveWaterAnimationDrawable.start();
    }

    /**
     * The player may call this off the main thread, so the UI change is posted with runOnUiThread,
     * which runs at once if already on that thread.
     */
    @Override
    public void onPlayComplete() {
        Log.d("ConnectNetworkFourth", "onPlayComplete");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                afterSendWifiInfo();
            }
        });
    }

    /**
     * Hides the send control for good and shows the success/fail choice. This depends only on the
     * audio finishing, not on the outcome of the background task.
     */
    private void afterSendWifiInfo() {
        rl_send_waves.setVisibility(View.GONE);
        tv_send_wave.setVisibility(View.VISIBLE);
        img_waves.setVisibility(View.INVISIBLE);
        img_water_waves.setVisibility(View.INVISIBLE);
        tv_tip1.setText(getString(R.string.connect_network_fourth_step_tip4));
        tv_tip2.setVisibility(View.VISIBLE);
        rl_complete.setVisibility(View.VISIBLE);
    }

    /**
     * Any popup already open is dismissed and dropped first, so only one is ever shown. The popup
     * fills the screen, and a touch anywhere on its root view closes it. Setting a background
     * drawable lets outside touches and the back key dismiss a focusable PopupWindow.
     */
    private void showWIFIUnableDialog() {
        if (null != wifi_dialog) {
            if (wifi_dialog.isShowing()) {
                wifi_dialog.dismiss();
            }
            wifi_dialog = null;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_wifi_unable, null);
        wifi_dialog = new PopupWindow(view);
        Button btn_set = (Button) view.findViewById(R.id.btn_set);
        btn_set.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Opens the system Wi-Fi settings screen and closes the popup; the user must come
                // back and tap send again.
                Intent wifiIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(wifiIntent);
                leftToRight();
                wifi_dialog.dismiss();
            }
        });
        TextView text_back = (TextView) view.findViewById(R.id.text_back);
        text_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                wifi_dialog.dismiss();
            }
        });
        view.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                wifi_dialog.dismiss();
                return true;
            }
        });
        wifi_dialog.setWidth(LayoutParams.MATCH_PARENT);
        wifi_dialog.setHeight(LayoutParams.MATCH_PARENT);
        wifi_dialog.setTouchable(true);
        wifi_dialog.setFocusable(true);
        wifi_dialog.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x0000000);
        wifi_dialog.setBackgroundDrawable(dw);
        wifi_dialog.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Builds the RdatouchTask under a lock held by this task instance, stores it in mRdatouchTask
     * so onPause can interrupt it, and runs it on the background thread.
     */
    private class RdatouchAsyncTask3 extends AsyncTask<String, Void, List<IRdatouchResult>> {
        private final Object mLock = new Object();

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected List<IRdatouchResult> doInBackground(String... params) {
            List<IRdatouchResult> resultList = null;
            int taskResultCount;
            synchronized (mLock) {
                String apSsid = mWifiAdmin.getWifiConnectedSsidAscii(params[0]);
                String apBssid = params[1];
                String apPassword = params[2];
                String isSsidHiddenStr = params[3];
                String taskResultCountStr = params[4];
                boolean isSsidHidden = false;
                // Only the exact string "YES" marks the network as hidden; the field default "NO"
                // leaves it visible.
                if (isSsidHiddenStr.equals("YES"))
                    isSsidHidden = true;
                // With the default "1", the task is asked for one result; a non-numeric string
                // would make parseInt throw.
                taskResultCount = Integer.parseInt(taskResultCountStr);
                mRdatouchTask = new RdatouchTask(apSsid, apBssid, apPassword, isSsidHidden,
                        ConnectNetworkFourthStepActivity.this);
                mRdatouchTask.setRdatouchListener(myListener);
            }
            // Runs outside the lock and blocks the background thread until executeForResults
            // returns; onPause calls interrupt on this same task object.
            resultList = mRdatouchTask.executeForResults(taskResultCount);
            return resultList;
        }

        @Override
        protected void onPostExecute(List<IRdatouchResult> result) {
            IRdatouchResult firstResult = result.get(0);
            if (firstResult.isCancelled()) {
            } else {
                Log.d("ConnectNetworkFourth", "onPostExecute");
                if (firstResult.isSuc()) {
                    StringBuilder sb = new StringBuilder();
                    int count = 0;
                    for (IRdatouchResult resultInList : result) {
                        sb.append("Rdatouch success, bssid = " + resultInList.getBssid() + ",InetAddress = "
                                + resultInList.getInetAddress().getHostAddress() + "\n");
                        count++;
                        if (count >= 5)
                            break;
                    }
                    if (count < result.size()) {
                        sb.append("\nthere's " + (result.size() - count) + " more result(s) without showing\n");
                    }
                    Log.d("ConnectNetworkFourth", "sb:" + sb);
                } else {
                    Log.d("ConnectNetworkFourth", "failed");
                }
            }
        }

    }

    private RdatouchAsyncTask3 mRdatouchAsyncTask3;
    /**
     * Receives each result as the task adds it, and only logs it.
     */
    private IRdatouchListener myListener = new IRdatouchListener() {
        public void onRdatouchResultAdded(IRdatouchResult result) {
            Log.d("onRdatouchResultAdded", "onRdatouchResultAdded");
        }
    };
    /**
     * Written on the AsyncTask's background thread and read on the main thread in onPause.
     */
    private IRdatouchTask mRdatouchTask;
    /**
     * Passed to the task as parameter 3; this screen never changes it.
     */
    private String isSsidHiddenStr = "NO";
    /**
     * Passed as parameter 4 and parsed into the number of results requested.
     */
    private String taskResultCountStr = "1";
}
