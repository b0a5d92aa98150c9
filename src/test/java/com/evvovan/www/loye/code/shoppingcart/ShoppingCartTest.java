/*
 * Fills a new user's cart with two lines from two stores and hosts the cart fragment. It checks
 * the running total as lines are ticked and checks what settling starts. It then deletes one line
 * and checks that its store and its amount disappear. Row views are found by climbing from a
 * visible text up to the view that holds a check box.
 */
package com.evvovan.www.loye.code.shoppingcart;

import static com.evvovan.www.loye.ShellTests.findText;
import static com.evvovan.www.loye.ShellTests.host;
import static com.evvovan.www.loye.ShellTests.post;
import static com.evvovan.www.loye.ShellTests.signUp;
import static com.evvovan.www.loye.ShellTests.waitForText;
import static com.evvovan.www.loye.ShellTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.shoppingcart.widget.ShoppingCartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {

    private static final String ADD = "http://shop.example//index.php/Mobile/Cart/ajaxAddCart";

    /** The cart lists its goods by store; ticking totals them, settling opens the order; delete removes. */
    @Test
    public void cartTotalsSettlesAndDeletes() {
        signUp("13800004444");
        // Two units of goods 2 and one unit of goods 4, so settling all lines carries a total
        // count of 2 + 1 = 3.
        post(ADD, "goods_id", "2", "goods_num", "2");
        post(ADD, "goods_id", "4", "goods_num", "1");
        final FragmentActivity activity = host(new ShoppingCartFragment());
        // The store header is awaited first, which shows that the list has loaded before any rows
        // are looked up.
        waitForText(activity, "宝贝母婴店");
        View rice = rowOf(waitForText(activity, "有机米粉"));
        View blocks = rowOf(waitForText(activity, "木制积木 100粒"));
        final TextView total = activity.findViewById(R.id.tvCountMoney);

        rice.findViewById(R.id.ivCheckGood).performClick();
        // Ticking only the rice line gives 91.00. Selecting all then gives 159.00, so the blocks
        // line accounts for 159.00 − 91.00 = 68.00.
        assertEquals("合计：¥91.00", total.getText().toString());
        activity.findViewById(R.id.ivSelectAll).performClick();
        assertEquals("合计：¥159.00", total.getText().toString());

        activity.findViewById(R.id.btnSettle).performClick();
        final Intent[] settle = new Intent[1];
        waitUntil("order confirmation", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity removes the intent it returns, so it is stored here and
                // not fetched a second time.
                settle[0] = shadowOf(activity).getNextStartedActivity();
                return settle[0] != null;
            }
        });
        assertEquals("com.evvovan.www.loye.code.market.widget.GoodConfirmActivity", settle[0].getComponent().getClassName());
        assertTrue(settle[0].getBooleanExtra("isFromCart", false));
        assertEquals(3, settle[0].getIntExtra("totalNum", 0));

        // Pending main-looper work from settling is drained first, so the delete click lands on a
        // settled list.
        shadowOf(Looper.getMainLooper()).idle();
        blocks.findViewById(R.id.tvDel).performClick();
        waitUntil("line deleted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(activity.getWindow().getDecorView(), "木制积木 100粒") == null;
            }
        });
        // The second store's header goes with its only line.
        assertNull(findText(activity.getWindow().getDecorView(), "童趣玩具屋"));
        // Only the rice line is left ticked, so the total falls back to its 91.00.
        assertEquals("合计：¥91.00", total.getText().toString());
    }

    /**
     * Walks up the parents until one holds the line's check box, which gives the row that owns the
     * matched text.
     */
    private static View rowOf(View view) {
        while (view.findViewById(R.id.ivCheckGood) == null) {
            view = (View) view.getParent();
        }
        return view;
    }
}
