/*
 * Edits an existing bell reminder item held by the shared PRClien client and sends the changes
 * through RalsatiaSDK. onCreate binds the views, fills the title, time, repeat and remark fields
 * from that item, and registers this activity as a PRClien observer, so connection results and
 * server replies arrive through notify. The complete button copies the field values back into the
 * item. It then sends the item at once, or reconnects MQTT first and sends when notify receives
 * event 257. A JSON reply under event 8201 either updates the shared item and closes the screen or
 * shows the server's error message.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bellreminder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.appeaser.sublimepickerlibrary.SublimePickerFragment;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.model.FamilyInfo;
import com.ralsatia.preschoolrobtp2p.ui.utils.DevilUtil;
import com.belritia.mqttserve.RalsatiaSDK;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.RecordButton;
import com.prirara.publiclib.pub_customview.loaddialog.DialogTimeOutListener;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditorBellRembinderFragmentActivity extends MvpAppCompatActivity implements RecordButton.OnFinishedRecordListener ,RecordButton.OnSlideChangedListener, SublimePickerFragment.Callback, IObserver {



    @BindView(R.id.spacer)
    EditText mReminderTitleEt;
    @BindView(R.id.textSpacerNoButtons)
    CheckBox mSelectCb;

    @BindView(R.id.parentPanel)
    RecordButton mReminderRecordBtn;

    @BindView(R.id.scrollIndicatorUp)
    TextView mReminderTimeTv;

    @BindView(R.id.textSpacerNoTitle)
    TextView mRepeatTimeTv;

    @BindView(R.id.scrollIndicatorDown)
    RecyclerView mRecycleView;

    @BindView(R.id.custom)
    EditText mRemarksEt;


    private CommonAdapter<FamilyInfo.FamilyMemberInfo> mCommonAdapter;

    @BindView(R.id.background_style_ripple)
    ImmersionTopView top_view;

    /**
     * Index of the last member row clicked; -1 until a row is clicked.
     */
    private int mPosition = -1;
    /**
     * Set when a save had to wait for an MQTT reconnect; notify clears it and sends the pending
     * update under event 257, so the update goes out once per click.
     */
    private boolean isSend =false;
    private RembindThingItem mItem;
    /**
     * Date-time text built by onDateTimeRecurrenceSet; stays null until the picker returns, so
     * saving keeps the item's original date.
     */
    private String mDataTime;

    private String mOtherFamily;
    List<FamilyInfo.FamilyMemberInfo> mMemberList;
    protected LoadDialog progressDialog;

    /**
     * The observer is registered before initClient so that events raised during client start-up
     * already reach notify; onDestroy undoes the same three calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_bell_reminder);
        ButterKnife.bind(this);
        initView();

        if (PRClien.getInstance() != null) {
            PRClien.getInstance().registerObserver(this);
            PRClien.getInstance().initClient();
            PRClien.getInstance().initUserStateListen();
        }


    }

    private void initView(){
        top_view.setTitle(getString(R.string.family_rembind_editor_thing_title_text));
        top_view.setBackIconEnable(this);
        top_view.setRightText(getString(R.string.msg_complete));
        mReminderRecordBtn.setOnFinishedRecordListener(this);
        mReminderRecordBtn.setOnSlideChangedListener(this);

        initRecycleView();
        initData();

    }

    /**
     * Reads the item to edit from PRClien; with no item there is nothing to show, so the activity
     * closes. It also seeds PRClien's shared weekday code string and display string, and the save
     * path reads the code string back.
     */
    private void initData(){

        mItem =  PRClien.getInstance().getmRembindThingItem();
        if(mItem != null){
            mReminderTitleEt.setText( mItem.getTopic());
            mReminderTimeTv.setText(mItem.getDate());
            mRepeatTimeTv.setText(getWeekDate(mItem.getDate(),mItem.getWeekday()));
            PRClien.getInstance().setmWeekDayStr(mItem.getWeekday());
            PRClien.getInstance().setmWeekDay(mRepeatTimeTv.getText().toString());
            mRemarksEt.setText(mItem.getRemark());


        }else{
            finish();
        }

    }

    /**
     * Turns a comma-separated list of two-letter day codes into localized names from
     * weekday_array, with index 0 for SU through 6 for SA. For example, "MO,WE" becomes entries 1
     * and 3 joined by a comma. Unknown codes are skipped, null stays null, and "never" maps to its
     * own string.
     */
    private String getWeekDate(String dataTime, String weekTime) {
        String mWeekTime = weekTime;

        if (mWeekTime == null) {
            mWeekTime = null;
        } else if (mWeekTime.equals("never")) {
            mWeekTime = getString(R.string.family_repeat_time_never_text);
        } else {
            String[] mWeekDayStr =getResources().getStringArray(R.array.weekday_array);

            String[] strmsg = mWeekTime.split(",");

            String str = "";
            for(int i=0 ; i< strmsg.length;i++ ){
                if(strmsg[i].equals("SU")){
                    str += mWeekDayStr[0]+",";
                }else if(strmsg[i].equals("MO")){
                    str += mWeekDayStr[1]+",";
                }else if(strmsg[i].equals("TU")){
                    str += mWeekDayStr[2]+",";
                }else if(strmsg[i].equals("WE")){
                    str += mWeekDayStr[3]+",";
                }else if(strmsg[i].equals("TH")){
                    str += mWeekDayStr[4]+",";
                }else if(strmsg[i].equals("FR")){
                    str += mWeekDayStr[5]+",";
                }else if(strmsg[i].equals("SA")){
                    str += mWeekDayStr[6]+",";
                }

            }
            // Each matched day adds a trailing comma, so the last character is cut off; if no code
            // matched, str stays empty and is returned as is.
            if(str != null && str.length()>1){
                str = str.substring(0,str.length()-1);
            }
            mWeekTime = str;

        }


      return mWeekTime;
    }

    public void onResume(){
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
        // Redraws the repeat text from the item each time the screen returns to the front, for
        // example after the repeat-time screen closes.
        mRepeatTimeTv.setText(getWeekDate(mItem.getDate(),mItem.getWeekday()));
    }

    public void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().unRegisterObserver(this);
            PRClien.getInstance().release();
            PRClien.getInstance().releaseUserStateListen();
        }
        super.onDestroy();

    }



    /**
     * Fills the member list from relation_name_array, leaving out its last entry, and uses each
     * row index as the user_id string. For an array of five names, ids "0" to "3" are created.
     */
    private void test(){
        String[] mRelationStr =getResources().getStringArray(R.array.relation_name_array);
        if (mMemberList == null) {
            mMemberList = new ArrayList<>();
        }
        if (mRelationStr != null && mRelationStr.length > 0) {
            for (int i = 0; i < mRelationStr.length - 1; i++) {

                FamilyInfo.FamilyMemberInfo familyMemberInfo = new FamilyInfo.FamilyMemberInfo();
                familyMemberInfo.user_name = mRelationStr[i].toString();
                String str = String.valueOf(i);
                familyMemberInfo.user_id = str;
                mMemberList.add(familyMemberInfo);

            }
        }

        mCommonAdapter.setList(mMemberList);

    }
    private void initRecycleView() {
        //创建一个集合，数据源
        mMemberList = new ArrayList<>();
        //创建默认的线性LayoutManager
        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecycleView.setHasFixedSize(true);
        mCommonAdapter = new CommonAdapter<FamilyInfo.FamilyMemberInfo>
                (this,
                        new ArrayList<>(),
                        R.layout.rembind_thing_item_layout) {
            @Override
            public void convert(CommonViewHolder holder, FamilyInfo.FamilyMemberInfo familyMemberInfo) {
                if (!TextUtils.isEmpty(familyMemberInfo.user_name)) {
                    holder.setText(R.id.device_name_tv, familyMemberInfo.user_name);
                }

                // user_id must parse as an integer, or this call throws NumberFormatException
                // while the row is bound.
                int id = Integer.valueOf(familyMemberInfo.user_id);
                if (familyMemberInfo.isSelect) {
                    holder.setBackgroundRes(R.id.family_icon_bg, R.drawable.reminder_family_icon_press);
                } else {
                    holder.setBackgroundRes(R.id.family_icon_bg, R.drawable.reminder_family_icon_normal);
                }


            }
        };
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<FamilyInfo.FamilyMemberInfo>() {

            // A click only sets isSelect to true and redraws every row; flags are cleared only
            // through the select-all checkbox.
            @Override
            public void onItemClick(View view, CommonViewHolder holder, @Nullable FamilyInfo.FamilyMemberInfo item, int position) {
                mPosition = position;
                mCommonAdapter.getDatas().get(position).isSelect = true;
                String str = mCommonAdapter.getDatas().get(position).user_name;
                mCommonAdapter.notifyDataSetChanged();

            }

            @Override
            public boolean onItemLongClick(View view, CommonViewHolder holder, @Nullable FamilyInfo.FamilyMemberInfo item, int position) {
                return false;
            }


        });
        mRecycleView.setAdapter(mCommonAdapter);
        test();
    }

    @OnClick({R.id.reminder_family_select_cb, R.id.reminder_time_rl, R.id.right_tv, R.id.repeat_time_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reminder_family_select_cb:
                // The select-all checkbox copies its checked state to every row, so it can both
                // select and deselect all members.
                for (int i = 0; i < mCommonAdapter.getDatas().size(); i++) {
                    mCommonAdapter.getDatas().get(i).isSelect = mSelectCb.isChecked();
                }
                mCommonAdapter.notifyDataSetChanged();
                break;
            case R.id.reminder_time_rl:

                showTimePicker();
                break;
            case R.id.repeat_time_rl: {
                // CLEAR_TOP reuses an existing repeat-time screen in the task instead of stacking
                // a second one.
                Intent intent = new Intent(this, AlarmTimeSet.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            break;
            case R.id.right_tv:
                if(mItem != null) {
                    // An empty title leaves the item's old topic in place, while remarks below are
                    // always overwritten, even with an empty string.
                    String mTopic = mReminderTitleEt.getText().toString();
                    if(mTopic != null && mTopic.length()>0){
                        mItem.setTopic(mTopic);
                    }

                    if(mDataTime != null){
                        mItem.setDate(mDataTime);
                    }

                    String str;
                    // With no repeat days set in PRClien, the item is saved with the literal
                    // "never", which getWeekDate renders as the never text.
                    if(PRClien.getInstance().getmWeekDayStr() == null){
                        str = "never";
                    }else{
                        str = PRClien.getInstance().getmWeekDayStr();
                    }

                    mItem.setWeekday(str);

                    String ReaMark = mRemarksEt.getText().toString();
                    mItem.setRemark(ReaMark);


                    // Only rows that are flagged selected and have a non-null user_id become
                    // members of the reminder.
                    List<String> memberList = new ArrayList<>();
                    for (int i=0;i<mMemberList.size();i++){
                        if(mMemberList.get(i).isSelect && mMemberList.get(i).user_id !=null){
                            memberList.add(mMemberList.get(i).user_id);
                        }
                    }

                    mItem.setMember(memberList);

                    mItem.setContent("");

                    // The progress dialog is shown before either branch, so notify must dismiss it
                    // on success, failure or timeout.
                    if (NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
                        showProgressDialog(getString(R.string.family_send_rembind_thing_text));
                        // When the SDK link is down, the send is deferred: isSend marks it, and
                        // the reconnect result arrives in notify.
                        if (!RalsatiaSDK.getInstance().isConnected()){
                            isSend = true;
                            ReconnectionMqtt.getInstance().connectMqttServer();
                        }else{
                            updateRembindThing();
                        }

                    } else {
                        ToastUtils.showToast(this, R.string.msg_family_network_unavailable);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends every field of the edited item, including the transaction id, in one modify call; the
     * server's answer comes back through notify as event 8201.
     */
    private void updateRembindThing(){
        RalsatiaSDK.getInstance().modifyRembindTing(mItem.getUser_id(), mItem.getDevice_id(), mItem.getTopic(),
                mItem.getType(), mItem.getContent(), mItem.getStatus(), mItem.getWeekday(), mItem.getDate(), mItem.getMember(),
                mItem.getRemark(), mItem.getTransaction_id());

    }

    /**
     * A checked box swaps the typed title for the record button; unchecking brings the text field
     * back.
     */
    @OnCheckedChanged(R.id.scrollView1)
    public void onCheckedChanged(boolean check) {
        if (check) {
            mReminderTitleEt.setVisibility(View.GONE);
            mReminderRecordBtn.setVisibility(View.VISIBLE);
        } else {
            mReminderTitleEt.setVisibility(View.VISIBLE);
            mReminderRecordBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinishedRecord(String audioPath) {
        Toast.makeText(this, audioPath, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void slideChanged(String changed) {
        mReminderRecordBtn.setText(changed);
    }


    @Override
    public void onCancelled() {

    }

    /**
     * Builds the text shown for the reminder time. A single date gives year-month-day without zero
     * padding, with the month plus one because Calendar months start at 0. A range gives two
     * locale-formatted dates joined by a dash. Three spaces and a zero-padded time follow, so hour
     * 9 and minute 5 give "09:05".
     */
    @Override
    public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
        StringBuilder sb = new StringBuilder();
        if(selectedDate.getType() == SelectedDate.Type.SINGLE){
            sb.append(String.valueOf(selectedDate.getStartDate().get(Calendar.YEAR)));
            sb.append("-");
            sb.append(String.valueOf(selectedDate.getStartDate().get(Calendar.MONTH)+1));
            sb.append("-");
            sb.append(String.valueOf(selectedDate.getStartDate().get(Calendar.DAY_OF_MONTH)));
        }else  if(selectedDate.getType() == SelectedDate.Type.RANGE){
            sb.append(DateFormat.getDateInstance()
                    .format(selectedDate.getStartDate().getTime()));

            sb.append("-");
            sb.append(DateFormat.getDateInstance()
                    .format(selectedDate.getEndDate().getTime()));
        }
        sb.append("   ");
        if(hourOfDay <10){
            String s = "0"+String.valueOf(hourOfDay);
            sb.append(s);
        }else {
            sb.append(String.valueOf(hourOfDay));

        }
        sb.append(":");
        if(minute <10){
            String s = "0"+String.valueOf(minute);
            sb.append(s);
        }else{
            sb.append(String.valueOf(minute));
        }

        mDataTime = sb.toString();
        mReminderTimeTv.setText(sb.toString());
    }
    /**
     * The options travel to the picker fragment in its arguments bundle under the key
     * "SUBLIME_OPTIONS"; the picker reports back through this activity's callback methods.
     */
    private void showTimePicker(){
        final SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(this);

        // Options
        Pair<Boolean, SublimeOptions> optionsPair = getOptions();

        if (!optionsPair.first) { // If options are not valid
            Toast.makeText(this, "No pickers activated",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Valid options
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Both the date and time pickers are activated and the picker opens on the date page. Because
     * the flags are nonzero, the returned pair is always marked valid here.
     */
    private Pair<Boolean, SublimeOptions> getOptions() {
        SublimeOptions options = new SublimeOptions();
        int flags = 0;

        flags |= SublimeOptions.ACTIVATE_DATE_PICKER;
        flags |= SublimeOptions.ACTIVATE_TIME_PICKER;

        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);

        options.setDisplayOptions(flags);

        // Enable/disable the date range selection feature
        options.setCanPickDateRange(true);

        boolean isValid = flags != 0;

        return new Pair<>(isValid ? true : false, options);
    }

    /**
     * On each touch-down, DevilUtil decides from the focused view and the touch whether to hide
     * the soft keyboard; the event is always passed on to the normal dispatch afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                View v = getCurrentFocus();
                if (DevilUtil.isShouldHideInput(v, ev)) {
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    DevilUtil.hideSoftInput(v.getWindowToken(), im);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The dialog is built once and reused while it exists. Its timeout listener closes it through
     * dismissLoadDialog, and the message is set again on each show.
     */
    private void showProgressDialog(String message) {

        if (progressDialog == null) {
            progressDialog = new LoadDialog(this, message, true);
            progressDialog.setFailedMessage("");
            progressDialog.setTimeOutListener(new DialogTimeOutListener() {
                @Override
                public void timeOut(Dialog dialog) {
                    dismissLoadDialog();
                }
            });
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
            progressDialog.setMessage(message);
        }

    }

    /**
     * Setting the field to null after dismissal means the next showProgressDialog builds a new
     * dialog.
     */
    private void dismissLoadDialog() {
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    /**
     * Handles PRClien events by code. 257 sends a deferred update, 258, 259 and 263 close the
     * dialog with an error toast, and 262 closes the screen.
     */
    @Override
    public void notify(int iEvent, int iResultCode, Object aData) {
        switch (iEvent){
            case 257:
                if(isSend){
                    isSend =false;
                    updateRembindThing();
                }

                break;
            case 258:
                dismissLoadDialog();
                ToastUtils.showToast(this,R.string.connect_fail);
                break;
            case 259:
                dismissLoadDialog();
                ToastUtils.showToast(this,R.string.msg_family_network_unavailable);
                break;
            case 262:
                finish();
                break;
            case 263:
                dismissLoadDialog();
                ToastUtils.showToast(this,R.string.connect_fail);
                break;
            case 8201:{
                dismissLoadDialog();
                // A reply with error_no "0" stores the edited item back into PRClien and closes
                // the screen; any other value shows the server's error_msg. Parse failures are
                // only logged, and the dialog stays dismissed.
                String msg = aData.toString();
                if(msg !=null){
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        if(jsonObject.getString("error_no").equals("0")){
                             PRClien.getInstance().updateRembindRhingitem(mItem);
                             finish();
                        }else{
                            ToastUtils.showToast(this,jsonObject.getString("error_msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

        }

    }

    /**
     * Back closes the screen without saving; edits made since opening are dropped.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
