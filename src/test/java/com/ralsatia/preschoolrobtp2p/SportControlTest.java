/*
 * Checks that the back-to-charger button of SportControlActivity reaches the cloud. setUp starts a
 * cloud, signs in a user who has ROBOT, and connects; the test clicks the button and polls the
 * cloud for a movetocharge event recorded for that robot.
 */
package com.ralsatia.preschoolrobtp2p;

import com.ralsatia.preschoolrobtp2p.ui.parentscare.sportcontrol.SportControlActivity;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Motion control: "back to charger" is sent to the robot as a movement command. */
@RunWith(RobolectricTestRunner.class)
public class SportControlTest {
    private RobotCloud cloud;

    @Before
    public void setUp() throws Exception {
        cloud = RobotTestSupport.startCloud();
        // The activity acts on the signed-in user's robot, so sign-in and connection come before
        // the screen is built.
        RobotTestSupport.signInWithRobot(cloud);
        RobotTestSupport.connect();
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    @Test
    public void backToChargerReachesTheRobot() throws Exception {
        SportControlActivity screen = Robolectric.buildActivity(SportControlActivity.class).setup().get();
        screen.findViewById(R.id.back_charge_battery_btn).performClick();
        // The command travels asynchronously, so the test first waits until the event exists and
        // only then checks its type.
        assertTrue(RobotTestSupport.waitFor(() -> cloud.event(RobotTestSupport.ROBOT, "movetocharge") != null));
        assertEquals("movetocharge", cloud.event(RobotTestSupport.ROBOT, "movetocharge").get("type").getAsString());
    }
}
