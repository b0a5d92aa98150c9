/*
 * Seeds one chat line for the robot, opens the chat record screen, and waits until the list shows
 * it. The first test lays the RecyclerView out by hand inside its poll, because its child views
 * exist only after a layout pass. The second test checks that the loading dialog has closed once
 * the list has rows.
 */
package com.ralsatia.preschoolrobtp2p;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralsatia.preschoolrobtp2p.ui.parentscare.robotchatrecord.RobotChatRecordActivity;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Chat records: today's conversation of the robot is listed. */
@RunWith(RobolectricTestRunner.class)
public class ChatRecordTest {
    private RobotCloud cloud;

    @Before
    public void setUp() {
        cloud = RobotTestSupport.startCloud();
        RobotTestSupport.signInWithRobot(cloud);
        // Added after sign-in and before any screen opens, so the screen's first fetch already
        // finds this line.
        cloud.addChatRecord(RobotTestSupport.ROBOT, "Tell me a story");
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    @Test
    public void todaysConversationIsListed() throws Exception {
        RobotChatRecordActivity screen = Robolectric.buildActivity(RobotChatRecordActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(com.evvovan.www.loye.R.id.horizontal);
        assertTrue(RobotTestSupport.waitFor(() -> {
            // Measuring with zero specs (UNSPECIFIED) and laying out in a 1080 by 1920 box makes
            // the list create its child rows on every poll.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            // With no rows yet, the poll keeps waiting.
            if (list.getChildCount() == 0) return false;
            TextView text = (TextView) list.getChildAt(0).findViewById(R.id.baby_text);
            TextView robot = (TextView) list.getChildAt(0).findViewById(R.id.robot_text);
            // The line counts whether it appears in the child's bubble or the robot's bubble of
            // the first row.
            return "Tell me a story".contentEquals(text.getText()) || "Tell me a story".contentEquals(robot.getText());
        }));
    }

    @Test
    public void loadingClosesWhenTheRecordsArrive() throws Exception {
        RobotChatRecordActivity screen = Robolectric.buildActivity(RobotChatRecordActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(com.evvovan.www.loye.R.id.horizontal);
        // Waits on the adapter's count, which needs no layout, before checking the dialog.
        assertTrue(RobotTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
