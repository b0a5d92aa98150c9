/*
 * Redirects the app's server addresses by one setting that is read again on every call. rewrite is
 * the string mapping. interceptor applies it to each OkHttp request while the setting is on.
 */
package com.evvovan.www.loye.function;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one setting that points every server host and fixed address the code names at this machine.
 * Java system property {@code loye.server} (or environment variable {@code LOYE_SERVER}), "host:port".
 * Unset, the code's own hosts stand. HTTP(S) URLs go to http://host:port; other URLs (tcp:// brokers)
 * keep their port and get the host only.
 */
public final class ServerSetting {

    private ServerSetting() {
    }

    /** "host:port" of this machine's stand-in, or null when the setting is off. */
    public static String target() {
        // The system property wins over the environment variable, and an empty value counts as
        // unset.
        String value = System.getProperty("loye.server");
        if (value == null || value.isEmpty()) {
            value = System.getenv("LOYE_SERVER");
        }
        return value == null || value.isEmpty() ? null : value;
    }

    public static boolean isOn() {
        return target() != null;
    }

    /** The URL as the setting maps it (unchanged when the setting is off). */
    public static String rewrite(String url) {
        String target = target();
        if (target == null || url == null) {
            return url;
        }
        // Text without "://" has no scheme to split, so it is returned as is.
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        String scheme = url.substring(0, schemeEnd);
        int hostStart = schemeEnd + 3;
        int pathStart = url.indexOf('/', hostStart);
        // The authority runs from after "://" to the first "/", port included. rest keeps
        // everything from that slash on.
        String authority = pathStart < 0 ? url.substring(hostStart) : url.substring(hostStart, pathStart);
        String rest = pathStart < 0 ? "" : url.substring(pathStart);
        // Any scheme starting with "http", https included, becomes plain http to the target's host
        // and port. Only the path onward is kept.
        if (scheme.startsWith("http")) {
            return "http://" + target + rest;
        }
        // Other schemes keep their own port and take only the target's host. Example: a tcp
        // address on port 1234, with target h:8080, goes to h on port 1234.
        int colon = authority.lastIndexOf(':');
        String port = colon < 0 ? "" : authority.substring(colon);
        String host = target.contains(":") ? target.substring(0, target.lastIndexOf(':')) : target;
        return scheme + "://" + host + port + rest;
    }

    /** An OkHttp interceptor that sends every request to the setting's target. */
    public static Interceptor interceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                if (!isOn()) {
                    return chain.proceed(request);
                }
                // A rewritten address that HttpUrl.parse cannot read gives null, and the original
                // request is then sent.
                HttpUrl mapped = HttpUrl.parse(rewrite(request.url().toString()));
                return chain.proceed(mapped == null ? request : request.newBuilder().url(mapped).build());
            }
        };
    }
}
