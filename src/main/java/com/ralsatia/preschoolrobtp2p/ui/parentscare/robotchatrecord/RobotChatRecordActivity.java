/*
 * Screen that shows a device's chat records one day at a time, across seven day slots ending with
 * today. onCreate connects to the PRClien client and asks ChatRecordPresenter for the records. The
 * presenter calls back refreshList once per slot, numbered 1 to 7, and refreshDataTime with a
 * reference time that relabels the day buttons. Tapping a day highlights it, sets the month label
 * and posts a message to MyHandler. The handler puts that slot's list into the single shared
 * adapter. The client observer and the loading dialog are both released in onDestroy.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.robotchatrecord;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.DialogTimeOutListener;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RobotChatRecordActivity extends MvpAppCompatActivity implements IObserver,ChatRecordView{
    @BindView(R.id.background_style_ripple)
    ImmersionTopView top_view;
    @BindView(R.id.horizontal)
    RecyclerView mRecycleView;
    /**
     * Shown only when the list on display is empty, and hidden otherwise, by MyHandler.
     */
    @BindView(R.id.iv_alarm_edit_music_item)
    TextView tvRobotChatTips;//无对话记录

    /**
     * Month label above the day strip. mTextDay1 to mTextDay7 are the seven day buttons: mTextDay1
     * starts at offset -6 and mTextDay7 at offset 0, and each one maps to the list and refresh
     * message with the same number.
     */
    @BindView(R.id.ll_delete)TextView mTextDataView;
    @BindView(R.id.tv_alarm_time)TextView mTextDay1;
    @BindView(R.id.tv_alarm_days)TextView mTextDay2;
    @BindView(R.id.tv_alarm_function)TextView mTextDay3;
    @BindView(R.id.rl_alarm_data)TextView mTextDay4;
    @BindView(R.id.iv_create)TextView mTextDay5;
    @BindView(R.id.rl_context)TextView mTextDay6;
    @BindView(R.id.tv_alarm_edit_music_item_time)TextView mTextDay7;

    /**
     * One adapter serves all seven days; MyHandler swaps its backing list instead of creating new
     * adapters.
     */
    private CommonAdapter<ChatRecordItem> adapter;
    @InjectPresenter
    ChatRecordPresenter mChatRecordPresenter;

    /**
     * One list per day slot, replaced whole by refreshList. They start empty so that a day tapped
     * before its data arrives shows the no-record tip instead of failing.
     */
    private List<ChatRecordItem> mChatList1= new ArrayList<>();
    private List<ChatRecordItem> mChatList2= new ArrayList<>();
    private List<ChatRecordItem> mChatList3= new ArrayList<>();
    private List<ChatRecordItem> mChatList4= new ArrayList<>();
    private List<ChatRecordItem> mChatList5= new ArrayList<>();
    private List<ChatRecordItem> mChatList6= new ArrayList<>();
    private List<ChatRecordItem> mChatList7= new ArrayList<>();

    /**
     * Filled by getCurrentTimeData and read by refreshDay. Index 0 holds the entry parsed from the
     * reference time.
     */
    private List<DataItem> mDaylist = new ArrayList<>();

    /**
     * Created in a field initializer, so it is bound to the looper of the thread that builds the
     * activity. All view updates from refreshList and onClick go through this handler.
     */
    MyHandler mChatListHancle = new MyHandler(this);
    private String mDataTime;
    /**
     * 刷新对话记录列表的消息
     */
    private static final char REFRESH_LIST1_VIEW = 0x0101;
    /**
     * These char values are widened to int for Message.what. Each value N in 0x0101 to 0x0107
     * selects mChatListN in MyHandler.
     */
    private static final char REFRESH_LIST2_VIEW = 0x0102;
    private static final char REFRESH_LIST3_VIEW = 0x0103;
    private static final char REFRESH_LIST4_VIEW = 0x0104;
    private static final char REFRESH_LIST5_VIEW = 0x0105;
    private static final char REFRESH_LIST6_VIEW = 0x0106;
    private static final char REFRESH_LIST7_VIEW = 0x0107;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reobot_chat_record);
        // The views must be bound before initView, which dereferences all of them.
        ButterKnife.bind(this);
        initView();
        // Registration and both init calls run only when the singleton exists; onDestroy mirrors
        // this with the same null check.
        if(PRClien.getInstance() !=null){
            /*添加监听*/
            PRClien.getInstance().registerObserver(this);
            /*客户端初始化设置*/
            PRClien.getInstance().initClient();
            /*设置用户状态监听*/
            PRClien.getInstance().initUserStateListen();
        }
        // The request is only made when a device is selected; without one the lists stay empty and
        // nothing is shown. The four empty strings are passed as they are.
        if (MainApplication.getInstance().getmDeviceBean() != null) {
            mChatRecordPresenter.getRecordChatList(MainApplication.getInstance().getmDeviceBean().getDeviceId(), "", "","","",this);
        }
    }
    private void initView(){
        top_view.setTitle(getString(R.string.device_chat_record_title));
        top_view.setBackIconEnable(this);

        // Month label for the current date, in the same pattern onClick uses for the other days.
        String data = DateUtils.getUserDate("yyyy年MM月");
        mTextDataView.setText(data);

        // Offsets run from -6 for mTextDay1 to 0 for mTextDay7, so the strip reads left to right
        // up to today. refreshDay may later overwrite these labels from the server time.
        mTextDay1.setText(DateUtils.getWhichDate("dd",-6));
        mTextDay2.setText(DateUtils.getWhichDate("dd",-5));
        mTextDay3.setText(DateUtils.getWhichDate("dd",-4));
        mTextDay4.setText(DateUtils.getWhichDate("dd",-3));
        mTextDay5.setText(DateUtils.getWhichDate("dd",-2));
        mTextDay6.setText(DateUtils.getWhichDate("dd",-1));
        mTextDay7.setText(DateUtils.getWhichDate("dd",0));

        // Fixed size lets RecyclerView skip relayout of the container when only item contents
        // change through notifyDataSetChanged.
        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecycleView.setHasFixedSize(true);
        adapter = new CommonAdapter<ChatRecordItem>(this, new ArrayList<ChatRecordItem>(), R.layout.activity_reobot_chat_record_item) {
            @Override
            public void convert(final CommonViewHolder holder, final ChatRecordItem mChatRecordItem) {
                if (mChatRecordItem != null) {
                    // Exact match on the identity string picks the left-hand bubble; any other or
                    // null identity falls through to the right-hand robot bubble.
                    if (mChatRecordItem.getIdentity() != null && "主人".equals(mChatRecordItem.getIdentity())) {
                        holder.getView(R.id.baby_left_layout).setVisibility(View.VISIBLE);
                        holder.getView(R.id.robot_right_layout).setVisibility(View.GONE);
                        if(mChatRecordItem.getContent() !=null){
                            holder.setText(R.id.baby_text,mChatRecordItem.getContent());
                        }
                    } else {
                        holder.getView(R.id.baby_left_layout).setVisibility(View.GONE);
                        holder.getView(R.id.robot_right_layout).setVisibility(View.VISIBLE);
                        if(mChatRecordItem.getContent() !=null){
                            holder.setText(R.id.robot_text,mChatRecordItem.getContent());
                        }
                    }
                    // Because views are recycled, a null talk time or content leaves whatever text
                    // the holder showed before.
                    if(mChatRecordItem.getTalkTime() !=null){
                        holder.setText(R.id.chat_time_text,mChatRecordItem.getTalkTime());
                    }
                }
            }
        };
        mRecycleView.setAdapter(adapter);
        // Both callbacks are empty; the long-click one returns false, so the press is not reported
        // as handled.
        adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<ChatRecordItem>() {
            @Override
            public void onItemClick(View view, CommonViewHolder holder, @Nullable ChatRecordItem mChatRecordItem, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, CommonViewHolder holder, @Nullable ChatRecordItem mChatRecordItem, int position) {

                return false;
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is closed before teardown so it is not left attached to a finishing window.
        dismissLoadDialog();
        /*反注册消息监听*/
        if(PRClien.getInstance() !=null){
            // Unregistering first keeps the client from notifying this activity while release and
            // releaseUserStateListen run.
            PRClien.getInstance().unRegisterObserver(this);
            PRClien.getInstance().release();
            PRClien.getInstance().releaseUserStateListen();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void notify(int iEvent, int iResultCode, Object aData) {

    }

    /**
     * Static with a weak reference, so queued messages do not keep a destroyed activity alive.
     * Once the activity is collected, messages are ignored.
     */
    public static class MyHandler extends Handler {
        WeakReference<RobotChatRecordActivity> wActivity;

        MyHandler(RobotChatRecordActivity activity) {
            wActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final RobotChatRecordActivity mActivity = wActivity.get();
            if (mActivity != null) {
                // Any what value outside the seven refresh codes reaches default and does nothing.
                final int event = msg.what;
                switch (event) {
                    case REFRESH_LIST1_VIEW:
                        //数据为空则显示 “无对话记录”
                        mActivity.tvRobotChatTips.setVisibility(mActivity.mChatList1.isEmpty() ? View.VISIBLE : View.GONE);
                        // The adapter is given the field's current list object, so later
                        // replacement of that field by refreshList is not seen until the next
                        // message for that slot.
                        mActivity.adapter.setList(mActivity.mChatList1);
                        mActivity.adapter.notifyDataSetChanged();
                        break;
                    case REFRESH_LIST2_VIEW:
                        mActivity.tvRobotChatTips.setVisibility(mActivity.mChatList2.isEmpty() ? View.VISIBLE : View.GONE);
                        mActivity.adapter.setList(mActivity.mChatList2);
                        mActivity.adapter.notifyDataSetChanged();
                        break;
                    case REFRESH_LIST3_VIEW:
                        mActivity.tvRobotChatTips.setVisibility(mActivity.mChatList3.isEmpty() ? View.VISIBLE : View.GONE);
                        mActivity.adapter.setList(mActivity.mChatList3);
                        mActivity.adapter.notifyDataSetChanged();
                        break;
                    case REFRESH_LIST4_VIEW:
                        mActivity.tvRobotChatTips.setVisibility(mActivity.mChatList4.isEmpty() ? View.VISIBLE : View.GONE);
                        mActivity.adapter.setList(mActivity.mChatList4);
                        mActivity.adapter.notifyDataSetChanged();
                        break;
                    case REFRESH_LIST5_VIEW:
                        mActivity.tvRobotChatTips.setVisibility(mActivity.mChatList5.isEmpty() ? View.VISIBLE : View.GONE);
                        mActivity.adapter.setList(mActivity.mChatList5);
                        mActivity.adapter.notifyDataSetChanged();
                        break;
                    case REFRESH_LIST6_VIEW:
                        mActivity.tvRobotChatTips.setVisibility(mActivity.mChatList6.isEmpty() ? View.VISIBLE : View.GONE);
                        mActivity.adapter.setList(mActivity.mChatList6);
                        mActivity.adapter.notifyDataSetChanged();
                        break;
                    case REFRESH_LIST7_VIEW:
                        mActivity.tvRobotChatTips.setVisibility(mActivity.mChatList7.isEmpty() ? View.VISIBLE : View.GONE);
                        mActivity.adapter.setList(mActivity.mChatList7);
                        mActivity.adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showMsg(int msg) {

    }

    @Override
    public void showLoading() {
        // Shares the one lazily built dialog with any other caller of showProgressDialog.
        showProgressDialog("正在获取对话记录");
    }

    @Override
    public void hideLoading() {
        dismissLoadDialog();
    }

    protected LoadDialog progressDialog;
    /**
     * Builds the dialog only once per show/dismiss cycle. If the dialog is already visible, the
     * call does nothing, and the new message is not applied.
     */
    private void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new LoadDialog(this, message, true);
            progressDialog.setFailedMessage("");
            // On timeout the dialog is dismissed through dismissLoadDialog, which also clears the
            // field so the next showLoading builds a fresh dialog.
            progressDialog.setTimeOutListener(new DialogTimeOutListener() {
                @Override
                public void timeOut(Dialog mSelf) {
                    RobotChatRecordActivity.this.dismissLoadDialog();
                }
            });
        }
        if(!progressDialog.isShowing()){
            progressDialog.show();
            // The message is set after show, and only on this path, so a dialog that is reused
            // while hidden still gets the text from the latest call.
            progressDialog.setMessage(message);
        }
    }

    private void dismissLoadDialog() {
        // The field is cleared only when the dialog was showing; a built but hidden dialog stays
        // cached for reuse.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    /**
     *天数点击事件
     */
    @OnClick({R.id.re_day1,R.id.re_day2,R.id.re_day3,R.id.re_day4,R.id.re_day5,R.id.re_day6,R.id.re_day7
    })
    public void onClick(View view){
        // Each case highlights one day with the drawable and white text and resets the other six
        // to bg_content and black. It then sets the month for that slot's offset and posts the
        // slot's refresh message. For example, re_day3 uses offset -4 and REFRESH_LIST3_VIEW.
        switch (view.getId()){
            case R.id.re_day1:
                mTextDay1.setBackgroundResource(R.drawable.robot_chat_record_dat_bg);
                mTextDay1.setTextColor(getResources().getColor(R.color.white));
                mTextDay2.setBackgroundResource(R.color.bg_content);
                mTextDay2.setTextColor(getResources().getColor(R.color.black));
                mTextDay3.setBackgroundResource(R.color.bg_content);
                mTextDay3.setTextColor(getResources().getColor(R.color.black));
                mTextDay4.setBackgroundResource(R.color.bg_content);
                mTextDay4.setTextColor(getResources().getColor(R.color.black));
                mTextDay5.setBackgroundResource(R.color.bg_content);
                mTextDay5.setTextColor(getResources().getColor(R.color.black));
                mTextDay6.setBackgroundResource(R.color.bg_content);
                mTextDay6.setTextColor(getResources().getColor(R.color.black));
                mTextDay7.setBackgroundResource(R.color.bg_content);
                mTextDay7.setTextColor(getResources().getColor(R.color.black));


                // The month comes from the fixed offset, not from the text on the button, so it
                // may differ from labels that refreshDay rewrote.
                mTextDataView.setText(DateUtils.getWhichDate("yyyy年MM月",-6));
                // Posted instead of run directly; the list swap happens on the handler's next turn
                // of the looper.
                mChatListHancle.sendEmptyMessage(REFRESH_LIST1_VIEW);
                break;
            case R.id.re_day2:

                mTextDay1.setBackgroundResource(R.color.bg_content);
                mTextDay1.setTextColor(getResources().getColor(R.color.black));
                mTextDay2.setBackgroundResource(R.drawable.robot_chat_record_dat_bg);
                mTextDay2.setTextColor(getResources().getColor(R.color.white));
                mTextDay3.setBackgroundResource(R.color.bg_content);
                mTextDay3.setTextColor(getResources().getColor(R.color.black));
                mTextDay4.setBackgroundResource(R.color.bg_content);
                mTextDay4.setTextColor(getResources().getColor(R.color.black));
                mTextDay5.setBackgroundResource(R.color.bg_content);
                mTextDay5.setTextColor(getResources().getColor(R.color.black));
                mTextDay6.setBackgroundResource(R.color.bg_content);
                mTextDay6.setTextColor(getResources().getColor(R.color.black));
                mTextDay7.setBackgroundResource(R.color.bg_content);
                mTextDay7.setTextColor(getResources().getColor(R.color.black));

                mTextDataView.setText(DateUtils.getWhichDate("yyyy年MM月",-5));
                mChatListHancle.sendEmptyMessage(REFRESH_LIST2_VIEW);
                break;
            case R.id.re_day3:
                mTextDay1.setBackgroundResource(R.color.bg_content);
                mTextDay1.setTextColor(getResources().getColor(R.color.black));
                mTextDay2.setBackgroundResource(R.color.bg_content);
                mTextDay2.setTextColor(getResources().getColor(R.color.black));
                mTextDay3.setBackgroundResource(R.drawable.robot_chat_record_dat_bg);
                mTextDay3.setTextColor(getResources().getColor(R.color.white));
                mTextDay4.setBackgroundResource(R.color.bg_content);
                mTextDay4.setTextColor(getResources().getColor(R.color.black));
                mTextDay5.setBackgroundResource(R.color.bg_content);
                mTextDay5.setTextColor(getResources().getColor(R.color.black));
                mTextDay6.setBackgroundResource(R.color.bg_content);
                mTextDay6.setTextColor(getResources().getColor(R.color.black));
                mTextDay7.setBackgroundResource(R.color.bg_content);
                mTextDay7.setTextColor(getResources().getColor(R.color.black));
                mTextDataView.setText(DateUtils.getWhichDate("yyyy年MM月",-4));
                mChatListHancle.sendEmptyMessage(REFRESH_LIST3_VIEW);

                break;
            case R.id.re_day4:
                mTextDay1.setBackgroundResource(R.color.bg_content);
                mTextDay1.setTextColor(getResources().getColor(R.color.black));
                mTextDay2.setBackgroundResource(R.color.bg_content);
                mTextDay2.setTextColor(getResources().getColor(R.color.black));
                mTextDay3.setBackgroundResource(R.color.bg_content);
                mTextDay3.setTextColor(getResources().getColor(R.color.black));
                mTextDay4.setBackgroundResource(R.drawable.robot_chat_record_dat_bg);
                mTextDay4.setTextColor(getResources().getColor(R.color.white));
                mTextDay5.setBackgroundResource(R.color.bg_content);
                mTextDay5.setTextColor(getResources().getColor(R.color.black));
                mTextDay6.setBackgroundResource(R.color.bg_content);
                mTextDay6.setTextColor(getResources().getColor(R.color.black));
                mTextDay7.setBackgroundResource(R.color.bg_content);
                mTextDay7.setTextColor(getResources().getColor(R.color.black));
                mTextDataView.setText(DateUtils.getWhichDate("yyyy年MM月",-3));
                mChatListHancle.sendEmptyMessage(REFRESH_LIST4_VIEW);

                break;
            case R.id.re_day5:
                mTextDay1.setBackgroundResource(R.color.bg_content);
                mTextDay1.setTextColor(getResources().getColor(R.color.black));
                mTextDay2.setBackgroundResource(R.color.bg_content);
                mTextDay2.setTextColor(getResources().getColor(R.color.black));
                mTextDay3.setBackgroundResource(R.color.bg_content);
                mTextDay3.setTextColor(getResources().getColor(R.color.black));
                mTextDay4.setBackgroundResource(R.color.bg_content);
                mTextDay4.setTextColor(getResources().getColor(R.color.black));
                mTextDay5.setBackgroundResource(R.drawable.robot_chat_record_dat_bg);
                mTextDay5.setTextColor(getResources().getColor(R.color.white));
                mTextDay6.setBackgroundResource(R.color.bg_content);
                mTextDay6.setTextColor(getResources().getColor(R.color.black));
                mTextDay7.setBackgroundResource(R.color.bg_content);
                mTextDay7.setTextColor(getResources().getColor(R.color.black));
                mTextDataView.setText(DateUtils.getWhichDate("yyyy年MM月",-2));
                mChatListHancle.sendEmptyMessage(REFRESH_LIST5_VIEW);

                break;
            case R.id.re_day6:
                mTextDay1.setBackgroundResource(R.color.bg_content);
                mTextDay1.setTextColor(getResources().getColor(R.color.black));
                mTextDay2.setBackgroundResource(R.color.bg_content);
                mTextDay2.setTextColor(getResources().getColor(R.color.black));
                mTextDay3.setBackgroundResource(R.color.bg_content);
                mTextDay3.setTextColor(getResources().getColor(R.color.black));
                mTextDay4.setBackgroundResource(R.color.bg_content);
                mTextDay4.setTextColor(getResources().getColor(R.color.black));
                mTextDay5.setBackgroundResource(R.color.bg_content);
                mTextDay5.setTextColor(getResources().getColor(R.color.black));
                mTextDay6.setBackgroundResource(R.drawable.robot_chat_record_dat_bg);
                mTextDay6.setTextColor(getResources().getColor(R.color.white));
                mTextDay7.setBackgroundResource(R.color.bg_content);
                mTextDay7.setTextColor(getResources().getColor(R.color.black));
                mTextDataView.setText(DateUtils.getWhichDate("yyyy年MM月",-1));
                mChatListHancle.sendEmptyMessage(REFRESH_LIST6_VIEW);
                break;
            case R.id.re_day7:
                mTextDay1.setBackgroundResource(R.color.bg_content);
                mTextDay1.setTextColor(getResources().getColor(R.color.black));
                mTextDay2.setBackgroundResource(R.color.bg_content);
                mTextDay2.setTextColor(getResources().getColor(R.color.black));
                mTextDay3.setBackgroundResource(R.color.bg_content);
                mTextDay3.setTextColor(getResources().getColor(R.color.black));
                mTextDay4.setBackgroundResource(R.color.bg_content);
                mTextDay4.setTextColor(getResources().getColor(R.color.black));
                mTextDay5.setBackgroundResource(R.color.bg_content);
                mTextDay5.setTextColor(getResources().getColor(R.color.black));
                mTextDay6.setBackgroundResource(R.color.bg_content);
                mTextDay6.setTextColor(getResources().getColor(R.color.black));
                mTextDay7.setBackgroundResource(R.drawable.robot_chat_record_dat_bg);
                mTextDay7.setTextColor(getResources().getColor(R.color.white));
                mTextDataView.setText(DateUtils.getWhichDate("yyyy年MM月",0));
                mChatListHancle.sendEmptyMessage(REFRESH_LIST7_VIEW);
                break;

        }
    }

    /**
     * A null time is dropped, so the day labels keep the values initView gave them.
     */
    @Override
    public void refreshDataTime(String dataTime) {
        if(dataTime !=null){
            getCurrentTimeData(dataTime);
        }
    }

    /**
     * Types 1 to 7 fill mChatList1 to mChatList7, and any other type is ignored. Only type 7
     * refreshes the screen at once; the other days show their data only when tapped. For example,
     * delivering types 1 through 7 leaves the screen on list 7.
     */
    @Override
    public void refreshList(int type, List<ChatRecordItem> chatRecordItemList) {
        switch (type){
            case 1:
                mChatList1 = chatRecordItemList;
                break;
            case 2:
                mChatList2 = chatRecordItemList;
                break;
            case 3:
                mChatList3 = chatRecordItemList;
                break;
            case 4:
                mChatList4 = chatRecordItemList;
                break;
            case 5:
                mChatList5 = chatRecordItemList;
                break;
            case 6:
                mChatList6 = chatRecordItemList;
                break;
            case 7:
                mChatList7 = chatRecordItemList;
                // This is what makes the last slot the list visible after loading, without any
                // tap.
                mChatListHancle.sendEmptyMessage(REFRESH_LIST7_VIEW);
                break;
            default:
                break;
        }
    }
        /**
         * The parameter hides the field of the same name; only the argument is parsed here. One
         * call appends the parsed day and then up to five results of DateUtils.getPreDay for 1 to
         * 5, skipping nulls.
         */
        private void getCurrentTimeData(String mDataTime){
            if(mDataTime !=null){
                try {
                    // The string must match "yyyy-MM-dd HH:mm:ss". A mismatch throws
                    // ParseException, which is caught below, and nothing is appended.
                    long mDataLong =  DateUtils.stringToLong(mDataTime,"yyyy-MM-dd HH:mm:ss");
                    // Zero or negative millis are skipped, so no entries are added for them.
                    if(mDataLong >0){
                        DataItem mDataEntity = new DataItem();
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(mDataLong);
                        // String.valueOf gives no leading zeros; for example, day 5 becomes "5"
                        // and January becomes "1".
                        mDataEntity.setmYear(String.valueOf(mCalendar.get(Calendar.YEAR)));
                        // Calendar.MONTH 从 0 开始
                        mDataEntity.setmMonth(String.valueOf(mCalendar.get(Calendar.MONTH) + 1));
                        mDataEntity.setmDay(String.valueOf(mCalendar.get(Calendar.DATE)));
                        // The parsed day goes in first, so it lands at index 0, which refreshDay
                        // puts on mTextDay7.
                        mDaylist.add(mDataEntity);
                        for(int i=0;i<5;i++){
                            DataItem mDataItem = DateUtils.getPreDay(mDataTime,i+1);
                            if(mDataItem !=null){
                               mDaylist.add(mDataItem);
                            }
                        }
                    }
                } catch (ParseException e) {
                    // The error is only logged, and refreshDay still runs below with whatever
                    // mDaylist already holds.
                    e.printStackTrace();
                }
                refreshDay();
            }
        }

        /**
         * Labels change only when mDaylist holds exactly seven items; any other size leaves the
         * current text untouched.
         */
        private void refreshDay(){
            if(mDaylist !=null && mDaylist.size() ==7){
                // The mapping is reversed: index i goes to mTextDay(7 - i). Index 0 fills
                // mTextDay7 and index 6 fills mTextDay1, matching the oldest-to-today layout set
                // in initView.
                for(int i=0;i<7;i++){
                    switch (i){
                        case 0:
                            String mDay1 = mDaylist.get(i).getmDay();
                            mTextDay7.setText(mDay1);
                            break;
                        case 1:
                            String mDay2 = mDaylist.get(i).getmDay();
                            mTextDay6.setText(mDay2);
                            break;
                        case 2:
                            String mDay3 = mDaylist.get(i).getmDay();
                            mTextDay5.setText(mDay3);
                            break;
                        case 3:
                            String mDay4 = mDaylist.get(i).getmDay();
                            mTextDay4.setText(mDay4);
                            break;
                        case 4:
                            String mDay5 = mDaylist.get(i).getmDay();
                            mTextDay3.setText(mDay5);
                            break;
                        case 5:
                            String mDay6 = mDaylist.get(i).getmDay();
                            mTextDay2.setText(mDay6);
                            break;
                        case 6:
                            String mDay7 = mDaylist.get(i).getmDay();
                            mTextDay1.setText(mDay7);
                            break;
                    }
                }
            }

        }
}
