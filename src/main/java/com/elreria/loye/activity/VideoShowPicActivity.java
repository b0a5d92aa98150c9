/*
 * Shows locally saved photos and videos one per page in a ViewPager, opening at the position
 * passed in the intent. DeviceManager reads three AppConfig directories into dataList, and the
 * pager adapter reads that list directly. Settling on a page updates an "n/total" counter and a
 * date and time caption parsed from the file name. Deleting, from the toolbar button or a long
 * press, opens a bottom menu dialog; confirming removes the file and posts message 0, which
 * reloads dataList and makes the pager rebuild every page. The play icon on a video page opens
 * VideoShowRecordActivity.
 */
package com.elreria.loye.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvovan.www.loye.R;
import com.velnerex.basic.bean.LocalFile;
import com.velnerex.dyusdk.Device.DeviceManager;
import com.velnerex.dyusdk.basic.common;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.sdk.AppConfig;
import com.elreria.loye.base.BaseActivity;
import com.ralrotra.uim.media.ElreRiaVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoShowPicActivity extends BaseActivity {
    @BindView(R.id.toolbar_txt)
    TextView toolbar_txt;

    @BindView(R.id.time_show)
    LinearLayout time_show;

    @BindView(R.id.piv_sum)
    TextView piv_sum;
    @BindView(R.id.is_online_tv)
    TextView is_online_tv;
    private Unbinder bind;

    @BindView(R.id.vp_showpic)
    ViewPager vp_showpic;
    private PagerAdapter mPagerAdapter;
    /**
     * Shared by the adapter, the page listener and the delete paths; it is cleared and refilled in
     * place, never replaced.
     */
    List<LocalFile> dataList = new ArrayList<LocalFile>();
    DeviceManager devicemanager;
    private TextView picdata, pictime;
    int defaultPosition;//默认第几位
    String picPath;
    /**
     * Stays -1 until the pager reports a page, and the delete button does nothing while it is -1.
     */
    private int cuntentPosition = -1;//当前显示页面位置
    /**
     * Built during field initialisation on the main thread, so handleMessage runs there and may
     * touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://展示本地视频
                    loadLocalVedio();
                    if (dataList.size() > 0) {
                        vp_showpic.setVisibility(View.VISIBLE);
                        is_online_tv.setVisibility(View.VISIBLE);
                    } else {
                        vp_showpic.setVisibility(View.GONE);
                        piv_sum.setText("0/0");
                        picdata.setText("没有照片/视频");
                        pictime.setText("去保存？");
                        is_online_tv.setVisibility(View.GONE);
                    }
                    // Because getItemPosition returns POSITION_NONE, this call makes the pager
                    // discard and re-create every page from the reloaded list.
                    mPagerAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_show_pic);
        bind = ButterKnife.bind(this);
        devicemanager = new DeviceManager(this);
        // The list is filled before the adapter is created and attached, so getCount already sees
        // the files.
        loadLocalVedio();
        time_show.setVisibility(View.VISIBLE);
        // Both extras are required; going through toString lets "curposition" arrive as an int or
        // as a numeric string.
        defaultPosition = Integer.parseInt(getIntent().getExtras().get("curposition").toString());
        picPath = getIntent().getExtras().get("picPath").toString();
        LogUtil.i(LogUtil.LOG, "VideoShowPicActivity，图片路径=" + picPath);
        // These two captions are looked up by hand rather than bound, and the handler's empty-list
        // branch relies on them being set here.
        picdata = (TextView) findViewById(R.id.pic_data);
        pictime = (TextView) findViewById(R.id.pic_time);
        is_online_tv.setVisibility(View.VISIBLE);
        is_online_tv.setText("删除");
        is_online_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cuntentPosition != -1 && dataList.size() > 0) {
                    showDelDialog(dataList.get(cuntentPosition));
                }
            }
        });
        mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return dataList.size();// 积极的获取iv list的大小，不是内存中保留的pageview的大小
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // Each page object is the inflated root view itself, so identity comparison is
                // enough.
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                View relativeLayout = getLayoutInflater().inflate(R.layout.item_show_pic_video, null);
                final ImageView mianpic = (ImageView) relativeLayout.findViewById(R.id.iv_pic_video);
                ImageView play = (ImageView) relativeLayout.findViewById(R.id.tv_pic_video);
                common.DYUdisplayImage(dataList.get(position).getFilePath(), mianpic, R.drawable.img_video_play_default, false);
                // Flag 0 marks a photo, so its play icon is hidden; the delete code treats any
                // other flag as a video with a separate thumbnail.
                if (0 == dataList.get(position).getFlag()) {
                    play.setVisibility(View.GONE);
                }
                container.addView(relativeLayout); // 对PageView添加内容
                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only flag 1 opens the player, passing the file path and the position as
                        // strings.
                        if (dataList.get(position).getFlag() == 1) {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("videoPath", dataList.get(position).getFilePath());
                            map.put("curposition", position + "");
                            setIntentActivity(VideoShowRecordActivity.class, map);//播放本地视频
                        }
                    }
                });
                mianpic.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (dataList.size() > 0) {
                            showDelDialog(dataList.get(position));
                        }
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
                return relativeLayout;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Reporting every page as gone forces a full rebuild on notifyDataSetChanged, so
                // deleted files disappear.
                return PagerAdapter.POSITION_NONE;
            }
        };
        vp_showpic.setAdapter(mPagerAdapter);
        // Called after setAdapter so the pager already knows the item count for the starting
        // position.
        vp_showpic.setCurrentItem(defaultPosition);
        vp_showpic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (dataList.size() > 0) {
                    // Only runs when the pager rests exactly on a page (offset 0 or 1), so the
                    // captions do not flicker mid-drag.
                    if (positionOffset == 0.0 || positionOffset == 1.0) {
                        cuntentPosition = position;//当前可见view页面
                        piv_sum.setText((position + 1) + "/" + dataList.size());
                        // The name before the first dot must have at least five dash-separated
                        // parts: "a-b-c-d-e.jpg" gives the date "a年b月c日 " and the time "d:e".
                        String[] strValueArr = dataList.get(position).getFileName().split("[.]")[0].split("[-]");
                        String strdate = strValueArr[0] + "年" + strValueArr[1] + "月" + strValueArr[2] + "日 ";
                        String strtime = strValueArr[3] + ":" + strValueArr[4];
                        picdata.setText(strdate);
                        if (dataList.get(position).getFlag() == 1) {
                            pictime.setText(strtime + " | " + "保存" + " | " + "视频");
                        } else {
                            pictime.setText(strtime + " | " + "保存" + " | " + "照片");
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The counter and position update here; the date caption comes only from
                // onPageScrolled.
                piv_sum.setText((position + 1) + "/" + dataList.size());
                cuntentPosition = position;//当前可见view页面
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The dialog gets an empty title, so the default prompt shows. On confirm, a photo's file or a
     * video's file and thumbnail are deleted. Failures are only logged, and the dialog still
     * closes and a reload is still posted.
     */
    private void showDelDialog(final LocalFile mLocalFile) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog m_alertdialog = builder.create();
        showDialogConfig_memu(this, m_alertdialog, "", "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (mLocalFile.getFlag() == 0) {
                        File mfile = new File(mLocalFile.getFilePath());
                        if (mfile.exists()) {
                            mfile.delete();//删除照片
                        }
                    } else {
                        File mfile = new File(mLocalFile.getFilePath());
                        if (mfile.exists()) {
                            mfile.delete();//删除视频
                        }
                        File mfilevideoimg = new File(mLocalFile.getfileVideoImagePath());
                        if (mfilevideoimg.exists()) {
                            mfilevideoimg.delete();//删除视频缩略图
                        }
                    }
                } catch (Exception ex) {
                    LogUtil.i(LogUtil.LOG, "mainvideolocalvideopic，删除本地视频图处失败," + ex.getMessage());
                }
                m_alertdialog.dismiss();
                // Posting message 0 rather than reloading directly reuses the handler's reload and
                // empty-state logic.
                mHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * 对话框配置 菜单对话框
     * m_alertdialog
     * title 标题
     * content 内容
     * onclicklistener
     */
    public static void showDialogConfig_memu(Context context, final AlertDialog m_alertdialog, String title, String content, View.OnClickListener onclicklistener) {
        // The dialog is shown before its window is changed, so the content view set below replaces
        // the default alert layout.
        m_alertdialog.show();
        // Clearing these flags lets the dialog window take focus and work with the soft keyboard.
        m_alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        m_alertdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window window = m_alertdialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.drawable.alert_backgroud_coern);
        window.setContentView(R.layout.im_common_diaol_memu_list);
        TextView
                tv_dialog_title = (TextView) window.findViewById(R.id.tv_dialog_title),
                rl_dialog_cancel = (TextView) window.findViewById(R.id.rl_dialog_cancel),
                rl_dialog_ok = (TextView) window.findViewById(R.id.rl_dialog_ok);
        // An empty title falls back to the default delete prompt.
        tv_dialog_title.setText((title.equals("")) ? "确定删除!!!" : title);
        rl_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_alertdialog.dismiss();
            }
        });
        // OK runs the caller's listener as given, so the caller has to dismiss the dialog itself,
        // as showDelDialog does.
        rl_dialog_ok.setOnClickListener(onclicklistener);
    }

    /**
     * dataList is refilled with DeviceManager's list in the same order. It is never reassigned, so
     * the adapter keeps reading the current contents.
     */
    private List<LocalFile> loadLocalVedio() {
        List<LocalFile> filelist = devicemanager.getloadFileList(AppConfig.getLocalCameraRoot(), AppConfig.getLocalVideoRoot(), AppConfig.getLocalVideoRootpreview());
        dataList.clear();
        for (int i = 0; i < filelist.size(); i++) {
            new ElreRiaVideoView(this);
            dataList.add(filelist.get(i)); // add local file
        }
        return filelist;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the list and unbinding both happen after the superclass teardown; unbind must
        // not run a second time.
        dataList.clear();
        bind.unbind();
    }
}
