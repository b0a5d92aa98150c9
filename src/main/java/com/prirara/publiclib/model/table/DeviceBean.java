/*
 * Maps a device record that belongs to a user, both from JSON through Gson field names and to a
 * DBFlow table row, and offers static helpers to query and delete those rows. Rows are keyed by
 * the pair of device id and user id, so one device can appear once per user. A flag string splits
 * each user's rows into separate lists, and most helpers filter on it by exact match. Several
 * string fields act as yes/no switches read by helper methods, and equality compares the same two
 * key fields.
 */
package com.prirara.publiclib.model.table;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.prirara.publiclib.model.AppDatabase;
import com.prirara.publiclib.pub_utils.Check;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * With allFields set, every instance field becomes a column, including UI-side values such as
 * isSelect, room and flag, so each of them is persisted by save() too.
 */
@Table(database = AppDatabase.class, allFields = true)
public class DeviceBean extends BaseModel implements Serializable {

    /**
     * Queries and deletes that take a flag compare it by exact string equality against the flag
     * column, so a row is only found under the same string it was saved with.
     */
    public final static String DEVICE_SUBSIDIARY = "subsidiary";            // 子设备标志
    public final static String DEVICE_USER = "user_device";                 // 用户设备标志
    public final static String DEVICE_SYSTEM_SUPPORT = "system_support";    // 系统支持设备标志

    /**
     * Together with userId this forms a composite primary key: the same deviceId saved under two
     * user ids gives two separate rows, and saving again with the same pair updates that row.
     */
    @PrimaryKey
    @SerializedName("device_id")
    public String deviceId;  // 设备表ID
    @PrimaryKey
    @SerializedName("user_id")
    public String userId;      // 用户表ID

    @SerializedName("picture")
    public String deviceIconUrl;
    @SerializedName("device_name")
    public String deviceName;
    @SerializedName("device_type_name")
    public String deviceTypeName;
    @SerializedName("owner_id")
    public String owner_id;
    @SerializedName("parent_device_id")
    public String parent_device_id;
    @SerializedName("alias_name")
    public String alias_name;
    @SerializedName("is_owner")
    public String owner;
    @SerializedName("connect_type")
    public String connectType;
    @SerializedName("control_url")
    public String controlUrl;
    @SerializedName("control_version")
    public String controlVersion;
    /**
     * Starts as an empty string so a bean built by the no-arg constructor has a non-null version
     * when the JSON lacks the key; the long constructor overwrites it with whatever is passed,
     * null included.
     */
    @SerializedName("device_version")
    public String deviceVersion = "";
    @SerializedName("module")
    public String module;
    @SerializedName("device_type_id")
    public String deviceTypeId;
    /**
     * Read and written as "1" for online and "0" for offline by isOnline and setOnline.
     */
    @SerializedName("device_state")
    public String userDeviceState;
    /**
     * The value "1" makes checkIfHasSubDevice return true; queryDeviceByRoom sorts on this column.
     */
    @SerializedName("is_parent_device")
    public String isParentDevice;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("gender")
    public String gender;
    @SerializedName("relationship")
    public String relationship;
    @SerializedName("device_night_mode")
    public String mNightMode;
    public String createTime;
    public String room_id;
    public String room;
    public boolean isSelect;

    public String flag;        // 设备所属标志

    public DeviceBean() {
    }

    /**
     * Sets 19 fields; parent_device_id, mNightMode, createTime, room_id, room, isSelect and flag
     * keep their defaults. Because flag stays null, set it before saving if the row must be found
     * by the flag-filtered queries.
     */
    public DeviceBean(String controlUrl, String controlVersion, String deviceIconUrl, String deviceId, String deviceName,
                      String userDeviceState, String deviceVersion, String deviceTypeId,
                      String module, String connectType, String owner,
                      String deviceTypeName, String isParentDevice, String userId,
                      String owner_id, String alias_name, String birthday, String gender, String relationship) {
        this.controlUrl = controlUrl;
        this.controlVersion = controlVersion;
        this.deviceIconUrl = deviceIconUrl;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.userDeviceState = userDeviceState;
        this.deviceVersion = deviceVersion;
        this.deviceTypeId = deviceTypeId;
        this.module = module;
        this.connectType = connectType;
        this.owner = owner;
        this.deviceTypeName = deviceTypeName;
        this.isParentDevice = isParentDevice;
        this.userId = userId;
        this.owner_id = owner_id;
        this.alias_name = alias_name;
        this.birthday = birthday;
        this.gender = gender;
        this.relationship = relationship;
    }

    /**
     * Delegates to BaseModel, which inserts or updates the row by its composite key.
     */
    @Override
    public boolean save() {
        return super.save();
    }

    /**
     * 按用户和设备所属标志查询设备，按是否父设备分组
     */
    public static List<DeviceBean> queryDeviceByRoom(String userID, String flag) {
        // Ordering by isParentDevice keeps every device and puts those with the same value of that
        // column together. Room is not part of the filter.
        List<DeviceBean> deviceBeans = new Select().from(DeviceBean.class)
                .where(DeviceBean_Table.userId.eq(userID))
                .and(DeviceBean_Table.flag.eq(flag))
                .orderBy(OrderBy.fromProperty(DeviceBean_Table.isParentDevice).ascending())
                .queryList();
        return deviceBeans;
    }

    /**
     * 查询单个设备
     */
    public static DeviceBean querySingleDevice(String userID, String deviceId, @NonNull String flag) {
        // All three columns must match; querySingle yields null when no row does, so callers must
        // handle null.
        DeviceBean deviceBean = new Select().from(DeviceBean.class)
                .where(DeviceBean_Table.userId.eq(userID))
                .and(DeviceBean_Table.deviceId.eq(deviceId))
                .and(DeviceBean_Table.flag.eq(flag))
                .querySingle();
        return deviceBean;
    }

    /**
     * Filters on deviceId alone, so when the device is stored under several users more than one
     * row matches and, with no ordering, any one of them may be returned.
     */
    public static DeviceBean querySingleDevice(String deviceID) {
        DeviceBean deviceBean = new Select().from(DeviceBean.class)
                .where(DeviceBean_Table.deviceId.eq(deviceID))
                .querySingle();
        return deviceBean;
    }

    /**
     * A user can own many rows, so this returns just one of them with no defined order, or null
     * when the user has none.
     */
    public static DeviceBean querySingleDeviceFromUserID(String userId) {
        DeviceBean deviceBean = new Select().from(DeviceBean.class)
                .where(DeviceBean_Table.userId.eq(userId))
                .querySingle();
        return deviceBean;
    }

    /**
     * 查询多个设备
     */
    public static List<DeviceBean> queryListDevice(String userID, @NonNull String flag) {
        // createTime is a String column, so the ascending sort is text order: "9" sorts after "10"
        // unless the values share a fixed width.
        List<DeviceBean> deviceBeans = new Select().from(DeviceBean.class)
                .where(DeviceBean_Table.userId.eq(userID))
                .and(DeviceBean_Table.flag.eq(flag))
                .orderBy(OrderBy.fromProperty(DeviceBean_Table.createTime).ascending())
                .queryList();
        return deviceBeans;
    }

    /**
     * 查询多个设备
     */
    public static List<DeviceBean> queryListDevice(String userID, String deviceTypeId, @NonNull String flag) {
        // Adds a device type filter to the user and flag match; with no ORDER BY the list order is
        // whatever the database returns.
        List<DeviceBean> deviceBeans = new Select().from(DeviceBean.class)
                .where(DeviceBean_Table.userId.eq(userID))
                .and(DeviceBean_Table.deviceTypeId.eq(deviceTypeId))
                .and(DeviceBean_Table.flag.eq(flag))
                .queryList();
        return deviceBeans;
    }

    /**
     * 删除设备表信息
     */
    public static void deleteDevice(String userID, @NonNull String flag) {
        // Only rows with this flag are removed; the same user's rows under other flags stay.
        new Delete().from(DeviceBean.class)
                .where(DeviceBean_Table.userId.eq(userID))
                .and(DeviceBean_Table.flag.eq(flag))
                .execute();
    }

    /**
     * Removes every row of the user whatever its flag.
     */
    public static void deleteDeviceFromUserid(String userID) {
        new Delete().from(DeviceBean.class)
                .where(DeviceBean_Table.userId.eq(userID))
                .execute();
    }

    /**
     * Removes the device for all users, since userId is not part of the filter.
     */
    public static void deleteDeviceFromdeviceID(String deviceID) {
        new Delete().from(DeviceBean.class)
                .where(DeviceBean_Table.deviceId.eq(deviceID))
                .execute();
    }


    public String getIsParentDevice() {
        return isParentDevice;
    }

    public Boolean hasParentDevice() {
        // The value "0" counts as no parent, like an empty value: "0" gives false and "12" gives
        // true. The result is a boxed Boolean built from a primitive expression, so it is never
        // null.
        return !Check.isEmpty(parent_device_id) && !"0".equals(parent_device_id);
    }

    public void setIsParentDevice(String isParentDevice) {
        this.isParentDevice = isParentDevice;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getAlias_name() {
        return alias_name;
    }

    public void setAlias_name(String alias_name) {
        this.alias_name = alias_name;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }


    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserDeviceState() {
        return userDeviceState;
    }

    public void setUserDeviceState(String userDeviceState) {
        this.userDeviceState = userDeviceState;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public String getConnectType() {
        return connectType;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    public String getControlUrl() {
        return controlUrl;
    }

    public void setControlUrl(String controlUrl) {
        this.controlUrl = controlUrl;
    }

    public String getControlVersion() {
        return controlVersion;
    }

    public void setControlVersion(String controlVersion) {
        this.controlVersion = controlVersion;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getDeviceIconUrl() {
        return deviceIconUrl;
    }

    public void setDeviceIconUrl(String deviceIconUrl) {
        this.deviceIconUrl = deviceIconUrl;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public boolean isOnline() {
        // Only the exact string "1" counts as online; "0", any other text and null all give false.
        return "1".equals(userDeviceState);
    }

    public void setOnline(boolean online) {
        // Writes the same "1"/"0" encoding that isOnline reads, so setOnline(true) followed by
        // isOnline() gives true.
        this.userDeviceState = online ? "1" : "0";
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getmNightMode() {
        return mNightMode;
    }

    public void setmNightMode(String mNightMode) {
        this.mNightMode = mNightMode;
    }

    @Override
    public String toString() {
        // Leaves out createTime, room_id, room, flag, mNightMode, parent_device_id and isSelect,
        // so two beans that differ only in those print alike.
        return "DeviceBean{" +
                "deviceId='" + deviceId + "'," +
                "userId='" + userId + '\'' +
                ", deviceIconUrl='" + deviceIconUrl + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceTypeName='" + deviceTypeName + '\'' +
                ", owner='" + owner + '\'' +
                ", connectType='" + connectType + '\'' +
                ", controlUrl='" + controlUrl + '\'' +
                ", controlVersion='" + controlVersion + '\'' +
                ", deviceVersion='" + deviceVersion + '\'' +
                ", module='" + module + '\'' +
                ", deviceTypeId='" + deviceTypeId + '\'' +
                ", userDeviceState='" + userDeviceState + '\'' +
                ", isParentDevice='" + isParentDevice + '\'' +
                ", owner_id='" + owner_id + '\'' +
                ", alias_name='" + alias_name + '\'' +
                ", gender'" + gender + '\'' +
                ", birthday='" + birthday + '\'' +
                ", relationship='" + relationship + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeviceBean that = (DeviceBean) o;

        // The userId check runs only when this bean's userId is non-null; with a null userId only
        // deviceId decides the result.
        if (userId != null && !userId.equals(that.userId)) return false;
        // Calls equals on this bean's deviceId, so deviceId must be non-null here or a
        // NullPointerException is thrown.
        return deviceId.equals(that.deviceId);
    }

    public boolean checkIfHasSubDevice() {
        // True only when isParentDevice is exactly "1"; null or any other value gives false.
        return "1".equals(isParentDevice);
    }
}
