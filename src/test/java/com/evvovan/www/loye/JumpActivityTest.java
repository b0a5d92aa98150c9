/*
 * Checks JumpActivity's three robot buttons by clicking each one and reading the class name of the
 * activity it started. Robot 3's target depends on the flushToken_timestamp stored in its
 * karrobot_shared preferences. The test therefore clicks it once before and once after writing a
 * timestamp an hour ahead.
 */
package com.evvovan.www.loye;

import static com.evvovan.www.loye.ShellTests.enableClicks;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JumpActivityTest {

    /**
     * The robot selector opens the first robot app, sends a robot-2 user without an account to its
     * log-in, and sends robot 3 to its log-in while its token has expired, to its home once valid.
     */
    @Test
    public void robotButtonsOpenTheirApps() {
        // An earlier test may have left ButterKnife's click flag off, which would swallow the
        // clicks below.
        enableClicks();
        JumpActivity jump = Robolectric.buildActivity(JumpActivity.class).setup().get();
        jump.findViewById(R.id.jupm_robot_1).performClick();
        assertEquals("com.elreria.loye.activity.MainActivity", next(jump));

        jump.findViewById(R.id.jupm_robot_2).performClick();
        assertEquals("com.ralsatia.preschoolrobtp2p.ui.login.LoginActivity", next(jump));

        jump.findViewById(R.id.jupm_robot_3).performClick();
        assertEquals("com.altemex.karrobot.ui.LoginActivity", next(jump));
        // 3600000 ms is one hour, so the stored time lies in the future. commit writes it
        // synchronously, before the next click reads it.
        jump.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE).edit()
                .putLong("flushToken_timestamp", System.currentTimeMillis() + 3600000L).commit();
        jump.findViewById(R.id.jupm_robot_3).performClick();
        assertEquals("com.altemex.karrobot.ui.HomeActivity", next(jump));
    }

    /**
     * Idles the main looper so that a start posted by the click has happened, then takes the next
     * started intent. Taking it removes it, so each assertion sees only its own click's intent.
     */
    private static String next(JumpActivity jump) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(jump).getNextStartedActivity().getComponent().getClassName();
    }
}
