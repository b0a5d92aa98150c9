/*
 * Checks the robot login screen against a server holding the account kid with password secret,
 * bound to robot-7. The login helper fills both fields and clicks, and each test then waits on the
 * main looper. A correct password finishes LoginActivity, stores the session in karrobot_shared
 * and leads to HomeActivity, which shows the robot and opens its voice list. A wrong password
 * leaves the screen open and stores no token.
 */
package com.altemex.karrobot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.altemex.KarTests;
import com.altemex.karrobot.ui.HomeActivity;
import com.altemex.karrobot.ui.LoginActivity;
import com.altemex.karrobot.ui.TtsChangeActivity;
import com.altemex.standin.KarCloudServer;
import com.evvovan.www.loye.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Robot 3 of the robot selector: log in (the session the TTS calls read is stored), then the home
 * shows the bound robot and opens its voices.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginHomeTest {
    private KarCloudServer server;

    @Before
    public void setUp() throws Exception {
        server = KarCloud.start();
        server.addAccount("kid", "secret", "robot-7");
    }

    @After
    public void tearDown() {
        KarCloud.stop(server);
    }

    /**
     * Builds a fresh LoginActivity; the click only starts the request, and the answer arrives
     * later, so callers must wait before asserting.
     */
    private LoginActivity login(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.et_kar_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_kar_password)).setText(password);
        login.findViewById(R.id.btn_kar_login).performClick();
        return login;
    }

    @Test
    public void loginStoresSessionAndOpensHome() {
        LoginActivity login = login("kid", "secret");
        // The login screen finishing shows that the answer was handled; the intent it started is
        // then read from the activity's shadow.
        KarTests.waitUntil("home", login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE);
        // The stored tk must be a token the server actually issued, not just any value.
        assertTrue(server.tokens.containsKey(sp.getString("tk", "")));
        // Requires an expiry more than 7,000,000 ms (about 1 h 57 min) past now, so a timestamp
        // stored only one hour ahead would fail.
        assertTrue(sp.getLong("flushToken_timestamp", 0) > System.currentTimeMillis() + 7000_000L);
        assertEquals("robot-7", sp.getString("udId", ""));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals("robot-7", ((TextView) home.findViewById(R.id.tv_kar_robot)).getText().toString());
        home.findViewById(R.id.btn_kar_voice).performClick();
        // The voice button starts TtsChangeActivity without a server round trip, so no wait is
        // needed; the bound robot id is passed under the extra udid.
        Intent voices = shadowOf(home).getNextStartedActivity();
        assertEquals(TtsChangeActivity.class.getName(), voices.getComponent().getClassName());
        assertEquals("robot-7", voices.getStringExtra("udid"));
    }

    @Test
    public void wrongPasswordStaysOnLogin() {
        LoginActivity login = login("kid", "nope");
        // Any toast ends the wait; its text is then checked against the wrong-credentials message.
        KarTests.waitUntil("answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!login.isFinishing());
        // Nothing is stored under tk, so the default comes back.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE).getString("tk", ""));
    }
}
