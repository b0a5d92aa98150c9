/*
 * Checks that the pay dialog calls its finish listener only when the payment answer is "paid".
 * Each round places a real order through the shop's cart endpoints and opens a PayDialog on a bare
 * activity. It then picks the pay-way row and presses pay now. The static answer set on PayTask
 * decides the outcome of each round. The one-element flag array is shared by the listener and the
 * waits. The teardown resets the answer so that every test starts unpaid.
 */
package com.evvovan.www.loye.code.pay;

import static com.evvovan.www.loye.ShellTests.clickRow;
import static com.evvovan.www.loye.ShellTests.enableClicks;
import static com.evvovan.www.loye.ShellTests.findText;
import static com.evvovan.www.loye.ShellTests.post;
import static com.evvovan.www.loye.ShellTests.signUp;
import static com.evvovan.www.loye.ShellTests.waitUntil;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.nanny.bean.AddCartResult;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.view.PayDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PayDialogTest {

    /**
     * Base of the shop's mobile endpoints; each request appends its controller and action to it.
     */
    private static final String SHOP = "http://shop.example//index.php/Mobile/";

    @After
    public void unpaid() {
        // PayTask's answer is static, so it outlives the test unless it is reset here.
        PayTask.answerPaidForTest(false);
    }

    /** Unpaid (the stand-in's answer) leaves the order screen waiting; paid tells it to finish. */
    @Test
    public void onlyAPaidOrderFinishes() {
        signUp("13800009993");
        // A one-element array lets the anonymous listener write a flag that the test can still
        // read.
        final boolean[] finished = new boolean[1];
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        pay(activity, order(), finished);
        // A closed latest dialog marks the end of the unpaid round, so the flag is only checked
        // once that round is over.
        waitUntil("unpaid answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        assertFalse(finished[0]);

        // The second round reuses the same activity but needs a fresh order, because the first
        // order was already submitted.
        PayTask.answerPaidForTest(true);
        pay(activity, order(), finished);
        waitUntil("paid answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return finished[0];
            }
        });
    }

    /**
     * Adds one unit of goods 7 to the cart and reads back its cart id. It then ticks that line in
     * the cart list, whose keys embed the id (for example, id 12 gives "cart_select[12]"), and
     * submits the order. The returned string is the order number that pay() passes in as the
     * master serial.
     */
    private static String order() {
        int cartId = JsonModel.fromJson(post(SHOP + "Cart/ajaxAddCart", "goods_id", "7", "goods_num", "1"),
                AddCartResult.class).getResult().getCart_id();
        post(SHOP + "Cart/ajaxCartList", "cart_select[" + cartId + "]", "1", "goods_num[" + cartId + "]", "1");
        return JsonModel.fromJson(post(SHOP + "Cart/cart3", "act", "submit_order", "module", "2"), String.class).getResult();
    }

    private static void pay(FragmentActivity activity, String masterSn, final boolean[] finished) {
        enableClicks();
        PayDialog dialog = new PayDialog(activity, 99.0, masterSn, false, false);
        dialog.setFinshListener(new PayDialog.FinshListener() {
            @Override
            public void onFinsh() {
                finished[0] = true;
            }
        });
        dialog.show();
        // The dialog is captured right after show(), because later lookups of the latest dialog
        // could return another one.
        final Dialog shown = ShadowDialog.getLatestDialog();
        // The pay ways load asynchronously, so the row is only clicked once its label is on
        // screen.
        waitUntil("pay ways", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(shown.getWindow().getDecorView(), "支付宝支付") != null;
            }
        });
        // A pay way must be selected before pay now is pressed.
        clickRow(findText(shown.getWindow().getDecorView(), "支付宝支付"));
        shown.findViewById(R.id.dialog_pay_right_now_button).performClick();
    }
}
