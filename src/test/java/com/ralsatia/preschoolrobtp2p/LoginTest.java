/*
 * Drives the login screen against a RobotCloud that holds one account. A click with a wrong
 * password must only raise the error toast and leave the user signed out. A second click with the
 * right password must sign in, finish the screen, store the IM user id and leave the SDK
 * connected. Set-up marks the phone signed out, and tear-down disconnects and stops the cloud.
 */
package com.ralsatia.preschoolrobtp2p;

import android.widget.EditText;

import com.belritia.mqttserve.RalsatiaSDK;
import com.prirara.publiclib.model.repository.Account;
import com.ralsatia.preschoolrobtp2p.ui.login.LoginActivity;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Signing in to the robot app: a wrong password is refused, the right one signs in and connects to the robot cloud. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private RobotCloud cloud;

    @Before
    public void setUp() {
        cloud = RobotTestSupport.startCloud();
        cloud.addAccount(RobotTestSupport.MOBILE, RobotTestSupport.PASSWORD);
        // Starts signed out, so the isLogin checks below can only turn true through this test's
        // own sign-in.
        Account.setLogin(false);
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    @Test
    public void wrongPasswordRefusedRightOneSignsInAndConnects() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_username)).setText(RobotTestSupport.MOBILE);
        ((EditText) login.findViewById(R.id.password)).setText("wrong");
        login.findViewById(R.id.btn_sign_in_button).performClick();
        // Polled because the reply comes over the network; waitFor gives up after ten seconds and
        // returns false, which fails the assert.
        assertTrue(RobotTestSupport.waitFor(() -> "wrong mobile or password".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(Account.isLogin());

        ((EditText) login.findViewById(R.id.password)).setText(RobotTestSupport.PASSWORD);
        // A condition that is already true makes waitFor idle the main looper once and return, so
        // work queued by the refused attempt runs before the second click.
        RobotTestSupport.waitFor(() -> true);
        login.findViewById(R.id.btn_sign_in_button).performClick();
        assertTrue(RobotTestSupport.waitFor(Account::isLogin));
        assertEquals(RobotTestSupport.MOBILE, Account.getUser().getMobile());
        assertTrue(login.isFinishing());
        // The signed-in user id must equal what SpUtil holds under IMUserId.
        assertEquals(Account.getUserId(), com.ralsatia.preschoolrobtp2p.ui.utils.SpUtil.readString("IMUserId"));
        assertTrue(RobotTestSupport.waitFor(() -> RalsatiaSDK.getInstance().isConnected()));
    }
}
