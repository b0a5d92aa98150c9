// Stand-in for the IR-remote cloud SDK's HttpUtil (outside SDK, not served): POSTs the given
// "key=value" pairs and returns the answer's body, or null when the cloud can't be reached.
package com.calvirio.sdk.utils;

import android.content.Context;

import com.evvovan.www.loye.function.ServerSetting;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class HttpUtil {
    public HttpUtil(Context ctx) {
    }

    public String postMethod(String url, List<String> params) {
        try {
            StringBuilder form = new StringBuilder();
            if (params != null) {
                for (String p : params) {
                    form.append(form.length() > 0 ? "&" : "").append(p);
                }
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(ServerSetting.rewrite(url)).openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.getOutputStream().write(form.toString().getBytes("UTF-8"));
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
