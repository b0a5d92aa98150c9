/*
 * Gson target for the device-list reply; success is judged from error_no alone.
 */
package com.prirara.publiclib.model.bean;

import com.prirara.publiclib.model.table.DeviceBean;

import java.util.List;

/** Reply to get_user_device_list: error_no ("0" = success) and the user's devices. */
public class DeviceListResponse {
    private String error_no;
    private String error_msg;
    private List<DeviceBean> device_list;

    public boolean isSuccess() {
        // The literal comes first, so a missing error_no (null) counts as failure instead of
        // throwing.
        return "0".equals(error_no);
    }

    public List<DeviceBean> getDevice_list() {
        return device_list;
    }
}
