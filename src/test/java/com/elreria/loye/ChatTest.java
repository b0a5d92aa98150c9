/*
 * Robolectric tests of the chat tab, which send text and voice to a robot joined to the user's
 * account. Each test waits until MainActivity lists the robot, then checks the main_pager1 radio
 * button to open the chat and acts on its views. Text is sent with the send button, and voice by
 * touch events on tv_voice. The results are read from the device's chat list in the cloud and from
 * the chat's RecyclerView. Two helpers support the voice tests: pressTalk performs the press and
 * puts three known bytes in the recorder's file, and chatFragment finds the fragment whose private
 * fields the tests read and set.
 */
package com.elreria.loye;

import static com.elreria.ElreriaTests.loggedInUser;
import static com.elreria.ElreriaTests.robotOne;
import static com.elreria.ElreriaTests.server;
import static com.elreria.ElreriaTests.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.elreria.loye.activity.MainActivity;
import com.elreria.server.RobotCloudServer;
import com.evvovan.www.loye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** Text typed in the chat tab is spoken by the robot and appears in the chat. */
    @Test
    public void typedTextReachesTheRobotAndTheChat() {
        String phone = loggedInUser("abc12345");
        final RobotCloudServer.Device robot = server().deviceJoins(phone, "SN-CHAT");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView devices = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);
        ((RadioButton) main.findViewById(R.id.main_pager1)).setChecked(true);
        // The null check matters because the chat fragment's view may not be inflated when the tab
        // is first checked.
        waitUntil("chat tab", () -> main.findViewById(R.id.et_sendmessage) != null && main.findViewById(R.id.et_sendmessage).isShown());

        ((EditText) main.findViewById(R.id.et_sendmessage)).setText("你好小贝贝");
        View send = main.findViewById(R.id.iv_send);
        // Visibility is set by hand, so the click does not depend on the screen's own rule for
        // showing the send button.
        send.setVisibility(View.VISIBLE);
        send.performClick();
        // The robot's chat list is polled until it holds exactly this one entry, whose content
        // must be the typed text.
        waitUntil("spoken by the robot", () -> robot.chat.size() == 1);
        assertEquals("你好小贝贝", robot.chat.get(0).optString("content"));
        final RecyclerView chat = main.findViewById(R.id.char_message_list);
        waitUntil("chat shows it", () -> chat.getAdapter() != null && chat.getAdapter().getItemCount() >= 1);
        // measure and a fixed 1000 by 2000 layout give the list real bounds, so its rows are bound
        // and the time view can be found.
        chat.measure(0, 0);
        chat.layout(0, 0, 1000, 2000);
        String time = ((android.widget.TextView) chat.findViewById(R.id.msg_list_time)).getText().toString();
        // The time must read as year-month-day and hour:minute:second, e.g. "2018-06-01 09:05:00";
        // the text itself is the failure message.
        org.junit.Assert.assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    /** Holding the talk button sends the recording to the robot; the chat lists it as a voice message. */
    @Test
    public void heldTalkButtonSendsAVoiceMessage() throws Exception {
        String phone = loggedInUser("abc12345");
        final RobotCloudServer.Device robot = server().deviceJoins(phone, "SN-VOICE");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        View talk = pressTalk(main);
        // The button is held for 600 ms of real time, and the up event also carries eventTime 600.
        Thread.sleep(600);
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 600, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        waitUntil("sent to the robot", () -> robot.chat.size() == 1);
        // The entry must have type 2, and its content is a URL whose path must map, in
        // server().files, to exactly the three bytes pressTalk wrote.
        assertEquals(2, robot.chat.get(0).optInt("type"));
        org.junit.Assert.assertArrayEquals(new byte[] {1, 2, 3},
                server().files.get(android.net.Uri.parse(robot.chat.get(0).optString("content")).getPath()));
        final RecyclerView list = main.findViewById(R.id.char_message_list);
        // After the voice message is sent, the chat list is polled until its adapter holds two
        // items.
        waitUntil("chat lists it", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    /** The talk button held until the countdown runs out sends the recording once; the later release sends nothing more. */
    @Test
    public void talkHeldPastTheCountdownIsSentOnce() throws Exception {
        String phone = loggedInUser("abc12345");
        final RobotCloudServer.Device robot = server().deviceJoins(phone, "SN-VOICE-LONG");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        View talk = pressTalk(main);
        com.elreria.loye.fragment.BabyChatFragment chat = chatFragment(main);
        // the button has been held for the countdown's 30 seconds
        long pressed = org.robolectric.util.ReflectionHelpers.getField(chat, "oldtime");
        // Moving both oldtime and time back by 30500 ms, i.e. 30.5 s, puts the press past the 30 s
        // mark, so the check that runs when the looper is idled for one second sends the
        // recording.
        org.robolectric.util.ReflectionHelpers.setField(chat, "oldtime", pressed - 30500);
        org.robolectric.util.ReflectionHelpers.setField(chat, "time", pressed - 30500);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitUntil("sent at the countdown's end", () -> robot.chat.size() == 1);

        // The late release uses the same coordinates as the press and must not send a second time.
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 600, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        // About one second of idling and sleeping gives a second send time to arrive before the
        // count is checked.
        for (int i = 0; i < 50; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, robot.chat.size());
    }

    /** Opens the chat tab once the robot is listed, presses the talk button and lets the microphone record three bytes. */
    private static View pressTalk(final MainActivity main) throws Exception {
        final RecyclerView devices = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);
        ((RadioButton) main.findViewById(R.id.main_pager1)).setChecked(true);
        // Only the talk button's existence is awaited, since the press is sent straight to it with
        // dispatchTouchEvent.
        waitUntil("chat tab", () -> main.findViewById(R.id.tv_voice) != null);

        View talk = main.findViewById(R.id.tv_voice);
        // An ACTION_DOWN at time 0 and point (10, 10) starts the recording.
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        // the microphone: what the recorder records
        com.buihha.audiorecorder.Mp3Recorder recorder = org.robolectric.util.ReflectionHelpers.getField(chatFragment(main), "recordermp3");
        // The file at the recorder's path is written after the press, so it holds {1, 2, 3} when
        // the release or the countdown uploads it.
        java.nio.file.Files.write(java.nio.file.Paths.get(recorder.getMp3RecorderFilePath()), new byte[] {1, 2, 3});
        return talk;
    }

    /**
     * Returns the last BabyChatFragment among the main screen's fragments, or null if none is
     * attached.
     */
    private static com.elreria.loye.fragment.BabyChatFragment chatFragment(MainActivity main) {
        com.elreria.loye.fragment.BabyChatFragment chat = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            chat = f instanceof com.elreria.loye.fragment.BabyChatFragment ? (com.elreria.loye.fragment.BabyChatFragment) f : chat;
        }
        return chat;
    }
}
