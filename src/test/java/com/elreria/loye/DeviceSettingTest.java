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

    /** The child lock shows the robot's state and a tap turns it on at the robot. */
    @Test
    public void childLockIsReadAndSet() {
        String phone = loggedInUser("abc12345");
        final RobotCloudServer.Device robot = server().deviceJoins(phone, "SN-LOCK");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView list = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        final DeviceSettingActivity setting = Robolectric.buildActivity(DeviceSettingActivity.class).setup().get();
        final ToggleButton lock = setting.findViewById(R.id.children_lock_tips);
        waitUntil("lock state read", () -> robot.settings.isEmpty() && !lock.isChecked());
        lock.performClick();
        waitUntil("lock set", () -> "1".equals(robot.settings.get("26.LockState")));
        assertTrue(lock.isChecked());
        assertEquals("1", robot.settings.get("26.LockState"));
    }
}
