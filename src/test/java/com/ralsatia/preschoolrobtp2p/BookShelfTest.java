/*
 * Runs the scan screen against a camera that RobotTestSupport fakes: backCamera in setUp, then
 * showCode passes a code to the scanner view. A known code must put the book on the robot's shelf
 * in the cloud and into PRClien's local book list, and then close the screen. An unknown code must
 * leave the shelf empty, show the cloud's message, and still close the screen.
 */
package com.ralsatia.preschoolrobtp2p;

import android.content.Intent;

import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode.ScanCodeActivity;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Picture books: a scanned book code puts that book on the robot's shelf; an unknown code shows the cloud's answer. */
@RunWith(RobolectricTestRunner.class)
public class BookShelfTest {
    private RobotCloud cloud;

    @Before
    public void setUp() {
        cloud = RobotTestSupport.startCloud();
        cloud.addBook("9787000000001", "The Little Bear");
        RobotTestSupport.signInWithRobot(cloud);
        RobotTestSupport.backCamera();
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    /** The scan screen as the picture books' scan icon opens it, with the code held before its camera. */
    private static ScanCodeActivity scan(String code) throws Exception {
        // Started with FLAG_ACTIVITY_CLEAR_TOP, the same way the scan icon starts it.
        ScanCodeActivity screen = Robolectric.buildActivity(ScanCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScanCodeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
        // Only called after setup, because the scanner view exists only once the activity has been
        // created.
        RobotTestSupport.showCode((ZXingScannerView) screen.findViewById(R.id.scanner_view), code);
        return screen;
    }

    @Test
    public void scannedCodePutsBookOnShelf() throws Exception {
        ScanCodeActivity screen = scan("9787000000001");

        // The shelf is kept per robot in the cloud, so it is looked up by the test robot's id.
        assertTrue(RobotTestSupport.waitFor(() -> cloud.shelf(RobotTestSupport.ROBOT).contains("9787000000001")));
        assertTrue(RobotTestSupport.waitFor(screen::isFinishing));
        // Index 0 holds this book because the shelf was empty before the scan.
        assertEquals("The Little Bear", PRClien.getInstance().getmMyBookList().get(0).getBookName());
    }

    @Test
    public void unknownCodeShowsTheCloudsMessage() throws Exception {
        ScanCodeActivity screen = scan("9787000009999");

        // The toast shows the cloud's own message for the unknown code.
        assertTrue(RobotTestSupport.waitFor(() -> "no book with this code".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(cloud.shelf(RobotTestSupport.ROBOT).isEmpty());
        // Checked without waiting: by the time the toast has appeared, the screen is already
        // finishing.
        assertTrue(screen.isFinishing());
    }
}
