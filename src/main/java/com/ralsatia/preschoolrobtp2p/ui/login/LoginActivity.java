/*
 * Shows the sign-in form and hands its input to LoginPresenter. The presenter answers through the
 * LoginView callbacks: loading, messages, and navigateToHome. Moxy injects the presenter during
 * super.onCreate, and ButterKnife binds the views and @OnClick handlers after setContentView. Both
 * have to be done before any button can be tapped.
 */
package com.ralsatia.preschoolrobtp2p.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.register.RegisterActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Sign-in of the robot app: mobile and password; "register" and "forgot password" open
 * RegisterActivity. Once signed in, the MQTT connection is made and the screen closes, so the
 * screen below (the robot selector) goes on with the device list.
 */
public class LoginActivity extends MvpAppCompatActivity implements LoginView {
    /**
     * The only request code checked in onActivityResult. Password recovery is started without a
     * result, so its return is ignored.
     */
    private static final int REQUEST_REGISTER = 1;

    @InjectPresenter
    LoginPresenter loginPresenter;

    @BindView(R.id.top_view)
    ImmersionTopView top_view;
    @BindView(R.id.ed_username)
    EditText edUsername;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.vision_img)
    ImageView vision_img;
    @BindView(R.id.iv_text_logo)
    ImageView mIvTextLogo;
    @BindView(R.id.btn_sign_in_button)
    Button mBtnSignInButton;
    @BindView(R.id.btn_reg_button)
    Button mBtnRegButton;

    /**
     * Starts false, which means the password is hidden, because the layout masks the field.
     */
    private boolean passwordShown;
    private LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_robot_login);
        // Binding has to follow setContentView, otherwise the @BindView lookups have no views to
        // find.
        ButterKnife.bind(this);
        top_view.setTitle(getString(R.string.login_title));
        // The banner gets this activity so that its back icon can act on it.
        top_view.setBackIconEnable(this);
    }

    @OnClick(R.id.btn_sign_in_button)
    void clickLogin() {
        // The mobile number is trimmed but the password is not, so spaces in the password are sent
        // as typed.
        loginValidate(edUsername.getText().toString().trim(), password.getText().toString());
    }

    @OnClick(R.id.btn_reg_button)
    void clickRegister() {
        // The "Action" extra tells RegisterActivity which mode to open in: "register" here,
        // "reg_forget" for a forgotten password.
        startActivityForResult(new Intent(this, RegisterActivity.class).putExtra("Action", "register"), REQUEST_REGISTER);
    }

    @OnClick(R.id.forget_tv)
    void clickForgetPSW() {
        startActivity(new Intent(this, RegisterActivity.class).putExtra("Action", "reg_forget"));
    }

    @OnClick(R.id.vision_img)
    void visionPassWord() {
        // Each tap switches between showing and masking the password. The eye icon's image is not
        // changed here.
        passwordShown = !passwordShown;
        password.setTransformationMethod(passwordShown ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Changing the transformation moves the caret, so it is put back at the end of the text.
        password.setSelection(password.getText().length());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished registration has already signed the new user in.
        if (requestCode == REQUEST_REGISTER && resultCode == RegisterActivity.RESULT_CODE) navigateToHome();
    }

    @Override
    public void loginValidate(String username, String password) {
        loginPresenter.login(username, password);
    }

    @Override
    public void showLoading() {
        // Created on first use and then reused, so repeated calls show the same dialog.
        if (loadDialog == null) loadDialog = new LoadDialog(this);
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if loading was never shown.
        if (loadDialog != null) loadDialog.dismiss();
    }

    @Override
    public void navigateToHome() {
        // The MQTT connection is started before finishing, so it is already on its way when the
        // screen below comes back.
        ReconnectionMqtt.getInstance().connectMqttServer();
        finish();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showMsg(int msg) {
        ToastUtils.showToast(this, msg);
    }
}
