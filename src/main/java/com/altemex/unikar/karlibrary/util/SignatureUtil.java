/*
 * Builds SHA-1 request signatures. Every variant collects string parameters, sorts them
 * lexicographically, joins them with nulls treated as empty, and hashes the result into an
 * uppercase hex string. The sort means the order in which parameters are added does not matter,
 * but the receiving side must apply the same rule. Timestamps are device seconds minus the offset
 * stored by SharedPreferencesHelper, and when the language flag in SharedPreferencesUtils is set
 * the joined text is converted to traditional characters before hashing. The Context-based
 * variants also URL-encode their outputs and return them in a bean or map for the request.
 */
package com.altemex.unikar.karlibrary.util;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.altemex.unikar.karlibrary.GlobalContext;
import com.altemex.unikar.karlibrary.model.SignatureBean;
import com.altemex.unikar.karlibrary.model.TCL;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import taobe.tec.jcc.JChineseConvertor;

/**
 * 签名工具类
 */
public class SignatureUtil {
    /**
     * 获取请求信息签名和sha1签名
     */
    public static SignatureBean getSignature(Context context, String requestCase, SignatureBean signatureBean) {
        // Fills signatureBean in place and returns that same object. The base parameters are
        // timestamp, subsystem id and client id, and requestCase adds the fields that request
        // needs; an unrecognized case signs only the base three.
        List<String> params = new ArrayList<String>();
        String subsystemId = "7";
        String clientId = Utils.getPhoneID(context);
        // Whole seconds minus the stored offset: a clock of 5000500 ms gives 5000 s, and with an
        // offset of 20 the string is "4980".
        String timestamp = String.valueOf((System.currentTimeMillis() / 1000) - SharedPreferencesHelper.getTimeDifference(context));
        params.add(timestamp);
        params.add(subsystemId);
        params.add(clientId);
        switch (requestCase) {
            case "case_login":
                params.add(signatureBean.getAccount());
                params.add(signatureBean.getPassword());
                break;
            case "case_loginout":
                params.add(signatureBean.getAccessToken());
                break;
            case "case_regeist_account":
            // Registration and password reset sign the same three fields.
            case "case_reset_passwd":
                params.add(signatureBean.getUserCell());
                params.add(signatureBean.getPhoneCode());
                params.add(signatureBean.getPassword());
                break;
            case "case_check_account":
                params.add(signatureBean.getAccount());
                break;
            case "case_get_vericode":
                params.add(signatureBean.getUserCell());
                break;
            case "case_check_vericode":
                params.add(signatureBean.getUserCell());
                params.add(signatureBean.getPhoneCode());
                break;
            case "case_get_accesstoken":
                params.add(signatureBean.getFlushToken());
                break;
            case "case_check_accesstoken":
                params.add(signatureBean.getAccessToken());
                break;
            default:
                break;
        }
        // Natural String order compares char values, so "10" sorts before "9" and digits sort
        // before letters.
        Collections.sort(params);
        StringBuilder stringBuilder = new StringBuilder();
        for (String param : params) {
            if (param == null) {
                // A null field, such as an unset bean value, adds nothing rather than the text
                // "null".
                param = "";
            }
            stringBuilder.append(param);
        }
        // The hash is taken before URL encoding, so it covers the raw values.
        String signature = getSHA1Digest(stringBuilder.toString());
        try {
            // UTF-8 is a required charset in Java, so the catch is not expected to run; if it did,
            // later values would stay unencoded.
            clientId = URLEncoder.encode(clientId, "UTF-8");
            timestamp = URLEncoder.encode(timestamp, "UTF-8");
            subsystemId = URLEncoder.encode(subsystemId, "UTF-8");
            signature = URLEncoder.encode(signature, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        signatureBean.setSubsystemId(subsystemId);
        signatureBean.setClientId(clientId);
        signatureBean.setTimestamp(timestamp);
        signatureBean.setSignature(signature);
        return signatureBean;
    }

    /**
     * 获取请求参数签名和sha1签名
     */
    public static ArrayMap<String, String> getSignature(Context context, List<String> params) {
        // Appends timestamp, app key, app secret and udid to the caller's list, so that list is
        // changed and must be mutable. The secret goes into the hash but not into the returned
        // map.
        ArrayMap<String, String> requestStrs = new ArrayMap<>();
        String udid = Utils.getPhoneID(context);
        String timestamp = String.valueOf((System.currentTimeMillis() / 1000) - SharedPreferencesHelper.getTimeDifference(context));
        String app_key = Utils.getAppkey();
        String app_secret = Utils.getAppsecret();
        params.add(timestamp);
        params.add(app_key);
        params.add(app_secret);
        params.add(udid);
        // Sorting reorders the caller's list as well.
        Collections.sort(params);
        StringBuilder stringBuilder = new StringBuilder();
        for (String param : params) {
            if (param == null) {
                param = "";
            }
            stringBuilder.append(param);
        }
        String signature = getSHA1Digest(stringBuilder.toString());
        try {
            udid = URLEncoder.encode(udid, "UTF-8");
            timestamp = URLEncoder.encode(timestamp, "UTF-8");
            app_key = URLEncoder.encode(app_key, "UTF-8");
            signature = URLEncoder.encode(signature, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The map keys are the request field names; appKey, udid, timestamp and signature are
        // stored URL-encoded.
        requestStrs.put("appKey", app_key);
        requestStrs.put("udid", udid);
        requestStrs.put("timestamp", timestamp);
        requestStrs.put("signature", signature);
        return requestStrs;
    }

    /**
     * 获取sha1签名
     */
    private static String getSHA1Digest(String str) {

        // Reads the language flag through a new GlobalContext and, when it is set, converts the
        // whole joined string before hashing. If the converter fails to load, the text is hashed
        // unconverted.
        if (SharedPreferencesUtils.isTWLanguage(new GlobalContext().getContext())) {
            JChineseConvertor jChineseConvertor;
            try {
                jChineseConvertor = JChineseConvertor.getInstance();
                str = jChineseConvertor.s2t(str);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        byte[] bytes = null;
        String digest = null;
        try {
            // Returns null if hashing throws, and every caller passes that null on as the
            // signature.
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            bytes = md.digest(str.getBytes("UTF-8"));
            digest = byte2hex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return digest;
    }

    private static String byte2hex(byte[] bytes) {
        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps a negative byte into 0..255, so -1 becomes "ff". A
            // single-digit result gets a leading zero, giving two characters per byte and 40
            // characters for a SHA-1 digest.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sign.append("0");
            }
            sign.append(hex.toUpperCase());
        }
        return sign.toString();
    }

    /**
     * 获取签名
     */
    public static String getSignature(TCL tcl, List<String> other_params) {
        // Signs subsystem id, app key, token, timestamp and client id plus any non-null extra
        // values, and returns the raw hex without URL encoding.
        List<String> params = new ArrayList<String>();
        params.add(String.valueOf(tcl.getSubSysId()));
        params.add(tcl.getAppKey());
        params.add(tcl.getToken());
        params.add(String.valueOf(tcl.getTimestamp()));
        params.add(tcl.getClientId());
        if (other_params != null) {
            for (String item : other_params) {
                if (item != null) {
                    params.add(item);
                }
            }
        }
        Collections.sort(params);
        StringBuilder stringBuilder = new StringBuilder();
        for (String param : params) {
            if (param == null) {
                param = "";
            }
            stringBuilder.append(param);
        }
        String signature = getSHA1Digest(stringBuilder.toString());
        return signature;
    }

    /**
     * 获取签名不需要token
     */
    public static String getCommonSignature(TCL tcl, List<String> other_params) {
        // Same steps as getSignature(TCL, List) but without the app key and token.
        List<String> params = new ArrayList<String>();
        params.add(String.valueOf(tcl.getSubSysId()));
        params.add(String.valueOf(tcl.getTimestamp()));
        params.add(tcl.getClientId());
        if (other_params != null) {
            for (String item : other_params) {
                if (item != null) {
                    params.add(item);
                }
            }
        }
        Collections.sort(params);
        StringBuilder stringBuilder = new StringBuilder();
        for (String param : params) {
            if (param == null) {
                param = "";
            }
            stringBuilder.append(param);
        }
        String signature = getSHA1Digest(stringBuilder.toString());
        return signature;
    }

    /**
     * 自定义签名
     */
    public static String getSignature(List<String> signature_params) {
        // Copies into a new list, so the caller's list is never reordered. Null entries are kept
        // and join as empty strings, and a null list signs the empty string.
        List<String> params = new ArrayList<String>();
        if (signature_params != null) {
            for (String item : signature_params) {
                params.add(item);
            }
        }
        Collections.sort(params);
        StringBuilder stringBuilder = new StringBuilder();
        for (String param : params) {
            if (param == null) {
                param = "";
            }
            stringBuilder.append(param);
        }
        String signature = getSHA1Digest(stringBuilder.toString());
        return signature;
    }
}
