/*
 * Links UDP discovery results to business devices; T is the business device type.
 */
package com.belritia.mqttserve.lan.discover;

public interface LanDeviceBeanHandler<T>{
    //当发现新的设备时，该设备是否已添加，如果添加了则回调，否则为null
    T hadAddDevice(LanDeviceBean newDeviceBean);

    //吧新设备收集到的udp信息填充到业务设备bean中
    void fillLandDevice(LanDeviceBean newDeviceBean, T originDevice);
}
