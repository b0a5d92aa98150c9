/*
 * Tests the course screens against a ShopServer that is started and signed up before each test and
 * stopped after it. The static helpers placeOrder, tapRow, open and search are also imported by
 * HealthyTest. The tests cover the hub with its location and city picker, search, form checks up
 * to the confirm screen, the confirm screen's payment dialog, and cancelling an unpaid order.
 * Order lists are shown by hosting EducationOrderFragment in a bare AppCompatActivity. placeOrder
 * sends the same cart calls as the screens, so orders exist before any order screen opens.
 */
package com.evvovan.www.loye.code.education;

import static com.evvovan.www.loye.code.mine.ShopTestSupport.leaveBeforeANetworkError;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.findText;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.post;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.signUp;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.waitForText;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.waitUntil;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.education.widget.EducationActivity;
import com.evvovan.www.loye.code.education.widget.EducationConfirmOrderActivity;
import com.evvovan.www.loye.code.education.widget.EducationDetailActivity;
import com.evvovan.www.loye.code.education.widget.EducationOrderFragment;
import com.evvovan.www.loye.code.education.widget.EducationOrderListFragment;
import com.evvovan.www.loye.code.education.widget.EducationPlaceOrderActivity;
import com.evvovan.www.loye.code.education.widget.EducationSearchActivity;
import com.evvovan.www.loye.code.nanny.bean.AddCartResult;
import com.evvovan.www.loye.server.ShopServer;
import com.evvovan.www.loye.utils.JsonModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class EducationTest {
    /**
     * A fresh server for each test, set in signIn and stopped in stopServer.
     */
    private ShopServer server;

    @Before
    public void signIn() {
        server = ShopServer.start();
        // Signing up needs the server that was just started, so the two steps must stay in this
        // order.
        signUp(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs up for a course on the server as the sign-up and confirm screens do; returns the order's master_order_sn. */
    public static String placeOrder(String goodsId, String module, String... extra) {
        // The ten fixed key/value strings come first and extra is appended as given. For example,
        // {"book_time", t} makes twelve entries.
        String[] add = new String[10 + extra.length];
        System.arraycopy(new String[]{"goods_id", goodsId, "goods_num", "1", "module", module, "consignee", "小明", "mobile", "13800138000"}, 0, add, 0, 10);
        System.arraycopy(extra, 0, add, 10, extra.length);
        // Reads cart_id from the add-to-cart reply. Then nowBuy, cart2 and cart3 are posted in
        // that order, and the last call submits the order.
        int cartId = JsonModel.fromJson(post("Mobile/Cart/ajaxAddCart", add), AddCartResult.class).getResult().getCart_id();
        post("Mobile/Cart/nowBuy", "cart_id", "" + cartId, "goods_num", "1");
        post("Mobile/Cart/cart2", "cart_id", "" + cartId);
        JsonModel<String> order = JsonModel.fromJson(post("Mobile/Cart/cart3", "act", "submit_order", "module", module), String.class);
        // Fails with the server's own message when the submit is not a success. On success the
        // result string is returned.
        assertTrue(order.getMsg(), order.isSuccess());
        return order.getResult();
    }

    /** Taps the list row that shows the text. */
    public static void tapRow(Activity activity, String text) {
        waitForText(activity, text);
        View row = findText(activity.getWindow().getDecorView(), text);
        // Walks up to the direct child of a RecyclerView, i.e. the row that owns the click. The
        // text must therefore lie inside a RecyclerView row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Types into the search bar and sends it with the keyboard's send key, or else the search button. */
    public static void search(Activity screen, String keyword, boolean sendKey) {
        EditText edit = screen.findViewById(R.id.search_bar_editText);
        // Makes the edit the activity's current focus, as a tap into it would, before the text is
        // set.
        shadowOf(screen).setCurrentFocus(edit);
        edit.setText(keyword);
        if (sendKey) {
            // IME_ACTION_SEND goes through the edit's editor-action handling instead of the search
            // button.
            edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        } else {
            screen.findViewById(R.id.search_bar_search).performClick();
        }
    }

    /** Picks the named row of one of the address picker's lists. */
    public static void pick(PopupWindow picker, int listId, String name) {
        ListView list = picker.getContentView().findViewById(listId);
        // Builds each row fresh from the adapter and clicks the first one holding the name. If no
        // row matches, it throws an AssertionError naming the missing entry.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (findText(row, name) != null) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    @Test
    public void courseHubSendsTheFixAndReloadsForAPickedCity() {
        // The property must be set before the hub is created. The finally block clears it so later
        // tests do not see it.
        System.setProperty("amap.fix", "39.90,116.40,北京市,东城区,长安街1号");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_CONTACTS);
        try {
            EducationActivity hub = open(EducationActivity.class, new Intent());
            waitForText(hub, "感统训练体验课");
            // A "km" text means a distance was shown for the listed course.
            assertTrue(findText(hub.getWindow().getDecorView(), "km") != null);
            hub.findViewById(R.id.education_btn_address).performClick();
            // The address button's picker is taken as the most recent popup window the application
            // shows.
            PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // The province is picked before its city, in the order the two lists are used.
            pick(picker, R.id.main_list_province, "广东省");
            pick(picker, R.id.main_list_city, "广州市");
            assertEquals("广州市", ((TextView) hub.findViewById(R.id.tv_education_address)).getText().toString());
            // Picking the city must update both the hub's label and MyApplication.mLocation, and
            // must start a refresh of the list.
            assertEquals("广州市", MyApplication.mLocation.getLocationCity());
            assertTrue(((SwipeRefreshLayout) hub.findViewById(R.id.education_swipeRefreshLayout)).isRefreshing());
            tapRow(hub, "感统训练体验课");
            assertEquals(EducationDetailActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
        } finally {
            System.clearProperty("amap.fix");
        }
    }

    @Test
    public void courseSearchFindsTheCourse() {
        EducationSearchActivity search = open(EducationSearchActivity.class, new Intent());
        search(search, "感统", true);
        tapRow(search, "感统训练体验课");
        Intent detail = nextStarted(search);
        assertEquals(EducationDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The found course must open its detail with id 7. The other course must not be in the
        // results.
        assertEquals(7, detail.getIntExtra("id", 0));
        assertNull(findText(search.getWindow().getDecorView(), "宝宝早教音乐课"));
    }

    @Test
    public void courseDetailSignUpOpensTheConfirmScreenWithItsCart() {
        EducationDetailActivity detail = open(EducationDetailActivity.class, new Intent().putExtra("id", 7).putExtra("title", "小树苗早教中心"));
        waitForText(detail, "已售40");
        detail.findViewById(R.id.education_detail_place_order).performClick();
        EducationPlaceOrderActivity form = open(EducationPlaceOrderActivity.class, nextStarted(detail));
        waitForText(form, "感统训练体验课");
        List<EditText> inputs = new ArrayList<>();
        // Gathers the form's visible EditTexts in view-tree order. Index 0 takes the name and
        // index 1 the phone number.
        collectInputs(form.findViewById(R.id.education_place_order_recyclerView), inputs);
        inputs.get(0).setText("小明");
        inputs.get(1).setText("12345");
        form.findViewById(R.id.education_confirm_place_order).performClick();
        // A five-digit phone number is rejected, so nothing is started.
        assertNull(nextStarted(form));
        // Flushes the main looper after the rejected attempt, before the number is corrected.
        shadowOf(Looper.getMainLooper()).idle();
        inputs.get(1).setText("13800138000");
        form.findViewById(R.id.education_confirm_place_order).performClick();
        // The confirm screen starts only after the server replies, so the test waits for a started
        // intent instead of checking at once.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(form).peekNextStartedActivity() != null;
            }
        });
        Intent confirm = nextStarted(form);
        assertEquals(EducationConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        EducationConfirmOrderActivity screen = open(EducationConfirmOrderActivity.class, confirm);
        waitForText(screen, "小明");
    }

    /**
     * Depth-first collection that keeps only EditTexts that are themselves VISIBLE. An ancestor's
     * visibility is not checked.
     */
    static void collectInputs(View view, List<EditText> inputs) {
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE) {
            inputs.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectInputs(((ViewGroup) view).getChildAt(i), inputs);
            }
        }
    }

    @Test
    public void confirmedCourseOrderWaitsForPayment() {
        // Builds the cart directly through the server with module "2", skipping the form screens.
        // The confirm screen then gets the cart id as its "cartId" extra.
        int cartId = JsonModel.fromJson(post("Mobile/Cart/ajaxAddCart", "goods_id", "6", "goods_num", "1", "module", "2",
                "consignee", "小红", "mobile", "13800138000"), AddCartResult.class).getResult().getCart_id();
        post("Mobile/Cart/nowBuy", "cart_id", "" + cartId, "goods_num", "1");
        EducationConfirmOrderActivity confirm = open(EducationConfirmOrderActivity.class, new Intent().putExtra("cartId", cartId));
        waitForText(confirm, "宝宝早教音乐课 12节");
        waitForText(confirm, "1280");
        confirm.findViewById(R.id.pay_right_now_button).performClick();
        // Waits for the payment chooser dialog to be showing with its option text.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信") != null;
            }
        });
        // The confirmed order must now be in the server's unpaid list for module "2".
        assertTrue(post("Mobile/Order/order_list", "module", "2", "p", "1", "type", "WAITPAY").contains("宝宝早教音乐课 12节"));
    }

    @Test
    public void unpaidCourseOrderCanBeCancelled() {
        placeOrder("7", "2");
        final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist before text is searched.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EducationOrderFragment()).commitNow();
        waitForText(host, "感统训练体验课");
        View row = findText(host.getWindow().getDecorView(), "感统训练体验课");
        // Climbs from the title until one ancestor holds both the cancel text and the cancel
        // button id, i.e. the order row.
        while (findText(row, "取消") == null || ((ViewGroup) row).findViewById(R.id.item_else_order_cancel_order) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.item_else_order_cancel_order).performClick();
        // The cancel goes through a confirm dialog whose OK button sends it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok).performClick();
        // The cancelled order's title must leave the list.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(host.getWindow().getDecorView(), "感统训练体验课") == null;
            }
        });
    }

    /** A row that showed a cancelled order and is reused for a new unpaid one offers payment again. */
    @Test
    public void newUnpaidOrderInARowThatShowedACancelledOneCanBePaid() {
        placeOrder("7", "2");
        // Takes order_id from the first entry of result.lists in the unfiltered order list and
        // cancels that order on the server.
        String orderId = new com.google.gson.JsonParser().parse(post("Mobile/Order/order_list", "module", "2", "p", "1", "type", ""))
                .getAsJsonObject().getAsJsonObject("result").getAsJsonArray("lists").get(0).getAsJsonObject().get("order_id").getAsString();
        post("Mobile/Order/cancel_order", "order_id", orderId);
        final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EducationOrderFragment()).commitNow();
        android.support.v4.view.ViewPager pager = host.findViewById(R.id.nanny_order_viewPager);
        pager.setCurrentItem(3);
        // The page at index 3 is selected, and its fragment is taken from the pager adapter at
        // that same index.
        final EducationOrderListFragment all = (EducationOrderListFragment) ((com.evvovan.www.loye.adapter.MyPagerAdapter) pager.getAdapter()).getItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        waitForText(all.getView(), "已取消");
        // A second order is placed after the cancelled one is shown. onRefresh then reloads the
        // list, so a row that showed the cancelled order can be bound to the new unpaid one.
        placeOrder("6", "2");
        all.onRefresh();
        waitForText(all.getView(), "宝宝早教音乐课");
        View row = findText(all.getView(), "宝宝早教音乐课");
        while (row.findViewById(R.id.item_else_order_to_pay) == null) {
            row = (View) row.getParent();
        }
        TextView toPay = row.findViewById(R.id.item_else_order_to_pay);
        // The reused row's pay button must show the pay text and be enabled.
        assertEquals("去支付", toPay.getText().toString());
        assertTrue(toPay.isEnabled());
    }

    /** Leaving the course orders while a cancel is still on its way: the network error that comes after does not crash the app. */
    @Test
    public void orderCancelLeftBeforeANetworkError() throws Exception {
        placeOrder("7", "2");
        org.robolectric.android.controller.ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EducationOrderFragment()).commitNow();
        waitForText(screen.get(), "感统训练体验课");
        com.evvovan.www.loye.code.mine.ShopTestSupport.findShown(screen.get().getWindow().getDecorView(), R.id.item_else_order_cancel_order).performClick();
        // The helper gets the controller, so it can drive the screen's lifecycle, and the dialog's
        // OK button that starts the cancel.
        leaveBeforeANetworkError(screen, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok));
    }
}
