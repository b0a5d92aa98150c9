/*
 * Shared set-up for the app's Robolectric tests. startCloud starts RobotCloud with one robot and
 * binds the app's SuperService. signInWithRobot then fills Account and MainApplication as if the
 * user had signed in and chosen that robot, and connect waits for the MQTT connected event. stop
 * cuts the connection and clears the singleton listeners after each test. waitFor pumps the main
 * looper and rechecks a condition every 20 ms for up to ten seconds; backCamera, showCode and
 * frameShowing feed a QR code to the scanner view in a built preview frame.
 */
package com.ralsatia.preschoolrobtp2p;

import android.app.Application;
import android.content.ComponentName;
import android.hardware.Camera;

import com.belritia.mqttserve.RalsatiaSDK;
import com.prirara.publiclib.model.SuperService;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.server.RobotCloud;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Test set-up of the robot app: the cloud stand-in, a signed-in user with a bound robot, the app's service. */
final class RobotTestSupport {
    static final String MOBILE = "13800000001";
    static final String PASSWORD = "abc12345";
    static final String ROBOT = "R6080001";

    private RobotTestSupport() {
    }

    /** Starts the cloud with one robot, and lets the robot app bind its service. */
    static RobotCloud startCloud() {
        // Clicks are enabled first, because ButterKnife's listeners drop clicks until they are
        // re-enabled.
        enableClicks();
        RobotCloud cloud = RobotCloud.start();
        cloud.addRobot(ROBOT, "Robot", "608");
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric hands this binder to any bindService call for SuperService's component.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SuperService.class),
                Robolectric.setupService(SuperService.class).onBind(null));
        return cloud;
    }

    /** A registered user, signed in on the phone, whose robot is bound and chosen (as the robot selector leaves it). */
    static String signInWithRobot(RobotCloud cloud) {
        // addAccount returns the new user's id, which the binding and the Account fields below
        // use.
        String userId = cloud.addAccount(MOBILE, PASSWORD);
        cloud.bind(userId, MOBILE, ROBOT);
        Account.setUserId(userId);
        Account.setLoginToken("token");
        Account.setLogin(true);
        Account.setUser(userId, MOBILE, MOBILE, "Tom", "");
        Account.setDeviceId(ROBOT);
        DeviceBean bean = new DeviceBean();
        bean.setDeviceId(ROBOT);
        bean.setDeviceTypeId("608");
        bean.setDeviceName("Robot");
        bean.setOwner_id(userId);
        // The robot becomes both the chosen device and an entry in the app's device list.
        MainApplication.getInstance().setmDeviceBean(bean);
        MainApplication.getInstance().addDeviceBeanList(bean);
        return userId;
    }

    /** Connects to the robot cloud and waits until its messages can arrive (the "connected" event, 257). */
    static void connect() throws Exception {
        // A one-element array lets the lambda set the flag; only category 257 counts.
        final boolean[] connected = {false};
        com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver observer = (event, code, data) -> {
            if (event == 257) connected[0] = true;
        };
        PRClien.getInstance().registerObserver(observer);
        PRClien.getInstance().initUserStateListen();
        com.prirara.publiclib.network.ReconnectionMqtt.getInstance().connectMqttServer();
        boolean ok = waitFor(() -> connected[0]);
        // Removed whether or not the event came, so a failed connect leaves no observer behind.
        PRClien.getInstance().unRegisterObserver(observer);
        if (!ok) throw new AssertionError("not connected to the robot cloud");
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    static boolean waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // Returns false if the condition has not held within ten seconds; an exception thrown by
        // the condition propagates to the caller.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Idling runs callbacks queued on the main looper, which is where replies from other
            // threads are handed over; without it, state changed there would never be seen.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (condition.call()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** The robot home, opened as the robot selector opens it. */
    static com.ralsatia.preschoolrobtp2p.ui.MainActivity openHome() {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(),
                com.ralsatia.preschoolrobtp2p.ui.MainActivity.class).addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return Robolectric.buildActivity(com.ralsatia.preschoolrobtp2p.ui.MainActivity.class, intent).setup().get();
    }

    /** The phone has a back camera, which the user lets the app use. */
    static void backCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    }

    /** Holds the QR code of the text before the scanner's camera, once its preview runs. */
    static void showCode(me.dm7.barcodescanner.zxing.ZXingScannerView view, String text) throws Exception {
        // Waits until the view has a child, taken as the sign that its preview runs.
        if (!waitFor(() -> view.getChildCount() > 0)) throw new AssertionError("the scanner's camera does not run");
        Camera camera = Camera.open();
        // Hands the frame straight to the view's preview callback, as the camera would deliver it.
        view.onPreviewFrame(frameShowing(text, camera, view), camera);
    }

    /** A preview frame (NV21) of the camera with the QR code of the text inside the scanner's finder. */
    private static byte[] frameShowing(String text, Camera camera, me.dm7.barcodescanner.zxing.ZXingScannerView view) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        android.graphics.Rect finder = view.getFramingRectInPreview(size.width, size.height);
        // The code takes four fifths of the finder's shorter side; for example, a 600 by 400
        // finder gives a 320-pixel square.
        int side = Math.min(finder.width(), finder.height()) * 4 / 5;
        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, side, side);
        // NV21 is a full-size luma plane followed by a half-size chroma plane, so it needs
        // width*height*3/2 bytes; for example, 640 by 480 needs 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Starting every byte at 255 makes the luma plane white.
        java.util.Arrays.fill(frame, (byte) 255);
        // Top-left corner that centres the code on the finder.
        int left = finder.centerX() - side / 2, top = finder.centerY() - side / 2;
        for (int y = 0; y < side; y++)
            for (int x = 0; x < side; x++)
                if (code.get(x, y)) frame[(top + y) * size.width + left + x] = 0;
        return frame;
    }

    static void stop(RobotCloud cloud) {
        try {
            // A connection the screens started (robot home reconnects on resume) is let finish first.
            long settle = System.currentTimeMillis() + 500;
            waitFor(() -> System.currentTimeMillis() > settle);
            RalsatiaSDK.getInstance().disConnect();
            waitFor(() -> !RalsatiaSDK.getInstance().isConnected());
        } catch (Exception e) {
            // Wraps the checked exception from waitFor so tear-down methods need no throws clause.
            throw new IllegalStateException(e);
        } finally {
            // The cloud is stopped and the listeners cleared even when the disconnect failed.
            if (cloud != null) cloud.stop();
            // The SDK and the event bus are process singletons: screens of this test must not hear the next one.
            PRClien.getInstance().notifyObservers.clear();
            com.belritia.mqttserve.sdk.RalsatiaCallback.getInstance().getListenerList().clear();
        }
    }

    /** ButterKnife ignores clicks until the looper that re-enables them runs; a test's looper ends with it. */
    private static void enableClicks() {
        try {
            // A missing field surfaces as an IllegalStateException from startCloud.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The target is null because the field is static.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
