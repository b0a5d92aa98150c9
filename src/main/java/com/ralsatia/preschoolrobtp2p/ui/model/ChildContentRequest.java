/*
 * Holds the fields of a signed content-list request and turns them into a parameter map. Each fill
 * method sets the shared signing and paging fields, adds either a bracketed category id list or a
 * list type, and returns the same object for chaining. toMap then builds a fresh HashMap from the
 * fields, and toAudioMap extends that map with two extra values.
 */
package com.ralsatia.preschoolrobtp2p.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ChildContentRequest implements Serializable {

    @SerializedName("app_id")
    public String app_id;

    @SerializedName("device_id")
    public String device_id;

    @SerializedName("app_uid")
    public String app_uid;

    @SerializedName("timestamp")
    public String timestamp;

    @SerializedName("nonce")
    public String nonce;

    @SerializedName("signature")
    public String signature;

    @SerializedName("offset")
    public int offset;

    @SerializedName("limit")
    public int limit;

    @SerializedName("cat_ids")
    public String cat_ids;

    @SerializedName("listtype")
    public String listType;

    /**
     * Overwrites every shared field on this instance and returns it, so new
     * ChildContentRequest().childRequest(...).toMap() works as one chain. listType is left as it
     * was.
     */
    public ChildContentRequest childRequest(String app_id, String device_id,
                                            String app_uid, String timestamp,
                                            String nonce, String signature,
                                            int offset, int limit, String cat_ids) {
        this.app_id = app_id;
        this.device_id = device_id;
        this.app_uid = app_uid;
        this.timestamp = timestamp;
        this.nonce = nonce;
        this.signature = signature;
        this.offset = offset;
        this.limit = limit;
        // Wraps the raw id text in brackets, so "3,7" becomes "[3,7]". A null argument still
        // yields the non-null text "[null]", so cat_ids is always sent after this call.
        this.cat_ids = "[" + cat_ids + "]";
        return this;
    }

    /**
     * Same as childRequest except that the last argument goes to listType unchanged and cat_ids is
     * left as it was. On a reused instance, both keys can end up in toMap.
     */
    public ChildContentRequest hotRuest(String app_id, String device_id,
                                        String app_uid, String timestamp,
                                        String nonce, String signature,
                                        int offset, int limit, String listType) {
        this.app_id = app_id;
        this.device_id = device_id;
        this.app_uid = app_uid;
        this.timestamp = timestamp;
        this.nonce = nonce;
        this.signature = signature;
        this.offset = offset;
        this.limit = limit;
        this.listType = listType;
        return this;
    }

    /**
     * offset and limit are stored as boxed Integer values. The two optional keys appear only when
     * set, so a request filled by hotRuest alone has no cat_ids key.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("app_id", app_id);
        map.put("device_id", device_id);
        map.put("app_uid", app_uid);
        map.put("timestamp", timestamp);
        map.put("nonce", nonce);
        map.put("signature", signature);
        map.put("offset", offset);
        map.put("limit", limit);
        if (cat_ids != null) map.put("cat_ids", cat_ids);
        if (listType != null) map.put("listtype", listType);
        return map;
    }

    /**
     * Starts from a new toMap result, so adding verbose and chapter here never changes maps
     * returned by other toMap calls.
     */
    public Map<String, Object> toAudioMap(int verbose, int chapter) {
        Map<String, Object> map = toMap();
        map.put("verbose", verbose);
        map.put("chapter", chapter);
        return map;
    }
}
