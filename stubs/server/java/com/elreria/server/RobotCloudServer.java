/*
 * STAND-IN for the servers of the first robot app, which can't be had: the CMS (its native client
 * mediawincms relays here as JSON on /mediawincms/<method>, its SOAP calls come as POST / with a
 * SOAPAction), the head-image upload host (/imgupload) and the device cloud (JSON {action, data,
 * myid, token, mcid} on /users/..., /mainctrls/..., /home/..., /messages/...). One small in-memory
 * server on 127.0.0.1 that keeps what the app sends: accounts (SMS code, register, log in,
 * password), devices bound to an account with their settings (volume, child lock, LEDs, quiet
 * hours, name, what it plays, ...), shares, alarms, favourites, custom albums, history, baby
 * profiles, chat and voice messages, feedback and uploaded files (served back at the URLs it
 * answers), and answers them back in the shapes the app parses. The content catalogue is seed data
 * (stubs/server/robot-catalogue.json, or the file the property loye.robot.catalogue names). An
 * action it doesn't serve answers an error. The robot itself is a device: a test's own call
 * deviceJoins(mobile, sn) plays the robot that heard the sound wave and bound itself to the account.
 * Start: RobotCloudServer.start() (sets the system property loye.server that ServerSetting reads).
 */
package com.elreria.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RobotCloudServer {

    /** An account of the CMS (and of the cloud, same person). */
    public static final class Account {
        public final String id;
        public final String mobile;
        public String pwdMd5;
        public String name;
        public String headImg = "";
        public String session;
        public String token;
        public String pushId;
        /** The password in the cloud's form, as the last log-in sent it. */
        public String cloudPwd;
        /** The Wi-Fi name last sent to a robot by sound wave. */
        public String pendingSsid = "";

        Account(String id, String mobile) {
            this.id = id;
            this.mobile = mobile;
            this.name = mobile;
        }
    }

    /** A robot bound to an account, with what the app has set on it. */
    public static final class Device {
        public final String devId;
        public final String sn;
        public String name;
        public String owner;
        /** The account the device cloud has it bound to (the CMS keeps owner). */
        public String cloudOwner;
        public String ownerNick;
        public boolean online = true;
        public int battery = 80;
        public final Map<String, String> settings = new LinkedHashMap<>();
        public final List<JSONObject> alarms = new ArrayList<>();
        public final List<JSONObject> chat = new ArrayList<>();
        public final Map<String, String> shares = new LinkedHashMap<>();
        public String call = "";

        Device(String devId, String sn) {
            this.devId = devId;
            this.sn = sn;
            this.name = "小贝贝";
        }
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    public final Map<String, List<JSONObject>> favorites = new LinkedHashMap<>();
    public final Map<String, List<JSONObject>> history = new LinkedHashMap<>();
    public final Map<String, List<JSONObject>> babies = new LinkedHashMap<>();
    public final Map<String, List<JSONObject>> notices = new LinkedHashMap<>();
    public String latestAppVersion = "1.0";
    /** Uploaded files (head images, voice messages, baby photos) by the path that serves them. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Each account's custom albums: album id → track ids. */
    public final Map<String, Map<Integer, List<Integer>>> customAlbums = new LinkedHashMap<>();
    /** Feedback the users sent: contact and text. */
    public final List<JSONObject> feedback = new ArrayList<>();
    /** What the app's CMS client last set: env, devCmsUrl. */
    public final Map<String, String> client = new LinkedHashMap<>();
    /** The content catalogue (stubs/server/robot-catalogue.json): modules, categories, albums, tracks, hot words, custom albums. */
    private final JSONObject catalogue = readCatalogue();

    private final HttpServer http;
    private final Random random = new Random();
    private int nextId = 1000;

    private RobotCloudServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "robot-cloud");
            t.setDaemon(true);
            return t;
        }));
    }

    public static RobotCloudServer start() {
        try {
            RobotCloudServer server = new RobotCloudServer();
            server.http.start();
            System.setProperty("loye.server", server.address());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        if (address().equals(System.getProperty("loye.server"))) {
            System.clearProperty("loye.server");
        }
        http.stop(0);
    }

    public String address() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    /** The last SMS code sent to this mobile, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The robot with this serial number binds itself to the account of this mobile (after hearing the sound wave). */
    public synchronized Device deviceJoins(String mobile, String sn) {
        Account a = accounts.get(mobile);
        Device d = new Device("D" + (nextId++), sn);
        d.owner = a == null ? null : a.id;
        d.cloudOwner = d.owner;
        if (a != null) {
            d.settings.put("SSID", a.pendingSsid);
        }
        devices.put(d.devId, d);
        return d;
    }

    /** The cloud tells the user of this mobile something (a robot event), as the message centre lists it. */
    public synchronized void notice(String mobile, String text) throws JSONException {
        list(notices, accounts.get(mobile).id).add(new JSONObject().put("id", nextId++)
                .put("data", new JSONObject().put("content", text).put("select", false)));
    }

    public synchronized Account account(String mobile) {
        return accounts.get(mobile);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] in = readAll(ex.getRequestBody());
        String body = new String(in, StandardCharsets.UTF_8);
        String contentType;
        String answer;
        try {
            synchronized (this) {
                if ("GET".equals(ex.getRequestMethod()) && files.containsKey(path)) {
                    byte[] file = files.get(path);
                    ex.sendResponseHeaders(200, file.length);
                    ex.getResponseBody().write(file);
                    ex.close();
                    return;
                }
                if (path.startsWith("/mediawincms/")) {
                    contentType = "application/json";
                    answer = mediawincms(path.substring("/mediawincms/".length()), new JSONObject(body).getJSONArray("args")).toString();
                } else if (ex.getRequestHeaders().getFirst("SOAPAction") != null) {
                    contentType = "text/xml; charset=utf-8";
                    answer = soap(body);
                } else if (path.startsWith("/imgupload")) {
                    contentType = "application/json";
                    Map<String, byte[]> parts = parts(in, ex.getRequestHeaders().getFirst("Content-Type"));
                    answer = parts.get("pic") == null ? error(-1, "没有图片").toString() : new JSONObject().put("result", "0").put("msg", "ok")
                            .put("imgpath", keep("/img/", parts.get("pic"), ".jpg")).toString();
                } else {
                    contentType = "application/json";
                    answer = cloud(ex.getRequestURI().toString(), body, parts(in, ex.getRequestHeaders().getFirst("Content-Type"))).toString();
                }
            }
        } catch (Exception e) {
            contentType = "application/json";
            answer = "{\"result\":-1,\"msg\":\"" + e.getClass().getSimpleName() + "\"}";
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    // ---------------------------------------------------------------- CMS, native client

    private JSONObject mediawincms(String method, JSONArray a) throws JSONException {
        JSONObject r = new JSONObject().put("result", 0);
        switch (method) {
            case "checkRegister": {
                Account acc = accounts.get(a.getString(1));
                return r.put("exist", acc == null ? 0 : 1).put("account", acc == null ? "" : acc.id).put("name", acc == null ? "" : acc.name);
            }
            case "registerWithMobile": {
                String mobile = a.getString(1);
                if (accounts.containsKey(mobile)) {
                    return error(1003, "该手机号已注册");
                }
                Account acc = new Account("U" + (nextId++), mobile);
                acc.pwdMd5 = md5(a.getString(2));
                accounts.put(mobile, acc);
                return r;
            }
            case "loginWithMobile": {
                Account acc = accounts.get(a.getString(1));
                if (acc == null) {
                    return error(1001, "账号不存在");
                }
                if (!acc.pwdMd5.equals(md5(a.getString(2)))) {
                    return error(1002, "密码错误");
                }
                acc.session = UUID.randomUUID().toString();
                return r.put("session", acc.session).put("account", acc.id).put("name", acc.name).put("headimg", acc.headImg).put("autoLoginPwd", "");
            }
            case "getPwdWithMobile": {
                if (!accounts.containsKey(a.getString(1))) {
                    return error(1001, "账号不存在");
                }
                smsCodes.put(a.getString(1), code());
                return r;
            }
            case "resetPwdWithMobile": {
                Account acc = accounts.get(a.getString(1));
                if (acc == null) {
                    return error(1001, "账号不存在");
                }
                if (!a.getString(2).equals(smsCodes.get(acc.mobile))) {
                    return error(1047, "验证码错误");
                }
                acc.pwdMd5 = md5(a.getString(3));
                smsCodes.remove(acc.mobile);
                return r;
            }
            case "getDevList":
            case "getDevListProcess": {
                Account acc = bySession(a.getString(0), a.getString(1));
                if (acc == null) {
                    return error(1014, "会话已过期");
                }
                JSONArray list = new JSONArray();
                for (Device d : devices.values()) {
                    boolean mine = acc.id.equals(d.owner);
                    if (mine || d.shares.containsKey(acc.id)) {
                        list.put(new JSONObject().put("devId", d.devId).put("ThrDevSN", d.sn).put("name", d.name)
                                .put("thmName", mine ? (d.ownerNick == null ? "" : d.ownerNick) : d.shares.get(acc.id)).put("online", d.online ? 1 : 0).put("battery", d.battery)
                                .put("volume", Integer.parseInt(setting(d, "mp3Volume", "50"))).put("isManager", mine ? 1 : 0)
                                .put("ThrP2PID", "elreria-" + d.devId).put("ThrApiID", "storybox").put("ThrSecret", "")
                                .put("IpForUserlogin", "cms.cmsvendor.example").put("PortForUserlogin", 10005));
                    }
                }
                return r.put("devices", list);
            }
            case "getshare_userlist": {
                Device d = devices.get(a.getString(2));
                if (d == null) {
                    return error(1010, "设备不存在");
                }
                return r.put("users", shareList(d));
            }
            case "shareToUser": {
                Device d = devices.get(a.getString(4));
                Account other = accounts.get(a.getString(2));
                if (d == null || other == null) {
                    return error(other == null ? 1001 : 1010, other == null ? "该用户未注册" : "设备不存在");
                }
                d.shares.put(other.id, a.getString(3));
                return r.put("someone", other.id);
            }
            case "shareDelUser": {
                Device d = devices.get(a.getString(3));
                if (d != null) {
                    d.shares.remove(a.getString(2));
                }
                return r;
            }
            case "setShareDevInfo": {
                Device d = devices.get(a.getString(3));
                if (d != null && d.shares.containsKey(a.getString(2))) {
                    d.shares.put(a.getString(2), a.getString(4));
                } else if (d != null && a.getString(2).equals(d.owner)) {
                    d.ownerNick = a.getString(4);
                }
                return d == null ? error(1010, "设备不存在") : r;
            }
            case "setUserName": {
                Account acc = bySession(a.getString(0), a.getString(1));
                if (acc != null) {
                    acc.name = a.getString(2);
                    if (!a.isNull(3) && a.getString(3).length() > 0) {
                        acc.headImg = a.getString(3);
                    }
                }
                return r;
            }
            case "getAppVersionWithClientType":
                return r.put("productVersion", latestAppVersion).put("clientVersion", latestAppVersion)
                        .put("downloadUrl", "http://" + address() + "/app.apk");
            case "getDeviceVersion": {
                Device d = devices.get(a.getString(2));
                return d == null ? error(1010, "设备不存在") : r.put("curVersion", setting(d, "DevVer", "ELRERIA_ROBOT_HW1_v1.0.0")).put("newVersion", setting(d, "NewDevVer", "ELRERIA_ROBOT_HW1_v1.0.0"));
            }
            case "acceptCallUp":
            case "rejectCallUp":
            case "stopCallUp": {
                Device d = devices.get(a.getString(1));
                if (d != null) {
                    d.call = method;
                }
                return r;
            }
            case "sendTextMessage": {
                Device d = devices.get(a.getString(2));
                if (d != null) {
                    d.chat.add(new JSONObject().put("content", a.getString(1)).put("sendtype", 1).put("type", 1)
                            .put("created_at", now()));
                }
                return r;
            }
            case "setEnv":
            case "setDevCMSUrl":
                client.put(method, a.isNull(0) ? "" : a.get(0).toString());
                return r;
            case "modifyUserName": {
                // the intercom nickname the robot shows for the owner
                Device d = devices.get(a.getString(0));
                if (d == null) {
                    return error(1010, "设备不存在");
                }
                d.settings.put("intercomName", a.getString(1));
                return r;
            }
            default:
                return error(-1, "not supported by the stand-in CMS: " + method);
        }
    }

    // ---------------------------------------------------------------- CMS, SOAP

    private String soap(String body) throws JSONException {
        Matcher m = Pattern.compile("<soap:Body><(\\w+)[^>]*><\\w+>(.*?)</\\w+></\\1>", Pattern.DOTALL).matcher(body);
        if (!m.find()) {
            return envelope("Fault", "<Result>-1</Result>");
        }
        String method = m.group(1);
        Map<String, String> req = new LinkedHashMap<>();
        Matcher f = Pattern.compile("<(\\w+)>(.*?)</\\1>", Pattern.DOTALL).matcher(m.group(2));
        while (f.find()) {
            req.put(f.group(1), unescape(f.group(2)));
        }
        Account acc = bySession(req.get("Account"), req.get("LoginSession"));
        Device d = req.get("DevID") == null ? null : devices.get(req.get("DevID"));
        StringBuilder out = new StringBuilder();
        int result = 0;
        switch (method) {
            case "MonGetAuthCode": {
                String code = code();
                smsCodes.put(req.get("MobileTel"), code);
                out.append(tag("AuthCode", code));
                break;
            }
            case "SetUserKey":
                if (acc == null) {
                    result = 1014;
                } else if (!acc.pwdMd5.equals(req.get("Password"))) {
                    result = 1002;
                } else {
                    acc.pwdMd5 = req.get("NewPassword");
                }
                break;
            case "SetUserName":
                if (acc == null) {
                    result = 1014;
                } else {
                    acc.name = req.get("UserName");
                }
                break;
            case "SetMinonixUid":
                result = acc == null ? 1014 : 0;
                break;
            case "StdGetDeviceBindInfo": {
                Device last = null;
                for (Device dev : devices.values()) {
                    if (acc != null && acc.id.equals(dev.owner)) {
                        last = dev;
                    }
                }
                if (last == null) {
                    result = 1010;
                } else {
                    out.append(tag("DevID", last.devId)).append(tag("BindAccount", acc.id)).append(tag("BindMobile", acc.mobile));
                }
                break;
            }
            case "AddDev":
                if (d == null || acc == null) {
                    result = 1010;
                } else {
                    d.owner = acc.id;
                }
                break;
            case "DelDev":
                if (d == null || acc == null || !acc.id.equals(d.owner)) {
                    result = 1010;
                } else if (d.cloudOwner == null) {
                    devices.remove(d.devId);
                } else {
                    d.owner = null;
                }
                break;
            case "SetDevName":
                if (d == null) {
                    result = 1010;
                } else {
                    d.name = req.get("ChannelName");
                }
                break;
            case "RebootDev":
                result = d == null ? 1010 : d.online ? 0 : 1011;
                if (result == 0) {
                    d.settings.put("boots", String.valueOf(Integer.parseInt(setting(d, "boots", "0")) + 1));
                }
                break;
            case "NotifyUpgrade":
                result = d == null ? 1010 : d.online ? 0 : 1011;
                if (result == 0) {
                    // The robot installs the newest firmware it was offered.
                    d.settings.put("DevVer", setting(d, "NewDevVer", setting(d, "DevVer", "ELRERIA_ROBOT_HW1_v1.0.0")));
                }
                break;
            case "GetDevVersion":
                if (d == null) {
                    result = 1010;
                } else {
                    out.append(tag("CurDevVer", setting(d, "DevVer", "ELRERIA_ROBOT_HW1_v1.0.0"))).append(tag("NewDevVer", setting(d, "NewDevVer", "ELRERIA_ROBOT_HW1_v1.0.0")));
                }
                break;
            case "MonGetProductClientVersion":
                out.append(tag("ClientVersion", latestAppVersion)).append(tag("ProtocolVersion", "1"))
                        .append(tag("DownloadUrl", "http://" + address() + "/app.apk"));
                break;
            case "MonGetDevShareListMc":
                if (d == null) {
                    result = 1010;
                } else {
                    JSONArray list = shareList(d);
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject u = list.getJSONObject(i);
                        out.append("<ShareUser>").append(tag("UserName", u.getString("UserName"))).append(tag("Someone", u.getString("Someone")))
                                .append(tag("BeginTime", "")).append(tag("EndTime", "")).append(tag("Privilege", "1"))
                                .append(tag("MinonixUid", u.getString("MinonixUid"))).append("</ShareUser>");
                    }
                }
                break;
            case "OperateDevice":
                if (d == null) {
                    result = 1010;
                } else if (!d.online) {
                    result = 1011;
                } else {
                    out.append(tag("Message", operate(d, Integer.parseInt(req.get("Operate")), req.get("Message"))));
                }
                break;
            default:
                result = -1;
        }
        return envelope(method, tag("Result", String.valueOf(result)) + out);
    }

    /** One device command: a set stores its fields, a get answers them (with the device's defaults). */
    private String operate(Device d, int op, String message) {
        Matcher f = Pattern.compile("<(\\w+)>(.*?)</\\1>").matcher(message == null ? "" : message);
        switch (op) {
            case 16:
                d.settings.put(group(16) + "Message", message);
                return "";
            case 10: case 26: case 29: case 31: case 33:
                while (f.find()) {
                    d.settings.put(group(op) + f.group(1), f.group(2));
                }
                return "";
            case 28:
                d.online = false;
                return "";
            case 11:
                return "<Message>" + tag("mp3Volume", setting(d, group(10) + "mp3Volume", "50")) + "</Message>";
            case 25:
                return "<Message>" + tag("BatteryState", "3") + tag("Percentage", String.valueOf(d.battery)) + "</Message>";
            case 20:
                return "<Message>" + tag("DevID", d.devId) + tag("SSID", setting(d, "SSID", "")) + tag("DevIP", "192.168.1.20")
                        + tag("MAC", "00:11:22:33:44:55") + tag("DevVer", setting(d, "DevVer", "ELRERIA_ROBOT_HW1_v1.0.0")) + "</Message>";
            case 27:
                return "<Message>" + tag("LockState", setting(d, group(26) + "LockState", "0")) + "</Message>";
            case 30:
                return "<Message>" + tag("LedArrayState", setting(d, group(29) + "LedArrayState", "1")) + "</Message>";
            case 17: {
                String prompt = "<Flag>1</Flag><BeginTime>0800</BeginTime><EndTime>2100</EndTime>";
                return setting(d, group(16) + "Message", "<Message><videoPrompt>" + prompt + "</videoPrompt><welcomePrompt>" + prompt
                        + "</welcomePrompt><networkPrompt>" + prompt + "</networkPrompt></Message>");
            }
            case 32:
                return "<Message>" + tag("Flag", setting(d, group(31) + "Flag", "0")) + tag("BeginTime", setting(d, group(31) + "BeginTime", "2200"))
                        + tag("EndTime", setting(d, group(31) + "EndTime", "0700")) + "</Message>";
            case 34:
                return "<Message>" + tag("PtzDirectionH", setting(d, group(33) + "PtzDirection", "0"))
                        + tag("PtzDegreeH", setting(d, group(33) + "Degree", "0")) + "</Message>";
            case 23:
                return "<Message>" + tag("p2pID", "elreria-" + d.devId) + tag("HashToken", md5(d.devId).substring(0, 8))
                        + tag("VideoPort", "554") + tag("TalkPort", "7208") + "</Message>";
            default:
                return "";
        }
    }

    private static String group(int setOp) {
        return setOp + ".";
    }

    // ---------------------------------------------------------------- device cloud

    private JSONObject cloud(String uri, String body, Map<String, byte[]> parts) throws JSONException {
        JSONObject req = parts.containsKey("json") ? new JSONObject(new String(parts.get("json"), StandardCharsets.UTF_8)) : new JSONObject(body);
        String action = req.optString("action");
        JSONObject data = req.optJSONObject("data") == null ? new JSONObject() : req.optJSONObject("data");
        Account acc = null;
        for (Account a : accounts.values()) {
            if (a.token != null && a.token.equals(req.optString("token"))) {
                acc = a;
            }
        }
        Device d = devices.get(req.optString("mcid"));
        JSONObject r = new JSONObject().put("result", 0).put("msg", "success");
        switch (action) {
            case "loginex": {
                Account a = accounts.get(data.optString("phone"));
                if (a == null || a.session == null || !a.session.equals(data.optString("wifimac"))) {
                    return error(-602, "请重新登录");
                }
                a.token = UUID.randomUUID().toString();
                a.cloudPwd = data.optString("passwd");
                return r.put("data", new JSONObject().put("userId", a.id).put("token", a.token));
            }
            case "mc/soundwave":
                if (acc != null) {
                    acc.pendingSsid = data.optString("ssid");
                }
                return r.put("data", new JSONObject().put("file", "http://" + address() + "/soundwave/" + md5(data.optString("ssid")) + ".mp3"));
            default:
                break;
        }
        if (acc == null) {
            return error(-602, "请重新登录");
        }
        switch (action) {
            case "newcode":
                smsCodes.put(data.optString("phone"), code());
                return r;
            case "resetphone": {
                String newPhone = data.optString("newPhone");
                if (!data.optString("validCode").equals(smsCodes.get(newPhone))) {
                    return error(-1, "验证码错误");
                }
                if (!data.optString("password").equals(acc.cloudPwd)) {
                    return error(-1, "密码错误");
                }
                if (accounts.containsKey(newPhone)) {
                    return error(-1, "该手机号已注册");
                }
                Account moved = new Account(acc.id, newPhone);
                moved.pwdMd5 = acc.pwdMd5;
                moved.name = acc.name;
                moved.headImg = acc.headImg;
                moved.session = acc.session;
                moved.token = acc.token;
                moved.cloudPwd = acc.cloudPwd;
                accounts.remove(acc.mobile);
                accounts.put(newPhone, moved);
                smsCodes.remove(newPhone);
                return r;
            }
            case "pushid":
                acc.pushId = data.optString("pushid");
                return r;
            case "getmclist": {
                JSONArray list = new JSONArray();
                for (Device dev : devices.values()) {
                    if (acc.id.equals(dev.owner) || dev.shares.containsKey(acc.id)) {
                        list.put(new JSONObject().put("mcid", dev.sn).put("name", dev.name).put("manager", acc.id.equals(dev.owner))
                                .put("online", dev.online).put("power", false).put("battery", dev.battery)
                                .put("volume", Integer.parseInt(setting(dev, group(10) + "mp3Volume", "50"))));
                    }
                }
                return r.put("data", new JSONObject().put("mcids", list));
            }
            case "mc/getWifiResult": {
                for (Device dev : devices.values()) {
                    if (acc.id.equals(dev.owner)) {
                        return r.put("data", new JSONObject().put("result", 0).put("data", new JSONObject().put("result", "success"))
                                .put("mainctl", dev.sn).put("isFirstBinded", "true").put("isBinded", "true").put("bindtel", acc.mobile));
                    }
                }
                return r.put("data", new JSONObject().put("result", 0).put("data", new JSONObject().put("result", "waiting"))
                        .put("mainctl", "").put("isFirstBinded", "false").put("isBinded", "false").put("bindtel", ""));
            }
            case "detail": {
                Device dev = bySn(req.optString("mcid"));
                if (dev == null) {
                    return error(-1, "设备不存在");
                }
                JSONArray users = new JSONArray().put(new JSONObject().put("userid", dev.owner).put("name", "").put("manager", true));
                for (Map.Entry<String, String> s : dev.shares.entrySet()) {
                    users.put(new JSONObject().put("userid", s.getKey()).put("name", s.getValue()).put("manager", false));
                }
                JSONObject detail = new JSONObject().put("users", users).put("mcid", dev.sn).put("name", dev.name);
                List<JSONObject> kids = list(babies, dev.owner);
                if (!kids.isEmpty()) {
                    JSONObject kid = kids.get(0);
                    detail.put("growplan", new JSONObject().put("babyId", kid.optString("babyId")).put("nickname", kid.optString("nickname"))
                            .put("img", kid.optString("img")).put("age", kid.optString("birthday")).put("tags", new JSONArray()).put("tips", ""));
                }
                return r.put("data", detail);
            }
            case "VoiceServer/textToSpeech": {
                Device dev = bySn(req.optString("mcid"));
                if (dev == null) {
                    return error(-1, "设备不存在");
                }
                dev.chat.add(new JSONObject().put("content", data.optString("text")).put("sendtype", 1).put("type", 1)
                        .put("created_at", now()));
                return r.put("data", new JSONObject());
            }
            case "chatroom/list": {
                Device dev = bySn(req.optString("mcid"));
                return r.put("data", new JSONObject().put("list", dev == null ? new JSONArray() : new JSONArray(dev.chat)));
            }
            case "VoiceServer/changeMasterVolume": {
                Device dev = bySn(req.optString("mcid"));
                if (dev != null) {
                    dev.settings.put(group(10) + "mp3Volume", String.valueOf(data.optInt("volume")));
                }
                return r.put("data", new JSONObject());
            }
            case "mctlname": {
                Device dev = bySn(req.optString("mcid"));
                if (dev != null) {
                    dev.name = data.optString("newname");
                }
                return r;
            }
            case "alarm/list": {
                Device dev = bySn(req.optString("mcid"));
                return r.put("data", new JSONObject().put("alarms", dev == null ? new JSONArray() : new JSONArray(dev.alarms)));
            }
            case "alarm/add":
            case "alarm/edit": {
                Device dev = bySn(req.optString("mcid"));
                if (dev == null) {
                    return error(-1, "设备不存在");
                }
                String id = "add".equals(action.substring(6)) ? "A" + (nextId++) : data.optString("alarmId");
                JSONObject alarm = new JSONObject().put("alarmId", id).put("name", data.optString("name")).put("timer", data.optInt("timer"))
                        .put("type", data.optInt("type")).put("repeat", data.optString("repeat")).put("status", data.optInt("status"))
                        .put("extra", data.optString("extra")).put("timezone", data.optString("timezone"));
                removeById(dev.alarms, "alarmId", id);
                dev.alarms.add(alarm);
                return r.put("data", new JSONObject().put("alarmId", id));
            }
            case "alarm/del": {
                Device dev = bySn(req.optString("mcid"));
                JSONArray ids = data.optJSONArray("alarmIds");
                for (int i = 0; dev != null && ids != null && i < ids.length(); i++) {
                    removeById(dev.alarms, "alarmId", ids.getString(i));
                }
                return r;
            }
            case "msg/gethistorybytime":
                return r.put("data", new JSONObject().put("messages", new JSONArray(list(notices, acc.id))));
            case "msg/deletemsg": {
                JSONArray ids = data.optJSONArray("midList");
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    removeById(list(notices, acc.id), "id", String.valueOf(ids.getInt(i)));
                }
                return r;
            }
            case "resource/play": {
                Device dev = bySn(req.optString("mcid"));
                if (dev == null) {
                    return error(-1, "设备不存在");
                }
                int rid = data.optInt("id"), cid = data.optInt("catid"), act = data.optInt("act");
                if (act == 1 || act == 2) {
                    // previous / next along the album the robot plays
                    cid = Integer.parseInt(setting(dev, "playingAlbum", "0"));
                    List<Integer> ids = new ArrayList<>();
                    for (JSONObject t : tracksOf(acc, cid)) {
                        ids.add(t.optInt("id"));
                    }
                    int at = ids.indexOf(Integer.parseInt(setting(dev, "playing", "0")));
                    if (at < 0) {
                        return error(-1, "没有正在播放的专辑");
                    }
                    rid = ids.get((at + (act == 2 ? 1 : ids.size() - 1)) % ids.size());
                }
                JSONObject track = item("tracks", rid);
                if (track == null) {
                    return error(-1, "资源不存在");
                }
                cid = cid == 0 ? track.optInt("album") : cid;
                dev.settings.put("playing", String.valueOf(rid));
                dev.settings.put("playingAlbum", String.valueOf(cid));
                dev.settings.put("playStatus", "start");
                List<JSONObject> played = list(history, acc.id);
                removeById(played, "res_id", String.valueOf(rid));
                played.add(0, new JSONObject().put("id", nextId++).put("name", track.optString("name")).put("album_id", String.valueOf(cid))
                        .put("album_img", "").put("res_id", rid).put("favorite_id", favoriteId(acc, cid, rid)));
                return r.put("data", new JSONObject());
            }
            case "resource/stop": {
                Device dev = bySn(req.optString("mcid"));
                if (dev == null || !String.valueOf(data.optInt("resId")).equals(dev.settings.get("playing"))) {
                    return error(-1, "没有在播放该资源");
                }
                dev.settings.put("playStatus", "stop");
                return r;
            }
            case "status": {
                Device dev = bySn(req.optString("mcid"));
                if (dev == null) {
                    return error(-1, "设备不存在");
                }
                JSONObject playinfo = new JSONObject().put("status", setting(dev, "playStatus", "stop"));
                JSONObject track = item("tracks", Integer.parseInt(setting(dev, "playing", "0")));
                if (track != null) {
                    int cid = Integer.parseInt(setting(dev, "playingAlbum", "0"));
                    JSONObject album = item("albums", track.optInt("album"));
                    playinfo.put("extras", new JSONObject().put("content", new JSONObject().put("id", track.optInt("id"))
                            .put("fid", favoriteId(acc, cid, track.optInt("id"))).put("title", track.optString("name"))
                            .put("cname", album == null ? "" : album.optString("title")).put("img_large", "").put("length", track.optInt("length"))));
                }
                return r.put("data", new JSONObject().put("online", dev.online).put("playinfo", playinfo));
            }
            case "resource/good": {
                JSONArray modules = new JSONArray();
                for (JSONObject m : items("modules")) {
                    JSONArray cats = new JSONArray();
                    for (JSONObject c : items("categories")) {
                        if (c.optInt("module") == m.optInt("id")) {
                            cats.put(new JSONObject().put("id", c.optInt("id")).put("title", c.optString("title")).put("img", "").put("thumb", "").put("act", "cate"));
                        }
                    }
                    modules.put(new JSONObject().put("id", m.optInt("id")).put("title", m.optString("title")).put("icon", "").put("attr", "mod").put("categories", cats));
                }
                return r.put("data", new JSONObject().put("modules", modules));
            }
            case "index/categorys": {
                int id = Integer.parseInt(data.optString("id", "0"));
                JSONArray cats = new JSONArray();
                for (JSONObject c : items("categories")) {
                    for (JSONObject a : c.optInt("module") == id ? items("albums") : new ArrayList<JSONObject>()) {
                        if (a.optInt("category") == c.optInt("id")) {
                            cats.put(albumRow(acc, a).put("src", ""));
                        }
                    }
                }
                return r.put("data", new JSONObject().put("categories", cats));
            }
            case "resource/cate": {
                // All of a category's albums come on page 1; a later page is empty.
                int pid = data.optInt("pid");
                JSONArray cats = new JSONArray();
                for (JSONObject a : data.optInt("page", 1) <= 1 ? items("albums") : new ArrayList<JSONObject>()) {
                    if (a.optInt("category") == pid) {
                        cats.put(albumRow(acc, a));
                    }
                }
                return r.put("data", new JSONObject().put("categories", cats));
            }
            case "resource/hotsearchword":
                return r.put("data", new JSONObject().put("hotWords", catalogue.getJSONArray("hotWords")));
            case "resource/list": {
                // Page `page` of the album, `count` tracks a page; a page past the last one is empty.
                int cid = data.optInt("cid"), page = Math.max(1, data.optInt("page", 1)), count = data.optInt("count", 20);
                List<JSONObject> all = tracksOf(acc, cid);
                JSONArray tracks = new JSONArray();
                for (JSONObject t : all.subList(Math.min(all.size(), (page - 1) * count), Math.min(all.size(), page * count))) {
                    tracks.put(new JSONObject().put("id", t.optInt("id")).put("cid", cid).put("name", t.optString("name")).put("pic", "")
                            .put("content", "").put("length", t.optInt("length")).put("favoriteId", favoriteId(acc, cid, t.optInt("id"))));
                }
                return r.put("data", new JSONObject().put("list", tracks).put("count", all.size()).put("pages", (all.size() + count - 1) / count)
                        .put("favorites", favoriteId(acc, cid, 0)));
            }
            case "resource/search": {
                String word = data.optString("keyword");
                JSONArray found = new JSONArray();
                boolean albums = data.optInt("type") == 2;
                for (JSONObject t : items(albums ? "albums" : "tracks")) {
                    String name = t.optString(albums ? "title" : "name");
                    if (!word.isEmpty() && name.contains(word)) {
                        int id = t.optInt("id"), cid = albums ? id : t.optInt("album");
                        found.put(albums ? new JSONObject().put("id", id).put("fid", favoriteId(acc, id, 0)).put("title", name).put("img", "")
                                : new JSONObject().put("id", id).put("cid", cid).put("fid", favoriteId(acc, cid, id)).put("name", name)
                                .put("pic", "").put("content", "").put("length", t.optInt("length")));
                    }
                }
                JSONObject pager = new JSONObject().put("total", found.length());
                return r.put("data", albums ? new JSONObject().put("albums", found).put("albumsPager", pager).put("resources", new JSONArray())
                        : new JSONObject().put("resources", found).put("resourcesPager", pager));
            }
            case "resource/albumlist": {
                JSONArray albums = new JSONArray();
                for (JSONObject a : items("customAlbums")) {
                    albums.put(new JSONObject().put("id", a.optInt("id")).put("title", a.optString("title")).put("img", "").put("thumb", "")
                            .put("act", "album").put("total", tracksOf(acc, a.optInt("id")).size()));
                }
                return r.put("data", new JSONObject().put("categories", albums));
            }
            case "resource/editalbumresource": {
                List<Integer> album = customAlbum(acc, data.optInt("albumId"));
                if (album == null) {
                    return error(-1, "专辑不存在");
                }
                JSONArray add = data.optJSONArray("add"), remove = data.optJSONArray("remove");
                for (int i = 0; add != null && i < add.length(); i++) {
                    if (item("tracks", add.getInt(i)) == null) {
                        return error(-1, "资源不存在");
                    }
                    album.remove(Integer.valueOf(add.getInt(i)));
                    album.add(add.getInt(i));
                }
                for (int i = 0; remove != null && i < remove.length(); i++) {
                    album.remove(Integer.valueOf(remove.getInt(i)));
                }
                return r.put("data", new JSONObject().put("total", album.size()));
            }
            case "history/del": {
                JSONArray ids = data.optJSONArray("ids");
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    removeById(list(history, acc.id), "id", String.valueOf(ids.getInt(i)));
                }
                return r;
            }
            case "favorites/radd": {
                List<JSONObject> favs = list(favorites, acc.id);
                JSONArray ids = data.optJSONArray("ids");
                JSONArray added = new JSONArray();
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    JSONObject item = ids.getJSONObject(i);
                    int cid = item.optInt("cid"), rid = item.optInt("rid");
                    int id = nextId++;
                    JSONObject what = rid == 0 ? item("albums", cid) : item("tracks", rid);
                    if (what == null) {
                        return error(-1, "资源不存在");
                    }
                    favs.add(new JSONObject().put("id", id).put("cid", cid).put("rid", rid)
                            .put("title", what.optString(rid == 0 ? "title" : "name")).put("pic", ""));
                    added.put(new JSONObject().put(String.valueOf(rid), String.valueOf(id)));
                }
                return r.put("data", new JSONObject().put("list", added));
            }
            case "favorites/rdel": {
                JSONArray ids = data.optJSONArray("ids");
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    removeById(list(favorites, acc.id), "id", String.valueOf(ids.getInt(i)));
                }
                return r;
            }
            case "favorites/rlist": {
                JSONArray out = new JSONArray();
                for (JSONObject f : list(favorites, acc.id)) {
                    if ((data.optInt("type") == 2) == (f.optInt("rid") == 0)) {
                        out.put(f);
                    }
                }
                return r.put("data", new JSONObject().put("list", out).put("count", out.length()));
            }
            case "history/get":
                return r.put("data", new JSONObject().put("list", new JSONArray(list(history, acc.id))));
            case "history/delall":
                list(history, acc.id).clear();
                return r;
            case "baby/list":
                return r.put("data", new JSONArray(list(babies, acc.id)));
            case "baby/add":
            case "baby/edit": {
                String id = data.optString("babyId").isEmpty() ? "B" + (nextId++) : data.optString("babyId");
                String img = "";
                for (JSONObject b : list(babies, acc.id)) {
                    img = b.optString("babyId").equals(id) ? b.optString("img") : img;
                }
                removeById(list(babies, acc.id), "babyId", id);
                list(babies, acc.id).add(new JSONObject().put("babyId", id).put("nickname", data.optString("nickname"))
                        .put("birthday", data.optString("birthday")).put("sex", data.optString("sex")).put("img", img).put("tags", ""));
                return r.put("data", new JSONObject().put("babyId", id));
            }
            case "baby/growplan": {
                JSONObject kid = null;
                for (JSONObject b : list(babies, acc.id)) {
                    kid = b.optString("babyId").equals(data.optString("babyId")) ? b : kid;
                }
                if (kid == null) {
                    return error(-1, "宝宝不存在");
                }
                // The plan grows with the baby: each ability's level is its age in years times a step.
                int years = Math.max(1, 2026 - Integer.parseInt(kid.optString("birthday", "2024").substring(0, 4)));
                String[] abilities = {"语言", "认知", "社交", "艺术", "运动"};
                JSONArray tags = new JSONArray();
                for (int i = 0; i < abilities.length; i++) {
                    tags.put(new JSONObject().put("name", abilities[i]).put("value", Math.min(100, years * (10 + 4 * i))));
                }
                JSONArray mod = new JSONArray().put(new JSONObject().put("id", 1).put("name", kid.optString("nickname") + "的成长计划")
                        .put("features", "").put("selected", true).put("tags", tags).put("resources", new JSONArray()));
                return r.put("data", new JSONObject().put("des", "").put("tips", "").put("mod", mod));
            }
            case "baby/del": {
                JSONArray ids = data.optJSONArray("babyIds");
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    removeById(list(babies, acc.id), "babyId", ids.getString(i));
                }
                return r;
            }
            case "DeviceManager/Shutdown": {
                Device dev = bySn(req.optString("mcid"));
                if (dev == null || !dev.online) {
                    return error(-1, dev == null ? "设备不存在" : "设备不在线");
                }
                if ("true".equals(data.optString("restart"))) {
                    dev.settings.put("boots", String.valueOf(Integer.parseInt(setting(dev, "boots", "0")) + 1));
                } else {
                    dev.online = false;
                }
                return r;
            }
            case "update/forcedev": {
                Device dev = bySn(req.optString("mcid"));
                if (dev == null || !dev.online) {
                    return error(-1, dev == null ? "设备不存在" : "设备不在线");
                }
                // The robot installs the newest firmware there is.
                dev.settings.put("DevVer", setting(dev, "NewDevVer", setting(dev, "DevVer", "ELRERIA_ROBOT_HW1_v1.0.0")));
                return r;
            }
            case "delmctl": {
                Device dev = bySn(req.optString("mcid"));
                if (dev != null && acc.id.equals(dev.cloudOwner)) {
                    dev.cloudOwner = null;
                    if (dev.owner == null) {
                        devices.remove(dev.devId);
                    }
                    return r;
                }
                return dev != null && dev.shares.remove(acc.id) != null ? r : error(-1, "未绑定该设备");
            }
            case "voice/fun": {
                Device dev = bySn(req.optString("mcid"));
                byte[] file = parts.get("file");
                if (dev == null || file == null) {
                    return error(-1, dev == null ? "设备不存在" : "没有语音");
                }
                dev.chat.add(new JSONObject().put("content", keep("/voice/", file, ".mp3")).put("sendtype", 1).put("type", 2)
                        .put("created_at", now()));
                return r.put("data", new JSONObject());
            }
            case "report":
                if (data.optString("description").trim().isEmpty()) {
                    return error(-1, "反馈内容为空");
                }
                feedback.add(new JSONObject().put("userId", acc.id).put("contract", data.optString("contract")).put("description", data.optString("description")));
                return r;
            case "mcbind/invite":
            case "mcbind/deleteuser": {
                Device dev = bySn(req.optString("mcid"));
                if (dev == null || !acc.id.equals(dev.owner)) {
                    return error(-1, dev == null ? "设备不存在" : "只有管理员可以管理成员");
                }
                if (action.endsWith("deleteuser")) {
                    dev.shares.remove(data.optString("userId"));
                    return r;
                }
                Account other = accounts.get(data.optString("phone"));
                if (other == null) {
                    return error(-1, "该用户未注册");
                }
                if (dev.shares.containsKey(other.id) || other.id.equals(dev.owner)) {
                    return error(-314, "该用户已是成员");
                }
                dev.shares.put(other.id, "");
                return r;
            }
            case "baby/avatar": {
                String id = uri.replaceAll(".*babyId=", "");
                for (JSONObject b : list(babies, acc.id)) {
                    if (b.optString("babyId").equals(id)) {
                        if (parts.get("file") == null) {
                            return error(-1, "没有图片");
                        }
                        b.put("img", keep("/img/", parts.get("file"), ".jpg"));
                        return r.put("data", new JSONObject().put("img", b.optString("img")));
                    }
                }
                return error(-1, "宝宝不存在");
            }
            default:
                return error(-1, "not served by the stand-in cloud: " + action);
        }
    }

    /** A time in the form the cloud's lists carry ("yyyy-MM-dd HH:mm:ss"). */
    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault()).format(new java.util.Date());
    }

    private List<JSONObject> items(String key) {
        List<JSONObject> all = new ArrayList<>();
        JSONArray a = catalogue.optJSONArray(key);
        for (int i = 0; a != null && i < a.length(); i++) {
            all.add(a.optJSONObject(i));
        }
        return all;
    }

    private JSONObject item(String key, int id) {
        for (JSONObject o : items(key)) {
            if (o.optInt("id") == id) {
                return o;
            }
        }
        return null;
    }

    /** The account's custom album of this id (its track ids), or null when it has none such. */
    private List<Integer> customAlbum(Account acc, int albumId) {
        if (item("customAlbums", albumId) == null) {
            return null;
        }
        Map<Integer, List<Integer>> mine = customAlbums.get(acc.id);
        if (mine == null) {
            customAlbums.put(acc.id, mine = new LinkedHashMap<>());
        }
        if (!mine.containsKey(albumId)) {
            mine.put(albumId, new ArrayList<Integer>());
        }
        return mine.get(albumId);
    }

    /** The tracks of a catalogue album or of one of the account's custom albums. */
    private List<JSONObject> tracksOf(Account acc, int albumId) {
        List<JSONObject> tracks = new ArrayList<>();
        List<Integer> custom = customAlbum(acc, albumId);
        for (JSONObject t : items("tracks")) {
            if (custom == null ? t.optInt("album") == albumId : custom.contains(t.optInt("id"))) {
                tracks.add(t);
            }
        }
        return tracks;
    }

    private JSONObject albumRow(Account acc, JSONObject a) throws JSONException {
        return new JSONObject().put("id", a.optInt("id")).put("title", a.optString("title")).put("img", "").put("thumb", "")
                .put("act", "album").put("total", tracksOf(acc, a.optInt("id")).size());
    }

    private static JSONObject readCatalogue() {
        String given = System.getProperty("loye.robot.catalogue");
        for (File dir = new File("").getAbsoluteFile(); given == null && dir != null; dir = dir.getParentFile()) {
            File candidate = new File(dir, "stubs/server/robot-catalogue.json");
            given = candidate.isFile() ? candidate.getPath() : null;
        }
        try {
            return new JSONObject(new String(Files.readAllBytes(new File(String.valueOf(given)).toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("stubs/server/robot-catalogue.json not readable", e);
        }
    }

    private int favoriteId(Account acc, int cid, int rid) {
        for (JSONObject f : list(favorites, acc.id)) {
            if (f.optInt("cid") == cid && f.optInt("rid") == rid) {
                return f.optInt("id");
            }
        }
        return 0;
    }

    /** The named parts of a multipart/form-data body (none for any other body). */
    private static Map<String, byte[]> parts(byte[] in, String contentType) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String all = new String(in, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + contentType.substring(b + 9).replace("\"", ""))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head > 0 && name.find() && name.start() < head) {
                String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    /** Keeps an uploaded file; answers the URL that serves it. */
    private String keep(String dir, byte[] file, String suffix) {
        String path = dir + UUID.randomUUID() + suffix;
        files.put(path, file);
        return "http://" + address() + path;
    }

    // ---------------------------------------------------------------- helpers

    private Account bySession(String accountId, String session) {
        for (Account a : accounts.values()) {
            if (a.id.equals(accountId) && a.session != null && a.session.equals(session)) {
                return a;
            }
        }
        return null;
    }

    private Device bySn(String sn) {
        for (Device d : devices.values()) {
            if (d.sn.equals(sn) || d.devId.equals(sn)) {
                return d;
            }
        }
        return null;
    }

    private JSONArray shareList(Device d) throws JSONException {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, String> s : d.shares.entrySet()) {
            Account other = null;
            for (Account a : accounts.values()) {
                if (a.id.equals(s.getKey())) {
                    other = a;
                }
            }
            list.put(new JSONObject().put("UserName", other == null ? "" : other.name).put("Someone", s.getKey()).put("MinonixUid", s.getKey())
                    .put("ThmName", s.getValue()).put("Mobile", other == null ? "" : other.mobile).put("isManager", false).put("Privilege", 1));
        }
        return list;
    }

    private static String setting(Device d, String key, String def) {
        String v = d.settings.get(key);
        return v == null ? def : v;
    }

    private static List<JSONObject> list(Map<String, List<JSONObject>> map, String key) {
        List<JSONObject> l = map.get(key);
        if (l == null) {
            l = new ArrayList<>();
            map.put(key, l);
        }
        return l;
    }

    private static void removeById(List<JSONObject> list, String key, String id) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (id.equals(list.get(i).optString(key))) {
                list.remove(i);
            }
        }
    }

    private static JSONObject error(int code, String msg) throws JSONException {
        return new JSONObject().put("result", code).put("msg", msg);
    }

    private String code() {
        return String.format("%06d", random.nextInt(1000000));
    }

    private static String tag(String name, String value) {
        return "<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + name + ">";
    }

    private static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    private static String envelope(String method, String content) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body><" + method + "Response xmlns=\"http://tempuri.org/\">" + content + "</" + method + "Response></soap:Body></soap:Envelope>";
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
