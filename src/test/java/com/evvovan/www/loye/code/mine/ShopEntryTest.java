/*
 * Drives the app's shop entry points end to end under Robolectric. Each test runs against a
 * ShopServer started fresh for it, with a newly signed-up user. A test builds a screen, clicks its
 * views, and pumps the main looper until the network answers arrive. It then checks the intent the
 * screen tried to start, a toast, or the stored state. Started activities are never really
 * launched; the test reads the captured intent, so a flow that crosses screens is checked one hop
 * at a time.
 */
package com.evvovan.www.loye.code.mine;

import static com.evvovan.www.loye.code.mine.ShopTestSupport.clickInLatestDialog;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.clickText;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.latestToast;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.nextStarted;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.waitForText;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evvovan.www.loye.MainActivity;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.educationline.widget.PayDialogActivity;
import com.evvovan.www.loye.code.login.bean.UserBean;
import com.evvovan.www.loye.code.login.widget.LoginActivity;
import com.evvovan.www.loye.code.market.widget.GoodDetailActivity;
import com.evvovan.www.loye.code.mine.widget.OpenShopActivity;
import com.evvovan.www.loye.code.mine.widget.SettingActivity;
import com.evvovan.www.loye.server.ShopServer;
import com.evvovan.www.loye.utils.SharePrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * The shop jobs that start from the launcher's tabs, the shop-owner purchase and settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopEntryTest {

    /**
     * Started in setUp and stopped in tearDown, so every test talks to its own server; it must be
     * running before signUp posts to it.
     */
    private ShopServer server;
    /**
     * The user signed up for this test; the mine tab is expected to show its nickname.
     */
    private UserBean user;

    @Before
    public void setUp() {
        server = ShopServer.start();
        user = ShopTestSupport.signUp(server);
    }

    @After
    public void tearDown() {
        // A debounce flag left disabled by this test's last click would make the next test's first
        // click do nothing, so it is reset before the server goes away.
        ShopTestSupport.resetClickDebounce();
        server.stop();
    }

    /**
     * setClass points the intent at the given screen, so callers pass only extras. setup() takes
     * the activity through create, start and resume, so its views exist and its first requests are
     * sent.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    private static Callable<Boolean> startedNext(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Peeks rather than calling nextStarted, so the intent stays queued and the test
                // can still take it with nextStarted once the wait ends.
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        };
    }

    @Test
    public void mineTabShowsTheUsersFiguresAndOpensTheShopOwnerPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_btn_mine).performClick();
        // Waiting for the nickname makes sure the tab has shown the signed-up user before the
        // open-shop entry is clicked.
        waitForText(main, user.getNickname());
        main.findViewById(R.id.mine_to_open_shop).performClick();
        Intent open = nextStarted(main);
        assertEquals(OpenShopActivity.class.getName(), open.getComponent().getClassName());
        // A user fresh from sign-up is expected to get status 0. Using -1 as the default makes a
        // missing extra fail instead of passing.
        assertEquals(0, open.getIntExtra("status", -1));
    }


    @Test
    public void openShopAsksForThePaidOrderUnlessAlreadyOwner() {
        OpenShopActivity page = open(OpenShopActivity.class, new Intent().putExtra("status", 0));
        page.findViewById(R.id.become_trader).performClick();
        // The pay dialog is started only after a wait, so the test polls for it instead of reading
        // the intent right after the click.
        waitUntil(startedNext(page));
        Intent pay = nextStarted(page);
        assertEquals(PayDialogActivity.class.getName(), pay.getComponent().getClassName());
        // The amount must be exactly 13800.0: the delta of 0 allows no rounding.
        assertEquals(13800.0, pay.getDoubleExtra("amount", 0), 0);

        // With status 1 the same button must only show the already-owner toast and start nothing,
        // so nextStarted returns null.
        OpenShopActivity owner = open(OpenShopActivity.class, new Intent().putExtra("status", 1));
        owner.findViewById(R.id.become_trader).performClick();
        assertEquals("您已经是店主了", latestToast());
        assertNull(nextStarted(owner));
    }


    @Test
    public void settingsFindTheNewVersionAndLogOut() {
        // A newer version is published before the page opens, so the update check has something to
        // find.
        server.publishVersion("9.9", false);
        SettingActivity page = open(SettingActivity.class, new Intent());
        page.findViewById(R.id.item_check_update).performClick();
        // Only a showing dialog that has the update OK button counts, so another dialog shown
        // earlier cannot end the wait.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.dialog_update_ok) != null;
            }
        });
        page.findViewById(R.id.item_login_out).performClick();
        // The log-out click asks for confirmation first; pressing OK in that dialog is what starts
        // the login screen.
        clickInLatestDialog(R.id.dialog_confirm_ok);
        assertEquals(LoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        // The stored user must read back with user id 0 after log-out, unlike the one signUp
        // stored.
        assertEquals(0, SharePrefUtils.getUserInfo().getUser_id());
    }


    @Test
    public void marketHomeFromTheLauncherOpensAGood() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForText(main, "超市");
        // The market tab is found by its label, not an id; clickText climbs from the label to the
        // clickable view that owns it.
        clickText(main.getWindow().getDecorView(), "超市");
        // The good's row is waited for before it is clicked, since the list fills after the screen
        // opens.
        waitForText(main, "婴儿配方奶粉 900g");
        clickText(main.getWindow().getDecorView(), "婴儿配方奶粉 900g");
        Intent detail = nextStarted(main);
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The good id travels inside a Bundle under "args" as the string "1", not as an int extra.
        assertEquals("1", detail.getBundleExtra("args").getString("goodId"));
    }


}
