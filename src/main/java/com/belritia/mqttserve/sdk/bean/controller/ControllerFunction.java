/*
 * One function of an infrared controller: its function number, the ir_code string and a zip flag
 * telling whether that code is compressed, tied to a controller id.
 */
package com.belritia.mqttserve.sdk.bean.controller;

/**
 * 定义控制器功能 各个控制器功能
 */
public class ControllerFunction extends IrController {
    /**
     * Fields are public and also have getters and setters, so callers may write them either way;
     * no value is checked.
     */
    public String ir_controller_id;
    public String function_no;
    public String ir_code;
    public String zip;//ir_code 是否压缩

    public String getIr_controller_id() {
        return ir_controller_id;
    }

    public void setIr_controller_id(String ir_controller_id) {
        this.ir_controller_id = ir_controller_id;
    }

    public String getFunction_no() {
        return function_no;
    }

    public void setFunction_no(String function_no) {
        this.function_no = function_no;
    }

    public String getIr_code() {
        return ir_code;
    }

    public void setIr_code(String ir_code) {
        this.ir_code = ir_code;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
