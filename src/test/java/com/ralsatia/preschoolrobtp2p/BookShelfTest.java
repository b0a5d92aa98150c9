package com.ralsatia.preschoolrobtp2p;

import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode.ScanCodeActivity;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Picture books: a scanned book code puts that book on the robot's shelf. */
@RunWith(RobolectricTestRunner.class)
public class BookShelfTest {
    private RobotCloud cloud;

    @Before
    public void setUp() {
        cloud = RobotTestSupport.startCloud();
        cloud.addBook("9787000000001", "The Little Bear");
        RobotTestSupport.signInWithRobot(cloud);
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    @Test
    public void scannedCodePutsBookOnShelf() throws Exception {
        ScanCodeActivity screen = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        screen.getBookPictureByCode("9787000000001");

        assertTrue(RobotTestSupport.waitFor(() -> cloud.shelf(RobotTestSupport.ROBOT).contains("9787000000001")));
        assertTrue(RobotTestSupport.waitFor(screen::isFinishing));
        assertEquals("The Little Bear", PRClien.getInstance().getmMyBookList().get(0).getBookName());
    }
}
