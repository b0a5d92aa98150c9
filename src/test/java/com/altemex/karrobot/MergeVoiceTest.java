/*
 * Takes a recorded custom voice through the TTS screens against a KarCloudServer. setUp signs in,
 * registers one voice with mode code 900101 and twenty uploaded recordings, and stores that code
 * as tts_code. Tests change the voice object the server holds (name, status, volume) to put the
 * screens in the state they need. They read the server's robotVoice, previews and feedback to see
 * what the app sent.
 */
package com.altemex.karrobot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.altemex.KarTests;
import com.altemex.karrobot.ui.tts.TTSEvaluateActivity;
import com.altemex.karrobot.ui.tts.TTSMergeActivity;
import com.altemex.karrobot.ui.tts.TTSNameActivity;
import com.altemex.karrobot.view.RatingBar;
import com.altemex.standin.KarCloudServer;
import com.evvovan.www.loye.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * After the lines are recorded: name the voice, let the cloud train it, set it on the robot and
 * rate it.
 */
@RunWith(RobolectricTestRunner.class)
public class MergeVoiceTest {
    private KarCloudServer server;
    /**
     * The same object the server answers from, so its fields steer the screens and reflect the
     * app's requests.
     */
    private KarCloudServer.Voice voice;

    @Before
    public void setUp() throws Exception {
        server = KarCloud.start();
        KarCloud.signedIn(server);
        voice = new KarCloudServer.Voice();
        voice.id = 101;
        voice.modeCode = "900101";
        voice.name = "";
        voice.status = "0";
        // Twenty recordings, keyed "1" to "20", each with the value 64000, as if every line had
        // already been uploaded.
        for (int i = 1; i <= 20; i++) voice.recordings.put(String.valueOf(i), 64000);
        server.voices.add(voice);
        // Stores the voice's mode code under tts_code before any screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE)
                .edit().putString("tts_code", voice.modeCode).commit();
    }

    @After
    public void tearDown() {
        KarCloud.stop(server);
    }

    @Test
    public void nameTrainSetAndRateVoice() {
        Activity name = Robolectric.buildActivity(TTSNameActivity.class).setup().get();
        ((EditText) name.findViewById(R.id.et_tts_name)).setText("妈妈");
        name.findViewById(R.id.btn_confirm).performClick();
        // Naming is done when the screen finishes; the server's voice then carries the name, and
        // the next intent opens TTSMergeActivity with step_start.
        KarTests.waitUntil("named", name::isFinishing);
        assertEquals("妈妈", voice.name);
        Intent merge = shadowOf(name).getNextStartedActivity();
        assertEquals("step_start", merge.getStringExtra("ttsChange"));

        Activity training = Robolectric.buildActivity(TTSMergeActivity.class, merge).setup().get();
        // After the 50% text appears, the main looper's clock is moved 21 seconds ahead so delayed
        // posts run without real waiting.
        KarTests.waitUntil("training half done", () ->
                "50%".equals(((TextView) training.findViewById(R.id.tv_merge_progress)).getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        KarTests.waitUntil("voice ready", () -> {
            TextView text = training.findViewById(R.id.tv_tts_merge_content);
            return text != null && text.getText().toString().contains("妈妈");
        });
        training.findViewById(R.id.btn_set_tts_player).performClick();
        // Setting the voice is checked on the server, where robot-7 must now map to 900101; the
        // same id is also stored locally as tts_player_id.
        KarTests.waitUntil("voice set", () -> Integer.valueOf(900101).equals(server.robotVoice.get("robot-7")));
        KarTests.waitUntil("rating screen", training::isFinishing);
        Intent rate = shadowOf(training).getNextStartedActivity();
        assertEquals(TTSEvaluateActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("900101", RuntimeEnvironment.getApplication().getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE)
                .getString("tts_player_id", ""));

        Activity rating = Robolectric.buildActivity(TTSEvaluateActivity.class, rate).setup().get();
        RatingBar stars = rating.findViewById(R.id.rb_evaluate);
        // Child 3 is the fourth star, giving the 4 in the feedback entry 4:很像 sent with the typed
        // advice; the advice panel is visible once a star is chosen.
        stars.getChildAt(3).performClick();
        assertEquals(View.VISIBLE, rating.findViewById(R.id.rl_evaluate).getVisibility());
        ((EditText) rating.findViewById(R.id.et_advice)).setText("很像");
        rating.findViewById(R.id.btn_commit_advice).performClick();
        KarTests.waitUntil("feedback", () -> !server.feedback.isEmpty());
        assertEquals("4:很像", server.feedback.get(0));
    }

    @Test
    public void trainedVoicePreviewsAfterStorageIsGranted() {
        // Status 2 with a name and volume opens the tuning step with existing values; the wait
        // below needs its text to be filled.
        voice.status = "2";
        voice.name = "妈妈";
        voice.volume = "60";
        // Every media source reports a 2000 ms duration and no preparation delay, so playback can
        // prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TTSMergeActivity.class)
                .putExtra("ttsChange", "step_two").putExtra("mode_code", voice.modeCode).putExtra("is_edit", true);
        TTSMergeActivity tune = Robolectric.buildActivity(TTSMergeActivity.class, intent).setup().get();
        KarTests.waitUntil("tuning", () -> ((TextView) tune.findViewById(R.id.tv_tts_merge_content)).getText().length() > 0);
        tune.findViewById(R.id.iv_play_merge_tts).performClick();
        // Robolectric shows no permission dialog, so both permissions are granted and the result
        // is handed to the first fragment directly, with 0 (PERMISSION_GRANTED) for each.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.support.v4.app.Fragment step = tune.getSupportFragmentManager().getFragments().get(0);
        step.onRequestPermissionsResult(124, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0, 0});
        // The preview is saved as temp.mp3 in external storage; the server logs the request as
        // 900101:50:50:60, starting with the mode code and ending with the volume of 60 set above.
        File preview = new File(Environment.getExternalStorageDirectory(), "temp.mp3");
        KarTests.waitUntil("preview saved", preview::exists);
        assertEquals("900101:50:50:60", server.previews.get(0));
    }

    @Test
    public void failedTrainingCanBeRestarted() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TTSMergeActivity.class)
                .putExtra("ttsChange", "merge_failed").putExtra("mode_code", voice.modeCode);
        voice.status = "3";
        Activity failed = Robolectric.buildActivity(TTSMergeActivity.class, intent).setup().get();
        // The restart is confirmed on the server, when the voice status becomes "1", and on
        // screen, where the in-progress layout is visible.
        failed.findViewById(R.id.btn_restart_merge).performClick();
        KarTests.waitUntil("training again", () -> "1".equals(voice.status));
        assertTrue(failed.findViewById(R.id.ll_merge_ing).getVisibility() == View.VISIBLE);
    }

    @Test
    public void savingTheVoiceWithoutNetworkSaysSo() {
        voice.status = "2";
        voice.name = "妈妈";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TTSMergeActivity.class)
                .putExtra("ttsChange", "step_two").putExtra("mode_code", voice.modeCode).putExtra("is_edit", true);
        TTSMergeActivity tune = Robolectric.buildActivity(TTSMergeActivity.class, intent).setup().get();
        KarTests.waitUntil("tuning", () -> ((TextView) tune.findViewById(R.id.tv_tts_merge_content)).getText().length() > 0);
        // Port 1 on the loopback address refuses connections, so the save request fails;
        // restoreServers in tearDown puts back the value saved before the test.
        System.setProperty("loye.server", "127.0.0.1:1");
        tune.findViewById(R.id.btn_save_tts_player).performClick();
        KarTests.waitUntil("failure shown", () -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the network error toast, the tuning screen stays open.
        assertFalse(tune.isFinishing());
    }
}
