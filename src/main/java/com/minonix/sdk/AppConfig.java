/*
 * Three mutable static addresses that callers read at the moment they build a request.
 * chooseEnvCfg rewrites all three together.
 */
package com.minonix.sdk;

/**
 * Addresses of the cloud, chosen by the environment (0 test, 1 demo, 2 or other production).
 */
public class AppConfig {
    public static String URL_HOST = "http://api.minonix.example";
    public static String URL_UPDATE_HOST = "http://update.minonix.example";
    public static String URL_USER_FEEDBACK = "http://feedback.minonix.example/feedback";

    public static void chooseEnvCfg(int env) {
        // Example: env 1 gives each host a demo. prefix. An env of 5 or -1 gives no prefix, as
        // production does.
        String prefix = env == 0 ? "test." : env == 1 ? "demo." : "";
        URL_HOST = "http://" + prefix + "api.minonix.example";
        URL_UPDATE_HOST = "http://" + prefix + "update.minonix.example";
        URL_USER_FEEDBACK = "http://" + prefix + "feedback.minonix.example/feedback";
    }
}
