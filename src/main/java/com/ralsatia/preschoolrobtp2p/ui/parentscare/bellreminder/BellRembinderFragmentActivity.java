/*
 * Shows the current device's bell reminders in a vertical list, opens the editor when a row is
 * tapped, opens the new-reminder screen from the add button, and deletes a row after a
 * confirmation dialog on long-press. Fetch and delete requests go out through RalsatiaSDK, and
 * their JSON replies reach notify() asynchronously. notify() updates the reminder list held by
 * PRClien and posts REFRESH_LIST_VIEW, so mHandler reloads the adapter from that shared list on
 * the UI thread. A progress dialog is shown before each request and closed by the reply, by a
 * failure event or by its own timeout.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bellreminder;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.model.GetRembindThingList;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.belritia.mqttserve.RalsatiaSDK;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.DialogTimeOutListener;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.Check;
import com.prirara.publiclib.pub_utils.GsonUtils;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen listing the bell reminders. Reminder requests go through RalsatiaSDK, and the replies
 * come back via notify(). When the connection is down, the request is parked in isSend or
 * isDeletSend and replayed after a reconnect.
 */
public class BellRembinderFragmentActivity extends MvpAppCompatActivity implements IObserver {
    /**
     * Message code for mHandler. Every list redraw goes through it, so the adapter is always
     * reloaded from PRClien's list rather than patched in place.
     */
    private final static int REFRESH_LIST_VIEW = 0x01;

    @BindView(R.id.background_style_ripple)
    ImmersionTopView top_view;
    @BindView(R.id.horizontal)
    RecyclerView mRecycleView;
    private CommonAdapter<RembindThingItem> mCommonAdapter;
    /**
     * Item chosen by the last long-press. deleteRembindThing, the deferred delete in notify() and
     * the 8209 success branch all read this same object. It takes whatever the long-press passes,
     * which may be null.
     */
    private RembindThingItem mRembindItem = new RembindThingItem();
    private int mPosition = -1;
    /**
     * At most one of the two flags is true. Each path that sets one clears the other, and notify()
     * clears both before it replays a request.
     */
    private boolean isSend = false;
    private boolean isDeletSend = false;

    /**
     * Created lazily by showProgressDialog and reset to null on dismiss, so the next request
     * builds a fresh dialog with its own message.
     */
    protected LoadDialog progressDialog;
    /**
     * A Handler created as a field initializer uses the looper of the thread that constructs the
     * activity, which is the UI thread. Posting here moves adapter updates from notify() onto that
     * thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_LIST_VIEW:
                    // The adapter takes whatever list PRClien currently holds. onResume posts the
                    // same message, so changes made to that shared list while another screen was
                    // in front appear on return.
                    mCommonAdapter.setList(PRClien.getInstance().getmRembindThingItemList());
                    mCommonAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bell_rembind_layout);
        ButterKnife.bind(this);
        initView();
        // Registering before getRembindThing() ensures notify() is already attached when the list
        // reply or a reconnect event arrives.
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().registerObserver(this);
            PRClien.getInstance().initClient();
            PRClien.getInstance().initUserStateListen();
        }
        getRembindThing();
    }

    private void initView() {
        top_view.setTitle(getString(R.string.family_rembind_thing_title_text));
        top_view.setBackIconEnable(this);
        initRecycleView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
        // Refreshes on every return to the screen, not only after a reply.
        mHandler.sendEmptyMessage(REFRESH_LIST_VIEW);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration and client setup done in onCreate, in the same order.
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().unRegisterObserver(this);
            PRClien.getInstance().release();
            PRClien.getInstance().releaseUserStateListen();
        }
        super.onDestroy();
    }

    private void initRecycleView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mRecycleView.setHasFixedSize(true);
        mCommonAdapter = new CommonAdapter<RembindThingItem>(this, new ArrayList<>(), R.layout.activity_bell_rembind_item) {
            @Override
            public void convert(CommonViewHolder holder, RembindThingItem mItem) {
                // Each field is written only when present in the item.
                if (!TextUtils.isEmpty(mItem.getTopic())) {
                    holder.setText(R.id.thing_title_tv, mItem.getTopic());
                }
                if (!TextUtils.isEmpty(mItem.getDate())) {
                    // The stored string is parsed once with the pattern yyyy-MM-dd HH:mm and then
                    // reformatted into a day part and a 24-hour HH:mm part. If parsing fails,
                    // stringToDate returns null and that null is passed on to dateToString.
                    Date data = stringToDate(mItem.getDate(), "yyyy-MM-dd HH:mm");
                    String day = dateToString(data, "yyyy-MM-dd");
                    String time = dateToString(data, "HH:mm");
                    holder.setText(R.id.dur_day_time_tv, day);
                    holder.setText(R.id.thing_time_tv, time);
                }
                if (!TextUtils.isEmpty(mItem.getWeekday())) {
                    // getWeekDate receives the full date as well, because the value "never" is
                    // displayed as the weekday of that date.
                    String str = getWeekDate(mItem.getDate(), mItem.getWeekday());
                    holder.setText(R.id.dur_week_time_tv, str);
                }
            }
        };
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<RembindThingItem>() {
            @Override
            public void onItemClick(View view, CommonViewHolder holder, @Nullable RembindThingItem mItem, int position) {
                mPosition = position;
                if (mItem != null) {
                    // The tapped item is stored in PRClien before the editor starts.
                    PRClien.getInstance().setmRembindThingItem(mItem);
                    Intent intent = new Intent(BellRembinderFragmentActivity.this, EditorBellRembinderFragmentActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, an editor instance already in the task is
                    // brought back and any activities above it are cleared, instead of stacking a
                    // second copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, CommonViewHolder holder, @Nullable RembindThingItem mItem, int position) {
                mRembindItem = mItem;
                showAuthDialog();
                return false;
            }
        });
        mRecycleView.setAdapter(mCommonAdapter);
    }

    /*
     * 弹出删除提醒事项的确认对话框
     * */
    private void showAuthDialog() {
        // Guards the case where the long-press passed a null item, so no dialog opens without a
        // target.
        if (mRembindItem != null) {
            String text = getString(R.string.dlg_rembind_delete_thing_text1) + "  '" + mRembindItem.getTopic() + "' " + getString(R.string.dlg_rembind_delete_thing_text2);
            Dialog authDialog = new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.family_rembind_delete_thing_title_text)).setMessage(text)
                    .setPositiveButton(getString(R.string.public_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The confirm button is the only path to deletion.
                            deleteRembindThing();
                        }
                    }).setNegativeButton(getString(com.prirara.publiclib.R.string.public_cancell), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create();
            // Together with setCancelable(false), this means the dialog closes only through its
            // two buttons. Outside touches and Back are ignored.
            authDialog.setCanceledOnTouchOutside(false);
            authDialog.setCancelable(false);
            authDialog.show();
        }
    }

    @OnClick(R.id.add_remind_thing)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_remind_thing:
                Intent intent = new Intent(this, NewBellRembinderFragmentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * With no network, only a toast is shown and no dialog appears. If the SDK is connected, the
     * delete is sent at once and its reply is handled under 8209. Otherwise the request is
     * deferred until event 257 and sent with the same mRembindItem ids.
     */
    private void deleteRembindThing() {
        if (NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
            showProgressDialog(getString(R.string.family_delete_rembind_thing_text));
            if (RalsatiaSDK.getInstance().isConnected()) {
                RalsatiaSDK.getInstance().deleteRembindTing(mRembindItem.getUser_id(), mRembindItem.getDevice_id(),
                        mRembindItem.getTransaction_id());
            } else {
                isSend = false;
                isDeletSend = true;
                ReconnectionMqtt.getInstance().connectMqttServer();
            }
        } else {
            ToastUtils.showToast(this, R.string.family_get_rembind_thing_fail_network_text);
        }
    }

    /**
     * Same three-way split as deleteRembindThing. The list reply is handled under 8208.
     */
    private void getRembindThing() {
        if (NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
            showProgressDialog(getString(R.string.family_get_rembind_thing_text));
            if (RalsatiaSDK.getInstance().isConnected()) {
                // The list is requested for the logged-in account and the current device. Deletion
                // uses the ids stored in the item itself instead.
                RalsatiaSDK.getInstance().getRembindTingList(Account.getUserId(), MainApplication.getInstance().getmDeviceBean().getDeviceId());
            } else {
                isSend = true;
                isDeletSend = false;
                ReconnectionMqtt.getInstance().connectMqttServer();
            }
        } else {
            ToastUtils.showToast(this, R.string.family_get_rembind_thing_fail_network_text);
        }
    }

    public void getDataTime(String mdata) {
        Date data = stringToDate(mdata, "yyyy-MM-dd hh:mm");
        String day = dateToString(data, "yyyy-MM-dd");
        String time = dateToString(data, "hh:mm");
    }

    //将日期按指定格式转换成字符串
    public static String dateToString(Date data, String formatType) {
        // A new SimpleDateFormat is built on each call because SimpleDateFormat is not
        // thread-safe. It formats with the default locale and time zone.
        return new SimpleDateFormat(formatType).format(data);
    }

    //将字符串按指定格式解析为日期
    public static Date stringToDate(String strTime, String formatType) {
        SimpleDateFormat formatter = null;
        // Returns null when the text does not match formatType, after logging the ParseException.
        Date date = null;
        try {
            formatter = new SimpleDateFormat(formatType);
            date = formatter.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    //得到星期的提醒时间
    private String getWeekDate(String mDataTime, String mWeekTime) {
        String strWeek = "";
        if (mWeekTime == null) {
            return null;
        } else if (mWeekTime.equals("never")) {
            // DateFormat.parse(String) reads from the start and ignores trailing text, so the time
            // part of a yyyy-MM-dd HH:mm value does not cause a failure here.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            try {
                c.setTime(format.parse(mDataTime));
                // Calendar numbers the week from Sunday as 1 to Saturday as 7, which gives the
                // order of the cases below.
                switch (c.get(Calendar.DAY_OF_WEEK)) {
                    case 1:
                        strWeek = "周日";
                        break;
                    case 2:
                        strWeek = "周一";
                        break;
                    case 3:
                        strWeek = "周二";
                        break;
                    case 4:
                        strWeek = "周三";
                        break;
                    case 5:
                        strWeek = "周四";
                        break;
                    case 6:
                        strWeek = "周五";
                        break;
                    case 7:
                        strWeek = "周六";
                        break;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // weekday_array must start with Sunday and have at least seven entries, because SU
            // through SA index it from 0 to 6.
            String[] mWeekDayStr = getResources().getStringArray(R.array.weekday_array);
            String str = "";
            String strmsg[] = mWeekTime.split(",");
            for (int i = 0; i < strmsg.length; i++) {
                if (strmsg[i].equals("SU")) {
                    str += mWeekDayStr[0] + ",";
                } else if (strmsg[i].equals("MO")) {
                    str += mWeekDayStr[1] + ",";
                } else if (strmsg[i].equals("TU")) {
                    str += mWeekDayStr[2] + ",";
                } else if (strmsg[i].equals("WE")) {
                    str += mWeekDayStr[3] + ",";
                } else if (strmsg[i].equals("TH")) {
                    str += mWeekDayStr[4] + ",";
                } else if (strmsg[i].equals("FR")) {
                    str += mWeekDayStr[5] + ",";
                } else if (strmsg[i].equals("SA")) {
                    str += mWeekDayStr[6] + ",";
                }
            }
            // Drops the trailing comma added after every match, so "A,B," becomes "A,B". If no
            // code matched, str stays empty.
            if (str != null && str.length() > 1) {
                str = str.substring(0, str.length() - 1);
            }
            strWeek = str;
        }
        return strWeek;
    }

    @Override
    public void notify(int iEvent, int iResultCode, Object aData) {
        switch (iEvent) {
            case 257:
                // Replays whichever request was deferred while the SDK was disconnected. The flags
                // are cleared first, so a later 257 does not resend it.
                if (isSend) {
                    isSend = false;
                    isDeletSend = false;
                    getRembindThing();
                }
                // The null check covers the case where no long-pressed item is available when the
                // event arrives.
                if (isDeletSend && mRembindItem != null) {
                    isDeletSend = false;
                    isSend = false;
                    RalsatiaSDK.getInstance().deleteRembindTing(mRembindItem.getUser_id(), mRembindItem.getDevice_id(),
                            mRembindItem.getTransaction_id());
                }
                break;
            case 258:
                // Events 258, 259 and 263 each end the wait: they close the progress dialog and
                // show a toast.
                dismissLoadDialog();
                ToastUtils.showToast(this, R.string.connect_fail);
                break;
            case 259:
                dismissLoadDialog();
                ToastUtils.showToast(this, R.string.msg_family_network_unavailable);
                break;
            case 262:
                // Event 262 closes this screen.
                finish();
                break;
            case 263:
                dismissLoadDialog();
                ToastUtils.showToast(this, R.string.connect_fail);
                break;
            case 8208:
                dismissLoadDialog();
                String msg = aData.toString();
                if (msg != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        // The reply is read twice. The Gson bean provides error_no and the list,
                        // and the JSONObject provides error_msg on failure.
                        GetRembindThingList response = GsonUtils.getSingleBean(msg, GetRembindThingList.class);
                        String errorNo = response.error_no;
                        if (errorNo.equals("0")) {
                            // A successful reply with an empty or missing list leaves PRClien's
                            // list and the screen unchanged.
                            if (response.RembindThinglist != null && !Check.isEmpty(response.RembindThinglist)) {
                                PRClien.getInstance().setmRembindThingItemList(response.RembindThinglist);
                                mHandler.sendEmptyMessage(REFRESH_LIST_VIEW);
                            }
                        } else {
                            ToastUtils.showToast(this, jsonObject.getString("error_msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 8209:
                dismissLoadDialog();
                String delRes = aData.toString();
                if (delRes != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(delRes);
                        String errorNo = jsonObject.optString("error_no");
                        if (errorNo.equals("0")) {
                            // On success, the long-pressed item is removed from the shared list
                            // and the redraw goes through the handler.
                            PRClien.getInstance().deleteRembindRhingitem(mRembindItem);
                            mHandler.sendEmptyMessage(REFRESH_LIST_VIEW);
                        } else {
                            ToastUtils.showToast(this, jsonObject.getString("error_msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void showProgressDialog(String message) {
        // An existing dialog is reused.
        if (progressDialog == null) {
            progressDialog = new LoadDialog(this, message, true);
            progressDialog.setFailedMessage("");
            // If no reply arrives, the timeout closes the dialog through the same path as a reply,
            // which also nulls the field.
            progressDialog.setTimeOutListener(new DialogTimeOutListener() {
                @Override
                public void timeOut(Dialog dialog) {
                    dismissLoadDialog();
                }
            });
        }
        // The message is updated only when the dialog is not already showing. A second request
        // during an open dialog keeps the first text.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
            progressDialog.setMessage(message);
        }
    }

    private void dismissLoadDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Clearing the reference makes showProgressDialog build a new dialog next time.
            progressDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
