/*
 * Carries a device, its version information and a device id as one value passed to
 * IDeviceUpdateView.setData. Each constructor fills only the fields it takes and leaves the rest
 * null, and equality rests on deviceBean alone.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.setting.update;

import com.prirara.publiclib.model.bean.VersionInformation;
import com.prirara.publiclib.model.table.DeviceBean;

public class UpdateMission {
    /**
     * Public and without a setter, so it is set only through the id-taking constructors or by
     * direct assignment.
     */
    public String deviceId;
    private VersionInformation versionInfo;
    private DeviceBean deviceBean;

    public UpdateMission(VersionInformation version, DeviceBean deviceBean) {
        this.versionInfo = version;
        this.deviceBean = deviceBean;
    }

    public UpdateMission(String deviceId, DeviceBean deviceBean, VersionInformation version) {
        this.deviceId = deviceId;
        this.versionInfo = version;
        this.deviceBean = deviceBean;
    }

    public UpdateMission() {
    }

    public UpdateMission(String deviceId, DeviceBean deviceBean) {
        this.deviceId = deviceId;
        this.deviceBean = deviceBean;
    }

    public UpdateMission(String deviceId, VersionInformation version) {
        this.deviceId = deviceId;
        this.versionInfo = version;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public VersionInformation getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionInformation versionInfo) {
        this.versionInfo = versionInfo;
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    /**
     * Only deviceBean is compared: two missions with the same deviceBean but different deviceId or
     * versionInfo are equal, and so are two with a null deviceBean.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UpdateMission that = (UpdateMission) o;
        if (deviceBean != null ? !deviceBean.equals(that.deviceBean) : that.deviceBean != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing deviceBean only, with 0 for a null bean, so missions that are
        // equal by device share a hash code.
        return deviceBean != null ? deviceBean.hashCode() : 0;
    }
}
