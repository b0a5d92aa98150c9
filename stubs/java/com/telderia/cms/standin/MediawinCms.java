// Stand-in for the native library mediawincms (the CMS client behind CMSElreriaKit), which can't
// be had; its C part (stubs/native/mediawincms) hands every native call here. Each call is sent to
// the CMS (DyuSharedPreferencesUtil's CMS URL, as the server setting maps it) as JSON
// {"args": [...]} on POST /mediawincms/<method>; the CMS keeps the accounts, devices, shares and
// settings and answers {"result": n, "msg": ..., ...}. The listeners are then called back with
// what it answered. Calls the stand-in CMS doesn't know answer result -1. An unreachable CMS gives
// error 1035.
package com.telderia.cms.standin;

import com.evvovan.www.loye.function.ServerSetting;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telderia.cms.been.MWDevModel;
import com.telderia.cms.been.ShareUser;
import com.telderia.cms.handler.CMSRequestAppVersionHandler;
import com.telderia.cms.handler.CMSRequestCheckRegisterHandler;
import com.telderia.cms.handler.CMSRequestGetDevListHandler;
import com.telderia.cms.handler.CMSRequestGetDevVersionHandler;
import com.telderia.cms.handler.CMSRequestLoginHandler;
import com.telderia.cms.handler.CMSRequestResultHandler;
import com.telderia.cms.handler.CMSRequestShareAddUserHandler;
import com.telderia.cms.handler.CMSRequestShareListHandler;
import com.telderia.cms.handler.CMSRequestUnitAppInfoHandler;
import com.velnerex.sdk.DyuSharedPreferencesUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public final class MediawinCms {
    public static final int ERROR_UNREACHABLE = 1035;
    private static final Gson GSON = new Gson();

    private MediawinCms() {
    }

    /** Entry point of the C part: one native method, its boxed arguments. */
    public static Object call(String method, Object[] args) {
        JSONObject answer = post(method, args);
        int result = answer.optInt("result", -1);
        String msg = answer.optString("msg", "");
        Object last = args.length == 0 ? null : args[args.length - 1];
        if (last instanceof CMSRequestLoginHandler) {
            CMSRequestLoginHandler h = (CMSRequestLoginHandler) last;
            if (result == 0) {
                h.onLoginResult(0, answer.optString("session"), answer.optString("account"), answer.optString("name"),
                        answer.optString("headimg"), answer.optString("autoLoginPwd"));
            } else {
                h.onError(result, msg);
            }
        } else if (last instanceof CMSRequestCheckRegisterHandler) {
            ((CMSRequestCheckRegisterHandler) last).onResult(result, answer.optInt("exist"), answer.optString("account"), answer.optString("name"));
        } else if (last instanceof CMSRequestGetDevListHandler) {
            CMSRequestGetDevListHandler h = (CMSRequestGetDevListHandler) last;
            if (result == 0) {
                ArrayList<MWDevModel> list = GSON.fromJson(answer.optJSONArray("devices") == null ? "[]" : answer.optJSONArray("devices").toString(),
                        new TypeToken<ArrayList<MWDevModel>>() { }.getType());
                h.onSuccess(0, list);
            } else {
                h.onError(result, msg);
            }
        } else if (last instanceof CMSRequestShareListHandler) {
            CMSRequestShareListHandler h = (CMSRequestShareListHandler) last;
            if (result == 0) {
                JSONArray users = answer.optJSONArray("users");
                ArrayList<ShareUser> list = GSON.fromJson(users == null ? "[]" : users.toString(),
                        new TypeToken<ArrayList<ShareUser>>() { }.getType());
                h.onSuccess(0, list);
            } else {
                h.onError(result, msg);
            }
        } else if (last instanceof CMSRequestShareAddUserHandler) {
            CMSRequestShareAddUserHandler h = (CMSRequestShareAddUserHandler) last;
            if (result == 0) {
                h.onResult(0, answer.optString("someone"));
            } else {
                h.onError(result, msg);
            }
        } else if (last instanceof CMSRequestResultHandler) {
            CMSRequestResultHandler h = (CMSRequestResultHandler) last;
            if (result == 0) {
                h.onResult(0);
            } else {
                h.onError(result, msg);
            }
        } else if (last instanceof CMSRequestAppVersionHandler) {
            CMSRequestAppVersionHandler h = (CMSRequestAppVersionHandler) last;
            if (result == 0) {
                h.onAppVersion(0, answer.optString("productVersion"), answer.optString("clientVersion"), answer.optString("downloadUrl"));
            } else {
                h.onError(result, msg);
            }
        } else if (last instanceof CMSRequestGetDevVersionHandler) {
            CMSRequestGetDevVersionHandler h = (CMSRequestGetDevVersionHandler) last;
            if (result == 0) {
                h.onSuccess(0, answer.optString("curVersion"), answer.optString("newVersion"));
            } else {
                h.onError(result, msg);
            }
        } else if (last instanceof CMSRequestUnitAppInfoHandler) {
            ((CMSRequestUnitAppInfoHandler) last).onError(result == 0 ? -1 : result, msg);
        }
        return result;
    }

    private static JSONObject post(String method, Object[] args) {
        try {
            JSONArray list = new JSONArray();
            for (Object a : args) {
                if (a instanceof String || a instanceof Integer || a instanceof Boolean) {
                    list.put(a);
                } else if (a instanceof byte[]) {
                    list.put(((byte[]) a).length);
                } else {
                    list.put(JSONObject.NULL);
                }
            }
            String base = DyuSharedPreferencesUtil.getCmsUrl();
            HttpURLConnection conn = (HttpURLConnection) new URL(ServerSetting.rewrite(base + "/mediawincms/" + method)).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            OutputStream out = conn.getOutputStream();
            out.write(new JSONObject().put("args", list).toString().getBytes("UTF-8"));
            out.close();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                body.write(buf, 0, n);
            }
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            try {
                return new JSONObject().put("result", ERROR_UNREACHABLE).put("msg", "CMS不可达：" + e.getMessage());
            } catch (org.json.JSONException impossible) {
                throw new IllegalStateException(impossible);
            }
        }
    }
}
