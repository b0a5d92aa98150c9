/*
 * Both methods hand back the very reference passed in, null included.
 */
package com.belritia.mqttserve.utils;

/**
 * 目前不做加解密，原样返回数据
 */
public class Des {

    public static String doEncode(String data){

        return data;
    }

    public static String doDecode(String data){

        return data;
    }
}
