/*
 * Describes one smart linkage rule for Gson: its user, the device and parent device, the
 * triggering event, and its name, id, type, switch state, action type and condition type, plus
 * lists of condition and control entries. An object is built with the ten-argument constructor, or
 * with the empty one and the setters. The two lists are then added through their own setters.
 * getMap flattens the rule into a string-keyed map and turns both lists into JSON text.
 */
package com.belritia.mqttserve.sdk.bean.profession;

import com.belritia.mqttserve.sdk.bean.dataClass.ConditionInfo;
import com.belritia.mqttserve.sdk.bean.dataClass.ControlInfo;
import com.belritia.mqttserve.utils.GsonUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartControl implements Serializable {

         @SerializedName("user_id")
    private String userId;// 用户ID
    @SerializedName("device_id")
    private String deviceId;// 设备ID
    @SerializedName("parent_device_id")
    private String parentDeviceId;// 父设备ID
    @SerializedName("event_id")
    private String eventId;// 设备事件ID
    @SerializedName("smart_name")
    private String smartName;// 联动名称
    @SerializedName("smart_type")
    private String smartType;// 联动类型
    @SerializedName("smart_id")
    private String smartId;// 联动id
    /**
     * Because switch is a Java keyword, the field is named switch_, while its JSON key stays
     * switch.
     */
    @SerializedName("switch")
    private String switch_;// 开关状态
    @SerializedName("action_type")
    private String actionType;// 联动行动类型
    @SerializedName("condition_type")
    private String conditionType;// 联动 条件判断类型
    /**
     * Neither constructor sets the condition and control lists, so they stay null until their
     * setters or Gson fill them.
     */
    @SerializedName("condition_info")
    private List<ConditionInfo> conditionInfo;
    @SerializedName("control_info")
    private List<ControlInfo> controlInfo;
    /**
     * The parameters run smartName, smartId, smartType, which differs from the field order. They
     * are all Strings, so swapped arguments still compile and land in the wrong fields.
     */
    public SmartControl(String userId, String deviceId, String parentDeviceId, String eventId, String smartName, String smartId, String smartType, String switch_, String actionType, String conditionType) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.parentDeviceId = parentDeviceId;
        this.eventId = eventId;
        this.smartName = smartName;
        this.smartId = smartId;
        this.smartType = smartType;
        this.switch_ = switch_;
        this.actionType = actionType;
        this.conditionType = conditionType;
    }

    public SmartControl() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getParentDeviceId() {
        return parentDeviceId;
    }

    public void setParentDeviceId(String parentDeviceId) {
        this.parentDeviceId = parentDeviceId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getSmartName() {
        return smartName;
    }

    public void setSmartName(String smartName) {
        this.smartName = smartName;
    }

    public String getSmartType() {
        return smartType;
    }

    public void setSmartType(String smartType) {
        this.smartType = smartType;
    }

    public String getSmartId() {
        return smartId;
    }

    public void setSmartId(String smartId) {
        this.smartId = smartId;
    }

    public String getSwitch_() {
        return switch_;
    }

    public void setSwitch_(String switch_) {
        this.switch_ = switch_;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getConditionType() {
        return conditionType;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

    public List<ConditionInfo> getConditionInfo() {
        return conditionInfo;
    }

    public void setConditionInfo(List<ConditionInfo> conditionInfo) {
        this.conditionInfo = conditionInfo;
    }

    public List<ControlInfo> getControlInfo() {
        return controlInfo;
    }

    public void setControlInfo(List<ControlInfo> controlInfo) {
        this.controlInfo = controlInfo;
    }

    /**
     * The keys are the Java field names, not the JSON keys, so switch appears as switch_ and
     * smart_id as smartId. Scalar fields go in unchanged, nulls included, since HashMap accepts
     * null values. The two lists are first turned into JSON text by GsonUtils, so a caller that
     * reads controlInfo gets a String, not a List. HashMap gives no fixed key order.
     */
    public Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("parentDeviceId", parentDeviceId);
        map.put("userId", userId);
        map.put("eventId", eventId);
        map.put("smartName", smartName);
        map.put("smartId", smartId);
        map.put("smartType", smartType);
        map.put("switch_", switch_);
        map.put("actionType", actionType);
        map.put("conditionType", conditionType);
        map.put("controlInfo", GsonUtils.toJson(controlInfo));
        map.put("conditionInfo", GsonUtils.toJson(conditionInfo));
        return map;
    }

}
