// Stand-in for the robot's cloud (test source root; loopback only): the account server (login,
// bind robot), the TTS customisation cloud (voices, custom voice creation, training, tuning,
// feedback, robot voice setting) and the oral evaluation server. It keeps what the app sends and
// answers in the shapes the app parses. Voice status numbers follow MergeStatusManger.
package com.altemex.standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class KarCloudServer {
    /** A robot account: password and the robot bound to it. */
    public static class Account {
        public final String password;
        public final String passport;
        public String udId;
        public String deviceAppkey;

        Account(String password, String passport) {
            this.password = password;
            this.passport = passport;
        }
    }

    /** A robot voice; 1 and 2 are the built-in boy and girl voices. The robot is set by mode code. */
    public static class Voice {
        public int id;
        public String modeCode;
        public String name;
        public String status;
        public String pitch = "50";
        public String speed = "50";
        public String volume = "55";
        public transient Map<String, Integer> recordings = new LinkedHashMap<>();
        transient int percent;
    }

    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Access token → expiry (ms) and → account. */
    public final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> tokenOwners = new ConcurrentHashMap<>();
    public final List<Voice> voices = new ArrayList<>();
    public final List<String> feedback = new ArrayList<>();
    public final Map<String, Integer> robotVoice = new ConcurrentHashMap<>();
    public final List<String> textsToRead = new ArrayList<>();
    /** Preview audio handed out, as "modeCode:speed:pitch:volume". */
    public final List<String> previews = new ArrayList<>();
    /** Token lifetime in seconds given at login. */
    public long tokenLifetime = 7200;
    /** Custom voices an account may have. */
    public int maxVoices = 3;
    /** Hours (0-24) in which new voices may be created. */
    public int openHour = 0, endHour = 24;
    /** Queries of a merging voice until it is ready (percent grows evenly). */
    public int mergeSteps = 2;
    /** Minimum RMS (16-bit) of a recording the evaluation accepts as read aloud. */
    public int minSpeechRms = 1000;

    private final HttpServer server;
    private final Gson gson = new Gson();
    private int nextId = 100;

    public KarCloudServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        Voice boy = new Voice();
        boy.id = 1;
        boy.modeCode = "1";
        boy.name = "boy";
        boy.status = "2";
        Voice girl = new Voice();
        girl.id = 2;
        girl.modeCode = "2";
        girl.name = "girl";
        girl.status = "2";
        voices.add(boy);
        voices.add(girl);
        for (int i = 1; i <= 20; i++) textsToRead.add("第" + i + "句：小兔子乖乖，把门儿开开。");
    }

    public KarCloudServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The request handler, for mounting beside other stand-ins on one address. */
    public com.sun.net.httpserver.HttpHandler handler() {
        return this::handle;
    }

    /** host:port, the value for the loye.server setting. */
    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public Account addAccount(String account, String password, String udId) {
        Account a = new Account(password, String.valueOf(10000 + accounts.size()));
        a.udId = udId;
        a.deviceAppkey = udId == null ? null : "appkey-" + udId;
        accounts.put(account, a);
        return a;
    }

    public synchronized Voice voice(String modeCode) {
        for (Voice v : voices) if (modeCode != null && modeCode.equals(v.modeCode)) return v;
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = HttpForms.read(ex.getRequestBody());
            Map<String, byte[]> files = new HashMap<>();
            Map<String, String> form = HttpForms.fields(ex, body, files);
            String path = ex.getRequestURI().getPath();
            String reply;
            synchronized (this) {
                if (path.startsWith("/uac/")) {
                    reply = account(path, form);
                } else if (path.startsWith("/eval/")) {
                    reply = evaluate(form, files.get("voice"));
                } else if (path.startsWith("/csc/")) {
                    reply = tts(path, form, files.get("file"));
                } else {
                    HttpForms.send(ex, 404, "text/plain", "not found");
                    return;
                }
            }
            HttpForms.send(ex, 200, "application/json; charset=utf-8", reply);
        } catch (RuntimeException e) {
            HttpForms.send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private String answer(int code, String message, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("message", message);
        if (result != null) o.add("result", gson.toJsonTree(result));
        return gson.toJson(o);
    }

    private String account(String path, Map<String, String> form) {
        if (path.endsWith("/login")) {
            Account a = accounts.get(form.get("account"));
            if (a == null || !a.password.equals(form.get("password"))) return answer(2001, "账号或密码错误", null);
            String token = issueToken(form.get("account"));
            Map<String, Object> r = new HashMap<>();
            r.put("accessToken", token);
            r.put("flushToken", UUID.randomUUID().toString());
            r.put("expiresIn", tokenLifetime);
            r.put("serverTime", System.currentTimeMillis() / 1000);
            r.put("passport", a.passport);
            r.put("udId", a.udId);
            r.put("deviceAppkey", a.deviceAppkey);
            return answer(0, "ok", r);
        }
        if (path.endsWith("/bindDevice")) {
            Account a = accountOf(form.get("token"));
            if (a == null) return answer(1001, "token无效", null);
            a.udId = form.get("udid");
            a.deviceAppkey = "appkey-" + a.udId;
            Map<String, Object> r = new HashMap<>();
            r.put("udId", a.udId);
            r.put("deviceAppkey", a.deviceAppkey);
            return answer(0, "ok", r);
        }
        return answer(404, "unknown", null);
    }

    /** A new access token of the account, valid for tokenLifetime. */
    public String issueToken(String account) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, System.currentTimeMillis() + tokenLifetime * 1000);
        tokenOwners.put(token, account);
        return token;
    }

    private Account accountOf(String token) {
        Long expiry = token == null ? null : tokens.get(token);
        if (expiry == null || expiry < System.currentTimeMillis()) return null;
        return accounts.get(tokenOwners.get(token));
    }

    private String tts(String path, Map<String, String> form, byte[] file) {
        JsonObject report = new JsonParser().parse(form.get("reportJsonStr")).getAsJsonObject();
        JsonObject tcl = report.getAsJsonObject("tcl");
        JsonObject data = report.getAsJsonObject("data");
        if (accountOf(tcl.get("token").getAsString()) == null) return answer(1001, "token无效", null);
        String name = path.substring(path.lastIndexOf('/') + 1);
        String modeCode = data.has("modeCode") ? data.get("modeCode").getAsString() : null;
        Voice voice = voice(modeCode);
        switch (name) {
            case "getPronPersonList": {
                Map<String, Object> r = new HashMap<>();
                r.put("pronList", voices);
                return answer(0, "ok", r);
            }
            case "updatePronPerson":
                if (voice == null) return answer(3001, "声音不存在", null);
                voice.name = str(data, "name", voice.name);
                voice.pitch = str(data, "pitch", voice.pitch);
                voice.speed = str(data, "speed", voice.speed);
                voice.volume = str(data, "volume", voice.volume);
                return answer(0, "ok", null);
            case "queryResourceStatus": {
                Map<String, Object> r = new HashMap<>();
                r.put("openTime", openHour + ":00");
                r.put("endTime", endHour + ":00");
                r.put("maxNum", String.valueOf(maxVoices));
                int hour = java.time.LocalTime.now().getHour();
                if (voices.size() - 2 >= maxVoices) return answer(8002, "声音数量已达上限", r);
                if (hour < openHour || hour >= endHour) return answer(8003, "不在定制时间内", r);
                return answer(0, "ok", r);
            }
            case "addTask": {
                Voice v = new Voice();
                v.id = nextId++;
                v.modeCode = String.valueOf(900000 + v.id);
                v.name = "";
                v.status = "0";
                voices.add(v);
                Map<String, Object> r = new HashMap<>();
                r.put("modeCode", v.modeCode);
                return answer(0, "ok", r);
            }
            case "uploadTTSResuorce":
                if (voice == null) return answer(3001, "声音不存在", null);
                if (file == null || file.length <= 44 || !new String(file, 0, 4).equals("RIFF")) return answer(3002, "录音文件无效", null);
                voice.recordings.put(data.get("num").getAsString(), file.length);
                return answer(0, "ok", null);
            case "startTask":
                if (voice == null) return answer(3001, "声音不存在", null);
                if (voice.recordings.size() < textsToRead.size()) return answer(3003, "录音不完整", null);
                voice.status = "1";
                voice.percent = 0;
                return answer(0, "ok", null);
            case "cancelTask":
            case "delTrainingModelCode":
                if (voice == null) return answer(3001, "声音不存在", null);
                voices.remove(voice);
                return answer(0, "ok", null);
            case "queryTaskStatus": {
                List<Map<String, Object>> entries = new ArrayList<>();
                for (String code : modeCode == null ? new String[0] : modeCode.split(",")) {
                    Voice v = voice(code.trim());
                    if (v == null) continue;
                    if ("1".equals(v.status)) {
                        v.percent = Math.min(100, v.percent + 100 / mergeSteps);
                        if (v.percent >= 100) v.status = "2";
                    }
                    Map<String, Object> e = new HashMap<>();
                    e.put("modeCode", Long.parseLong(v.modeCode));
                    e.put("status", Integer.parseInt(v.status));
                    e.put("waitNum", 0);
                    e.put("waitTime", "1".equals(v.status) ? 20 : 0);
                    e.put("percent", v.percent);
                    entries.add(e);
                }
                Map<String, Object> r = new HashMap<>();
                r.put("codeEntry", entries);
                return answer(0, "ok", r);
            }
            case "queryResourceText": {
                Map<String, String> r = new LinkedHashMap<>();
                for (int i = 0; i < textsToRead.size(); i++) r.put(String.valueOf(i + 1), textsToRead.get(i));
                return answer(0, "ok", r);
            }
            case "queryComposeAudioParam": {
                if (voice == null) return answer(3001, "声音不存在", null);
                Map<String, Object> entry = new HashMap<>();
                entry.put("volume", voice.volume);
                entry.put("pitch", voice.pitch);
                entry.put("speed", voice.speed);
                Map<String, Object> r = new HashMap<>();
                r.put("text", "你好，我是" + voice.name + "，很高兴认识你。");
                r.put("codeEntry", entry);
                return answer(0, "ok", r);
            }
            case "queryTrainingTextUrl":
                if (voice == null || !"2".equals(voice.status)) return answer(3004, "声音未合成", null);
                previews.add(modeCode + ":" + str(data, "speed", "") + ":" + str(data, "pitch", "") + ":" + str(data, "volume", ""));
                return answer(0, "ok", hex(tone(Integer.parseInt(str(data, "pitch", "50")))));
            case "feedback":
                feedback.add(data.get("starNum").getAsString() + ":" + str(data, "advise", ""));
                return answer(0, "ok", null);
            case "setPronList": {
                int id = Integer.parseInt(data.get("pronId").getAsString());
                for (Voice v : voices) {
                    if (String.valueOf(id).equals(v.modeCode) && "2".equals(v.status)) {
                        robotVoice.put(str(data, "udid", ""), id);
                        return answer(0, "ok", null);
                    }
                }
                return answer(3005, "声音不可用", null);
            }
            default:
                return answer(404, "unknown", null);
        }
    }

    private static String str(JsonObject o, String key, String fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : fallback;
    }

    /** Judges a reading of text by the loudness of the recording: loud enough reads it all. */
    private String evaluate(Map<String, String> form, byte[] voice) {
        String text = form.get("text") == null ? "" : form.get("text");
        double rms = rms(voice);
        boolean heard = rms >= minSpeechRms;
        int score = heard ? (int) Math.min(100, 60 + 10 * Math.log10(rms)) : 0;
        List<Map<String, Object>> words = new ArrayList<>();
        for (char c : text.toCharArray()) {
            if (Character.isWhitespace(c) || "，。？！,.".indexOf(c) >= 0) continue;
            Map<String, Object> w = new HashMap<>();
            w.put("text", String.valueOf(c));
            w.put("score", heard ? 5 : 0);
            words.add(w);
        }
        Map<String, Object> line = new HashMap<>();
        line.put("integrity", heard ? 100 : 0);
        line.put("score", score);
        line.put("sample", text);
        line.put("usertext", heard ? text : "");
        line.put("words", words);
        Map<String, Object> engine = new HashMap<>();
        List<Object> lines = new ArrayList<>();
        lines.add(line);
        engine.put("lines", lines);
        Map<String, Object> r = new HashMap<>();
        r.put("CreateTime", System.currentTimeMillis());
        r.put("Area", "local");
        r.put("SessionId", UUID.randomUUID().toString());
        r.put("EngineResult", engine);
        return gson.toJson(r);
    }

    /** RMS of the 16-bit PCM after a 44-byte WAV header (or of the whole file otherwise). */
    static double rms(byte[] file) {
        if (file == null) return 0;
        int start = file.length > 44 && new String(file, 0, 4).equals("RIFF") ? 44 : 0;
        double sum = 0;
        int n = 0;
        for (int i = start; i + 1 < file.length; i += 2, n++) {
            short s = (short) ((file[i] & 0xff) | (file[i + 1] << 8));
            sum += (double) s * s;
        }
        return n == 0 ? 0 : Math.sqrt(sum / n);
    }

    /** A short tone as 8-bit PCM WAV, pitched by the voice setting: the preview audio. */
    static byte[] tone(int pitch) {
        int rate = 8000, n = 800;
        byte[] wav = new byte[44 + n];
        System.arraycopy("RIFF".getBytes(), 0, wav, 0, 4);
        System.arraycopy("WAVEfmt ".getBytes(), 0, wav, 8, 8);
        System.arraycopy("data".getBytes(), 0, wav, 36, 4);
        wav[16] = 16;
        wav[20] = 1;
        wav[22] = 1;
        wav[24] = (byte) rate;
        wav[25] = (byte) (rate >> 8);
        wav[28] = (byte) rate;
        wav[29] = (byte) (rate >> 8);
        wav[32] = 1;
        wav[34] = 8;
        wav[40] = (byte) n;
        wav[41] = (byte) (n >> 8);
        for (int i = 0; i < n; i++) wav[44 + i] = (byte) (128 + 100 * Math.sin(2 * Math.PI * (200 + 8 * pitch) * i / rate));
        return wav;
    }

    private static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) sb.append(String.format("%02X", b));
        return sb.toString();
    }
}
