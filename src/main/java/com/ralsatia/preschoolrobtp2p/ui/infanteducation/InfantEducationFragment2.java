/*
 * Shows a grid of infant-education categories and hot-recommended items for the host
 * MainActivity's device, and lets the user open a category or start and stop an item. initView
 * builds the adapter around two title rows and asks the presenter for both lists. The
 * EducationView callbacks then place categories after the first title and recommendations at the
 * end. Clicks on playable rows change their isPlaying and playStatus flags at once and send a play
 * or control request; playFail and controlFail undo those flags using the oldPosition and
 * oldStatus recorded at click time. isMsgState gates toasts so that only errors following a play
 * click reach the user.
 */
package com.ralsatia.preschoolrobtp2p.ui.infanteducation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.CommonActivity;
import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.ralsatia.preschoolrobtp2p.ui.adapter.EducationAdapter;
import com.ralsatia.preschoolrobtp2p.ui.customview.PopWindowDlg;
import com.ralsatia.preschoolrobtp2p.ui.infanteducation.factory.EducationType;
import com.ralsatia.preschoolrobtp2p.ui.model.CatsInfo;
import com.ralsatia.preschoolrobtp2p.ui.model.ContentsInfo;
import com.ralsatia.preschoolrobtp2p.ui.model.EducationTitle;
import com.belritia.mqttserve.RalsatiaSDK;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_customview.CommonDefaultView;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 幼教视图
 */
public class InfantEducationFragment2 extends MvpAppCompatFragment implements EducationView {

    /**
     * Message code for the handler; it is the only code handleMessage acts on.
     */
    private static final int REFRESH_TOP_VIEW = 1;
    @BindView(R.id.horizontal)
    RecyclerView mRecyclerView;
    private EducationAdapter educationAdapter;
    /**
     * Holds the inflated root so onCreateView can return the same view, without binding or
     * initializing again, while it is still reachable.
     */
    private WeakReference<View> reference;
    @BindView(R.id.background_style_ripple)
    ImmersionTopView immersionTopView;
    private DeviceBean deviceBean;//设备对象
    private LoadDialog loadDialog;
    @BindView(R.id.title_template)
    CommonDefaultView mDefaultView;
    /**
     * Index and playStatus of the row changed before a play or control request, so controlFail can
     * write oldStatus back at oldPosition; -1 means nothing is recorded, and the bounds check in
     * controlFail skips it.
     */
    private int oldPosition = -1;

    private String oldStatus = "0";

    private int selectPosition = -1;

    /**
     * 是否是点击学习的按钮   是否显示数据错误
     */
    public boolean isMsgState = false;


    /**
     * Created along with the fragment, so its messages run on the looper of the thread that
     * constructs the fragment.
     */
    public MyHandler mHandler = new MyHandler(this);

    /**
     * Static, with only a weak reference, so a queued message does not keep the fragment
     * reachable.
     */
    static class MyHandler extends Handler {

        WeakReference<InfantEducationFragment2> weakReference;

        MyHandler(InfantEducationFragment2 educationFragment2) {
            weakReference = new WeakReference<>(educationFragment2);
        }

        @Override
        public void handleMessage(Message msg) {
            InfantEducationFragment2 educationFragment2 = weakReference.get();
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_TOP_VIEW:
                    // Shows the device name on the top bar and falls back to the device type name;
                    // if both are null, the text is left unchanged.
                    if (MainApplication.getInstance().getmDeviceBean() != null) {
                        if (MainApplication.getInstance().getmDeviceBean().getDeviceName() != null) {
                            educationFragment2.immersionTopView.setLeftText(MainApplication.getInstance().getmDeviceBean().getDeviceName());
                        } else if (MainApplication.getInstance().getmDeviceBean().getDeviceTypeName() != null) {
                            educationFragment2.immersionTopView.setLeftText(MainApplication.getInstance().getmDeviceBean().getDeviceTypeName());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host activity to be MainActivity, or the cast throws.
        this.deviceBean = ((MainActivity) context).getDeviceBean();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and binds only on the first call or after the cached root was collected; later
        // calls reuse it, so initView and its data requests do not repeat.
        if (reference == null || reference.get() == null) {
            View root = inflater.inflate(R.layout.fragment_infanteducation2, container, false);
            ButterKnife.bind(this, root);
            initView();
            reference = new WeakReference<>(root);
        }
        return reference.get();
    }


    public EducationPresenter getPresenter() {
        return educationPresenter;
    }

    @InjectPresenter
    public EducationPresenter educationPresenter;

    private void initView() {
        immersionTopView.setTitle(getResources().getString(R.string.home_choiceness));
        immersionTopView.setLeftImageVisibility(true);
        immersionTopView.setLeftBackground(getResources().getDrawable(R.drawable.ic_device_list_logo));
        immersionTopView.setLeftTextSize(12);


        // Same name-then-type-name fallback as the handler uses when the fragment becomes visible.
        if (MainApplication.getInstance().getmDeviceBean() != null && MainApplication.getInstance().getmDeviceBean().getDeviceName() != null) {
            immersionTopView.setLeftText(MainApplication.getInstance().getmDeviceBean().getDeviceName());
        } else if (MainApplication.getInstance().getmDeviceBean() != null && MainApplication.getInstance().getmDeviceBean().getDeviceTypeName() != null) {
            immersionTopView.setLeftText(MainApplication.getInstance().getmDeviceBean().getDeviceTypeName());
        }
        immersionTopView.setLeftOnClickListener(v -> onClickLeft());

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter starts with only the two title rows from initTitleData; fetched rows are
        // inserted around them later.
        educationAdapter = new EducationAdapter(getContext(), initTitleData());
        educationAdapter.setOnItemClickListener(position -> {
            // Negative positions are ignored.
            if (position < 0) {
                return;
            }
            EducationType item = educationAdapter.getItem(position);
            // Type 2 rows are CatsInfo categories, which open CommonActivity with the category and
            // the host's device; type 3 rows are ContentsInfo items that can be played.
            if (item.educationType() == 2) {
                CatsInfo catsInfo = (CatsInfo) item;
                Intent intent = new Intent(getContext(), CommonActivity.class);
                intent.putExtra("action", "childContent");
                intent.putExtra("catsInfo", catsInfo);
                intent.putExtra("deviceId", ((MainActivity) getActivity()).getDeviceBean().getDeviceId());
                intent.putExtra("deviceBean", ((MainActivity) getActivity()).getDeviceBean());
                startActivity(intent);
            } else if (item.educationType() == 3) {
                ContentsInfo contentsInfo = (ContentsInfo) item;
                // Rows whose playStatus is "1" do nothing, and so does any click while there is no
                // network connection.
                if (contentsInfo.playStatus == null || !contentsInfo.playStatus.equals("1")) {
                    if (NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
                        if (RalsatiaSDK.getInstance().isConnected()) {
                            // Set before the request so that a failure message or playFail caused
                            // by this click reaches the user.
                            isMsgState = true;
                            // Clicking the row that is playing with status "2" sends control with
                            // "3" and marks it stopped with status "3", saving its prior status
                            // for controlFail. The local flags change even when no global device
                            // bean exists to send the request to.
                            if (contentsInfo.isPlaying && contentsInfo.playStatus.equals("2")) {
                                if (MainApplication.getInstance().getmDeviceBean() != null) {
                                    getPresenter().control(MainApplication.getInstance().getmDeviceBean(), "3");
                                }
                                oldPosition = position;
                                oldStatus = contentsInfo.playStatus;
                                ((ContentsInfo) educationAdapter.getAllData().get(position)).isPlaying = false;
                                ((ContentsInfo) educationAdapter.getAllData().get(position)).playStatus = "3";
                                educationAdapter.notifyDataSetChanged();
                            } else {
                                // Any other click requests play, clears every content row to
                                // status "0" while remembering the one that was playing, and marks
                                // the clicked row playing with "2". Example: row 5 playing, click
                                // row 7 → oldPosition 5, oldStatus "2", and only row 7 shows "2".
                                if (MainApplication.getInstance().getmDeviceBean() != null) {
                                    getPresenter().play(MainApplication.getInstance().getmDeviceBean(), contentsInfo);
                                }
                                List<EducationType> list = educationAdapter.getAllData();
                                for (EducationType educationType : list) {
                                    if (educationType.educationType() == 3) {
                                        if (((ContentsInfo) educationType).isPlaying) {
                                            oldPosition = educationAdapter.getAllData().indexOf(educationType);
                                            oldStatus = ((ContentsInfo) educationType).playStatus;
                                        }
                                        ((ContentsInfo) educationType).isPlaying = false;
                                        ((ContentsInfo) educationType).playStatus = "0";
                                    }
                                }
                                selectPosition = position;
                                ((ContentsInfo) educationAdapter.getAllData().get(position)).isPlaying = true;
                                ((ContentsInfo) educationAdapter.getAllData().get(position)).playStatus = "2";
                                educationAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // Without a broker connection, it starts a reconnect and passes the
                            // error text to showMsg.
                            ReconnectionMqtt.getInstance().connectMqttServer();
                            showMsg(getString(R.string.msg_family_network_exception));
                        }
                    }
                }
            }
        });
        // Four columns; the adapter's lookup gives each row its span size out of 4.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setSpanSizeLookup(educationAdapter.obtainGridSpanSizeLookUp(4));
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a one-pixel bottom gap under content rows only; titles and categories get
                // none.
                int position = parent.getChildViewHolder(view).getLayoutPosition();
                EducationType educationType = educationAdapter.getAllData().get(position);
                if (educationType.educationType() == 3) {
                    outRect.bottom = 1;
                } else {
                    outRect.bottom = 0;
                }
            }
        });
        mRecyclerView.setAdapter(educationAdapter);

        // Both lists are requested for the host's device, with the current time in milliseconds as
        // a string; the retry action of the default view below repeats the same two requests.
        getPresenter().getChildContent(((MainActivity) getActivity()).getDeviceBean().getDeviceId(), Account.getUserId(), System.currentTimeMillis() + "", 0, 30, "");
        getPresenter().getHotRecommend(((MainActivity) getActivity()).getDeviceBean().getDeviceId(), Account.getUserId(), System.currentTimeMillis() + "", 0, 30);

        mDefaultView.refresh(new CommonDefaultView.CustomClickListener(mDefaultView) {
            @Override
            public void customClick() {
                getPresenter().getChildContent(((MainActivity) getActivity()).getDeviceBean().getDeviceId(), Account.getUserId(), System.currentTimeMillis() + "", 0, 30, "");
                getPresenter().getHotRecommend(((MainActivity) getActivity()).getDeviceBean().getDeviceId(), Account.getUserId(), System.currentTimeMillis() + "", 0, 30);
            }
        });
    }


    /**
     * Index 0 holds the content title and index 1 the hot title; displayContent depends on index 0
     * when it inserts categories at 1.
     */
    private List<EducationType> initTitleData() {
        List<EducationType> educationTypes = new ArrayList<>();
        EducationTitle catTitle = new EducationTitle();
        catTitle.title = "幼教内容";
        educationTypes.add(catTitle);
        EducationTitle hotTitle = new EducationTitle();
        hotTitle.title = "热门推荐";
        educationTypes.add(hotTitle);
        return educationTypes;
    }

    @Override
    public void showMsg(String msg) {
        // Toasts only while isMsgState is set and then clears it, so one click gives at most one
        // message; runOnUiThread lets callers use it off the main thread.
        if (getActivity() != null && isMsgState) {
            isMsgState = false;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused after that.
        if (loadDialog == null) loadDialog = new LoadDialog(getActivity());
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        if (getActivity() != null) {
            // Dismisses on the UI thread, and only if the dialog is showing.
            getActivity().runOnUiThread(() -> {
                if (loadDialog != null && loadDialog.isShowing()) loadDialog.dismiss();
            });
        }
    }

    @Override
    public void loadFail() {
        mDefaultView.loadFail();
    }

    @Override
    public void playSuccess() {
        // A successful play clears the flag so that later errors are not toasted.
        isMsgState = false;
    }

    @Override
    public void playFail() {
        if (getActivity() != null) {
            hideLoading();
            // Only after a play click: resets every content row to status "0" and records the
            // previously playing row, so no row is left shown as playing.
            if (isMsgState) {
                getActivity().runOnUiThread(() -> {
                    List<EducationType> list = educationAdapter.getAllData();
                    for (EducationType educationType : list) {
                        if (educationType.educationType() == 3) {
                            if (((ContentsInfo) educationType).isPlaying) {
                                oldPosition = educationAdapter.getAllData().indexOf(educationType);
                                oldStatus = ((ContentsInfo) educationType).playStatus;
                            }

                            ((ContentsInfo) educationType).isPlaying = false;
                            ((ContentsInfo) educationType).playStatus = "0";
                        }
                    }
                    educationAdapter.notifyDataSetChanged();
                });
            }
        }
    }

    @Override
    public void controlFail() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {

                // Restores the status saved before the stop request; the index and type checks
                // guard against a list that has shrunk or changed at that position since.
                if (oldPosition > -1 && oldPosition < educationAdapter.getAllData().size()
                        && educationAdapter.getAllData().get(oldPosition).educationType() == 3) {
                    ((ContentsInfo) educationAdapter.getAllData().get(oldPosition)).playStatus = oldStatus;
                }

                educationAdapter.notifyDataSetChanged();
            });

        }
    }

    @Override
    public void displayContent(List<CatsInfo> catsList) {
        // Removes categories named "胎教" from the given list itself; removing through the iterator
        // avoids ConcurrentModificationException.
        for (Iterator<CatsInfo> it = catsList.iterator(); it.hasNext(); ) {
            CatsInfo s = it.next();
            if (s.cat_name.equals("胎教")) {
                it.remove();
            }
        }
        mDefaultView.loadingSuccess();
        List<EducationType> educationTypes = educationAdapter.getAllData();
        // Removes the old category rows walking backwards so removals don't shift unvisited
        // indices, then inserts the new ones at 1, right after the content title. Example:
        // [content title, hot title, h1] with c1, c2 → [content title, c1, c2, hot title, h1].
        for (int i = educationTypes.size() - 1; i >= 0; i--) {
            if (educationTypes.get(i).educationType() == 2) {
                educationTypes.remove(i);
            }
        }
        educationTypes.addAll(1, catsList);
        educationAdapter.setData(educationTypes);

    }

    @Override
    public void displayHotRecommend(List<ContentsInfo> contents) {
        mDefaultView.loadingSuccess();
        // Replaces all content rows: the list from getAllData is edited directly, the new items go
        // at the end after the hot title, and the adapter is then told to redraw.
        List<EducationType> educationTypes = educationAdapter.getAllData();
        for (int i = educationTypes.size() - 1; i >= 0; i--) {
            if (educationTypes.get(i).educationType() == 3) {
                educationTypes.remove(i);
            }
        }
        educationTypes.addAll(contents);
        educationAdapter.notifyDataSetChanged();
    }

    @Override
    public void displayAudio(List<ContentsInfo> contents) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void onClickLeft() {
        PopWindowDlg popWindow = new PopWindowDlg(getActivity());
        popWindow.showPopupWindow(immersionTopView);


    }

    /**
     * The top bar is bound only after onCreateView, hence the null check; the name update runs
     * later through the handler message.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //可见时重新设置顶部的设备名称
        if (isVisibleToUser) {
            if (immersionTopView != null) {
                if (mHandler != null)
                    mHandler.sendEmptyMessage(REFRESH_TOP_VIEW);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
