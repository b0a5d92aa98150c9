/*
 * Drives a two-row side drawer list. Row 0 shows the device name. Row 1 shows a battery icon, a
 * volume slider and three menu entries. setDevices stores one device detail and redraws both rows;
 * until it is called, the rows keep their layout defaults. The adapter also listens to the volume
 * slider: when the user lets go, it asks DeviceManager to change the device volume, saves the
 * value in MyApplication.volume on success, and shows a toast on error.
 */
package com.elreria.loye.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telderia.cms.common.util.mwToaster;
import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.elreria.loye.activity.DeviceSettingActivity;
import com.elreria.loye.activity.MemberActivity;
import com.elreria.loye.info.DeviceInfo;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.SharedPreferencesUtil;
import com.minonix.sdk.device.DeviceManager;

public class DrawerListAdapter extends RecyclerView.Adapter implements SeekBar.OnSeekBarChangeListener {

    /**
     * View-type codes returned by getItemViewType: position 0 maps to DEVICES_NAME and every other
     * position maps to DEF.
     */
    private final int DEVICES_NAME = 0;
    private final int DEF = 1;
    private DeviceManager mDeviceManager;
    /**
     * 设备详情
     */
    private DeviceInfo.McidsBean deviceDetail;
    Context context;
    public DrawerListAdapter(Context context) {
        mDeviceManager = new DeviceManager(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder rev = null;
        View view = null;
        switch (viewType) {
            case DEVICES_NAME:
                // The parent is passed with attach set to false, so the parent's layout params are
                // applied but the RecyclerView still attaches the row itself.
                view = LayoutInflater.from(context).inflate(R.layout.drawer_devices, parent, false);
                rev = new ViewHolder(view);
                break;
            case DEF:
                view = LayoutInflater.from(context).inflate(R.layout.drawer_device_item, parent, false);
                rev = new ViewHolder2(view);
                break;
        }
        return rev;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch uses the view type, not a raw position check, so each cast matches the holder
        // class created for that type.
        if (getItemViewType(position) == DEVICES_NAME) {
            if (deviceDetail != null) {
                ((ViewHolder) holder).devicesName.setText(deviceDetail.getName());
            }
        } else {
            if (deviceDetail != null) {
                // Battery bands: below 25 is low, 25 to 49 is normal, 50 to 74 is high, and 75 or
                // more is full. For example, 60 shows the high icon. The volume is then copied
                // onto the slider, whose maximum is 100.
                if (deviceDetail.getBattery() < 25) {
                    ((ViewHolder2) holder).drawerElectricity.setImageResource(R.drawable.icon_battery_lowly);
                } else if (deviceDetail.getBattery() >= 25 && deviceDetail.getBattery() < 50) {
                    ((ViewHolder2) holder).drawerElectricity.setImageResource(R.drawable.icon_battery_normal);
                } else if (deviceDetail.getBattery() >= 50 && deviceDetail.getBattery() < 75) {
                    ((ViewHolder2) holder).drawerElectricity.setImageResource(R.drawable.icon_battery_high);
                } else {
                    ((ViewHolder2) holder).drawerElectricity.setImageResource(R.drawable.icon_battery_full);
                }

                //音量
                ((ViewHolder2) holder).drawerVolumeBar.setProgress(deviceDetail.getVolume());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always two rows, even before any device detail has been set.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return DEVICES_NAME;
        } else {
            return DEF;
        }
    }

    /**
     * A null detail is accepted. Binding then skips the updates, so both rows keep whatever they
     * last showed.
     */
    public void setDevices(DeviceInfo.McidsBean deviceDetail) {
        this.deviceDetail = deviceDetail;
        notifyDataSetChanged();
    }

    /**
     * Not static, so it can reach the adapter's context for starting activities and register the
     * adapter as the slider listener.
     */
    class ViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.drawer_msg_item)
        LinearLayout drawerMsgItem;
        @BindView(R.id.drawer_member_item)
        LinearLayout drawerMemberItem;
        @BindView(R.id.drawer_devices_item)
        LinearLayout drawerDevicesItem;

        @BindView(R.id.drawer_electricity_item)
        LinearLayout drawerElectricityItem;
        @BindView(R.id.drawer_volume_item)
        LinearLayout drawerVolumeItem;
        @BindView(R.id.drawer_electricity)
        ImageView drawerElectricity;
        @BindView(R.id.drawer_volume_bar)
        SeekBar drawerVolumeBar;
        private int index;

        /**
         * The message entry only shows a toast. The member entry opens MemberActivity with the
         * master id stored in shared preferences. The device entry starts DeviceSettingActivity
         * from the adapter's context.
         */
        @OnClick({R.id.drawer_msg_item, R.id.drawer_member_item, R.id.drawer_devices_item})
            public void OnClick(View view){
                switch (view.getId()){
                    case R.id.drawer_msg_item:
                        mwToaster.show("消息中心开发中..");
                        break;
                    case R.id.drawer_member_item:
                        MemberActivity.launch(context, SharedPreferencesUtil.getMasterId());
                        break;
                    case R.id.drawer_devices_item://设备设置
                        Intent intent = new Intent(context, DeviceSettingActivity.class);
                        context.startActivity(intent);
                        break;
                }
        }
        public void setIndex(int index) {
            this.index = index;
        }

        ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // A range of 0 to 100, so the slider's progress is the volume value that gets sent.
            drawerVolumeBar.setMax(100);
            drawerVolumeBar.setOnSeekBarChangeListener(DrawerListAdapter.this);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * A request is sent only when the finger lifts, so a drag sends one volume change instead of
     * one per step. Calling setProgress during binding does not trigger it.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        setDeviceVolume(seekBar.getProgress());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.devices_icon)
        ImageView devicesIcon;
        @BindView(R.id.devices_name)
        TextView devicesName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void setDeviceVolume(final int mVolume) {
        // mVolume is final so the callback can read it. The local cache is updated only after the
        // device confirms the change.
        mDeviceManager.changeDeviceVolume(mVolume,new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                //修改本地缓存
                MyApplication.volume = mVolume;
            }

            @Override
            public void onError(int code, String message) {
                Log.d("Morgan","code = " + code + "；message = " + message);
                mwToaster.show("音量调整失败");
            }
        });
    }
}
