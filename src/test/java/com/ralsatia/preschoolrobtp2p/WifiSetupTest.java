/*
 * Checks that WifiConnectDialog passes the SSID and the typed password to WifiCodeActivity, which
 * draws them as a code image. A plain Activity hosts the dialog. After the connect click and an
 * idle main looper, the Intent the host started is read. That Intent is then used to build
 * WifiCodeActivity, whose image and description are checked.
 */
package com.ralsatia.preschoolrobtp2p;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatia.preschoolrobtp2p.ui.more.wifi.WifiCodeActivity;
import com.ralsatia.preschoolrobtp2p.ui.more.wifi.WifiConnectDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Robot Wi-Fi: the password typed for a network is shown as a code for the robot to read. */
@RunWith(RobolectricTestRunner.class)
public class WifiSetupTest {

    @Test
    public void passwordOfChosenNetworkBecomesACode() {
        // Any activity can host the dialog; its started Intents are recorded by its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // HomeNet is the network the dialog was opened for; it comes back as the ssid extra.
        WifiConnectDialog dialog = new WifiConnectDialog(host, R.style.basedialog, "HomeNet");
        dialog.show();
        ((EditText) dialog.findViewById(R.id.etPassword)).setText("secret99");
        dialog.findViewById(R.id.tvConnect).performClick();
        // Runs the work posted by the click so that the start of WifiCodeActivity is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity removes the Intent from the queue; null here would mean the
        // dialog started nothing.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WifiCodeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("HomeNet", started.getStringExtra("ssid"));
        assertEquals("secret99", started.getStringExtra("psw"));

        WifiCodeActivity code = Robolectric.buildActivity(WifiCodeActivity.class, started).setup().get();
        // The cast holds only if the code view was given a BitmapDrawable; a non-null bitmap shows
        // the code was drawn.
        assertNotNull(((BitmapDrawable) ((ImageView) code.findViewById(R.id.code_iv)).getDrawable()).getBitmap());
        assertTrue(((TextView) code.findViewById(R.id.text_desc)).getText().toString().contains("HomeNet"));
    }
}
