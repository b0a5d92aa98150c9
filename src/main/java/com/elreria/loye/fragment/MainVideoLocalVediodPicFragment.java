/*
 * Shows the photos and videos stored on the device in a two-column grid, built from the list that
 * DeviceManager returns for three directories taken from AppConfig. Every reload goes through
 * initLoadDataLiveing, which refills the shared dataList in place, switches between the grid and
 * the empty-state text, and notifies the adapter. Reloads run when the view is created, on resume,
 * when the page becomes visible, on swipe-to-refresh and after a delete. Tapping an item opens a
 * photo or video viewer activity. A long press opens a bottom dialog whose confirm button deletes
 * the file or files and then reloads. initLocalVP must run before any reload, because the reload
 * uses the adapter that it creates.
 */
package com.elreria.loye.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvovan.www.loye.R;
import com.velnerex.basic.bean.LocalFile;
import com.velnerex.dyusdk.Device.DeviceManager;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.sdk.AppConfig;
import com.elreria.loye.activity.VideoShowPicActivity;
import com.elreria.loye.activity.VideoShowRecordActivity;
import com.elreria.loye.adapter.DevLocalVideoPicAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MainVideoLocalVediodPicFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.rlv_local_videopic)
    RecyclerView rlv_local_videopic;
    @BindView(R.id.sprefreshlocalfile)
    SwipeRefreshLayout sprefreshlocalfile;
    @BindView(R.id.tv_data_no)
    TextView   tv_data_no;
    /**
     * Kept as a field for two reasons: a long press can check whether a dialog is already showing,
     * and the confirm handler can dismiss that same dialog.
     */
    private AlertDialog               m_alertdialog; //菜单
    RecyclerView.LayoutManager   mLayoutManager;
    DevLocalVideoPicAdapter      linvingAdapter;
    /**
     * This is the same list instance that is handed to the adapter, so it is always refreshed with
     * clear and addAll and never reassigned; otherwise the grid would keep showing stale rows.
     */
    List<LocalFile> dataList = new ArrayList<>();
    DeviceManager devicemanager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_main_video_vediopic_fragment, container, false);
        unbinder=ButterKnife.bind(this,view);
        // Created again each time the view is built; loadLocalVedio uses it to list the files.
        devicemanager=new DeviceManager(getContext());
        //初始化本地文件列表
        initLocalVP();
        sprefreshlocalfile.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initLoadDataLiveing();
                // The reload above runs synchronously, so the spinner is stopped as soon as the
                // new list is in place.
                sprefreshlocalfile.setRefreshing(false);
            }
        });
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onStart() {
        super.onStart();
        LogUtil.i(LogUtil.LOG,"videoLocalFragment:onStart");
    }
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(LogUtil.LOG,"videoLocalFragment:onResume");
        // Reloading on resume picks up files that were deleted or added while a viewer activity
        // was on top.
        initLoadDataLiveing();
    }
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i(LogUtil.LOG,"videoLocalFragment:onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.i(LogUtil.LOG,"videoLocalFragment:onStop");
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // tv_data_no is null before ButterKnife binds the views and after unbind clears them, and
        // this callback can arrive at either time; the check keeps the reload from touching views
        // that do not exist.
        if(isVisibleToUser && tv_data_no != null){
            initLoadDataLiveing();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the three bound view fields back to null. A second call throws
        // IllegalStateException.
        unbinder.unbind();
    }
    /**
     * 初始化本地文件列表
     */
    private void initLocalVP() {
        // Vertical grid with two columns, so items fill left to right, two per row.
        mLayoutManager= new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        rlv_local_videopic.setLayoutManager(mLayoutManager);
        linvingAdapter = new DevLocalVideoPicAdapter(getContext(), dataList, new DevLocalVideoPicAdapter.RecyOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //0表示照片，其他表示视频
                if (dataList.get(position).getFlag()==0){
                    Map<String,String> map=new HashMap<>();
                    map.put("picPath",dataList.get(position).getFilePath());
                    // The map holds only strings, so the position is passed as text; for example
                    // position 3 is sent as "3".
                    map.put("curposition",position+"");
                    setIntentActivity(VideoShowPicActivity.class,map);
                }else{
                    Map<String,String> map=new HashMap<>();
                    map.put("videoPath",dataList.get(position).getFilePath());
                    map.put("curposition",position+"");
                    setIntentActivity(VideoShowRecordActivity.class,map);
                }
            }
            @Override
            public void onLongClick(final View view, int position) {
                final LocalFile ben = dataList.get(position);
                // A new dialog is built only when none is showing, so repeated long presses never
                // stack dialogs.
                if (m_alertdialog == null || !m_alertdialog.isShowing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    m_alertdialog = builder.create();
                    // The empty title makes showDialogConfig_memu fall back to its built-in delete
                    // prompt.
                    showDialogConfig_memu(getContext(), m_alertdialog, "", "", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //删除本地视频图片
                            try{
                                // For a video, the preview image at getfileVideoImagePath() is
                                // deleted together with the video. For a photo, only the file
                                // itself is deleted.
                                if (ben.getFlag()==0){
                                    //照片
                                    File mfile = new File(ben.getFilePath());
                                    if (mfile.exists()) {
                                        mfile.delete();
                                    }
                                }else{
                                    //视频图
                                    File mfile = new File(ben.getFilePath());
                                    if (mfile.exists()) {
                                        mfile.delete();
                                    }
                                    File mfilevideoimg = new File(ben.getfileVideoImagePath());
                                    if (mfilevideoimg.exists()) {
                                        mfilevideoimg.delete();
                                    }
                                }
                            } catch (Exception ex) {
                                // A failed delete is only logged. The dismiss and reload below
                                // still run, and any file that was not removed stays in the grid.
                                LogUtil.i(LogUtil.LOG, "mainvideolocalvideopic，删除本地视频图处失败," + ex.getMessage());
                            }
                            m_alertdialog.dismiss();
                            initLoadDataLiveing();
                        }
                    });
                }
            }
        });
        rlv_local_videopic.setAdapter(linvingAdapter);
        //加载数据
        initLoadDataLiveing();
    }
    //删除提示菜单
    public static void showDialogConfig_memu(Context context, final AlertDialog m_alertdialog, String title,
                                             String content, View.OnClickListener onclicklstener) {
        // The dialog is shown before its window is restyled. The window's content is then replaced
        // with the menu layout, so the findViewById calls below look in that layout.
        m_alertdialog.show();
        // Clearing these two flags lets the dialog window take focus and interact with the input
        // method. The next call asks for the soft keyboard to be visible.
        m_alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        m_alertdialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // 在调用setContentView方法之前，加入如下代码。
        Window window = m_alertdialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.drawable.alert_backgroud_coern);
        window.setContentView(R.layout.im_common_diaol_memu_list);
        TextView rl_dialog_ok = (TextView) window.findViewById(R.id.rl_dialog_ok);
        TextView rl_dialog_cancel = (TextView) window.findViewById(R.id.rl_dialog_cancel);

        TextView tv_dialog_title = (TextView) window.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(title.equals("")?"确定删除!!!":title);
        rl_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_alertdialog.dismiss();
            }
        });
        // The confirm button runs the caller's listener as it is, so that listener must dismiss
        // the dialog itself; cancel only dismisses.
        rl_dialog_ok.setOnClickListener(onclicklstener);
    }
    /**
     * 加载本地文件数据
     */
    public void initLoadDataLiveing() {
        LogUtil.i(LogUtil.LOG, "mainvideolocal,加载数据");
        // Works in place on the list the adapter holds, so notifyDataSetChanged below is enough to
        // redraw the grid.
        dataList.clear();
        dataList.addAll(loadLocalVedio());
        // With no files, the hint text is shown and the grid is hidden; otherwise the reverse.
        if (dataList.size() == 0) {
            tv_data_no.setVisibility(View.VISIBLE);
            rlv_local_videopic.setVisibility(View.GONE);
        } else {
            tv_data_no.setVisibility(View.GONE);
            rlv_local_videopic.setVisibility(View.VISIBLE);
        }

        linvingAdapter.notifyDataSetChanged();
    }
    //跳转到Activity页面
    private void setIntentActivity(Class activity,Map<String,String> map){
        Intent intent = new Intent(getContext(), activity);
        // A null or empty map starts the activity without any extras.
        if (map!=null && map.size()>0){
            Set<Map.Entry<String,String>> set=map.entrySet();
            for (Map.Entry<String,String>  me:set) {
                intent.putExtra(me.getKey(),me.getValue());
            }
        }
        startActivity(intent);
    }
    /**
     * 读取本地照片和视频
     */
    private List<LocalFile> loadLocalVedio(){
        // Passes the camera root, the video root and the video preview root; the returned list is
        // used as-is as the grid's contents.
        List<LocalFile> filelist = devicemanager.getloadFileList(AppConfig.getLocalCameraRoot(),
                AppConfig.getLocalVideoRoot(), AppConfig.getLocalVideoRootpreview());
        return filelist;
    }
}
