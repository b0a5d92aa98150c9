package com.minonix.sdk.device.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request with no fields of its own.
 */
public class DeviceListNoDetailReq extends JuanReqData {
}
