/*
 * Opens the musical dance screen for a signed-in user whose robot is bound and whose MQTT
 * connection is up. It waits for the list to hold six entries, then taps the first. The tap must
 * reach RobotCloud as a begin_dance event for the robot with step D0, read back through
 * cloud.event.
 */
package com.ralsatia.preschoolrobtp2p;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.MusicalDanceActivity;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Musical dance: the robot's dance list shows, and tapping a dance makes the robot begin it. */
@RunWith(RobolectricTestRunner.class)
public class MusicalDanceTest {
    private RobotCloud cloud;

    @Before
    public void setUp() throws Exception {
        cloud = RobotTestSupport.startCloud();
        RobotTestSupport.signInWithRobot(cloud);
        // Blocks until the connected event, so the screen opens on a live connection.
        RobotTestSupport.connect();
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    @Test
    public void tappedDanceBeginsOnTheRobot() throws Exception {
        MusicalDanceActivity screen = Robolectric.buildActivity(MusicalDanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MusicalDanceActivity.class)).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.lvMusicList);
        assertTrue(RobotTestSupport.waitFor(() -> list.getAdapter().getCount() == 6));
        // A ListView has no children until it is measured and laid out, so getChildAt(0) would
        // return null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("生日快乐", ((TextView) list.getChildAt(0).findViewById(R.id.tvListMusicName)).getText().toString());

        list.performItemClick(list.getChildAt(0), 0, 0);
        // event returns null until the robot has received something; it is fetched again below
        // once it is there.
        assertTrue(RobotTestSupport.waitFor(() -> cloud.event(RobotTestSupport.ROBOT, "") != null));
        JsonObject event = cloud.event(RobotTestSupport.ROBOT, "");
        assertEquals("begin_dance", event.get("type").getAsString());
        assertEquals("D0", event.getAsJsonObject("event").get("step_id").getAsString());
    }
}
