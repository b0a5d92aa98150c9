/*
 * Exercises PayActivity's Alipay path. Each test signs up and puts good 7 through the cart into a
 * real order on the server. It then opens the pay screen for that order and presses pay. PayTask's
 * test switch decides whether the payment answers paid or unpaid. The tests check the toast and
 * the result code the screen finishes with.
 */
package com.evvovan.www.loye.code.pay;

import static com.evvovan.www.loye.ShellTests.clickRow;
import static com.evvovan.www.loye.ShellTests.post;
import static com.evvovan.www.loye.ShellTests.signUp;
import static com.evvovan.www.loye.ShellTests.waitForText;
import static com.evvovan.www.loye.ShellTests.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.code.nanny.bean.AddCartResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    /**
     * Base for the cart requests; post is given full URLs built from it.
     */
    private static final String SHOP = "http://shop.example//index.php/Mobile/";

    @After
    public void unpaid() {
        // Resets the paid switch after each test so a paid answer cannot carry into the next one.
        PayTask.answerPaidForTest(false);
    }

    private PayActivity payScreen(String mobile) {
        // Each test passes its own mobile number, so the two tests sign up different users.
        signUp(mobile);
        String cart = post(SHOP + "Cart/ajaxAddCart", "goods_id", "7", "goods_num", "1");
        // The cart id from the add answer names the form keys of the next call: a cart id of 5
        // gives cart_select[5] and goods_num[5].
        int cartId = JsonModel.fromJson(cart, AddCartResult.class).getResult().getCart_id();
        post(SHOP + "Cart/ajaxCartList", "cart_select[" + cartId + "]", "1", "goods_num[" + cartId + "]", "1");
        // Submitting with module 2 turns the selected cart line into an order. Its result, the
        // master sn, becomes the pay screen's orderId.
        String order = post(SHOP + "Cart/cart3", "act", "submit_order", "module", "2");
        String masterSn = JsonModel.fromJson(order, String.class).getResult();
        Intent intent = new Intent().putExtra("totalPrice", 99.0).putExtra("orderId", masterSn);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // The Alipay row is selected before the confirm button is pressed.
        clickRow(waitForText(pay, "支付宝支付"));
        pay.findViewById(R.id.order_pay_sure).performClick();
        return pay;
    }

    /** Alipay answers unpaid through the stand-in: the screen says so and reports no result. */
    @Test
    public void unpaidOrderReportsNoResult() {
        final PayActivity pay = payScreen("13800005555");
        // The screen finishes once the payment has answered, so isFinishing marks the moment to
        // read the toast and the result.
        waitUntil("pay answer", finished(pay));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // RESULT_CANCELED is also Android's default when no result is set, so this holds as long
        // as no OK result was set.
        assertEquals(Activity.RESULT_CANCELED, org.robolectric.Shadows.shadowOf(pay).getResultCode());
    }

    /** A paid order (the test's own switch) tells the order list that waits for it. */
    @Test
    public void paidOrderSetsResult() {
        // Set before the screen exists, so the pay call made inside payScreen already answers
        // paid.
        PayTask.answerPaidForTest(true);
        final PayActivity pay = payScreen("13800006666");
        waitUntil("pay answer", finished(pay));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // RESULT_OK is what the order list that started this screen receives.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(pay).getResultCode());
    }

    private static Callable<Boolean> finished(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }
}
