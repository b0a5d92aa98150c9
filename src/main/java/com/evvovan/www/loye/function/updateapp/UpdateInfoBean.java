/*
 * Read-only holder for the update answer: the newest version name, the APK's name and address, the
 * text shown to the user, and an int flag is_forced. Nothing here sets the private fields, so
 * whatever fills them must write them directly, by these names.
 */
package com.evvovan.www.loye.function.updateapp;

/** The app_update answer: the newest version and where its APK is. */
public class UpdateInfoBean {

    private String version;
    private String apk_name;
    private String apk_url;
    private String title;
    private String content;
    private int is_forced;

    public String getVersion() {
        return version;
    }

    public String getApk_name() {
        return apk_name;
    }

    public String getApk_url() {
        return apk_url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getIs_forced() {
        return is_forced;
    }
}
