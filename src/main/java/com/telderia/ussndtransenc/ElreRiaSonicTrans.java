/*
 * Turns a text string into sound. The native usSndTransEnc encoder produces PCM, which an
 * AudioTrack plays on a background thread. The constructor asks for storage permission and copies
 * the encoder's data folder to external storage once. threadStartPlay starts the loop, and
 * threadStopPlay must be called to end it and free the track and encoder. The shared isPlaying
 * flag is the only signal between the caller thread and the playback thread.
 */
package com.telderia.ussndtransenc;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class ElreRiaSonicTrans {
    static {
        // The native library must be loaded before any UsSndTransEnc call, so it is loaded when
        // the class loads.
        System.loadLibrary("usSndTransEnc");
    }

    private int mSampleRate = 16000;
    private Thread mThread;
    private AudioTrack audioTrack;
    /**
     * Set by threadStartPlay and cleared by threadStopPlay. The playback loop runs only while it
     * is true, and volatile makes the change visible to that thread.
     */
    public volatile boolean isPlaying = false;
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 1000;
    private static final int REQUEST_READ_EXTERNAL_STORAGE = 1001;
    Context mContext;
    private static final String TAG = "ElreRiaSonicTrans";

    /**
     * 构造函数，需要传递上下文对象，用于检查 手机权限，默认sampleRata=16000
     * @param context 上下文对象
     */
    public ElreRiaSonicTrans(Context context){
        this.mContext = context;
        //检查权限
        checkPermission();
        //执行Copy操作
        try {
            // The copy runs right after the permission requests, without waiting for the user's
            // answer. An IOException is only printed.
            doCopy();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 配置相关文件 走一次copy
     */
    private void doCopy() throws IOException {
        // The copy is skipped when this directory already exists, so the assets are copied only on
        // first use.
        File mFile = new File("/sdcard/baseSound");
        if(!mFile.exists()){
            ElreRiaSonicTransUtil.doCopy(mContext, "folder", "/sdcard");
        }
    }


    /**
     * 启动线程播放
     * @param inputText 需要发送的二维码字符串，URL等
     */
    public void threadStartPlay(final String inputText) {
        // A second call while playing, or an empty string, does nothing. A null inputText throws.
        if (!isPlaying && !inputText.equals("")) {
            isPlaying = true;
            mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    startPlay(inputText);
                }
            });
            mThread.start();
        }
    }

    private void startPlay(String inputText) {
        // The smallest stream buffer for 16 kHz mono 16-bit. Each loop pass asks the encoder for
        // exactly this many bytes.
        int buffsize = AudioTrack.getMinBufferSize(mSampleRate,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);

        // The encoder is set up and given the text before the loop starts pulling PCM from it.
        UsSndTransEnc.usSndTransEncInit();
        UsSndTransEnc.usSndTransEncInput(inputText, inputText.length());

        audioTrack = new AudioTrack(//播放pcm数据
                AudioManager.STREAM_MUSIC,
                mSampleRate,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                buffsize,
                AudioTrack.MODE_STREAM);
        audioTrack.play();

        // 循环播放，直到 threadStopPlay 将 isPlaying 置为 false
        while (isPlaying) {
            // A new buffer is made on each pass. Every write blocks until the track accepts the
            // data, which sets the pace of the loop.
            byte[] pcm = new byte[buffsize];
            UsSndTransEnc.usSndTransEncGetPcm(pcm, buffsize);
            audioTrack.write(pcm, 0, buffsize);
        }
    }

    /**
     * 线程停止播放 声波传输 并释放资源
     */
    public void threadStopPlay(){
        if (isPlaying) {
            // Clearing the flag lets the loop finish its current write. The join waits for that,
            // so the track is not stopped or released while the other thread is still writing to
            // it.
            isPlaying = false;
            if (mThread != null) {
                try {
                    mThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            if (audioTrack != null) {
                audioTrack.stop();
                audioTrack.release();
                audioTrack = null;
            }
            // The native encoder is closed only after the playback thread has ended.
            UsSndTransEnc.usSndTransEncClose();
        }
    }


    /**
     * 检查手机权限，读和写的权限都需要检查
     */
    public void checkPermission(){
            // mContext must be an Activity whenever a permission is missing, or the casts below
            // throw. Requests are asynchronous, and results arrive in the Activity with codes 1000
            // and 1001.
            int permission = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                }
                ActivityCompat.requestPermissions((Activity) mContext,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
            } else {
                //已经有权限，可以做相应的事情
                Log.e(TAG, "checkPermission: 已经授权！");
            }
            permission = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                }
                ActivityCompat.requestPermissions((Activity) mContext,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_READ_EXTERNAL_STORAGE);
            } else {
                //已经有权限，可以做相应的事情
                Log.e(TAG, "checkPermission: 已经授权！");
            }
        }
}
