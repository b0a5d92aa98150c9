// Stand-in for the story service of the story SDK (test source root; loopback only): guest and
// user tokens, login tickets signed with the app key, user info with the VIP state, and from the
// catalogue stubs/server/story.json: stories with free and paid chapters, category, rank and topic
// lists, VIP goods and their prices, the H5 home page and the chapter audio; orders at their goods'
// price (they stay unpaid unless a test pays them) and the trace events.
package com.altemex.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StoryServer {
    /** A user of the story service. */
    public static class User {
        public String uid;
        public String nickname;
        public boolean is_guest;
        public boolean is_vip;
    }

    /** An order of a VIP goods. */
    public static class Order {
        public int order_id;
        public int goods_id;
        public String uid;
        public int price;
        public boolean paid;
    }

    public final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    public final Map<String, String> tickets = new ConcurrentHashMap<>();
    public final Map<Integer, Order> orders = new ConcurrentHashMap<>();
    public final List<String> traces = new ArrayList<>();
    private final String appKey;
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final JsonObject catalogue;
    private int nextOrder = 5000;
    /** Host:port the current request was sent to: the base of the URLs handed out. */
    private String host;

    public StoryServer(String appKey) throws IOException {
        this.appKey = appKey;
        catalogue = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/story.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public StoryServer start() {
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

    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] body = HttpForms.read(ex.getRequestBody());
        String path = ex.getRequestURI().getPath();
        Map<String, String> form = HttpForms.fields(ex, body, null);
        if ("application/json; charset=utf-8".equals(ex.getRequestHeaders().getFirst("Content-Type")) && body.length > 0) {
            JsonObject json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (String key : json.keySet()) form.put(key, json.get(key).getAsString());
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        User user = auth != null && auth.startsWith("JwtUser ") ? usersByToken.get(auth.substring(8)) : null;
        synchronized (this) {
            host = ex.getRequestHeaders().getFirst("Host");
            if (path.equals(catalogue.get("home_page").getAsString())) {
                StringBuilder html = new StringBuilder("<html><body>");
                for (JsonElement c : catalogue.getAsJsonArray("categories")) {
                    String name = str(c, "category_name");
                    html.append("<a href=\"seldatra://route/category/info?id=").append(str(c, "category_id"))
                            .append("&title=").append(URLEncoder.encode(name, "UTF-8")).append("\">").append(name).append("</a>");
                }
                for (Map.Entry<String, JsonElement> a : catalogue.getAsJsonObject("audios").entrySet()) {
                    html.append("<a href=\"seldatra://route/audio/info?id=").append(a.getKey()).append("\">")
                            .append(str(a.getValue(), "audio_name")).append("</a>");
                }
                HttpForms.send(ex, 200, "text/html; charset=utf-8", html.append("</body></html>").toString());
                return;
            }
            if (path.startsWith("/pay/")) {
                HttpForms.send(ex, 200, "text/html; charset=utf-8", "<html><body>订单 " + form.get("order_id") + " 待支付</body></html>");
                return;
            }
            if (path.matches("/audio/[^/]+/\\d+\\.wav")) {
                String[] part = path.split("[/.]");
                JsonObject audio = catalogue.getAsJsonObject("audios").getAsJsonObject(part[2]);
                JsonArray chapters = audio == null ? new JsonArray() : audio.getAsJsonArray("chapters");
                int n = Integer.parseInt(part[3]);
                if (n < 1 || n > chapters.size()) {
                    HttpForms.send(ex, 404, "text/plain", "no chapter");
                    return;
                }
                byte[] wav = KarCloudServer.tone(chapters.get(n - 1).getAsJsonObject().get("tone").getAsInt());
                ex.getResponseHeaders().set("Content-Type", "audio/wav");
                ex.sendResponseHeaders(200, wav.length);
                ex.getResponseBody().write(wav);
                ex.close();
                return;
            }
            if (path.startsWith("/trace/")) {
                traces.add(form.get("bparams"));
                HttpForms.send(ex, 200, "application/json", "{\"code\":0}");
                return;
            }
            String method = path.replaceFirst("^/inside/api/v1/(inner|outer)", "");
            String reply = route(method, form, user);
            if (reply == null) {
                HttpForms.send(ex, 401, "application/json", "{\"code\":401,\"message\":\"token invalid\"}");
            } else {
                HttpForms.send(ex, 200, "application/json; charset=utf-8", reply);
            }
        }
    }

    /** The reply, or null for 401. */
    private String route(String method, Map<String, String> form, User user) {
        switch (method) {
            case "/user/guest_token": {
                User guest = new User();
                guest.uid = "guest-" + UUID.randomUUID();
                guest.nickname = "游客";
                guest.is_guest = true;
                return data("token", token(guest));
            }
            case "/user/ticket": {
                String text = "appId=" + form.get("appId") + "&mobileNo=" + form.get("mobileNo") + "&ts=" + form.get("ts")
                        + "&uniqueId=" + form.get("uniqueId") + appKey;
                if (!md5(text).equals(form.get("sign"))) return "{\"code\":403,\"message\":\"sign error\"}";
                String ticket = UUID.randomUUID().toString();
                tickets.put(ticket, form.get("uniqueId"));
                return data("ticket", ticket);
            }
            case "/user/tenant_token": {
                String uid = tickets.remove(form.get("ticket"));
                if (uid == null) return "{\"code\":403,\"message\":\"ticket invalid\"}";
                User u = null;
                for (User known : usersByToken.values()) if (uid.equals(known.uid)) u = known;
                if (u == null) {
                    u = new User();
                    u.uid = uid;
                    u.nickname = uid;
                }
                return data("token", token(u));
            }
            case "/user/info":
                return user == null ? null : gson.toJson(wrap(user));
            case "/goods/vip_list":
                return gson.toJson(wrap(map("list", catalogue.get("goods"))));
            case "/order/create": {
                if (user == null || user.is_guest) return null;
                JsonObject goods = null;
                for (JsonElement g : catalogue.getAsJsonArray("goods")) {
                    if (str(g, "goods_id").equals(form.get("goods_id"))) goods = g.getAsJsonObject();
                }
                if (goods == null) return "{\"code\":404,\"message\":\"no goods\"}";
                Order o = new Order();
                o.order_id = nextOrder++;
                o.goods_id = goods.get("goods_id").getAsInt();
                o.price = goods.get("goods_price").getAsInt();
                o.uid = user.uid;
                orders.put(o.order_id, o);
                return gson.toJson(wrap(map("order_id", o.order_id)));
            }
            case "/order/pay_params": {
                if (user == null || user.is_guest) return null;
                Order o = orders.get(Integer.parseInt(form.get("order_id")));
                if (o == null) return "{\"code\":404,\"message\":\"no order\"}";
                Map<String, Object> d = map("url", "http://" + host + "/pay/h5?order_id=" + o.order_id);
                d.put("sys_id", "h5");
                d.put("order_id", o.order_id);
                Map<String, Object> params = map("order_id", o.order_id);
                params.put("trade_no", "T" + o.order_id);
                params.put("amount", o.price);
                d.put("params", params);
                return gson.toJson(wrap(d));
            }
            case "/order/list": {
                if (user == null) return null;
                List<Map<String, Object>> list = new ArrayList<>();
                for (Order o : orders.values()) {
                    if (!o.uid.equals(user.uid)) continue;
                    Map<String, Object> m = map("goods_name", "VIP" + o.goods_id);
                    m.put("obj_type", "vip");
                    m.put("order_id", o.order_id);
                    m.put("order_price", o.price);
                    m.put("order_time", "");
                    m.put("pay_time", o.paid ? "paid" : "");
                    m.put("pay_way", "h5");
                    list.add(m);
                }
                return gson.toJson(wrap(map("list", list)));
            }
            case "/audio/info": {
                boolean vip = user != null && user.is_vip;
                String id = form.get("audio_id");
                JsonObject audio = id == null ? null : catalogue.getAsJsonObject("audios").getAsJsonObject(id);
                if (audio == null) return "{\"code\":404,\"message\":\"no audio\"}";
                Map<String, Object> d = map("id", id);
                d.put("audio_name", str(audio, "audio_name"));
                d.put("audio_intro", str(audio, "audio_intro"));
                JsonArray all = audio.getAsJsonArray("chapters");
                d.put("chapter_count", all.size());
                List<Map<String, Object>> chapters = new ArrayList<>();
                for (int n = 1; n <= all.size(); n++) {
                    boolean free = all.get(n - 1).getAsJsonObject().get("is_free").getAsBoolean();
                    chapters.add(chapter(id, n, str(all.get(n - 1), "chapter_name"),
                            free || vip ? "http://" + host + "/audio/" + id + "/" + n + ".wav" : null, free));
                }
                d.put("chapters", chapters);
                return gson.toJson(wrap(d));
            }
            case "/category/list": {
                String categoryId = form.get("category_id");
                List<Object> list = new ArrayList<>();
                for (JsonElement c : catalogue.getAsJsonArray("categories")) {
                    if (categoryId == null) {
                        Map<String, Object> m = map("category_id", str(c, "category_id"));
                        m.put("category_name", str(c, "category_name"));
                        list.add(m);
                    } else if (categoryId.equals(str(c, "category_id"))) {
                        return audioList(c.getAsJsonObject().getAsJsonArray("audios"), form);
                    }
                }
                return categoryId == null ? gson.toJson(wrap(map("list", list))) : "{\"code\":404,\"message\":\"no category\"}";
            }
            case "/audio/rank_list":
                return audioList(catalogue.getAsJsonObject("ranks").getAsJsonArray(String.valueOf(form.get("rank_type"))), form);
            case "/topic/audio_list":
                return audioList(catalogue.getAsJsonObject("topics").getAsJsonArray(String.valueOf(form.get("topic_id"))), form);
            default:
                return "{\"code\":404}";
        }
    }

    /** What a payment provider would report: only a test calls it. */
    public synchronized void pay(int orderId) {
        Order o = orders.get(orderId);
        o.paid = true;
        for (User u : usersByToken.values()) if (u.uid.equals(o.uid)) u.is_vip = true;
    }

    private String token(User u) {
        String token = UUID.randomUUID().toString();
        usersByToken.put(token, u);
        return token;
    }

    /** The stories of these ids, at most the request's limit of them. */
    private String audioList(JsonArray ids, Map<String, String> form) {
        if (ids == null) return "{\"code\":404,\"message\":\"no list\"}";
        int limit = form.get("limit") == null ? ids.size() : Integer.parseInt(form.get("limit"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < ids.size() && i < limit; i++) {
            Map<String, Object> a = map("audio_id", ids.get(i).getAsString());
            a.put("audio_name", str(catalogue.getAsJsonObject("audios").get(ids.get(i).getAsString()), "audio_name"));
            list.add(a);
        }
        return gson.toJson(wrap(map("list", list)));
    }

    private static String str(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsString();
    }

    private static Map<String, Object> chapter(String audioId, int id, String name, String url, boolean free) {
        Map<String, Object> c = map("id", audioId + "-" + id);
        c.put("chapter_id", id);
        c.put("chapter_name", name);
        c.put("play_url", url);
        c.put("audio_id", 1);
        c.put("is_free", free);
        return c;
    }

    private String data(String key, Object value) {
        return gson.toJson(wrap(map(key, value)));
    }

    private static Map<String, Object> wrap(Object data) {
        Map<String, Object> m = map("code", 0);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new HashMap<>();
        m.put(key, value);
        return m;
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
