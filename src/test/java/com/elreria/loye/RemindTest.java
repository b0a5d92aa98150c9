/*
 * Drives the reminder screens against the server helpers. A robot joins the logged-in user's
 * account, and MainActivity is set up until its device list shows that robot. Only after that are
 * RemindActivity and EditRemindActivity built. One test adds a reminder on the edit screen and
 * reads it back from the robot's alarm list. The other seeds an alarm on the robot and switches it
 * off from its list row.
 */
package com.elreria.loye;

import static com.elreria.ElreriaTests.loggedInUser;
import static com.elreria.ElreriaTests.robotOne;
import static com.elreria.ElreriaTests.server;
import static com.elreria.ElreriaTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elreria.loye.activity.EditRemindActivity;
import com.elreria.loye.activity.MainActivity;
import com.elreria.loye.activity.RemindActivity;
import com.elreria.server.RobotCloudServer;
import com.evvovan.www.loye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RemindTest {

    /** A reminder added on the edit screen keeps the chosen type, is kept by the robot and listed on the reminders screen. */
    @Test
    public void addedReminderIsListed() {
        String phone = loggedInUser("abc12345");
        final RobotCloudServer.Device robot = server().deviceJoins(phone, "SN-ALARM");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView devices = main.findViewById(R.id.dev_recyclerview);
        // Both tests keep this order: the main screen must have loaded the single robot before any
        // reminder screen is opened.
        waitUntil("device list", () -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);

        ActivityController<RemindActivity> controller = Robolectric.buildActivity(RemindActivity.class).setup();
        final RemindActivity remind = controller.get();
        // The same view id, go_to_Audio, is clicked on both screens. On RemindActivity it starts
        // the edit screen, which the assert below checks. On EditRemindActivity it saves.
        remind.findViewById(R.id.go_to_Audio).performClick();
        Intent add = shadowOf(remind).getNextStartedActivity();
        assertEquals(EditRemindActivity.class.getName(), add.getComponent().getClassName());
        final EditRemindActivity edit = Robolectric.buildActivity(EditRemindActivity.class, add).setup().get();
        edit.findViewById(R.id.alarm_type_eat).performClick();
        edit.findViewById(R.id.go_to_Audio).performClick();
        // Saving is checked in two places: the robot must hold exactly one alarm, and the edit
        // screen must be finishing itself.
        waitUntil("saved", () -> robot.alarms.size() == 1 && edit.isFinishing());
        // Picking the eat type button must store this name together with type 2.
        assertEquals("吃饭", robot.alarms.get(0).optString("name"));
        assertEquals(2, robot.alarms.get(0).optInt("type"));

        // Takes RemindActivity through pause, stop, restart and resume, as returning from the edit
        // screen would, and the list is read only after that.
        controller.pause().stop().restart().start().resume();
        final RecyclerView list = remind.findViewById(R.id.remind_list);
        waitUntil("listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    /** A reminder's switch turns it off at the robot. */
    @Test
    public void reminderSwitchTurnsItOff() throws Exception {
        String phone = loggedInUser("abc12345");
        final RobotCloudServer.Device robot = server().deviceJoins(phone, "SN-ALARM2");
        // The seeded alarm has status 1 and timer 43200. Read as seconds from midnight, 43200 /
        // 3600 = 12, which is the 12:00 the row must show below.
        robot.alarms.add(new org.json.JSONObject().put("alarmId", "A1").put("name", "吃饭").put("timer", 43200).put("type", 2)
                .put("repeat", "-1").put("status", 1).put("extra", "").put("timezone", "GMT+8"));
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView devices = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);

        final RemindActivity remind = Robolectric.buildActivity(RemindActivity.class).setup().get();
        final RecyclerView list = remind.findViewById(R.id.remind_list);
        // The child-count check makes sure a row view exists, not only an adapter item, because
        // the next lines read and click inside getChildAt(0).
        waitUntil("listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("12:00", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.clock_time)).getText().toString());
        list.getChildAt(0).findViewById(R.id.clock_pw).performClick();
        // The row's switch must change the robot's stored status from 1 to 0.
        waitUntil("off at the robot", () -> robot.alarms.get(0).optInt("status") == 0);
    }
}
