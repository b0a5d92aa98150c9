/*
 * Saves a new bell reminder twice. The first save has a title but no time, so it must only show a
 * toast and send nothing. The second save comes after a date and time have been set through the
 * picker callback, together with a remark. It must reach the robot's reminder list with the topic,
 * the remark and the date.
 */
package com.ralsatia.preschoolrobtp2p;

import android.os.Looper;
import android.widget.EditText;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.google.gson.JsonObject;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bellreminder.NewBellRembinderFragmentActivity;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new bell reminder needs a title and a time, and is then kept by the robot. */
@RunWith(RobolectricTestRunner.class)
public class BellReminderTest {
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
    public void reminderWithTitleAndTimeIsKeptByTheRobot() throws Exception {
        NewBellRembinderFragmentActivity screen = Robolectric.buildActivity(NewBellRembinderFragmentActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.reminder_title_et)).setText("Drink water");
        // right_tv acts as the save action in this screen's title bar.
        screen.findViewById(R.id.right_tv).performClick();
        // The toast is shown through the main looper, so the looper is idled before the toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.family_input_rembind_time_text), ShadowToast.getTextOfLatestToast());
        // Nothing was sent, because the missing time stopped the save.
        assertTrue(cloud.reminders(RobotTestSupport.ROBOT).isEmpty());

        // 6 May 2030 is passed as both the start day and the end day. The time is 7:30, and both
        // recurrence arguments are null.
        Calendar day = new GregorianCalendar(2030, Calendar.MAY, 6);
        screen.onDateTimeRecurrenceSet(new SelectedDate(day, day), 7, 30, null, null);
        ((EditText) screen.findViewById(R.id.remarks_content_text)).setText("after breakfast");
        screen.findViewById(R.id.right_tv).performClick();

        assertTrue(RobotTestSupport.waitFor(() -> !cloud.reminders(RobotTestSupport.ROBOT).isEmpty()));
        JsonObject kept = cloud.reminders(RobotTestSupport.ROBOT).get(0);
        assertEquals("Drink water", kept.get("topic").getAsString());
        assertEquals("after breakfast", kept.get("remark").getAsString());
        // The date is written without zero padding, so month 5 and day 6 give "2030-5-6".
        // startsWith allows whatever follows the day.
        assertTrue(kept.get("date").getAsString().startsWith("2030-5-6"));
    }
}
