/*
 * Tests the online education screens against a ShopServer started before and stopped after every
 * test. The tests cover the launcher's entry into the menu, the catalogue's two levels down to a
 * track, the player with its playback service, a shop-opening payment with Alipay, and the sleep
 * stories. Navigation is checked by capturing the intent each tap starts and opening the next
 * screen from it, so each step works on the extras the previous screen put in. The local tapRow
 * and open helpers tap a row and build an activity the same way the course tests do.
 */
package com.evvovan.www.loye.code.educationline;

import static com.evvovan.www.loye.code.mine.ShopTestSupport.findText;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.nextStarted;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.post;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.signUp;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.waitUntil;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.evvovan.www.loye.MainActivity;
import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.educationline.service.PlayingMusicServices;
import com.evvovan.www.loye.code.educationline.widget.ActivitySleepStory2;
import com.evvovan.www.loye.code.educationline.widget.EducationLine2Activity;
import com.evvovan.www.loye.code.educationline.widget.EducationLineActivity;
import com.evvovan.www.loye.code.educationline.widget.EducationLineDetailActivity;
import com.evvovan.www.loye.code.educationline.widget.EducationLineMainActivity;
import com.evvovan.www.loye.code.educationline.widget.EducationLinePlayMusicActivity;
import com.evvovan.www.loye.code.educationline.widget.EducationalDomicsActivity;
import com.evvovan.www.loye.code.educationline.widget.PayDialogActivity;
import com.evvovan.www.loye.server.ShopServer;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.PayUtils;
import com.evvovan.www.loye.utils.SharePrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class EducationLineTest {
    private ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps the list row that shows the text. */
    private static void tapRow(Activity activity, String text) {
        waitForText(activity, text);
        View row = findText(activity.getWindow().getDecorView(), text);
        // Climbs to the RecyclerView's direct child, so the click goes to the row item.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void launcherOpensTheMenuWhichOpensAudioCatalogueAndSleepStories() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The launcher shows this entry as a list row, so it is tapped the same way as a catalogue
        // row.
        tapRow(launcher, "在线教育");
        Intent entry = nextStarted(launcher);
        assertEquals(EducationLineMainActivity.class.getName(), entry.getComponent().getClassName());
        EducationLineMainActivity menu = open(EducationLineMainActivity.class, entry);
        menu.findViewById(R.id.btn_sergs).performClick();
        assertEquals(EducationLineActivity.class.getName(), nextStarted(menu).getComponent().getClassName());
        // Idling between taps lets the previous click finish before the next button is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        menu.findViewById(R.id.btn_ergdq).performClick();
        // The test expects this button to show the 敬请期待 toast.
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        menu.findViewById(R.id.sleep_story).performClick();
        assertEquals(EducationalDomicsActivity.class.getName(), nextStarted(menu).getComponent().getClassName());
    }

    @Test
    public void catalogueLeadsThroughTwoLevelsToATrack() {
        EducationLineActivity top = open(EducationLineActivity.class, new Intent());
        tapRow(top, "儿歌");
        Intent second = nextStarted(top);
        assertEquals(EducationLine2Activity.class.getName(), second.getComponent().getClassName());
        EducationLine2Activity level2 = open(EducationLine2Activity.class, second);
        tapRow(level2, "经典儿歌");
        Intent third = nextStarted(level2);
        // Waiting for 两只老虎 makes sure the track list has loaded before 小星星 is tapped.
        EducationLineDetailActivity tracks = open(EducationLineDetailActivity.class, third);
        waitForText(tracks, "两只老虎");
        tapRow(tracks, "小星星");
        Intent play = nextStarted(tracks);
        assertEquals(EducationLinePlayMusicActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the track id, and a stream path ending in that id's audio file, as
        // string extras.
        assertEquals("101", play.getStringExtra("id_music"));
        assertTrue(play.getStringExtra("url_music").endsWith("/public/upload/audio/101.mp3"));
    }

    @Test
    public void playerStreamsTheTrackFromTheServer() {
        // The extras match what the track list passes. The image and music paths are relative to
        // the server.
        Intent intent = new Intent().putExtra("name", "小星星").putExtra("url_image", "/public/upload/audio/101.png")
                .putExtra("url_music", "/public/upload/audio/101.mp3").putExtra("id_music", "101");
        EducationLinePlayMusicActivity player = open(EducationLinePlayMusicActivity.class, intent);
        CheckBox play = player.findViewById(R.id.btn_play);
        // The play box must start out checked.
        assertTrue(play.isChecked());
        // Clicking it must start the service with a type extra of 1 and save the track id under
        // id_music.
        play.performClick();
        Intent command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(1, command.getIntExtra("type", 0));
        assertEquals("101", SharePrefUtils.getParam("id_music", ""));
        // The shadow MediaPlayer accepts only registered sources. The full stream Uri built from
        // the server address is registered with a 1000 ms duration and no preparation delay.
        Uri stream = Uri.parse("http://" + server.address() + "/public/upload/audio/101.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), stream),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The service is built with the captured command and started by hand, so it handles the
        // same intent the screen sent.
        Robolectric.buildService(PlayingMusicServices.class, command).create().startCommand(0, 1);
        play.performClick();
        // The second click must send a command with type 2, and the saved status must read 1
        // afterwards.
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getIntExtra("type", 0));
        assertEquals(1, SharePrefUtils.getParam("status", 0));
    }

    @Test
    public void shopOwnerPaymentWithAlipayStaysUnpaid() {
        signUp(server);
        // The open_shop call for the signed-in user returns an order serial, which the payment
        // screen takes as its orderId.
        String orderSn = JsonModel.fromJson(post("Mobile/User/open_shop", "user_id", "" + MyApplication.mUserBean.getUser_id()),
                PayUtils.OpenShopPayData.class).getResult().getOrder_sn();
        // An amount of 13800.0 must show as 138.0, so the screen divides by 100 before showing it:
        // 13800 / 100 = 138.0.
        Intent intent = new Intent().putExtra("amount", 13800.0).putExtra("payType", 1).putExtra("orderId", orderSn);
        final PayDialogActivity pay = open(PayDialogActivity.class, intent);
        assertEquals("138.0", ((android.widget.TextView) pay.findViewById(R.id.dialog_order_pay_money)).getText().toString());
        // The Alipay option is a list row and is picked before the pay button is pressed.
        tapRow(pay, "支付宝支付");
        pay.findViewById(R.id.dialog_pay_right_now_button).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pay.isFinishing();
            }
        });
        // The test expects a 支付取消 toast and the screen finishing without starting another one,
        // which leaves the order unpaid.
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(pay));
    }

    @Test
    public void secondSleepStoryShowsEpisodeTwo() {
        EducationalDomicsActivity stories = open(EducationalDomicsActivity.class, new Intent());
        stories.findViewById(R.id.story_two).performClick();
        Intent intent = nextStarted(stories);
        assertEquals(ActivitySleepStory2.class.getName(), intent.getComponent().getClassName());
        ActivitySleepStory2 story = open(ActivitySleepStory2.class, intent);
        WebView web = story.findViewById(R.id.web_story);
        // The story screen must load a page whose URL ends in /cid/2.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/cid/2"));
    }
}
