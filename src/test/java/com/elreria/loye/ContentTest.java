/*
 * Robolectric tests of the content screens, each run against the cloud that server() exposes:
 * albums, categories, favourites, play history, search, the player, modules, messages and custom
 * albums. A test logs in, usually joins a robot and waits until MainActivity lists it, then opens
 * the screen under test with the intent extras that screen reads. It polls with waitUntil until
 * the adapters, labels, toasts or the cloud's maps show the result. Shared helpers find what the
 * activities do not expose directly: a list's load-more footer, a player already playing a given
 * track, and views inside popup windows.
 */
package com.elreria.loye;

import static com.elreria.ElreriaTests.loggedInUser;
import static com.elreria.ElreriaTests.robotOne;
import static com.elreria.ElreriaTests.server;
import static com.elreria.ElreriaTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elreria.loye.activity.FavoriteActivity;
import com.elreria.loye.activity.MainActivity;
import com.elreria.loye.activity.ResourceListActivity;
import com.evvovan.www.loye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /** An album's resource list shows its tracks to their end; collecting the album keeps them all and lists it under the favourites' albums; taking it back out keeps them too. */
    @Test
    public void collectedAlbumIsAFavourite() {
        String phone = loggedInUser("abc12345");
        server().deviceJoins(phone, "SN-FAV");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView devices = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);

        // The detail extra carries a HomePageCateItem whose total of 3 matches the three tracks
        // the list is expected to load.
        com.elreria.loye.info.HomePageCateItem detail = new com.elreria.loye.info.HomePageCateItem();
        detail.setTitle("儿歌精选");
        detail.setImg("");
        detail.setTotal(3);
        // cid 11 picks the album whose tracks the other tests here address as 1101, 1102 and 1103.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ResourceListActivity.class)
                .putExtra("cid", 11).putExtra("img", "").putExtra("name", "儿歌精选").putExtra("src", "").putExtra("detail", detail);
        final ResourceListActivity album = Robolectric.buildActivity(ResourceListActivity.class, open).setup().get();
        final RecyclerView tracks = album.findViewById(R.id.recycler_view);
        // Two conditions must hold: exactly three tracks, and a footer saying there are no more
        // pages; a load-more firing past the last page would show up as extra tracks.
        waitUntil("tracks, then their end", () -> ((com.chad.library.adapter.base.BaseQuickAdapter) tracks.getAdapter()).getData().size() == 3 && pagesEnded(tracks));
        album.findViewById(R.id.song_item_sc).performClick();
        // The favourites map is matched on any of its lists holding exactly one entry, whatever
        // its key.
        waitUntil("collected", () -> server().favorites.values().stream().anyMatch(l -> l.size() == 1));
        final TextView label = album.findViewById(R.id.song_item_sc);
        waitUntil("label", () -> "√ 已收藏".equals(label.getText().toString()));
        // Collecting must not reload or duplicate the tracks, so the count stays at 3.
        assertEquals(3, ((com.chad.library.adapter.base.BaseQuickAdapter) tracks.getAdapter()).getData().size());

        // The album tab's label ends with the album count, so "/1" confirms that the collected
        // album is listed.
        final FavoriteActivity favourites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        final TextView albums = favourites.findViewById(R.id.favorite_album);
        waitUntil("album tab count", () -> "专辑/1".equals(albums.getText().toString()));
        assertEquals("专辑/1", albums.getText().toString());

        // The footer is polled again before the second click, so the list is back at its end
        // before the label toggles.
        waitUntil("tracks' end again", () -> pagesEnded(tracks));
        album.findViewById(R.id.song_item_sc).performClick();
        waitUntil("label back", () -> "+ 收 藏".equals(label.getText().toString()));
        // allMatch requires every favourites list to be empty after the removal, and it also holds
        // if the map has no entries at all.
        assertTrue(server().favorites.values().stream().allMatch(java.util.List::isEmpty));
        assertEquals(3, ((com.chad.library.adapter.base.BaseQuickAdapter) tracks.getAdapter()).getData().size());
    }

    /** A category lists each of its albums once and stops loading at the end; tapping an album row opens its tracks, each once. */
    @Test
    public void categoryListsAlbumsThatOpenTheirTracks() {
        // This test only needs a login; no robot is joined.
        loggedInUser("abc12345");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.elreria.loye.activity.CateResourceListActivity.class)
                .putExtra("cid", 1).putExtra("name", "儿歌").putExtra("src", "").putExtra("img", "");
        final com.elreria.loye.activity.CateResourceListActivity category =
                Robolectric.buildActivity(com.elreria.loye.activity.CateResourceListActivity.class, open).setup().get();
        final RecyclerView albums = category.findViewById(R.id.resources_recycler_view);
        // The condition requires two albums and an ended footer; a category that loaded its page
        // twice would show four albums and never meet it.
        waitUntil("albums, then their end", () -> albums.getAdapter() != null
                && ((com.chad.library.adapter.base.BaseQuickAdapter) albums.getAdapter()).getData().size() == 2 && pagesEnded(albums));
        // getChildAt(0) is the first laid-out album row, and its click must start
        // ResourceListActivity, which is captured rather than launched.
        albums.getChildAt(0).performClick();
        Intent album = org.robolectric.Shadows.shadowOf(category).getNextStartedActivity();
        assertEquals(ResourceListActivity.class.getName(), album.getComponent().getClassName());
        // The album screen is built from the captured intent, so its extras are exactly what the
        // category passed.
        final RecyclerView tracks = Robolectric.buildActivity(ResourceListActivity.class, album).setup().get().findViewById(R.id.recycler_view);
        waitUntil("tracks, then their end", () -> tracks.getAdapter() != null
                && ((com.chad.library.adapter.base.BaseQuickAdapter) tracks.getAdapter()).getData().size() == 3 && pagesEnded(tracks));
    }

    /** Scrolled to its end, the list's load-more footer says there are no more pages. */
    private static boolean pagesEnded(RecyclerView list) {
        // last is the footer's adapter position, appended after the data by the load-more adapter;
        // with no header, 3 tracks give 4 items and last is 3.
        int last = list.getAdapter().getItemCount() - 1;
        // Scrolling 10000 px down brings the footer into view, and in doing so lets the adapter's
        // load-more run.
        list.scrollBy(0, 10000);
        RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(last);
        // The method returns false while the footer is not laid out, is not a TextView or shows
        // other text, so waitUntil keeps polling.
        return footer != null && footer.itemView instanceof TextView && "没有更多数据了".equals(((TextView) footer.itemView).getText().toString());
    }

    /** Deleting a played track through its confirm dialog (its own buttons only) leaves the other one; clearing empties the history. */
    @Test
    public void historyRowIsDeletedThenAllCleared() throws Exception {
        String phone = loggedInUser("abc12345");
        server().deviceJoins(phone, "SN-HIST");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView devices = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);
        // Two played entries are built from res_id 1101 and 1102; e.g. rid 1101 gives id 101 and a
        // name numbered 1101 % 100 = 1.
        java.util.List<org.json.JSONObject> played = new java.util.ArrayList<>();
        for (int rid = 1101; rid <= 1102; rid++) {
            played.add(new org.json.JSONObject().put("id", rid - 1000).put("name", "第" + (rid % 100) + "首").put("album_id", "11")
                    .put("album_img", "").put("res_id", rid).put("favorite_id", 0));
        }
        // The history is put straight into the cloud under the account's id, and HistoryActivity
        // loads it from there.
        server().history.put(server().account(phone).id, played);

        final com.elreria.loye.activity.HistoryActivity history =
                Robolectric.buildActivity(com.elreria.loye.activity.HistoryActivity.class).setup().get();
        final RecyclerView list = history.findViewById(R.id.recycler_view_history_list);
        // getChildCount() > 0 also requires laid-out rows, so that getChildAt(0) below exists.
        waitUntil("history", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.song_item_root).performLongClick();
        // Idling lets the long click's confirm dialog be shown, so getLatestDialog returns it.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // dialog_tv_sure must stay hidden, and the deletion goes through btn_mydialog_left
        // instead.
        org.junit.Assert.assertFalse(confirm.findViewById(R.id.dialog_tv_sure).isShown());
        confirm.findViewById(R.id.btn_mydialog_left).performClick();
        // The wait needs both one adapter item and one laid-out row, so the next line reads the
        // row that is left.
        waitUntil("one deleted", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        // The row that is left is the second track, which shows the first row was the one removed.
        assertEquals("第2首", ((TextView) list.getChildAt(0).findViewById(R.id.song_item_name)).getText().toString());
        history.findViewById(R.id.btn_clean).performClick();
        // The clean button must empty the whole history list, so the adapter count drops to zero.
        waitUntil("cleared", () -> list.getAdapter().getItemCount() == 0);
    }

    /** Search shows the cloud's hot words. */
    @Test
    public void searchShowsHotWords() {
        loggedInUser("abc12345");
        final com.elreria.loye.activity.SearchActivity search =
                Robolectric.buildActivity(com.elreria.loye.activity.SearchActivity.class).setup().get();
        final android.view.ViewGroup words = search.findViewById(R.id.fl_single_check);
        // The cloud's three hot words become three child views of the word layout.
        waitUntil("hot words", () -> words.getChildCount() == 3);
    }

    /** The content tab shows the cloud's modules. */
    @Test
    public void contentTabShowsModules() {
        String phone = loggedInUser("abc12345");
        server().deviceJoins(phone, "SN-HOME");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView devices = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);
        ((android.widget.RadioButton) main.findViewById(R.id.main_pager2)).setChecked(true);
        // Once the main_pager2 tab is checked, the module list's adapter data is polled until it
        // holds exactly two entries.
        final RecyclerView modules = main.findViewById(R.id.fragment_recycle_view);
        waitUntil("modules", () -> modules.getAdapter() != null
                && ((com.chad.library.adapter.base.BaseQuickAdapter) modules.getAdapter()).getData().size() == 2);
    }

    /** Playing a track from the player makes the robot play it; the play history lists it. */
    @Test
    public void playedTrackIsInTheHistory() {
        String phone = loggedInUser("abc12345");
        final com.elreria.server.RobotCloudServer.Device robot = server().deviceJoins(phone, "SN-PLAY");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView devices = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);

        com.elreria.loye.info.PlayResourceEntity track = new com.elreria.loye.info.PlayResourceEntity();
        // Track 1102 with cid 11; once the player is set up, the robot's playing setting must
        // become "1102".
        track.setId(1102);
        track.setCid(11);
        track.setName("第2首");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.elreria.loye.activity.PlayAudioActivity.class)
                .putExtra("detail", track).putExtra("mCid", 11).putExtra("ft", 0);
        // The activity is only set up: opening the player is itself what makes the robot play.
        Robolectric.buildActivity(com.elreria.loye.activity.PlayAudioActivity.class, open).setup();
        waitUntil("robot plays", () -> "1102".equals(robot.settings.get("playing")));

        final com.elreria.loye.activity.HistoryActivity history =
                Robolectric.buildActivity(com.elreria.loye.activity.HistoryActivity.class).setup().get();
        final RecyclerView list = history.findViewById(R.id.recycler_view_history_list);
        // The history must hold exactly one entry, the track just played.
        waitUntil("history", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    /** The message centre lists what the cloud told the user. */
    @Test
    public void messageCentreListsNotices() throws Exception {
        String phone = loggedInUser("abc12345");
        // Two notices are added for the phone's account, and the message centre must list both.
        server().notice(phone, "设备电量低");
        server().notice(phone, "宝宝分享了照片");
        final com.elreria.loye.activity.MessageCentreActivity centre =
                Robolectric.buildActivity(com.elreria.loye.activity.MessageCentreActivity.class).setup().get();
        final RecyclerView list = centre.findViewById(R.id.recyclerview);
        waitUntil("messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    /** The player's volume bar sets the robot's volume. */
    @Test
    public void playerVolumeSetsTheRobotsVolume() {
        String phone = loggedInUser("abc12345");
        final com.elreria.server.RobotCloudServer.Device robot = server().deviceJoins(phone, "SN-VOL");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView devices = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);
        com.elreria.loye.info.PlayResourceEntity track = new com.elreria.loye.info.PlayResourceEntity();
        track.setId(1101);
        track.setCid(11);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.elreria.loye.activity.PlayAudioActivity.class)
                .putExtra("detail", track).putExtra("mCid", 11).putExtra("ft", 0);
        com.elreria.loye.activity.PlayAudioActivity player =
                Robolectric.buildActivity(com.elreria.loye.activity.PlayAudioActivity.class, open).setup().get();
        // The volume click opens a popup window that is outside the activity's layout, so the seek
        // bar is looked up among the window manager's root views.
        player.findViewById(R.id.play_volume).performClick();
        android.view.WindowManager wm = (android.view.WindowManager) player.getSystemService(android.content.Context.WINDOW_SERVICE);
        android.widget.SeekBar bar = null;
        // The last root holding seekBar_volume wins; if no root has it, bar stays null and
        // setProgress throws.
        for (android.view.View root : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.Shadows.shadowOf(wm)).getViews()) {
            bar = root.findViewById(R.id.seekBar_volume) != null ? (android.widget.SeekBar) root.findViewById(R.id.seekBar_volume) : bar;
        }
        // setProgress alone does not end a drag, so onStopTrackingTouch is called on the
        // registered listener to make the player send 30 to the robot.
        bar.setProgress(30);
        org.robolectric.Shadows.shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitUntil("robot volume", () -> "30".equals(robot.settings.get("10.mp3Volume")));
    }

    /** A module's album list shows the albums of that module. */
    @Test
    public void moduleListsItsAlbums() {
        loggedInUser("abc12345");
        // ID 2 picks the module, and the list must show three albums for it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.elreria.loye.activity.ResourcesActivity.class).putExtra("ID", 2);
        com.elreria.loye.activity.ResourcesActivity resources =
                Robolectric.buildActivity(com.elreria.loye.activity.ResourcesActivity.class, open).setup().get();
        final RecyclerView albums = resources.findViewById(R.id.resources_recycler_view);
        waitUntil("albums", () -> albums.getAdapter() != null && albums.getAdapter().getItemCount() == 3);
    }

    /** Next in the player makes the robot play the album's next track; the player shows its title. */
    @Test
    public void nextPlaysTheAlbumsNextTrack() {
        final com.elreria.server.RobotCloudServer.Device robot = server().deviceJoins(loggedInUser("abc12345"), "SN-NEXT");
        // playerPlaying returns once the robot reports 1102, so the next click starts from a known
        // track.
        com.elreria.loye.activity.PlayAudioActivity player = playerPlaying(robot, 1102);
        player.findViewById(R.id.next_play).performClick();
        final TextView name = player.findViewById(R.id.play_name);
        waitUntil("next shown", () -> "数鸭子".equals(name.getText().toString()));
        // Next goes from 1102 to 1103, the following track of the same album, and the player's
        // title changes with it.
        assertEquals("1103", robot.settings.get("playing"));
    }

    /** The play button of a playing track stops the robot. */
    @Test
    public void playButtonStopsTheRobot() {
        final com.elreria.server.RobotCloudServer.Device robot = server().deviceJoins(loggedInUser("abc12345"), "SN-STOP");
        // Track 1201 belongs to album 12, because playerPlaying derives the album from the id.
        final com.elreria.loye.activity.PlayAudioActivity player = playerPlaying(robot, 1201);
        final TextView name = player.findViewById(R.id.play_name);
        waitUntil("title shown", () -> "拔萝卜".equals(name.getText().toString()));
        // On a track that is already playing, the play button must set the robot's playStatus to
        // stop.
        player.findViewById(R.id.play).performClick();
        waitUntil("stopped", () -> "stop".equals(robot.settings.get("playStatus")));
    }

    /** Opens the player on a track of the catalogue, as an album's list does, once the robot is listed. */
    private static com.elreria.loye.activity.PlayAudioActivity playerPlaying(final com.elreria.server.RobotCloudServer.Device robot, final int id) {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView devices = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);
        com.elreria.loye.info.PlayResourceEntity track = new com.elreria.loye.info.PlayResourceEntity();
        track.setId(id);
        // The album id is the track id divided by 100 in integer arithmetic, e.g. 1102 / 100 = 11
        // and 1201 / 100 = 12; both cid and mCid carry it.
        track.setCid(id / 100);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.elreria.loye.activity.PlayAudioActivity.class)
                .putExtra("detail", track).putExtra("mCid", id / 100).putExtra("ft", 0);
        com.elreria.loye.activity.PlayAudioActivity player =
                Robolectric.buildActivity(com.elreria.loye.activity.PlayAudioActivity.class, open).setup().get();
        // The method returns only after the robot's playing setting equals the id, so callers
        // start from a playing track.
        waitUntil("robot plays", () -> String.valueOf(id).equals(robot.settings.get("playing")));
        return player;
    }

    /** Searching a word lists the tracks and the albums whose names hold it. */
    @Test
    public void searchListsTracksAndAlbumsByName() {
        loggedInUser("abc12345");
        final com.elreria.loye.activity.SearchActivity search =
                Robolectric.buildActivity(com.elreria.loye.activity.SearchActivity.class).setup().get();
        android.widget.EditText box = search.findViewById(R.id.map_search);
        box.setText("故事");
        // onEditorAction with IME_ACTION_DONE plays the keyboard's done key, which starts the
        // search for the entered word.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        final java.util.Map<Class<?>, RecyclerView> lists = new java.util.HashMap<>();
        // Each result fragment's recycler_view is stored under its class; a second fragment of the
        // same class would replace the first.
        for (android.support.v4.app.Fragment f : search.getSupportFragmentManager().getFragments()) {
            lists.put(f.getClass(), (RecyclerView) f.getView().findViewById(R.id.recycler_view));
        }
        // The search must find two tracks in DanquFragment's list and two albums in
        // ZhuangjiFragment's.
        waitUntil("found", () -> ((com.chad.library.adapter.base.BaseQuickAdapter) lists.get(com.elreria.loye.fragment.DanquFragment.class).getAdapter()).getData().size() == 2
                && ((com.chad.library.adapter.base.BaseQuickAdapter) lists.get(com.elreria.loye.fragment.ZhuangjiFragment.class).getAdapter()).getData().size() == 2);
    }

    /** A track added to a custom album from an album's list is kept there; the album picker then counts it. */
    @Test
    public void trackIsAddedToACustomAlbum() {
        String phone = loggedInUser("abc12345");
        server().deviceJoins(phone, "SN-MINE");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView devices = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ResourceListActivity.class)
                .putExtra("cid", 11).putExtra("img", "").putExtra("name", "儿歌精选").putExtra("src", "");
        final ResourceListActivity album = Robolectric.buildActivity(ResourceListActivity.class, open).setup().get();
        final RecyclerView tracks = album.findViewById(R.id.recycler_view);
        waitUntil("tracks", () -> ((com.chad.library.adapter.base.BaseQuickAdapter) tracks.getAdapter()).getData().size() == 3);
        // measure and layout give the list bounds, so its first two rows exist for getChildAt.
        tracks.measure(0, 0);
        tracks.layout(0, 0, 1000, 2000);
        tracks.getChildAt(0).findViewById(R.id.song_item_add).performClick();
        // The add button opens a popup of custom albums, and popup_happy_num shows that album's
        // track count: 0 before anything is added.
        final TextView happy = popupView(album, R.id.popup_happy_num);
        waitUntil("custom albums", () -> "共0首".equals(happy.getText().toString()));
        popupView(album, R.id.popup_happy_item).performClick();
        // Tapping the album row in the popup adds the track, and the toast confirms it.
        waitUntil("added", () -> "添加成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Custom album 901 of the account must now hold exactly track 1101, the first row's track.
        assertEquals(java.util.Arrays.asList(1101), server().customAlbums.get(server().account(phone).id).get(901));
        // Opening the popup again from the second row must show the updated count of 1.
        tracks.getChildAt(1).findViewById(R.id.song_item_add).performClick();
        // The count view is looked up again rather than reusing happy, so it comes from the popup
        // shown last.
        final TextView counted = popupView(album, R.id.popup_happy_num);
        waitUntil("counted", () -> "共1首".equals(counted.getText().toString()));
    }

    /** The view of this id in the popup window last shown over the activity. */
    private static <T extends android.view.View> T popupView(android.app.Activity activity, int id) {
        // Every root view the shadow window manager knows is scanned, and the last one holding the
        // id is kept, so with several popups open the one added last wins; if no root has the id,
        // null is returned.
        android.view.WindowManager wm = (android.view.WindowManager) activity.getSystemService(android.content.Context.WINDOW_SERVICE);
        android.view.View found = null;
        for (android.view.View root : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.Shadows.shadowOf(wm)).getViews()) {
            found = root.findViewById(id) != null ? root.findViewById(id) : found;
        }
        // The cast is unchecked, so a wrong T only fails where the caller assigns the result.
        return (T) found;
    }
}
