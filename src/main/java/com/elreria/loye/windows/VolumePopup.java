/*
 * Shows a seek bar for the device volume and keeps MyApplication.volume as the app-wide cached
 * level. The constructor shows the cached level at once and replaces it when the device reports
 * its own. A new level is sent only when the user releases the bar, and the send is posted through
 * the caller's Handler.
 */
package com.elreria.loye.windows;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.SeekBar;

import com.telderia.cms.common.util.mwToaster;
import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.velnerex.dyusdk.Device.DeviceManager;
import com.elreria.loye.utils.MyLog;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * Device volume slider. The dyusdk DeviceManager reads the current volume and the Minonix
 * DeviceManager sets it.
 */
public class VolumePopup extends BasePopupWindow implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private Context context;
    private Handler handler;
    private SeekBar seekBar_volume;
    DeviceManager devidemanager;
    private com.minonix.sdk.device.DeviceManager mDeviceManager;

    public VolumePopup(Context context, int width, int height) {
        super(context, width, height);
    }

    public VolumePopup(Context context, Handler handler) {
        super(context);
        this.context = context;
        this.handler = handler;
        devidemanager = new DeviceManager(context.getApplicationContext());
        seekBar_volume = (SeekBar) findViewById(R.id.seekBar_volume);
        // Shows the cached level first, so the bar has a value before getVolumne's reply arrives.
        seekBar_volume.setProgress(MyApplication.volume);
        mDeviceManager = new com.minonix.sdk.device.DeviceManager(context);
        seekBar_volume.setOnSeekBarChangeListener(this);
        getVolumne();
    }

    @Override
    public void onClick(View view) {
    }


    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.volume_popup);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    private void setDeviceVolume(final int mVolume) {
        mDeviceManager.changeDeviceVolume(mVolume, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                // Stores the level again once the device confirms it; onStopTrackingTouch has
                // already cached it before the request.
                MyApplication.volume = mVolume;
            }

            @Override
            public void onError(int code, String message) {
                Log.d("Morgan", "code = " + code + "；message = " + message);
                mwToaster.show("音量调整失败");
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Reading the progress only here sends one request per drag rather than one per step
        // reported to onProgressChanged. For example, dragging from 20 to 60 sends just 60.
        final int progress = seekBar.getProgress();
        Log.d("音乐音量000", progress + "");
        MyLog.i("VolumePopup:onStopTrackingTouch,progress=" + progress);
        // The update runs through the Handler given to the two-argument constructor, on that
        // Handler's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                MyApplication.volume = progress;
                setDeviceVolume(progress);
            }
        });
    }

    /**
     * 获取设备音量
     */
    public void getVolumne() {
        // The callback Handler is bound to the looper of the calling thread, here the
        // constructor's. A result string of "0" means success, and mp3Volume is parsed as an int
        // for the bar; any other result is only logged. Returning false also passes the message on
        // to the Handler's own handleMessage.
        devidemanager.GET_MP3_VOLUME(new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {

                Bundle bundle = message.getData();
                if (bundle.getString("result").equals("0")) {
                    int volume = Integer.parseInt(bundle.getString("mp3Volume"));
                    seekBar_volume.setProgress(volume);
                    MyLog.i("设备列表-获取音量，size=" + volume);
                } else {
                    MyLog.i("设备列表-获取音量，size=获取失败");
                }
                return false;
            }
        }));
    }
}
