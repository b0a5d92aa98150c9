package cn.seldatra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.seldatra.android.opensdk.R;
import cn.seldatra.android.opensdk.lib.IDYCommon;
import cn.seldatra.android.opensdk.lib.IDYConfig;
import cn.seldatra.android.opensdk.lib.payVip.PayVipListActivity;
import cn.seldatra.android.opensdk.lib.play.IDYAudioPlayerService;
import cn.seldatra.android.opensdk.lib.story.StoryDetailActivity;
import cn.seldatra.android.opensdk.lib.story.StoryMainActivity;
import cn.seldatra.android.opensdk.lib.story.StoryPlayControlActivity;
import cn.seldatra.android.opensdk.lib.storylist.StoryListActivity;

import com.altemex.KarTests;
import com.altemex.standin.StoryServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * A story from the home page's link: free chapters play in the player service, paid ones lead to
 * the VIP goods.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryPlayTest {
    private StoryServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // start() comes first because address() is handed to KarTests.pointServersAt next;
        // tearDown undoes both in reverse order.
        server = new StoryServer("loye_android_story_key").start();
        KarTests.pointServersAt(server.address());
        app = RuntimeEnvironment.getApplication();
        // Every media source reports a length of 60000 ms and no preparation delay, so the player
        // service can prepare without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // A fresh user bean is set before signing in, so the wait below ends on this login and not
        // on data left by an earlier test.
        IDYConfig.INSTANCE.setUserInfoBean(new cn.seldatra.android.opensdk.lib.user.UserInfoBean());
        IDYCommon.INSTANCE.loginSeldatra("13900000000", "13900000000", null);
        KarTests.waitUntil("signed in", () -> IDYConfig.INSTANCE.getUserInfoBean().getData() != null);
    }

    @After
    public void tearDown() {
        KarTests.restoreServers();
        server.stop();
    }

    @Test
    public void homeCategoryLinkListsItsStories() {
        StoryMainActivity home = Robolectric.buildActivity(StoryMainActivity.class).setup().get();
        WebView web = home.findViewById(R.id.idy_web);
        // Calling shouldOverrideUrlLoading directly is how the test follows a link without loading
        // a page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "seldatra://route/category/info?id=c1&title=%E7%9D%A1%E5%89%8D");
        Intent listIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(StoryListActivity.class.getName(), listIntent.getComponent().getClassName());
        StoryListActivity list = Robolectric.buildActivity(StoryListActivity.class, listIntent).setup().get();
        ListView stories = list.findViewById(R.id.idy_list);
        // waitUntil returns once the adapter is set, that is, once the list has loaded.
        KarTests.waitUntil("stories", () -> stories.getAdapter() != null);
        assertEquals(2, stories.getAdapter().getCount());
        // Items are compared as strings, so the adapter holds titles; the server's first story is
        // expected first.
        assertEquals("小兔子乖乖", stories.getAdapter().getItem(0));
        // Clicking row 0 should start the detail screen with that story's audio id.
        stories.performItemClick(null, 0, 0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("a1", detail.getStringExtra("audio_id"));
    }

    @Test
    public void homeLinkOpensStoryAndFreeChapterPlays() {
        StoryMainActivity home = Robolectric.buildActivity(StoryMainActivity.class).setup().get();
        WebView web = home.findViewById(R.id.idy_web);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "seldatra://route/audio/info?id=a1");
        Intent detailIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(StoryDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        StoryDetailActivity detail = Robolectric.buildActivity(StoryDetailActivity.class, detailIntent).setup().get();
        ListView chapters = detail.findViewById(R.id.idy_list);
        KarTests.waitUntil("chapters", () -> chapters.getAdapter() != null);
        // The server gives a1 two chapters: position 0 is free and position 1 is paid, as the
        // clicks below show.
        assertEquals(2, chapters.getAdapter().getCount());

        // The paid chapter is clicked first; the expected result is a toast plus
        // PayVipListActivity, read from the detail activity's own queue.
        chapters.performItemClick(null, 1, 1);
        assertEquals("请购买后收听", ShadowToast.getTextOfLatestToast());
        assertEquals(PayVipListActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        chapters.performItemClick(null, 0, 0);
        // The free chapter sends the player service an intent whose media_commad is 1 and opens
        // StoryPlayControlActivity.
        Intent play = shadowOf(app).getNextStartedService();
        assertEquals(1, play.getIntExtra("media_commad", -1));
        assertEquals(StoryPlayControlActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // The service is built by hand from that intent, because Robolectric does not run started
        // services on its own.
        ServiceController<IDYAudioPlayerService> service = Robolectric.buildService(IDYAudioPlayerService.class, play).create();
        service.startCommand(0, 1);
        // Runs the tasks queued on the main looper before the status is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IDYAudioPlayerService.Status.PLAY, IDYAudioPlayerService.Companion.getStatus());
        // Command 15 sent twice flips the status from PLAY to PAUSE and back; each startCommand
        // gets a new start id.
        service.withIntent(new Intent(app, IDYAudioPlayerService.class).putExtra("media_commad", 15)).startCommand(0, 2);
        assertEquals(IDYAudioPlayerService.Status.PAUSE, IDYAudioPlayerService.Companion.getStatus());
        service.withIntent(new Intent(app, IDYAudioPlayerService.class).putExtra("media_commad", 15)).startCommand(0, 3);
        assertEquals(IDYAudioPlayerService.Status.PLAY, IDYAudioPlayerService.Companion.getStatus());
        // Command 19 leaves the status IDLE, a static value shared with later tests.
        service.withIntent(new Intent(app, IDYAudioPlayerService.class).putExtra("media_commad", 19)).startCommand(0, 4);
        assertEquals(IDYAudioPlayerService.Status.IDLE, IDYAudioPlayerService.Companion.getStatus());
    }

    @Test
    public void nextShowsTheNewChapterName() {
        // Every user on the server becomes VIP, so the second chapter, which is paid in the test
        // above, can play when next is pressed.
        for (StoryServer.User user : server.usersByToken.values()) user.is_vip = true;
        StoryMainActivity home = Robolectric.buildActivity(StoryMainActivity.class).setup().get();
        WebView web = home.findViewById(R.id.idy_web);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "seldatra://route/audio/info?id=a1");
        StoryDetailActivity detail = Robolectric.buildActivity(StoryDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ListView chapters = detail.findViewById(R.id.idy_list);
        KarTests.waitUntil("chapters", () -> chapters.getAdapter() != null);
        chapters.performItemClick(null, 0, 0);
        ServiceController<IDYAudioPlayerService> service = Robolectric.buildService(IDYAudioPlayerService.class,
                shadowOf(app).getNextStartedService()).create();
        service.startCommand(0, 1);
        StoryPlayControlActivity player = Robolectric.buildActivity(StoryPlayControlActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView title = player.findViewById(R.id.idy_play_title);
        assertEquals("第一集", title.getText().toString());

        // Clears earlier service intents so the next getNextStartedService returns the one sent by
        // the next button.
        shadowOf(app).clearStartedServices();
        player.findViewById(R.id.idy_play_next).performClick();
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is the second chapter, and the title on the open screen must follow it.
        assertEquals(1, IDYAudioPlayerService.Companion.getPlayPosition());
        assertEquals("第二集", title.getText().toString());
        // Stops playback so the static status is IDLE again after the test.
        service.withIntent(new Intent(app, IDYAudioPlayerService.class).putExtra("media_commad", 19)).startCommand(0, 3);
    }
}
