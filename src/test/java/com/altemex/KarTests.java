/*
 * Shares test plumbing between the story SDK and robot tests. pointServersAt and restoreServers
 * bracket a test by saving and replacing the loye.server system property. waitUntil lets server
 * answers posted from other threads run on the Robolectric main looper.
 */
package com.altemex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Helpers of the karrobot and story SDK tests: pointing the server setting at a stand-in (and
 * back), and waiting for server answers to reach the main thread.
 */
public final class KarTests {
    /**
     * Holds the loye.server value from before pointServersAt; it is a single static slot, so each
     * call must pair with restoreServers, and calls cannot nest.
     */
    private static String sPrevious;

    private KarTests() {
    }

    public static void pointServersAt(String address) {
        enableClicks();
        // A null previous value is kept as is, and restoreServers then clears the property instead
        // of setting it.
        sPrevious = System.getProperty("loye.server");
        System.setProperty("loye.server", address);
    }

    /** Also runs what the test left on the main looper (ButterKnife re-enables clicks there). */
    public static void restoreServers() {
        shadowOf(Looper.getMainLooper()).idle();
        if (sPrevious == null) {
            System.clearProperty("loye.server");
        } else {
            System.setProperty("loye.server", sPrevious);
        }
    }

    /**
     * ButterKnife ignores clicks until a post on the main looper runs; a looper of an earlier test
     * that ended before that post leaves clicks off.
     */
    private static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so null stands for the instance; if the field is not found, the
            // IllegalStateException fails the test at once.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds. */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        // The deadline is wall-clock time, 15000 ms from now; each round idles the looper, checks
        // the condition, then sleeps 20 ms so that background threads can post.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the condition, or an interrupt during the sleep, ends the wait at
            // once instead of counting as false.
            throw new IllegalStateException(e);
        }
        fail("timed out waiting for " + what);
    }
}
