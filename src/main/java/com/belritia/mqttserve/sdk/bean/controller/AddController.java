/*
 * Parameters for adding an infrared remote controller: id, type, name and version strings, held in
 * private fields with plain getters and setters and layered on IrController.
 */
package com.belritia.mqttserve.sdk.bean.controller;

/**
 * 遥控器添加参数
 */
public class AddController extends IrController {
    private String ir_controller_id;//遥控器id
    private String ir_controller_type;//遥控器类型
    private String ir_controller_name;//遥控器名称
    private String ir_controller_version;//遥控器版本

    public String getIr_controller_id() {
        return ir_controller_id;
    }

    public void setIr_controller_id(String ir_controller_id) {
        this.ir_controller_id = ir_controller_id;
    }

    public String getIr_controller_type() {
        return ir_controller_type;
    }

    public void setIr_controller_type(String ir_controller_type) {
        this.ir_controller_type = ir_controller_type;
    }

    public String getIr_controller_name() {
        return ir_controller_name;
    }

    public void setIr_controller_name(String ir_controller_name) {
        this.ir_controller_name = ir_controller_name;
    }

    public String getIr_controller_version() {
        return ir_controller_version;
    }

    public void setIr_controller_version(String ir_controller_version) {
        this.ir_controller_version = ir_controller_version;
    }
}
