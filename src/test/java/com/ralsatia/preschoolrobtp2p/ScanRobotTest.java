/*
 * Runs the scanning and binding screens under Robolectric against a RobotCloud that each test
 * starts and tearDown stops. setUp stores a signed-in user with no robot in the static Account
 * session and has the scanner's beep play on a shadow media player. Robolectric records started
 * screens but never launches them. So each test either waits for started() to see the expected
 * Intent, or builds the next activity from that Intent and destroys the previous one, as the app
 * does. Results are checked by polling the cloud's records with waitFor.
 */
package com.ralsatia.preschoolrobtp2p;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evvovan.www.loye.JumpActivity;
import com.google.gson.JsonObject;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp.BindDeviceFragmentActivity;
import com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp.Relation0fBabyFragmentActivity;
import com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp.SetBabyInfoDeviceActivity;
import com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp.SimpleScannerFragmentActivity;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import static com.ralsatia.preschoolrobtp2p.RobotTestSupport.MOBILE;
import static com.ralsatia.preschoolrobtp2p.RobotTestSupport.PASSWORD;
import static com.ralsatia.preschoolrobtp2p.RobotTestSupport.ROBOT;
import static com.ralsatia.preschoolrobtp2p.RobotTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A signed-in user without a robot: the scanner, a scanned robot's details (or an unknown one), and a robot of another user bound once its owner agrees. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanRobotTest.ShadowBeepFile.class)
public class ScanRobotTest {
    /**
     * A fresh cloud for every test, so accounts, bindings and requests never leak between tests.
     */
    private RobotCloud cloud;
    private String userId;

    @Before
    public void setUp() {
        cloud = RobotTestSupport.startCloud();
        userId = cloud.addAccount(MOBILE, PASSWORD);
        // Account keeps the session in static state that outlives a test, so every field the
        // screens read is set again here, including an empty device id.
        Account.setUserId(userId);
        Account.setLoginToken("token");
        Account.setLogin(true);
        Account.setUser(userId, MOBILE, MOBILE, "Tom", "");
        Account.setDeviceId("");
        // The phone has a back camera, which the user lets the app use, and plays the scanner's beep.
        RobotTestSupport.backCamera();
        // Robolectric's media player needs a data source name for the asset descriptor of the
        // beep. This transform gives it one built from the offset, and the provider below makes
        // every source 200 ms long with no preparation delay.
        DataSource.setFileDescriptorTransform((fd, offset) -> "beep@" + offset);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    @Test
    public void robotSelectorOpensTheScannerForAUserWithoutRobot() throws Exception {
        // setup() runs the activity through create, start and resume, so the robot entry can be
        // clicked at once.
        JumpActivity jump = Robolectric.buildActivity(JumpActivity.class).setup().get();
        jump.findViewById(com.evvovan.www.loye.R.id.jupm_robot_2).performClick();
        // The scanner is started after the click, possibly later, so the test polls until the next
        // Intent names SimpleScannerFragmentActivity.
        assertTrue(waitFor(() -> started(jump, SimpleScannerFragmentActivity.class) != null));
    }

    @Test
    public void scannedQrCodeAsksTheCloudForThatRobot() throws Exception {
        // The QR text is deviceid= followed by the robot id; scan() shows it to the camera view
        // after connecting.
        SimpleScannerFragmentActivity scanner = scan("deviceid=" + ROBOT);
        // Nobody owns the robot yet: its details come back and the user goes on to give the baby's.
        assertTrue(waitFor(() -> started(scanner, SetBabyInfoDeviceActivity.class) != null));
        // The scanner keeps the robot the cloud returned in MainApplication, where the baby-info
        // screen reads it.
        assertEquals(ROBOT, MainApplication.getInstance().getmDeviceBean().getDeviceId());
    }

    @Test
    public void unknownRobotKeepsTheUserScanning() throws Exception {
        // R6089999 was never added to the cloud, so the lookup finds no robot.
        SimpleScannerFragmentActivity scanner = scan("deviceid=R6089999");
        assertTrue(waitFor(() -> {
            // Each poll moves the main looper's clock on by 100 ms, so posted and delayed work,
            // such as showing a toast, gets to run before the latest toast text is compared.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return scanner.getString(R.string.check_words).equals(ShadowToast.getTextOfLatestToast());
        }));
        // peekNextStartedActivity leaves the queue unchanged; null proves the scanner started no
        // screen at all.
        assertNull(shadowOf(scanner).peekNextStartedActivity());
    }

    @Test
    public void robotOfAnotherUserIsBoundOnceItsOwnerAgrees() throws Exception {
        // A second account owns the robot, so the signed-in user can only ask to join it, not bind
        // it outright.
        String ownerMobile = "13800000002";
        String ownerId = cloud.addAccount(ownerMobile, PASSWORD);
        cloud.bind(ownerId, ownerMobile, ROBOT);
        RobotTestSupport.connect();
        // The robot as the scanner took it from the cloud's answer.
        DeviceBean scanned = new DeviceBean();
        scanned.setDeviceId(ROBOT);
        scanned.setDeviceName("Robot");
        scanned.setDeviceTypeId("608");
        scanned.setOwner_id(ownerId);
        scanned.setUserId(userId);
        MainApplication.getInstance().setmDeviceBean(scanned);
        Account.setOwnername(ownerMobile);

        ActivityController<BindDeviceFragmentActivity> details = Robolectric.buildActivity(BindDeviceFragmentActivity.class).setup();
        // The details screen shows the owner's mobile, taken from the owner name set just above.
        assertEquals(ownerMobile, ((TextView) details.get().findViewById(R.id.admin_phone_tv)).getText().toString());
        details.get().findViewById(R.id.btn_bind_device_button).performClick();
        // Read before destroy, since the next screen is built from this Intent.
        Intent next = started(details.get(), Relation0fBabyFragmentActivity.class);
        details.pause().stop().destroy(); // each screen finishes itself when it opens the next
        ActivityController<Relation0fBabyFragmentActivity> relation = Robolectric.buildActivity(Relation0fBabyFragmentActivity.class, next).setup();
        // Waits until the dialog shown while the relation list loads has been closed.
        assertTrue(waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        RecyclerView relations = (RecyclerView) relation.get().findViewById(R.id.relation_family_recycle);
        // A RecyclerView creates no child views until it is measured and laid out; 1080 by 1920
        // leaves room for the items, and child 1 is the second relation.
        relations.measure(0, 0);
        relations.layout(0, 0, 1080, 1920);
        relations.getChildAt(1).performClick();
        relation.get().findViewById(R.id.btn_send_bind_device_button).performClick();

        // The request reaches the cloud, but the robot stays unbound until its owner answers.
        assertTrue(waitFor(() -> cloud.authorizationRequests(ROBOT).contains(userId)));
        assertTrue(!cloud.boundDevices(userId).contains(ROBOT));
        next = started(relation.get(), SimpleScannerFragmentActivity.class);
        relation.pause().stop().destroy();
        SimpleScannerFragmentActivity waiting = Robolectric.buildActivity(SimpleScannerFragmentActivity.class, next).setup().get();
        // The owner's approval has to reach the app, so the test waits until the latest dialog is
        // an AlertDialog with a positive button before pressing it.
        cloud.ownerAnswers(ROBOT, userId, true);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE) != null));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(waitFor(() -> started(waiting, MainActivity.class) != null));
        assertTrue(cloud.boundDevices(userId).contains(ROBOT));
        // The entry at index 1 is the member that joined; its identity is the relation chosen
        // above.
        JsonObject member = cloud.family(ROBOT).get(1);
        assertEquals(userId, member.get("userId").getAsString());
        assertEquals("妈妈", member.get("identity").getAsString());
    }

    /** Robolectric closes a file descriptor through java.io, which this JDK keeps closed to it: the scanner's beep file is left open. */
    @Implements(AssetFileDescriptor.class)
    public static class ShadowBeepFile {
        @Implementation
        protected void close() {
        }
    }

    /** Opens the scanner and holds the QR code of the text before its camera. */
    private static SimpleScannerFragmentActivity scan(String text) throws Exception {
        // The scanner looks the robot up in the cloud, so the connection is made before the
        // activity is created.
        RobotTestSupport.connect();
        SimpleScannerFragmentActivity scanner = Robolectric.buildActivity(SimpleScannerFragmentActivity.class).setup().get();
        ZXingScannerView view = (ZXingScannerView) scanner.findViewById(R.id.scanner_view);
        RobotTestSupport.showCode(view, text);
        return scanner;
    }

    /** The next screen the activity started, if it is of that class. */
    private static Intent started(Activity activity, Class<?> screen) {
        // The queue is only peeked, so started() can be called again and again while polling. If
        // the next Intent names another class, for example SetBabyInfoDeviceActivity when
        // MainActivity is asked for, the result is null, the same as when no screen was started.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next != null && screen.getName().equals(next.getComponent().getClassName()) ? next : null;
    }
}
