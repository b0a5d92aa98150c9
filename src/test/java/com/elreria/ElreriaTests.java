/*
 * Shared helpers for the elreria Robolectric tests. A single cloud server lives in a static field
 * for the whole JVM, next to a counter for unique phone numbers, a polling wait that runs the main
 * looper, a full register-and-log-in through MWAccountAPI, and the MainActivity Intent. Every test
 * must reach server() first, directly or through loggedInUser. That call drains what the previous
 * test left on the main looper, re-arms the click debounce, and sets the loye.server property and
 * the clip length.
 */
package com.elreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elreria.server.RobotCloudServer;
import com.elreria.loye.activity.MainActivity;
import com.telderia.cms.api.MWAccountAPI;
import com.telderia.cms.handler.CMSRequestLoginHandler;
import com.telderia.cms.handler.CMSRequestResultHandler;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * Helpers of the first robot app's tests: the cloud stand-in (started once; it turns the server
 * setting on), a new user who registered and logged in through the app's own account API, waits
 * that let the stand-in's answers reach the main thread, and the screen the robot selector opens.
 */
public final class ElreriaTests {
    /**
     * Started lazily on the first server() call and never stopped, so accounts, devices and
     * feedback from earlier tests stay on it; tests therefore use new phone numbers and match
     * records by their own keys.
     */
    private static RobotCloudServer server;
    private static int nextPhone = 100;

    /**
     * Private, so only the static helpers are used.
     */
    private ElreriaTests() {
    }

    /**
     * synchronized so that two callers cannot both see null and start two servers.
     */
    public static synchronized RobotCloudServer server() {
        // On the first call server is still null, so the drain returns at once; on every later
        // call it runs first.
        drainPreviousTest();
        // ButterKnife's debounce is a static flag re-armed by a main-looper task; a test that ended
        // right after a click leaves it disarmed for the next test in this JVM.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        if (server == null) {
            server = RobotCloudServer.start();
        }
        // The app reads the server address from this property. It is set on every call, after the
        // server exists.
        System.setProperty("loye.server", server.address());
        // Every sound the screens play (prompts, sound waves) is a one-second clip.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        return server;
    }

    /**
     * Requests a previous test left running (on the CMS kit's worker threads) answer a little later
     * on the shared main looper; they are let through, and their failures ignored, before this test
     * starts.
     */
    private static void drainPreviousTest() {
        if (server == null) {
            return;
        }
        // Always spends the full 500 ms, even when nothing is pending, so every server() call
        // after the first takes at least that long.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            try {
                // A RuntimeException thrown by a leftover callback is dropped, and idling
                // continues until the time is up.
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException leftover) {
                // a leftover of the previous test, not of this one
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Turns an interrupt into an unchecked exception, because server() declares no
                // checked exceptions.
                throw new IllegalStateException(e);
            }
        }
    }

    public static synchronized String newPhone() {
        // Pads the counter to four digits, so 100 gives "13800000100" and 101 gives "13800000101".
        // Past 9999 the suffix grows to five digits and the number to twelve characters.
        return "1380000" + String.format("%04d", nextPhone++);
    }

    /** Runs the main looper until the condition holds. */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        // A ten-second limit, after which the test fails with the given description.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                // Idling before each check lets callbacks posted to the main thread by worker
                // threads run, so the condition can see their effects.
                shadowOf(Looper.getMainLooper()).idle();
                // An exception from the condition, or an interrupt during the sleep, ends the wait
                // as an IllegalStateException. An AssertionError is not an Exception, so it passes
                // through unwrapped.
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Reached only when the time limit ran out without the condition holding.
        fail("timed out waiting for " + what);
    }

    /** Registers and logs in a new user through MWAccountAPI; returns the mobile. */
    public static String loggedInUser(String password) {
        server();
        final String phone = newPhone();
        // A single counter shared by the anonymous handlers: 1, 2 and 3 mark the SMS code,
        // registration and log-in steps, and -1, -2 and -3 mark their failures. Each wait checks
        // for its own pair of values.
        final int[] state = {0};
        MWAccountAPI.getInstance().GetSMSAuthCode(phone, new com.telderia.cms.handler.CMSRequestGetSMSAuthCodeHandler() {
            @Override
            public void onResult(int result, String cmsCode) {
                // Only a result of 0 counts as success for the SMS step; any other result is
                // treated as failure.
                state[0] = result == 0 ? 1 : -1;
            }

            @Override
            public void onError(int errorCode, String message) {
                state[0] = -1;
            }
        });
        waitUntil("SMS code", () -> state[0] != 0);
        assertEquals(1, state[0]);
        // The code is read from the server, which has recorded it for this phone by now, since the
        // previous wait saw the SMS step succeed.
        MWAccountAPI.getInstance().registerWithMobile(phone, password, server().smsCode(phone), new CMSRequestResultHandler() {
            @Override
            public void onResult(int result) {
                state[0] = 2;
            }

            @Override
            public void onError(int errorCode, String message) {
                state[0] = -2;
            }
        });
        waitUntil("register", () -> state[0] == 2 || state[0] == -2);
        assertEquals(2, state[0]);
        MWAccountAPI.getInstance().loginWithMobile(phone, password, null, new CMSRequestLoginHandler() {
            @Override
            public void onLoginResult(int result, String session, String account, String name, String head, String auto) {
                state[0] = 3;
            }

            @Override
            public void onError(int errorCode, String message) {
                state[0] = -3;
            }
        });
        // Ends with the user logged in through MWAccountAPI, so the screens the tests build next
        // start from that state.
        waitUntil("login", () -> state[0] == 3 || state[0] == -3);
        assertEquals(3, state[0]);
        return phone;
    }

    /** The Intent the robot selector (JumpActivity, button jupm_robot_1) starts: no extras. */
    public static Intent robotOne() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }
}
