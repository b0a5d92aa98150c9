/*
 * Opens the robot home through RobotTestSupport.openHome for a signed-in user with a bound robot.
 * The first test clicks the care and message tabs and reads the ViewPager's page: 0 at start, 2
 * for care and 3 for messages. The second feeds the activity the IM status for a forced sign-out.
 * It expects the login flag cleared, LoginActivity started and the home finishing.
 */
package com.ralsatia.preschoolrobtp2p;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.prirara.publiclib.model.repository.Account;
import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.ralsatia.preschoolrobtp2p.ui.login.LoginActivity;
import com.ralsatia.server.RobotCloud;
import com.ucsrtctcp.data.UcsReason;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The robot home opened as the robot selector opens it: its tabs switch the pages. */
@RunWith(RobolectricTestRunner.class)
public class RobotHomeTest {
    private RobotCloud cloud;

    @Before
    public void setUp() {
        cloud = RobotTestSupport.startCloud();
        RobotTestSupport.signInWithRobot(cloud);
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    @Test
    public void tabsShowEducationCareAndMorePages() {
        MainActivity home = RobotTestSupport.openHome();
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's id is taken from the R class of the other package.
        ViewPager pager = (ViewPager) home.findViewById(com.evvovan.www.loye.R.id.lv_album);
        assertEquals(0, pager.getCurrentItem());

        home.findViewById(R.id.robot_parents_care_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());

        home.findViewById(R.id.robot_message_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void signedInOnAnotherPhoneTheUserIsSentToLogin() {
        MainActivity home = RobotTestSupport.openHome();
        // The IM service forces this account offline: it signed in elsewhere.
        home.onSdkStatus(new UcsReason(300102, "kicked"));
        // Runs anything the status handling queued on the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(Account.isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
