/*
 * Drives the story SDK under Robolectric against a StoryServer. setUp starts the server, points
 * the app's server setting at it through KarTests, and resets the shared IDYConfig user to an
 * empty, device-authorized one, so every test starts without a session. Each test builds the
 * activities the SDK launches from intents taken off the application's started-activity queue. It
 * waits with KarTests.waitUntil for server answers to reach the main looper. tearDown puts the
 * server setting back before the server stops.
 */
package cn.seldatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import cn.seldatra.android.opensdk.R;
import cn.seldatra.android.opensdk.lib.IDYConfig;
import cn.seldatra.android.opensdk.lib.SeldatraSdk;
import cn.seldatra.android.opensdk.lib.order.OnCreateOrderCallback;
import cn.seldatra.android.opensdk.lib.payVip.PayVipListActivity;
import cn.seldatra.android.opensdk.lib.payVip.PayVipStatusActivity;
import cn.seldatra.android.opensdk.lib.story.LoginActivity;
import cn.seldatra.android.opensdk.lib.story.StoryMainActivity;

import com.altemex.KarTests;
import com.altemex.standin.StoryServer;
import com.evvovan.www.loye.code.education.EducationTest;
import com.evvovan.www.loye.code.educationline.widget.PayDialogActivity;
import com.evvovan.www.loye.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * The story SDK as the home tab starts it: the H5 home, the guest session, sign-in and the VIP
 * goods with an order paid on the app's payment screen, where it stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class StorySdkTest {
    /**
     * Serves the H5 home, sessions, goods and orders; its orders map is read directly to check
     * which orders the SDK created and whether they were paid.
     */
    private StoryServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new StoryServer("loye_android_story_key").start();
        KarTests.pointServersAt(server.address());
        app = RuntimeEnvironment.getApplication();
        // IDYConfig is a singleton that lives across tests, so the user bean and authorization are
        // reset here; otherwise the user state left by an earlier test would carry into this one.
        IDYConfig.INSTANCE.setUserInfoBean(new cn.seldatra.android.opensdk.lib.user.UserInfoBean());
        IDYConfig.INSTANCE.setAUTHORIZATION(IDYConfig.INSTANCE.getAUTHORIZATION_DEVICE());
    }

    @After
    public void tearDown() {
        KarTests.restoreServers();
        server.stop();
    }

    /**
     * Removes and returns the oldest intent started through the application, so each call consumes
     * one start; it returns null when none is queued.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void storyButtonOpensHomePageAndGivesAGuestSession() {
        // what the home tab's story button (MainFragment's FAB) calls
        SeldatraSdk.INSTANCE.start();
        Intent intent = nextStarted();
        assertEquals(StoryMainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume before its WebView's last
        // loaded URL is read.
        StoryMainActivity home = Robolectric.buildActivity(StoryMainActivity.class, intent).setup().get();
        WebView web = home.findViewById(R.id.idy_web);
        assertEquals("http://" + server.address() + "/h5/inside/version/home20181123.html",
                shadowOf(web).getLastLoadedUrl());
        // The guest session comes back from the server asynchronously, so the test polls until the
        // user data is filled before checking is_guest.
        KarTests.waitUntil("guest user info", () -> IDYConfig.INSTANCE.getUserInfoBean().getData() != null);
        assertTrue(IDYConfig.INSTANCE.getUserInfoBean().getData().is_guest());
    }

    @Test
    public void guestSignsInOrdersVipUnpaidUntilPaymentSucceeds() throws Exception {
        // Opening the home first obtains a guest session; with that session, the VIP list started
        // next leads to LoginActivity, as the assertion below checks.
        Robolectric.buildActivity(StoryMainActivity.class).setup();
        KarTests.waitUntil("guest user info", () -> IDYConfig.INSTANCE.getUserInfoBean().getData() != null);

        Robolectric.buildActivity(PayVipListActivity.class).setup();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) loginScreen.findViewById(R.id.idy_phone)).setText("13800000000");
        // Sign-in is asynchronous: the test waits until the shared user data is no longer a guest,
        // then expects the login screen to have finished itself.
        loginScreen.findViewById(R.id.idy_login).performClick();
        KarTests.waitUntil("signed in", () -> !IDYConfig.INSTANCE.getUserInfoBean().getData().is_guest());
        assertTrue(loginScreen.isFinishing());

        // A new VIP list is built after sign-in so that its goods request runs for the signed-in
        // user.
        PayVipListActivity vip = Robolectric.buildActivity(PayVipListActivity.class).setup().get();
        ListView goods = vip.findViewById(R.id.pay_vip_good_list);
        KarTests.waitUntil("goods", () -> goods.getAdapter() != null);
        assertEquals(3, goods.getAdapter().getCount());
        // Clicking the view at position 1 orders the second of the three goods; the checks below
        // tie that position to goods_id 2 and to a price of 168.0 on the payment screen.
        goods.getAdapter().getView(1, null, goods).performClick();
        // peekNextStartedActivity looks without consuming, so the payment intent stays queued for
        // nextStarted below; any other start queued ahead of it keeps this false until the 15 s
        // timeout.
        KarTests.waitUntil("payment screen", () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && PayDialogActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent pay = nextStarted();
        // The order id travels as a string extra and is parsed to index the server's orders map.
        int orderId = Integer.parseInt(pay.getStringExtra("orderId"));
        assertNotNull(server.orders.get(orderId));
        assertEquals(2, server.orders.get(orderId).goods_id);
        PayDialogActivity payScreen = Robolectric.buildActivity(PayDialogActivity.class, pay).setup().get();
        assertEquals("168.0", ((android.widget.TextView) payScreen.findViewById(
                com.evvovan.www.loye.R.id.dialog_order_pay_money)).getText().toString());
        // The ShopServer runs only around the pay click, and the finally block stops it even when
        // the wait times out.
        ShopServer shop = ShopServer.start();
        try {
            EducationTest.tapRow(payScreen, "支付宝支付");
            payScreen.findViewById(com.evvovan.www.loye.R.id.dialog_pay_right_now_button).performClick();
            KarTests.waitUntil("payment answer", payScreen::isFinishing);
        } finally {
            shop.stop();
        }
        // The payment answer here is the cancellation toast: the order stays unpaid on the server
        // and the user is not VIP.
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertFalse(server.orders.get(orderId).paid);
        assertFalse(IDYConfig.INSTANCE.getUserInfoBean().getData().is_vip());

        // The order is marked paid on the server before paymentSucceed, because the status screen
        // it opens is then awaited until the refreshed user data reports VIP.
        server.pay(orderId);
        SeldatraSdk.INSTANCE.paymentSucceed(String.valueOf(orderId));
        Intent status = nextStarted();
        assertEquals(PayVipStatusActivity.class.getName(), status.getComponent().getClassName());
        Robolectric.buildActivity(PayVipStatusActivity.class, status).setup();
        KarTests.waitUntil("VIP", () -> IDYConfig.INSTANCE.getUserInfoBean().getData().is_vip());
        // A one-element array lets the anonymous callback store its answer; the answer is read
        // right after the call without waiting, so the assertion relies on onGetOrderSuccess
        // running before createOrderByGoodsId returns.
        final String[] answer = new String[1];
        SeldatraSdk.INSTANCE.createOrderByGoodsId(1, new OnCreateOrderCallback() {
            @Override
            public void onGetOrderSuccess(String order) {
                answer[0] = order;
            }

            @Override
            public void onGetOrderFailure(String msg) {
            }

            @Override
            public void onCreateOrderSuccess(String orderPayParams, int orderId) {
            }
        });
        assertTrue(answer[0].contains("\"vipStatus\":\"1\""));
        // Still one order: for the VIP user, goods 1 is answered with the VIP status and no new
        // order is created.
        assertEquals(1, server.orders.size());
    }
}
