/*
 * STAND-IN for the app's shop/app HTTP server (the hosts app.example, shop.example, www.shop.example,
 * api.example, app-server.example, loye.example), which can't be had here. One small in-memory server
 * on 127.0.0.1 that answers the ThinkPHP-style form POSTs the app makes (/index.php/Mobile/<Controller>/
 * <action>, /index.php/Home/Api/<action>, double slashes allowed) in the JsonModel envelope
 * {status, msg, result, total_page}, from a seed data set (stubs/server/seed.json) and from what the app
 * sends. Relative image paths (/public/...) are served by it as placeholder pictures or uploaded files.
 * Payment stays unpaid unless a test's own Java call (pay) says paid.
 * Start: ShopServer.start() (sets the system property loye.server that ServerSetting reads); stop().
 * A test's own calls: verificationCode(mobile) reads the code "sent" to a phone, pay(orderSn) and
 * ship(orderSn, invoiceNo) move an order on, publishVersion(version, forced) offers an app update.
 * The session is a PHPSESSID_<port> cookie; the cart list is {list: [{store_id, store_name, list: [lines]}],
 * total_price}, each line {id (cart id), goods_id, goods_name, goods_num, goods_price, spec_key_name,
 * original_img, selected, ...}.
 */
package com.evvovan.www.loye.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class ShopServer {


    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        }
    });
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final ShopData data;
    private String previous;

    private ShopServer(ShopData data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts a server on a free loopback port, with the seed data, and turns the setting on. */
    public static ShopServer start() {
        try {
            ShopServer server = new ShopServer(new ShopData(readSeed()));
            server.http.start();
            server.previous = System.getProperty("loye.server");
            System.setProperty("loye.server", server.address());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stops the server; a setting that still points here goes back to what it was before start(). */
    public void stop() {
        if (address().equals(System.getProperty("loye.server"))) {
            if (previous == null) {
                System.clearProperty("loye.server");
            } else {
                System.setProperty("loye.server", previous);
            }
        }
        http.stop(0);
        pool.shutdownNow();
    }

    /** "127.0.0.1:port", the value of the setting. */
    public String address() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    /** The last verification code issued to this mobile (any scene), or null: the SMS a user reads. */
    public String verificationCode(String mobile) {
        synchronized (data) {
            return data.lastCode.get(mobile);
        }
    }

    /** A test's own call that the payment of this order (order_sn, master_order_sn or outside order id) went through. */
    public void pay(String orderSn) {
        synchronized (data) {
            data.markPaid(orderSn);
        }
    }

    /** The shop ships this order (order_sn or master_order_sn) with the given waybill number. */
    public void ship(String orderSn, String invoiceNo) {
        synchronized (data) {
            data.ship(orderSn, invoiceNo);
        }
    }

    /** Publishes a new app version, as the app_update call reports it. */
    public void publishVersion(String version, boolean forced) {
        synchronized (data) {
            data.app.put("version", version);
            data.app.put("is_forced", forced ? 1 : 0);
        }
    }

    /** For the start command: runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        ShopServer server = start();
        System.out.println("loye.server=" + server.address());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private static Map<String, Object> readSeed() throws IOException {
        String given = System.getProperty("loye.seed");
        File file = given != null ? new File(given) : find(new File("").getAbsoluteFile());
        if (file == null) {
            try {
                file = find(new File(ShopServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
            } catch (Exception e) {
                // no code source: the working directory alone is searched
            }
        }
        if (file == null) {
            throw new IOException("stubs/server/seed.json not found");
        }
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new Gson().fromJson(json, new TypeToken<LinkedHashMap<String, Object>>() {
        }.getType());
    }

    /** stubs/server/seed.json in the directory or one above it. */
    private static File find(File start) {
        for (File dir = start; dir != null; dir = dir.getParentFile()) {
            File candidate = new File(dir, "stubs/server/seed.json");
            if (candidate.isFile()) {
                return candidate;
            }
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            String method = ex.getRequestMethod();
            if (isFile(path)) {
                serveFile(ex, path);
                return;
            }
            Request req = new Request(method);
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                parseForm(query, req.params);
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                parseMultipart(body, type, req);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), req.params);
            }
            String sid = cookie(ex.getRequestHeaders().getFirst("Cookie"), cookieName());
            String reply;
            synchronized (data) {
                boolean fresh = sid == null || !data.sessions.containsKey(sid);
                if (fresh) {
                    sid = UUID.randomUUID().toString().replace("-", "");
                    data.sessions.put(sid, new ShopData.Session(sid));
                    ex.getResponseHeaders().add("Set-Cookie", cookieName() + "=" + sid + "; path=/");
                }
                req.session = data.sessions.get(sid);
                Object result = data.dispatch(route(path), req);
                reply = result instanceof String ? (String) result : gson.toJson(result);
            }
            send(ex, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** "/index.php/Mobile/Cart/cart2" → "cart/cart2", "/index.php/Home/Api/x" → "api/x", "/hotgoodslist.php" → "hotgoodslist.php". */
    static String route(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.startsWith("/index.php")) {
            p = p.substring("/index.php".length());
        }
        if (p.startsWith("/mobile/")) {
            p = p.substring("/mobile".length());
        } else if (p.startsWith("/home/")) {
            p = p.substring("/home".length());
        }
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private static boolean isFile(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        return p.startsWith("/public/") || p.matches(".*\\.(png|jpe?g|gif|webp|apk|mp3)$");
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        synchronized (data) {
            bytes = data.uploads.get(path);
        }
        String lower = path.toLowerCase(Locale.ROOT);
        if (bytes != null) {
            send(ex, 200, lower.endsWith(".png") ? "image/png" : "application/octet-stream", bytes);
        } else if (lower.endsWith(".apk")) {
            send(ex, 200, "application/vnd.android.package-archive", ("stand-in package " + data.app.get("version")).getBytes(StandardCharsets.UTF_8));
        } else if (lower.endsWith(".mp3")) {
            send(ex, 200, "audio/mpeg", new byte[0]);
        } else {
            send(ex, 200, "image/png", placeholderPng(path.hashCode()));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    /** The session cookie, named per server so that two servers in one test run keep their sessions apart. */
    private String cookieName() {
        return "PHPSESSID_" + http.getAddress().getPort();
    }

    private static String cookie(String header, String name) {
        if (header == null) {
            return null;
        }
        for (String part : header.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) {
                return kv[1];
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            into.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static void parseMultipart(byte[] body, String type, Request req) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + "boundary=".length()).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = Math.max(contentStart, next - 2);
            byte[] content = new byte[contentEnd - contentStart];
            System.arraycopy(body, contentStart, content, 0, content.length);
            String name = headerValue(headers, "name");
            String filename = headerValue(headers, "filename");
            if (name != null) {
                if (filename != null) {
                    req.files.put(name, new Upload(filename, content));
                } else {
                    req.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** An 8x8 one-colour PNG, the colour taken from the path, so that each picture shows as a solid shape. */
    static byte[] placeholderPng(int seed) {
        try {
            int rgb = 0x808080 ^ (seed & 0x7f7f7f);
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < 8; y++) {
                raw.write(0);
                for (int x = 0; x < 8; x++) {
                    raw.write(rgb >> 16 & 0xff);
                    raw.write(rgb >> 8 & 0xff);
                    raw.write(rgb & 0xff);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            byte[] buf = new byte[1024];
            int n = deflater.deflate(buf);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", new byte[]{0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0});
            byte[] idat = new byte[n];
            System.arraycopy(buf, 0, idat, 0, n);
            chunk(png, "IDAT", idat);
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        writeInt(out, body.length);
        out.write(t);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16 & 0xff);
        out.write(v >>> 8 & 0xff);
        out.write(v & 0xff);
    }

    /** One request: its form fields (query, urlencoded or multipart), files and session. */
    static final class Request {
        final String method;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Upload> files = new TreeMap<>();
        ShopData.Session session;

        Request(String method) {
            this.method = method;
        }

        String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int getInt(String key, int fallback) {
            try {
                return (int) Double.parseDouble(get(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The fields named prefix[key] (or prefix[key][sub]) as key → value, in order. */
        Map<String, String> array(String prefix) {
            Map<String, String> out = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : params.entrySet()) {
                String k = e.getKey();
                if (k.startsWith(prefix + "[") && k.endsWith("]")) {
                    out.put(k.substring(prefix.length() + 1, k.length() - 1), e.getValue());
                }
            }
            return out;
        }
    }

    static final class Upload {
        final String filename;
        final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    static <T> List<T> list() {
        return new ArrayList<>();
    }

    static <K, V> Map<K, V> map() {
        return new LinkedHashMap<>();
    }

    static final Comparator<Map<String, Object>> NEWEST = new Comparator<Map<String, Object>>() {
        @Override
        public int compare(Map<String, Object> a, Map<String, Object> b) {
            return Double.compare(ShopData.num(b, "add_time"), ShopData.num(a, "add_time"));
        }
    };
}
