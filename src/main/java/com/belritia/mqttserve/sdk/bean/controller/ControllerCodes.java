/*
 * Code library for one controller: a user id, a controller id and the list of UserCode entries
 * that belong to it.
 */
package com.belritia.mqttserve.sdk.bean.controller;

import java.util.List;

/**
 * 控制器码库
 */
public class ControllerCodes {
    private String user_id;
    private String ir_controller_id;
    private List<UserCode> ir_code;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIr_controller_id() {
        return ir_controller_id;
    }

    public void setIr_controller_id(String ir_controller_id) {
        this.ir_controller_id = ir_controller_id;
    }

    public List<UserCode> getIr_code() {
        return ir_code;
    }

    /**
     * Stores the given list reference as is; no copy is made, so later changes to the caller's
     * list show through getIr_code.
     */
    public void setIr_code(List<UserCode> ir_code) {
        this.ir_code = ir_code;
    }
}
