/*
 * One user-defined infrared code entry as held in ControllerCodes: remote id, code library
 * version, command, the code itself, equipment type and brand, and whether the code is compressed.
 */
package com.belritia.mqttserve.sdk.bean.controller;

/**
 * 遥控器自定义码库
 */
public class UserCode {
    private String remote_control_id;//遥控器id
    private String remote_code_version;//码库版本
    private String remote_command;//远程命令
    private String code;//红外码
    private String equipment_type;//设备类型
    private String equipment_brand;//设备品牌
    /**
     * Kept as a string; no conversion to a boolean is done here, so callers must interpret the
     * value themselves.
     */
    private String zip;//ircode是否压缩

    /**
     * Getters and setters are plain pass-throughs with no validation; null and empty values are
     * stored and returned unchanged.
     */
    public String getEquipment_type() {
        return equipment_type;
    }

    public void setEquipment_type(String equipment_type) {
        this.equipment_type = equipment_type;
    }

    public String getEquipment_brand() {
        return equipment_brand;
    }

    public void setEquipment_brand(String equipment_brand) {
        this.equipment_brand = equipment_brand;
    }

    public String getRemote_control_id() {
        return remote_control_id;
    }

    public void setRemote_control_id(String remote_control_id) {
        this.remote_control_id = remote_control_id;
    }

    public String getRemote_code_version() {
        return remote_code_version;
    }

    public void setRemote_code_version(String remote_code_version) {
        this.remote_code_version = remote_code_version;
    }

    public String getRemote_command() {
        return remote_command;
    }

    public void setRemote_command(String remote_command) {
        this.remote_command = remote_command;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
