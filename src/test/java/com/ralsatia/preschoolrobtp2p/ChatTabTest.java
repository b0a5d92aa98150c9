/*
 * Covers the chat tab's sign-in to the chat service. setUp clears two static fields so each test
 * starts without a stored chat user. The first test signs in through the login screen; on the home
 * screen, the first tap on the tab then signs in to chat and the second tap opens
 * IMMessageActivity for the robot. The second test skips the login, so the tap shows a waiting
 * dialog that must close with a timeout toast once 31 simulated seconds pass.
 */
package com.ralsatia.preschoolrobtp2p;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.AbsDBManager;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.UserInfoDBManager;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo.IMMessageActivity;
import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.ralsatia.preschoolrobtp2p.ui.login.LoginActivity;
import com.ralsatia.server.RobotCloud;
import com.ucsrtcim.data.db.ConversationInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The robot home's chat tab: it signs in to the chat service with the token of the app's sign-in, then opens the robot's conversation. */
@RunWith(RobolectricTestRunner.class)
public class ChatTabTest {
    private RobotCloud cloud;

    @Before
    public void setUp() throws Exception {
        // The chat sign-in store is a process singleton: each test starts with this app's fresh one.
        for (java.lang.reflect.Field f : new java.lang.reflect.Field[]{AbsDBManager.class.getDeclaredField("helper"),
                UserInfoDBManager.class.getDeclaredField("instance")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        cloud = RobotTestSupport.startCloud();
        RobotTestSupport.signInWithRobot(cloud);
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    private MainActivity openHome() {
        // Idling runs the start-up work, and the loop below takes every intent started so far off
        // the queue, so later checks see only what the tab starts.
        MainActivity home = RobotTestSupport.openHome();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(home).getNextStartedActivity() != null) ; // the permission request at start
        return home;
    }

    @Test
    public void signsInByTheStoredTokenThenOpensTheRobotsConversation() throws Exception {
        // Sign-in with the test account's mobile number and password; in the first test this
        // happens before home opens.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_username)).setText(RobotTestSupport.MOBILE);
        ((EditText) login.findViewById(R.id.password)).setText(RobotTestSupport.PASSWORD);
        login.findViewById(R.id.btn_sign_in_button).performClick();
        // The login screen finishes only after a successful sign-in.
        assertTrue(RobotTestSupport.waitFor(login::isFinishing));

        MainActivity home = openHome();
        home.findViewById(R.id.robot_events_rb).performClick();
        // The first tap signs in to chat, which is confirmed by the toast, and must not open a
        // screen yet.
        assertTrue(RobotTestSupport.waitFor(() -> "登陆成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(home).getNextStartedActivity());

        // The second tap, now signed in, opens the conversation.
        home.findViewById(R.id.robot_events_rb).performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(IMMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The conversation passed in the intent must target the robot's id.
        ConversationInfo conversation = chat.getParcelableExtra("conversation");
        assertEquals(RobotTestSupport.ROBOT, conversation.getTargetId());
        IMMessageActivity screen = Robolectric.buildActivity(IMMessageActivity.class, chat).setup().get();
        // The first view in the chat screen's content must show the expected text.
        assertEquals("宝贝", ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }

    @Test
    public void withoutAChatTokenTheSignInFailsAndItsWaitingDialogClosesInTime() {
        MainActivity home = openHome();
        home.findViewById(R.id.robot_events_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no stored token, the tap shows this toast and keeps a waiting dialog open.
        assertTrue(ShadowToast.showedToast("聊天互动平台未登录，正重新登陆！"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // 31 simulated seconds pass, enough for the sign-in to give up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("登陆超时！", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A failed sign-in stores no chat user and starts no chat screen.
        assertNull(UserInfoDBManager.getInstance().getCurrentLoginUser());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
