/*
 * Plain holder of the user's id, name, mobile, image URL and PWD, each a String left null until
 * set; setters assign straight, with no checks.
 */
package com.velnerex.basic.bean;

/**
 * The logged-in CMS user.
 */
public class UserInfo {
    /**
     * The field names start with capitals and are used as they stand.
     */
    private String UserID;
    private String Name;
    private String TelMobile;
    private String PWD;
    private String ImageUrl;

    public String getUserID() { return UserID; }
    public void setUserID(String userID) { UserID = userID; }
    public String getName() { return Name; }
    public void setName(String name) { Name = name; }
    public String getTelMobile() { return TelMobile; }
    public void setTelMobile(String telMobile) { TelMobile = telMobile; }
    public String getImageUrl() { return ImageUrl; }
    public void setImageUrl(String imageUrl) { ImageUrl = imageUrl; }
    public String getPWD() { return PWD; }
    public void setPWD(String PWD) { this.PWD = PWD; }
}
