/*
 * Each test starts a RobotCloud, signs in with a robot and connects before it runs, and stops the
 * cloud afterwards. The test opens the supervision screen and taps one mode row. It waits for the
 * cloud to record the event under that mode's key for the test robot. It checks the event's value
 * and type, and finally waits for the success toast.
 */
package com.ralsatia.preschoolrobtp2p;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.adultsupervision.AdultSupervisionFragmentActivity;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Adult supervision: tapping a mode sends it to the robot, which keeps it and confirms. */
@RunWith(RobolectricTestRunner.class)
public class AdultSupervisionTest {
    private RobotCloud cloud;

    @Before
    public void setUp() throws Exception {
        cloud = RobotTestSupport.startCloud();
        RobotTestSupport.signInWithRobot(cloud);
        RobotTestSupport.connect();
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    @Test
    public void restModeReachesTheRobot() throws Exception {
        AdultSupervisionFragmentActivity screen = Robolectric.buildActivity(AdultSupervisionFragmentActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        // RecyclerView creates its rows only during layout. Measuring it and laying it out at
        // 1080×1920 makes row 1 exist for the click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).performClick();

        // The event reaches the cloud asynchronously, so it is polled; a false result from waitFor
        // fails the assertion.
        assertTrue(RobotTestSupport.waitFor(() -> cloud.event(RobotTestSupport.ROBOT, "休息") != null));
        JsonObject event = cloud.event(RobotTestSupport.ROBOT, "休息");
        assertEquals("10分钟", event.get("event").getAsString());
        assertEquals("rest", event.get("type").getAsString());
        assertTrue(RobotTestSupport.waitFor(() -> "success".equals(ShadowToast.getTextOfLatestToast())));
    }
}
