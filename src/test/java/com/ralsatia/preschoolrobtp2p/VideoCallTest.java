/*
 * Drives the camera pad on the two video screens and checks what reaches the robot through the
 * test cloud. setUp signs in with the robot and connects before each test, and the device bean the
 * screens receive comes from the application after that. slideUp feeds the pad a press and an
 * upward drag, then waits for the cloud to record a control_ptz command for the robot. The capture
 * test runs no call at all and checks only the toast.
 */
package com.ralsatia.preschoolrobtp2p;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.CommonActivity;
import com.ralsatia.preschoolrobtp2p.ui.chat.VideoMonitorFragment;
import com.ralsatia.preschoolrobtp2p.ui.videocall.VideoCallActivity;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Video call: sliding the camera pad up turns the robot's camera up (the call settings page and the video chat screen). */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    /**
     * A fresh cloud per test, so a control_ptz command found later can only come from the current
     * test.
     */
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
        slideUp(screen.findViewById(R.id.home_land_slideView));
    }

    @Test
    public void videoChatShowsTheMonitorWhosePadTurnsTheCamera() throws Exception {
        VideoCallActivity screen = Robolectric.buildActivity(VideoCallActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoCallActivity.class)
                .putExtra("deviceBean", MainApplication.getInstance().getmDeviceBean())).setup().get();
        android.support.v4.app.Fragment monitor = screen.getSupportFragmentManager().findFragmentById(com.ralsatia.preschoolrobtp2p.R.id.video_call_content);
        // The pad is looked up inside this fragment's view, so the fragment must be attached and
        // visible first.
        assertTrue(monitor instanceof VideoMonitorFragment && monitor.isVisible());
        slideUp(monitor.getView().findViewById(R.id.home_land_slideView));
    }

    @Test
    public void captureWithoutACallSaysAConnectionIsNeeded() throws Exception {
        VideoCallActivity screen = Robolectric.buildActivity(VideoCallActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoCallActivity.class)
                .putExtra("deviceBean", MainApplication.getInstance().getmDeviceBean())).setup().get();
        screen.findViewById(R.id.home_video_catch).performClick();
        // With no video call running, the capture button only shows this exact toast text.
        assertEquals("需要视频连接中可以抓拍", ShadowToast.getTextOfLatestToast());
    }

    /** Slides the pad's knob up from its centre; the robot turns its camera up. */
    private void slideUp(View pad) throws Exception {
        // An unspecified measure spec on both axes makes the pad report its own wanted size;
        // without it an unlaid-out view has width 0 and the touch would land at 0,0.
        pad.measure(0, 0);
        // The same value serves as x and y, so the press lands on the centre of a square pad.
        float c = pad.getMeasuredWidth() / 2f;
        pad.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, c, c, 0));
        // The drag goes 1000 pixels up and 1 right; with a 200-pixel pad that moves from 100,100
        // to 101,-900, almost straight up.
        pad.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, c + 1, c - 1000, 0));

        // The command reaches the cloud asynchronously, so this polls until one is recorded.
        assertTrue(RobotTestSupport.waitFor(() -> cloud.command(RobotTestSupport.ROBOT, "control_ptz") != null));
        JsonObject control = cloud.command(RobotTestSupport.ROBOT, "control_ptz");
        // The upward slide is expected to arrive as direction 3, addressed to the robot the test
        // signed in with.
        assertEquals("3", control.get("direction").getAsString());
        assertEquals(RobotTestSupport.ROBOT, control.get("device_id").getAsString());
    }
}
