/*
 * Tests the fourth Wi-Fi setup screen against a local cloud server and a loopback UDP socket that
 * answers the screen's datagram. setUp points the app at that socket through the
 * altemex.smartconfig system property and starts a one-shot receiver thread. It also gives media
 * clips a 300 ms length and gives the Wi-Fi manager a connection with a known BSSID. One test
 * checks the datagram's text and then follows the screen into binding a robot id to the account.
 * The other checks that, with an old token timestamp, no binding screen opens.
 */
package com.altemex.karrobot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;

import com.altemex.KarTests;
import com.altemex.karrobot.ui.AddDeviceActivity;
import com.altemex.karrobot.ui.ConnectNetworkFourthStepActivity;
import com.altemex.standin.KarCloudServer;
import com.evvovan.www.loye.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * Wi-Fi setup step 4: the phone sends the Wi-Fi by sound and SmartConfig; a robot on the LAN (a UDP
 * stand-in here) answers; the user confirms and binds the robot to the account.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiSetupTest {
    private KarCloudServer server;
    private DatagramSocket robot;
    /**
     * A one-element array lets the receiver thread write what it heard and the test thread poll
     * it. It is written at most once, after a whole datagram has arrived.
     */
    private final String[] heard = new String[1];

    @Before
    public void setUp() throws Exception {
        server = KarCloud.start();
        KarCloud.signedIn(server);
        // Port 0 makes the system choose a free port, and binding to loopback keeps the socket
        // local; the chosen port is read back on the next line.
        robot = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        // Set before any screen is built, so the screen reads this host and port when it sends.
        System.setProperty("altemex.smartconfig", "127.0.0.1:" + robot.getLocalPort());
        // Receives exactly one datagram and answers it at the sender's address. Any exception is
        // swallowed, so closing the socket in tearDown also ends a thread still blocked in
        // receive.
        new Thread(() -> {
            try {
                // Any datagram longer than 512 bytes is cut to 512, so the decoded text would no
                // longer match.
                DatagramPacket in = new DatagramPacket(new byte[512], 512);
                robot.receive(in);
                heard[0] = new String(in.getData(), 0, in.getLength(), StandardCharsets.UTF_8);
                byte[] out = "aa:bb:cc:00:00:07".getBytes(StandardCharsets.UTF_8);
                robot.send(new DatagramPacket(out, out.length, in.getSocketAddress()));
            } catch (Exception ignored) {
            }
        }).start();
        // Every clip the screen plays reports a 300 ms duration, so sound playback can finish
        // while the test polls.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("11:22:33:44:55:66");
        // The BSSID set here comes back as the second line of the datagram checked below.
        shadowOf(wifi).setConnectionInfo(info);
    }

    @After
    public void tearDown() {
        // Cleared so that no later test in the JVM points at this closed port.
        System.clearProperty("altemex.smartconfig");
        robot.close();
        KarCloud.stop(server);
    }

    @Test
    public void sendWifiToRobotThenBindIt() {
        // The screen gets the SSID and the password both separately and in the combined
        // ssidAndPassword extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectNetworkFourthStepActivity.class)
                .putExtra("ssidAndPassword", "home12345678").putExtra("select_ssid", "home")
                .putExtra("edit_wifi_passwd", "12345678");
        Activity step = Robolectric.buildActivity(ConnectNetworkFourthStepActivity.class, intent).setup().get();
        step.findViewById(R.id.rl_send_waves).performClick();
        KarTests.waitUntil("robot heard", () -> heard[0] != null);
        // Four newline-separated lines: the select_ssid value, the BSSID from setUp, the
        // edit_wifi_passwd value, and then "false".
        assertEquals("home\n11:22:33:44:55:66\n12345678\nfalse", heard[0]);
        // rl_complete becomes visible only after the sound has been sent.
        KarTests.waitUntil("sound sent", () -> step.findViewById(R.id.rl_complete).getVisibility() == View.VISIBLE);

        step.findViewById(R.id.btn_success).performClick();
        // The add screen is started for a result, so it is read from the for-result queue and not
        // with getNextStartedActivity.
        Intent add = shadowOf(step).getNextStartedActivityForResult().intent;
        assertEquals(AddDeviceActivity.class.getName(), add.getComponent().getClassName());
        Activity bind = Robolectric.buildActivity(AddDeviceActivity.class, add).setup().get();
        ((EditText) bind.findViewById(R.id.et_kar_udid)).setText("robot-8");
        bind.findViewById(R.id.btn_kar_add).performClick();
        KarTests.waitUntil("bound", bind::isFinishing);
        // The bind screen finishes with result code 1001, the same code the expired-session test
        // expects.
        assertEquals(1001, shadowOf(bind).getResultCode());
        // The binding is stored both on the server account "kid" and in the udId preference.
        assertEquals("robot-8", server.accounts.get("kid").udId);
        assertEquals("robot-8", RuntimeEnvironment.getApplication().getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE)
                .getString("udId", ""));
    }

    @Test
    public void expiredSessionDoesNotBind() {
        // Stores a token timestamp one second in the past before the screen is built. commit()
        // makes the write finish synchronously.
        RuntimeEnvironment.getApplication().getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE).edit()
                .putLong("flushToken_timestamp", System.currentTimeMillis() - 1000).commit();
        // Built with no extras, since this path never reaches the sending step.
        Activity step = Robolectric.buildActivity(ConnectNetworkFourthStepActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), ConnectNetworkFourthStepActivity.class)).setup().get();
        step.findViewById(R.id.btn_success).performClick();
        assertTrue(step.isFinishing());
        assertEquals(1001, shadowOf(step).getResultCode());
        // getNextStartedActivity returns null, so the click finished the screen without starting
        // AddDeviceActivity.
        assertEquals(null, shadowOf(step).getNextStartedActivity());
    }
}
