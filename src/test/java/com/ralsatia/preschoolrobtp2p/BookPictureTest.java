/*
 * Opens the picture book screen, switches to its books tab, and checks the rows built from the
 * cloud's lists. setUp seeds one "today" book, one "hot" book and one book in no list. The adapter
 * mixes title rows (BookTitleItem) and book rows (BookItem), and shown flattens them into one
 * string per row so the whole order can be compared in one assertion.
 */
package com.ralsatia.preschoolrobtp2p;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookPictureActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookshop.BookPictureListAdapter;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookTitleItem;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picture books: the books tab shows today's books and the hot books from the server, each under its title (a book in neither list is not shown). */
@RunWith(RobolectricTestRunner.class)
public class BookPictureTest {
    private RobotCloud cloud;

    @Before
    public void setUp() {
        cloud = RobotTestSupport.startCloud();
        // The third argument puts the book in a list. Old Bear has none, so it must not appear
        // among the rows.
        cloud.addBook("9787000000001", "The Little Bear", "today");
        cloud.addBook("9787000000002", "Big Bear", "hot");
        cloud.addBook("9787000000003", "Old Bear");
        RobotTestSupport.signInWithRobot(cloud);
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    /** What each row of the list shows: a title's text or a book's name. */
    private static List<String> shown(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Reads the adapter rather than the child views, so rows count even before they are laid
        // out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            Object row = ((BookPictureListAdapter) list.getAdapter()).getItem(i);
            // Any row that is not a BookItem is cast to BookTitleItem, so a third kind of row
            // would throw a ClassCastException here.
            texts.add(row instanceof BookItem ? ((BookItem) row).getBookName() : ((BookTitleItem) row).title);
        }
        return texts;
    }

    @Test
    public void booksTabShowsTodayAndHotBooks() throws Exception {
        BookPictureActivity screen = Robolectric.buildActivity(BookPictureActivity.class).setup().get();
        screen.findViewById(R.id.bookpicture_layout).performClick();
        // Lets one simulated second of posted and delayed main-looper work run, so the tab's
        // fragment and its view exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Index 1 is the books tab's fragment once the click has shown it; this depends on the
        // order in which the activity adds its fragments.
        RecyclerView list = (RecyclerView) screen.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.bookpicture_recyclerView);

        // Four rows are two titles plus one book under each.
        assertTrue(RobotTestSupport.waitFor(() -> shown(list).size() == 4));
        // Each title comes just before its book, today's list comes before the hot one, and Old
        // Bear is absent.
        assertEquals("[今日推荐, The Little Bear, 上架精选, Big Bear]", shown(list).toString());
    }
}
