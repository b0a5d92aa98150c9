package com.elreria.loye;

import static com.elreria.ElreriaTests.loggedInUser;
import static com.elreria.ElreriaTests.robotOne;
import static com.elreria.ElreriaTests.server;
import static com.elreria.ElreriaTests.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.elreria.loye.activity.AddMemberActivity;
import com.elreria.loye.activity.MainActivity;
import com.elreria.loye.activity.MemberManagerActivity;
import com.elreria.server.RobotCloudServer;
import com.evvovan.www.loye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    /** The manager shares the robot with a registered phone under a nickname; the member list shows them. */
    @Test
    public void managerAddsMember() {
        final String friend = loggedInUser("friend12");
        String owner = loggedInUser("owner123");
        final RobotCloudServer.Device robot = server().deviceJoins(owner, "SN-SHARE");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView devices = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);

        final AddMemberActivity add = Robolectric.buildActivity(AddMemberActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.phone_cet)).setText(friend);
        ((EditText) add.findViewById(R.id.guangxi_cet)).setText("爷爷");
        add.findViewById(R.id.complete_tv).performClick();
        waitUntil("shared", () -> robot.shares.size() == 1 && add.isFinishing());
        assertEquals("爷爷", robot.shares.get(server().account(friend).id));

        final MemberManagerActivity members = Robolectric.buildActivity(MemberManagerActivity.class).setup().get();
        final RecyclerView list = members.findViewById(R.id.recyclerview);
        waitUntil("member listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);
    }

    /** A member sees the robot's member list with their own card marked as theirs. */
    @Test
    public void memberSeesTheirOwnCard() {
        String owner = loggedInUser("owner123");
        final RobotCloudServer.Device robot = server().deviceJoins(owner, "SN-MINE-CARD");
        String member = loggedInUser("friend12");
        robot.shares.put(server().account(member).id, "爷爷");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView devices = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);

        final MemberManagerActivity members = Robolectric.buildActivity(MemberManagerActivity.class).setup().get();
        final RecyclerView list = members.findViewById(R.id.recyclerview);
        waitUntil("members listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        android.view.View card = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView name = list.getChildAt(i).findViewById(R.id.name_tv);
            card = "爷爷".equals(name.getText().toString()) ? list.getChildAt(i) : card;
        }
        org.junit.Assert.assertTrue(card.findViewById(R.id.myself_tv).isShown());
    }
}
