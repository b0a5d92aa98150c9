package com.elreria.loye;

import static com.elreria.ElreriaTests.newPhone;
import static com.elreria.ElreriaTests.server;
import static com.elreria.ElreriaTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.elreria.loye.activity.LoginActivity;
import com.elreria.loye.activity.MainActivity;
import com.elreria.loye.activity.RegisterActivity;
import com.elreria.loye.custom_view.CustomEditText;
import com.evvovan.www.loye.R;
import com.telderia.cms.config.MWAccessConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** A new user registers with the SMS code, then logs in; the log-in opens the main screen. */
    @Test
    public void registerWithSmsCodeThenLogIn() {
        server();
        final String phone = newPhone();
        final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((CustomEditText) register.findViewById(R.id.register_phone)).setText(phone);
        register.findViewById(R.id.register_btn_resend_vcode).performClick();
        waitUntil("SMS code", () -> "获取成功，请开发手机查看".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        ((CustomEditText) register.findViewById(R.id.register_input_vcode)).setText(server().smsCode(phone));
        ((EditText) register.findViewById(R.id.register_pwd)).setText("secret88");
        register.findViewById(R.id.register_btn_finish).performClick();
        waitUntil("registered", () -> shadowOf(register).getNextStartedActivity() != null || register.isFinishing());
        assertNotNull(server().account(phone));

        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CustomEditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pwd)).setText("secret88");
        login.findViewById(R.id.login_butn_login).performClick();
        final Intent[] next = new Intent[1];
        waitUntil("main screen", () -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(server().account(phone).id, MWAccessConfig.getAccount());
    }

    /** A wrong password is refused and the user stays on the log-in screen. */
    @Test
    public void wrongPasswordIsRefused() {
        final String phone = com.elreria.ElreriaTests.loggedInUser("right123");
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CustomEditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pwd)).setText("wrong123");
        login.findViewById(R.id.login_butn_login).performClick();
        waitUntil("refusal", () -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null
                && org.robolectric.shadows.ShadowToast.getTextOfLatestToast().contains("登录出错"));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
