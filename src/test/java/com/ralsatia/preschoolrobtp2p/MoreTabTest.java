/*
 * Checks where the More tab's rows lead. It opens MainActivity for a signed-in user with a bound
 * robot, switches to the tab with robot_message_rb, and reads the intents the activity starts.
 * With the login flag set, the personal centre row opens PersonalCenterActivity. Once the flag is
 * cleared, the help row opens LoginActivity instead, and the quit button opens JumpActivity of the
 * other package.
 */
package com.ralsatia.preschoolrobtp2p;

import android.content.Intent;
import android.os.Looper;

import com.prirara.publiclib.model.repository.Account;
import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.ralsatia.preschoolrobtp2p.ui.login.LoginActivity;
import com.ralsatia.preschoolrobtp2p.ui.more.personalcenter.PersonalCenterActivity;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The robot home's More tab: its pages need a signed-in user, and "quit" goes back to the app's robot selector. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {
    private RobotCloud cloud;
    private MainActivity home;

    @Before
    public void setUp() {
        cloud = RobotTestSupport.startCloud();
        RobotTestSupport.signInWithRobot(cloud);
        home = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        home.findViewById(R.id.robot_message_rb).performClick();
        // Runs the work the tab switch queued on the main looper before any row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    /**
     * Each getNextStartedActivity call consumes one intent, so the loop empties the queue and
     * returns the newest; the next call sees only later starts.
     */
    private Intent next() {
        ShadowActivity shadow = shadowOf(home);
        Intent intent;
        Intent last = null;
        while ((intent = shadow.getNextStartedActivity()) != null) last = intent;
        return last;
    }

    @Test
    public void pagesNeedLoginAndQuitOpensRobotSelector() {
        // Discards what the home started while opening, so the first check sees only the click's
        // intent.
        next();
        home.findViewById(R.id.personal_center_rl).performClick();
        assertEquals(PersonalCenterActivity.class.getName(), next().getComponent().getClassName());

        // Only the login flag is cleared; the user and robot stay as setUp left them.
        Account.setLogin(false);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.help_rl).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.home_quit_tv).performClick();
        assertEquals("com.evvovan.www.loye.JumpActivity", next().getComponent().getClassName());
    }
}
