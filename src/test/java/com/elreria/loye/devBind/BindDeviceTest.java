/*
 * Walks two ways of binding a robot. The sound-wave test goes screen by screen, building each next
 * activity from the intent the previous one recorded: add device, Wi-Fi details, welcome,
 * sound-wave sending, then the success screen. That last screen must turn its status text green
 * once the server has the new device. The QR-code test opens the code screen directly with the
 * Wi-Fi extra, and checks that the shown image is replaced as looper time moves on.
 */
package com.elreria.loye.devBind;

import static com.elreria.ElreriaTests.loggedInUser;
import static com.elreria.ElreriaTests.server;
import static com.elreria.ElreriaTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.elreria.loye.activity.MainActivity;
import com.evvovan.www.loye.R;
import com.telderia.cms.config.MWAccessConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BindDeviceTest {

    /** Add device → Wi-Fi details → sound wave → the robot binds itself → the success screen leads to the main screen. */
    @Test
    public void soundWaveBindsTheRobot() {
        String phone = loggedInUser("abc12345");
        Activity add = Robolectric.buildActivity(com.elreria.loye.activity.AddDeviceActivity.class).setup().get();
        add.findViewById(R.id.tv_go_bindbtn).performClick();
        Intent details = shadowOf(add).getNextStartedActivity();
        assertEquals(DevBindWifiMsgActivity.class.getName(), details.getComponent().getClassName());
        DevBindWifiMsgActivity wifi = Robolectric.buildActivity(DevBindWifiMsgActivity.class, details).setup().get();
        ((com.elreria.loye.custom_view.CustomEditText) wifi.findViewById(R.id.et_ssid)).setText("HomeNet");
        ((com.elreria.loye.custom_view.CustomEditText) wifi.findViewById(R.id.et_pwd)).setText("pw123456");
        wifi.findViewById(R.id.bt_connect).performClick();
        Intent welcome = shadowOf(wifi).getNextStartedActivity();
        // The Wi-Fi details travel on as a single extra, with the SSID and password joined by a
        // comma.
        assertEquals("HomeNet,pw123456", welcome.getStringExtra("wifipwd"));

        Activity step = Robolectric.buildActivity(DevBindWelcomeActivity.class, welcome).setup().get();
        step.findViewById(R.id.bt_next).performClick();
        Intent send = shadowOf(step).getNextStartedActivity();
        assertEquals(DevBindSendShenBoActivity.class.getName(), send.getComponent().getClassName());

        step = Robolectric.buildActivity(DevBindSendShenBoActivity.class, send).setup().get();
        step.findViewById(R.id.iv_send_shengbo).performClick();
        // Runs whatever the sending click posted to the main looper before the next-tips button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        step.findViewById(R.id.btn_next_tips).performClick();
        Intent success = shadowOf(step).getNextStartedActivity();
        assertEquals(DevBindSuccessActivity.class.getName(), success.getComponent().getClassName());

        // The robot joins the account only just before the success screen opens, and that screen's
        // status depends on it.
        server().deviceJoins(phone, "SN-NEW");
        final Activity done = Robolectric.buildActivity(DevBindSuccessActivity.class, success).setup().get();
        final android.widget.TextView status = done.findViewById(R.id.tv_wifi_add_welcome_content);
        final int green = done.getResources().getColor(R.color.color_green2);
        // Gives the success screen up to 30 rounds and stops as soon as the text turns green. Each
        // round advances the main looper clock by one second and sleeps 100 ms so that answers
        // from other threads can arrive.
        for (int i = 0; i < 30 && status.getCurrentTextColor() != green; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // The status text goes into the failure message, so a timeout shows what the screen said.
        assertEquals("bound: " + status.getText(), green, status.getCurrentTextColor());
        done.findViewById(R.id.btn_next_tips).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    /** The QR-code way of binding shows the Wi-Fi details as a code that changes every two seconds. */
    @Test
    public void qrCodeShowsTheWifiDetails() {
        loggedInUser("abc12345");
        // The extra uses the same "SSID,password" form that the Wi-Fi details screen produces.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DevBindCreateQRcodeActivity.class)
                .putExtra("wifipwd", "HomeNet,pw123456");
        Activity qr = Robolectric.buildActivity(DevBindCreateQRcodeActivity.class, open).setup().get();
        android.widget.ImageView code = qr.findViewById(R.id.iv_QRCode);
        // The first two seconds of looper time must produce a drawable. Two more seconds must swap
        // it for a different object, and assertNotSame compares by identity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        android.graphics.drawable.Drawable first = code.getDrawable();
        org.junit.Assert.assertNotNull(first);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        org.junit.Assert.assertNotSame(first, code.getDrawable());
    }
}
