/*
 * Checks the coupon screen against the app's server: one test receives a coupon and reads the
 * row's changed state, the other taps receive and leaves before any answer, so the network error
 * that follows must not crash the app. Each test signs up its own mobile number first.
 */
package com.evvovan.www.loye.code.redpacket;

import static com.evvovan.www.loye.ShellTests.signUp;
import static com.evvovan.www.loye.ShellTests.waitForText;
import static com.evvovan.www.loye.ShellTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.mine.ShopTestSupport;
import com.evvovan.www.loye.code.redpacket.widget.RedPacketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    /** A full-cut coupon shows its amount and condition; receiving it marks it received. */
    @Test
    public void couponIsReceived() {
        signUp("13800002222");
        RedPacketActivity activity = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        View row = waitForText(activity, "满100元可用");
        // Climbs from the matched text to the list item view, the child directly under the
        // RecyclerView, so the price and button lookups stay within that coupon's row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertEquals("￥10", ((TextView) row.findViewById(R.id.item_red_packet_price)).getText().toString());
        final TextView receive = row.findViewById(R.id.item_red_packet_click_receive);
        assertEquals("立即领取", receive.getText().toString());
        receive.performClick();
        // The label names the wait if it times out; the loop runs the looper until the claim's
        // answer has changed the button text.
        waitUntil("received", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已领取".equals(receive.getText().toString());
            }
        });
        // A received coupon's button is disabled as well as relabelled.
        assertFalse(receive.isEnabled());
    }

    /** Leaving the coupons while a claim is still on its way: the network error that comes after does not crash the app. */
    @Test
    public void claimLeftBeforeANetworkError() throws Exception {
        signUp("13800002223");
        ActivityController<RedPacketActivity> screen = Robolectric.buildActivity(RedPacketActivity.class).setup();
        // waitForText returns the view showing the text, here the first receive button, which
        // becomes the tap handed to the helper.
        TextView receive = waitForText(screen.get(), "立即领取");
        ShopTestSupport.leaveBeforeANetworkError(screen, receive);
    }
}
