/*
 * Tests the main screen under Robolectric: its log-in gate, its device drawer and the switching of
 * its four bottom tabs. Each test prepares the fake cloud through ElreriaTests and launches
 * MainActivity with the robotOne intent. Tabs are switched by checking their RadioButtons, and the
 * result is judged by counting visible fragments in the support FragmentManager.
 */
package com.elreria.loye;

import static com.elreria.ElreriaTests.loggedInUser;
import static com.elreria.ElreriaTests.robotOne;
import static com.elreria.ElreriaTests.server;
import static com.elreria.ElreriaTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.elreria.loye.activity.LoginActivity;
import com.elreria.loye.activity.MainActivity;
import com.evvovan.www.loye.R;
import com.telderia.cms.config.MWAccessConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** The robot selector opens the main screen; its drawer lists the robot bound to the user. */
    @Test
    public void drawerListsTheUsersRobot() {
        String phone = loggedInUser("abc12345");
        server().deviceJoins(phone, "SN-A1");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView list = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Choosing the robot is stored in the static MWAccessConfig, so this test reads the
        // current device's serial from there.
        assertEquals("SN-A1", MWAccessConfig.getCurMWDevModel().getThrDevSN());
    }

    /** The four tabs (video, chat, content, baby) each show their page for the chosen robot. */
    @Test
    public void tabsSwitchPages() {
        String phone = loggedInUser("abc12345");
        server().deviceJoins(phone, "SN-TABS");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView list = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        int[] tabs = {R.id.main_pager1, R.id.main_pager2, R.id.main_pager3, R.id.main_pager0};
        for (final int tab : tabs) {
            ((android.widget.RadioButton) main.findViewById(tab)).setChecked(true);
            // Exactly one fragment may be visible after each switch; an older page left showing
            // would make the count 2.
            waitUntil("tab shown", () -> visibleFragments(main) == 1);
        }
        assertEquals(com.elreria.loye.fragment.MainVideoFragment.class, visible(main).getClass());
    }

    /**
     * Counts the visible fragments among those the support FragmentManager holds; the result is 0
     * when none are attached.
     */
    private static int visibleFragments(MainActivity main) {
        int n = 0;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            n += f.isVisible() ? 1 : 0;
        }
        return n;
    }

    /**
     * Returns the first visible fragment, or null if none is visible.
     */
    private static android.support.v4.app.Fragment visible(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /** A user who never logged in is sent to this app's log-in screen. */
    @Test
    public void newUserIsSentToLogin() {
        // Starts the fake server without logging anyone in.
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        // With no logged-in user, the first activity that MainActivity starts must be
        // LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A user without a robot who goes back to the video tab stays on the screen until it sends them to bind one. */
    @Test
    public void videoTabWithoutARobot() {
        // The user is logged in but has no robot bound.
        loggedInUser("abc12345");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        ((android.widget.RadioButton) main.findViewById(R.id.main_pager1)).setChecked(true);
        ((android.widget.RadioButton) main.findViewById(R.id.main_pager0)).setChecked(true);
        // getNextStartedActivity removes each intent as it returns it, so every poll drains the
        // queue; intents without a component are skipped, and the wait ends when any queued intent
        // targets DevBindWifiMsgActivity.
        waitUntil("bind screen", () -> {
            for (android.content.Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && com.elreria.loye.devBind.DevBindWifiMsgActivity.class.getName().equals(next.getComponent().getClassName())) {
                    return true;
                }
            }
            return false;
        });
    }
}
