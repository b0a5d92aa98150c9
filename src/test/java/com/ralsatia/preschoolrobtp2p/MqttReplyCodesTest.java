/*
 * Runs the app's MQTT client against a RobotCloud broker started per test, with one robot R6080001
 * and a signed-in account. Replies are caught two ways: PRClien observers push each event's code
 * and arguments into a queue that await drains by code, and RalsatiaCallback listeners push raw
 * reply text into per-test queues. Every test first connects and waits for the connected code 257
 * before sending a request through RalsatiaSDK.
 */
package com.ralsatia.preschoolrobtp2p;

import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.sdk.IRalsatiaFactory;
import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.bean.magic.AddNoteBean;
import com.belritia.mqttserve.sdk.bean.profession.AddDeviceRequest;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.server.RobotCloud;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The SDK's requests go through the broker to the robot stand-in, and its replies reach PRClien's observers as event codes. */
@RunWith(RobolectricTestRunner.class)
public class MqttReplyCodesTest {
    private RobotCloud cloud;
    /**
     * Filled from whatever thread PRClien reports on, so a blocking queue lets the test thread
     * wait on it; each entry is the event code and its arguments, with the result code dropped.
     */
    private final BlockingQueue<Object[]> events = new LinkedBlockingQueue<>();
    private final IObserver observer = (category, resultCode, args) -> events.add(new Object[]{category, args});

    @Before
    public void setUp() {
        cloud = RobotCloud.start();
        cloud.addRobot("R6080001", "Robot", "608");
        // The account is set as signed in with user U1 before initUserStateListen runs.
        Account.setUserId("U1");
        Account.setLoginToken("token");
        Account.setLogin(true);
        Account.setUser("U1", "13800000001", "13800000001", "Tom", "");
        // PRClien is a shared instance, so the observer registered here is removed again in
        // tearDown.
        PRClien.getInstance().registerObserver(observer);
        PRClien.getInstance().initUserStateListen();
    }

    @After
    public void tearDown() {
        PRClien.getInstance().unRegisterObserver(observer);
        RobotTestSupport.stop(cloud);
    }

    /**
     * Drains events until one with this code arrives, discarding any with other codes; returns its
     * arguments, or "" when they are null so a match is never mistaken for a timeout, and null
     * after 10 seconds. Example: with 257 then 8197 queued, await(8197) drops the 257 entry.
     */
    private Object await(int code) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Each poll waits only for what is left of the deadline.
            Object[] e = events.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            if (e != null && (int) e[0] == code) return e[1] == null ? "" : e[1];
        }
        return null;
    }

    @Test
    public void loginThenBoundDeviceListArrivesAs8197() throws Exception {
        ReconnectionMqtt.getInstance().connectMqttServer();
        assertNotNull("connected (257)", await(257));

        // Binding the robot to U1 first makes it part of the list that code 8197 carries.
        addRobotThenAskForTheList("U1", "13800000001");

        Object reply = await(8197);
        assertNotNull("device list (8197)", reply);
        JSONObject json = new JSONObject(reply.toString());
        // error_no "0" is the success value the reply must carry, and the robot added above is the
        // list's first entry.
        assertEquals("0", json.getString("error_no"));
        assertEquals("R6080001", json.getJSONArray("device_list").getJSONObject(0).getString("device_id"));
    }

    @Test
    public void anotherUserAfterTheConnectionDroppedGetsOwnDeviceList() throws Exception {
        ReconnectionMqtt.getInstance().connectMqttServer();
        assertNotNull("connected (257)", await(257));

        // The connection to the cloud drops; another user signs in on the phone before it is back.
        cloud.stop();
        // The wait's result is not checked here.
        RobotTestSupport.waitFor(() -> !RalsatiaSDK.getInstance().isConnected());
        cloud = RobotCloud.start();
        // The robot is added to the new cloud as in setUp.
        cloud.addRobot("R6080001", "Robot", "608");
        // Only the user id and profile change; the token and signed-in flag set in setUp stay.
        Account.setUserId("U2");
        Account.setUser("U2", "13800000002", "13800000002", "Ann", "");
        // Clearing the queue drops events from the first session, so the next 257 and 8197 come
        // from the new connection.
        events.clear();

        ReconnectionMqtt.getInstance().connectMqttServer();
        assertNotNull("connected (257)", await(257));
        addRobotThenAskForTheList("U2", "13800000002");

        Object reply = await(8197);
        assertNotNull("device list (8197)", reply);
        JSONObject json = new JSONObject(reply.toString());
        // The list must belong to U2, not to the user of the dropped session.
        assertEquals("U2", json.getJSONArray("device_list").getJSONObject(0).getString("user_id"));
    }

    @Test
    public void movingTheRobotToAnotherRoomGetsItsOwnReply() throws Exception {
        BlockingQueue<String> moved = new LinkedBlockingQueue<>();
        // The listener overrides only the callback this test needs; replies arrive as raw JSON
        // text.
        RalsatiaCallback.getInstance().setIRalsatiaListener(new IRalsatiaFactory() {
            @Override
            public void modifyDeviceRoom(String msg) {
                moved.add(msg);
            }
        });
        ReconnectionMqtt.getInstance().connectMqttServer();
        assertNotNull("connected (257)", await(257));

        // Moves R6080001 to room1 for U1; the reply reaches the listener, and its cmd names the
        // response type.
        RalsatiaSDK.getInstance().modifyDeviceRoom("U1", "room1", "R6080001", "");

        String reply = moved.poll(10, TimeUnit.SECONDS);
        assertNotNull("modify-device-room reply", reply);
        assertEquals("modify_device_room_resp", new JSONObject(reply).getString("cmd"));
    }

    @Test
    public void aNoteAddedForTheRobotReachesItAndIsAnswered() throws Exception {
        BlockingQueue<String> added = new LinkedBlockingQueue<>();
        RalsatiaCallback.getInstance().setIRalsatiaListener(new IRalsatiaFactory() {
            @Override
            public void addNote(String msg) {
                added.add(msg);
            }
        });
        ReconnectionMqtt.getInstance().connectMqttServer();
        assertNotNull("connected (257)", await(257));

        AddNoteBean note = new AddNoteBean();
        note.setDeviceId("R6080001");
        // The note carries only the device id; the test checks both the app-side reply and the
        // command the cloud received for the robot.
        RalsatiaSDK.getInstance().addNote(note);

        assertNotNull("add-note reply", added.poll(10, TimeUnit.SECONDS));
        assertEquals("R6080001", cloud.command("R6080001", "add_note").get("device_id").getAsString());
    }

    private static void addRobotThenAskForTheList(String userId, String userName) {
        // The robot is bound to the given user before the list is requested, so the 8197 reply
        // includes it.
        AddDeviceRequest add = new AddDeviceRequest();
        add.setUserId(userId);
        add.setUserName(userName);
        add.setDeviceId("R6080001");
        add.setDeviceTypeId("608");
        add.setDeviceName("Robot");
        RalsatiaSDK.getInstance().addDevice(add);
        // As the robot selector does on 257: the list is asked for a second later.
        PRClien.getInstance().getuserDeviceList();
    }
}
