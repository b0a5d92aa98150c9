/*
 * Opens CommonActivity with the setting action and the chosen robot's DeviceBean over a live MQTT
 * connection. The eye-protection checkbox is expected to be checked once the robot's settings
 * load. Clicking home_protect_eye_cb must make RobotCloud record protect_eye_time as 0 for the
 * robot. A second screen must then load with the rest checkbox checked, eye protection unchecked,
 * and no night_rest_mode value sent.
 */
package com.ralsatia.preschoolrobtp2p;

import android.content.Intent;
import android.widget.CheckBox;

import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.CommonActivity;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Robot settings (opened from the video chat page): eye protection turned off reaches the robot and shows off next time. */
@RunWith(RobolectricTestRunner.class)
public class RobotSettingTest {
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

    /**
     * Each call builds a new activity, so the second one loads the settings anew.
     */
    private CommonActivity open() {
        return Robolectric.buildActivity(CommonActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                .putExtra("action", "setting")
                .putExtra("deviceBean", MainApplication.getInstance().getmDeviceBean())).setup().get();
    }

    @Test
    public void eyeProtectionOffReachesTheRobot() throws Exception {
        CommonActivity screen = open();
        CheckBox eye = (CheckBox) screen.findViewById(R.id.iv_btn_Vedio_Play_full_screen);
        // Waits for the loaded settings, so the click below starts from the checked state.
        assertTrue(RobotTestSupport.waitFor(eye::isChecked));

        screen.findViewById(R.id.home_protect_eye_cb).performClick();
        assertTrue(RobotTestSupport.waitFor(() -> "0".equals(cloud.config(RobotTestSupport.ROBOT, "protect_eye_time"))));
        // Closes the first screen before the second one opens.
        screen.finish();

        CommonActivity again = open();
        CheckBox rest = (CheckBox) again.findViewById(R.id.imbt_yuyinfullscreen);
        assertTrue(RobotTestSupport.waitFor(rest::isChecked));
        assertFalse(((CheckBox) again.findViewById(R.id.iv_btn_Vedio_Play_full_screen)).isChecked());
        // Turning off eye protection must not have sent a night rest setting.
        assertEquals(null, cloud.config(RobotTestSupport.ROBOT, "night_rest_mode"));
    }
}
