/*
 * Checks the good-habit web page flow against a RobotCloud started for each test, with a signed-in
 * user who has a robot. The page's JavaScript bridge is called directly through the WebView
 * shadow, and results are read back as the last URL the WebView loaded or as events the cloud
 * recorded. One test goes from the care tab to the habit page and gives a star; the other opens
 * the page in CommonActivity and checks its top bar.
 */
package com.ralsatia.preschoolrobtp2p;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.ralsatia.preschoolrobtp2p.ui.CommonActivity;
import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.habit.FormGoodHabitFragmentActivity;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Good habits: the care page opens the habit page, which gets the user's robot and gives stars on it. */
@RunWith(RobolectricTestRunner.class)
public class GoodHabitTest {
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

    /**
     * Looks up the object registered as "control" and calls its method by reflection with no
     * argument or one String, as the page's script would; idling the main looper afterwards runs
     * any work the call posted.
     */
    private static void call(ShadowWebView web, String method, String... arg) throws Exception {
        Object control = web.getJavascriptInterface("control");
        Method m = arg.length == 0 ? control.getClass().getMethod(method) : control.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        m.invoke(control, (Object[]) arg);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void habitPageGivesAStarOnTheRobot() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // Switching to the parents-care tab shows the page whose web view then receives the
        // openWebPage command.
        home.findViewById(R.id.robot_parents_care_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The openWebPage command is sent as the page's script would send it, and should start the
        // habit screen.
        call(shadowOf((WebView) home.findViewById(com.evvovan.www.loye.R.id.tv_zone_description_num)), "jsOnclick", "{\"cmd\":\"openWebPage\",\"data\":\"\"}");
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(FormGoodHabitFragmentActivity.class.getName(), open.getComponent().getClassName());
        // The habit page is opened only once the SDK reports a connection to the cloud.
        assertTrue(RobotTestSupport.waitFor(() -> com.belritia.mqttserve.RalsatiaSDK.getInstance().isConnected()));

        // The started intent is reused so the page gets the same extras the care page put in it.
        FormGoodHabitFragmentActivity page = Robolectric.buildActivity(FormGoodHabitFragmentActivity.class, open).setup().get();
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.tv_zone_description_num));
        assertEquals("http://" + cloud.address() + "/lamp/app/takeCare/goodhabit.html", web.getLastLoadedUrl());

        // receiveInfo makes the page call back into the script with getUserInfo, whose JSON
        // carries the signed-in user's robot id.
        call(web, "receiveInfo");
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:getUserInfo("));
        assertTrue(web.getLastLoadedUrl().contains("\"device_id\":\"" + RobotTestSupport.ROBOT + "\""));

        // A star command with a habit name goes on to the cloud as a clickstar event for that
        // robot and name.
        call(web, "jsOnclick", "{\"cmd\":\"star\",\"name\":\"brush teeth\"}");
        assertTrue(RobotTestSupport.waitFor(() -> cloud.event(RobotTestSupport.ROBOT, "brush teeth") != null));
        assertEquals("clickstar", cloud.event(RobotTestSupport.ROBOT, "brush teeth").get("event").getAsString());
    }

    @Test
    public void habitPageInTheCommonScreenKeepsItsTopBarHidden() {
        // The action extra "habit" together with the page URL is what the top-bar check depends
        // on; setup runs the activity to resume first.
        CommonActivity page = Robolectric.buildActivity(CommonActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                .putExtra("action", "habit")
                .putExtra("url", "http://" + cloud.address() + "/lamp/app/takeCare/goodhabit.html")).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.top_view).getVisibility());
    }
}
