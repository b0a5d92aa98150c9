/*
 * STAND-IN for the second robot app's cloud and its robots, which can't be had here: the servers
 * behind the MQTT topics ralsatia/server/<area>/1.1/ (user cloud and the robot devices themselves)
 * and the app web server of APIService/APIMagicService. One object on loopback:
 *  - an MqttBroker (the app's broker address keeps its port, so it listens on port 1885 of a loopback address);
 *  - an MQTT client subscribed to every request topic that answers each request on
 *    ralsatia/user/<from_id> with "<cmd>_resp", keeping what the app sets (bindings, baby info,
 *    reminders, supervision events, dances); a device command it has no state for is carried out
 *    and acknowledged with its own fields (so is a ROM update, after the robot's version answer told of the ROM the cloud offers);
 *  - an HTTP server for accounts (send code, register, log in, token check, change/reset password,
 *    profile, avatar upload token and the file store it uploads to), family members, feedback, chat records, picture books (catalogue, shelf, pages,
 *    readings and their statistics), children's content and the app version, and the IM service's
 *    sign-in by the chat token it issued at log-in (tokenLogin);
 *  - the robot on the phone's LAN (port 8990 of the same address): it answers the app's UDP search
 *    and keeps the files (book recordings) the app streams to it over TCP; it tells the voices it
 *    has (its own and the recorded ones) and reads in the one the app chooses.
 * Start: RobotCloud.start() (turns on the setting loye.server that ServerSetting reads); stop().
 * Robots exist only when added with addRobot(id, name, typeId), children's content with addChildCategory/addChildAudio; codes a user would read by SMS come from verificationCode(mobile).
 * A user's request for a robot that has an owner waits for the owner's answer: ownerAnswers(deviceId, userId, agree), the owner's own tap.
 */
package com.ralsatia.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plays the robots' cloud on one loopback address, over three channels. An MqttBroker plus a Paho
 * client take every request under ralsatia/server/#, pass it to a single worker thread, and answer
 * it through handle on ralsatia/user/<from_id>. A JDK HttpServer sends each request, by the last
 * part of its path, to answer, bookAnswer, childAnswer or the file store. UDP and TCP listeners on
 * LAN_PORT play the robot on the LAN. All state sits in the maps below and is guarded by this
 * object's monitor, which the request paths and the test-facing methods all take. start() tries up
 * to 20 random addresses while the port is taken and sets loye.server, which stop() restores.
 */
public final class RobotCloud {
    public static final int MQTT_PORT = 1885;

    private final MqttBroker broker;
    private final MqttClient mqtt;
    private final HttpServer http;
    /** The robot on the phone's LAN: it answers the app's search on LAN_PORT (UDP) and takes files there (TCP). */
    public static final int LAN_PORT = 8990;
    private final java.net.DatagramSocket lanSearch;
    private final java.net.ServerSocket lanFiles;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "robot-cloud-mqtt");
        t.setDaemon(true);
        return t;
    });

    /** mobile -> account (userId, mobile, password (MD5), token, userName, nickName, headPic). */
    final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    final Map<String, String> codes = new LinkedHashMap<>();
    /** deviceId -> robot (device_id, device_name, device_type_id, device_type_name, owner_id, username, baby info). */
    final Map<String, JsonObject> robots = new LinkedHashMap<>();
    /** userId -> bound device ids. */
    final Map<String, Set<String>> bindings = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> reminders = new LinkedHashMap<>();
    final Map<String, Map<String, JsonObject>> events = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> dances = new LinkedHashMap<>();
    /** deviceId -> the music on the robot (step_id, music_name, user_id). */
    final Map<String, List<JsonObject>> musics = new LinkedHashMap<>();
    /** deviceId -> the last command of each name that the robot carried out. */
    final Map<String, Map<String, JsonObject>> commands = new LinkedHashMap<>();
    /** deviceId -> the robot's settings (config name -> value). */
    final Map<String, JsonObject> configs = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> family = new LinkedHashMap<>();
    /** deviceId -> users whose request for the robot reached its owner, not yet answered. */
    final Map<String, Set<String>> asked = new LinkedHashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, List<JsonObject>> chatRecords = new LinkedHashMap<>();
    final Map<String, JsonObject> catalogue = new LinkedHashMap<>();
    /** book no -> the lists it is in ("today": today's picks, "hot": hot books). */
    final Map<String, Set<String>> bookKinds = new LinkedHashMap<>();
    final Map<String, List<String>> shelves = new LinkedHashMap<>();
    final Map<String, byte[]> received = new LinkedHashMap<>();
    /** The file store: upload tokens issued, and files uploaded with them (key -> bytes). */
    final Set<String> uploadTokens = new LinkedHashSet<>();
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    String voice = "robot";
    /** book id -> its pages (page_no, content, img_url). */
    final Map<String, List<JsonObject>> pages = new LinkedHashMap<>();
    /** deviceId -> each reading of a book on it (id, book_id, book_name, book_no, userId, startTime, duration). */
    final Map<String, List<JsonObject>> reads = new LinkedHashMap<>();
    /** Children's content: categories (cat_parent "0": the education tab's; others: albums of their parent) and audio items. */
    final Map<String, JsonObject> childCats = new LinkedHashMap<>();
    final List<JsonObject> childAudios = new ArrayList<>();
    /** action -> the HTTP status a test has the server fail it with (see failAction). */
    final Map<String, Integer> failing = new LinkedHashMap<>();
    String versionName = "1.0", versionNumber = "1", versionUrl = "http://203.0.113.10/app/robot-1.0.apk";
    /** device type id -> the ROM the cloud offers for it. */
    final Map<String, JsonObject> roms = new LinkedHashMap<>();
    private String previous;

    private RobotCloud(String host, int mqttPort) throws Exception {
        broker = new MqttBroker(host, mqttPort);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), 0), 0);
        http.createContext("/", this::handleHttp);
        http.setExecutor(Executors.newFixedThreadPool(2, r -> {
            Thread t = new Thread(r, "robot-cloud-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        lanSearch = new java.net.DatagramSocket(new InetSocketAddress(InetAddress.getByName(host), LAN_PORT));
        lanFiles = new java.net.ServerSocket(LAN_PORT, 5, InetAddress.getByName(host));
        daemon("robot-lan-search", this::answerSearches);
        daemon("robot-lan-files", this::takeFiles);
        mqtt = new MqttClient("tcp://" + host + ":" + broker.port(), "robot-cloud", new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        mqtt.connect(options);
        // Requests are answered on a worker thread: the client must not publish from its own callback.
        mqtt.subscribe("ralsatia/server/#", 0, (topic, message) -> {
            String payload = new String(message.getPayload(), StandardCharsets.UTF_8);
            worker.execute(() -> {
                try {
                    onRequest(topic, payload);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        });
    }

    /**
     * Starts the broker on port 1885 of a loopback address of its own (127.x.y.z, so that runs side
     * by side do not meet), the cloud and its web server there, and turns the setting on.
     */
    public static RobotCloud start() {
        java.util.Random r = new java.util.Random();
        Exception last = null;
        for (int attempt = 0; attempt < 20; attempt++) {
            String host = "127." + (1 + r.nextInt(250)) + "." + r.nextInt(250) + "." + (1 + r.nextInt(250));
            try {
                RobotCloud cloud = new RobotCloud(host, MQTT_PORT);
                cloud.previous = System.getProperty("loye.server");
                System.setProperty("loye.server", cloud.address());
                return cloud;
            } catch (java.net.BindException e) {
                last = e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException(last);
    }

    public void stop() {
        // A setting that still points here goes back to what it was before start() (another part's server).
        if (address().equals(System.getProperty("loye.server"))) {
            if (previous == null) System.clearProperty("loye.server");
            else System.setProperty("loye.server", previous);
        }
        try {
            mqtt.disconnect();
            mqtt.close();
        } catch (Exception ignored) {
        }
        http.stop(0);
        worker.shutdownNow();
        broker.stop();
        lanSearch.close();
        try {
            lanFiles.close();
        } catch (IOException ignored) {
        }
    }

    private static void daemon(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    /** Each search ("find_robot_...") is answered from the robot's address, which the app then sends to. */
    private void answerSearches() {
        byte[] buf = new byte[1024];
        while (!lanSearch.isClosed()) {
            try {
                java.net.DatagramPacket ask = new java.net.DatagramPacket(buf, buf.length);
                lanSearch.receive(ask);
                JsonObject in = new JsonParser().parse(new String(ask.getData(), 0, ask.getLength(), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject o = in.has("code") ? lanCommand(in) : new JsonObject();
                if (!in.has("code")) o.addProperty("cmd", str(in, "cmd") + "_resp");
                byte[] out = o.toString().getBytes(StandardCharsets.UTF_8);
                lanSearch.send(new java.net.DatagramPacket(out, out.length, ask.getSocketAddress()));
            } catch (Exception e) {
                if (!lanSearch.isClosed()) e.printStackTrace();
            }
        }
    }

    /** A command on the LAN: 5 asks for the voices the robot reads books in (its own, "robot", and each recorded one), 6 chooses one. */
    private synchronized JsonObject lanCommand(JsonObject in) {
        JsonObject o = new JsonObject();
        int code = in.get("code").getAsInt();
        o.addProperty("code", code);
        if (code == 5) {
            Set<String> voices = new LinkedHashSet<>();
            voices.add("robot");
            // Recordings are named <voice>_<book id>_<page>.
            for (String name : received.keySet()) if (name.indexOf('_') > 0) voices.add(name.substring(0, name.indexOf('_')));
            JsonArray list = new JsonArray();
            for (String v : voices) list.add(v);
            o.add("sounders", list);
        } else if (code == 6) {
            voice = str(in, "sound");
            o.addProperty("sound", voice);
        }
        return o;
    }

    /** The voice the robot on the LAN reads books in, as the app last chose it. */
    public synchronized String voice() {
        return voice;
    }

    /** A file comes as a JSON line {name, size} and then its bytes; the robot keeps each by name. */
    private void takeFiles() {
        while (!lanFiles.isClosed()) {
            try (java.net.Socket s = lanFiles.accept()) {
                InputStream in = s.getInputStream();
                ByteArrayOutputStream head = new ByteArrayOutputStream();
                for (int c; (c = in.read()) > 0 && c != '\n'; ) head.write(c);
                JsonObject h = new JsonParser().parse(head.toString("UTF-8")).getAsJsonObject();
                byte[] data = new byte[h.get("size").getAsInt()];
                for (int n = 0, r; n < data.length && (r = in.read(data, n, data.length - n)) > 0; n += r) ;
                synchronized (this) {
                    received.put(str(h, "name"), data);
                }
            } catch (Exception e) {
                if (!lanFiles.isClosed()) e.printStackTrace();
            }
        }
    }

    /** Names of the files the robot on the LAN has received. */
    public synchronized List<String> receivedFiles() {
        return new ArrayList<>(received.keySet());
    }

    /** "host:port" of the web server, the value of the setting. */
    public String address() {
        return http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    /** A robot that exists (as if switched on and online); nobody owns it yet. */
    public synchronized void addRobot(String deviceId, String name, String typeId) {
        JsonObject r = new JsonObject();
        r.addProperty("device_id", deviceId);
        r.addProperty("device_name", name);
        r.addProperty("device_type_id", typeId);
        r.addProperty("device_type_name", name);
        r.addProperty("owner_id", "");
        r.addProperty("username", "");
        robots.put(deviceId, r);
    }

    /** A robot already bound to this user (its owner, and so a family member), as after an earlier binding. */
    public synchronized void bind(String userId, String mobile, String deviceId) {
        JsonObject r = robots.get(deviceId);
        r.addProperty("owner_id", userId);
        r.addProperty("username", mobile);
        bindings.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(deviceId);
        JsonObject member = new JsonObject();
        member.addProperty("userId", userId);
        member.addProperty("deviceId", deviceId);
        member.addProperty("mobile", mobile);
        member.addProperty("identity", "Father");
        family.computeIfAbsent(deviceId, k -> new ArrayList<>()).add(member);
    }

    /** An account that exists, as after registering (password as the app sends it, MD5). */
    public synchronized String addAccount(String mobile, String password) {
        JsonObject a = new JsonObject();
        a.addProperty("userId", "U" + (100000 + accounts.size() + 1));
        a.addProperty("mobile", mobile);
        a.addProperty("userName", mobile);
        a.addProperty("nickName", mobile);
        a.addProperty("headPic", "");
        a.addProperty("password", md5(password));
        a.addProperty("token", UUID.randomUUID().toString());
        accounts.put(mobile, a);
        return str(a, "userId");
    }

    /** Answers later requests for this action (the path's last part, e.g. "sendCode") with this HTTP status and no body, as a failing server does. */
    public synchronized void failAction(String action, int status) {
        failing.put(action, status);
    }

    /** The last verification code sent to this mobile (the SMS a user reads), or null. */
    public synchronized String verificationCode(String mobile) {
        return codes.get(mobile);
    }

    public synchronized List<String> boundDevices(String userId) {
        return new ArrayList<>(bindings.getOrDefault(userId, new LinkedHashSet<>()));
    }

    public synchronized List<JsonObject> reminders(String deviceId) {
        return new ArrayList<>(reminders.getOrDefault(deviceId, new ArrayList<>()));
    }

    public synchronized JsonObject event(String deviceId, String name) {
        return events.getOrDefault(deviceId, new LinkedHashMap<>()).get(name);
    }

    /** The last command of that name the robot carried out (null if none). */
    public synchronized JsonObject command(String deviceId, String cmd) {
        return commands.getOrDefault(deviceId, new LinkedHashMap<>()).get(cmd);
    }

    /** A setting of the robot, as the app last set it (null if never set). */
    public synchronized String config(String deviceId, String name) {
        JsonObject c = configs.get(deviceId);
        return c == null || !c.has(name) ? null : str(c, name);
    }

    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** Users whose request for this robot reached its owner and waits for the answer. */
    public synchronized List<String> authorizationRequests(String deviceId) {
        return new ArrayList<>(asked.getOrDefault(deviceId, new LinkedHashSet<>()));
    }

    /** The owner answers a user's request for the robot, as the owner's app sends the answer (agree or refuse). */
    public synchronized void ownerAnswers(String deviceId, String userId, boolean agree) throws Exception {
        JsonObject answer = new JsonObject();
        answer.addProperty("device_id", deviceId);
        answer.addProperty("user_id", userId);
        answer.addProperty("owner_id", str(robots.get(deviceId), "owner_id"));
        answer.addProperty("error_no", agree ? "0" : "1");
        handle("device_authorize_resp", answer, userId);
    }

    public synchronized List<JsonObject> family(String deviceId) {
        return new ArrayList<>(family.getOrDefault(deviceId, new ArrayList<>()));
    }

    // ---------------------------------------------------------------- MQTT

    private synchronized void onRequest(String topic, String payload) throws Exception {
        JsonObject req = new JsonParser().parse(payload).getAsJsonObject();
        String cmd = str(req, "cmd");
        String from = str(req, "from_id");
        if (cmd.isEmpty() || from.isEmpty()) return;
        JsonObject resp = handle(cmd, req, from);
        if (resp == null) return;
        resp.addProperty("cmd", cmd + "_resp");
        if (!resp.has("error_no")) resp.addProperty("error_no", "0");
        if (!resp.has("error_msg")) resp.addProperty("error_msg", "0".equals(str(resp, "error_no")) ? "success" : "failed");
        send(from, resp);
    }

    private void send(String userId, JsonObject msg) throws Exception {
        MqttMessage m = new MqttMessage(msg.toString().getBytes(StandardCharsets.UTF_8));
        m.setQos(0);
        mqtt.publish("ralsatia/user/" + userId, m);
    }

    private static JsonObject error(String no, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("error_no", no);
        o.addProperty("error_msg", msg);
        return o;
    }

    private JsonObject handle(String cmd, JsonObject req, String from) throws Exception {
        String deviceId = str(req, "device_id");
        JsonObject robot = robots.get(deviceId);
        switch (cmd) {
            case "get_user_device_list": {
                JsonObject o = new JsonObject();
                JsonArray list = new JsonArray();
                for (String id : bindings.getOrDefault(from, new LinkedHashSet<>())) {
                    JsonObject d = robots.get(id).deepCopy();
                    d.addProperty("user_id", from);
                    list.add(d);
                }
                o.add("device_list", list);
                return o;
            }
            case "get_device_info": {
                if (robot == null) return error("2", "no such device");
                JsonObject o = robot.deepCopy();
                o.addProperty("user_id", from);
                return o;
            }
            case "add_device": {
                if (robot == null) return error("2", "no such device");
                String owner = str(robot, "owner_id");
                if (!owner.isEmpty() && !owner.equals(from)) return error("3", "the device has an owner; ask for authorisation");
                robot.addProperty("owner_id", from);
                robot.addProperty("username", str(req, "user_name"));
                if (!str(req, "relationship").isEmpty()) robot.addProperty("relationship", str(req, "relationship"));
                bindings.computeIfAbsent(from, k -> new LinkedHashSet<>()).add(deviceId);
                JsonObject o = robot.deepCopy();
                o.addProperty("user_id", from);
                return o;
            }
            case "add_robot_info": {
                if (robot == null || !from.equals(str(robot, "owner_id"))) return error("4", "not the owner");
                for (String k : new String[]{"alias_name", "birthday", "relationship"}) robot.addProperty(k, str(req, k));
                robot.add("gender", req.get("gender"));
                JsonObject o = robot.deepCopy();
                o.addProperty("user_id", from);
                return o;
            }
            case "device_authorize": {
                // The request goes to the owner, who answers it; the requester hears nothing yet.
                if (robot == null || str(robot, "owner_id").isEmpty()) return error("2", "no such device");
                JsonObject ask = req.deepCopy();
                ask.addProperty("cmd", "device_authorize");
                asked.computeIfAbsent(deviceId, k -> new LinkedHashSet<>()).add(from);
                send(str(robot, "owner_id"), ask);
                return null;
            }
            case "device_authorize_resp": {
                // The owner's answer to a request that reached them goes on to the user who asked; agreeing binds the robot to that user.
                String user = str(req, "user_id");
                if (robot == null || !str(robot, "owner_id").equals(str(req, "owner_id"))
                        || !asked.getOrDefault(deviceId, new LinkedHashSet<>()).remove(user)) return null;
                boolean agreed = "0".equals(str(req, "error_no"));
                if (agreed) bindings.computeIfAbsent(user, k -> new LinkedHashSet<>()).add(deviceId);
                JsonObject o = agreed ? robot.deepCopy() : error("1", "the owner refused");
                if (agreed) {
                    o.addProperty("error_no", "0");
                    o.addProperty("error_msg", "success");
                }
                o.addProperty("cmd", cmd);
                o.addProperty("device_id", deviceId);
                o.addProperty("user_id", user);
                send(user, o);
                return null;
            }
            case "delete_device": {
                Set<String> bound = bindings.getOrDefault(from, new LinkedHashSet<>());
                if (!bound.remove(deviceId)) return error("2", "device not bound");
                if (robot != null && from.equals(str(robot, "owner_id"))) {
                    robot.addProperty("owner_id", "");
                    robot.addProperty("username", "");
                    for (Set<String> s : bindings.values()) s.remove(deviceId);
                }
                JsonObject o = new JsonObject();
                o.addProperty("device_id", deviceId);
                return o;
            }
            case "modify_device_name": {
                if (robot == null) return error("2", "no such device");
                robot.addProperty("device_name", str(req, "device_name"));
                return robot.deepCopy();
            }
            case "get_user_transaction": {
                JsonObject o = new JsonObject();
                JsonArray list = new JsonArray();
                for (JsonObject r : reminders.getOrDefault(deviceId, new ArrayList<>())) list.add(r);
                o.add("transaction_list", list);
                return o;
            }
            case "add_user_transaction": {
                JsonObject r = fields(req, "user_id", "device_id", "topic", "type", "content", "status", "weekday", "date", "member", "remark");
                r.addProperty("transaction_id", UUID.randomUUID().toString());
                reminders.computeIfAbsent(deviceId, k -> new ArrayList<>()).add(r);
                return r.deepCopy();
            }
            case "modify_user_transaction":
            case "delete_user_transaction": {
                List<JsonObject> list = reminders.getOrDefault(deviceId, new ArrayList<>());
                String id = str(req, "transaction_id");
                for (int i = 0; i < list.size(); i++) {
                    if (id.equals(str(list.get(i), "transaction_id"))) {
                        if (cmd.startsWith("delete")) {
                            list.remove(i);
                        } else {
                            for (Map.Entry<String, JsonElement> e : fields(req, "topic", "type", "content", "status", "weekday", "date", "member", "remark").entrySet())
                                list.get(i).add(e.getKey(), e.getValue());
                        }
                        JsonObject o = new JsonObject();
                        o.addProperty("transaction_id", id);
                        return o;
                    }
                }
                return error("2", "no such reminder");
            }
            case "set_device_event": {
                if (robot == null) return error("2", "no such device");
                JsonObject e = fields(req, "name", "event", "type");
                events.computeIfAbsent(deviceId, k -> new LinkedHashMap<>()).put(str(req, "name"), e);
                JsonObject o = e.deepCopy();
                o.addProperty("device_id", deviceId);
                return o;
            }
            case "set_device_config":
            case "get_device_config": {
                // The robot keeps each name/value of config_list; its settings come back as top-level fields.
                if (robot == null) return error("2", "no such device");
                JsonObject c = configs.computeIfAbsent(deviceId, k -> new JsonObject());
                if (cmd.startsWith("set") && req.has("config_list"))
                    for (JsonElement e : req.getAsJsonArray("config_list"))
                        c.add(str(e.getAsJsonObject(), "name"), e.getAsJsonObject().get("value"));
                JsonObject o = c.deepCopy();
                o.addProperty("device_id", deviceId);
                return o;
            }
            case "get_device_version": {
                // The robot's ROM, and the newer one the cloud offers for its type (none: no new_version).
                if (robot == null) return error("2", "no such device");
                JsonObject o = new JsonObject();
                o.addProperty("device_id", deviceId);
                o.addProperty("device_version", str(robot, "device_version"));
                JsonObject rom = roms.get(str(robot, "device_type_id"));
                if (rom != null && !str(rom, "new_version").equals(str(robot, "device_version")))
                    for (Map.Entry<String, JsonElement> e : rom.entrySet()) o.add(e.getKey(), e.getValue());
                return o;
            }
            case "get_dance_music": {
                JsonObject o = new JsonObject();
                JsonArray list = new JsonArray();
                for (JsonObject d : dances.getOrDefault(deviceId, new ArrayList<>())) list.add(d);
                o.add("dance_list", list);
                JsonArray music = new JsonArray();
                for (JsonObject m : musics.getOrDefault(deviceId, new ArrayList<>())) music.add(m);
                o.add("music_list", music);
                return o;
            }
            case "add_dance_music": {
                JsonObject d = req.deepCopy();
                for (String k : new String[]{"cmd", "from_type", "from_id", "to_type", "to_id", "version", "language", "qos"}) d.remove(k);
                if (!d.has("dance_id")) d.addProperty("dance_id", UUID.randomUUID().toString());
                dances.computeIfAbsent(deviceId, k -> new ArrayList<>()).add(d);
                return d.deepCopy();
            }
            case "del_dance_music":
            case "modify_dance_music": {
                List<JsonObject> list = dances.getOrDefault(deviceId, new ArrayList<>());
                String id = str(req, "dance_id");
                for (int i = 0; i < list.size(); i++) {
                    if (id.equals(str(list.get(i), "dance_id"))) {
                        if (cmd.startsWith("del")) list.remove(i);
                        else for (Map.Entry<String, JsonElement> e : req.entrySet()) list.get(i).add(e.getKey(), e.getValue());
                        return new JsonObject();
                    }
                }
                return error("2", "no such dance");
            }
            default: {
                // A command for the robot itself: it is carried out and acknowledged with its own fields.
                if (robot == null && !deviceId.isEmpty()) return error("2", "no such device");
                if (robot != null) commands.computeIfAbsent(deviceId, k -> new LinkedHashMap<>()).put(cmd, req.deepCopy());
                return fields(req, req.keySet().toArray(new String[0]));
            }
        }
    }

    private static JsonObject fields(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (from.has(k) && !k.equals("cmd")) o.add(k, from.get(k));
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    // ---------------------------------------------------------------- HTTP

    private void handleHttp(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        boolean stored;
        synchronized (this) {
            stored = uploads.containsKey(path.substring(1));
        }
        if (path.startsWith("/files/") || stored || type != null && type.startsWith("multipart/form-data")) {
            files(ex, path, type);
            return;
        }
        String body = read(ex.getRequestBody());
        JsonObject data = new JsonObject();
        try {
            JsonObject in = body.isEmpty() ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
            data = in.has("data") && in.get("data").isJsonObject() ? in.getAsJsonObject("data") : in;
        } catch (Exception ignored) {
        }
        JsonObject out;
        Integer failStatus;
        synchronized (this) {
            String name = path.substring(path.lastIndexOf('/', path.length() - 2) + 1).replaceAll("/$", "");
            failStatus = failing.get(name);
            out = failStatus != null ? null : answer(name, path, data, ex.getRequestURI().getQuery());
        }
        if (failStatus != null) {
            ex.sendResponseHeaders(failStatus, -1);
            ex.close();
            return;
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * The file store: an upload (multipart form with token, key, file, as UploadFileUtils sends it)
     * with a token this cloud issued is kept under its key and answered {key, hash}; GET /files/<key> serves it.
     * Pictures the cloud has itself (book pages) are served at their own path.
     */
    private void files(HttpExchange ex, String path, String type) throws IOException {
        byte[] out;
        int status = 200;
        synchronized (this) {
            if (!path.startsWith("/files/") && uploads.containsKey(path.substring(1))) {
                out = uploads.get(path.substring(1));
            } else if (path.startsWith("/files/")) {
                out = uploads.get(path.substring("/files/".length()));
                if (out == null) status = 404;
            } else {
                Map<String, byte[]> form = new LinkedHashMap<>();
                String raw = new String(readBytes(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
                for (String part : raw.split("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""))) {
                    int head = part.indexOf("\r\n\r\n"), name = part.indexOf("name=\"");
                    if (head < 0 || name < 0 || name > head) continue;
                    form.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                            part.substring(head + 4, part.lastIndexOf("\r\n")).getBytes(StandardCharsets.ISO_8859_1));
                }
                String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : "";
                String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : "";
                JsonObject o = new JsonObject();
                if (!uploadTokens.contains(token) || key.isEmpty() || !form.containsKey("file")) {
                    status = 401;
                    o.addProperty("error", "bad token or no file");
                } else {
                    uploads.put(key, form.get("file"));
                    o.addProperty("key", key);
                    o.addProperty("hash", md5(new String(form.get("file"), StandardCharsets.ISO_8859_1)));
                }
                out = o.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        if (type != null && type.startsWith("multipart/form-data")) ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, out == null ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (out != null) os.write(out);
        }
    }

    /** The address the user's avatar is read from, as the account keeps it. */
    public synchronized String headPic(String userId) {
        return str(accountByUserId(userId), "headPic");
    }

    /** The user's nickname, as the account keeps it. */
    public synchronized String nickName(String userId) {
        return str(accountByUserId(userId), "nickName");
    }

    /** A file uploaded to the file store (null if none has that key). */
    public synchronized byte[] uploaded(String key) {
        return uploads.get(key);
    }

    private static JsonObject result(boolean ok, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", ok);
        o.addProperty("code", ok ? "0" : "1");
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    private JsonObject accountByUserId(String userId) {
        for (JsonObject a : accounts.values()) if (userId.equals(str(a, "userId"))) return a;
        return null;
    }

    private JsonObject answer(String name, String path, JsonObject d, String query) {
        if (path.contains("/book/")) return bookAnswer(name, d);
        if (path.contains("/child/")) return childAnswer(name, query);
        switch (name) {
            case "sendCode": {
                String mobile = str(d, "mobile");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                return result(true, "code sent", null);
            }
            case "register": {
                String mobile = str(d, "mobile");
                if (accounts.containsKey(mobile)) return result(false, "mobile already registered", null);
                if (!str(d, "captcha").equals(codes.get(mobile))) return result(false, "wrong verification code", null);
                JsonObject a = new JsonObject();
                a.addProperty("userId", "U" + (100000 + accounts.size() + 1));
                a.addProperty("mobile", mobile);
                a.addProperty("userName", mobile);
                a.addProperty("nickName", mobile);
                a.addProperty("headPic", "");
                a.addProperty("password", str(d, "password"));
                a.addProperty("token", UUID.randomUUID().toString());
                accounts.put(mobile, a);
                codes.remove(mobile);
                return result(true, "registered", publicAccount(a));
            }
            case "login": {
                JsonObject a = accounts.get(str(d, "mobile"));
                if (a == null || !str(a, "password").equals(str(d, "password"))) return result(false, "wrong mobile or password", null);
                a.addProperty("token", UUID.randomUUID().toString());
                a.addProperty("imToken", UUID.randomUUID().toString());
                return result(true, "logged in", publicAccount(a));
            }
            case "resetPassword": {
                JsonObject a = accounts.get(str(d, "mobile"));
                if (a == null || !str(d, "captcha").equals(codes.get(str(d, "mobile")))) return result(false, "wrong verification code", null);
                a.addProperty("password", str(d, "password"));
                return result(true, "password reset", null);
            }
            case "changePassword": {
                JsonObject a = accountByUserId(str(d, "userId"));
                if (a == null || !str(a, "password").equals(str(d, "oldPassword"))) return result(false, "wrong password", null);
                a.addProperty("password", str(d, "newPassword"));
                return result(true, "password changed", null);
            }
            case "isCurrentToken": {
                JsonObject a = accountByUserId(str(d, "userId"));
                JsonObject o = new JsonObject();
                o.addProperty("isCurrentUser", a != null && str(a, "token").equals(str(d, "userToken")) ? "1" : "0");
                return result(true, "", o);
            }
            case "tokenLogin": {
                // The IM service's sign-in (UCSManager stand-in): the chat token this cloud issued at the last log-in.
                boolean known = false;
                for (JsonObject a : accounts.values()) known |= !str(d, "token").isEmpty() && str(d, "token").equals(str(a, "imToken"));
                return result(known, known ? "signed in" : "token refused", null);
            }
            case "update": {
                JsonObject a = accountByUserId(str(d, "userId"));
                if (a == null) return result(false, "no such user", null);
                // The app sends the fields it leaves alone as empty strings.
                for (String k : new String[]{"nickName", "headPic", "userName"}) if (!str(d, k).isEmpty()) a.add(k, d.get(k));
                // An avatar comes as the key of an uploaded file; the account keeps the address it is read from.
                if (uploads.containsKey(str(d, "headPic"))) a.addProperty("headPic", FILES_URL + str(d, "headPic"));
                return result(true, "saved", publicAccount(a));
            }
            case "qiniuConfig": {
                // An upload token for the file store (form: key:sign:policy), and the address its files are read from.
                if (accountByUserId(str(d, "userId")) == null) return result(false, "no such user", null);
                JsonObject policy = new JsonObject();
                policy.addProperty("scope", "avatars");
                policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
                String token = "robot-cloud:" + UUID.randomUUID() + ":"
                        + java.util.Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
                uploadTokens.add(token);
                JsonObject o = new JsonObject();
                o.addProperty("token", token);
                o.addProperty("accessUrl", FILES_URL);
                return result(true, "", o);
            }
            case "logout":
                return result(true, "logged out", null);
            case "add": {
                List<JsonObject> list = family.computeIfAbsent(str(d, "deviceId"), k -> new ArrayList<>());
                list.removeIf(m -> str(m, "userId").equals(str(d, "userId")));
                list.add(d.deepCopy());
                return result(true, "member added", null);
            }
            case "delete": {
                boolean removed = family.getOrDefault(str(d, "deviceId"), new ArrayList<>()).removeIf(m -> str(m, "userId").equals(str(d, "userId")));
                return result(removed, removed ? "member removed" : "no such member", null);
            }
            case "list": {
                if (path.contains("/family/")) {
                    JsonObject o = new JsonObject();
                    JsonArray list = new JsonArray();
                    for (JsonObject m : family.getOrDefault(str(d, "deviceId"), new ArrayList<>())) list.add(m);
                    o.add("list", list);
                    return result(true, "", o);
                }
                JsonObject o = new JsonObject();
                List<JsonObject> recs = chatRecords.getOrDefault(str(d, "deviceId"), new ArrayList<>());
                JsonArray today = new JsonArray();
                for (JsonObject r : recs) today.add(r);
                o.add("list0", today);
                return result(true, "", o);
            }
            case "feedback":
                feedback.add(d.deepCopy());
                return result(true, "thanks for your feedback", null);
            case "version": {
                JsonObject o = result(true, "", null);
                o.addProperty("versionName", versionName);
                o.addProperty("versionNumber", versionNumber);
                o.addProperty("url", versionUrl);
                return o;
            }
            default:
                if (path.contains("ralsatia-property-mobile-web/online")) {
                    // Clients online under the key: the robots this cloud plays are always online (it plays no other phones).
                    String key = query == null ? "" : query.replaceAll(".*client_key=([^&]*).*", "$1");
                    JsonObject o = new JsonObject();
                    o.addProperty("totalNum", robots.containsKey(key) ? 1 : 0);
                    return o;
                }
                return result(false, "unknown service " + path, null);
        }
    }

    /** Picture books: the catalogue (today's and hot lists, found by code) and each robot's shelf. */
    private JsonObject bookAnswer(String name, JsonObject d) {
        String deviceId = str(d, "deviceId");
        List<String> shelf = shelves.computeIfAbsent(deviceId, k -> new ArrayList<>());
        JsonArray list = new JsonArray();
        switch (name) {
            case "today":
            case "hot":
                for (JsonObject b : catalogue.values()) if (bookKinds.get(str(b, "book_no")).contains(name)) list.add(b);
                break;
            case "shelf":
                for (String no : shelf) list.add(catalogue.get(no));
                break;
            case "byCode": {
                JsonObject b = catalogue.get(str(d, "bookNo"));
                if (b == null) return result(false, "no book with this code", null);
                list.add(b);
                break;
            }
            case "addByCode":
                if (!catalogue.containsKey(str(d, "bookNo"))) return result(false, "no book with this code", null);
                if (!shelf.contains(str(d, "bookNo"))) shelf.add(str(d, "bookNo"));
                return result(true, "added", null);
            case "delete":
                shelf.removeIf(no -> str(catalogue.get(no), "id").equals(str(d, "bookId")));
                return result(true, "deleted", null);
            case "batchDelete":
                if ("0".equals(str(d, "type"))) shelf.clear();
                else shelf.removeIf(no -> str(d, "bookId").contains(str(catalogue.get(no), "id")));
                return result(true, "deleted", null);
            case "info": {
                if (!pages.containsKey(str(d, "bookId"))) return result(false, "no such book", null);
                JsonObject o = new JsonObject();
                for (JsonObject p : pages.get(str(d, "bookId"))) list.add(p);
                o.add("appBookDetailList", list);
                return result(true, "", o);
            }
            case "readCount": {
                JsonObject b = null;
                for (JsonObject c : catalogue.values()) if (str(c, "id").equals(str(d, "bookId"))) b = c;
                if (b == null) return result(false, "no such book", null);
                JsonObject r = fields(d, "userId", "startTime", "duration");
                r.addProperty("id", String.valueOf(reads.values().stream().mapToInt(List::size).sum() + 1));
                r.addProperty("book_id", str(b, "id"));
                r.addProperty("book_name", str(b, "book_name"));
                r.addProperty("book_no", str(b, "book_no"));
                reads.computeIfAbsent(deviceId, k -> new ArrayList<>()).add(r);
                return result(true, "counted", r.deepCopy());
            }
            case "count": {
                // Books read on the robot (most read first), each reading, and the time spent reading.
                List<JsonObject> rs = reads.getOrDefault(deviceId, new ArrayList<>());
                Map<String, Integer> times = new LinkedHashMap<>();
                long seconds = 0;
                for (JsonObject r : rs) {
                    times.merge(str(r, "book_no"), 1, Integer::sum);
                    seconds += Long.parseLong(str(r, "duration"));
                }
                times.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> list.add(catalogue.get(e.getKey())));
                JsonArray records = new JsonArray();
                for (JsonObject r : rs) records.add(r);
                JsonObject o = new JsonObject();
                o.addProperty("bookCount", String.valueOf(times.size()));
                o.addProperty("acount", String.valueOf(rs.size()));
                o.addProperty("time", String.valueOf(seconds));
                o.add("historyList", list);
                o.add("recordList", records);
                return result(true, "", o);
            }
            default:
                return result(false, "unknown service " + name, null);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return result(true, "", data);
    }

    /**
     * Children's content, asked with query parameters: "content" lists the categories under cat_ids
     * ("[]": the top ones), "hot" lists the audio items of cat_ids, or the hot ones with listtype=hot;
     * both from offset, at most limit.
     */
    private JsonObject childAnswer(String name, String query) {
        Map<String, String> q = new LinkedHashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        List<String> ids = new ArrayList<>();
        for (String id : q.getOrDefault("cat_ids", "").replaceAll("[\\[\\]\\s]", "").split(",")) if (!id.isEmpty()) ids.add(id);
        List<JsonObject> found = new ArrayList<>();
        String key;
        if (name.equals("content")) {
            key = "cats";
            for (JsonObject c : childCats.values())
                if (ids.isEmpty() ? "0".equals(str(c, "cat_parent")) : ids.contains(str(c, "cat_parent"))) found.add(c);
        } else if (name.equals("hot")) {
            key = "contents";
            for (JsonObject a : childAudios)
                if ("hot".equals(q.get("listtype")) ? a.get("hot").getAsBoolean() : ids.contains(str(a, "cat_id"))) found.add(a);
        } else {
            return result(false, "unknown service " + name, null);
        }
        int offset = Integer.parseInt(q.getOrDefault("offset", "0")), limit = Integer.parseInt(q.getOrDefault("limit", "30"));
        JsonArray list = new JsonArray();
        for (JsonObject o : found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()))) list.add(o);
        JsonObject info = new JsonObject();
        info.add(key, list);
        JsonObject o = new JsonObject();
        o.add("audioinfos", info);
        return o;
    }

    /** A category of children's content: parent "0" for one on the education tab, else an album of that category. */
    public synchronized void addChildCategory(String catId, String name, String parentId) {
        JsonObject c = new JsonObject();
        c.addProperty("cat_id", catId);
        c.addProperty("cat_name", name);
        c.addProperty("cat_parent", parentId);
        c.addProperty("cat_count", "0");
        if (childCats.containsKey(parentId)) bumpCount(childCats.get(parentId));
        childCats.put(catId, c);
    }

    /** An audio item (track) of an album; hot ones are recommended on the education tab too. Returns its play url. */
    public synchronized String addChildAudio(String catId, String name, boolean hot) {
        JsonObject a = new JsonObject();
        String id = String.valueOf(childAudios.size() + 1);
        a.addProperty("id", id);
        a.addProperty("audio_id", id);
        a.addProperty("name", name);
        a.addProperty("audio_name", name);
        a.addProperty("cat_id", catId);
        a.addProperty("taxonomys", str(childCats.get(catId), "cat_name"));
        a.addProperty("price", "0");
        a.addProperty("play_url", "http://203.0.113.10/child/audio/" + id + ".mp3");
        a.addProperty("hot", hot);
        bumpCount(childCats.get(catId));
        childAudios.add(a);
        return str(a, "play_url");
    }

    private static void bumpCount(JsonObject cat) {
        if (cat != null) cat.addProperty("cat_count", String.valueOf(Integer.parseInt(str(cat, "cat_count")) + 1));
    }

    /** A piece of music on the robot, as a user put it there. */
    public synchronized void addMusic(String deviceId, String userId, String name) {
        List<JsonObject> list = musics.computeIfAbsent(deviceId, k -> new ArrayList<>());
        JsonObject m = new JsonObject();
        m.addProperty("step_id", "M" + (list.size() + 1));
        m.addProperty("music_name", name);
        m.addProperty("user_id", userId);
        list.add(m);
    }

    /** Offers a ROM for robots of that type; a robot running another ROM reports it as its update. */
    public synchronized void publishRom(String typeId, String version) {
        JsonObject rom = new JsonObject();
        rom.addProperty("new_version", version);
        rom.addProperty("type", "rom");
        rom.addProperty("download_url", "http://203.0.113.10/rom/" + typeId + "/" + version + ".bin");
        rom.addProperty("md5", md5(typeId + version));
        rom.addProperty("update_info", "ROM " + version);
        rom.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        roms.put(typeId, rom);
    }

    /** Publishes a new app version, as the version check reports it, with its package at its own address. */
    public synchronized void publishVersion(String name, String number) {
        versionName = name;
        versionNumber = number;
        versionUrl = "http://203.0.113.10/app/robot-" + name + ".apk";
        // The package itself, served at that address (its bytes name the version).
        uploads.put("app/robot-" + name + ".apk", ("APK " + name + " " + number).getBytes(StandardCharsets.UTF_8));
    }

    /** Something the robot heard and said today, as it reports it to the server. */
    public synchronized void addChatRecord(String deviceId, String content) {
        JsonObject r = new JsonObject();
        r.addProperty("deviceId", deviceId);
        r.addProperty("content", content);
        r.addProperty("recordId", String.valueOf(chatRecords.values().stream().mapToInt(List::size).sum() + 1));
        r.addProperty("talkTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
        chatRecords.computeIfAbsent(deviceId, k -> new ArrayList<>()).add(r);
    }

    /** Where the file store's files are read from (the setting maps the address here). */
    private static final String FILES_URL = "http://203.0.113.10/files/";
    private static final byte[] PIXEL_PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    /** A picture book that exists (found by its code), also in the lists of the kinds given ("today", "hot"). */
    public synchronized void addBook(String bookNo, String name, String... kinds) {
        bookKinds.put(bookNo, new LinkedHashSet<>(java.util.Arrays.asList(kinds)));
        JsonObject b = new JsonObject();
        b.addProperty("id", String.valueOf(catalogue.size() + 1));
        b.addProperty("book_no", bookNo);
        b.addProperty("book_name", name);
        b.addProperty("cover", "covers/" + bookNo + ".png");
        catalogue.put(bookNo, b);
    }

    /** A page of a picture book (its text and picture), numbered after the pages it already has. */
    public synchronized void addPage(String bookNo, String content) {
        List<JsonObject> list = pages.computeIfAbsent(str(catalogue.get(bookNo), "id"), k -> new ArrayList<>());
        JsonObject p = new JsonObject();
        p.addProperty("page_no", String.valueOf(list.size() + 1));
        p.addProperty("content", content);
        p.addProperty("img_url", "pages/" + bookNo + "/" + (list.size() + 1) + ".png");
        list.add(p);
        // Its picture (one plain pixel), as the image server gives it in the 150x200 size the app asks for.
        uploads.put("pages/" + bookNo + "/" + list.size() + "_150x200.png", PIXEL_PNG.clone());
    }

    /** The readings of books on the robot, as the app reported them. */
    public synchronized List<JsonObject> reads(String deviceId) {
        return new ArrayList<>(reads.getOrDefault(deviceId, new ArrayList<>()));
    }

    public synchronized List<String> shelf(String deviceId) {
        return new ArrayList<>(shelves.getOrDefault(deviceId, new ArrayList<>()));
    }

    private static JsonObject publicAccount(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.remove("password");
        return o;
    }

    private static String read(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    /** MD5 as the app hashes passwords, for tests that seed an account. */
    public static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
