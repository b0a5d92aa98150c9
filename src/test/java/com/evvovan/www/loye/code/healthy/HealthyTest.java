package com.evvovan.www.loye.code.healthy;

import static com.evvovan.www.loye.code.education.EducationTest.placeOrder;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.findText;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.nextStarted;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.signUp;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.waitForText;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.circle.widget.ParentingDetailActivity;
import com.evvovan.www.loye.code.healthy.widget.HealthyInformationFragment;
import com.evvovan.www.loye.code.healthy.widget.HealthyOrderFragment;
import com.evvovan.www.loye.code.pay.PayActivity;
import com.evvovan.www.loye.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class HealthyTest {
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
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The list row (child of a RecyclerView) that shows the text. */
    private static View row(Activity activity, String text) {
        waitForText(activity, text);
        View row = findText(activity.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView) || ((ViewGroup) row).findViewById(R.id.item_circle_title) == null
                && ((ViewGroup) row).findViewById(R.id.item_else_order_to_pay) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void healthArticleOpensItsDetail() {
        AppCompatActivity host = host(new HealthyInformationFragment());
        row(host, "秋季腹泻的预防").performClick();
        Intent detail = nextStarted(host);
        assertEquals(ParentingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(6, detail.getIntExtra("id", 0));
        assertEquals("秋季腹泻的预防", detail.getStringExtra("title"));
    }

    @Test
    public void paidAppointmentLeavesTheUnpaidList() {
        String orderSn = placeOrder("11", "4", "book_time", "2026-12-20 09:00");
        final AppCompatActivity host = host(new HealthyOrderFragment());
        row(host, "2026-12-20 09:00").findViewById(R.id.item_else_order_to_pay).performClick();
        Intent pay = nextStarted(host);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderSn, pay.getStringExtra("orderId"));
        server.pay(orderSn);
        shadowOf(host).receiveResult(pay, Activity.RESULT_OK, null);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(host.getWindow().getDecorView(), "2026-12-20 09:00") == null;
            }
        });
    }
}
