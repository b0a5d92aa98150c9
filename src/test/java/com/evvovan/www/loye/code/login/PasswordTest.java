/*
 * Covers the two ways to reach the new-password screen, then checks the new password by logging in
 * through the server API. In the forgotten-password flow the user types the phone number. When
 * changing the password of the signed-in user, the number is filled in and locked. Both flows ask
 * the server for a code, read it back with codeSentTo, enter it, and go on to
 * SetNewPasswordActivity. That screen's type extra, "forget" or "modify", tells the two cases
 * apart.
 */
package com.evvovan.www.loye.code.login;

import static com.evvovan.www.loye.ShellTests.codeSentTo;
import static com.evvovan.www.loye.ShellTests.nextStarted;
import static com.evvovan.www.loye.ShellTests.post;
import static com.evvovan.www.loye.ShellTests.signUp;
import static com.evvovan.www.loye.ShellTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.login.widget.ForgetPasswordActivity;
import com.evvovan.www.loye.code.login.widget.ModifyPasswordActivity;
import com.evvovan.www.loye.code.login.widget.SetNewPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /** Forgotten password: code to the phone, checked, then a new password that logs in. */
    @Test
    public void forgottenPasswordIsReplaced() {
        final String mobile = "13800001111";
        signUp(mobile);
        final ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ((EditText) forget.findViewById(R.id.editText_username)).setText(mobile);
        forget.findViewById(R.id.button_send_verify_code).performClick();
        waitUntil("code sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits both for the server to record a code for this number and for the send
                // button to turn disabled, so the entered code is the one just sent.
                return codeSentTo(mobile) != null && !forget.findViewById(R.id.button_send_verify_code).isEnabled();
            }
        });
        ((EditText) forget.findViewById(R.id.editText_verify_code)).setText(codeSentTo(mobile));
        // Idling runs work posted by the code text before the next-step button reads the form.
        shadowOf(Looper.getMainLooper()).idle();
        forget.findViewById(R.id.button_next_step).performClick();
        // A one-element array lets the anonymous Callable hand back the Intent it finds, since
        // captured locals must be final.
        final Intent[] next = new Intent[1];
        waitUntil("new password screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // nextStarted consumes any started Intent, so each poll stores whatever it got and
                // stops at the first non-null one.
                next[0] = nextStarted(forget);
                return next[0] != null;
            }
        });
        assertEquals(SetNewPasswordActivity.class.getName(), next[0].getComponent().getClassName());
        // The forgotten-password flow passes type "forget" plus the phone number, so the
        // new-password screen knows whose password to set without a signed-in user.
        assertEquals("forget", next[0].getStringExtra("type"));
        assertEquals(mobile, next[0].getStringExtra("mobile"));

        final SetNewPasswordActivity set = Robolectric.buildActivity(SetNewPasswordActivity.class, next[0]).setup().get();
        ((EditText) set.findViewById(R.id.editText_password)).setText("654321");
        ((EditText) set.findViewById(R.id.editText_confirm_password)).setText("654321");
        set.findViewById(R.id.button_submit).performClick();
        // The new-password screen finishes once the server accepts the password.
        waitUntil("password set", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return set.isFinishing();
            }
        });
        // Logs in through the server API with the new password; "status":1 in the JSON reply means
        // it was accepted, and the reply is shown if the check fails.
        String login = post("http://app-server.example//index.php/Mobile/User/do_login", "username", mobile, "password", "654321");
        assertTrue(login, login.contains("\"status\":1"));
        assertNotNull(login);
    }

    /** Changing the password of the signed-in user: code to the user's own phone, then the new password. */
    @Test
    public void signedInUserChangesPassword() {
        final String mobile = "13800001112";
        signUp(mobile);
        final ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        EditText phone = modify.findViewById(R.id.editText_username);
        // The change screen fills in the signed-in user's number and disables the field, so the
        // code can only go to that phone.
        assertEquals(mobile, phone.getText().toString());
        assertTrue(!phone.isEnabled());
        modify.findViewById(R.id.button_send_verify_code).performClick();
        waitUntil("code sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return codeSentTo(mobile) != null && !modify.findViewById(R.id.button_send_verify_code).isEnabled();
            }
        });
        ((EditText) modify.findViewById(R.id.editText_verify_code)).setText(codeSentTo(mobile));
        shadowOf(Looper.getMainLooper()).idle();
        modify.findViewById(R.id.button_register).performClick();
        final Intent[] next = new Intent[1];
        waitUntil("new password screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = nextStarted(modify);
                return next[0] != null;
            }
        });
        // This flow must reach the same new-password screen with type "modify".
        assertEquals("modify", next[0].getStringExtra("type"));
        final SetNewPasswordActivity set = Robolectric.buildActivity(SetNewPasswordActivity.class, next[0]).setup().get();
        ((EditText) set.findViewById(R.id.editText_password)).setText("777777");
        ((EditText) set.findViewById(R.id.editText_confirm_password)).setText("777777");
        set.findViewById(R.id.button_submit).performClick();
        waitUntil("password changed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return set.isFinishing();
            }
        });
        // The old password must have been replaced: logging in with the new one returns status 1.
        String login = post("http://app-server.example//index.php/Mobile/User/do_login", "username", mobile, "password", "777777");
        assertTrue(login, login.contains("\"status\":1"));
    }
}
