/*
 * Robolectric tests of the voice screen TtsChangeActivity against a KarCloudServer instance that
 * is started and signed in before each test and stopped after it. Each test may change the
 * server's token map, voice list or quota before opening the screen, then drives views and checks
 * the server and the screen's results. Server requests run asynchronously, so results are polled
 * with KarTests.waitUntil, and the main looper is idled where UI work is posted. Screens the
 * activity starts are built by hand from the recorded intent.
 */
package com.altemex.karrobot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altemex.KarTests;
import com.altemex.karrobot.ui.TtsChangeActivity;
import com.altemex.karrobot.ui.tts.TTSCreateVoiceActivity;
import com.altemex.karrobot.ui.tts.TTSRecordStoryActivity;
import com.altemex.standin.KarCloudServer;
import com.evvovan.www.loye.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The robot's voices: pick a built-in voice and set it on the robot; start a custom voice (guide,
 * reminder, on to recording) or be told the quota is used up.
 */
@RunWith(RobolectricTestRunner.class)
public class TtsChangeTest {
    /**
     * A fresh instance per test. Tests read and change its public fields directly.
     */
    private KarCloudServer server;

    @Before
    public void setUp() throws Exception {
        server = KarCloud.start();
        // Signing in before any screen opens gives the activity's requests a token the server
        // accepts.
        KarCloud.signedIn(server);
    }

    @After
    public void tearDown() {
        KarCloud.stop(server);
    }

    private TtsChangeActivity open() {
        // The -1 id matches the default the result assertion reads with, so a result of 2 can only
        // come from the activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TtsChangeActivity.class)
                .putExtra("udid", "robot-7").putExtra("ttsPronouncePersonId", -1);
        // setup() runs the lifecycle through resume, so the screen's first server request starts
        // here.
        return Robolectric.buildActivity(TtsChangeActivity.class, intent).setup().get();
    }

    @Test
    public void setGirlVoiceOnRobotAndKeepIt() {
        TtsChangeActivity screen = open();
        screen.findViewById(R.id.rb_girl).performClick();
        screen.findViewById(R.id.text_right).performClick();
        // The server records the voice per robot udid, so this waits for voice 2 on "robot-7".
        KarTests.waitUntil("voice set", () -> Integer.valueOf(2).equals(server.robotVoice.get("robot-7")));
        KarTests.waitUntil("result shown and screen closed", () -> {
            // Each poll advances the main looper 500 ms, so delayed work such as the toast and
            // finish() gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return screen.isFinishing();
        });
        assertEquals(2, shadowOf(screen).getResultIntent().getIntExtra("ttsPronouncePersonId", -1));
        // The chosen id is also kept in shared preferences, as a string.
        assertEquals("2", RuntimeEnvironment.getApplication().getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE)
                .getString("tts_player_id", ""));
    }

    @Test
    public void refusedTokenShowsTheCloudsMessage() {
        // Every token's expiry is set to 0 before the screen opens, so its first request is
        // refused and the toast shows the server's message.
        server.tokens.replaceAll((token, expiry) -> 0L);
        open();
        KarTests.waitUntil("answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("token无效", ShadowToast.getTextOfLatestToast());
    }

    private KarCloudServer.Voice custom(String code, String name, String status) {
        KarCloudServer.Voice v = new KarCloudServer.Voice();
        // The id is derived from the code, e.g. "900101" gives 101, so each code yields a distinct
        // id.
        v.id = Integer.parseInt(code) - 900000;
        v.modeCode = code;
        v.name = name;
        v.status = status;
        server.voices.add(v);
        return v;
    }

    @Test
    public void customVoicesOpenTheirMergeStateOrAreDeleted() {
        custom("900101", "妈妈", "2");
        custom("900102", "爸爸", "1");
        TtsChangeActivity screen = open();
        ListView list = screen.findViewById(R.id.lvTtsModelList);
        KarTests.waitUntil("voices", () -> list.getAdapter().getCount() == 2);

        // Row 1 is the voice with status "1"; clicking it opens the merging flow at step_one with
        // that voice's mode code.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent merging = shadowOf(screen).getNextStartedActivity();
        assertEquals("step_one", merging.getStringExtra("ttsChange"));
        assertEquals("900102", merging.getStringExtra("mode_code"));

        View row = list.getAdapter().getView(0, null, list);
        // The long-click listener is called directly, and the delete popup it opens is then found
        // as the latest popup window.
        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_delete).performClick();
        KarTests.waitUntil("deleted", () -> list.getAdapter().getCount() == 1);
        assertEquals(null, server.voice("900101"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingAVoiceTheCloudNoLongerHasShowsFailure() {
        KarCloudServer.Voice gone = custom("900103", "奶奶", "2");
        TtsChangeActivity screen = open();
        ListView list = screen.findViewById(R.id.lvTtsModelList);
        KarTests.waitUntil("voices", () -> list.getAdapter().getCount() == 1);
        // Removed only after the list loaded, so the row is still shown but the server no longer
        // has it and the delete fails.
        server.voices.remove(gone);

        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        KarTests.waitUntil("answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void createVoiceGoesThroughGuideAndReminderToRecording() {
        TtsChangeActivity screen = open();
        screen.findViewById(R.id.ll_tts_tag).performClick();
        KarTests.waitUntil("create screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent create = shadowOf(screen).getNextStartedActivity();
        assertEquals(TTSCreateVoiceActivity.class.getName(), create.getComponent().getClassName());
        // One more voice than the two the server holds after setUp, so tapping the entry created
        // exactly one voice.
        assertEquals(1, server.voices.size() - 2);

        // Robolectric only records the started intent, so the next screen is built from it here.
        Activity guide = Robolectric.buildActivity(TTSCreateVoiceActivity.class, create).setup().get();
        guide.findViewById(R.id.ll_create_normal).performClick();
        // Idling runs the click's posted UI update before the button text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("跳过，开始录音", ((TextView) guide.findViewById(R.id.btn_skip_start)).getText().toString());
        guide.findViewById(R.id.btn_skip_start).performClick();
        assertEquals(TTSRecordStoryActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void createVoiceOverQuotaShowsNotice() {
        // A quota of 0 makes the create entry lead to the notice instead of the guide.
        server.maxVoices = 0;
        TtsChangeActivity screen = open();
        screen.findViewById(R.id.ll_tts_tag).performClick();
        KarTests.waitUntil("notice", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Activity notice = Robolectric.buildActivity(TTSCreateVoiceActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals(notice.getString(R.string.tts_create_max_person),
                ((TextView) notice.findViewById(R.id.tv_detail_tips)).getText().toString());
        assertEquals(String.format(notice.getString(R.string.tts_suit_time_tips), "0:00", "24:00", "0"),
                ((TextView) notice.findViewById(R.id.tv_ctts_tips)).getText().toString());
        // Nothing was created in the over-quota case.
        assertEquals(0, server.voices.size() - 2);
    }
}
