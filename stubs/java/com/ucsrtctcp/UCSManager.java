// Stand-in for the UCS RTC/TCP SDK (UCSManager): signs in to the IM service with the token the app
// got at sign-in. The code names no address for that service; this stand-in posts {"token": ...} to
// http://im.example/ucs/tokenLogin (an invented address, mapped to this machine by the server
// setting, where the robot cloud stand-in checks the token it issued). The answer comes on the main
// thread: 300107 signed in, 300103 token refused, 300109 the service can't be reached.
package com.ucsrtctcp;

import android.os.Handler;
import android.os.Looper;

import com.evvovan.www.loye.function.ServerSetting;
import com.ucsrtctcp.data.UcsReason;
import com.ucsrtctcp.listener.ILoginListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UCSManager {
    public static final int LOGIN_OK = 300107;
    public static final int TOKEN_REFUSED = 300103;
    public static final int TCP_CONNECT_FAIL = 300109;
    private static final String SERVICE = "http://im.example/ucs/tokenLogin";
    private static volatile boolean connected;

    public static void connect(final String token, final ILoginListener listener) {
        new Thread(() -> {
            final int reason = signIn(token);
            connected = reason == LOGIN_OK;
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onLogin(new UcsReason(reason,
                        reason == LOGIN_OK ? "signed in" : reason == TOKEN_REFUSED ? "token refused" : "IM/RTC server not reachable")));
            }
        }, "ucs-connect").start();
    }

    private static int signIn(String token) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(ServerSetting.rewrite(SERVICE)).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.getOutputStream().write(new JSONObject().put("token", token).toString().getBytes("UTF-8"));
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return new JSONObject(out.toString("UTF-8")).optBoolean("result") ? LOGIN_OK : TOKEN_REFUSED;
        } catch (Exception e) {
            return TCP_CONNECT_FAIL;
        }
    }

    public static boolean isConnect() {
        return connected;
    }
}
