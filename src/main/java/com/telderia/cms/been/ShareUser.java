/*
 * A serializable record of a user a device is shared with. It holds the user name and custom name,
 * share begin and end times, an integer privilege code, and a third-party nickname, head image and
 * user ID. It also holds a manager flag and a mobile number.
 */
package com.telderia.cms.been;

import java.io.Serializable;

public class ShareUser implements Serializable {
    private String UserName;                            //用户名
    private String Someone;                            //用户自定义名称
    /**
     * BeginTime and EndTime stay strings; no format is enforced or parsed here.
     */
    private String BeginTime;                        //开始时间
    private String EndTime;                            //结束时间
    /**
     * An int code; this class defines no meaning for its values.
     */
    private int Privilege;                                //权限码

    private String ThmName;        //  第三方用户昵称
    private String ThmHeadImg;     //  第三方用户头像
    private String MinonixUid;        //第三方用户Id


    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getSomeone() {
        return Someone;
    }

    public void setSomeone(String someone) {
        Someone = someone;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getPrivilege() {
        return Privilege;
    }

    public void setPrivilege(int privilege) {
        Privilege = privilege;
    }

    public String getThmName() {
        return ThmName;
    }

    public void setThmName(String thmName) {
        ThmName = thmName;
    }

    public String getThmHeadImg() {
        return ThmHeadImg;
    }

    public void setThmHeadImg(String thmHeadImg) {
        ThmHeadImg = thmHeadImg;
    }

    public String getMinonixUid() {
        return MinonixUid;
    }

    /**
     * The parameter is named thrUid, but the value lands in MinonixUid.
     */
    public void setMinonixUid(String thrUid) {
        MinonixUid = thrUid;
    }


    /**
     * Declared apart from the other fields, with lower-case get/set naming (getisManager).
     */
    private boolean isManager;

    /**
     * The field is a primitive boolean but the accessors use boxed Boolean, so setisManager(null)
     * throws NullPointerException when unboxing.
     */
    public Boolean getisManager() {
        return isManager;
    }

    public void setisManager(Boolean sManager) {
        isManager = sManager;
    }

    private String Mobile;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }
}
