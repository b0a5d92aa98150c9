/*
 * Shows the user's notice messages in a paged, pull-to-refresh list and lets the user select
 * messages and delete them in bulk. NoticeMessageManager fetches pages by a cursor kept in start.
 * Each non-empty page moves that cursor to the id of its last message, so getdata starts over and
 * loadmore continues from where the list ends. Edit mode is toggled from the toolbar button and
 * shows a bottom bar with a select-all label, a selected count and a delete button. The count
 * lives in index and must match the select flags on the adapter's items, because the confirmation
 * text, the delete button state and the select-all switch all read it.
 */
package com.elreria.loye.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovan.www.loye.R;
import com.elreria.loye.adapter.MessageChecBoxAdapter;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.info.MessageListData;
import com.elreria.loye.model.MessageBean;
import com.elreria.loye.utils.ToastUtil;
import com.elreria.loye.video.FastJsonUtils;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.device.NoticeMessageManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives clicks from the select-all label and the delete button through onClick, and item taps
 * from the adapter through onItemClickListener. Item taps change the selection only while
 * editorStatus is true.
 */
public class MessageCentreActivity extends BaseActivity implements View.OnClickListener, MessageChecBoxAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.select_all)
    TextView mSelectAll;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout mLlMycollectionBottomDialog;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_back)
    TextView mToolbarBack;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.go_to_Audio)
    TextView mGoToAudio;
    @BindView(R.id.hint_tv)
    TextView mHintTv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Two modes handed to the adapter through setEditMode; updataEditMode flips between them.
     */
    private static final int MYLIVE_MODE_CHECK = 0;
    private static final int MYLIVE_MODE_EDIT = 1;
    private MessageChecBoxAdapter messageChecBoxAdapter = null;
    private List<MessageListData> mList = new ArrayList<>();
    /**
     * Kept in step with editorStatus by updataEditMode: EDIT goes with true, CHECK with false.
     */
    private int mEditMode = MYLIVE_MODE_CHECK;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Set once every item in the adapter's list is selected. It decides whether a tap on the
     * select-all label selects everything or clears everything.
     */
    private boolean isSelectAll = false;
    private NoticeMessageManager mNoticeMessageManager;
    /**
     * Paging cursor. A value of 0 asks for the first page, and each non-empty page sets it to the
     * id of its last message so loadmore asks for what follows. Empty pages leave it unchanged.
     */
    public int start;
    private boolean editorStatus = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_centre);
        ButterKnife.bind(this);
        // Created before initData, which issues the first request through it.
        mNoticeMessageManager = new NoticeMessageManager(this);
        // initData must run before initListener, because initListener registers on the adapter
        // that initData creates.
        initData();
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // toolbar_txt and go_to_Audio are not declared in this class, so they come from
        // BaseActivity. Here the right-hand toolbar view becomes a plain white text toggle with no
        // background.
        toolbar_txt.setText("消息中心");
        go_to_Audio.setVisibility(View.VISIBLE);
        go_to_Audio.clearAnimation();
        go_to_Audio.setText("编辑");
        go_to_Audio.setTextColor(0xffffffff);
        go_to_Audio.setBackgroundResource(0);
        // New wrap-content params with an end margin of 20 replace the params the view had.
        RelativeLayout.LayoutParams layoutParams = new
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginEnd(20);
        go_to_Audio.setLayoutParams(layoutParams);
        // A tap on the toolbar toggle switches between check and edit mode.
        go_to_Audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updataEditMode();
            }
        });
    }

    private void initData() {

        //刷新控件初始化
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setHeaderHeight(60);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh resets the cursor to 0 and asks for the first page again.
                start = 0;
                getdata(start);
                // Reopens loading more, which loadmore closes when a page comes back empty.
                refreshlayout.setLoadmoreFinished(false);
            }
        });

        //加载更多控件初始化
        mRefreshLayout.setFooterHeight(60);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Passes the current cursor, so the request continues after the last message
                // already shown.
                loadmore(start);
            }
        });
        messageChecBoxAdapter = new MessageChecBoxAdapter(this);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        mRecyclerview.setAdapter(messageChecBoxAdapter);

        // First load. start is still 0 here, since int fields default to 0.
        getdata(start);

    }

    /**
     * 获取消息列表数据集
     *
     * @param start
     */
    private void getdata(int start) {
        mNoticeMessageManager.getMessageList(start, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                // The refresh indicator is stopped before the result is checked. It therefore ends
                // on every outcome, including a parsing exception.
                mRefreshLayout.finishRefresh();
                Log.e("tag", resultSupport.toString());
                try {
                    // A result of 0 is treated as success; any other code shows the server message
                    // as a toast.
                    if (resultSupport.getResult() == 0) {
                        MessageBean.DataBeanXX messageListData = FastJsonUtils.getSingleBean(resultSupport.getData(), MessageBean.DataBeanXX.class);
                        if (messageListData.getMessages() != null && messageListData.getMessages().size() != 0) {
                            // Moves the cursor to the id of the last message in this page. For
                            // example, a page ending with id 38 sets start to 38 for the next
                            // loadmore.
                            MessageCentreActivity.this.start = messageListData.getMessages().get(messageListData.getMessages().size() - 1).getId();
                            // Passes false where loadmore passes true; this is the call that fills
                            // the list after a first load or refresh.
                            messageChecBoxAdapter.notifyAdapter(messageListData.getMessages(), false);
                            mHintTv.setVisibility(View.GONE);
                        } else {
                            //数据为空时的情况
                            mHintTv.setVisibility(View.VISIBLE);
                            messageChecBoxAdapter.notifyAdapter(messageListData.getMessages(), false);
                        }
                    } else {
                        ToastUtil.showToast(resultSupport.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int errorCode, String msg) {
                // Errors also stop the refresh indicator and show the message as a toast.
                mRefreshLayout.finishRefresh();
                Log.e("tag", msg);
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadmore(int start) {

        mNoticeMessageManager.getMessageList(start, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                // Same flow as getdata, but it stops the load-more indicator instead.
                mRefreshLayout.finishLoadmore();
                Log.e("tag", resultSupport.toString());
                try {
                    if (resultSupport.getResult() == 0) {
                        MessageBean.DataBeanXX messageListData = FastJsonUtils.getSingleBean(resultSupport.getData(), MessageBean.DataBeanXX.class);
                        // An empty or missing page marks loading as finished. The footer stops
                        // asking until a refresh reopens it.
                        if (messageListData.getMessages() == null || messageListData.getMessages().size() == 0) {
                            mRefreshLayout.setLoadmoreFinished(true);
                        } else {
                            MessageCentreActivity.this.start = messageListData.getMessages().get(messageListData.getMessages().size() - 1).getId();
                            // Passes true where getdata passes false, so the adapter can tell a
                            // following page from a first page.
                            messageChecBoxAdapter.notifyAdapter(messageListData.getMessages(), true);
                        }
                    } else {
                        ToastUtil.showToast(resultSupport.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int errorCode, String msg) {
                mRefreshLayout.finishLoadmore();
                Log.e("tag", msg);
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * 设置删除按钮的背景
     */
    private void setBtnBackground(int mTotalEdit) {
        // Any nonzero count enables the button with the active drawable and white text; 0 disables
        // it and greys the text.
        if (mTotalEdit != 0) {
            mBtnDelete.setBackgroundResource(R.drawable.button_shape);
            mBtnDelete.setEnabled(true);
            mBtnDelete.setTextColor(0xffffffff);
        } else {
            mBtnDelete.setBackgroundResource(R.drawable.button_noclickable_shape);
            mBtnDelete.setEnabled(false);
            mBtnDelete.setTextColor(ContextCompat.getColor(this, R.color.color_b7b8bd));
        }

    }

    private void initListener() {
        // Adapter taps go to onItemClickListener, and the two bottom-bar views go to onClick.
        messageChecBoxAdapter.setOnItemClickListener(this);
        mBtnDelete.setOnClickListener(this);
        mSelectAll.setOnClickListener(this);
    }

    /**
     * 编辑模式下按钮的点击事件的回调
     */
    @Override
    public void onClick(View v) {
        // Only the delete button and the select-all label are registered for this listener; other
        // ids fall through.
        switch (v.getId()) {
            case R.id.btn_delete:
                deleteVideo();
                break;
            case R.id.select_all:
                selectAllMain();
                break;
        }
    }

    /**
     * Number of selected items. Item taps raise and lower it, selectAllMain sets it to the list
     * size or 0, and a confirmed delete resets it to 0.
     */
    private int index = 0;

    /**
     * 列表被点击之后的数据变化
     *
     * @param pos
     */
    @Override
    public void onItemClickListener(int pos, List<MessageBean.DataBeanXX.MessagesBean> data) {
        // Outside edit mode, taps are ignored.
        if (editorStatus) {
            MessageBean.DataBeanXX.MessagesBean myLive = data.get(pos);
            boolean itemSelect = myLive.getData().isSelect();
            // Example: with 3 items, tapping two unselected ones gives index 2. Tapping the third
            // makes index 3, equal to the list size, so the label switches to deselect-all.
            if (itemSelect == false) {
                index++;
                myLive.getData().setSelect(true);
                if (index == data.size()) {
                    isSelectAll = true;
                    mSelectAll.setText("取消全选");
                }
            } else {
                // Deselecting any item drops the select-all state, since at least one item is now
                // clear.
                myLive.getData().setSelect(false);
                index--;
                isSelectAll = false;
                mSelectAll.setText("全选");
            }
            // After every change in edit mode, the button state, the counter text and the item
            // views are refreshed.
            setBtnBackground(index);
            mTvSelectNum.setText(String.valueOf(index));
            messageChecBoxAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 批量删除所选消息
     */
    private void deleteVideo() {
        // With nothing selected, the button is only disabled and no dialog opens.
        if (index == 0) {
            mBtnDelete.setEnabled(false);
        } else {//具体删除的数据
            final AlertDialog builder = new AlertDialog.Builder(this).create();
            // show() runs before the custom layout is set, so the dialog's own content does not
            // overwrite that layout. If the window or any of the three views is missing, the
            // method returns with the dialog still open.
            builder.show();
            if (builder.getWindow() == null) {
                return;
            }
            builder.getWindow().setContentView(R.layout.pop_user);
            TextView msg = builder.findViewById(R.id.tv_msg);
            Button cancle = builder.findViewById(R.id.btn_cancle);
            Button sure = builder.findViewById(R.id.btn_sure);
            if (msg == null || cancle == null || sure == null) {
                return;
            }

            // The prompt names the count; for example, index 3 gives the text asking about these 3
            // items.
            if (index == 1) {
                msg.setText("删除后不可恢复，是否删除该条目？");
            } else {
                msg.setText("删除后不可恢复，是否删除这" + index + "个条目？");
            }

            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ids of all items whose select flag is set are sent in one deleteMessage
                    // call.
                    ArrayList<Integer> list = new ArrayList<>();
                    // Walks backwards collecting the ids of the selected items.
                    for (int i = messageChecBoxAdapter.getMyLiveList().size(); i > 0; i--) {

                        MessageBean.DataBeanXX.MessagesBean myLive = messageChecBoxAdapter.getMyLiveList().get(i - 1);
                        boolean itemSelect = myLive.getData().isSelect();
                        if (itemSelect == true) {
                            list.add(myLive.getId());
                        }
                    }
                    mNoticeMessageManager.deleteMessage(list, new ResultListener() {
                        @Override
                        public void onSuccess(ResultSupport resultSupport) {
                            // The dialog closes on both outcomes. On error, the items and their
                            // selection stay as they were.
                            builder.dismiss();
                            // Removal from the adapter's list happens only after the server
                            // confirms. Walks backwards so removing an item does not shift the
                            // positions still to be visited.
                            for (int i = messageChecBoxAdapter.getMyLiveList().size(); i > 0; i--) {
                                MessageBean.DataBeanXX.MessagesBean myLive = messageChecBoxAdapter.getMyLiveList().get(i - 1);
                                if (myLive.getData().isSelect()) {
                                    messageChecBoxAdapter.getMyLiveList().remove(myLive);
                                }
                            }
                            // The counter and button reset to an empty selection, and the bottom
                            // bar hides when no messages are left.
                            index = 0;
                            mTvSelectNum.setText(String.valueOf(0));
                            setBtnBackground(index);
                            if (messageChecBoxAdapter.getMyLiveList().size() == 0) {
                                mLlMycollectionBottomDialog.setVisibility(View.GONE);
                            }
                            messageChecBoxAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            builder.dismiss();
                        }
                    });

                }
            });

        }
    }

    /**
     * 编辑按钮被点击
     */
    private void updataEditMode() {
        // Each call moves to the other mode.
        mEditMode = mEditMode == MYLIVE_MODE_CHECK ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK;
        if (mEditMode == MYLIVE_MODE_EDIT) {
            // Entering edit mode shows the bottom bar and lets item taps select items.
            go_to_Audio.setText("取消");
            mLlMycollectionBottomDialog.setVisibility(View.VISIBLE);
            editorStatus = true;
        } else {
            // Leaving edit mode hides the bar and resets the selection display through clearAll.
            go_to_Audio.setText("编辑");
            mLlMycollectionBottomDialog.setVisibility(View.GONE);
            editorStatus = false;
            clearAll();
        }
        // The adapter receives the new mode after the activity's own state is set.
        messageChecBoxAdapter.setEditMode(mEditMode);
    }

    /**
     * 重置选中状态的显示
     */
    private void clearAll() {
        // Resets the counter text, the select-all flag and label, and greys out the delete button
        // through setBtnBackground(0).
        mTvSelectNum.setText(String.valueOf(0));
        isSelectAll = false;
        mSelectAll.setText("全选");
        setBtnBackground(0);
    }

    /**
     * 全选或取消全选
     */
    private void selectAllMain() {
        // Returns early if initData has not yet created the adapter.
        if (messageChecBoxAdapter == null) {
            return;
        }
        // If not all items are selected, every item is flagged and index becomes the list size;
        // for example, 5 items give 5. Otherwise every flag is cleared and index becomes 0.
        if (!isSelectAll) {
            for (int i = 0, j = messageChecBoxAdapter.getMyLiveList().size(); i < j; i++) {
                MessageBean.DataBeanXX.MessagesBean myLive = messageChecBoxAdapter.getMyLiveList().get(i);
                myLive.getData().setSelect(true);
            }
            index = messageChecBoxAdapter.getMyLiveList().size();
            // setBtnBackground below sets the enabled state again from index, so an empty list
            // leaves the button disabled even on this branch.
            mBtnDelete.setEnabled(true);
            mSelectAll.setText("取消全选");
            isSelectAll = true;
        } else {
            for (int i = 0, j = messageChecBoxAdapter.getMyLiveList().size(); i < j; i++) {
                MessageBean.DataBeanXX.MessagesBean myLive = messageChecBoxAdapter.getMyLiveList().get(i);
                myLive.getData().setSelect(false);
            }
            index = 0;
            mBtnDelete.setEnabled(false);
            mSelectAll.setText("全选");
            isSelectAll = false;
        }
        // The items are redrawn, then the button and counter follow the new index.
        messageChecBoxAdapter.notifyDataSetChanged();
        setBtnBackground(index);
        mTvSelectNum.setText(String.valueOf(index));
    }
}
