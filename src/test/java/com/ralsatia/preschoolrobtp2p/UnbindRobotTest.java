/*
 * Checks that deleting the robot in RobotInfoActivity unbinds it once the confirmation dialog is
 * accepted. After sign-in with ROBOT and a connection, the test clicks delete and runs the main
 * looper so the dialog is shown. It then presses yes and polls the cloud until the user has no
 * bound devices. The robot's family must be empty too, and the screen must finish itself.
 */
package com.ralsatia.preschoolrobtp2p;

import android.app.Dialog;
import android.os.Looper;

import com.ralsatia.preschoolrobtp2p.ui.more.robotinfo.RobotInfoActivity;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Robot info: unbinding, once confirmed, leaves the family and removes the robot from the account. */
@RunWith(RobolectricTestRunner.class)
public class UnbindRobotTest {
    private RobotCloud cloud;
    private String userId;

    @Before
    public void setUp() throws Exception {
        cloud = RobotTestSupport.startCloud();
        userId = RobotTestSupport.signInWithRobot(cloud);
        RobotTestSupport.connect();
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    @Test
    public void confirmedUnbindRemovesTheRobot() throws Exception {
        RobotInfoActivity screen = Robolectric.buildActivity(RobotInfoActivity.class).setup().get();
        screen.findViewById(R.id.home_delete_device).performClick();
        // Running the queued main-thread work makes the click's dialog exist before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_yes).performClick();

        // The unbind finishes asynchronously, so the cloud is polled, not read once.
        assertTrue(RobotTestSupport.waitFor(() -> cloud.boundDevices(userId).isEmpty()));
        assertTrue(cloud.family(RobotTestSupport.ROBOT).isEmpty());
        // isFinishing turns true only after the screen has handled the cloud's reply, so this is
        // polled too.
        assertTrue(RobotTestSupport.waitFor(screen::isFinishing));
    }
}
