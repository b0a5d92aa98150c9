/*
 * Lets the user build a dance: pick a song, add at most one head action and up to eight foot
 * actions, name the step, then hand the DanceBean to the presenter to add or modify. A ViewFlipper
 * holds three pages (0 action material, 1 music choice, 2 programming), and the choose-music
 * button steps between them. The "newOrEdit" extra selects new mode (1) or edit mode (2), where
 * the dance comes from MusicalManager. headAction and footActions are set into dance as they
 * change, and refreshActionList rebuilds the displayed action list from them. Presenter callbacks
 * close the loading dialog and report results.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.programing;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.adapter.MusicAdapter;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.adapter.MusicalAdapter;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.base.BaseDialog;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.ActionBean;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.DanceBean;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.MusicBean;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.dialog.DanceDialog;
import com.ralsatia.preschoolrobtp2p.ui.utils.MusicalManager;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.pub_utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ProgramingActivity extends MvpAppCompatActivity implements IProgramingContract.IView {

    @BindView(R.id.top_view)
    Button btProgramingAction180;

    @BindView(com.ralsatia.preschoolrobtp2p.R.id.encryption_mode)
    Button btProgramingAction90;

    @BindView(com.ralsatia.preschoolrobtp2p.R.id.bg_relayout)
    Button btProgramingActionBefore1;

    @BindView(com.ralsatia.preschoolrobtp2p.R.id.adult_time_text)
    Button btProgramingActionBefore2;

    @BindView(R.id.activity_advertise_list)
    Button btProgramingActionLeft1;

    @BindView(R.id.advertise_swipeRefreshLayout)
    Button btProgramingActionLeft2;

    @BindView(R.id.advertise_recyclerView)
    Button btProgramingActionRight1;

    @BindView(R.id.ll_alarm_edit_main)
    Button btProgramingActionRight2;

    @BindView(R.id.gif_name)
    Button btProgramingActionRear1;

    @BindView(R.id.recycler_view)
    Button btProgramingActionRear2;

    @BindView(R.id.tp_alarm_clock_edit)
    Button btProgramingActionRotate;

    @BindView(R.id.address_ok)
    ImageView ivProgramingTitleLeft;

    @BindView(R.id.address_reset)
    TextView tvProgramingTitleCenter;

    @BindView(R.id.id_checkbox_debug)
    TextView tvProgramingTitleTry;

    @BindView(R.id.id_checkbox_recall)
    TextView tvProgramingTitleRight;

    @BindView(R.id.btn_recall_time)
    LinearLayout llProgramingAction;

    @BindView(R.id.et_recall_time)
    TextView tvProgramingChooseMusic;

    @BindView(R.id.iv_alarm_clock_edite_next)
    TextView tvProgramingMusicName;

    @BindView(R.id.rl_alarm_clock_edite)
    ViewFlipper vfProgramingSwitch;

    @BindView(R.id.tv_alarm_clock_edite_ed1)
    ListView lvProgramingMusicList;

    @BindView(R.id.tv_alarm_clock_edite_time)
    ListView lvProgramingChooseList;

    @BindView(R.id.id_checkbox_previewImg)
    GifImageView givProgramingTips;

    /**
     * Step-name dialog whose confirm listener sends the dance; created in initView, which must run
     * before onCreate's edit branch calls setStepName on it.
     */
    private DanceDialog dialog;
    /**
     * Loading overlay built lazily by showDialog and nulled by dismissDialog, so the next
     * showDialog builds a new one with its own text.
     */
    private BaseDialog loadDialog;

    private ProgramingPresenterImpl presenter;
    private MusicAdapter musicAdapter;
    private MusicalAdapter musicalAdapter;
    private List<MusicBean> musicBeanList;
    private List<ActionBean> actionBeanList;

    /**
     * Dance being built; replaced by MusicalManager's dance in edit mode and by a fresh bean after
     * a successful add.
     */
    private DanceBean dance = new DanceBean();
    /**
     * 1 for a new dance, 2 for editing; decides whether confirm calls add or modify.
     */
    private int type;
    /**
     * The single head action, or null when none is chosen; its level is 1 or 2.
     */
    private ActionBean headAction;
    /**
     * Foot actions in the order they were tapped, capped at eight by addFootActions; levels run
     * from 3 to 11.
     */
    private List<ActionBean> footActions = new ArrayList<ActionBean>();

    protected ProgramingPresenterImpl initPresenter() {
        return new ProgramingPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralsatia.preschoolrobtp2p.R.layout.activity_programing);
        // Binding must come before initTitle and initView, which both use the bound views.
        ButterKnife.bind(this);
        presenter = initPresenter();
        initTitle();
        initView();
        // A missing extra defaults to 1, i.e. new-dance mode.
        type = getIntent().getIntExtra("newOrEdit", 1);
        switch (type) {
            case 1:
                initFirstView();
                break;
            case 2:
                dance = MusicalManager.getsInstance().getMusical();
                // A head action of type 0 counts as none, so headAction stays null and
                // refreshActionList will not show it.
                if (dance.getActionHead().getType() != 0) {
                    headAction = dance.getActionHead();
                }
                footActions = dance.getActionFoots();
                dialog.setStepName(dance.getStepName());
                // Edit mode skips the first two pages and opens the programming page directly.
                initProgramingView();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The presenter is asked to unregister MQTT before the activity is torn down.
        presenter.requestUnregisterMQTT();
        super.onDestroy();
        // Dismissing here keeps the naming dialog from outliving the activity window.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    protected void initTitle() {
        ivProgramingTitleLeft.setOnClickListener(view -> onBackPressed());
        tvProgramingTitleTry.setOnClickListener(view -> {
        });
        tvProgramingTitleRight.setOnClickListener(view -> {
            // The naming dialog opens only if at least one head or foot action exists; otherwise a
            // toast says no dance actions have been chosen.
            if (headAction != null || footActions.size() != 0) {
                dialog.show();
            } else {
                Toast.makeText(this, "亲，你还没有选择舞蹈动作呢!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Wires two adapters: musicAdapter lists songs with a check listener for previewing, and
     * musicalAdapter lists chosen actions with a delete listener. It also creates the naming
     * dialog.
     */
    protected void initView() {
        musicBeanList = new ArrayList<>();
        actionBeanList = new ArrayList<>();
        musicAdapter = new MusicAdapter(this);
        musicAdapter.setList(musicBeanList);
        musicAdapter.setOnItemCheckChangeListener(onItemCheckChangeListener);
        musicalAdapter = new MusicalAdapter(this);
        musicalAdapter.setList(actionBeanList);
        musicalAdapter.setDeleteClickListener(onDeleteItemClickListener);
        lvProgramingMusicList.setAdapter(musicAdapter);
        lvProgramingMusicList.setDividerHeight(0);
        lvProgramingMusicList.setOnItemClickListener(itemClickListener);
        lvProgramingChooseList.setAdapter(musicalAdapter);
        lvProgramingChooseList.setDividerHeight(5);
        lvProgramingChooseList.setDivider(null);
        vfProgramingSwitch.setInAnimation(AnimationUtils.loadAnimation(this, com.ralsatia.preschoolrobtp2p.R.anim.left_in));
        vfProgramingSwitch.setOutAnimation(AnimationUtils.loadAnimation(this, com.ralsatia.preschoolrobtp2p.R.anim.left_out));
        dialog = new DanceDialog(this);
        dialog.setCancelListener((dialogInterface, i) -> dialogInterface.cancel());
        dialog.setConfirmListener((dialogInterface, i) -> {
            String content = dialog.getStepName();
            // An empty name shows a toast and leaves the dialog open, because dismiss is reached
            // only in the else branch.
            if (content.equals("")) {
                ToastUtils.showToast(ProgramingActivity.this, "请输入舞步名称！");
            } else {
                dance.setStepName(content);
                switch (type) {
                    case 1:
                        presenter.requestAddAndSendDance(dance);
                        break;
                    case 2:
                        presenter.requestModifyAndSendDance(dance);
                        break;
                }
                dialogInterface.dismiss();
                // The loading overlay stays up until a presenter callback calls dismissDialog.
                showDialog("正在更新舞曲列表...");
            }
        });
    }

    /**
     * 初始化方向和动作素材界面
     */
    private void initFirstView() {
        // Page 0 hides the save and try titles and the action panel.
        vfProgramingSwitch.setDisplayedChild(0);
        tvProgramingTitleRight.setVisibility(View.GONE);
        tvProgramingTitleTry.setVisibility(View.GONE);
        llProgramingAction.setVisibility(View.GONE);
    }

    /**
     * 初始化选择音乐界面
     */
    private void initMusicView() {
        // Page 1 relabels the button "确定" and starts the song fetch behind a loading overlay.
        vfProgramingSwitch.setDisplayedChild(1);
        tvProgramingChooseMusic.setText("确定");
        tvProgramingTitleRight.setVisibility(View.GONE);
        tvProgramingTitleTry.setVisibility(View.GONE);
        llProgramingAction.setVisibility(View.GONE);

        presenter.requestSongList(this);
        showDialog("正在获取舞曲列表...");
    }

    /**
     * 初始化编程界面
     */
    private void initProgramingView() {
        // Page 2 shows the action panel and the titles, relabels the button "重新选择", and redraws
        // the chosen actions.
        vfProgramingSwitch.setDisplayedChild(2);
        tvProgramingChooseMusic.setText("重新选择");
        tvProgramingTitleRight.setVisibility(View.VISIBLE);
        tvProgramingTitleTry.setVisibility(View.VISIBLE);
        llProgramingAction.setVisibility(View.VISIBLE);
        tvProgramingMusicName.setText(dance.getMusicName());
        refreshActionList();
    }

    @Override
    public void onUpdateMusicList(List<MusicBean> songs) {
        // The overlay is closed first. The adapter update is posted with runOnUiThread, so it runs
        // on the main thread whichever thread delivers the callback.
        dismissDialog();
        musicBeanList = songs;
        runOnUiThread(() -> musicAdapter.setList(musicBeanList));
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

    @Override
    public void onUpdateDanceListSuccessful(int type) {
        dismissDialog();
        // After an add, the screen resets to a blank dance and returns to song choice for the next
        // one; after a modify, it only shows a toast.
        switch (type) {
            case 1:
                ToastUtils.showToast(this, "添加舞步成功！");
                dance = new DanceBean();
                headAction = null;
                footActions = new ArrayList<ActionBean>();
                initMusicView();
                break;
            case 2:
                ToastUtils.showToast(this, "修改舞步成功！");
                break;
        }
    }

    /**
     * Records the tapped song's name into dance and highlights it; page 1's confirm checks that
     * this name is non-empty.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            MusicBean musicBean = musicAdapter.getList().get(position);
            dance.setMusicName(musicBean.getMusicName());
            musicAdapter.setSelected(dance.getMusicName());
        }
    };

    /**
     * Index of the song last sent a listen command; -1 until one is.
     */
    private int currentPosition = -1;
    MusicAdapter.OnItemCheckedChangeListener onItemCheckChangeListener = (isChecked, musicBean, position) -> {
        // Checking row 3 while currentPosition is -1 sends listen and stores 3. Unchecking any
        // row, or checking row 3 again, sends pause, because currentPosition is not reset.
        if (isChecked && currentPosition != position) {
            presenter.requestControlMusic(musicBean.getMusicName(), "listen_backMusic ");
            currentPosition = position;
        } else {
            presenter.requestControlMusic(musicBean.getMusicName(), "pause_backMusic");
        }
    };

    /**
     * Levels above 2 identify foot actions and 1 or 2 the head action, so a level of 5 removes
     * that bean from footActions and clears nothing else.
     */
    MusicalAdapter.OnDeleteItemClickListener onDeleteItemClickListener = new MusicalAdapter.OnDeleteItemClickListener() {
        @Override
        public void onClick(ActionBean actionBean, int position) {
            if (actionBean.getLevel() > 2) {
                // remove(Object) drops the first element equal to this bean, while actionBeanList
                // is trimmed by position below.
                footActions.remove(actionBean);
                dance.setActionFoots(footActions);
            } else {
                headAction = null;
                dance.setActionHead(null);
            }
            actionBeanList.remove(position);
            musicalAdapter.setList(actionBeanList);
        }
    };


    /**
     * Dispatches on the clicked view's id; the choose-music id moves between pages and each other
     * id adds one action.
     */
    @OnClick({2131821060, 2131821063, 2131821062, 2131821065, 2131821067, 2131821068, 2131821069, 2131821070,
            2131821071, 2131821072, 2131821073, 2131821074, 2131821075, 2131821076, 2131821077})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.ralsatia.preschoolrobtp2p.R.id.tvProgramingChooseMusic) {
            // Page 0 goes to music choice, page 1 goes to programming only once a song is picked,
            // and page 2 goes back to music choice.
            int i = vfProgramingSwitch.getDisplayedChild();
            if (i == 0) {
                initMusicView();
            } else if (i == 1) {
                if (dance.getMusicName() != null && !dance.getMusicName().equals("")) {
                    initProgramingView();
                } else {
                    Toast.makeText(this, "亲，你还没有选择音乐呢!", Toast.LENGTH_SHORT).show();
                }
            } else if (i == 2) {
                initMusicView();
            }
        } else if (id == com.ralsatia.preschoolrobtp2p.R.id.btProgramingActionLeft90) {
            // A new bean replaces any earlier head action, so the dance never holds two; type and
            // level are both 1 here and both 2 in the next branch.
            headAction = new ActionBean();
            headAction.setType(1);
            headAction.setLevel(1);
            dance.setActionHead(headAction);
            refreshActionList();
        } else if (id == com.ralsatia.preschoolrobtp2p.R.id.btProgramingActionRight90) {
            headAction = new ActionBean();
            headAction.setType(2);
            headAction.setLevel(2);
            dance.setActionHead(headAction);
            refreshActionList();
        } else if (id == com.ralsatia.preschoolrobtp2p.R.id.btProgramingActionBefore1) {
            addFootActions(1);
        } else if (id == com.ralsatia.preschoolrobtp2p.R.id.btProgramingActionBefore2) {
            addFootActions(2);
        } else if (id == com.ralsatia.preschoolrobtp2p.R.id.btProgramingActionRear1) {
            addFootActions(3);
        } else if (id == com.ralsatia.preschoolrobtp2p.R.id.btProgramingActionRear2) {
            addFootActions(4);
        } else if (id == com.ralsatia.preschoolrobtp2p.R.id.btProgramingActionLeft1) {
            addFootActions(5);
        } else if (id == com.ralsatia.preschoolrobtp2p.R.id.btProgramingActionLeft2) {
            addFootActions(6);
        } else if (id == com.ralsatia.preschoolrobtp2p.R.id.btProgramingActionRight1) {
            addFootActions(7);
        } else if (id == com.ralsatia.preschoolrobtp2p.R.id.btProgramingActionRight2) {
            addFootActions(8);
        } else if (id == com.ralsatia.preschoolrobtp2p.R.id.btProgramingActionRotate) {
            addFootActions(9);
        }
    }

    /**
     * Appends a foot action whose level is type + 2, so foot levels (3 to 11) never overlap head
     * levels (1 to 2), which the delete listener relies on. For example, type 9 gives level 11.
     * Once eight actions exist, further taps are ignored silently.
     */
    private void addFootActions(int type) {
        ActionBean footAction = new ActionBean();
        if (footActions.size() < 8) {
            footAction.setType(type);
            footAction.setLevel(type + 2);
            footActions.add(footAction);
            dance.setActionFoots(footActions);
            refreshActionList();
        }
    }

    /**
     * 加载动作列表
     */
    private void refreshActionList() {
        // Rebuilds the list with the head action first, then foot actions in tap order; a head
        // action of type 0 is left out.
        actionBeanList.clear();
        if (headAction != null && headAction.getType() != 0) {
            actionBeanList.add(headAction);
        }
        if (footActions.size() > 0) {
            actionBeanList.addAll(footActions);
        }
        musicalAdapter.setList(actionBeanList);
    }

    /**
     * loading dialog
     */
    private void showDialog(String content) {
        // The text is applied only when the dialog is built, so a call while an overlay still
        // exists keeps the earlier text.
        if (loadDialog == null) {
            loadDialog = new BaseDialog.Builder(this)
                    .setContentView(com.ralsatia.preschoolrobtp2p.R.layout.dialog_loading)
                    .setText(com.ralsatia.preschoolrobtp2p.R.id.tvLoadingContent, content)
                    .setCanceledOrTouchOutside(false)
                    .create();
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    private void dismissDialog() {
        // Nulling the field lets the next showDialog build an overlay with its new message.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
            loadDialog = null;
        }
    }
}
