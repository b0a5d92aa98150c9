/*
 * Sets up a one-page book on the cloud and signs in. openBook places the book on the PRClien
 * singleton before launching the reader, and waits for the reader to show page 1 of 1. A visit cut
 * short must record no read. A longer visit must record one read with a duration of at least two
 * seconds, and the history screen must then show the count, the time and the book in its list.
 */
package com.ralsatia.preschoolrobtp2p;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookinfo.BookInfoActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookHistoryItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookRecordItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history.BookHistoryActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history.BookHistoryListAdapter;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading history: a book read for a while is counted on the server, and the history shows it with the time read. */
@RunWith(RobolectricTestRunner.class)
public class BookHistoryTest {
    private RobotCloud cloud;

    @Before
    public void setUp() {
        cloud = RobotTestSupport.startCloud();
        // The book has exactly one page, which is why the reader's page label should read "1/1".
        cloud.addBook("9787000000001", "The Little Bear");
        cloud.addPage("9787000000001", "Little Bear wakes up.");
        RobotTestSupport.signInWithRobot(cloud);
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    /**
     * The reader reads its book from PRClien, so the book item must be set before the activity is
     * built.
     */
    private BookInfoActivity openBook() throws Exception {
        BookItem book = new BookItem();
        book.setId("1");
        book.setBookName("The Little Bear");
        PRClien.getInstance().setmBookItem(book);
        BookInfoActivity reading = Robolectric.buildActivity(BookInfoActivity.class).setup().get();
        assertTrue(RobotTestSupport.waitFor(() -> "1/1".equals(((TextView) reading.findViewById(R.id.bookpicture_page)).getText().toString())));
        return reading;
    }

    @Test
    public void glanceIsNotCounted() throws Exception {
        BookInfoActivity reading = openBook();
        reading.onBackPressed();
        assertTrue(reading.isFinishing());
        // Half a second gives any read that was wrongly sent time to arrive before the count is
        // checked.
        Thread.sleep(500);
        assertEquals(0, cloud.reads(RobotTestSupport.ROBOT).size());
    }

    @Test
    public void bookReadShowsInHistory() throws Exception {
        BookInfoActivity reading = openBook();
        // The user stays on the book over two seconds (shorter visits are not counted), then goes back;
        // both the looper's clock and the wall clock move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Thread.sleep(2100);
        reading.onBackPressed();
        // Leaving the reader sends the read asynchronously, so the count is polled until it
        // reaches one.
        assertTrue(RobotTestSupport.waitFor(() -> cloud.reads(RobotTestSupport.ROBOT).size() == 1));
        String seconds = cloud.reads(RobotTestSupport.ROBOT).get(0).get("duration").getAsString();
        // At least 2, because the wall clock moved 2.1 seconds and a duration under two seconds is
        // not counted.
        assertTrue(Integer.parseInt(seconds) >= 2);

        BookHistoryActivity history = Robolectric.buildActivity(BookHistoryActivity.class).setup().get();
        TextView books = (TextView) history.findViewById(R.id.read_book_num_text);
        // History loads asynchronously; once the book count shows, the other labels are read at
        // once.
        assertTrue(RobotTestSupport.waitFor(() -> "1".equals(books.getText().toString())));
        assertEquals("1", ((TextView) history.findViewById(R.id.read_book_count)).getText().toString());
        // The history's time label shows the same seconds string that the cloud recorded for the
        // read.
        assertEquals(seconds, ((TextView) history.findViewById(R.id.read_book_time_long)).getText().toString());
        BookHistoryListAdapter list = (BookHistoryListAdapter) ((RecyclerView) history.findViewById(R.id.bookpicture_recyclerView)).getAdapter();
        // The adapter holds four entries, and the book's name is checked in both a history entry
        // and a record entry.
        assertEquals(4, list.getCount());
        assertEquals("The Little Bear", ((BookHistoryItem) list.getItem(1)).getBookName());
        assertEquals("The Little Bear", ((BookRecordItem) list.getItem(3)).getBookName());
    }
}
