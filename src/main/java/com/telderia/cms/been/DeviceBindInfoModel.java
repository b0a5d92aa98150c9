/*
 * A plain model for the outcome of scanning and binding a device. It holds a result code, the
 * device ID and SN, connection and bind flags, a description, a first-bind flag and the binder's
 * phone. Unlike the other beans it does not implement Serializable.
 */
package com.telderia.cms.been;

public class DeviceBindInfoModel {
    // 扫码与绑定
    private int result;//结果码

    private String devid;//设备ID
    private String thrdevsn;//设备SN
    private boolean isconnect;//是否连接
    private String descrict;//设备描述
    private boolean isbind;//是否绑定
    private boolean isfirstbinded;//是否第一次绑定该设备
    private String bindtel;//设备绑定者

    /**
     * getResultID and setResultID read and write the field named result, so code that matches by
     * field name sees result, not resultID.
     */
    public int getResultID() {
        return result;
    }

    public void setResultID(int mresult) {
        result = mresult;
    }

    public String getDevid() {
        return devid;
    }

    public void setDevid(String mdevid) {
        devid = mdevid;
    }

    public String getThrdevsn() {
        return thrdevsn;
    }

    public void setThrdevsn(String mthrdevsn) {
        thrdevsn = mthrdevsn;
    }

    /**
     * The boolean accessors use the get prefix instead of is.
     */
    public boolean getIsconnect() {
        return isconnect;
    }

    public void setIsconnect(boolean mIsconnect) {
        isconnect = mIsconnect;
    }

    public String getDescrict() {
        return descrict;
    }

    public void setDescrict(String mdescrict) {
        descrict = mdescrict;
    }

    public boolean getIsbind() {
        return isbind;
    }

    public void setIsbind(boolean misbind) {
        isbind = misbind;
    }

    public boolean getIsfirstbinded() {
        return isfirstbinded;
    }

    public void setIsfirstbinded(boolean misfirstbinded) {
        isfirstbinded = misfirstbinded;
    }

    public String getBindtel() {
        return bindtel;
    }

    public void setBindtel(String mbindtel) {
        bindtel = mbindtel;
    }
}
