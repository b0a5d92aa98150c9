package com.ralsatia.preschoolrobtp2p;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.prirara.publiclib.model.table.DeviceBean;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp.Relation0fBabyActivity;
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
import static org.robolectric.Shadows.shadowOf;

/** Binding a new robot: with the baby's details and the chosen relation, the robot is bound, the baby saved and the user joins its family. */
@RunWith(RobolectricTestRunner.class)
public class BindRobotTest {
    private static final String NEW_ROBOT = "R6080002";
    private RobotCloud cloud;
    private String userId;

    @Before
    public void setUp() throws Exception {
        cloud = RobotTestSupport.startCloud();
        cloud.addRobot(NEW_ROBOT, "Robot 2", "608");
        userId = RobotTestSupport.signInWithRobot(cloud);
        DeviceBean scanned = new DeviceBean();
        scanned.setDeviceId(NEW_ROBOT);
        scanned.setDeviceTypeId("608");
        scanned.setDeviceName("Robot 2");
        MainApplication.getInstance().setmDeviceBean(scanned);
        RobotTestSupport.connect();
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    @Test
    public void relationChosenBindsRobotSavesBabyAndJoinsFamily() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Relation0fBabyActivity.class)
                .putExtra("babyname", "Lily").putExtra("birthday", "2020-01-02").putExtra("sex", "1");
        Relation0fBabyActivity screen = Robolectric.buildActivity(Relation0fBabyActivity.class, intent).setup().get();
        RecyclerView relations = (RecyclerView) screen.findViewById(R.id.relation_family_recycle);
        relations.measure(0, 0);
        relations.layout(0, 0, 1080, 1920);
        relations.getChildAt(1).performClick();
        screen.findViewById(R.id.btn_send_bind_device_button).performClick();

        assertTrue(RobotTestSupport.waitFor(() -> cloud.boundDevices(userId).contains(NEW_ROBOT)));
        assertTrue(RobotTestSupport.waitFor(() -> !cloud.family(NEW_ROBOT).isEmpty()));
        assertEquals("Mother", cloud.family(NEW_ROBOT).get(0).get("identity").getAsString());
        assertTrue(RobotTestSupport.waitFor(() -> {
            Intent next = shadowOf(screen).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        }));
    }
}
