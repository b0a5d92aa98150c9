/*
 * Static wrappers over DeviceBean's table methods, keyed by user id, device id, device type and
 * flag. The lookup-then-modify operations return Single values built with fromCallable, so the
 * table is not touched until subscription and the work runs on the subscribing thread. The plain
 * methods run at once on the caller's thread.
 */
package com.prirara.publiclib.model.repository;

import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.pub_utils.Check;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * <p>描述：设备表的数据库操作
 * </p>
 */

public class DeviceRepository {
    //存储单个设备
    public static void saveDevice(String userId, String flag) {
        DeviceBean deviceBean = new DeviceBean();
        deviceBean.userId = userId;
        deviceBean.flag = flag;
        deviceBean.save();
    }

    //存储单个设备
    public static void saveDevice(String userId, String flag, DeviceBean deviceBean) {
        // Overwrites userId and flag on the caller's bean before saving, so the passed object
        // changes as well as the row.
        deviceBean.userId = userId;
        deviceBean.flag = flag;
        deviceBean.save();
    }

    //删除单个对象
    public static void deleteSingleModle(String userId, String deviceId, String flag) {
        // Subscribes immediately with no scheduler, so the lookup and delete run synchronously
        // here and the true/false result is dropped.
        deleteDevice(userId, deviceId, flag).subscribe();
    }

    //修改单个对象
    public static Single<Boolean> updateDeviceName(final String deviceName, final String userId, final String deviceId, final String flag) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Returns false and leaves the table untouched when no row matches all three keys.
                // Otherwise only the name changes and the whole row is saved.
                DeviceBean deviceBean = querySingleDevice(userId, deviceId, flag);
                if (Check.isNull(deviceBean)) {
                    return false;
                } else {
                    deviceBean.setDeviceName(deviceName);
                    deviceBean.save();
                    return true;
                }
            }
        });
    }

    //删除设备列表
    public static void deleteDevice(String userId, String flag) {
        DeviceBean.deleteDevice(userId, flag);
    }

    //删除单个设备
    public static Single<Boolean> deleteDevice(final String userId, final String deviceId, final String flag) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Same three-key lookup as updateDeviceName; a missing row gives false rather than
                // an error.
                DeviceBean deviceBean = querySingleDevice(userId, deviceId, flag);
                if (Check.isNull(deviceBean)) {
                    return false;
                } else {
                    deviceBean.delete();
                    return true;
                }
            }
        });
    }

    //查询单个modle
    public static DeviceBean querySingleDevice(String userId, String deviceId, String flag) {
        return DeviceBean.querySingleDevice(userId, deviceId, flag);
    }

    //查询单个modle
    public static DeviceBean querySingleDevice(String deviceId) {
        return DeviceBean.querySingleDevice(deviceId);
    }

    public static DeviceBean querySingleDeviceFromUserID(String userId) {
        return DeviceBean.querySingleDeviceFromUserID(userId);
    }

    public static void deleteDeviceFromUserID(String userID) {
        DeviceBean.deleteDeviceFromUserid(userID);
    }

    public static void deleteDeviceFromDeviceID(String deviceId) {
        DeviceBean.deleteDeviceFromdeviceID(deviceId);
    }

    //查询列表Modle
    public static List<DeviceBean> queryListDevice(String userId, String flag) {
        return DeviceBean.queryListDevice(userId, flag);
    }

    public static Single<List<DeviceBean>> queryListDevice(String userId, String deviceTypeId, String flag) {
        // Unlike the fromCallable methods, this query runs at call time; the Single only carries
        // the finished list.
        List<DeviceBean> deviceBeans = DeviceBean.queryListDevice(userId, deviceTypeId, flag);
        if (Check.isEmpty(deviceBeans)) {
            Single.never();
        }
        return Single.just(deviceBeans);
    }

    /**
     * Delegates to DeviceBean.queryDeviceByRoom with the same user id and flag.
     */
    public static List<DeviceBean> get(String userId, String flag) {
        return DeviceBean.queryDeviceByRoom(userId, flag);
    }

}
