/*
 * Shows a swipeable list of dance routines and drives dance playback through
 * MusicalDancePresenterImpl. Each resume shows a loading dialog and asks the presenter for the
 * list. The presenter answers through onUpdateDanceList, onUpdateMQTTMessage or
 * onUpdateFinishActivity, and the first two close the dialog. Tapping a row starts or pauses that
 * routine, the swipe menu edits or deletes it, and the title's right button opens a menu to add a
 * routine or pick music. onDestroy makes the presenter unregister from MQTT.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.ralsatia.preschoolrobtp2p.ui.customview.TitleLayout;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.adapter.StepsAdapter;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.base.BaseDialog;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.base.BasePopWindow;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.DanceBean;
import com.ralsatia.preschoolrobtp2p.ui.utils.MusicalManager;
import com.ralsatia.preschoolrobtp2p.ui.utils.PageJumpUtil;
import com.ralsatia.preschoolrobtp2p.ui.utils.UnitUtil;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.pub_utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MusicalDanceActivity extends MvpAppCompatActivity implements IMusicalDanceContract.IView {

    private MusicalDancePresenterImpl presenter;
    @BindView(R.id.delete_btn)
    SwipeMenuListView lvMusicList;
    @BindView(R.id.L2R)
    TitleLayout title;

    /**
     * Rows shown by the adapter; onUpdateDanceList replaces the whole list, and click handlers
     * look up step ids here by position.
     */
    private List<DanceBean> list;
    /**
     * Index of the row now playing, or -1 when none.
     */
    private int currentPosition = -1;
    private StepsAdapter stepsAdapter;
    private BaseDialog loadDialog;

    /**
     * The presenter receives this activity as its view.
     */
    private MusicalDancePresenterImpl initPresenter() {
        return new MusicalDancePresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralsatia.preschoolrobtp2p.R.layout.activity_musical_dance);
        ButterKnife.bind(this);
        presenter = initPresenter();
        initTitle();
        initView();
    }

    protected void initTitle() {
        title.setTitle("音乐舞步");
        title.setLeftBack(this);
        title.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving by the back arrow first sends stop_dance with an empty step id, so
                // playback stops.
                presenter.requestControlDance("", "stop_dance");
                onBackPressed();
            }
        });
        title.setRightBackground(com.ralsatia.preschoolrobtp2p.R.drawable.icon_add_device);
        title.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMenu(view);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the list is fetched again after returning
        // from the programming or music screens.
        showDialog();
        presenter.requestGetDanceList(this);
    }

    @Override
    protected void onDestroy() {
        // Presenter unregisters before super.onDestroy; dismissDialog afterwards closes a dialog
        // still open if no answer arrived.
        presenter.requestUnregisterMQTT();
        super.onDestroy();
        dismissDialog();
    }

    private void initView() {
        list = new ArrayList<>();
        stepsAdapter = new StepsAdapter(this);
        stepsAdapter.setList(list);

        // 左方向的滑动
        lvMusicList.setMenuCreator(creator);
        lvMusicList.setAdapter(stepsAdapter);
        lvMusicList.setDividerHeight(0);
        lvMusicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter is told which row was tapped before the play state changes.
                stepsAdapter.setOnItemClick(position);
                // Example: with nothing playing, tapping row 2 sends begin_dance and stores 2;
                // tapping row 2 again sends pause_dance and stores -1; tapping row 4 while 2 plays
                // sends begin_dance for 4 and stores 4, with no pause sent for 2.
                if (currentPosition == position) {
                    presenter.requestControlDance(list.get(position).getStepId(), "pause_dance");
                    currentPosition = -1;
                } else {
                    presenter.requestControlDance(list.get(position).getStepId(), "begin_dance");
                    currentPosition = position;
                }

            }
        });

        lvMusicList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

                // Only rows with index above 5 respond to swipe actions; taps on rows 0 to 5 do
                // nothing.
                if (position > 5) {
                    switch (index) {
                        // index follows the order items are added in creator: 0 is edit, 1 is
                        // delete.
                        case 0:
                            //跳转编辑动画界面
                            MusicalManager.getsInstance().setMusical(stepsAdapter.getItem(position));
                            PageJumpUtil.startProgramingActivity(MusicalDanceActivity.this, 2);
                            break;
                        case 1:
                            stepsAdapter.removeItem(position);
                            presenter.requestDeleteDance(list.get(position).getStepId());
                            break;
                    }
                }
                // Returning false lets the list close the swipe menu after the action.
                return false;
            }
        });
    }

    @Override
    public void onUpdateDanceList(List<DanceBean> list) {
        // The loading dialog stays up until the presenter's first answer.
        dismissDialog();
        // Keeps the field pointing at the adapter's rows so later clicks index the same data; the
        // adapter update is posted to the UI thread, so the presenter may call this from any
        // thread.
        this.list = list;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stepsAdapter.setList(list);
            }
        });
    }

    @Override
    public void onUpdateMQTTMessage(String message) {
        dismissDialog();
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onUpdateFinishActivity() {
        finish();
    }

    /**
     * A new popup is built on each tap and anchored below the button; each choice opens its screen
     * and then dismisses the popup.
     */
    private void showMenu(View v) {
        BasePopWindow popWindow = new BasePopWindow.Builder(this)
                .setView(com.ralsatia.preschoolrobtp2p.R.layout.popupwindow_music_menu).setOutsideTouchable(false).create();
        popWindow.showAsDropDown(v);
        popWindow.findViewById(com.ralsatia.preschoolrobtp2p.R.id.llMusicMenuAddMusical).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //到摆步
                PageJumpUtil.startProgramingActivity(MusicalDanceActivity.this, 1);
                popWindow.dissmiss();
            }
        });
        popWindow.findViewById(com.ralsatia.preschoolrobtp2p.R.id.llMusicMenuAddMusic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //到音乐列表
                PageJumpUtil.startMusicActivity(MusicalDanceActivity.this);
                popWindow.dissmiss();
            }
        });
    }

    private void showDialog() {
        // Created only when absent; dismissDialog sets it to null, so the next showDialog builds a
        // new one.
        if (loadDialog == null) {
            loadDialog = new BaseDialog.Builder(this)
                    .setContentView(com.ralsatia.preschoolrobtp2p.R.layout.dialog_loading)
                    .setText(R.id.bookshelves_layout, "正在获取舞曲列表...")
                    .setCanceledOrTouchOutside(false).create();
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    private void dismissDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }
    }

    /**
     * Gives every row the same two swipe actions, each 90 dp wide.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            // 创建侧滑开关
            SwipeMenuItem editItem = new SwipeMenuItem(getApplicationContext());
            editItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0x80, 0x00)));
            editItem.setWidth(UnitUtil.dipToPx(MusicalDanceActivity.this, 90.0F));
            editItem.setTitle("编辑");
            editItem.setTitleSize(16);
            editItem.setTitleColor(Color.WHITE);
            menu.addMenuItem(editItem);
            // 创建侧滑开关
            SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
            deleteItem.setBackground(new ColorDrawable(Color.rgb(201, 201, 0xce)));
            deleteItem.setWidth(UnitUtil.dipToPx(MusicalDanceActivity.this, 90.0F));
            deleteItem.setTitle("删除");
            deleteItem.setTitleSize(16);
            deleteItem.setTitleColor(Color.WHITE);
            menu.addMenuItem(deleteItem);
        }
    };
}
