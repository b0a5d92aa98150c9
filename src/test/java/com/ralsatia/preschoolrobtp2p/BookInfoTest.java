/*
 * Drives the book pages screen against a local RobotCloud that setUp seeds with one book of two
 * pages, then signs in and connects before any test runs. Each test chooses the book by storing a
 * BookItem on the PRClien singleton before building BookInfoActivity, which is built with no
 * intent of its own. Page text, picture, toast and the robot's play event all arrive
 * asynchronously, so every check polls through RobotTestSupport.waitFor instead of asserting at
 * once.
 */
package com.ralsatia.preschoolrobtp2p;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookinfo.BookInfoActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookItem;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A book's pages: they (and their pictures) come from the server, and "play" has the robot read the page shown. */
@RunWith(RobolectricTestRunner.class)
public class BookInfoTest {
    private RobotCloud cloud;

    @Before
    public void setUp() throws Exception {
        // Every test gets a new cloud here, and tearDown stops it through RobotTestSupport.stop.
        cloud = RobotTestSupport.startCloud();
        cloud.addBook("9787000000001", "The Little Bear");
        // Pages are added in order: "Little Bear wakes up." becomes page one of two, which is the
        // page the first test expects on screen.
        cloud.addPage("9787000000001", "Little Bear wakes up.");
        cloud.addPage("9787000000001", "Little Bear goes to sleep.");
        RobotTestSupport.signInWithRobot(cloud);
        // Runs in setUp, so the connection exists before any screen is built; the play check needs
        // the robot to be reachable.
        RobotTestSupport.connect();
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    @Test
    public void pagesShowAndPlayReadsThePageOnTheRobot() throws Exception {
        // A tap on the shelf chooses the book this way before opening its pages.
        BookItem book = new BookItem();
        // The screen asks for the book by this id. "1" gets the first book added in setUp and its
        // two pages, while the second test uses "2" for the book it adds.
        book.setId("1");
        book.setBookName("The Little Bear");
        PRClien.getInstance().setmBookItem(book);
        BookInfoActivity screen = Robolectric.buildActivity(BookInfoActivity.class).setup().get();
        TextView page = (TextView) screen.findViewById(R.id.bookpicture_page);

        // "1/2" reads as page one of two, so waiting for it shows the pages have arrived before
        // the editor text is read.
        assertTrue(RobotTestSupport.waitFor(() -> "1/2".equals(page.getText().toString())));
        assertEquals("Little Bear wakes up.", ((TextView) screen.findViewById(R.id.book_picture_show_editor)).getText().toString());
        // The page's picture comes from the server the setting names.
        android.widget.ImageView picture = (android.widget.ImageView) screen.findViewById(R.id.book_img1);
        // The drawable becomes a GlideBitmapDrawable only once Glide has loaded the picture, so
        // the wait ends when the server's image is actually shown.
        assertTrue(RobotTestSupport.waitFor(() -> picture.getDrawable() instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable));

        screen.findViewById(R.id.book_play).performClick();
        // The event is stored under the robot and "1". Polling until it exists avoids reading
        // before the click's request reaches the cloud.
        assertTrue(RobotTestSupport.waitFor(() -> cloud.event(RobotTestSupport.ROBOT, "1") != null));
        JsonObject read = cloud.event(RobotTestSupport.ROBOT, "1");
        assertEquals("play", read.get("type").getAsString());
        // The event field is itself a JSON string. It names page "1", the page on screen, and
        // sound "robot", because no recorded voice was picked here.
        assertEquals("{\"bookpage\":\"1\",\"sound\":\"robot\"}", read.get("event").getAsString());
    }

    /** A book the server has no pages for: the server's answer is shown to the user. */
    @Test
    public void bookWithoutPagesShowsTheServersAnswer() throws Exception {
        // Added with no addPage call, so the server has no pages for this book.
        cloud.addBook("9787000000002", "Big Bear");
        BookItem book = new BookItem();
        book.setId("2");
        book.setBookName("Big Bear");
        PRClien.getInstance().setmBookItem(book);
        Robolectric.buildActivity(BookInfoActivity.class).setup();

        // The toast must carry the server's reply word for word.
        assertTrue(RobotTestSupport.waitFor(() -> "no such book".equals(ShadowToast.getTextOfLatestToast())));
    }
}
