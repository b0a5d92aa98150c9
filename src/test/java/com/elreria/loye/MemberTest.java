/*
 * Tests member sharing under Robolectric: adding members on the add screen, removing one from the
 * member list, and how a member's own card appears. Each test logs in several users and binds a
 * robot to the owner, and the user logged in last is the one the screens act for. The main screen
 * must list the robot before any member screen is built. Results are read from the Device's shares
 * map, which is keyed by account id and holds relation names.
 */
package com.elreria.loye;

import static com.elreria.ElreriaTests.loggedInUser;
import static com.elreria.ElreriaTests.robotOne;
import static com.elreria.ElreriaTests.server;
import static com.elreria.ElreriaTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    /** The manager adds two members on the add screen, then removes one through the member list's confirm dialog. */
    @Test
    public void managerAddsTwoMembersAndRemovesOne() {
        final String friend = loggedInUser("friend12");
        final String aunt = loggedInUser("aunt1234");
        // The owner is logged in last so that the add and remove screens act as the owner.
        String owner = loggedInUser("owner123");
        final RobotCloudServer.Device robot = server().deviceJoins(owner, "SN-SHARE");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView devices = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);

        // Each pair is a phone number and the relation name to store for it.
        String[][] members = {{friend, "爷爷"}, {aunt, "阿姨"}};
        for (String[] member : members) {
            final AddMemberActivity add = Robolectric.buildActivity(AddMemberActivity.class).setup().get();
            ((EditText) add.findViewById(R.id.phone_cet)).setText(member[0]);
            ((EditText) add.findViewById(R.id.guangxi_cet)).setText(member[1]);
            add.findViewById(R.id.complete_tv).performClick();
            // The add screen finishing is the signal that the share was accepted.
            waitUntil("shared", add::isFinishing);
        }
        assertEquals("爷爷", robot.shares.get(server().account(friend).id));
        assertEquals("阿姨", robot.shares.get(server().account(aunt).id));

        final MemberManagerActivity manager = Robolectric.buildActivity(MemberManagerActivity.class).setup().get();
        final RecyclerView list = manager.findViewById(R.id.recyclerview);
        // the two members and the trailing add-member card
        waitUntil("members listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        // Tapping the avatar of the first row opens a popup window rather than a Dialog; since the
        // aunt is the one who remains, that row is the friend.
        list.getChildAt(0).findViewById(R.id.image_cir).performClick();
        View popup = null;
        for (View root : ((ShadowWindowManagerImpl) shadowOf((WindowManager) manager.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            // The popup is recognized by holding ll_4; the whole root is kept so that ll_3 can be
            // looked up inside it.
            popup = root.findViewById(R.id.ll_4) != null ? root : popup;
        }
        popup.findViewById(R.id.ll_3).performClick();
        // The confirm dialog is posted to the main looper, so the looper is run idle before the
        // latest Dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_mydialog_left).performClick();
        // After the removal, one share is left and the list shows the remaining member plus the
        // add-member card, giving 2 items.
        waitUntil("removed", () -> robot.shares.size() == 1 && list.getAdapter().getItemCount() == 2);
        assertEquals("阿姨", robot.shares.get(server().account(aunt).id));
    }

    /** A member sees the robot's member list with their own card marked as theirs. */
    @Test
    public void memberSeesTheirOwnCard() {
        String owner = loggedInUser("owner123");
        final RobotCloudServer.Device robot = server().deviceJoins(owner, "SN-MINE-CARD");
        // The member is logged in after the owner, so the member is the user viewing the list.
        String member = loggedInUser("friend12");
        robot.shares.put(server().account(member).id, "爷爷");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView devices = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);

        final MemberManagerActivity members = Robolectric.buildActivity(MemberManagerActivity.class).setup().get();
        final RecyclerView list = members.findViewById(R.id.recyclerview);
        waitUntil("members listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);
        // The RecyclerView creates child rows only after measure and layout; the 1000 by 4000
        // bounds leave room for every card, and without this getChildCount is 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        android.view.View card = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView name = list.getChildAt(i).findViewById(R.id.name_tv);
            // The card whose name reads as the member's relation is kept; if none matches, card
            // stays null and the check below throws.
            card = "爷爷".equals(name.getText().toString()) ? list.getChildAt(i) : card;
        }
        // The member's own card must show its "myself" marker.
        org.junit.Assert.assertTrue(card.findViewById(R.id.myself_tv).isShown());
    }
}
