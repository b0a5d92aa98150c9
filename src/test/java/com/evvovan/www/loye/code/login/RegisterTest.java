/*
 * Drives the registration screen against the test server. A code is requested for a fresh mobile
 * number, and then a code chosen to differ from it is submitted; it must be refused and must
 * create no account. Finally the code the server recorded is submitted, and the new account must
 * be able to log in. Each step waits on something it can observe before the next one starts: the
 * server's record, the button text, a toast, or the activity finishing. This is needed because the
 * screen answers asynchronously.
 */
package com.evvovan.www.loye.code.login;

import static com.evvovan.www.loye.ShellTests.codeSentTo;
import static com.evvovan.www.loye.ShellTests.enableClicks;
import static com.evvovan.www.loye.ShellTests.post;
import static com.evvovan.www.loye.ShellTests.server;
import static com.evvovan.www.loye.ShellTests.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.EditText;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.login.widget.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /** A new user asks for a code; a wrong code is refused and makes no account, the sent code registers and logs in. */
    @Test
    public void registerWithTheSentCodeThenLogIn() {
        server();
        enableClicks();
        final String mobile = "13800009191";
        final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.editText_username)).setText(mobile);
        register.findViewById(R.id.button_send_verify_code).performClick();
        // The screen has taken the answer (its loading dialog, which cancels requests when it closes, is gone).
        waitUntil("a code sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both halves are needed: the server must have recorded a code for this number,
                // and the send button's text must end with the seconds character, which shows its
                // countdown has begun.
                return codeSentTo(mobile) != null
                        && ((android.widget.TextView) register.findViewById(R.id.button_send_verify_code)).getText().toString().endsWith("秒");
            }
        });
        ((EditText) register.findViewById(R.id.editText_verify_code)).setText(codeSentTo(mobile).equals("123456") ? "654321" : "123456");
        ((EditText) register.findViewById(R.id.editText_password)).setText("secret88");
        ((EditText) register.findViewById(R.id.editText_confirm_password)).setText("secret88");
        // The code typed above is picked to differ from the sent one: if the server sent 123456
        // the field gets 654321, otherwise 123456. Idling the main looper runs the pending tasks
        // before the register click.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        register.findViewById(R.id.button_register).performClick();
        waitUntil("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(register.isFinishing());
        // Logging in with the chosen password must fail with the no-such-account message, which
        // shows the refused code created nothing.
        String refused = post("http://app-server.example//index.php/Mobile/User/do_login", "username", mobile, "password", "secret88");
        assertTrue(refused, refused.contains("账号不存在"));
        ((EditText) register.findViewById(R.id.editText_verify_code)).setText(codeSentTo(mobile));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        register.findViewById(R.id.button_register).performClick();
        waitUntil("registered", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return register.isFinishing();
            }
        });
        String login = post("http://app-server.example//index.php/Mobile/User/do_login", "username", mobile, "password", "secret88");
        // A status of 1 in the login reply marks a successful login for the account just
        // registered.
        assertTrue(login, login.contains("\"status\":1"));
    }
}
