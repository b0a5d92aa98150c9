package com.ralsatia.preschoolrobtp2p;

import android.widget.TextView;

import com.prirara.publiclib.control.MessageManager;
import com.ralsatia.preschoolrobtp2p.ui.more.setting.update.APPUpdateActivity;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** App update: a newer version on the server is shown and offered. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private RobotCloud cloud;

    @Before
    public void setUp() throws Exception {
        cloud = RobotTestSupport.startCloud();
        RobotTestSupport.signInWithRobot(cloud);
        // The robot home binds the app's service before its pages open.
        MessageManager.getInstance().init(RuntimeEnvironment.getApplication());
        assertTrue(RobotTestSupport.waitFor(() -> MessageManager.getInstance().getDownloadService() != null));
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    @Test
    public void newerVersionIsOffered() throws Exception {
        cloud.publishVersion("2.0", "2");
        APPUpdateActivity screen = Robolectric.buildActivity(APPUpdateActivity.class).setup().get();
        TextView newVersion = (TextView) screen.findViewById(R.id.version_new);
        TextView button = (TextView) screen.findViewById(R.id.btn_update);
        assertTrue(RobotTestSupport.waitFor(() -> "2.0".contentEquals(newVersion.getText())));
        assertEquals(screen.getString(R.string.hint_update_now), button.getText().toString());
    }
}
