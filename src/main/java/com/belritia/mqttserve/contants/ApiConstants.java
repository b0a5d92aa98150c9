/*
 * Fixed endpoints: HTTP base URLs ending in a slash so relative paths append directly, and one
 * tcp-scheme URI with an explicit port.
 */
package com.belritia.mqttserve.contants;

public class ApiConstants {
    public static final String BASE_URL = "http://203.0.113.2:8080/";
    public static final String BASE_URL_TEST = "http://192.168.1.33:8080/";
    /**
     * 实际服务器地址
     */
    public static final String BASE_FILE_URL = "http://203.0.113.1:22122/";
    public static final String SERVER_URL = "tcp://203.0.113.2:1885";

}
