/*
 * Shows a bottom popup listing sound names, reports the tapped one back to BookInfoActivity
 * through setmSound and then closes. The constructor inflates the popup layout, sizes the window
 * to the full display width, lets outside taps dismiss it and fills the list. showPopupWindow
 * toggles it open or closed. The entry robot is displayed as 原声 and other entries are shown as
 * given.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookinfo;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * PopWindos
 */
public class PopSoundWindowDlg extends PopupWindow {

    private View conentView;
    /**
     * The constructor casts its Activity to this type, so the popup can only be opened from
     * BookInfoActivity; any other activity throws ClassCastException.
     */
    private BookInfoActivity mainActivity;
    private RecyclerView mRecycleView;
    List<String> soundList= new ArrayList<>();
    private CommonAdapter<String> mCommonAdapter;
    private List<String> list = new ArrayList<>();
    public PopSoundWindowDlg(final Activity context, List<String> mList) {
        mainActivity = (BookInfoActivity)context;
        // The caller's list goes to the adapter; its items must be non-null, since each row
        // compares its item to robot with equals.
        soundList = mList;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popupwindowdlg_layout, null);
        // Alpha 235 of 255 keeps the layout background about 92% opaque.
        conentView.getBackground().setAlpha(235);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        // The popup spans the full display width w and wraps its content in height.
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(w);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.anim_pop_bottombar);

        //设置RecycleView
        initRecycleView(context);
        //隐藏底部"添加关联设备"
        conentView.findViewById(R.id.add_device_text).setVisibility(View.GONE);
    }




    private void initRecycleView(Context context) {
        // If the layout lacks device_list_item, no adapter is created and the popup shows no rows.
        mRecycleView = (RecyclerView) conentView.findViewById(R.id.device_list_item);
        if(mRecycleView!=null){
            mRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            mRecycleView.setHasFixedSize(true);
            mCommonAdapter = new CommonAdapter<String>(context, new ArrayList<String>(), R.layout.sound_list_item) {
                @Override
                public void convert(CommonViewHolder holder, final String mItem) {
                    if(mItem.equals("robot")){
                        holder.setText(R.id.device_name, "原声");
                    }else{
                        holder.setText(R.id.device_name, mItem);
                    }
                    // The row layout's current-device marker is hidden for every sound.
                    holder.getView(R.id.is_current_device).setVisibility(View.GONE);
                }
            };
            mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, CommonViewHolder holder, @Nullable String mItem, int position) {
                    // The raw item, so robot rather than its display label, goes to the activity
                    // before the popup closes.
                    mainActivity.setmSound(mItem);
                    dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, CommonViewHolder holder, @Nullable String mItem, int position) {
                    return false;
                }
            });
            mRecycleView.setAdapter(mCommonAdapter);
            mCommonAdapter.setList(soundList);
            mCommonAdapter.notifyDataSetChanged();
        }
    }


    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // A call while showing closes it; otherwise it opens at the bottom center, offset
            // vertically by the parent view's height.
            this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, parent.getHeight());
        } else {
            this.dismiss();
        }
    }

    private void initdata(){
        if (list == null) {
            list = new ArrayList<>();
        }
        for (int i = 0; i < 2; i++) {
            if(i==0){
                String str = "爸爸的声音";
                list.add(str);
            }else if(i==1){
                String str = "妈妈的声音";
                list.add(str);
            }
        }
    }

}
