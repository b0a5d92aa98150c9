/*
 * Drives the app's device settings, about-device, quiet-hours and setup screens under Robolectric
 * against a fake robot cloud server, and checks that each action reaches the server-side device
 * record. Every test first logs in a user, has the server bind a robot to that user, and opens the
 * main screen with the robotOne intent until its device list holds exactly one entry. Only then
 * are the settings screens built, because they act on the robot that this step made current.
 * Results are read back from the Device fields and maps, such as settings, shares, online, name
 * and cloudOwner, and from the latest toast text.
 */
package com.elreria.loye;

import static com.elreria.ElreriaTests.loggedInUser;
import static com.elreria.ElreriaTests.robotOne;
import static com.elreria.ElreriaTests.server;
import static com.elreria.ElreriaTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.ToggleButton;

import com.elreria.loye.activity.DeviceSettingActivity;
import com.elreria.loye.activity.MainActivity;
import com.elreria.server.RobotCloudServer;
import com.evvovan.www.loye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceSettingTest {

    /** The child lock shows the robot's state and a tap turns it off at the robot. */
    @Test
    public void childLockIsReadAndSet() {
        String phone = loggedInUser("abc12345");
        final RobotCloudServer.Device robot = server().deviceJoins(phone, "SN-LOCK");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView list = main.findViewById(R.id.dev_recyclerview);
        // Every later screen acts on the current robot, so the test continues only once the list
        // holds exactly the one robot just joined.
        waitUntil("device list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // This is written before DeviceSettingActivity is built, so the screen's first read
        // already sees the lock as on.
        robot.settings.put("26.LockState", "1");
        final DeviceSettingActivity setting = Robolectric.buildActivity(DeviceSettingActivity.class).setup().get();
        final ToggleButton lock = setting.findViewById(R.id.children_lock_tips);
        // The state arrives asynchronously, so the toggle becomes checked only after the read
        // completes.
        waitUntil("lock state read", lock::isChecked);
        lock.performClick();
        // A tap on a checked lock must store "0" at the robot, and the toggle must then show it as
        // off.
        waitUntil("lock set", () -> "0".equals(robot.settings.get("26.LockState")));
        assertTrue(!lock.isChecked());
    }

    /** Quiet hours show the robot's times; switching them on is kept by the robot with those times. */
    @Test
    public void quietHoursAreReadAndSwitchedOn() {
        String phone = loggedInUser("abc12345");
        final RobotCloudServer.Device robot = server().deviceJoins(phone, "SN-QUIET");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView list = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        final com.elreria.loye.activity.DevNotDisturbActivity quiet =
                Robolectric.buildActivity(com.elreria.loye.activity.DevNotDisturbActivity.class).setup().get();
        final android.widget.TextView start = quiet.findViewById(R.id.tv_start_time);
        // The test never sets the times, so the 22:00 shown here comes from the robot's existing
        // state, not from this test.
        waitUntil("times read", () -> "22:00".equals(start.getText().toString()));
        ((ToggleButton) quiet.findViewById(R.id.imv_not_disturb)).setChecked(true);
        // Save sends the flag and both times together; the shown 22:00 is expected to arrive at
        // the robot as 2200, without the colon.
        quiet.findViewById(R.id.txt_btn_save).performClick();
        waitUntil("saved at the robot", () -> "1".equals(robot.settings.get("31.Flag")));
        assertEquals("2200", robot.settings.get("31.BeginTime"));
        assertEquals("0700", robot.settings.get("31.EndTime"));
    }

    /** About-device shows the robot's id, version and network as the robot reports them. */
    @Test
    public void aboutDeviceShowsWhatTheRobotReports() {
        String phone = loggedInUser("abc12345");
        final RobotCloudServer.Device robot = server().deviceJoins(phone, "SN-INFO");
        // Set before the main screen loads, so the info screen later reads this exact string.
        robot.settings.put("DevVer", "ELRERIA_ROBOT_HW1_v2.3.4");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView list = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        final com.elreria.loye.activity.AboutDeviceActivity about =
                Robolectric.buildActivity(com.elreria.loye.activity.AboutDeviceActivity.class).setup().get();
        final android.widget.TextView version = about.findViewById(R.id.tv_unit_type);
        waitUntil("info shown", () -> "ELRERIA_ROBOT_HW1_v2.3.4".equals(version.getText().toString()));
        // The serial field shows the server's devId for the robot, not the "SN-INFO" string passed
        // to deviceJoins.
        assertEquals(robot.devId, ((android.widget.TextView) about.findViewById(R.id.tv_sn_number)).getText().toString());
    }

    /** The manager can't unbind a robot that still has members; alone, unbinding removes it from the cloud. */
    @Test
    public void unbindNeedsTheMembersRemovedFirst() {
        String member = loggedInUser("member12");
        // The owner is logged in after the member, so the owner is the user the screens act for.
        String phone = loggedInUser("abc12345");
        final RobotCloudServer.Device robot = server().deviceJoins(phone, "SN-UNBIND");
        // shares maps a member's account id to their relation name; one entry is enough to block
        // the unbind.
        robot.shares.put(server().account(member).id, "奶奶");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView list = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        DeviceSettingActivity setting = Robolectric.buildActivity(DeviceSettingActivity.class).setup().get();
        confirmUnbind(setting);
        // The refusal arrives as a toast, and the device must still be registered afterwards.
        waitUntil("refused", () -> "解绑失败，该设备有成员，请移除成员再解绑".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(server().devices.containsKey(robot.devId));

        // With no members left, a fresh settings screen is built so that it reloads the now-empty
        // member state before the second attempt.
        robot.shares.clear();
        setting = Robolectric.buildActivity(DeviceSettingActivity.class).setup().get();
        confirmUnbind(setting);
        waitUntil("removed", () -> !server().devices.containsKey(robot.devId));
    }

    /**
     * Taps the unbind row and confirms through the OK button of the most recent Dialog; if the tap
     * opened no Dialog, getLatestDialog returns null and the test fails here.
     */
    private static void confirmUnbind(DeviceSettingActivity setting) {
        setting.findViewById(R.id.layout_master_unbind).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getWindow().findViewById(R.id.rl_dialog_ok).performClick();
    }

    /** Shutting the robot down from the settings leaves it offline. */
    @Test
    public void shutdownTurnsTheRobotOff() {
        String phone = loggedInUser("abc12345");
        final RobotCloudServer.Device robot = server().deviceJoins(phone, "SN-OFF");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView list = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        DeviceSettingActivity setting = Robolectric.buildActivity(DeviceSettingActivity.class).setup().get();
        setting.findViewById(R.id.layout_master_shutdown).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.rl_dialog_ok).performClick();
        // The robot is expected to go offline and the shutdown toast to appear; the two are
        // awaited separately because they may come in either order.
        waitUntil("offline", () -> !robot.online);
        waitUntil("told", () -> "正在关机".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** The manager renames the robot; the robot and the cloud keep the new name. */
    @Test
    public void managerRenamesTheRobot() {
        String phone = loggedInUser("abc12345");
        final RobotCloudServer.Device robot = server().deviceJoins(phone, "SN-NAME");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView list = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        DeviceSettingActivity setting = Robolectric.buildActivity(DeviceSettingActivity.class).setup().get();
        setting.findViewById(R.id.layout_master_name).performClick();
        android.view.Window dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow();
        ((com.elreria.loye.custom_view.CustomEditText) dialog.findViewById(R.id.et_dialog_content)).setText("乐乐");
        // The new name must be in the edit field before OK is pressed, because the confirm sends
        // whatever the field holds.
        dialog.findViewById(R.id.rl_dialog_ok).performClick();
        waitUntil("renamed", () -> "乐乐".equals(robot.name));
        waitUntil("told", () -> "修改成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** Newer firmware is offered in the settings; confirming the upgrade makes the robot install it. */
    @Test
    public void firmwareUpgradeIsInstalled() {
        String phone = loggedInUser("abc12345");
        final RobotCloudServer.Device robot = server().deviceJoins(phone, "SN-FW");
        // Only the offered version is set; the tip is expected to end in the part after "_v", here
        // ":v2.0.0".
        robot.settings.put("NewDevVer", "ELRERIA_ROBOT_HW1_v2.0.0");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView list = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        final DeviceSettingActivity setting = Robolectric.buildActivity(DeviceSettingActivity.class).setup().get();
        final android.widget.TextView tip = setting.findViewById(R.id.update_tip);
        waitUntil("offered", () -> tip.getText().toString().endsWith(":v2.0.0"));
        setting.findViewById(R.id.layout_master_update).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.rl_dialog_ok).performClick();
        // Installing means the robot's DevVer becomes the offered NewDevVer string.
        waitUntil("installed", () -> "ELRERIA_ROBOT_HW1_v2.0.0".equals(robot.settings.get("DevVer")));
        waitUntil("told", () -> "确定成功，设备正在升级，请不要断电".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** Rebooting from the settings makes the robot restart once. */
    @Test
    public void rebootRestartsTheRobot() {
        // robotShown performs the same login, bind and device-list wait as the tests above.
        final RobotCloudServer.Device robot = robotShown("SN-BOOT");
        DeviceSettingActivity setting = Robolectric.buildActivity(DeviceSettingActivity.class).setup().get();
        setting.findViewById(R.id.layout_master_restart).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.rl_dialog_ok).performClick();
        // "boots" counts restarts, so "1" shows the robot restarted exactly once.
        waitUntil("restarted", () -> "1".equals(robot.settings.get("boots")));
        waitUntil("told", () -> "重启成功，正在重启".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** The setup screen's reboot popup restarts the robot through the device cloud. */
    @Test
    public void setupScreenRebootsTheRobot() {
        final RobotCloudServer.Device robot = robotShown("SN-SETUP-BOOT");
        // The setup screen confirms through a popup window, not a Dialog, so confirmOnSetupScreen
        // is used instead of ShadowDialog.
        confirmOnSetupScreen(R.id.rl_reboot_device);
        waitUntil("restarted", () -> "1".equals(robot.settings.get("boots")));
        waitUntil("told", () -> "小贝重启成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** The setup screen's update popup makes the robot install the newest firmware. */
    @Test
    public void setupScreenUpdatesTheFirmware() {
        final RobotCloudServer.Device robot = robotShown("SN-SETUP-FW");
        robot.settings.put("NewDevVer", "ELRERIA_ROBOT_HW1_v3.0.0");
        confirmOnSetupScreen(R.id.rl_update_device);
        waitUntil("installed", () -> "ELRERIA_ROBOT_HW1_v3.0.0".equals(robot.settings.get("DevVer")));
        waitUntil("told", () -> "设备升级成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** The setup screen's unbind popup unbinds the robot at the cloud, not updates it. */
    @Test
    public void setupScreenUnbindsTheRobot() {
        final RobotCloudServer.Device robot = robotShown("SN-SETUP-UNBIND");
        // An offered upgrade is planted so that a wrongly routed update would set DevVer; the null
        // DevVer at the end proves that only the unbind ran.
        robot.settings.put("NewDevVer", "ELRERIA_ROBOT_HW1_v3.0.0");
        confirmOnSetupScreen(R.id.rl_remove_binding);
        waitUntil("told", () -> "成功解除绑定".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(null, robot.cloudOwner);
        assertEquals(null, robot.settings.get("DevVer"));
    }

    /**
     * Returns the server-side device after the main screen lists it, so that callers can plant
     * settings and then build a settings screen.
     */
    private static RobotCloudServer.Device robotShown(String sn) {
        String phone = loggedInUser("abc12345");
        RobotCloudServer.Device robot = server().deviceJoins(phone, sn);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView list = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        return robot;
    }

    /** Taps a row of the device setup screen and confirms the popup it opens. */
    private static void confirmOnSetupScreen(int row) {
        // A fresh setup screen is built on each call, so earlier popups from other tests are not
        // reused.
        com.elreria.loye.activity.DeviceSetupActivity setup =
                Robolectric.buildActivity(com.elreria.loye.activity.DeviceSetupActivity.class).setup().get();
        setup.findViewById(row).performClick();
        // The popup is a window added to the WindowManager, so its OK button is found by scanning
        // the roots the shadow window manager holds.
        android.view.WindowManager wm = (android.view.WindowManager) setup.getSystemService(android.content.Context.WINDOW_SERVICE);
        android.view.View ok = null;
        for (android.view.View root : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.Shadows.shadowOf(wm)).getViews()) {
            // The last root that holds save_name wins, so the newest popup is chosen; if no root
            // holds it, ok stays null and the click throws.
            ok = root.findViewById(R.id.save_name) != null ? root.findViewById(R.id.save_name) : ok;
        }
        ok.performClick();
    }

    /** A robot already on the newest four-part firmware shows it as current in the settings. */
    @Test
    public void newestFourPartFirmwareIsCurrent() {
        final RobotCloudServer.Device robot = robotShown("SN-FW4");
        robot.settings.put("DevVer", "ELRERIA_ROBOT_HW1_v1.0.0.100");
        robot.settings.put("NewDevVer", "ELRERIA_ROBOT_HW1_v1.0.0.100");
        final DeviceSettingActivity setting = Robolectric.buildActivity(DeviceSettingActivity.class).setup().get();
        final android.widget.TextView tip = setting.findViewById(R.id.update_tip);
        // The tip must show the current-version text instead of an offered version.
        waitUntil("current", () -> "当前版本".equals(tip.getText().toString()));
    }
}
