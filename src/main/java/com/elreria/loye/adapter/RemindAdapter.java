/*
 * Lists alarm reminders, one row per AlarmInfoData, showing an icon chosen by name, the formatted
 * time, the name and an on/off toggle. Tapping the toggle sends the alarm with the new status
 * through DeviceManager.editAlarm, and the toggle and the item's status change only after success.
 * Tapping the row opens EditRemindActivity with the alarm. Both paths build the outgoing
 * MyAlarmMessage with initAlarmMessage from the item at the position captured when the row was
 * bound. setItems replaces the list with a copy, and cleanItems empties it.
 */
package com.elreria.loye.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderia.cms.common.util.mwToaster;
import com.evvovan.www.loye.R;
import com.elreria.loye.activity.EditRemindActivity;
import com.elreria.loye.info.AlarmInfoData;
import com.elreria.loye.info.MyAlarmMessage;
import com.elreria.loye.other.DateUtil;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.device.DeviceManager;

import java.util.ArrayList;
import java.util.List;

public class RemindAdapter extends RecyclerView.Adapter{

    private ArrayList<AlarmInfoData> mItems;
    private Context context;
    private LayoutInflater mLayoutInflater;
    private DeviceManager deviceManager;

    public RemindAdapter(Context context){
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        deviceManager = new DeviceManager(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_clock,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final AlarmInfoData alarmInfoData = mItems.get(position);
        // The four named cases all use icon_alarmclock, and any other name uses
        // icon_change_passwad.
        switch (alarmInfoData.getName()){
            case "起床":
                viewHolder.clockIcon.setImageResource(R.drawable.icon_alarmclock);
                break;
            case "吃饭":
                viewHolder.clockIcon.setImageResource(R.drawable.icon_alarmclock);
                break;
            case "喝水":
                viewHolder. clockIcon.setImageResource(R.drawable.icon_alarmclock);
                break;
            case "休息":
                viewHolder.clockIcon.setImageResource(R.drawable.icon_alarmclock);
                break;
            default:
                viewHolder. clockIcon.setImageResource(R.drawable.icon_change_passwad);
                break;
        }
        // The timer is turned into a string and parsed as a double for DateUtil.formatSecond; a
        // non-numeric value would throw NumberFormatException.
        String time = DateUtil.formatSecond(Double.parseDouble(""+alarmInfoData.getTimer()));
        viewHolder.clockTime.setText(time);
        viewHolder.clockTab.setText(alarmInfoData.getName());
        // Any non-zero status counts as on, and the selected state of clockPw is what the click
        // handler reads.
        viewHolder.clockPw.setSelected(alarmInfoData.getStatus()!=0);
        viewHolder.clockPw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected toggle sends status 0 and an unselected one sends 1; the view itself
                // changes only when editAlarm succeeds.
                if (v.isSelected()) {
                    //取消
                    edit(position,0,v);
                } else {
                    //设置状态
                    edit(position,1,v);
                }
            }
        });

        //编辑
        viewHolder.clockRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditRemindActivity.class);
                // The row passes its current status into the activity, with Type set to 1.
                intent.putExtra("Type", 1);
                intent.putExtra("AlarmMessage", initAlarmMessage(position,alarmInfoData.getStatus()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set.
        return (mItems != null && mItems.size() > 0 ? mItems.size() : 0);
    }


    public void cleanItems() {
        if (mItems != null){
            mItems.clear();
            notifyDataSetChanged();
        }
    }

    public void setItems(List<AlarmInfoData> items) {
        // Copies the given items into a new list, so later changes to the caller's list do not
        // reach the adapter; a null argument throws from addAll.
        mItems = new ArrayList<>();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clock_icon)
        ImageView clockIcon;
        @BindView(R.id.clock_time)
        TextView clockTime;
        @BindView(R.id.clock_tab)
        TextView clockTab;
        @BindView(R.id.clock_pw)
        ImageView clockPw;
        @BindView(R.id.clock_root)
        LinearLayout clockRoot;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void edit(final int index, final int status, final View v){
        // The item is read now and updated in the success callback; on error neither the item nor
        // the toggle changes, and the message is shown instead.
        final AlarmInfoData data = mItems.get(index);
        MyAlarmMessage info  = initAlarmMessage(index,status);
        deviceManager.editAlarm(info, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                //编辑闹钟状态成功之后 更新开关的选中状态
                data.setStatus(status);
                // Example: tapping an off toggle sends 1, and on success the status becomes 1 and
                // the toggle is selected.
                if (status == 1) {
                    v.setSelected(true);
                } else {
                    v.setSelected(false);
                }
            }

            @Override
            public void onError(int code, String message) {
                mwToaster.show(message);
            }
        });
    }


    /**
     * 初试化闹钟数据
     * @param index 数据索引
     * @param status 设置状态 1 0
     */
    private MyAlarmMessage initAlarmMessage(int index,int status){
        // Copies the item's fields into a new message but takes the status from the argument, so
        // the toggle (new status) and the edit screen (current status) both use this method; the
        // timezone is always the fixed text GMT+8.
        AlarmInfoData alarmInfoData = mItems.get(index);
        MyAlarmMessage info  = new MyAlarmMessage();
        info.alarmName = alarmInfoData.getName();
        info.alarmTimer = alarmInfoData.getTimer();
        info.alarmRepeat = alarmInfoData.getRepeat();
        info.alarmStatus = status;
        info.alarmExtra = alarmInfoData.getExtra();
        info.alarmType = alarmInfoData.getType();
        info.alarmTimezone = "GMT+8";
        info.alarmID = alarmInfoData.getAlarmId();
        info.copy();
        return info;
    }
}
