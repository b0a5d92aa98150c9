// Stand-in for the story service of the story SDK (test source root; loopback only): guest and
// user tokens, login tickets signed with the app key, user info with the VIP state, stories with
// free and paid chapters, lists, VIP goods, orders (they stay unpaid unless a test pays them), the
// H5 home page, the chapter audio and the trace events.
package com.altemex.standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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
        public boolean paid;
    }

    public final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    public final Map<String, String> tickets = new ConcurrentHashMap<>();
    public final Map<Integer, Order> orders = new ConcurrentHashMap<>();
    public final List<String> traces = new ArrayList<>();
    private final String appKey;
    private final HttpServer server;
    private final Gson gson = new Gson();
    private int nextOrder = 5000;
    /** Host:port the current request was sent to: the base of the URLs handed out. */
    private String host;

    public StoryServer(String appKey) throws IOException {
        this.appKey = appKey;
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
            if (path.startsWith("/h5/")) {
                HttpForms.send(ex, 200, "text/html; charset=utf-8", "<html><body>"
                        + "<a href=\"seldatra://route/category/info?id=c1&title=%E7%9D%A1%E5%89%8D\">睡前故事</a>"
                        + "<a href=\"seldatra://route/audio/info?id=a1\">小兔子乖乖</a></body></html>");
                return;
            }
            if (path.startsWith("/pay/")) {
                HttpForms.send(ex, 200, "text/html; charset=utf-8", "<html><body>订单 " + form.get("order_id") + " 待支付</body></html>");
                return;
            }
            if (path.startsWith("/audio/")) {
                byte[] wav = KarCloudServer.tone(50);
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
            case "/goods/vip_list": {
                List<Map<String, Object>> list = new ArrayList<>();
                list.add(goods(1, "月卡VIP", "", 0));
                list.add(goods(2, "年卡VIP", "最划算", 2));
                list.add(goods(3, "季卡VIP", "热卖", 1));
                return gson.toJson(wrap(map("list", list)));
            }
            case "/order/create": {
                if (user == null || user.is_guest) return null;
                Order o = new Order();
                o.order_id = nextOrder++;
                o.goods_id = Integer.parseInt(form.get("goods_id"));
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
                d.put("params", map("order_id", o.order_id));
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
                    m.put("order_price", 100);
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
                Map<String, Object> d = map("id", id);
                d.put("audio_name", "小兔子乖乖");
                d.put("audio_intro", "一个关于小兔子的故事");
                d.put("chapter_count", 2);
                List<Map<String, Object>> chapters = new ArrayList<>();
                chapters.add(chapter(id, 1, "第一集", "http://" + host + "/audio/" + id + "/1.wav", true));
                chapters.add(chapter(id, 2, "第二集", vip ? "http://" + host + "/audio/" + id + "/2.wav" : null, false));
                d.put("chapters", chapters);
                return gson.toJson(wrap(d));
            }
            case "/category/list":
            case "/audio/rank_list":
            case "/topic/audio_list": {
                List<Map<String, Object>> list = new ArrayList<>();
                Map<String, Object> a = map("audio_id", "a1");
                a.put("audio_name", "小兔子乖乖");
                list.add(a);
                return gson.toJson(wrap(map("list", list)));
            }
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

    private static Map<String, Object> goods(int id, String name, String tips, int level) {
        Map<String, Object> g = map("goods_id", id);
        g.put("goods_name", name);
        g.put("tips", tips);
        g.put("recommend_level", level);
        return g;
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
