package com.ralsatia.preschoolrobtp2p;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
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
import static org.junit.Assert.assertTrue;

/** Video call: sliding the camera pad up turns the robot's camera up. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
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
    public void slideUpTurnsTheCameraUp() throws Exception {
        CommonActivity screen = Robolectric.buildActivity(CommonActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                .putExtra("action", "videoCall")
                .putExtra("deviceBean", MainApplication.getInstance().getmDeviceBean())).setup().get();
        View pad = screen.findViewById(R.id.home_land_slideView);
        pad.measure(0, 0);
        float c = pad.getMeasuredWidth() / 2f;
        pad.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, c, c, 0));
        pad.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, c + 1, c - 1000, 0));

        assertTrue(RobotTestSupport.waitFor(() -> cloud.command(RobotTestSupport.ROBOT, "control_ptz") != null));
        JsonObject control = cloud.command(RobotTestSupport.ROBOT, "control_ptz");
        assertEquals("3", control.get("direction").getAsString());
        assertEquals(RobotTestSupport.ROBOT, control.get("device_id").getAsString());
    }
}
