/*
 * Opens the home screen, switches to the care tab, and checks that its WebView loads the care page
 * from the cloud's address. The page's clicks are reproduced by calling jsOnclick on the "control"
 * JavaScript interface through reflection, passing the JSON the page would send. Each
 * openNativePage command must start one native activity, which is read back from the intents
 * recorded on home.
 */
package com.ralsatia.preschoolrobtp2p;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.adultsupervision.AdultSupervisionFragmentActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bellreminder.BellRembinderFragmentActivity;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The care tab's page (from the app server) opens the native care screens through its "control" bridge. */
@RunWith(RobolectricTestRunner.class)
public class CareTabTest {
    private RobotCloud cloud;

    @Before
    public void setUp() {
        cloud = RobotTestSupport.startCloud();
        RobotTestSupport.signInWithRobot(cloud);
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    @Test
    public void pageOpensSupervisionAndReminders() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // Selects the care tab's radio button; idling afterwards lets the tab's WebView start
        // loading.
        home.findViewById(R.id.robot_parents_care_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = (WebView) home.findViewById(com.evvovan.www.loye.R.id.tv_zone_description_num);
        ShadowWebView web = shadowOf(page);
        // Uses startsWith, so anything appended after the page path still passes.
        assertTrue(web.getLastLoadedUrl().startsWith("http://" + cloud.address() + "/lamp/app/takeCare/index.html"));

        Object control = web.getJavascriptInterface("control");
        // getMethod finds the public method, and setAccessible lets it be invoked even when the
        // interface's class is not public to this package.
        java.lang.reflect.Method jsOnclick = control.getClass().getMethod("jsOnclick", String.class);
        jsOnclick.setAccessible(true);
        // Data "1" opens supervision and, further down, "2" opens the bell reminders.
        jsOnclick.invoke(control, "{\"cmd\":\"openNativePage\",\"data\":\"1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the queue, so the second check sees only the
        // second start.
        assertEquals(AdultSupervisionFragmentActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        jsOnclick.invoke(control, "{\"cmd\":\"openNativePage\",\"data\":\"2\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BellRembinderFragmentActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
