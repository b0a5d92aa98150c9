/*
 * Seeds a small tree of children's content: two top categories, one album "Nursery rhymes" under
 * Songs, and two tracks in that album. The first test checks that the true flag puts only Twinkle
 * star on the home tab. Playing a track sends the robot a play_album command whose first data
 * entry's play_url must equal the URL that addChildAudio returned. Rows are found by the texts
 * inside their views (texts walks the view tree), so the checks do not depend on the adapters' row
 * layouts.
 */
package com.ralsatia.preschoolrobtp2p;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatia.preschoolrobtp2p.ui.CommonActivity;
import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The robot home's education tab: the cloud's children's content, its albums and tracks, played on the robot. */
@RunWith(RobolectricTestRunner.class)
public class InfantEducationTest {
    private RobotCloud cloud;
    /**
     * The URLs addChildAudio returned, compared later with the one the robot is told to play.
     */
    private String twinkle, baaBaa;

    @Before
    public void setUp() throws Exception {
        cloud = RobotTestSupport.startCloud();
        // The third argument is the parent id: "0" marks a top category, and "101" sits under "10"
        // (Songs).
        cloud.addChildCategory("10", "Songs", "0");
        cloud.addChildCategory("11", "Stories", "0");
        cloud.addChildCategory("101", "Nursery rhymes", "10");
        twinkle = cloud.addChildAudio("101", "Twinkle star", true);
        baaBaa = cloud.addChildAudio("101", "Baa baa sheep", false);
        RobotTestSupport.signInWithRobot(cloud);
        // Connects in setUp, so the play command can reach the robot.
        RobotTestSupport.connect();
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    @Test
    public void tabListsCategoriesAndHotTracksAndPlaysOneOnTheRobot() throws Exception {
        MainActivity home = RobotTestSupport.openHome();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.horizontal);
        // Waits for both a hot track and a category before checking the rest of the list.
        assertTrue(RobotTestSupport.waitFor(() -> texts(list).contains("Twinkle star") && texts(list).contains("Stories")));
        assertTrue(texts(list).contains("Songs"));
        // Baa baa sheep has the false flag, so it must not be among the home tab's items.
        assertFalse(texts(list).contains("Baa baa sheep"));

        row(list, "Twinkle star").performClick();
        assertTrue(RobotTestSupport.waitFor(() -> cloud.command(RobotTestSupport.ROBOT, "play_album") != null));
        assertEquals(twinkle, playedUrl());
    }

    @Test
    public void categoryOpensAlbumsAndAlbumTrackPlaysOnTheRobot() throws Exception {
        MainActivity home = RobotTestSupport.openHome();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.horizontal);
        assertTrue(RobotTestSupport.waitFor(() -> texts(list).contains("Songs")));
        row(list, "Songs").performClick();

        // Tapping a category starts CommonActivity with action "childContent", which is built here
        // from that intent.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("childContent", next.getStringExtra("action"));
        CommonActivity screen = Robolectric.buildActivity(CommonActivity.class, next).setup().get();
        assertTrue(RobotTestSupport.waitFor(() -> texts(albums(screen)).contains("Nursery rhymes")));
        // Tapping the album replaces the albums with its tracks in the same list, so albums is
        // called again for the next checks.
        row(albums(screen), "Nursery rhymes").performClick();

        assertTrue(RobotTestSupport.waitFor(() -> texts(albums(screen)).contains("Baa baa sheep")));
        assertTrue(texts(albums(screen)).contains("Twinkle star"));
        row(albums(screen), "Baa baa sheep").performClick();
        assertTrue(RobotTestSupport.waitFor(() -> cloud.command(RobotTestSupport.ROBOT, "play_album") != null));
        // The command must carry the tapped track's URL, not the other track's.
        assertEquals(baaBaa, playedUrl());
    }

    private String playedUrl() {
        // Reads data[0].play_url from the play_album command stored for the robot.
        return cloud.command(RobotTestSupport.ROBOT, "play_album").getAsJsonArray("data").get(0).getAsJsonObject().get("play_url").getAsString();
    }

    private static RecyclerView albums(CommonActivity screen) {
        // The album list is the RecyclerView inside content_fl.
        return (RecyclerView) screen.findViewById(R.id.content_fl).findViewById(R.id.recycler_view);
    }

    /** The texts the list shows. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view adds its own text and then, when it is a group, the texts of all its children in
        // order, so nested rows are flattened into one list.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** The row of the list that shows this text. */
    private static View row(RecyclerView list, String text) {
        // Only rows that are currently laid out are searched, so a row that has not been created
        // ends the test with the AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text);
    }
}
