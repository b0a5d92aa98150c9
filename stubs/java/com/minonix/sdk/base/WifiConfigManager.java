// Stand-in for the cloud SDK's WifiConfigManager (device SDK, not served): asks the cloud for the
// sound wave that carries the Wi-Fi name and password to the device; the answer is the cloud's
// JSON ({result, data: {file}}), handed on as text.
package com.minonix.sdk.base;

import com.evvovan.www.loye.function.ServerSetting;
import com.minonix.basic.net.BaseHttp;
import com.minonix.sdk.AppConfig;
import com.minonix.sdk.base.bean.JuanReqData;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WifiConfigManager {
    private static final WifiConfigManager INSTANCE = new WifiConfigManager();

    public static WifiConfigManager getInstance() {
        return INSTANCE;
    }

    public void getSoundwave(final String ssid, final String password, final WifiConfigListener listener) {
        final String body = new Gson().toJson(new BaseHttp("mc/soundwave", new SoundwaveReq(ssid, password)));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(ServerSetting.rewrite(AppConfig.URL_HOST + "/users/custom")).openConnection();
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/json");
                    OutputStream out = conn.getOutputStream();
                    out.write(body.getBytes("UTF-8"));
                    out.close();
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream answer = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        answer.write(buf, 0, n);
                    }
                    listener.onSuccess(answer.toString("UTF-8"));
                } catch (Exception e) {
                    listener.onError(-1, "声波获取失败：" + e.getMessage());
                }
            }
        }).start();
    }

    private static class SoundwaveReq extends JuanReqData {
        private final String ssid;
        private final String pwd;

        SoundwaveReq(String ssid, String pwd) {
            this.ssid = ssid;
            this.pwd = pwd;
        }
    }
}
