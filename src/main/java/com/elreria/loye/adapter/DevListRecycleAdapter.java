/*
 * Binds a list of MWDevModel entries into expandable device rows inflated from item_devlist. On
 * each bind, the row's own model sets the name colour and the online label. The row whose id
 * matches MWAccessConfig.getDevID() expands, and only manager rows show the member entry. Battery
 * percentage and MP3 volume are adapter-wide fields set through setElectricity and setMp3Volume;
 * each of these calls notifyDataSetChanged, so every bound row repaints with the same values.
 * Clicks on the header and menu entries, drag ends on the volume bar, and touches on the bar are
 * forwarded with the row position to the two listener interfaces given to the constructor.
 */
package com.elreria.loye.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telderia.cms.been.MWDevModel;
import com.telderia.cms.config.MWAccessConfig;
import com.evvovan.www.loye.R;

import java.util.List;

public class DevListRecycleAdapter extends RecyclerView.Adapter<DevListRecycleAdapter.MyViewHolder> {
    Context mContext;
    /**
     * The list is kept by reference, not copied, so item count and positions follow whatever the
     * caller later does to it; a notify call is needed before such changes show on screen.
     */
    private List<MWDevModel> mDataList;
    RecyOnItemClickListener mrecyOnItemClickListener;
    RecyOnTouchListener recyOnTouchListener;
    private int BatteryState;
    /**
     * Battery level read by every bind. It stays 0 until setElectricity is called, which puts
     * every row in the lowest battery band.
     */
    private int Percentage;
    /**
     * Progress applied to every row's volume bar. It stays 0 until setMp3Volume receives a
     * non-null string.
     */
    private int mp3Volume;
    public DevListRecycleAdapter(Context context, List<MWDevModel> list,RecyOnItemClickListener onItemClickListener,RecyOnTouchListener onTouchListener) {
        this.mContext = context;
        mDataList = list;
        mrecyOnItemClickListener=onItemClickListener;
        recyOnTouchListener=onTouchListener;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //LayoutInflater.from指定写法
        MyViewHolder holder=new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_devlist, null));

        return holder;
    }

    /**
     * 设置值 ,
     * -----数据绑定
     * 对RecyclerView子项的数据进行赋值，会在每个子项被滚动到屏幕内的时候执行
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A null entry skips the whole body, so the recycled holder keeps whatever the previous
        // bind set on it.
        final MWDevModel mMWDevModel = mDataList.get(position);
        if (mMWDevModel !=null){
            holder.devices_name.setText(mMWDevModel.getName());

            // An online value of exactly 1 colours the name blue and shows the online label. Any
            // other value hides the label and turns the name black. Both branches set both views
            // so a recycled row never keeps the other state.
            if (mMWDevModel.getOnline()==1){
                holder.devices_name.setText(mMWDevModel.getName());

                holder.devices_name.setTextColor(mContext.getResources().getColor(R.color.custom_progress_blue_header));
                holder.tvisonline.setVisibility(View.VISIBLE);
            }else {
                holder.devices_name.setText(mMWDevModel.getName());
                holder.tvisonline.setVisibility(View.GONE);
                holder.devices_name.setTextColor(mContext.getResources().getColor(R.color.black));
            }


            // Only the row whose id equals the configured current device id shows its content
            // panel and the down arrow. Every other row collapses and shows the side arrow. The
            // header background is white in both cases.
            if(mMWDevModel.getDevId().equals(MWAccessConfig.getDevID())){
                holder.ll_main_dev_top.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.ll_dev_item_contnet.setVisibility(View.VISIBLE);
                holder.iv_list.setBackground(mContext.getResources().getDrawable(R.drawable.icon_down_list));
            }else {
                holder.ll_main_dev_top.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.ll_dev_item_contnet.setVisibility(View.GONE);
                holder.iv_list.setBackground(mContext.getResources().getDrawable(R.drawable.homepage_left_arrow_grey));
            }
            // A manager flag of 1 is the only value that shows the member entry; every other value
            // hides it, which also resets recycled rows.
            if (mMWDevModel.getIsManager()==1){
                holder.drawer_member_item.setVisibility(View.VISIBLE);
            }else {
                holder.drawer_member_item.setVisibility(View.GONE);
            }

            // The message entry, the header and the other three entries all report through
            // onItemClick, so the receiver must tell them apart by the clicked view. The position
            // passed is the one captured at this bind.
            holder.drawer_messge_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mrecyOnItemClickListener.onItemClick(view,position);
                }

            });

            holder.ll_main_dev_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mrecyOnItemClickListener!=null){
                        mrecyOnItemClickListener.onItemClick(v,position);
                    }
                }
            });
            holder.drawer_member_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mrecyOnItemClickListener!=null){
                        mrecyOnItemClickListener.onItemClick(v,position);
                    }
                }
            });
            holder.drawer_devices_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mrecyOnItemClickListener!=null){
                        mrecyOnItemClickListener.onItemClick(v,position);
                    }
                }
            });

            holder.drawer_love_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mrecyOnItemClickListener!=null){
                        mrecyOnItemClickListener.onItemClick(v,position);
                    }
                }
            });

            holder.drawer_history_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mrecyOnItemClickListener!=null){
                        mrecyOnItemClickListener.onItemClick(v,position);
                    }
                }
            });


            // The bands are checked top down: 85 and above, 70 to 84, 55 to 69, 40 to 54, 20 to
            // 39, and everything below 20 including negatives. For example, Percentage 60 fails
            // the first two tests and lands in 55 to 69, which picks diangliang_2 and its status
            // text.
            if (Percentage >= 85) {//充足
                holder.drawer_electricity.setImageResource(R.drawable.diangliang_5);
                holder.tv_Battery.setText("电量充足");
            } else if (Percentage < 85 && Percentage >= 70) {
                holder.drawer_electricity.setImageResource(R.drawable.diangliang_3);
                holder.tv_Battery.setText("电量充足");
            } else if (Percentage < 70 && Percentage >= 55) {
                holder.drawer_electricity.setImageResource(R.drawable.diangliang_2);
                holder.tv_Battery.setText("电量一般");
            } else if (Percentage < 55 && Percentage >= 40) {
                holder.drawer_electricity.setImageResource(R.drawable.dianliang_di_1);
                holder.tv_Battery.setText("电量过低");
            } else if (Percentage < 40 && Percentage >= 20) {
                holder.drawer_electricity.setImageResource(R.drawable.dianliang_di_0);
                holder.tv_Battery.setText("电量过低");
            } else {
                holder.drawer_electricity.setImageResource(R.drawable.diangliang_di_4);
                holder.tv_Battery.setText("电量不足");
            }

            // Visibility follows the online flag of the globally current device model, not this
            // row's model, so all rows show or hide the icon together. When no current model is
            // set, the visibility is left as the recycled view had it.
            if (MWAccessConfig.getCurMWDevModel()!=null){
                if (MWAccessConfig.getCurMWDevModel().getOnline()==1){
                    holder.drawer_electricity.setVisibility(View.VISIBLE);
                }else {
                    holder.drawer_electricity.setVisibility(View.GONE);
                }
            }
            // The same shared volume is pushed into every row's bar on each bind.
            holder.drawer_volume_bar.setProgress(mp3Volume);

            //seekbar音量调节监听
            holder.drawer_volume_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                // Only the end of a drag reports, so the listener gets one onSeebarChange call
                // with the final progress rather than one per step. The programmatic setProgress
                // above does not reach this method.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (mrecyOnItemClickListener!=null){
                        mrecyOnItemClickListener.onSeebarChange(position,seekBar.getProgress());
                    }



                }
            });


            holder.drawer_volume_bar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (recyOnTouchListener!=null){
                        recyOnTouchListener.onTouch(view,position);
                    }
                    // Returning false leaves the event unconsumed, so the SeekBar still handles
                    // the drag after the listener is told.
                    return false;
                }
            });

        }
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

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private  ImageView iv_list;
        private  TextView devices_name,tvisonline;
        private  ImageView drawer_electricity;
        private  SeekBar drawer_volume_bar;
        private  LinearLayout      drawer_devices_item;
        private  LinearLayout      drawer_member_item;
        private  LinearLayout      drawer_messge_item;
        private  LinearLayout      drawer_love_item;
        private  LinearLayout      drawer_history_item;
        private  RelativeLayout ll_main_dev_top;
        private  TextView tv_Battery;
        private final LinearLayout ll_dev_item_contnet;

        /**
         * Resolves each child view once per holder so that every later bind reuses the references.
         * The arrow image comes from the view with id iv_state.
         */
        public MyViewHolder(View view) {
            super(view);
            tvisonline =(TextView)view.findViewById(R.id.tvisonline);
            iv_list = (ImageView)view.findViewById(R.id.iv_state);
            devices_name = (TextView) view.findViewById(R.id.devices_name);
            drawer_electricity = (ImageView) view.findViewById(R.id.drawer_electricity);
            drawer_volume_bar = (SeekBar)view.findViewById(R.id.drawer_volume_bar);
            drawer_devices_item = (LinearLayout)view.findViewById(R.id.drawer_devices_item);
            drawer_member_item =(LinearLayout)view.findViewById(R.id.drawer_member_item);
            drawer_messge_item = (LinearLayout)view.findViewById(R.id.drawer_messge_item);
            drawer_love_item =(LinearLayout)view.findViewById(R.id.drawer_love_item);
            drawer_history_item =(LinearLayout)view.findViewById(R.id.drawer_history_item);
            ll_main_dev_top =(RelativeLayout)view.findViewById(R.id.ll_main_dev_top);
            ll_dev_item_contnet =(LinearLayout)view.findViewById(R.id.ll_dev_item_contnet);
            tv_Battery =(TextView)view.findViewById(R.id.tv_Battery);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * RecyclerView 监听事件接口
     */
    public static interface RecyOnItemClickListener {
        /**
         * onItemClick receives header and menu clicks with the row position. onSeebarChange
         * carries the row position and the bar's progress when a drag ends.
         */
        void onItemClick(View view, int position);
        void onSeebarChange(int position, int progress);
    }
    /**
     * Called for every touch event that reaches a row's volume bar, before the bar itself handles
     * it.
     */
    public static interface RecyOnTouchListener {
        void onTouch(View view, int position);
    }
    /**
     * Stores both values, then rebinds every row so the battery icon and text are chosen again
     * from the new percentage.
     */
    public void setElectricity(int BatteryState,int Percentage){
        this.BatteryState=BatteryState;
        this.Percentage=Percentage;
        notifyDataSetChanged();
    }

    /**
     * A null string keeps the previous volume but still rebinds every row. A non-numeric string
     * makes Integer.parseInt throw NumberFormatException before any rebind.
     */
    public void setMp3Volume(String mp3Volume){
        if (mp3Volume!=null){
            this.mp3Volume = Integer.parseInt(mp3Volume);
        }
        notifyDataSetChanged();
    }

}
