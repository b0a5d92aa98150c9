/*
 * Exercises the video path. Each robot is registered with ZenvivioP2PManager as a peer named
 * "elreria-" plus its devId, with a port map. MainActivity loads the device list and starts
 * P2PService, and the test runs that service by hand so that CMSElreriaKit learns each robot's
 * local tunnel port. The first test then plays the stream on that port and saves a screenshot into
 * AppConfig's camera folder. The second test checks that two robots get separate ports.
 */
package com.elreria.loye;

import static com.elreria.ElreriaTests.loggedInUser;
import static com.elreria.ElreriaTests.robotOne;
import static com.elreria.ElreriaTests.server;
import static com.elreria.ElreriaTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elreria.loye.activity.MainActivity;
import com.elreria.loye.service.P2PService;
import com.elreria.server.RobotCloudServer;
import com.evvovan.www.loye.R;
import com.ralrotra.uim.media.ElreRiaVideoView;
import com.telderia.cms.manager.CMSElreriaKit;
import com.velnerex.sdk.AppConfig;
import com.zenvivio.liborbwebiot.ZenvivioP2PManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /** With the robot reachable over P2P, the video tab plays its stream and a screenshot is saved. */
    @Test
    public void liveVideoPlaysAndScreenshotIsSaved() {
        String phone = loggedInUser("abc12345");
        final RobotCloudServer.Device robot = server().deviceJoins(phone, "SN-VIDEO");
        // Each entry pairs a port on the robot with the local port its tunnel is served on. The
        // stream URL below uses 30554, the local side of 554.
        Map<Integer, Integer> ports = new HashMap<>();
        ports.put(554, 30554);
        ports.put(7208, 37208);
        ZenvivioP2PManager.servePeer("elreria-" + robot.devId, ports);
        ElreRiaVideoView.serveStream("rtsp://127.0.0.1:30554/");

        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView devices = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);
        // Loading the device list makes the app start P2PService. Robolectric only records that
        // intent, so the test creates the service and delivers the command itself.
        final Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(P2PService.class.getName(), service.getComponent().getClassName());
        // Passes flags 0 and start id 1 to the service's onStartCommand.
        Robolectric.buildService(P2PService.class, service).create().startCommand(0, 1);
        waitUntil("P2P port", () -> CMSElreriaKit.getInstance().getVideoP2PPort(robot.devId) == 30554);

        main.findViewById(R.id.iv_btn_Vedio_Play).performClick();
        final ElreRiaVideoView video = main.findViewById(R.id.video_view);
        // Playback is polled rather than asserted, because it starts asynchronously after the
        // click.
        waitUntil("playing", video::isPlaying);
        // Storage permissions are granted just before the screenshot button, which writes a file
        // under AppConfig.getLocalCameraRoot().
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.iv_shot_pic).performClick();
        final File dir = new File(AppConfig.getLocalCameraRoot());
        // Exactly one file is expected, so the camera folder must be empty when the test starts.
        // listFiles() returns null while the folder does not exist.
        waitUntil("screenshot", () -> dir.listFiles() != null && dir.listFiles().length == 1);
    }

    /** With two robots, each robot's P2P tunnel is opened with its own P2P info. */
    @Test
    public void eachRobotGetsItsOwnP2PPort() {
        String phone = loggedInUser("abc12345");
        final RobotCloudServer.Device first = server().deviceJoins(phone, "SN-P2P-1");
        final RobotCloudServer.Device second = server().deviceJoins(phone, "SN-P2P-2");
        Map<Integer, Integer> firstPorts = new HashMap<>();
        firstPorts.put(554, 30554);
        ZenvivioP2PManager.servePeer("elreria-" + first.devId, firstPorts);
        Map<Integer, Integer> secondPorts = new HashMap<>();
        secondPorts.put(554, 31554);
        ZenvivioP2PManager.servePeer("elreria-" + second.devId, secondPorts);

        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView devices = main.findViewById(R.id.dev_recyclerview);
        // Both robots must be listed before the service intent is read, so the service starts
        // after the app knows about both.
        waitUntil("device list", () -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 2);
        final Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(P2PService.class, service).create().startCommand(0, 1);
        // Two different local ports show that each tunnel was opened with the peer name and port
        // map of its own devId.
        waitUntil("P2P ports", () -> CMSElreriaKit.getInstance().getVideoP2PPort(first.devId) == 30554
                && CMSElreriaKit.getInstance().getVideoP2PPort(second.devId) == 31554);
    }
}
