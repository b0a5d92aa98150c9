/*
 * Wraps KarCloudServer for the robot tests: start brings a server up and points the app at it, and
 * stop undoes both. signedIn writes an account session into the karrobot_shared preferences, so
 * screens open as if the user had logged in.
 */
package com.altemex.karrobot;

import android.content.Context;
import android.content.SharedPreferences;

import com.altemex.KarTests;
import com.altemex.standin.KarCloudServer;

import org.robolectric.RuntimeEnvironment;


/**
 * A robot cloud stand-in for one test, and a signed-in account as the login screen leaves it.
 */
final class KarCloud {
    private KarCloud() {
    }

    static KarCloudServer start() throws Exception {
        KarCloudServer server = new KarCloudServer().start();
        KarTests.pointServersAt(server.address());
        return server;
    }

    /**
     * restoreServers idles the main looper first, so pending posts still run while the server is
     * answering.
     */
    static void stop(KarCloudServer server) {
        KarTests.restoreServers();
        server.stop();
    }

    /** Signs "kid" in on the server and stores the session the way LoginActivity does. */
    static void signedIn(KarCloudServer server) {
        server.addAccount("kid", "secret", "robot-7");
        String token = server.issueToken("kid");
        SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
                .getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE).edit();
        // commit writes synchronously, so activities built right after this see the session; the
        // flushToken_timestamp is set one hour (3600_000 ms) ahead of now.
        e.putString("tk", token).putString("passport", "10000").putString("udId", "robot-7")
                .putString("device_appkey", "appkey-robot-7").putString("flushToken", "f")
                .putLong("flushToken_timestamp", System.currentTimeMillis() + 3600_000L).commit();
    }
}
