/*
 * Opens robot info, follows the baby-info row and checks which activity was started. It then
 * builds that activity from the same intent, fills in name, birthday and sex, and saves. The
 * screen finishing marks the robot's answer. After that, the app's in-memory device bean must hold
 * what was saved.
 */
package com.ralsatia.preschoolrobtp2p;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.prirara.publiclib.model.table.DeviceBean;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.more.robotinfo.BabyInfoActivity;
import com.ralsatia.preschoolrobtp2p.ui.more.robotinfo.RobotInfoActivity;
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

/** Robot info → baby info: the baby's name, birthday and sex are saved on the robot, and the app keeps what the robot saved. */
@RunWith(RobolectricTestRunner.class)
public class BabyInfoTest {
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
    public void babyDetailsAreSavedOnTheRobot() throws Exception {
        RobotInfoActivity robot = Robolectric.buildActivity(RobotInfoActivity.class).setup().get();
        robot.findViewById(R.id.baby_info_relayout).performClick();
        // The started intent is reused to build the next screen, so that screen receives exactly
        // the extras that robot info passed along.
        Intent next = shadowOf(robot).getNextStartedActivity();
        assertEquals(BabyInfoActivity.class.getName(), next.getComponent().getClassName());

        BabyInfoActivity baby = Robolectric.buildActivity(BabyInfoActivity.class, next).setup().get();
        ((EditText) baby.findViewById(R.id.baby_name_et)).setText("Lily");
        ((EditText) baby.findViewById(R.id.baby_birthday_et)).setText("2020-01-02");
        ((RadioGroup) baby.findViewById(R.id.baby_gender_rg)).check(R.id.baby_girl_rb);
        baby.findViewById(R.id.save_btn).performClick();

        // The screen finishes only after the save has been answered, so finishing is the signal to
        // read the result.
        assertTrue(RobotTestSupport.waitFor(baby::isFinishing));
        // The app's current device bean is where the saved baby details are expected to land.
        DeviceBean saved = MainApplication.getInstance().getmDeviceBean();
        assertEquals("Lily", saved.getAlias_name());
        assertEquals("2020-01-02", saved.getBirthday());
        // The robot keeps the sex as the binding screen codes it: 1 = boy, 0 = girl.
        assertEquals("0", saved.getGender());
    }
}
