/*
 * Tests the health screens against a ShopServer started and signed up before each test and stopped
 * after it. The tests reuse EducationTest's open, search, tapRow and placeOrder helpers. Local
 * helpers host a fragment in a bare AppCompatActivity and find the outer list row holding a text.
 * The tests cover the hub's clinic rows with their dial and appointment buttons, search, the
 * appointment form up to the confirm screen, and payment. They also open a health article, check
 * that a paid order leaves the unpaid list, and check that leaving during a pending request does
 * not crash.
 */
package com.evvovan.www.loye.code.healthy;

import static com.evvovan.www.loye.code.education.EducationTest.open;
import static com.evvovan.www.loye.code.education.EducationTest.placeOrder;
import static com.evvovan.www.loye.code.education.EducationTest.search;
import static com.evvovan.www.loye.code.education.EducationTest.tapRow;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.leaveBeforeANetworkError;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.post;
import static org.junit.Assert.assertTrue;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.findText;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.nextStarted;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.signUp;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.waitForText;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.circle.widget.ParentingDetailActivity;
import com.evvovan.www.loye.code.healthy.widget.HealthyActivity;
import com.evvovan.www.loye.code.healthy.widget.HealthyConfirmOrderActivity;
import com.evvovan.www.loye.code.healthy.widget.HealthyInformationFragment;
import com.evvovan.www.loye.code.healthy.widget.HealthyPlaceOrderActivity;
import com.evvovan.www.loye.code.healthy.widget.HealthySearchActivity;
import com.evvovan.www.loye.code.healthy.widget.MedicalDetailActivity;
import com.evvovan.www.loye.code.nanny.bean.AddCartResult;
import com.evvovan.www.loye.code.healthy.widget.HealthyOrderFragment;
import com.evvovan.www.loye.code.pay.PayActivity;
import com.evvovan.www.loye.server.ShopServer;
import com.evvovan.www.loye.utils.JsonModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class HealthyTest {
    /**
     * A fresh server for each test. paidAppointmentLeavesTheUnpaidList also uses it directly to
     * mark an order paid.
     */
    private ShopServer server;

    @Before
    public void signIn() {
        server = ShopServer.start();
        signUp(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow makes the fragment's views exist as soon as this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The list row (child of a RecyclerView) that shows the text. */
    private static View row(Activity activity, String text) {
        waitForText(activity, text);
        View row = findText(activity.getWindow().getDecorView(), text);
        // Besides stopping at a RecyclerView child, this keeps climbing past the inner
        // item_else_order_list_recyclerView. An order row therefore comes back whole, with its pay
        // and cancel buttons.
        while (!(row.getParent() instanceof RecyclerView) || ((View) row.getParent()).getId() == R.id.item_else_order_list_recyclerView) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void healthHubListsClinicsNearbyAndBooksFromARow() {
        // Set before the hub opens and cleared in finally. The permission grant also happens
        // before creation.
        System.setProperty("amap.fix", "39.90,116.40,北京市,东城区,长安街1号");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_CONTACTS);
        try {
            final HealthyActivity hub = open(HealthyActivity.class, new Intent());
            View clinic = row(hub, "康宝儿科诊所");
            assertTrue(findText(clinic, "km") != null);
            clinic.findViewById(R.id.item_healthy_list_telephone_consultation).performClick();
            Intent dial = nextStarted(hub);
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            // The phone button must start a dial intent with the clinic's tel: URI.
            assertEquals("tel:02088880005", dial.getDataString());
            clinic.findViewById(R.id.item_healthy_list_appointment).performClick();
            // The appointment screen starts only after a reply, so the test waits for a started
            // intent.
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return shadowOf(hub).peekNextStartedActivity() != null;
                }
            });
            Intent form = nextStarted(hub);
            assertEquals(HealthyPlaceOrderActivity.class.getName(), form.getComponent().getClassName());
            // The form needs a "map" extra and a positive "detailId".
            assertTrue(form.getExtras().containsKey("map") && form.getExtras().getInt("detailId") > 0);
            hub.findViewById(R.id.healthy_search).performClick();
            assertEquals(HealthySearchActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
        } finally {
            System.clearProperty("amap.fix");
        }
    }

    @Test
    public void medicalSearchFindsTheCheckUp() {
        HealthySearchActivity search = open(HealthySearchActivity.class, new Intent());
        // Here the search is sent with the button rather than the keyboard, the other path of
        // EducationTest.search.
        search(search, "体检", false);
        tapRow(search, "康宝儿科诊所");
        Intent detail = nextStarted(search);
        assertEquals(MedicalDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(11, detail.getIntExtra("id", 0));
    }

    @Test
    public void appointmentWithTimeAndDepartmentOpensTheConfirmScreen() {
        MedicalDetailActivity detail = open(MedicalDetailActivity.class, new Intent().putExtra("id", 10).putExtra("title", "康宝儿科诊所"));
        waitForText(detail, "东风路5号");
        detail.findViewById(R.id.medical_detail_place_order).performClick();
        final HealthyPlaceOrderActivity form = open(HealthyPlaceOrderActivity.class, nextStarted(detail));
        waitForText(form, "科室");
        List<TextView> choices = new ArrayList<>();
        // Gathers the visible choice views in tree order. Choice 0 opens an alert dialog that is
        // accepted with its positive button. Choice 1 opens a dialog whose department rows sit in
        // a RecyclerView.
        collect(form.findViewById(R.id.healthy_place_order_recyclerView), R.id.item_place_order_choice, choices);
        choices.get(0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs posted work so the first dialog's result is applied before the next choice opens.
        shadowOf(Looper.getMainLooper()).idle();
        choices.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View department = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "儿童保健");
        while (!(department.getParent() instanceof RecyclerView)) {
            department = (View) department.getParent();
        }
        department.performClick();
        List<TextView> inputs = new ArrayList<>();
        // After the choices are made, the visible inputs are gathered. Index 0 takes the phone
        // number and index 1 the name.
        collect(form.findViewById(R.id.healthy_place_order_recyclerView), R.id.item_place_order_input, inputs);
        inputs.get(0).setText("13800138000");
        inputs.get(1).setText("小明");
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.healthy_confirm_place_order).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(form).peekNextStartedActivity() != null;
            }
        });
        HealthyConfirmOrderActivity confirm = open(HealthyConfirmOrderActivity.class, nextStarted(form));
        waitForText(confirm, "儿童保健");
        // The confirm screen must show the chosen department and the price text "80".
        waitForText(confirm, "80");
    }

    /**
     * Matches a view by id and its own visibility and does not look inside a matched view. Each
     * match is cast to TextView.
     */
    private static void collect(View view, int id, List<TextView> found) {
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    @Test
    public void confirmedAppointmentWaitsForPayment() {
        // Module "4" carries a book_time pair. The confirm screen is opened with an empty intent,
        // unlike the course confirm screen, which gets the cart id.
        int cartId = JsonModel.fromJson(post("Mobile/Cart/ajaxAddCart", "goods_id", "11", "goods_num", "1", "module", "4",
                "consignee", "小红", "mobile", "13800138000", "book_time", "2026-12-21 10:00"), AddCartResult.class).getResult().getCart_id();
        post("Mobile/Cart/nowBuy", "cart_id", "" + cartId, "goods_num", "1");
        HealthyConfirmOrderActivity confirm = open(HealthyConfirmOrderActivity.class, new Intent());
        waitForText(confirm, "2026-12-21 10:00");
        confirm.findViewById(R.id.pay_right_now_button).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信") != null;
            }
        });
        String orders = post("Mobile/Order/order_list", "module", "4", "p", "1", "type", "WAITPAY");
        // The order list text is the failure message, so a miss shows what the server returned.
        assertTrue(orders, orders.contains("2026-12-21 10:00"));
    }

    @Test
    public void healthArticleOpensItsDetail() {
        AppCompatActivity host = host(new HealthyInformationFragment());
        row(host, "秋季腹泻的预防").performClick();
        Intent detail = nextStarted(host);
        assertEquals(ParentingDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The article must open the shared parenting detail screen with id 6 and its title as
        // extras.
        assertEquals(6, detail.getIntExtra("id", 0));
        assertEquals("秋季腹泻的预防", detail.getStringExtra("title"));
    }

    @Test
    public void paidAppointmentLeavesTheUnpaidList() {
        // The extra pair makes placeOrder send twelve entries. The returned master_order_sn is
        // what the pay screen must receive.
        String orderSn = placeOrder("11", "4", "book_time", "2026-12-20 09:00");
        final AppCompatActivity host = host(new HealthyOrderFragment());
        row(host, "2026-12-20 09:00").findViewById(R.id.item_else_order_to_pay).performClick();
        Intent pay = nextStarted(host);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay button must pass the master_order_sn as "orderId".
        assertEquals(orderSn, pay.getStringExtra("orderId"));
        // The order is marked paid on the server before RESULT_OK reaches the host, so any reload
        // after the result no longer sees it as unpaid.
        server.pay(orderSn);
        shadowOf(host).receiveResult(pay, Activity.RESULT_OK, null);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The paid order's booking time must leave the shown list.
                return findText(host.getWindow().getDecorView(), "2026-12-20 09:00") == null;
            }
        });
    }

    /** Leaving the health hub while an appointment is still asked for: the network error that comes after does not crash the app. */
    @Test
    public void appointmentLeftBeforeANetworkError() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_CONTACTS);
        // The controller is kept rather than the activity, so the helper can drive the hub's
        // lifecycle after the appointment request starts.
        ActivityController<HealthyActivity> hub = Robolectric.buildActivity(HealthyActivity.class, new Intent()).setup();
        leaveBeforeANetworkError(hub, row(hub.get(), "康宝儿科诊所").findViewById(R.id.item_healthy_list_appointment));
    }

    /** Leaving the medical orders while a cancel is still on its way: the network error that comes after does not crash the app. */
    @Test
    public void orderCancelLeftBeforeANetworkError() throws Exception {
        placeOrder("11", "4", "book_time", "2026-12-20 09:00");
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HealthyOrderFragment()).commitNow();
        // Opens the cancel confirm dialog from the order row found by its booking time. The helper
        // then presses OK and leaves.
        row(screen.get(), "2026-12-20 09:00").findViewById(R.id.item_else_order_cancel_order).performClick();
        leaveBeforeANetworkError(screen, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok));
    }
}
