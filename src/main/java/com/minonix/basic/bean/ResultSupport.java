/*
 * Holds a result code, a message and a map of named models, where the entry under "data" is the
 * body that getData and toString show.
 */
package com.minonix.basic.bean;

import java.util.HashMap;
import java.util.Map;

public class ResultSupport {
    private int result;
    private String msg;
    private Map<String, Object> models = new HashMap<String, Object>();
    private static final String JSON_KEY = "data";

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return models.containsKey(JSON_KEY) ? models.get(JSON_KEY).toString() : "";
    }

    public Object getModel(String key) {
        // An absent key yields "" rather than null.
        return models.containsKey(key) ? models.get(key) : "";
    }

    public void setModel(String key, Object model) {
        getModels().put(key, model);
    }

    public void setModel(Map<String, Object> models) {
        // Merges into the existing map, and keys already present are overwritten by the incoming
        // values.
        getModels().putAll(models);
    }

    public Map<String, Object> getModels() {
        return this.models;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("result=").append(result);
        sb.append(";  msg=").append(msg);
        sb.append(";   body=").append(getData());
        return sb.toString();
    }

}
