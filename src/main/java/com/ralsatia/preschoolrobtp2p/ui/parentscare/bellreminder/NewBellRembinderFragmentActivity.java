/*
 * Builds a new reminder from the form and submits it. On create it binds views, fills a horizontal
 * list of members, resets the repeat setting kept in PRClien, and registers itself as a PRClien
 * observer. Tapping the right title text checks the title and time, copies the form into mItem,
 * and then takes one of two paths. If RalsatiaSDK is connected it sends mItem at once. Otherwise
 * it asks for an MQTT reconnect and defers the send. Results come back through notify, which
 * dismisses the progress dialog. On success, notify stores the item in PRClien and closes the
 * screen.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bellreminder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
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
import com.prirara.publiclib.model.repository.Account;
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

/**
 * Screen for creating a bell reminder. It collects a title, time, repeat rule, remark and the
 * chosen family members, sends them through RalsatiaSDK, and receives the result through
 * IObserver.notify.
 */
public class NewBellRembinderFragmentActivity extends MvpAppCompatActivity implements RecordButton.OnFinishedRecordListener, RecordButton.OnSlideChangedListener, SublimePickerFragment.Callback, IObserver {

    @BindView(R.id.background_style_ripple)
    ImmersionTopView top_view;
    @BindView(R.id.scrollIndicatorDown)
    RecyclerView mRecycleView;
    @BindView(R.id.textSpacerNoButtons)
    CheckBox mSelectCb;
    @BindView(R.id.spacer)
    EditText mReminderTitleEt;
    @BindView(R.id.parentPanel)
    RecordButton mReminderRecordBtn;
    @BindView(R.id.scrollIndicatorUp)
    TextView mReminderTimeTv;
    @BindView(R.id.textSpacerNoTitle)
    TextView mRepeatTimeTv;
    @BindView(R.id.custom)
    EditText mRemarksEt;
    /**
     * Reminder being built. onClick fills it field by field, and notify adds the transaction id
     * before handing it to PRClien.
     */
    private RembindThingItem mItem = new RembindThingItem();
    private String mTopic, mType, mMember;
    private String mContent;
    /**
     * Date-and-time text written by onDateTimeRecurrenceSet. It stays null until a time is picked,
     * and onClick treats null as missing input.
     */
    private String mDataTime;
    private String mWeekDay;
    private String mStatus;
    private String mRemark;
    private CommonAdapter<FamilyInfo.FamilyMemberInfo> mCommonAdapter;
    /**
     * Members shown in the list. onClick reads isSelect and user_id from it when it builds the
     * member ids to send.
     */
    List<FamilyInfo.FamilyMemberInfo> mMemberList;
    protected LoadDialog progressDialog;
    /**
     * Set when a send must wait for the SDK to reconnect. Event 257 in notify clears it before
     * sending, so the deferred reminder goes out once.
     */
    private boolean isSend = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bell_reminder_new);
        // bind must follow setContentView so the annotated fields are filled before initView uses
        // them.
        ButterKnife.bind(this);
        initView();
        // Registers for notify callbacks and starts the client and user-state listening. onDestroy
        // undoes the same three steps.
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().registerObserver(this);
            PRClien.getInstance().initClient();
            PRClien.getInstance().initUserStateListen();
        }
    }

    private void initView() {
        top_view.setTitle(this.getString(R.string.family_rembind_new_thing_title_text));
        top_view.setBackIconEnable(this);
        top_view.setRightText(getString(R.string.msg_complete));
        mReminderRecordBtn.setOnFinishedRecordListener(this);
        mReminderRecordBtn.setOnSlideChangedListener(this);
        initRecycleView();
        // Resets the shared repeat key to "never" and its display text, so a new reminder starts
        // as non-repeating even if PRClien held another choice.
        PRClien.getInstance().setmWeekDayStr("never");
        PRClien.getInstance().setmWeekDay(getString(R.string.family_repeat_time_never_text));

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
        mWeekDay = PRClien.getInstance().getmWeekDay();
        // A null, empty or one-character value falls back to the never text.
        if (mWeekDay != null && mWeekDay.length() > 1) {
            mRepeatTimeTv.setText(mWeekDay);
        } else {
            mRepeatTimeTv.setText(getString(R.string.family_repeat_time_never_text));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page and session opened in onResume.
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
     * Fills mMemberList from the relation_name_array resource. Every entry except the last becomes
     * a member whose user_id is its index as text. For example, a three-name array yields ids "0"
     * and "1".
     */
    private void test() {
        String[] mRelationStr = getResources().getStringArray(R.array.relation_name_array);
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
        mMemberList = new ArrayList<>();
        mRecycleView.setLayoutManager(new LinearLayoutManager(NewBellRembinderFragmentActivity.this, LinearLayoutManager.HORIZONTAL, false));
        mRecycleView.setHasFixedSize(true);
        // The adapter starts with its own empty list; test() then supplies the members.
        mCommonAdapter = new CommonAdapter<FamilyInfo.FamilyMemberInfo>(this, new ArrayList<FamilyInfo.FamilyMemberInfo>(), R.layout.rembind_thing_item_layout) {
            @Override
            public void convert(CommonViewHolder holder, FamilyInfo.FamilyMemberInfo familyMemberInfo) {
                if (!TextUtils.isEmpty(familyMemberInfo.user_name)) {
                    holder.setText(R.id.device_name_tv, familyMemberInfo.user_name);
                }
                // user_id must parse as an integer or Integer.valueOf throws. The index strings
                // from test() satisfy this.
                int type = Integer.valueOf(familyMemberInfo.user_id);
                // The row background reflects isSelect, which is the only selection state and is
                // held on each member object.
                if (familyMemberInfo.isSelect) {
                    holder.setBackgroundRes(R.id.family_icon_bg, R.drawable.reminder_family_icon_press);
                } else {
                    holder.setBackgroundRes(R.id.family_icon_bg, R.drawable.reminder_family_icon_normal);
                }
            }
        };
        this.mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<FamilyInfo.FamilyMemberInfo>() {
            @Override
            public void onItemClick(View view, CommonViewHolder holder, @Nullable FamilyInfo.FamilyMemberInfo familyMemberInfo, int position) {
                // Tapping a row flips that member's isSelect and redraws the whole list. The
                // select-all box is left as it is.
                if (mCommonAdapter.getDatas().get(position).isSelect) {
                    mCommonAdapter.getDatas().get(position).isSelect = false;
                } else {
                    mCommonAdapter.getDatas().get(position).isSelect = true;
                }
                String user_name = mCommonAdapter.getDatas().get(position).user_name;
                mCommonAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, CommonViewHolder holder, @Nullable FamilyInfo.FamilyMemberInfo familyMemberInfo, int position) {
                return false;
            }
        });
        mRecycleView.setAdapter(mCommonAdapter);
        test();
    }

    /**
     * One handler serves the four clickable views, and the branch is chosen by view id.
     */
    @OnClick({R.id.reminder_family_select_cb, R.id.reminder_time_rl, R.id.repeat_time_rl,
            R.id.right_tv})

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.reminder_family_select_cb) {
            // The box's checked state is flipped here. It is then copied to every member's
            // isSelect, so all rows become selected or all become cleared together.
            if (mSelectCb.isChecked()) {
                mSelectCb.setChecked(false);
            } else {
                mSelectCb.setChecked(true);
            }
            for (int i = 0; i < mCommonAdapter.getDatas().size(); i++) {
                mCommonAdapter.getDatas().get(i).isSelect = mSelectCb.isChecked();
            }
            mCommonAdapter.notifyDataSetChanged();
        } else if (id == R.id.reminder_time_rl) {
            showTimePicker();
        } else if (id == R.id.repeat_time_rl) {
            // Opens the repeat-time screen. The repeat choice is read from PRClien in onResume and
            // again when sending, not from a result returned to this activity.
            Intent it = new Intent(NewBellRembinderFragmentActivity.this, AlarmTimeSet.class);
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(it);


        } else if (id == R.id.right_tv) {
            // mItem is reused across taps, so fields from an earlier attempt stay until
            // overwritten.
            if (mItem == null) {
                mItem = new RembindThingItem();
            }
            mTopic = mReminderTitleEt.getText().toString();
            // A title of at least one character is required; an empty one shows the empty-title
            // toast. The time check comes after, so the title is already stored in mItem when a
            // missing time stops the send.
            if (mTopic != null && mTopic.length() >= 1) {
                mItem.setTopic(mTopic);
                if (mDataTime == null) {
                    ToastUtils.showToast(this, R.string.family_input_rembind_time_text);
                    return;
                }
                mItem.setDate(mDataTime);
                // Type "0" and status "1" are written as fixed values for every reminder created
                // here.
                mType = "0";
                mItem.setType(mType);
                String strWeekDay;
                // Falls back to "never" if the shared repeat key is null.
                if (PRClien.getInstance().getmWeekDayStr() == null) {
                    strWeekDay = "never";
                } else {
                    strWeekDay = PRClien.getInstance().getmWeekDayStr();
                }
                mItem.setWeekday(strWeekDay);

                mStatus = "1";
                mItem.setStatus(mStatus);

                mRemark = mRemarksEt.getText().toString();
                mItem.setRemark(mRemark);
                // Only members that are selected and have a user_id are collected. With none
                // selected, an empty list is still sent.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < mMemberList.size(); i++) {
                    if ((mMemberList.get(i).isSelect) && (mMemberList.get(i).user_id != null)) {
                        list.add(mMemberList.get(i).user_id);
                    }
                }
                mItem.setMember(list);
                mItem.setContent("");
                // There are three outcomes. With no network, a toast is shown and nothing is sent.
                // With a connected SDK, the reminder is sent now. Otherwise the progress dialog
                // stays up while the reconnect runs.
                if (NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
                    showProgressDialog(getString(R.string.family_send_rembind_thing_text));
                    if (RalsatiaSDK.getInstance().isConnected()) {
                        sendRembindThing();
                    } else {
                        // Sent once the MQTT connection comes back
                        isSend = true;
                        ReconnectionMqtt.getInstance().connectMqttServer();
                    }
                } else {
                    ToastUtils.showToast(this, R.string.msg_family_network_unavailable);

                }
            } else {

                ToastUtils.showToast(this, R.string.rembind_thing_title_empity_text);
            }
        }
    }

    private void sendRembindThing() {
        // Stamps the current account's user and device ids onto mItem, then passes each stored
        // field on for submission.
        mItem.setUser_id(Account.getUserId());
        mItem.setDevice_id(Account.getDeviceId());
        addRembindTing(mItem.getTopic(), mItem.getType(), mItem.getContent(), mItem.getStatus(), mItem.getWeekday(), mItem.getDate(), mItem.getMember(), mItem.getRemark());
    }

    private void addRembindTing(String topic, final String type, String content, String status, String weekday, String date, List<String> member, String remarks) {
        final String userId = Account.getUserId();
        final String deviceId = Account.getDeviceId();
        // The call returns nothing useful here. The outcome is handled in notify under event 8200,
        // and userId and deviceId are taken from Account again.
        RalsatiaSDK.getInstance().addRembindTing(userId, deviceId, topic, type, content, status, weekday, date, member, remarks);
    }

    @OnCheckedChanged(R.id.reminder_type_iv)
    public void onCheckedChanged(boolean check) {
        // Checked shows the record button in place of the title field; unchecked restores the
        // title field. Only one of the two is visible at a time.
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
        // The recorded file path is only shown in a toast and is not stored on mItem.
        Toast.makeText(this, audioPath, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void slideChanged(String changed) {
        mReminderRecordBtn.setText(changed);
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption option, String recurrenceRule) {
        // Formats the picked date and time into mDataTime. A single day gives year-month-day
        // without padding; Calendar months start at 0, hence the +1. For example, month index 2
        // and day 5 at 9:07 give the year followed by -3-5   09:07. A range uses the locale's
        // default date format for both ends, joined by "-".
        StringBuilder sb = new StringBuilder();
        if (selectedDate.getType() == SelectedDate.Type.SINGLE) {

            sb.append(String.valueOf(selectedDate.getStartDate().get(Calendar.YEAR)));
            sb.append("-");
            sb.append(String.valueOf(selectedDate.getStartDate().get(Calendar.MONTH) + 1));
            sb.append("-");
            sb.append(String.valueOf(selectedDate.getStartDate().get(Calendar.DAY_OF_MONTH)));
        } else if (selectedDate.getType() == SelectedDate.Type.RANGE) {

            sb.append(DateFormat.getDateInstance().format(selectedDate.getStartDate().getTime()));
            sb.append("-");
            sb.append(DateFormat.getDateInstance().format(selectedDate.getEndDate().getTime()));
        }
        // Three spaces separate the date part from the time. Hours and minutes below 10 then get a
        // leading zero.
        sb.append("   ");
        if (hourOfDay < 10) {
            String str = "0" + String.valueOf(hourOfDay);
            sb.append(str);
        } else {
            sb.append(String.valueOf(hourOfDay));
        }
        sb.append(":");
        if (minute < 10) {
            String str = "0" + String.valueOf(minute);
            sb.append(str);
        } else {
            sb.append(String.valueOf(minute));
        }
        mDataTime = sb.toString();
        mReminderTimeTv.setText(mDataTime);
    }

    private void showTimePicker() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(this);
        // Options
        Pair<Boolean, SublimeOptions> optionsPair = getOptions();

        // Stops with a toast if getOptions reports that no picker is active.
        if (!optionsPair.first) { // If options are not valid
            Toast.makeText(this, "No pickers activated", Toast.LENGTH_SHORT).show();
            return;
        }
        // Valid options
        Bundle bundle = new Bundle();
        // The options reach the picker through its fragment arguments.
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Get default options for {@link SublimePickerFragment}.
     *
     * @return an pair instance containing a boolean with value <b>true</b>
     * if at least one Picker is available, and the corresponding
     * <code>SublimeOptions</code>.
     */
    private Pair<Boolean, SublimeOptions> getOptions() {
        SublimeOptions options = new SublimeOptions();
        int displayOptions = 0;
        displayOptions |= SublimeOptions.ACTIVATE_DATE_PICKER;
        displayOptions |= SublimeOptions.ACTIVATE_TIME_PICKER;
        // Enables both date and time pickers and opens on the date picker. It also allows picking
        // a date range, which produces the RANGE case in onDateTimeRecurrenceSet.
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        options.setDisplayOptions(displayOptions);
        options.setCanPickDateRange(true);
        return new Pair<>(displayOptions != 0, options);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, DevilUtil decides from the focused view and the event whether to
        // hide the keyboard. The event is then passed on unchanged, so views still receive it.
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

    private void showProgressDialog(String msg) {
        // The dialog is built once and reused until dismissLoadDialog clears the field, and its
        // timeout dismisses it. The message is set only when the dialog is shown, so a dialog
        // already showing keeps its old text.
        if (progressDialog == null) {
            progressDialog = new LoadDialog(this, msg, true);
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
            progressDialog.setMessage(msg);
        }
    }

    private void dismissLoadDialog() {
        // The field is nulled only when the dialog was showing; the next showProgressDialog then
        // builds a new one.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void notify(int iEvent, int iResultCode, Object aData) {
        // Dispatches on the event code. Codes 258, 259 and 263 dismiss the dialog and show a
        // failure toast, and 262 closes the screen.
        switch (iEvent) {
            case 257:
                // The flag is cleared before sending, so a repeated event does not send the same
                // reminder twice.
                if (isSend) {
                    isSend = false;
                    sendRembindThing();
                }
                break;
            case 258:
                dismissLoadDialog();
                ToastUtils.showToast(this, R.string.connect_fail);
                break;
            case 259:
                dismissLoadDialog();
                ToastUtils.showToast(this, R.string.msg_family_network_unavailable);
                break;
            case 262:
                finish();
                break;
            case 8200:
                // Result of adding the reminder
                dismissLoadDialog();
                // aData is expected to hold the JSON reply text.
                String msg = aData.toString();
                if (msg != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        int code = jsonObject.getInt("error_no");
                        // error_no 0 stores the reply's transaction_id on mItem before the item
                        // goes to PRClien and the screen closes. Any other code shows the reply's
                        // error_msg and keeps the form open for another try.
                        if (code == 0) {
                            String transantion_id = jsonObject.getString("transaction_id");
                            mItem.setTransaction_id(transantion_id);
                            PRClien.getInstance().AddRembindRhingitem(mItem);
                            finish();
                        } else {
                            String error_msg = jsonObject.getString("error_msg");
                            ToastUtils.showToast(NewBellRembinderFragmentActivity.this, error_msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            case 263:
                dismissLoadDialog();
                ToastUtils.showToast(this, R.string.connect_fail);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, and onDestroy then unregisters the observer and
        // releases the client.
        finish();
    }
}
