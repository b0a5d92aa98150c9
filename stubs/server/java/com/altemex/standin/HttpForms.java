// Part of the karrobot stand-in servers (test source root): reading form and multipart bodies.
package com.altemex.standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class HttpForms {
    private HttpForms() {
    }

    /** Text fields of a urlencoded or multipart body, plus the query string. */
    static Map<String, String> fields(HttpExchange ex, byte[] body, Map<String, byte[]> files) throws IOException {
        Map<String, String> out = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) decodeInto(query, out);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null) return out;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeInto(new String(body, StandardCharsets.UTF_8), out);
        } else if (type.startsWith("multipart/form-data")) {
            byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, boundary, 0);
            while (pos >= 0) {
                int headStart = pos + boundary.length + 2;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
                if (headEnd < 0) break;
                String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                int next = indexOf(body, boundary, headEnd);
                if (next < 0) break;
                byte[] value = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = attr(head, "name");
                if (head.contains("filename=")) {
                    if (files != null) files.put(name, value);
                } else {
                    out.put(name, new String(value, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }
        return out;
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void decodeInto(String text, Map<String, String> out) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static String attr(String head, String name) {
        int i = head.indexOf(name + "=\"");
        if (i < 0) return null;
        int s = i + name.length() + 2;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
