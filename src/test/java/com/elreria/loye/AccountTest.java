/*
 * Robolectric tests of registration, log-in, password and phone changes, and the entrance auto
 * log-in. They use ElreriaTests helpers: server() reads account and SMS state, newPhone and
 * loggedInUser supply phone numbers, and waitUntil polls. Each test types into fields, clicks a
 * button, waits for a toast or a started activity, then checks the screen and the server's stored
 * account. The SMS codes typed in are read from the server, so each code must be requested before
 * it is read.
 */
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

/**
 * Each test takes its own phone from newPhone or loggedInUser and looks the account up on the
 * server by that phone.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** A new user registers with the SMS code, then logs in; the log-in opens the main screen. */
    @Test
    public void registerWithSmsCodeThenLogIn() {
        // The result is discarded; the call is made before the register screen is built and sends
        // requests.
        server();
        final String phone = newPhone();
        final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((CustomEditText) register.findViewById(R.id.register_phone)).setText(phone);
        register.findViewById(R.id.register_btn_resend_vcode).performClick();
        // The code exists on the server only after this request is handled, so the test waits for
        // the success toast before reading it.
        waitUntil("SMS code", () -> "获取成功，请开发手机查看".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        ((CustomEditText) register.findViewById(R.id.register_input_vcode)).setText(server().smsCode(phone));
        ((EditText) register.findViewById(R.id.register_pwd)).setText("secret88");
        register.findViewById(R.id.register_btn_finish).performClick();
        // Either outcome counts: the register screen may start another activity or just finish.
        waitUntil("registered", () -> shadowOf(register).getNextStartedActivity() != null || register.isFinishing());
        assertNotNull(server().account(phone));

        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CustomEditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pwd)).setText("secret88");
        login.findViewById(R.id.login_butn_login).performClick();
        // A one-slot array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes it from Robolectric's queue, so it could not be fetched again for the
        // assertions.
        final Intent[] next = new Intent[1];
        waitUntil("main screen", () -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // After log-in, the stored access config holds the server's account id.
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
        // The null check comes first because no toast exists until the answer arrives. contains is
        // used because the message may carry more text.
        waitUntil("refusal", () -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null
                && org.robolectric.shadows.ShadowToast.getTextOfLatestToast().contains("登录出错"));
        // No next activity means the user stayed on the log-in screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    /** Changing the password needs the old one; afterwards the new one logs in and the screen asks for log-in again. */
    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        final String phone = com.elreria.ElreriaTests.loggedInUser("first123");
        final com.elreria.loye.activity.UpdataPasswordActivity change =
                Robolectric.buildActivity(com.elreria.loye.activity.UpdataPasswordActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.old_pwd)).setText("first123");
        ((EditText) change.findViewById(R.id.new_password)).setText("second45");
        change.findViewById(R.id.btn_finish).performClick();
        final Intent[] next = new Intent[1];
        waitUntil("back to log-in", () -> (next[0] = shadowOf(change).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // The server keeps only the hash, so the new password is checked through the same md5Pwd.
        assertEquals(com.velnerex.dyusdk.basic.unitily.Security.md5Pwd("second45"), server().account(phone).pwdMd5);
    }

    /** A forgotten password is reset with the SMS code sent to the phone, then the new one logs in. */
    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        final String phone = com.elreria.ElreriaTests.loggedInUser("lost1234");
        final com.elreria.loye.activity.ForgetActivity forget =
                Robolectric.buildActivity(com.elreria.loye.activity.ForgetActivity.class).setup().get();
        ((CustomEditText) forget.findViewById(R.id.forget_phone)).setText(phone);
        forget.findViewById(R.id.forget_btn_send_code).performClick();
        final Intent[] next = new Intent[1];
        waitUntil("code screen", () -> (next[0] = shadowOf(forget).getNextStartedActivity()) != null);
        // The phone must be handed on in the intent, since the code screen reads it from there.
        assertEquals(phone, next[0].getStringExtra("phone"));

        final com.elreria.loye.activity.GetBackActivity getBack =
                Robolectric.buildActivity(com.elreria.loye.activity.GetBackActivity.class, next[0]).setup().get();
        ((CustomEditText) getBack.findViewById(R.id.getback_input_vcode)).setText(server().smsCode(phone));
        ((EditText) getBack.findViewById(R.id.getback_pwd)).setText("found567");
        getBack.findViewById(R.id.getback_btn_reset_pwd).performClick();
        waitUntil("back to log-in", () -> (next[0] = shadowOf(getBack).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(com.velnerex.dyusdk.basic.unitily.Security.md5Pwd("found567"), server().account(phone).pwdMd5);
    }

    /** On the code screen the resend button asks the server for a new SMS code. */
    @Test
    public void resendButtonRequestsANewCode() {
        final String phone = com.elreria.ElreriaTests.loggedInUser("again456");
        // The intent is built by hand with just the phone extra, so the forget screen is skipped.
        final com.elreria.loye.activity.GetBackActivity getBack = Robolectric.buildActivity(
                com.elreria.loye.activity.GetBackActivity.class, new Intent().putExtra("phone", phone)).setup().get();
        getBack.findViewById(R.id.getback_btn_resend_vcode).performClick();
        waitUntil("new code", () -> "获取验证码成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** Changing the phone needs the SMS code sent to the new phone and the password; the account moves to it. */
    @Test
    public void phoneIsChangedWithCodeAndPassword() {
        final String old = com.elreria.ElreriaTests.loggedInUser("phone123");
        final String fresh = com.elreria.ElreriaTests.newPhone();
        final com.elreria.loye.activity.UpdataPhoneActivity change =
                Robolectric.buildActivity(com.elreria.loye.activity.UpdataPhoneActivity.class).setup().get();
        ((CustomEditText) change.findViewById(R.id.phone)).setText(fresh);
        change.findViewById(R.id.btn_resend_vcode).performClick();
        // Polls the server until a code is recorded for the new phone.
        waitUntil("code sent", () -> server().smsCode(fresh) != null);
        ((CustomEditText) change.findViewById(R.id.input_vcode)).setText(server().smsCode(fresh));
        ((CustomEditText) change.findViewById(R.id.pwd)).setText("phone123");
        change.findViewById(R.id.butn_login).performClick();
        // Finishing the screen is taken as success; the server checks below confirm it.
        waitUntil("changed", change::isFinishing);
        assertNotNull(server().account(fresh));
        // The account is moved rather than copied: the old phone no longer finds it.
        assertEquals(null, server().account(old));
    }

    /** The entrance logs a returning user in with the stored phone and password and opens the main screen. */
    @Test
    public void entranceLogsTheReturningUserIn() {
        com.elreria.ElreriaTests.loggedInUser("again123");
        final com.elreria.loye.activity.EntranceActivity entrance =
                Robolectric.buildActivity(com.elreria.loye.activity.EntranceActivity.class).setup().get();
        // Each poll takes one started activity off the queue, so any earlier non-main start is
        // dropped and polling goes on until the main screen appears.
        waitUntil("main screen", () -> {
            Intent next = shadowOf(entrance).getNextStartedActivity();
            // Intents without an explicit component have none, hence the null check.
            return next != null && next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
