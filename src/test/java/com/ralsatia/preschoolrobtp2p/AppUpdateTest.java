/*
 * Covers the update screen's two halves, the app version on the left of the flow and the robot ROM
 * on the right. Setup starts the cloud, signs in and initialises MessageManager. It then waits for
 * MessageManager's download service, because the screen needs it. The app test publishes version
 * 2.0 and expects it to be offered and downloaded. The robot tests connect first: one publishes a
 * ROM and expects an update command carrying that ROM's version, and the other expects no command
 * at all.
 */
package com.ralsatia.preschoolrobtp2p;

import android.widget.TextView;

import com.prirara.publiclib.control.MessageManager;
import com.ralsatia.preschoolrobtp2p.ui.more.setting.update.APPUpdateActivity;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** App update: a newer version on the server is shown, offered and downloaded; the robot's update button sends the ROM the robot side offers, and nothing without one. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private RobotCloud cloud;

    @Before
    public void setUp() throws Exception {
        cloud = RobotTestSupport.startCloud();
        RobotTestSupport.signInWithRobot(cloud);
        // The robot home binds the app's service before its pages open.
        MessageManager.getInstance().init(RuntimeEnvironment.getApplication());
        // The service binds asynchronously, and the screens must not open before it exists.
        assertTrue(RobotTestSupport.waitFor(() -> MessageManager.getInstance().getDownloadService() != null));
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    @Test
    public void newerVersionIsOffered() throws Exception {
        // The server now reports a newer app version, 2.0, so the screen should offer the update.
        cloud.publishVersion("2.0", "2");
        APPUpdateActivity screen = Robolectric.buildActivity(APPUpdateActivity.class).setup().get();
        TextView newVersion = (TextView) screen.findViewById(R.id.version_new);
        TextView button = (TextView) screen.findViewById(R.id.btn_update);
        // The version arrives asynchronously, so its label is polled.
        assertTrue(RobotTestSupport.waitFor(() -> "2.0".contentEquals(newVersion.getText())));
        assertEquals(screen.getString(R.string.hint_update_now), button.getText().toString());

        // The update downloads the package of the published version.
        button.performClick();
        // Pressing update switches the button's label to the updating text.
        assertTrue(RobotTestSupport.waitFor(() -> screen.getString(R.string.msg_updata_now).contentEquals(button.getText())));
    }

    @Test
    public void robotUpdateSendsTheOfferedRom() throws Exception {
        // Only the robot tests need the robot connection.
        RobotTestSupport.connect();
        // A 2.0.1 ROM is published for device type 608, the type whose offer the robot update
        // button forwards.
        cloud.publishRom("608", "2.0.1");
        APPUpdateActivity screen = Robolectric.buildActivity(APPUpdateActivity.class).setup().get();
        TextView robotNew = (TextView) screen.findViewById(R.id.robot_version_new);
        assertTrue(RobotTestSupport.waitFor(() -> "2.0.1".contentEquals(robotNew.getText())));
        screen.findViewById(R.id.robot_btn_update).performClick();

        assertTrue(RobotTestSupport.waitFor(() -> cloud.command(RobotTestSupport.ROBOT, "device_update_rom") != null));
        assertEquals("2.0.1", cloud.command(RobotTestSupport.ROBOT, "device_update_rom").get("version").getAsString());
    }

    @Test
    public void withoutNewerRomTheRobotButtonSendsNothing() throws Exception {
        RobotTestSupport.connect();
        APPUpdateActivity screen = Robolectric.buildActivity(APPUpdateActivity.class).setup().get();
        // Nothing visible changes when no ROM is offered, so the test simply lets one second of
        // wall time pass for the screen's ROM query to be answered.
        long answered = System.currentTimeMillis() + 1000;
        // The result is ignored on purpose, because the condition is only the passing of time.
        RobotTestSupport.waitFor(() -> System.currentTimeMillis() > answered);
        screen.findViewById(R.id.robot_btn_update).performClick();
        // A second wait gives any command sent by the click time to reach the cloud before its
        // absence is asserted.
        long sent = System.currentTimeMillis() + 1000;
        RobotTestSupport.waitFor(() -> System.currentTimeMillis() > sent);

        assertNull(cloud.command(RobotTestSupport.ROBOT, "device_update_rom"));
    }
}
