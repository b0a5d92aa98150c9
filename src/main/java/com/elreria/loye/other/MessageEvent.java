/*
 * Carries a message between screens over EventBus. Sender, receiver and type are fixed at
 * construction. The device id and map are set only by the longer constructors, the flag only by
 * the six-argument one, and each stays null otherwise.
 */
package com.elreria.loye.other;

import java.util.Map;

/**
 * An EventBus message between screens: sender, receiver, type (also read as msg), and for device
 * events the device id and a map of values.
 */
public class MessageEvent {
    private final String from;
    private final String to;
    private final String type;
    private String flag;
    private String devID;
    private Map<String, Object> map;

    public MessageEvent(String from, String to, String type) {
        this.from = from;
        this.to = to;
        this.type = type;
    }

    /**
     * The raw Map is stored as Map<String, Object> without any check, so callers must use String
     * keys.
     */
    public MessageEvent(String from, String to, String type, String devID, Map map) {
        this(from, to, type);
        this.devID = devID;
        this.map = map;
    }

    public MessageEvent(String from, String to, String type, String flag, String devID, Map map) {
        this(from, to, type, devID, map);
        this.flag = flag;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the same value as getType, because both read the type field.
     */
    public String getMsg() {
        return type;
    }

    public String getFlag() {
        return flag;
    }

    public String getDevID() {
        return devID;
    }

    public Map<String, Object> getMap() {
        return map;
    }
}
