/*
 * Drives RegisterActivity, opened with the register action, against RobotCloud, which keeps the
 * verification code it sent to each number. The first test reads that code back and shows that
 * mismatching passwords leave the user signed out. It then corrects the confirmation and expects a
 * signed-in user with the new number and a finishing screen. The second test makes the cloud
 * answer the send-code action with HTTP 500 and expects the status reason as a toast.
 */
package com.ralsatia.preschoolrobtp2p;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.prirara.publiclib.model.repository.Account;
import com.ralsatia.preschoolrobtp2p.ui.register.RegisterActivity;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering: the code sent to the phone and matching passwords create the account and sign the user in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private RobotCloud cloud;

    @Before
    public void setUp() {
        cloud = RobotTestSupport.startCloud();
        // Ensures only the registration below can set the login flag.
        Account.setLogin(false);
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    private void type(RegisterActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void codeAndPasswordsRegisterAndSignIn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("Action", "register");
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        type(screen, R.id.phone_et, "13900000009");
        screen.findViewById(R.id.btn_get_captcha).performClick();
        // The code request is asynchronous; the cloud records a code for the number once the
        // request arrives.
        assertTrue(RobotTestSupport.waitFor(() -> cloud.verificationCode("13900000009") != null));

        type(screen, R.id.edt_captcha, cloud.verificationCode("13900000009"));
        type(screen, R.id.password_et, "abcd1234");
        type(screen, R.id.confirm_et, "abcd9999");
        // Runs the work the typing queued on the main looper before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.reg_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Passwords that differ must not sign the user in.
        assertFalse(Account.isLogin());

        type(screen, R.id.confirm_et, "abcd1234");
        screen.findViewById(R.id.reg_btn).performClick();
        assertTrue(RobotTestSupport.waitFor(Account::isLogin));
        assertNotNull(Account.getUser());
        assertEquals("13900000009", Account.getUser().getMobile());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void serverErrorOnCodeRequestShowsItsReason() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("Action", "register");
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        // Set before the click so the send-code request receives the 500 status.
        cloud.failAction("sendCode", 500);
        type(screen, R.id.phone_et, "13900000009");
        screen.findViewById(R.id.btn_get_captcha).performClick();
        // The toast carries the reason phrase of status 500.
        assertTrue(RobotTestSupport.waitFor(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast())));
    }
}
