/*
 * Runs one form in three modes chosen by the intent's "Action" extra: registration,
 * forgotten-password reset and password change. initView reshapes the layout for the mode and
 * records it in viewState; the captcha and submit buttons hand field contents to
 * RegisterPresenter, which calls back through the RegisterView methods to show messages, toggle
 * the loading dialog, start the code countdown or return to the login screen. In registration mode
 * both links in the hint text open PrivacyPolicyActivity.
 */
package com.ralsatia.preschoolrobtp2p.ui.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.BaseKeyListener;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.contants.APIUtils;
import com.ralsatia.preschoolrobtp2p.ui.utils.DevilUtil;
import com.ralsatia.preschoolrobtp2p.ui.utils.MyCountDownTimer;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class RegisterActivity extends MvpAppCompatActivity implements RegisterView {

    /**
     * Result code returned with the launching intent by navigateToLogin.
     */
    public static final int RESULT_CODE = 200;

    /**
     * Filled by the MVP library through RegisterActivity$$PresentersBinder before the click
     * handlers use it.
     */
    @InjectPresenter
    RegisterPresenter registerPresenter;

    @BindView(R.id.background_style_ripple)
    ImmersionTopView top_view;
    @BindView(R.id.btn_get_captcha)
    Button btn_get_captcha;
    @BindView(R.id.reg_btn)
    Button reg_btn;
    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.edt_captcha)
    EditText edt_captcha;
    @BindView(R.id.password_et)
    EditText password_et;
    @BindView(R.id.confirm_et)
    EditText confirm_et;
    @BindView(R.id.old_pw_et)
    EditText old_pw_et;
    @BindView(R.id.old_pw_rl)
    RelativeLayout old_pw_rl;

    @BindView(R.id.reg_hint_tv)
    TextView reg_hint_tv;

    @BindView(R.id.code_rl)
    RelativeLayout code_rl;
    @BindView(R.id.phone_rl)
    RelativeLayout phone_rl;

    private LoadDialog loadDialog;
    private MyCountDownTimer myCountDownTimer;

    private static final int STATE_REG_REG = 1; // 注册
    private static final int STATE_REG_FORGET = 2; // 忘记密码
    private static final int STATE_CHANGE_PW = 3; // 修改密码

    /**
     * Holds one of the STATE_ constants; stays 0 when the Action extra matches none of the three
     * values, and is passed unchanged to verifyInfo.
     */
    private byte viewState = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // Callers must supply the Action extra: getStringExtra returns null when it is absent,
            // and equals would then be called on null.
            if (intent.getStringExtra("Action").equals("register")) {
                viewState = STATE_REG_REG;
                top_view.setTitle(getString(R.string.register_title));
                spannableClick();
            } else if (intent.getStringExtra("Action").equals("reg_forget")) {
                viewState = STATE_REG_FORGET;
                top_view.setTitle(getResources().getString(R.string.reg_forget));
                reg_btn.setText(getResources().getString(R.string.dialog_confirm));
                reg_hint_tv.setVisibility(View.GONE);
            } else if (intent.getStringExtra("Action").equals("change_password")) {
                // Change-password mode hides the phone and captcha rows and shows the old-password
                // row, matching regClick, which reads old_pw_et in place of the phone field in
                // this mode.
                viewState = STATE_CHANGE_PW;
                top_view.setTitle(getResources().getString(R.string.reset_password));
                password_et.setHint(getResources().getString(R.string.pc_new_password));
                confirm_et.setHint(getResources().getString(R.string.pc_confirm_new_password));
                reg_btn.setText(getResources().getString(R.string.dialog_confirm));
                old_pw_rl.setVisibility(View.VISIBLE);
                phone_rl.setVisibility(View.GONE);
                reg_hint_tv.setVisibility(View.GONE);
                code_rl.setVisibility(View.GONE);
            }
        }
        top_view.setBackIconEnable(this);

        // The timer gets the captcha button and the values 120000 and 1000; getVerifyCode starts
        // it.
        myCountDownTimer = new MyCountDownTimer(120000, 1000, btn_get_captcha, this);
        //设置只能输入的字符数字
        phone_et.setKeyListener(new BaseKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }
        });
        btn_get_captcha.setBackgroundResource(R.drawable.btn_send);
        reg_btn.setBackgroundResource(R.drawable.btn_login);
    }

    private void spannableClick() {
        String userName = "username";
        String userRegInfo = "singstar";
        // Fills the four placeholders of reg_hint with anchor tags; the href values only mark the
        // two ranges, since the spans are later replaced by handlers that ignore the target.
        reg_hint_tv.setText(Html.fromHtml(getString(R.string.reg_hint, "<a style=\"color:black;text-decoration:none;font-weight:bold\" href='" + userName + "'>", " </a>",
                "<a style=\"color:black;text-decoration:none;font-weight:bold\" href='" + userRegInfo + "'> ", "</a>")));

        //设置点击可以响应
        reg_hint_tv.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = reg_hint_tv.getText();  //获取TextView上的文字
        int ends = text.length();
        // Setting the LinkMovementMethod just above makes the TextView keep its text as a
        // Spannable, which this cast needs.
        Spannable spannable = (Spannable) reg_hint_tv.getText();
        URLSpan[] urlspan = spannable.getSpans(0, ends, URLSpan.class);
        SpannableStringBuilder stylesBuilder = new SpannableStringBuilder(text);
        stylesBuilder.clearSpans();  //将原来的有点击没有响应的继承效果清除因为原来的继承效果，导致有下划线，和字体默认颜色不是所规定的。
        // Each former link range keeps its start and end but gets a fresh SpannableClick, so the
        // links stay in place while losing URL behaviour.
        for (URLSpan url : urlspan) {
            SpannableClick myURLSpan = new SpannableClick();
            stylesBuilder.setSpan(myURLSpan, spannable.getSpanStart(url), spannable.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        reg_hint_tv.setText(stylesBuilder);
    }

    /**
     * Shared handler for both hint links: gray text without underline, and a tap opens
     * PrivacyPolicyActivity whichever link was hit.
     */
    private class SpannableClick extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.text_gray_color));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            startActivity(new Intent(RegisterActivity.this.getBaseContext(), PrivacyPolicyActivity.class));
        }
    }

    @OnClick(R.id.btn_get_captcha)
    void onCodeClick() {
        registerPresenter.codeIsClick(phone_et.getText().toString());
    }

    @OnClick(R.id.reg_btn)
    void regClick() {
        // The third argument depends on mode: the old password in STATE_CHANGE_PW, otherwise the
        // phone number; the captcha button and the JPush registration id are passed along too.
        registerPresenter.verifyInfo(viewState, APIUtils.toMap(this), viewState == STATE_CHANGE_PW ? old_pw_et.getText().toString() : phone_et.getText().toString(), password_et.getText().toString(),
                confirm_et.getText().toString(), edt_captcha.getText().toString(), btn_get_captcha, JPushInterface.getRegistrationID(this));
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showToastInThread(this, msg);
    }

    @Override
    public void showMsg(@StringRes int id) {
        // Resolves the resource first so both overloads end in the same toast helper.
        ToastUtils.showToastInThread(this, getString(id));
    }

    @Override
    public void showLoading() {
        // Built once and reused; after 30 seconds it dismisses itself and shows request_timeout.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this, true);
            loadDialog.setAutoDismissTime(30 * 1000);
            loadDialog.setFailedMessage(getString(R.string.request_timeout));
        }
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismissal is posted to the UI thread and tolerates a dialog that was never created or is
        // no longer showing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadDialog != null) {
                    if (loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void getVerifyCode() {
        // The button's label acts as the gate: a new code is requested only while it reads
        // click_send or resent; any other label gets the already-sent toast instead.
        if (btn_get_captcha.getText().toString().equals(getString(R.string.resent)) || btn_get_captcha.getText().toString().equals(getString(R.string.click_send))) {
            myCountDownTimer.start();
            registerPresenter.findRegisterCode(phone_et.getText().toString());
        } else {
            ToastUtils.showToast(RegisterActivity.this, getString(R.string.reg_verification_code_was_send));
        }
    }

    @Override
    public void getVerifyCodeFail() {
    }


    @Override
    public void navigateToLogin() {
        Intent intent = getIntent();
        // The launching intent is returned with RESULT_CODE so the caller can tell this screen
        // finished by success.
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Override
    public void jumpPage(String email, Class clazz) {
    }

    @Override
    public void shutDown() {
        // Routed through onBackPressed so shutdown and the back key close the screen the same way.
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName()); // 统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName()); // 保证 onPageEnd 在 MobclickAgent.onPause 之前调用
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the timer's finish callback directly when the screen goes away.
        myCountDownTimer.onFinish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch down, DevilUtil decides from the focused view and the event whether to hide
        // the keyboard; the event is passed on to super in every case.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                View v = getCurrentFocus();
                if (DevilUtil.isShouldHideInput(v, ev)) {
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    DevilUtil.hideSoftInput(v.getWindowToken(), im);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
}
