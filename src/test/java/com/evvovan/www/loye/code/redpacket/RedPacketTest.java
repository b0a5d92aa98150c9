/*
 * Opens the red-packet screen for a new user and finds a coupon by its condition text. It checks
 * the amount and the receive label in that coupon's row. After receive is clicked, it waits for
 * the label to change and checks that the button is then disabled.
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
import com.evvovan.www.loye.code.redpacket.widget.RedPacketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    /** A full-cut coupon shows its amount and condition; receiving it marks it received. */
    @Test
    public void couponIsReceived() {
        signUp("13800002222");
        RedPacketActivity activity = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        View row = waitForText(activity, "满100元可用");
        // Climbs from the matched text view up to the list item's root, the view whose parent is
        // the RecyclerView, so that later lookups stay inside this one row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertEquals("￥10", ((TextView) row.findViewById(R.id.item_red_packet_price)).getText().toString());
        final TextView receive = row.findViewById(R.id.item_red_packet_click_receive);
        assertEquals("立即领取", receive.getText().toString());
        receive.performClick();
        // Receiving answers asynchronously, so the label is polled. The enabled state is asserted
        // only after the label has changed.
        waitUntil("received", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已领取".equals(receive.getText().toString());
            }
        });
        assertFalse(receive.isEnabled());
    }
}
