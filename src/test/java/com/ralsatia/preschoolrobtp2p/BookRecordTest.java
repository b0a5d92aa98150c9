/*
 * Walks the whole recording flow in one test: the book page, the agreement screen, the recorder,
 * the sound list, and then back to the book page to pick a voice. Robolectric only records started
 * activities, so each next screen is built from the intent its predecessor left in
 * getNextStartedActivity. After each click the main looper is idled by hand so that posted UI work
 * runs, while the cloud's replies are awaited through waitFor.
 */
package com.ralsatia.preschoolrobtp2p;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookinfo.BookInfoActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookinfo.BookRecordActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookinfo.MySoundActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookinfo.UserPopDlgActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.SoundItem;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recording a book's voice: after accepting the agreement, the user records the page in their
 * family role's voice, the recording goes to the robot on the LAN, "my sounds" lists it, and the
 * robot then reads the book in that voice when the user picks it.
 */
@RunWith(RobolectricTestRunner.class)
public class BookRecordTest {
    private RobotCloud cloud;

    @Before
    public void setUp() {
        cloud = RobotTestSupport.startCloud();
        cloud.addBook("9787000000001", "The Little Bear");
        cloud.addPage("9787000000001", "Little Bear wakes up.");
        RobotTestSupport.signInWithRobot(cloud);
        // Granting RECORD_AUDIO up front lets the recorder start without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    /**
     * Runs only main-looper tasks that are due now; steps that need time to pass use idleFor
     * instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recordedPageGoesToTheRobot() throws Exception {
        BookItem book = new BookItem();
        book.setId("1");
        book.setBookName("The Little Bear");
        PRClien.getInstance().setmBookItem(book);
        ActivityController<BookInfoActivity> pages = Robolectric.buildActivity(BookInfoActivity.class).setup();
        BookInfoActivity info = pages.get();
        // Waits for both the single page ("1/1") and the user's family role "Father". The recorded
        // file name checked later starts with that role, so recording must not begin before the
        // role is known.
        assertTrue(RobotTestSupport.waitFor(() -> "1/1".equals(((TextView) info.findViewById(R.id.bookpicture_page)).getText().toString())
                && "Father".equals(PRClien.getInstance().getRelationShipItemName(com.prirara.publiclib.model.repository.Account.getUserId()))));

        info.findViewById(R.id.book_picture_record_layout).performClick();
        // Pauses the book screen, as it would be while another activity covers it; it is resumed
        // later for the voice pick.
        pages.pause();
        Intent agreement = shadowOf(info).getNextStartedActivity();
        assertEquals(UserPopDlgActivity.class.getName(), agreement.getComponent().getClassName());
        UserPopDlgActivity agree = Robolectric.buildActivity(UserPopDlgActivity.class, agreement).setup().get();
        // The agreement box is ticked before "yes" is pressed, in that order.
        agree.findViewById(R.id.user_agree_chox).performClick();
        idle();
        agree.findViewById(R.id.btn_yes).performClick();
        idle();

        // The recorder is built from the intent the agreement screen started.
        BookRecordActivity record = Robolectric.buildActivity(BookRecordActivity.class, shadowOf(agree).getNextStartedActivity()).setup().get();
        record.findViewById(R.id.book_picture_info_record_icon).performClick();
        // The first tap on the icon starts recording and the second stops it, with three simulated
        // seconds in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        record.findViewById(R.id.book_picture_info_record_icon).performClick();
        idle();
        // "Next" opens an AlertDialog, and its positive button, pressed right after, sends the
        // recording.
        record.findViewById(R.id.recode_next_text).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The recorder finishes once the sending is done, so the received file can be checked
        // after this.
        assertTrue(RobotTestSupport.waitFor(record::isFinishing));
        // The file name is the role, the book id "1" and a trailing 0, joined by underscores.
        assertEquals("[Father_1_0.mp3]", cloud.receivedFiles().toString());

        MySoundActivity sounds = Robolectric.buildActivity(MySoundActivity.class).setup().get();
        CommonAdapter<?> list = (CommonAdapter<?>) ((RecyclerView) sounds.findViewById(R.id.recycler_view)).getAdapter();
        // The first sound listed carries the role as its title.
        assertEquals("Father", ((SoundItem) list.getDatas().get(0)).getSoundTitle());

        // Back on the book, the user picks that voice among those the robot has, and the robot reads in it.
        pages.resume();
        // Opens a popup list of the voices the robot has.
        info.findViewById(R.id.book_picture_select_sound_layout).performClick();
        assertTrue(RobotTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        RecyclerView voices = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.device_list_item);
        // The list opens from the robot's answer, on the app's event thread: it is laid out and tapped there.
        assertTrue(RobotTestSupport.waitFor(() -> voices.getChildCount() == 2));
        // Clicks the second of the two rows; the checks that follow show that it is the Father
        // voice.
        voices.getHandler().post(() -> voices.getChildAt(1).performClick());
        // Both the robot's voice and the book screen's voice label must switch to Father.
        assertTrue(RobotTestSupport.waitFor(() -> "Father".equals(cloud.voice())
                && "Father".equals(((TextView) info.findViewById(R.id.book_speak_name)).getText().toString())));
    }
}
