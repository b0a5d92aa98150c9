/*
 * Saves a recording on external storage under the robot id, book id 1 and the voice name Father,
 * then opens MySoundActivity for that book. The first list item must be the Father voice. Tapping
 * its sync button must upload the file to RobotCloud and set the item's type to 1.
 */
package com.ralsatia.preschoolrobtp2p;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookinfo.MySoundActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.SoundItem;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My sounds: a book's recordings still on the phone are listed by voice, and syncing one sends it to the robot. */
@RunWith(RobolectricTestRunner.class)
public class MySoundTest {
    private RobotCloud cloud;

    @Before
    public void setUp() throws Exception {
        cloud = RobotTestSupport.startCloud();
        RobotTestSupport.signInWithRobot(cloud);
        // A recording of the book's first page in the father's voice, as the recording screen saves it.
        File voice = new File(Environment.getExternalStorageDirectory(), "proschoolrobot/" + RobotTestSupport.ROBOT + "/1/Father");
        // mkdirs returns false when the folder already exists, so the assert also requires a fresh
        // storage root.
        assertTrue(voice.mkdirs() && new File(voice, "Father_1_0.mp3").createNewFile());
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    @Test
    public void syncedVoiceReachesTheRobot() throws Exception {
        BookItem book = new BookItem();
        book.setId("1");
        // The activity is built with no extras, so the book is handed over through PRClien before
        // it is built.
        PRClien.getInstance().setmBookItem(book);
        MySoundActivity screen = Robolectric.buildActivity(MySoundActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        // The adapter's data is read directly, and the item is kept so its type can be polled
        // after the sync.
        SoundItem father = (SoundItem) ((CommonAdapter<?>) list.getAdapter()).getDatas().get(0);
        assertEquals("Father", father.getSoundTitle());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The first row only exists after the measure and layout above.
        list.getChildAt(0).findViewById(R.id.mysound_syn_img).performClick();

        assertTrue(RobotTestSupport.waitFor(() -> father.getmType() == 1));
        // The cloud lists the names of the files it received; exactly this one recording must have
        // arrived.
        assertEquals("[Father_1_0.mp3]", cloud.receivedFiles().toString());
    }
}
