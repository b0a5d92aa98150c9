/*
 * Drives the nanny screens end to end against a ShopServer started fresh for each test, with a new
 * user signed up through the app's own HTTP client so every request carries that user's session.
 * Screens are chained by taking the intent each one started and building it with open, and waits
 * run the main looper until server answers show up as text. Two tests place, pay and cancel
 * orders, one rebuilds the detail screen, and one leaves the order list while a cancel request is
 * still pending, so its later network error must not crash the app.
 */
package com.evvovan.www.loye.code.nanny;

import static com.evvovan.www.loye.code.mine.ShopTestSupport.leaveBeforeANetworkError;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.clickInLatestDialog;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.clickText;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.latestToast;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.nextStarted;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.post;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.waitForText;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.mine.ShopTestSupport;
import com.evvovan.www.loye.code.nanny.widget.NannyConfirmOrderActivity;
import com.evvovan.www.loye.code.nanny.widget.NannyDetailActivity;
import com.evvovan.www.loye.code.nanny.widget.NannyOrderFragment;
import com.evvovan.www.loye.code.nanny.widget.NannyPlaceOrderActivity;
import com.evvovan.www.loye.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class NannyTest {

    private ShopServer server;

    @Before
    public void setUp() {
        // A new server and a newly signed-up user per test keep orders and coupons from one test
        // out of the next.
        server = ShopServer.start();
        ShopTestSupport.signUp(server);
    }

    @After
    public void tearDown() {
        // The debounce flag is static, so a click in this test can leave it off with a re-enable
        // task that never runs; resetting it keeps the next test's first click from being dropped.
        ShopTestSupport.resetClickDebounce();
        server.stop();
    }

    /**
     * setClass puts the component on the intent, so both an intent taken from nextStarted and a
     * bare one open cls; setup runs the activity through create, start and resume before it is
     * returned.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    @Test
    public void nannyIsPlacedConfirmedAndItsPaymentStaysUnpaid() {
        NannyDetailActivity detail = open(NannyDetailActivity.class, new Intent().putExtra("id", 8).putExtra("title", "金牌月嫂 26天"));
        // Waiting for the price means the detail answer for id 8 has arrived before the order
        // button is pressed.
        waitForText(detail, "12800");
        detail.findViewById(R.id.nanny_detail_place_order).performClick();
        NannyPlaceOrderActivity place = open(NannyPlaceOrderActivity.class, nextStarted(detail));
        waitForText(place, "请选择");
        // The level is picked in a dialog: tapping the placeholder text opens it, and clickText on
        // the option climbs to the option's nearest clickable parent.
        clickText(place.getWindow().getDecorView(), "请选择");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "银牌");
        // Rows 1 and 2 of the form list take the phone and the address; the rows must already be
        // laid out, or getChildAt returns null.
        RecyclerView rows = place.findViewById(R.id.nanny_place_order_recyclerView);
        ((EditText) rows.getChildAt(1).findViewById(R.id.item_place_order_input)).setText("13800000000");
        ((EditText) rows.getChildAt(2).findViewById(R.id.item_place_order_input)).setText("天河路1号");
        place.findViewById(R.id.nanny_confirm_place_order).performClick();
        // Starting the confirm screen can lag behind the click, so the test runs the looper until
        // an activity has been started instead of reading it at once.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(place).peekNextStartedActivity() != null;
            }
        });
        NannyConfirmOrderActivity confirm = open(NannyConfirmOrderActivity.class, nextStarted(place));
        // Both the entered address and the price 9800 must come back on the confirm screen before
        // paying.
        waitForText(confirm, "天河路1号");
        waitForText(confirm, "9800");
        confirm.findViewById(R.id.pay_right_now_button).performClick();
        // The pay dialog must be showing with its pay button before a payment method is chosen in
        // it.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.dialog_pay_right_now_button) != null;
            }
        });
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝支付");
        clickInLatestDialog(R.id.dialog_pay_right_now_button);
        // The test waits for the cancel toast rather than a result screen, so the payment is never
        // completed here.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "支付取消".equals(latestToast());
            }
        });
        // Asked straight from the server, the unpaid list for module 3 still holds the nanny
        // order.
        assertTrue(post("Mobile/Order/order_list", "type", "WAITPAY", "module", "3").contains("金牌月嫂"));
    }

    /** Turning the device rebuilds the detail screen; the restored store tab still shows its store. */
    @Test
    public void nannyDetailSurvivesRecreationWithItsStoreInfo() {
        // An ActivityController is kept, unlike open, because recreate needs it.
        org.robolectric.android.controller.ActivityController<NannyDetailActivity> controller = Robolectric.buildActivity(NannyDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NannyDetailActivity.class).putExtra("id", 8).putExtra("title", "金牌月嫂 26天")).setup();
        waitForText(controller.get(), "12800");
        ((android.support.v4.view.ViewPager) controller.get().findViewById(R.id.nanny_detail_viewPager)).setCurrentItem(1);
        // The store phone shows once page 1 of the pager, the store tab, has its data.
        waitForText(controller.get(), "02088880004");
        // recreate saves state, destroys and rebuilds the activity; both the price and the store
        // phone must appear again on the new instance.
        controller.recreate();
        waitForText(controller.get(), "12800");
        waitForText(controller.get(), "02088880004");
    }

    @Test
    public void nannyOrdersListAndCancel() {
        // The order is placed straight through the cart API for goods 9 in module 3 with an empty
        // service level, so the list has one order to show.
        post("Mobile/Cart/ajaxAddCart", "goods_id", "9", "goods_num", "1", "module", "3", "mobile", "13800000000", "address", "天河路1号", "goods_spec[服务等级]", "");
        post("Mobile/Cart/cart2");
        post("Mobile/Cart/cart3", "act", "submit_order", "module", "3");
        // A bare FragmentActivity hosts the fragment on its own content view.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NannyOrderFragment orders = new NannyOrderFragment();
        // commitNow attaches the fragment and builds its view at once, before it is marked
        // visible.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).commitNow();
        // The fragment is told it is visible as a pager would do; the test then waits for the
        // order's address to show.
        orders.setUserVisibleHint(true);
        waitForText(host, "天河路1号");
        clickText(host.getWindow().getDecorView(), "取消订单");
        // The cancel asks for confirmation in a dialog; its OK button goes on with the cancel.
        clickInLatestDialog(R.id.dialog_confirm_ok);
        // Each poll posts to the server again, so the loop ends once the cancelled order has left
        // the unpaid list.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !post("Mobile/Order/order_list", "type", "WAITPAY", "module", "3").contains("育儿嫂");
            }
        });
    }

    /** Leaving the nanny orders while a cancel is still on its way: the network error that comes after does not crash the app. */
    @Test
    public void nannyOrderCancelLeftBeforeANetworkError() throws Exception {
        post("Mobile/Cart/ajaxAddCart", "goods_id", "9", "goods_num", "1", "module", "3", "mobile", "13800000000", "address", "天河路1号", "goods_spec[服务等级]", "");
        post("Mobile/Cart/cart2");
        post("Mobile/Cart/cart3", "act", "submit_order", "module", "3");
        // The controller is kept so the helper can pause, stop and destroy the screen.
        org.robolectric.android.controller.ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        NannyOrderFragment orders = new NannyOrderFragment();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).commitNow();
        orders.setUserVisibleHint(true);
        waitForText(screen.get(), "天河路1号");
        clickText(screen.get().getWindow().getDecorView(), "取消订单");
        // OK is tapped while the server address points at a socket that never answers; the screen
        // is then destroyed, the socket closed, and the helper waits until no call is running, so
        // the test passes if the failed cancel is handled without throwing.
        leaveBeforeANetworkError(screen, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok));
    }
}
