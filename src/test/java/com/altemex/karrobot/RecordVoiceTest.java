/*
 * Tests the custom-voice recording screens with a signed-in KarCloudServer holding one voice that
 * has no recordings. Microphone input comes from a ShadowAudioRecord source that speak installs
 * and tearDown clears. The environment check reads a WAV file written by wav. The tests click
 * through the warm-up, environment-check and story-line screens, wait on the main looper for async
 * results, and check uploads through the voice's recordings map.
 */
package com.altemex.karrobot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.altemex.KarTests;
import com.altemex.karrobot.ui.tts.TTSNameActivity;
import com.altemex.karrobot.ui.tts.TTSRecordPrepareActivity;
import com.altemex.karrobot.ui.tts.TTSRecordStoryActivity;
import com.altemex.karrobot.ui.tts.TTSTestNoiseActivity;
import com.altemex.karrobot.view.viewpager.ScrollerViewPager;
import com.altemex.standin.KarCloudServer;
import com.evvovan.www.loye.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Recording the custom voice: warm-up, the environment check by the evaluation server, and the
 * story lines, each checked for SNR before upload.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordVoiceTest {
    private KarCloudServer server;
    /**
     * Shared with the server; an upload appears as a key in its recordings map, and the first line
     * is stored under "1".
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
        server.voices.add(voice);
        RuntimeEnvironment.getApplication().getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE)
                .edit().putString("tts_code", voice.modeCode).commit();
    }

    @After
    public void tearDown() {
        // The audio source is static Robolectric state, so it is cleared before the next test
        // builds a recorder.
        ShadowAudioRecord.clearSource();
        KarCloud.stop(server);
    }

    /** Microphone input: 100 ms of speech (loud tone) then 100 ms of near silence, repeated. */
    private static void speak(final int loud) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long n;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Each read waits 10 ms before filling the buffer, so audio builds up over time
                // rather than all at once.
                sleep();
                for (int i = 0; i < size; i++, n++) {
                    // n counts samples across calls, so the pattern carries on between reads:
                    // samples 0 to 1599 are a sine of amplitude loud, 1600 to 3199 are (n % 7) -
                    // 3, in the range -3 to 3, and so on.
                    boolean speech = (n / 1600) % 2 == 0;
                    data[offset + i] = (short) (speech ? loud * Math.sin(n * 0.3) : (n % 7) - 3);
                }
                return size;
            }
        });
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Restores the interrupt flag rather than dropping it.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Writes poem.wav in the app's files dir: 44 header bytes, of which only the first four are
     * set, then 32000 bytes of 16-bit little-endian samples.
     */
    private static String wav(int amplitude) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "poem.wav");
        byte[] data = new byte[44 + 32000];
        System.arraycopy("RIFF".getBytes(), 0, data, 0, 4);
        for (int i = 44; i < data.length; i += 2) {
            // The sine phase uses the byte offset i, which steps by 2; the low byte is stored
            // before the high byte.
            short s = (short) (amplitude * Math.sin(i * 0.2));
            data[i] = (byte) s;
            data[i + 1] = (byte) (s >> 8);
        }
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(data);
        }
        return f.getAbsolutePath();
    }

    private Activity noiseTest(int amplitude) throws Exception {
        // The WAV path goes in the test_noise extra, the same extra the warm-up screen sets when
        // it moves on to this screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TTSTestNoiseActivity.class)
                .putExtra("test_noise", wav(amplitude));
        return Robolectric.buildActivity(TTSTestNoiseActivity.class, intent).setup().get();
    }

    @Test
    public void warmUpRecordsPoemThenChecksEnvironment() {
        Activity prepare = Robolectric.buildActivity(TTSRecordPrepareActivity.class).setup().get();
        prepare.findViewById(R.id.iv_start_record).performClick();
        // Idling runs whatever the record click posted before the mic is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        View mic = prepare.findViewById(R.id.iv_start_test);
        mic.performClick();
        // One second of looper time passes between the two mic taps; the second tap ends
        // recording, and the screen starts the environment check with a recording path.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((com.altemex.karrobot.view.MicView) mic).isRecording());
        mic.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(prepare).getNextStartedActivity();
        assertEquals(TTSTestNoiseActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getStringExtra("test_noise"));
    }

    @Test
    public void warmUpFirstTapAfterPauseStartsAgain() {
        ActivityController<TTSRecordPrepareActivity> c = Robolectric.buildActivity(TTSRecordPrepareActivity.class).setup();
        c.get().findViewById(R.id.iv_start_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A pause and resume between the record click and the mic tap must not change the outcome:
        // the first mic tap still starts recording, and nothing is launched.
        c.pause().resume();
        View mic = c.get().findViewById(R.id.iv_start_test);
        mic.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((com.altemex.karrobot.view.MicView) mic).isRecording());
        assertEquals(null, shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void readAloudPassesEnvironmentCheck() throws Exception {
        // Amplitude 12000 passes the check and shows the record button, while amplitude 20 fails
        // in the next test.
        Activity check = noiseTest(12000);
        KarTests.waitUntil("result", () -> check.findViewById(R.id.btn_start_record).getVisibility() == View.VISIBLE);
        check.findViewById(R.id.btn_start_record).performClick();
        assertEquals(TTSRecordStoryActivity.class.getName(),
                shadowOf(check).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void silenceFailsEnvironmentCheckAfterRetries() throws Exception {
        Activity check = noiseTest(20);
        // The failure layout appears once the screen has finished its retries; the last toast asks
        // the user to try again more loudly, and a skip button is offered.
        KarTests.waitUntil("failure", () -> check.findViewById(R.id.ll_test_failed).getVisibility() == View.VISIBLE);
        assertEquals("抱歉，没有听清，请大声再试一次吧", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, check.findViewById(R.id.btn_skip_start).getVisibility());
    }

    private Activity recordFirstLine(int loud) {
        Activity story = Robolectric.buildActivity(TTSRecordStoryActivity.class).setup().get();
        ScrollerViewPager pager = story.findViewById(R.id.svp_story);
        KarTests.waitUntil("texts", () -> pager.getAdapter().getCount() > 0);
        // Takes are saved from index 0 (story_0.wav for the first line), while the server keys
        // that upload as "1".
        assertEquals(21, pager.getAdapter().getCount()); // 20 lines and the memo page after them
        speak(loud);
        story.findViewById(R.id.iv_start_record).performClick();
        // A 10 ms pause lets recording get going before the wait on the file.
        sleep();
        // More than 20000 bytes in the take means audio is flowing before the stop click.
        KarTests.waitUntil("some audio", () -> new File(story.getExternalFilesDir(null), "karrobot/story_0.wav").length() > 20000);
        story.findViewById(R.id.iv_stop_record).performClick();
        return story;
    }

    @Test
    public void recordedLineIsUploadedAndNextLineFollows() {
        Activity story = recordFirstLine(12000);
        KarTests.waitUntil("upload", () -> voice.recordings.containsKey("1"));
        KarTests.waitUntil("next button", () -> story.findViewById(R.id.btn_next).getVisibility() == View.VISIBLE);
        story.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ScrollerViewPager) story.findViewById(R.id.svp_story)).getCurrentItem());
    }

    @Test
    public void noisyLineIsNotUploaded() {
        // Amplitude 4 barely exceeds the -3 to 3 quiet samples, so the line fails the energy
        // check, the tts_test_energy_failed toast is shown and nothing is uploaded.
        recordFirstLine(4);
        KarTests.waitUntil("toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tts_test_energy_failed),
                ShadowToast.getTextOfLatestToast());
        assertFalse(voice.recordings.containsKey("1"));
    }

    @Test
    public void leavingTheLinesMidRecordingStopsTheMicrophone() throws Exception {
        ActivityController<TTSRecordStoryActivity> c = Robolectric.buildActivity(TTSRecordStoryActivity.class).setup();
        Activity story = c.get();
        ScrollerViewPager pager = story.findViewById(R.id.svp_story);
        KarTests.waitUntil("texts", () -> pager.getAdapter().getCount() > 0);
        speak(12000);
        story.findViewById(R.id.iv_start_record).performClick();
        File take = new File(story.getExternalFilesDir(null), "karrobot/story_0.wav");
        KarTests.waitUntil("some audio", () -> take.length() > 20000);
        // Pause, stop and destroy leave the screen mid-recording; the file length must stay the
        // same over the next 300 ms, time enough for about 30 reads from the audio source.
        c.pause().stop().destroy();
        long length = take.length();
        Thread.sleep(300);
        assertEquals(length, take.length());
    }
}
