/*
 * Lets the user choose the voice used for spoken announcements: two built-in voices through a pair
 * of radio buttons, plus a list of custom voices loaded through the presenter. onResume creates a
 * presenter, asks it for the voice list and restores the stored choice; list, delete and status
 * results come back through the TTSchangeListener callbacks, which refresh the adapter. select_id
 * holds the pending choice, shared by the radio group, list taps and row drawing, while currentId
 * holds the confirmed one. Tapping the complete text sends select_id to the server only when it
 * differs; on success it is stored and the screen closes with that id as its result.
 */
package com.altemex.karrobot.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.model.ResponseCommonBean;
import com.altemex.karrobot.ui.tts.presenter.ttschange.TTSchangeListener;
import com.altemex.karrobot.ui.tts.presenter.ttschange.TTSchangePresenterImpl;
import com.altemex.karrobot.util.ActivityJumpUtils;
import com.altemex.karrobot.util.NoDoubleClickListener;
import com.altemex.karrobot.util.PopupWindowUtils;
import com.altemex.karrobot.util.Toaster;
import com.altemex.karrobot.util.Utils;
import com.altemex.karrobot.view.CircleImageView;
import com.altemex.lib.push.utis.MergeStatusManger;
import com.altemex.unikar.karlibrary.model.PronunciationPersonInfo;
import com.altemex.unikar.karlibrary.model.tts.CttsStatusBean;
import com.altemex.unikar.karlibrary.okhttp.HttpUtils;
import com.altemex.unikar.karlibrary.okhttp.OkHttpUtils;
import com.altemex.unikar.karlibrary.util.JsonParseUtil;
import com.altemex.unikar.karlibrary.util.SharedPreferencesHelper;
import com.altemex.unikar.karlibrary.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 语音播报切换
 */
public class TtsChangeActivity extends BaseActivity implements TTSchangeListener {

    private LinearLayout btn_back;
    private ImageView img_right;
    private TextView text_title;
    private TextView text_right;
    private ListView lvTtsModelList;
    private Context mContext;
    /**
     * Pending choice: 1 and 2 are the built-in boy and girl voices, any other value is a custom
     * voice's mode code parsed to int, and -1 means nothing is chosen.
     */
    private int select_id;
    /**
     * Confirmed voice id, -1 when the intent lacks the extra; it is compared with select_id on
     * confirm and returned as the activity result.
     */
    private int currentId = -1;
    /**
     * Set from the intent in onCreate but replaced from shared preferences in onResume, so the
     * stored value is the one sent by setPronList.
     */
    private String udid;

    @BindView(R.id.tv_record_tag)
    TextView mTvRecordTag;

    /**
     * Same view id as lvTtsModelList, so both fields refer to one ListView.
     */
    @BindView(R.id.lvTtsModelList)
    ListView mLvTtsModelList;
    @BindView(R.id.rb_boy)
    RadioButton mRbBoy;
    @BindView(R.id.rb_girl)
    RadioButton mRbGirl;
    @BindView(R.id.nrg_info)
    RadioGroup mNrgInfo;
    @BindView(R.id.tv_create_already)
    TextView mTvCreateAlready;
    private LinearLayout mLlTtsTag;
    /**
     * Replaced as a whole by each list result; the adapter reads this field directly, so every
     * replacement must be followed by notifyDataSetChanged.
     */
    private List<PronunciationPersonInfo> mPronunciationPersonInfoList = new ArrayList<>();
    private TTSchangePresenterImpl mTTSchangePresenter;
    private MyAdapter myAdapter;

    private static final String TAG = TtsChangeActivity.class.getSimpleName();
    private static final String SET_PRON_LIST = "set_pron_list";
    private static final String FLAG_FEMALE = "female";
    private static final String FLAG_MALE = "male";


    private Unbinder unbinder;

    /**
     * Created during field initialisation on the main thread, so messages run there; it turns
     * LOOP_REUEST into a status query for the current list.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOOP_REUEST:
                    mTTSchangePresenter.queryMergeStatus(mPronunciationPersonInfoList);
                    break;
            }
        }
    };

    private static final int LOOP_REUEST = 10002;

    /**
     * Posted with a delay from onGetTTSPlayerListSuccess; it only sends a message, and onPause
     * clears both pending runnables and messages.
     */
    private Runnable mLoopQueruStatus = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(LOOP_REUEST);
        }
    };

    /**
     * The screen content is inflated into rl_body before ButterKnife.bind, because the bound views
     * such as rb_boy exist only in that inflated layout. Intent extras give the first values of
     * udid, currentId and select_id.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Intent intent = getIntent();
        if (intent != null) {
            udid = intent.getStringExtra("udid");
            currentId = intent.getIntExtra("ttsPronouncePersonId", -1);
            select_id = currentId;
        }
        View contentView = getLayoutInflater().inflate(R.layout.activity_tts_change, null);
        RelativeLayout layoutBody = (RelativeLayout) findViewById(R.id.rl_body);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutBody.addView(contentView, lp);

        unbinder = ButterKnife.bind(this);
        initView();
    }

    /**
     * A new presenter is built and this activity registered with it on each resume, and the list
     * is requested again. A non-empty stored TTS id then overrides the intent's id; parseInt
     * throws if the stored text is not a number. Example: stored "2" gives currentId 2 and
     * select_id 2 and checks rb_girl.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        initPresenter();
        udid = SharedPreferencesHelper.getUdId(this);

        mTTSchangePresenter.getPronunciationPersonList();

        if (!TextUtils.isEmpty(SharedPreferencesUtils.getTTSId(this))) {
            currentId = Integer.parseInt(SharedPreferencesUtils.getTTSId(this));
            select_id = currentId;
            // Only ids 1 and 2 map to radio buttons; a custom code leaves both unchecked and is
            // shown instead by the tick in its list row.
            if (currentId == 1) {
                mRbBoy.setChecked(true);
            } else if (currentId == 2) {
                mRbGirl.setChecked(true);
            }
        }

    }

    private void initPresenter() {
        mTTSchangePresenter = new TTSchangePresenterImpl();
        mTTSchangePresenter.addTTSchangeListener(this);
    }


    /**
     * Reuses the shared title bar: back arrow hidden, a cancel label shown, and the right side
     * starts as the edit icon with the complete text hidden. The icon and the complete text swap
     * visibility in the click handlers, so only one of them is shown at a time.
     */
    private void initView() {
        lvTtsModelList = (ListView) findViewById(R.id.lvTtsModelList);
        findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setVisibility(View.GONE);
        findViewById(R.id.tv_back).setVisibility(View.VISIBLE);

        ((TextView) findViewById(R.id.tv_back)).setText(R.string.cancel);
        findViewById(R.id.rl_right).setVisibility(View.VISIBLE);
        text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText(getResources().getString(R.string.tts_model_nomal));
        btn_back = (LinearLayout) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(clickListener);
        img_right = (ImageView) findViewById(R.id.img_right);
        img_right.setOnClickListener(clickListener);
        text_right = (TextView) findViewById(R.id.text_right);
        img_right.setImageResource(R.drawable.icon_edit);
        img_right.setVisibility(View.VISIBLE);
        text_right.setVisibility(View.GONE);
        text_right.setText(getResources().getString(R.string.complete));
        text_right.setOnClickListener(clickListener);

        myAdapter = new MyAdapter();
        lvTtsModelList.setAdapter(myAdapter);
        mLlTtsTag = (LinearLayout) findViewById(R.id.ll_tts_tag);
        mLlTtsTag.setOnClickListener(mNoDoubleClickListener);

        lvTtsModelList.setOnItemLongClickListener(mOnItemLongClickListener);

        lvTtsModelList.setOnItemClickListener(mOnItemClickListener);


        // Choosing a built-in voice reveals the complete text so the choice can be confirmed.
        mRbBoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_right.setVisibility(View.GONE);
                text_right.setVisibility(View.VISIBLE);
            }
        });
        mRbGirl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_right.setVisibility(View.GONE);
                text_right.setVisibility(View.VISIBLE);
            }
        });
        // select_id is reset to -1 and the list redraw requested before the new id is set; the
        // redraw runs later on the main thread, so rows compare against the final value and custom
        // rows lose their tick. clearCheck reports -1, which matches no case and leaves select_id
        // at -1.
        mNrgInfo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                select_id = -1;
                myAdapter.notifyDataSetChanged();
                switch (checkedId) {
                    case R.id.rb_boy:
                        select_id = 1;
                        break;
                    case R.id.rb_girl:
                        select_id = 2;
                        break;
                }
            }
        });


    }


    @Override
    public void onCttsCreated() {
        // Opens the voice creation screen with the creation key, no status bean and code 0.
        ActivityJumpUtils.toVoiceCreateActivity(this, "bundle_to_create_voice", null, 0);
    }

    @Override
    public void unuseCttsResource() {
        Toaster.showShortToast(this, "");
    }

    /**
     * 点击进入合成成功的页面
     */
    private void jumpToMerge(String modelCode) {
        // Only the success page is opened with the final flag true; the three pages below pass
        // false.
        ActivityJumpUtils.toMergeActivity(this, "step_two", modelCode, true);
    }

    /**
     * 点击进入合成中页面
     */
    private void jumpToMergeIng(String modelCode) {
        ActivityJumpUtils.toMergeActivity(this, "step_one", modelCode, false);
    }

    /**
     * 点击进入合成失败页面
     */
    private void jumpToMergeFailed(String modelCode) {
        ActivityJumpUtils.toMergeActivity(this, "merge_failed", modelCode, false);
    }

    /**
     * 点击进入合成系统异常页面
     */
    private void jumpToMergeSystemError(String modelCode) {
        ActivityJumpUtils.toMergeActivity(this, "system_error", modelCode, false);
    }

    @Override
    public void queryStatusFailed(String errorMessage) {
        // Shows the error text passed back by the presenter.
        Toaster.showShortToast(this, errorMessage);
    }

    @Override
    public void onGetTTSPlayerListSuccess(List<PronunciationPersonInfo> pronunciationPersonInfoList) {
        // Example: a list of three voices shows the "already created" label and schedules one
        // status query 20 * 1000 = 20000 ms later; an empty list hides the label and schedules
        // nothing.
        mPronunciationPersonInfoList = pronunciationPersonInfoList;
        if (pronunciationPersonInfoList.size() > 0) {
            mHandler.postDelayed(mLoopQueruStatus, 20 * 1000);
            mTvCreateAlready.setVisibility(View.VISIBLE);
        } else {
            mTvCreateAlready.setVisibility(View.GONE);
        }
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onGetTTSPlayerListFailed(String errorMessage) {
        Toaster.showShortToast(this, errorMessage);
    }

    @Override
    public void onDeleteSucceed() {
        // Reloads the list so the deleted voice disappears once the new result arrives.
        mTTSchangePresenter.getPronunciationPersonList();
        Toaster.showShortToast(this, "删除成功");
    }

    @Override
    public void onDeleteFailed() {
        Toaster.showShortToast(this, "删除失败");
    }

    @Override
    public void jumpToCantCreateVoice(CttsStatusBean cttsStatusBean, int resultCode) {
        // Passes the status bean and result code on to the voice creation screen under a different
        // key.
        ActivityJumpUtils.toVoiceCreateActivity(this, "bundle_to_over_person", cttsStatusBean, resultCode);
    }

    /**
     * The tapped voice's mode code is saved to preferences before branching, so every tap stores
     * it. In edit mode a successful voice opens the success page; otherwise merging, failed and
     * system error statuses each open their page and save the name. Any other status, including a
     * successful one outside edit mode, selects the voice. The status text goes through parseInt
     * on every test, so a non-numeric status throws.
     */
    private void afterClickItem(int position) {
        SharedPreferencesUtils.setTTSCode(TtsChangeActivity.this, mPronunciationPersonInfoList.get(position).getModeCode());
        String status = mPronunciationPersonInfoList.get(position).getStatus();
        if (myAdapter != null) {
            if (myAdapter.isEdit() && MergeStatusManger.isMergeSuccess(Integer.parseInt(status))) {
                SharedPreferencesUtils.setTTSName(TtsChangeActivity.this, mPronunciationPersonInfoList.get(position).getName());
                jumpToMerge(mPronunciationPersonInfoList.get(position).getModeCode());
            } else {
                if (MergeStatusManger.isMergeing(Integer.parseInt(status))) {
                    jumpToMergeIng(mPronunciationPersonInfoList.get(position).getModeCode());
                    SharedPreferencesUtils.setTTSName(TtsChangeActivity.this, mPronunciationPersonInfoList.get(position).getName());
                } else if (MergeStatusManger.isMergeFaild(Integer.parseInt(status))) {
                    SharedPreferencesUtils.setTTSName(TtsChangeActivity.this, mPronunciationPersonInfoList.get(position).getName());
                    jumpToMergeFailed(mPronunciationPersonInfoList.get(position).getModeCode());
                } else if (MergeStatusManger.isMergeSystemError(Integer.parseInt(status))) {
                    SharedPreferencesUtils.setTTSName(TtsChangeActivity.this, mPronunciationPersonInfoList.get(position).getName());
                    jumpToMergeSystemError(mPronunciationPersonInfoList.get(position).getModeCode());
                } else {
                    img_right.setVisibility(View.GONE);
                    text_right.setVisibility(View.VISIBLE);
                    // clearCheck must come before select_id is assigned, since its change listener
                    // sets select_id to -1 and would wipe the custom choice.
                    mNrgInfo.clearCheck();
                    // Example: a successful voice with mode code "5" tapped outside edit mode sets
                    // select_id to 5, and the redraw ticks only that row.
                    select_id = Integer.parseInt(mPronunciationPersonInfoList.get(position).getModeCode());
                    myAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    private void queryCttsStatus() {
        // Its result arrives through onCttsCreated, unuseCttsResource or jumpToCantCreateVoice.
        mTTSchangePresenter.queryCttsResource();
    }


    /**
     * Draws one row per voice from mPronunciationPersonInfoList; the isEdit flag swaps the tick
     * icon for an unfold icon on rows shown as successful.
     */
    public class MyAdapter extends BaseAdapter {
        private boolean isEdit = false;

        public boolean isEdit() {
            return isEdit;
        }

        /**
         * Redraws at once so every row switches icon when edit mode changes.
         */
        public void setEdit(boolean edit) {
            isEdit = edit;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mPronunciationPersonInfoList.size();
        }

        @Override
        public Object getItem(int position) {
            return mPronunciationPersonInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returns the position, not the mode code; callers use the position to index the list.
            return position;
        }

        /**
         * Rows are recycled through the ViewHolder stored in the view's tag, so every branch below
         * sets text, icons and visibility again to overwrite what a reused row showed before.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder;
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_tts_change_item, parent, false);
                mViewHolder.heard = (ImageView) convertView.findViewById(R.id.iv_pron_heard);
                mViewHolder.selectIcon = (ImageView) convertView.findViewById(R.id.iv_pron_select);
                mViewHolder.name = (TextView) convertView.findViewById(R.id.tv_pron_name);
                mViewHolder.grayBg = (CircleImageView) convertView.findViewById(R.id.view_black_bg);
                mViewHolder.tvMegerStatus = (TextView) convertView.findViewById(R.id.tv_merge_status);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            mViewHolder.name.setText(mPronunciationPersonInfoList.get(position).getName());

            // This position-based avatar is always replaced by the mode-code check that follows:
            // code "1" gives the boy face, "2" the girl face, any other code the custom face.
            if (position == 0) {
                mViewHolder.heard.setImageResource(R.drawable.icon_face_boy);
            } else {
                mViewHolder.heard.setImageResource(R.drawable.icon_face_girl);
            }
            if (mPronunciationPersonInfoList.get(position).getModeCode().equals("1")) {
                mViewHolder.heard.setImageResource(R.drawable.icon_face_boy);
            } else if (mPronunciationPersonInfoList.get(position).getModeCode().equals("2")) {
                mViewHolder.heard.setImageResource(R.drawable.icon_face_girl);
            } else {
                mViewHolder.heard.setImageResource(R.drawable.icon_face_customized);
            }

            // The mode code is parsed as long and compared with the int select_id after widening;
            // example: code "12" with select_id 12 shows the filled tick. Long.parseLong throws on
            // a non-numeric code.
            if (Long.parseLong(mPronunciationPersonInfoList.get(position).getModeCode()) == select_id) {
                mViewHolder.selectIcon.setImageResource(R.drawable.device_icon_select2);
            } else {
                mViewHolder.selectIcon.setImageResource(R.drawable.device_icon_select1);
            }

            // In edit mode the unfold icon replaces whichever tick was set just above.
            if (isEdit) {
                mViewHolder.selectIcon.setImageResource(R.drawable.icon_unfold);
            } else {
                if (Long.parseLong(mPronunciationPersonInfoList.get(position).getModeCode()) == select_id) {
                    mViewHolder.selectIcon.setImageResource(R.drawable.device_icon_select2);
                } else {
                    mViewHolder.selectIcon.setImageResource(R.drawable.device_icon_select1);
                }
            }


            //是否合成成功
            if (MergeStatusManger.isMergeSuccess(Integer.parseInt(mPronunciationPersonInfoList.get(position).getStatus()))) {
                // Successful voices show normal text and the tick or edit icon, with no gray
                // overlay or status label.
                mViewHolder.name.setTextColor(getResources().getColor(R.color.color_tts_tag_text_size));
                mViewHolder.grayBg.setVisibility(View.GONE);
                mViewHolder.tvMegerStatus.setVisibility(View.GONE);
                mViewHolder.selectIcon.setVisibility(View.VISIBLE);
            } else {
                //是否正在合成中
                if (MergeStatusManger.isMergeing(Integer.parseInt(mPronunciationPersonInfoList.get(position).getStatus()))) {
                    mViewHolder.name.setTextColor(getResources().getColor(R.color.color_text_light_gray));
                    mViewHolder.grayBg.setVisibility(View.VISIBLE);
                    mViewHolder.tvMegerStatus.setVisibility(View.VISIBLE);
                    mViewHolder.tvMegerStatus.setTextColor(getResources().getColor(R.color.color_tts_merge_ing));
                    mViewHolder.tvMegerStatus.setText(R.string.tts_merge_ing);
                    mViewHolder.selectIcon.setVisibility(View.GONE);
                } else {
                    // Any status that is neither success nor merging, including a system error, is
                    // labelled as failed and its tick is hidden.
                    mViewHolder.tvMegerStatus.setTextColor(getResources().getColor(R.color.colot_tts_merge_failed));
                    mViewHolder.name.setTextColor(getResources().getColor(R.color.color_text_light_gray));
                    mViewHolder.grayBg.setVisibility(View.VISIBLE);
                    mViewHolder.tvMegerStatus.setVisibility(View.VISIBLE);
                    mViewHolder.tvMegerStatus.setText(R.string.tts_merge_failed);
                    mViewHolder.selectIcon.setVisibility(View.GONE);
                }
            }


            return convertView;
        }
    }

    /**
     * Holds the views of one row so getView skips findViewById when a row is reused.
     */
    class ViewHolder {
        ImageView heard;
        ImageView selectIcon;
        TextView name;
        CircleImageView grayBg;
        TextView tvMegerStatus;
    }

    /**
     * Back closes without returning a result. The edit icon turns on edit mode. Complete leaves
     * edit mode and sends select_id only if it differs from currentId; example: currentId 1 and
     * the girl button chosen makes select_id 2, so setPronList(2) runs, while an unchanged choice
     * shows the success popup and closes at once.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back:
                    leftToRight();
                    finish();
                    break;
                case R.id.img_right:
                    img_right.setVisibility(View.GONE);
                    text_right.setVisibility(View.VISIBLE);

                    if (myAdapter != null) {
                        myAdapter.setEdit(true);
                    }

                    break;
                case R.id.text_right:
                    text_right.setVisibility(View.GONE);
                    img_right.setVisibility(View.VISIBLE);
                    if (select_id != currentId) {
                        setPronList(select_id);
                    } else {
                        showResult(getString(R.string.tts_set_success), true);
                    }
                    break;
            }
        }
    };

    /**
     * Returning true consumes the long press, so the item click listener does not also run for the
     * same touch.
     */
    private AdapterView.OnItemLongClickListener mOnItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            showDialog(position, view);
            return true;
        }
    };

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Taps are routed by voice status in afterClickItem.
            afterClickItem(position);
        }
    };


    /**
     * NoDoubleClickListener's handling keeps a quick second tap on the tag area from starting
     * another resource query.
     */
    private NoDoubleClickListener mNoDoubleClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.ll_tts_tag:
                    queryCttsStatus();
                    break;
            }
        }
    };


    /**
     * The back key returns currentId, the confirmed id, so an unsent choice is not reported; other
     * keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("ttsPronouncePersonId", currentId);
            setResult(RESULT_OK, intent);
            leftToRight();
            finish();
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    protected void receivedMsg(String msg) {

    }


    /**
     * The parameter shadows the field; the SET_PRON_LIST tag is how mOkCallBack recognises this
     * reply.
     */
    private void setPronList(int select_id) {
        HttpUtils.setPronList(udid, mContext, SET_PRON_LIST, select_id, mOkCallBack);
    }

    /**
     * With restart true the popup's runnable dismisses it and then closes the screen with
     * currentId as the result; both callers here pass true.
     */
    private void showResult(final String result, final boolean restart) {

        PopupWindowUtils.getInstance().showDialog(result, this);
        PopupWindowUtils.getInstance().showResult(result, new Runnable() {
            @Override
            public void run() {
                PopupWindowUtils.getInstance().dismissDialog();
                if (restart) {
                    Intent intent = new Intent();
                    intent.putExtra("ttsPronouncePersonId", currentId);
                    setResult(RESULT_OK, intent);
                    leftToRight();
                    finish();
                }
            }
        });
    }

    private OkHttpUtils.OkCallBack mOkCallBack = new OkHttpUtils.OkCallBack() {
        @Override
        public void onBefore(Request request, Object tag) {

        }

        @Override
        public void onAfter(Object tag) {

        }

        @Override
        public void onError(Call call, Response response, Exception e, Object tag) {
            // Any request error shows the same generic message, and select_id stays pending.
            Toaster.showShortToast(mContext, getResources().getString(R.string.set_tts_model));
        }

        @Override
        public void onResponse(Object response, Object tag) {
            // The tag is the one passed to HttpUtils.setPronList, so SET_PRON_LIST is the only case
            // handled.
            switch (tag.toString()) {
                case SET_PRON_LIST:
                    // Success requires a parsed body whose error code is 0; a body that fails to
                    // parse (null) falls through to the generic message below.
                    ResponseCommonBean responseCommonBean = JsonParseUtil.json2Object(response.toString(), ResponseCommonBean.class);
                    if (responseCommonBean != null && responseCommonBean.getErrorCode() == 0) {
                        // The pending id becomes confirmed and is stored as text, which onResume
                        // reads back as the stored TTS id.
                        currentId = select_id;
                        SharedPreferencesUtils.setTTSId(mContext, String.valueOf(currentId));
                        myAdapter.notifyDataSetChanged();
                        showResult(getString(R.string.tts_set_success), true);
                    } else {
                        // The server's message is shown when the body parsed but reported an
                        // error.
                        if (responseCommonBean != null) {
                            Toaster.showShortToast(mContext, responseCommonBean.getMessage());
                        } else {
                            Toaster.showShortToast(mContext, getResources().getString(R.string.set_tts_model));
                        }

                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings and removes this activity from the presenter's
        // listeners.
        Log.d(TAG, "onDestroy");
        super.onDestroy();
        unbinder.unbind();
        mTTSchangePresenter.removeTTSchangeListener(this);
    }

    /**
     * Shows a small delete popup near the long-pressed row; tapping delete asks the presenter to
     * remove that voice by mode code, with the result arriving in onDeleteSucceed or
     * onDeleteFailed, and a touch anywhere else on the popup closes it.
     */
    private void showDialog(final int position, View view) {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_delete_item, null);
        final PopupWindow dialog = new PopupWindow(popView);
        TextView tv_delete = (TextView) popView.findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPronunciationPersonInfoList != null) {
                    // position was captured when the popup opened, so it indexes the list as it
                    // was at that moment.
                    mTTSchangePresenter.deleteTTSPlayer(mPronunciationPersonInfoList.get(position).getModeCode());
                }
                dialog.dismiss();

            }
        });
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dialog.dismiss();
                return true;
            }
        });
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        dialog.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setTouchable(true);
        dialog.setFocusable(true);
        dialog.setOutsideTouchable(true);  // 设置点击窗口外边窗口消失
        // A transparent background is set so outside touches can dismiss the popup, which
        // PopupWindow needs on older platform versions.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        dialog.setBackgroundDrawable(dw);
        // With Gravity.CENTER the x and y are offsets from the screen centre; example: a row at y
        // 800 and 100 px high with 5 dp as 15 px gives an offset of 800 - 500 - 15 = 285.
        dialog.showAtLocation(view, Gravity.CENTER, x, y - view.getHeight() * 5 - Utils.dip2px(this, 5.0F));
    }


    /**
     * Leaving the screen resets the title bar to the edit icon, turns off edit mode and drops
     * every pending handler runnable and message, so no status query runs after the screen is
     * hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        img_right.setVisibility(View.VISIBLE);
        text_right.setVisibility(View.GONE);
        if (myAdapter != null) {
            myAdapter.setEdit(false);
        }
        if (mHandler != null) {
            Log.d(TAG, "removeCallbacksAndMessages");
            mHandler.removeCallbacksAndMessages(null);
        }
    }


}
