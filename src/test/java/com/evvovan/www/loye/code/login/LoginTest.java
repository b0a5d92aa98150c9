/*
 * Checks logging in through LoginActivity for a user created by signUp. Clearing
 * MyApplication.mUserBean first makes the screen start signed out. A wrong password must produce a
 * toast and leave the user unset. The right password must finish the screen, set the in-memory
 * user, save the mobile in preferences and start MainActivity.
 */
package com.evvovan.www.loye.code.login;

import static com.evvovan.www.loye.ShellTests.signUp;
import static com.evvovan.www.loye.ShellTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.evvovan.www.loye.MainActivity;
import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.login.widget.LoginActivity;
import com.evvovan.www.loye.utils.SharePrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** A wrong password is refused; the right one makes the user the app's user and opens the main screen. */
    @Test
    public void loginSetsTheUser() {
        final String mobile = "13800007777";
        int userId = signUp(mobile).getUser_id();
        // Without clearing the user that signUp set, the null check below could not tell a refused
        // login from a leftover user.
        MyApplication.mUserBean = null;
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username)).setText(mobile);
        ((EditText) login.findViewById(R.id.login_password)).setText("000000");
        login.findViewById(R.id.login_button).performClick();
        // Any toast counts as the refusal; the check after it proves no user was set.
        waitUntil("refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertNull(MyApplication.mUserBean);

        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        login.findViewById(R.id.login_button).performClick();
        // Finishing the login screen marks a completed login, so the checks below run only after
        // that.
        waitUntil("log-in", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertEquals(userId, MyApplication.mUserBean.getUser_id());
        assertEquals(mobile, SharePrefUtils.getUserInfo().getMobile());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
