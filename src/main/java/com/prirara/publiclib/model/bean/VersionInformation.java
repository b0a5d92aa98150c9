/*
 * Gson shape of a version reply. Snake_case keys map through @SerializedName, and the rest map by
 * field name.
 */
package com.prirara.publiclib.model.bean;

import com.google.gson.annotations.SerializedName;


/** Robot ROM version as the device reports it (get_device_version_resp). */
public class VersionInformation {
    /**
     * Both download addresses stay null when absent from the JSON.
     */
    @SerializedName("download_url")
    private String downloadUrl;
    @SerializedName("download_url1")
    private String downloadUrl1;
    /**
     * Holds the md5 text as sent; nothing here checks a file against it.
     */
    private String md5;
    /**
     * A string, so comparing versions is up to the caller; text order is not numeric order, since
     * "1.10" sorts before "1.9".
     */
    @SerializedName("new_version")
    private String newVersion;
    private String time;
    private String type;
    @SerializedName("update_info")
    private String updateInfo;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadUrl1() {
        return downloadUrl1;
    }

    public void setDownloadUrl1(String downloadUrl1) {
        this.downloadUrl1 = downloadUrl1;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }
}
