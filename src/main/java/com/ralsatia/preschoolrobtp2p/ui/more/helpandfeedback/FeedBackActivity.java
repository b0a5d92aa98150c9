/*
 * Feedback screen: the user types a message and a phone number and taps send, and the activity
 * passes them with a device name to FeedPresener. The presenter validates the input, posts it, and
 * answers only through the FeedBackView methods here. A successful post therefore arrives as
 * showMsg followed by navigateToHome, which clears the fields and closes the screen. Device names
 * come from the application's current device bean, both for the product label and for the send
 * call. Resuming records an analytics page start and closes the screen if the application reports
 * a kick-off.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.helpandfeedback;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.utils.DevilUtil;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.repository.DeviceRepository;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.pub_customview.ClearEditText;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class FeedBackActivity extends MvpAppCompatActivity implements FeedBackView {

    /**
     * Moxy injects this during super.onCreate, so it is set before initView runs and before any
     * click.
     */
    @InjectPresenter
    public FeedPresener mFeedBack;

    @BindView(R.id.view_line_one)
    ClearEditText content_et;

    @BindView(R.id.btn_down)
    TextView count_tv;

    @BindView(R.id.btn_delete)
    EditText phone_et;


    @BindView(R.id.edit_account)
    TextView mProductName;


    @BindView(com.ralsatia.preschoolrobtp2p.R.id.background_style_ripple)
    ImmersionTopView topView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralsatia.preschoolrobtp2p.R.layout.activity_feedback);
        // This must follow setContentView, because binding looks up views in that layout. initView
        // then relies on every bound field being present.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView(){
        topView.setTitle(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.help_feed));
        topView.setRightImageVisibility(true);
        topView.setRightBackground(getResources().getDrawable(com.ralsatia.preschoolrobtp2p.R.drawable.iv_help));
        topView.setRightViewPadding(20);
        // The right-hand help icon opens the FAQ screen.
        topView.setRightImageOnClickListener(v -> {
            Intent intent = new Intent(this, FAQActivity.class);
            startActivity(intent);
        });
        topView.setBackIconEnable(this);

        content_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 400; for example, 12 typed characters give
                // "12/400".
                count_tv.setText(s.length() + "/" + 400);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Both branches display the device type name; the device name is only tested for null.
        // When the device name is null and the type name is also null, the label is left as it is.
        if (MainApplication.getInstance().getmDeviceBean().getDeviceName() != null){
            mProductName.setText(MainApplication.getInstance().getmDeviceBean().getDeviceTypeName());
        }else {
            if (MainApplication.getInstance().getmDeviceBean().getDeviceTypeName() != null ){
                mProductName.setText(MainApplication.getInstance().getmDeviceBean().getDeviceTypeName());
            }
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void navigateToHome() {
        // Reached after a successful post, through the presenter's view state.
        content_et.setText("");
        phone_et.setText("");
        finish();
    }

    @Override
    public void showMsg(String msg) {
        // Presenter messages arrive here, including server replies and the fixed "feedback fail"
        // text.
        ToastUtils.showToastInThread(this, msg);
    }

    @Override
    public void showMsg(int msg) {

    }


    @OnClick(R.id.tx_phone_right)
    public void sendBtnClick(){

        // When the device name is non-null, the type name is used even if it is null. The fixed
        // fallback applies only when both the device name and the type name are null.
        String mName;
        if (MainApplication.getInstance().getmDeviceBean().getDeviceName() != null) {
            mName = MainApplication.getInstance().getmDeviceBean().getDeviceTypeName();
        } else {
            if (MainApplication.getInstance().getmDeviceBean().getDeviceTypeName() != null) {
                mName = MainApplication.getInstance().getmDeviceBean().getDeviceTypeName();
            } else {
                mName = "小西家居版";
            }
        }
        // The text is passed raw and untrimmed. The presenter rejects empty content or an invalid
        // mobile number before any network call.
        mFeedBack.sendContent(this, content_et.getText().toString(), phone_et.getText().toString(), mName);
    }


    //自定义函数
    protected void initData() {
        String userid = Account.getUserId();
        String devciceID = Account.getDeviceId();
        DeviceBean mDeviceBean = new DeviceBean();
        mDeviceBean = DeviceRepository.querySingleDeviceFromUserID(userid);
        if (mDeviceBean != null){
            if(mDeviceBean.getDeviceName() != null){
                String mDeviceName = mDeviceBean.getDeviceName();
            }

        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                View v = getCurrentFocus();
                // On each touch-down, the keyboard is hidden for the focused view when
                // DevilUtil.isShouldHideInput approves it. The event is still passed to super
                // afterwards.
                if (DevilUtil.isShouldHideInput(v, ev)) {
                    InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    DevilUtil.hideSoftInput(v.getWindowToken(), im);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the class's simple name, for example "FeedBackActivity".
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
        // This is checked on every resume, so a session ended elsewhere closes this screen when it
        // comes back to the foreground.
        if(MainApplication.getInstance().isKickedOff()){
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
