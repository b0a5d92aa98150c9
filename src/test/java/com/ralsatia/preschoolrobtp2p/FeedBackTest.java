/*
 * Sends feedback twice from FeedBackActivity. The first attempt has contact number "123", which
 * must be refused so that nothing reaches the cloud. The second has an 11-digit number and must
 * arrive with the message as its content field and the number as its mobile field. The same
 * message text is used for both attempts.
 */
package com.ralsatia.preschoolrobtp2p;

import android.os.Looper;
import android.widget.EditText;

import com.ralsatia.preschoolrobtp2p.ui.more.helpandfeedback.FeedBackActivity;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help and feedback: a message with a valid contact number reaches the server; a bad number is refused. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {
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
    public void feedbackWithValidNumberIsSent() throws Exception {
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) screen.findViewById(com.evvovan.www.loye.R.id.view_line_one)).setText("The robot sings too loud");
        ((EditText) screen.findViewById(com.evvovan.www.loye.R.id.btn_delete)).setText("123");
        // This view acts as the send button for the feedback screen.
        screen.findViewById(com.evvovan.www.loye.R.id.tx_phone_right).performClick();
        // Idling lets the click's work run, so a request would already be under way before the
        // empty check.
        shadowOf(Looper.getMainLooper()).idle();
        // The cloud still has nothing, which shows the short number was refused.
        assertTrue(cloud.feedback().isEmpty());

        ((EditText) screen.findViewById(com.evvovan.www.loye.R.id.btn_delete)).setText("13800000002");
        screen.findViewById(com.evvovan.www.loye.R.id.tx_phone_right).performClick();
        // The accepted send reaches the cloud asynchronously, so the check waits for it.
        assertTrue(RobotTestSupport.waitFor(() -> !cloud.feedback().isEmpty()));
        // Entry 0 comes from the second send, since the refused one never arrived.
        assertEquals("The robot sings too loud", cloud.feedback().get(0).get("content").getAsString());
        assertEquals("13800000002", cloud.feedback().get(0).get("mobile").getAsString());
    }
}
