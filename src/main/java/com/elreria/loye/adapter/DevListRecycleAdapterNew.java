/*
 * Shows DeviceInfo.McidsBean entries as device rows, expanding and highlighting the one that
 * matches the device saved in DyuSharedPreferencesUtil. Each bind also talks to the device:
 * GetVolume asks a new DeviceManager for the MP3 volume and, only when that succeeds, for the
 * battery level, then writes both into the holder from Handler callbacks. The volume bar works the
 * other way. When a drag ends, setVolume sends the dragged value to the device and, on success,
 * records it in MyApplication.volume. Clicks and bar touches are forwarded with the row position
 * to the listeners given to the constructor.
 */
package com.elreria.loye.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telderia.cms.common.util.mwToaster;
import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.velnerex.dyusdk.Device.DeviceManager;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.elreria.loye.info.DeviceInfo;
import com.elreria.loye.utils.MyLog;

import java.util.List;

public class DevListRecycleAdapterNew extends RecyclerView.Adapter<DevListRecycleAdapterNew.MyViewHolder> {
    Context mContext;
    /**
     * Kept by reference and read on every bind and count call.
     */
    List<DeviceInfo.McidsBean> mDataList;
    DevListRecycleAdapterNew.RecyOnItemClickListener mrecyOnItemClickListener;
    DevListRecycleAdapterNew.RecyOnTouchListener recyOnTouchListener;

    public DevListRecycleAdapterNew(Context context, List<DeviceInfo.McidsBean> list,
                                    DevListRecycleAdapterNew.RecyOnItemClickListener onItemClickListener,
                                    DevListRecycleAdapterNew.RecyOnTouchListener onTouchListener) {
        this.mContext = context;
        mDataList = list;
        mrecyOnItemClickListener = onItemClickListener;
        recyOnTouchListener = onTouchListener;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public DevListRecycleAdapterNew.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //LayoutInflater.from指定写法
       DevListRecycleAdapterNew.MyViewHolder holder = new DevListRecycleAdapterNew.MyViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.drawer_device_item_new, parent, false));
        return holder;
    }

    /**
     * 设置值 ,
     * -----数据绑定
     * 对RecyclerView子项的数据进行赋值，会在每个子项被滚动到屏幕内的时候执行
     */
    @Override
    public void onBindViewHolder(DevListRecycleAdapterNew.MyViewHolder holder, final int position) {
        final DeviceInfo.McidsBean devbean=mDataList.get(position);

        MyLog.i("ROOBO列表**************** item:name="+devbean.getName()+",mcID="+devbean.getMcid()+" isManager="+devbean.isManager());
       String rooboname=devbean.getName();
       // Any name containing this substring is shown under a fixed display name instead. The
       // online or offline suffix is then appended to whichever name results.
       if (devbean.getName().contains("布丁")){
           rooboname="儿童智能机器人";
       }
        holder.devices_name.setText(rooboname);

       // Both branches replace the text set just above, so what ends up displayed is always the
       // name plus a status suffix.
       if (devbean.isOnline()){

           holder.devices_name.setText(rooboname+"在线");
       }else {

           holder.devices_name.setText(rooboname+"离线");
       }

       // Selection rule: when a saved current device has a non-null DevID, a row is selected if
       // its mcid equals that device's DevSN. With no saved device, or with a null DevID, every
       // row counts as selected and expands.
       boolean isSel=false;
       if((DyuSharedPreferencesUtil.getDevCurrentBean()!=null)&&(DyuSharedPreferencesUtil.getDevCurrentBean().getDevID()!=null)){
           if (devbean.getMcid().equals(DyuSharedPreferencesUtil.getDevCurrentBean().getDevSN())){
               isSel=true;
           }else{
               isSel=false;
           }
       }else{
           isSel=true;
       }

       // Selected rows get a green header and show their extra panel. Other rows revert to white
       // and hide the panel, which also resets recycled rows.
       if(isSel){
           holder.ll_main_dev_top.setBackgroundColor(mContext.getResources().getColor(R.color.holo_green_light));
           holder.llnew_dev_item.setVisibility(View.VISIBLE);
       }else{
           holder.ll_main_dev_top.setBackgroundColor(mContext.getResources().getColor(R.color.white));
           holder.llnew_dev_item.setVisibility(View.GONE);
       }

        //判断是否有显示添加成员的权限
        if((DyuSharedPreferencesUtil.getDevCurrentBean()!=null)&&(DyuSharedPreferencesUtil.getDevCurrentBean().getGroupid()==0)){
            holder.drawer_member_item.setVisibility(View.VISIBLE);
        }else{
            holder.drawer_member_item.setVisibility(View.GONE);
        }

        // Starts device requests on every bind, so a row scrolled back into view queries volume
        // and battery again. The results arrive later and update the holder passed in.
        GetVolume(holder);

        // The header and the three entries all report through onItemClick with the position
        // captured at this bind; the receiver tells them apart by the view.
        holder.ll_main_dev_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mrecyOnItemClickListener != null) {
                    mrecyOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.drawer_member_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mrecyOnItemClickListener != null) {
                    mrecyOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.drawer_devices_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mrecyOnItemClickListener != null) {
                    mrecyOnItemClickListener.onItemClick(v, position);
                }
            }
        });

        holder.drawer_msg_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mrecyOnItemClickListener != null) {
                    mrecyOnItemClickListener.onItemClick(v, position);
                }
            }
        });


        // Fixes the bar range at 0 to 100. A SeekBar clamps larger setProgress values, so a device
        // volume above 100 shows as full.
        holder.drawer_volume_bar.setMax(100);
        setVolumeItem(holder);

        holder.drawer_volume_bar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (recyOnTouchListener!=null){
                    recyOnTouchListener.onTouch(view,position);
                }
                // Returning false lets the SeekBar handle the touch itself after the listener is
                // notified.
                return false;
            }
        });

    }

    /**
     * 获取子项个数
     */
    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        int ret=0;
        if (mDataList != null)
          ret=mDataList.size();
        return ret;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView devices_name;
        private final ImageView drawer_electricity;
        private final SeekBar drawer_volume_bar;
        private final TextView tv_setting_message;
        private final LinearLayout      drawer_devices_item;
        private final LinearLayout drawer_member_item;
        private final LinearLayout ll_main_dev_top;
        private final LinearLayout ll_main_dev_item;
        private final LinearLayout llnew_dev_item;
        private final LinearLayout drawer_msg_item;


        /**
         * Each child view is looked up once here and kept in final fields for the holder's
         * lifetime.
         */
        public MyViewHolder(View view) {
            super(view);

            devices_name = (TextView) view.findViewById(R.id.devices_name);
            drawer_electricity = (ImageView) view.findViewById(R.id.drawer_electricity);
            drawer_volume_bar = (SeekBar)view.findViewById(R.id.drawer_volume_bar);

            tv_setting_message =(TextView) view.findViewById(R.id.tv_setting_message);

            drawer_devices_item = (LinearLayout)view.findViewById(R.id.drawer_devices_item);
            drawer_member_item =(LinearLayout)view.findViewById(R.id.drawer_member_item);
            ll_main_dev_top =(LinearLayout)view.findViewById(R.id.ll_main_dev_top);
            ll_main_dev_item =(LinearLayout)view.findViewById(R.id.ll_main_dev_item);
            llnew_dev_item =(LinearLayout)view.findViewById(R.id.llnew_dev_item);

            drawer_msg_item = (LinearLayout)view.findViewById(R.id.drawer_msg_item);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * RecyclerView 监听事件接口
     */
    public static interface RecyOnItemClickListener {
        void onItemClick(View view, int position);
    }
    public static interface RecyOnTouchListener {
        void onTouch(View view, int position);
    }

    /**
     * Handler(Callback) binds to the calling thread's Looper; when called from onBindViewHolder,
     * the replies therefore run on the main thread, where views may be changed. The battery
     * request is nested inside the volume reply, so a failed volume read also skips updating the
     * battery icon.
     */
    private void GetVolume(final MyViewHolder holder){
        final DeviceManager devidemanager =new DeviceManager(mContext);
        devidemanager.GET_MP3_VOLUME(new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                Bundle b=message.getData();

                // A result string of "0" is the success path. The mp3Volume value is then parsed
                // as an int, and a non-numeric value throws NumberFormatException.
                if (b.getString("result").equals("0")){
                    int volume=Integer.parseInt(b.getString("mp3Volume"));
                    MyLog.i("设备列表-获取音量，size="+volume);
                    holder.drawer_volume_bar.setProgress(volume);

                    //*****获取电量
                    devidemanager.GET_DEV_ELECTRICITY(new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message message) {
                            Bundle b=message.getData();

                            if (b.getString("result").equals("0")){
                                int Percentage=Integer.parseInt(b.getString("Percentage"));

                                // Quarter bands: below 25 is low, 25 to 49 normal, 50 to 74 high,
                                // and 75 or above full. For example, 60 fails the first two tests
                                // and picks icon_battery_high.
                                if (Percentage<25){
                                    holder.drawer_electricity.setImageResource(R.drawable.icon_battery_lowly);
                                }else if (Percentage>=25&&Percentage<50){
                                    holder.drawer_electricity.setImageResource(R.drawable.icon_battery_normal);
                                }else if (Percentage>=50&&Percentage<75){
                                    holder.drawer_electricity.setImageResource(R.drawable.icon_battery_high);
                                }else{
                                    holder.drawer_electricity.setImageResource(R.drawable.icon_battery_full);
                                }

                            }else {
                                MyLog.i("设备列表-获取电量，获取失败");
                            }
                            // Returning false from the callback lets the Handler's own
                            // handleMessage run as well.
                            return false;
                        }
                    }));


                }else {
                    MyLog.i("设备列表-获取音量，size=获取失败");
                }
                // Returning false here likewise passes the volume reply on to the Handler's own
                // handleMessage.
                return false;
            }
        }));
    }

    /**
     * Sends the chosen level through a fresh DeviceManager. Only a reply whose result is "0"
     * stores the level in MyApplication.volume. Any other reply logs the device's msg text and
     * shows it as a toast.
     */
    private void setVolume(final int paramv){
        final DeviceManager devidemanager =new DeviceManager(mContext);
        devidemanager.SET_MP3_VOLUME(paramv,new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {

                Bundle b=message.getData();
                if (b.getString("result").equals("0")){
                    MyApplication.volume =paramv;
                    MyLog.i("设备列表-设置音量，设置成功");
                }else{
                    MyLog.i("设备列表-设置音量，error:"+b.getString("msg"));
                    mwToaster.show(b.getString("msg"));
                }
                return false;
            }
        }));
    }

    /**
     * Only onStopTrackingTouch acts, so each drag sends one set command with the final progress.
     * The setProgress call in GetVolume never reaches that method, so loading the volume does not
     * write it back to the device.
     */
    private void setVolumeItem(DevListRecycleAdapterNew.MyViewHolder holder){
        //seekbar音量调节监听
        holder.drawer_volume_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MyLog.i("onStopTrackingTouch:mP="+seekBar.getProgress());

                // No item listener is told here; the new level goes straight to the device.
                setVolume(seekBar.getProgress());
            }
        });
    }
}
