/*
 * Robolectric tests of how the app answers a robot's call through three paths: CallingActivity,
 * the MyReceiverBroad receiver while the app is in the background, and CallTipActivity. Each test
 * logs in, joins a robot to the account and waits until MainActivity lists it. It then acts on the
 * call screen and checks one of three things: the intent that was started, the notification that
 * was posted, or the call value the cloud records for the device.
 */
package com.elreria.loye;

import static com.elreria.ElreriaTests.loggedInUser;
import static com.elreria.ElreriaTests.robotOne;
import static com.elreria.ElreriaTests.server;
import static com.elreria.ElreriaTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.elreria.loye.activity.CallingActivity;
import com.elreria.loye.activity.MainActivity;
import com.evvovan.www.loye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CallTest {

    /** Accepting the robot's call brings the main screen back on the video tab. */
    @Test
    public void acceptedCallOpensTheVideoTab() {
        String phone = loggedInUser("abc12345");
        server().deviceJoins(phone, "SN-CALL");
        // The controller is kept so that the accepted call's intent can later be delivered to this
        // same MainActivity through newIntent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, robotOne()).setup();
        final MainActivity main = controller.get();
        final RecyclerView list = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        ((RadioButton) main.findViewById(R.id.main_pager1)).setChecked(true);

        CallingActivity calling = Robolectric.buildActivity(CallingActivity.class, new Intent().putExtra("devid", "D")).setup().get();
        calling.findViewById(R.id.call_Yes).performClick();
        // getNextStartedActivity returns the intent the accept click started, without launching
        // it, so its target can be checked.
        Intent accepted = shadowOf(calling).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), accepted.getComponent().getClassName());
        assertTrue(calling.isFinishing());

        // newIntent hands that intent to the running MainActivity, the path taken when the screen
        // already exists; the video tab becoming checked shows the intent was acted on.
        controller.newIntent(accepted);
        waitUntil("video tab", () -> ((RadioButton) main.findViewById(R.id.main_pager0)).isChecked());
    }

    /** A call from the robot while the app is in the background shows the call notification. */
    @Test
    public void callInBackgroundIsNotified() {
        String phone = loggedInUser("abc12345");
        server().deviceJoins(phone, "SN-RING");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView list = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The shadow ActivityManager is given a single process for this package with
        // IMPORTANCE_CACHED, so a foreground check sees the app in the background.
        android.app.ActivityManager am = (android.app.ActivityManager) main.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        android.app.ActivityManager.RunningAppProcessInfo process = new android.app.ActivityManager.RunningAppProcessInfo(
                main.getPackageName(), 1, null);
        process.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(java.util.Collections.singletonList(process));

        // An explicit intent to MyReceiverBroad carries the calling device's id in devid.
        Intent ring = new Intent(main, com.elreria.loye.service.MyReceiverBroad.class).putExtra("devid", "D77");
        main.sendBroadcast(ring);
        // Idling the main looper lets the broadcast be delivered and its notification posted
        // before the check.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.app.NotificationManager nm = (android.app.NotificationManager) main.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Id 10 must match the id the receiver posts under; any other id yields null, and the next
        // line then fails.
        android.app.Notification shown = shadowOf(nm).getNotification(10);
        assertEquals("小贝贝来电", shadowOf(shown).getContentTitle().toString());
    }

    /** The call tip answers the robot: accepting tells the CMS and opens the video; rejecting tells it too. */
    @Test
    public void callTipAcceptsOrRejectsAtTheRobot() {
        String phone = loggedInUser("abc12345");
        // deviceJoins returns the cloud's record of the robot: its devId addresses the call tip,
        // and its call field shows what the app sent.
        final com.elreria.server.RobotCloudServer.Device robot = server().deviceJoins(phone, "SN-TIP");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView list = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        Intent ring = new Intent().putExtra("devid", robot.devId);
        com.elreria.loye.activity.CallTipActivity tip = Robolectric.buildActivity(com.elreria.loye.activity.CallTipActivity.class, ring).setup().get();
        // The OK click must both report acceptCallUp to the cloud and start an activity whose
        // action extra is videoPlay.
        tip.findViewById(R.id.rl_dialog_ok).performClick();
        waitUntil("accepted at the robot", () -> "acceptCallUp".equals(robot.call));
        Intent video = shadowOf(tip).getNextStartedActivity();
        assertEquals("videoPlay", video.getStringExtra("action"));

        // A fresh CallTipActivity is built from the same intent for the rejection, and robot.call
        // then moves from the accepted value to rejectCallUp.
        tip = Robolectric.buildActivity(com.elreria.loye.activity.CallTipActivity.class, ring).setup().get();
        tip.findViewById(R.id.rl_dialog_cancel).performClick();
        waitUntil("rejected at the robot", () -> "rejectCallUp".equals(robot.call));
    }
}
