/*
 * Drives the binding flow for a robot that the cloud knows but the user has not bound yet. Setup
 * registers the robot, signs in and stores a scanned DeviceBean as the app's current device, as if
 * a QR scan had just happened. The main test fills the baby form and follows its intent to the
 * relation screen. It picks a relation and binds, then checks the bound devices, the family
 * identity, the start of MainActivity and the saved baby fields. The other tests check that a
 * cancelled birthday-picker change is dropped, and that an empty "other" relation asks for a
 * relation instead of binding.
 */
package com.ralsatia.preschoolrobtp2p;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.prirara.publiclib.model.table.DeviceBean;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp.Relation0fBabyActivity;
import com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp.SetBabyInfoDeviceActivity;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding a new robot: with the baby's name, sex and birthday and the chosen relation, the robot is bound, the baby saved and the user joins its family. */
@RunWith(RobolectricTestRunner.class)
public class BindRobotTest {
    /**
     * A robot id that differs from the test robot, so binding it is a new bind.
     */
    private static final String NEW_ROBOT = "R6080002";
    private RobotCloud cloud;
    private String userId;

    @Before
    public void setUp() throws Exception {
        cloud = RobotTestSupport.startCloud();
        cloud.addRobot(NEW_ROBOT, "Robot 2", "608");
        // The returned user id is used later to look up the devices bound to this user.
        userId = RobotTestSupport.signInWithRobot(cloud);
        DeviceBean scanned = new DeviceBean();
        scanned.setDeviceId(NEW_ROBOT);
        scanned.setDeviceTypeId("608");
        scanned.setDeviceName("Robot 2");
        MainApplication.getInstance().setmDeviceBean(scanned);
        RobotTestSupport.connect();
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    @Test
    public void babyDetailsAndRelationBindRobotSaveBabyAndJoinFamily() throws Exception {
        ActivityController<SetBabyInfoDeviceActivity> form = Robolectric.buildActivity(SetBabyInfoDeviceActivity.class).setup();
        SetBabyInfoDeviceActivity details = form.get();
        ((EditText) details.findViewById(com.evvovan.www.loye.R.id.book_name)).setText("Lily");
        details.findViewById(R.id.baby_sex_girl_select_cb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.baby_info_birthday_text).performClick();
        // The picker's own default day is confirmed, so the expected birthday is read back from
        // the screen and not hard-coded.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        String birthday = ((TextView) details.findViewById(R.id.tablayout)).getText().toString();
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.line).performClick();
        // Tapping line finishes the form and starts the relation screen; its intent carries the
        // form's details onward.
        Intent relation = shadowOf(details).getNextStartedActivity();
        // The controller is driven through the rest of its lifecycle because the app has already
        // finished the form.
        form.pause().stop().destroy(); // the form finished itself
        Relation0fBabyActivity screen = Robolectric.buildActivity(Relation0fBabyActivity.class, relation).setup().get();
        RecyclerView relations = (RecyclerView) screen.findViewById(R.id.relation_family_recycle);
        relations.measure(0, 0);
        relations.layout(0, 0, 1080, 1920);
        // Row 1 is the relation whose identity the cloud is expected to store for this family.
        relations.getChildAt(1).performClick();
        screen.findViewById(R.id.btn_send_bind_device_button).performClick();

        assertTrue(RobotTestSupport.waitFor(() -> cloud.boundDevices(userId).contains(NEW_ROBOT)));
        assertTrue(RobotTestSupport.waitFor(() -> !cloud.family(NEW_ROBOT).isEmpty()));
        assertEquals("妈妈", cloud.family(NEW_ROBOT).get(0).get("identity").getAsString());
        assertTrue(RobotTestSupport.waitFor(() -> {
            // peek, not get, leaves the intent in place between polls.
            Intent next = shadowOf(screen).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        DeviceBean bound = MainApplication.getInstance().getmDeviceBean();
        // The girl box was ticked, so gender is stored as "0", and the birthday must equal the one
        // the form showed.
        assertEquals(Arrays.asList("Lily", "0", birthday), Arrays.asList(bound.getAlias_name(), bound.getGender(), bound.getBirthday()));
    }

    @Test
    public void reopenedBirthdayPickerKeepsTheChosenDay() throws Exception {
        SetBabyInfoDeviceActivity details = Robolectric.buildActivity(SetBabyInfoDeviceActivity.class).setup().get();
        TextView birthday = (TextView) details.findViewById(R.id.tablayout);
        birthday.setText("2020-01-31");
        details.findViewById(R.id.baby_info_birthday_text).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The user turns the month wheel one row on, to February, and cancels.
        View month = picker.findViewById(R.id.mouthPickView);
        // One wheel row is 28 scaled pixels. At a scaled density of 2, for example, row is 56 px,
        // so the drag below runs from y 112 up to y 56, one row.
        float row = 28 * month.getResources().getDisplayMetrics().scaledDensity;
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 2 * row, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, row, 0));
        // Cancel must throw away the February the wheel was turned to.
        picker.findViewById(R.id.bt_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.baby_info_birthday_text).performClick();
        // The same dialog object is confirmed after reopening, so any month left over from before
        // the cancel would show in the result.
        picker.findViewById(R.id.bt_confirm).performClick();

        // The 31st of January is still there, so the cancelled change did not survive the reopen.
        assertEquals("2020-01-31", birthday.getText().toString());
    }

    @Test
    public void otherRelationLeftEmptyAsksForARelationInsteadOfBinding() throws Exception {
        // Opened straight with the extras the form would send: name, birthday and sex "0".
        Relation0fBabyActivity screen = Robolectric.buildActivity(Relation0fBabyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Relation0fBabyActivity.class)
                        .putExtra("babyname", "Lily").putExtra("birthday", "2020-01-01").putExtra("sex", "0")).setup().get();
        RecyclerView relations = (RecyclerView) screen.findViewById(R.id.relation_family_recycle);
        relations.measure(0, 0);
        relations.layout(0, 0, 1080, 1920);
        // "Other" asks for the relation's name; the user cancels it, then binds.
        relations.getChildAt(8).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        screen.findViewById(R.id.btn_send_bind_device_button).performClick();

        // Binding is refused with the select-relation toast, because no relation is set.
        assertEquals(screen.getString(R.string.select_baby_relation_text), ShadowToast.getTextOfLatestToast());
    }
}
