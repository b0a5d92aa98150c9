/*
 * Screen where the user names a new voice. onCreate inflates activity_ttsname into the base
 * screen's rl_body container, binds the views, then wires up the text watcher, the back button and
 * the presenter. Confirm sends the typed name and the saved TTS code to TTSNamePresenterImpl, and
 * this activity reacts through its TTSNameListener callbacks. onSuccess stores the name, closes
 * the keyboard and opens the merge screen at "step_start"; failures only show a toast. The
 * listener is added in initPresenter and removed in onDestroy.
 */
package com.altemex.karrobot.ui.tts;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.ui.tts.base.BaseTTSActivity;
import com.altemex.karrobot.ui.tts.presenter.name.TTSNameListener;
import com.altemex.karrobot.ui.tts.presenter.name.TTSNamePresenterImpl;
import com.altemex.karrobot.ui.tts.presenter.ttschange.TTSchangePresenterImpl;
import com.altemex.karrobot.util.ActivityJumpUtils;
import com.altemex.karrobot.util.SoftInputUtil;
import com.altemex.karrobot.util.Toaster;
import com.altemex.unikar.karlibrary.model.PronunciationPersonInfo;
import com.altemex.unikar.karlibrary.util.SharedPreferencesUtils;

public class TTSNameActivity extends BaseTTSActivity implements TTSNameListener{
    private LinearLayout btn_back;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.et_tts_name)
    EditText mEtTtsName;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    private String ttsCode;
    private int code;
    private TTSNamePresenterImpl mTTSNamePresenter;
    /**
     * Created once when the field is declared and reused: each confirm overwrites its name and
     * mode code before it is sent.
     */
    private PronunciationPersonInfo mPronunciationPersonInfo = new PronunciationPersonInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and then added to rl_body, which must already exist in the
        // layout that super.onCreate set up.
        View view = getLayoutInflater().inflate(R.layout.activity_ttsname, null);
        RelativeLayout mLayout = findViewById(R.id.rl_body);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mLayout.addView(view, params);
        // Binding must follow addView: ButterKnife searches the window's views, so the name field,
        // counter and confirm button can only be found once the inflated layout is attached.
        ButterKnife.bind(this);
        // The stored code is parsed only when it is present; an empty or missing value leaves code
        // at 0.
        ttsCode = SharedPreferencesUtils.getTtsCode(this);
        if (!TextUtils.isEmpty(ttsCode)) {
            code = Integer.parseInt(ttsCode);
        }
        // initView uses the bound EditText, so it has to run after ButterKnife.bind.
        initView();
        initPresenter();
    }

    private void initPresenter() {
        mTTSNamePresenter = new TTSNamePresenterImpl();
        mTTSNamePresenter.addTTSNameListener(this);
    }


    private void initView() {
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(clickListener);
        mEtTtsName.addTextChangedListener(mTextWatcher);
        setTitle(getString(R.string.tts_name_title));
        SoftInputUtil.openKeybord(mEtTtsName, this);
    }

    @Override
    protected void receivedMsg(String msg) {

    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // An empty field shows a prompt toast instead of calling the presenter; text made only of
        // spaces counts as non-empty and is sent.
        if (!TextUtils.isEmpty(mEtTtsName.getText().toString())) {
            if (mPronunciationPersonInfo != null) {
                mPronunciationPersonInfo.setName(mEtTtsName.getText().toString());
                // The mode code is the saved one of the voice being created.
                mPronunciationPersonInfo.setModeCode(SharedPreferencesUtils.getTtsCode(this));
                // The outcome is handled only through the onSuccess and onFailed callbacks below,
                // registered in initPresenter.
                mTTSNamePresenter.updatePronunciationPerson(mPronunciationPersonInfo);
            }
        } else {
            Toaster.showShortToast(this, getString(R.string.tts_input_tts_name));
        }
    }

    @Override
    public void onSuccess() {
        jumpToMerge();
    }

    private void jumpToMerge() {
        // The name is read from the field again, so the field must still hold the confirmed text;
        // it is saved before finish() so the value persists after this screen closes.
        SharedPreferencesUtils.setTTSName(this, mEtTtsName.getText().toString());
        SoftInputUtil.closeKeybord(mEtTtsName, this);
        // Passes the fixed "step_start" step, the saved TTS code and false; finishing afterwards
        // removes this screen from the back stack.
        ActivityJumpUtils.toMergeActivity(this, "step_start", SharedPreferencesUtils.getTtsCode(this), false);
        finish();
    }

    @Override
    public void onFailed(String msg) {
        Toaster.showShortToast(this, msg);
    }

    @Override
    public void onSetTTSPlayerSuccess() {

    }

    @Override
    public void onSetTTSPlayerFailed(String msg) {
        Toaster.showShortToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addTTSNameListener in initPresenter, so the presenter stops referencing this
        // activity once it is destroyed.
        mTTSNamePresenter.removeTTSNameListener(this);
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Only the background switches between the active and inactive look; the button stays
            // clickable, and onViewClicked makes its own empty check.
            if (mEtTtsName.getText().toString().length() > 0){
                mBtnConfirm.setBackgroundResource(R.drawable.btn_blue_press);
            }else {
                mBtnConfirm.setBackgroundResource(R.drawable.btn_blue_unable);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Shows the current length against 16; for example, five typed characters give "5/16".
            mTvNum.setText(editable.length()+"/16");
        }
    };
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Only btn_back is handled, and it delegates to the inherited showGiveUpPop.
            switch (v.getId()) {
                case R.id.btn_back:
                    showGiveUpPop();
                    break;
            }
        }
    };

}
