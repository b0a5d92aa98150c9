/*
 * Shows a list of devices, one group per MWDevModel, as a header with the device name plus five
 * fixed child rows: members, message center, battery, volume and device settings. Each group's
 * expanded state lives on its model through setIsExpand, and expanding or collapsing either
 * animates child insertion and removal or refreshes the whole data set. Child rows share one
 * layout, and their sub-views are shown or hidden by row position. The constructor casts its
 * context to MainActivity, which also receives volume changes when the user releases a row's seek
 * bar.
 */
package com.elreria.loye.adapter.GrounpAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.telderia.cms.been.MWDevModel;
import com.evvovan.www.loye.R;
import com.elreria.loye.activity.MainActivity;

import java.util.List;

/**
 * <p>可展开的列表</p>
 */

public class ExpandableAdapter extends GroupedRecyclerViewAdapter{
    /**
     * Keeps the caller's list itself, not a copy, and redraws every row; later edits to that list
     * appear only on the next refresh.
     */
    public void setGroups(List<MWDevModel> groups) {
        mGroups = groups;
        notifyDataSetChanged();
    }
    private MainActivity mMainActivity;
    private List<MWDevModel> mGroups;
    public List<MWDevModel> getGroups() {
        return mGroups;
    }

    /**
     * The context must be a MainActivity, or the cast throws ClassCastException; a null list is
     * allowed and gives zero groups.
     */
    public ExpandableAdapter(Context context, List<MWDevModel> groups) {
        super(context);
        mMainActivity = (MainActivity)context;
        mGroups = groups;
    }


    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }



    /**
     * Every group reports five children whatever its model holds; positions 0 to 4 match the
     * branches in onBindChildViewHolder.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        /**
         * 每个群组内控件数
         */
        return 5;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_expandable_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Never used, since hasFooter is false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // groupPosition must be a valid index into mGroups.
        final MWDevModel entity = mGroups.get(groupPosition);
        holder.setText(R.id.user_name_tv, entity.getName());

        TextView name = (TextView) holder.getView(R.id.user_name_tv);
        ImageView iconCiv = (ImageView) holder.getView(R.id.user_icon_civ);
        ImageView arrowIv = (ImageView) holder.getView(R.id.iv_state);

        name.setSelected(true);
        // The arrow is set to 90 degrees on each bind; this does not read the model's expand flag.
        arrowIv.setRotation(90); //图标旋转
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        final MWDevModel entity = mGroups.get(groupPosition);
        holder.setText(R.id.child_text, entity.getName());
        final ImageView seekbar_image = (ImageView) holder.getView(R.id.dianchi_img);
        final RelativeLayout seek_rl = (RelativeLayout) holder.getView(R.id.rl_1);
        final ImageView jiantou_img = (ImageView) holder.getView(R.id.jiantou_img);
        SeekBar shengyin_seekbar  = (SeekBar) holder.getView(R.id.shengyin_seekbar);
        final LinearLayout child_ll = (LinearLayout) holder.getView(R.id.child_ll);
        // Holders are recycled between positions, so every sub-view is reset to a default state
        // first. Without this, a row that last showed the battery icon or the seek bar would keep
        // it.
        seekbar_image.setVisibility(View.GONE);
        seek_rl.setVisibility(View.VISIBLE);
        jiantou_img.setVisibility(View.VISIBLE);
        shengyin_seekbar.setVisibility(View.GONE);
        mMainActivity.seekBarConflict(shengyin_seekbar);
        if (childPosition == 0){
            holder.setText(R.id.child_text,"成员");
            // Only a model whose manager flag equals 1 shows the extra child_ll area on the
            // members row.
            if (entity.getIsManager() ==1){
                child_ll.setVisibility(View.VISIBLE);
            }else {
                child_ll.setVisibility(View.GONE);
            }
        }
        if (childPosition == 1){
            holder.setText(R.id.child_text,"消息中心");
        }
        if (childPosition == 2){
            seek_rl.setVisibility(View.VISIBLE);
            jiantou_img.setVisibility(View.GONE);
            seekbar_image.setVisibility(View.VISIBLE);
            shengyin_seekbar.setVisibility(View.GONE);
            // Thresholds run from highest to lowest, and the first match wins. For example, a
            // battery of 60 fails the 85 and 70 checks and passes 55, giving the two-bar image and
            // 一般. Anything below 20, negatives included, falls to the last branch.
            if (entity.getBattery() >= 85){//5格电
                seekbar_image.setImageResource(R.drawable.diangliang_5);
                holder.setText(R.id.child_text,"电量充足");
            } else if (entity.getBattery() < 85 && entity.getBattery() >= 70){//3格电
                seekbar_image.setImageResource(R.drawable.diangliang_3);
                holder.setText(R.id.child_text,"电量充足");
            } else if (entity.getBattery() < 70 && entity.getBattery() >= 55){//2格电
                seekbar_image.setImageResource(R.drawable.diangliang_2);
                holder.setText(R.id.child_text,"电量一般");
            } else if (entity.getBattery() < 55 && entity.getBattery() >= 40){//是低电量1格电
                seekbar_image.setImageResource(R.drawable.dianliang_di_1);
                holder.setText(R.id.child_text,"电量过低");
            } else if (entity.getBattery() < 40 && entity.getBattery() >= 20){//是低电量0格电
                seekbar_image.setImageResource(R.drawable.dianliang_di_0);
                holder.setText(R.id.child_text,"电量过低");
            } else {
                seekbar_image.setImageResource(R.drawable.diangliang_di_4);
                holder.setText(R.id.child_text,"电量不足");
            }

            //电量图标
            if (entity.getOnline() == 1){ //在线
                seekbar_image.setVisibility(View.VISIBLE);
            } else {  //不在线
                seekbar_image.setVisibility(View.GONE);
            }
        }
        if (childPosition == 3){
            holder.setText(R.id.child_text,"音量");
            seek_rl.setVisibility(View.GONE);
            seekbar_image.setVisibility(View.GONE);
            shengyin_seekbar.setVisibility(View.VISIBLE);
            jiantou_img.setVisibility(View.GONE);
            // Offline devices get a disabled seek bar whose progress is left unchanged.
            if (entity.getOnline() == 1) {
                shengyin_seekbar.setProgress(entity.getVolume());
                shengyin_seekbar.setEnabled(true);
            }else {
                shengyin_seekbar.setEnabled(false);
            }
        }
        if (childPosition == 4){
            holder.setText(R.id.child_text,"设备设置");
        }
        // Setting the listener on each bind replaces the one left by the holder's previous
        // position. Only onStopTrackingTouch reports, so a drag sends one setVolume call with the
        // final progress, and the call does not carry the group.
        shengyin_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mMainActivity.setVolume((seekBar.getProgress()));
            }
        });

    }

    /**
     * Reads the flag stored on the model; groupPosition must be in range.
     */
    public boolean isExpand(int groupPosition) {
        final MWDevModel entity = mGroups.get(groupPosition);
        return entity.getIsExpand();
    }

    /**
     * Defaults to no animation.
     */
    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * 展开一个组
     */
    public void expandGroup(int groupIndex, boolean animate) {
        MWDevModel entity = mGroups.get(groupIndex);
        entity.setIsExpand(true);

        // The model flag is already updated at this point. With animate, only this group's
        // children are inserted; otherwise the whole list is refreshed.
        if (animate) {
            insertChildren(groupIndex);
        } else {
            changeDataSet();
        }
    }

    public void collapseGroup(int groupIndex) {
        collapseGroup(groupIndex, false);
    }

    /**
     * Mirrors expandGroup: it clears the flag, then either removes this group's children with
     * animation or refreshes everything.
     */
    public void collapseGroup(final int groupIndex, boolean animate) {
        MWDevModel entity = mGroups.get(groupIndex);
        entity.setIsExpand(false);

        if (animate) {
            removeChildren(groupIndex);
        } else {
            changeDataSet();
        }
    }
}
