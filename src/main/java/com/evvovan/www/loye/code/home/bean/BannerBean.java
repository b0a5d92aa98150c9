/*
 * Serializable holder for one banner ad record, with a plain getter and setter for each field and
 * no other logic. In the shown code, HomeAdapter reads only two of its fields: ad_code becomes a
 * banner page, and ad_link is the address stored when that page is clicked.
 */
package com.evvovan.www.loye.code.home.bean;

import java.io.Serializable;

public class BannerBean implements Serializable{

    /**
     * Until a setter runs, string fields are null and int fields are 0. ad_code is the value
     * HomeAdapter adds to the banner page list and logs, one page for each bean.
     */
    private String ad_code;
    private int module;
    private String link_man;
    private String ad_name;
    /**
     * end_time and start_time are plain ints; nothing here checks their range or order.
     */
    private int end_time;
    private String link_phone;
    private int click_count;
    private int orderby;
    private int pid;
    /**
     * enabled is an int rather than a boolean, and this class never reads it to filter anything.
     */
    private int enabled;
    private int target;
    private String link_email;
    private int start_time;
    private int ad_id;
    private String bgcolor;
    private int media_type;
    /**
     * ad_link is the value saved under "url" in the "User" preferences when its banner page is
     * clicked.
     */
    private String ad_link;

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public void setLink_man(String link_man) {
        this.link_man = link_man;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public void setLink_phone(String link_phone) {
        this.link_phone = link_phone;
    }

    public void setClick_count(int click_count) {
        this.click_count = click_count;
    }

    public void setOrderby(int orderby) {
        this.orderby = orderby;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setLink_email(String link_email) {
        this.link_email = link_email;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setMedia_type(int media_type) {
        this.media_type = media_type;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }

    public String getAd_code() {
        return ad_code;
    }

    public int getModule() {
        return module;
    }

    public String getLink_man() {
        return link_man;
    }

    public String getAd_name() {
        return ad_name;
    }

    public int getEnd_time() {
        return end_time;
    }

    public String getLink_phone() {
        return link_phone;
    }

    public int getClick_count() {
        return click_count;
    }

    public int getOrderby() {
        return orderby;
    }

    public int getPid() {
        return pid;
    }

    public int getEnabled() {
        return enabled;
    }

    public int getTarget() {
        return target;
    }

    public String getLink_email() {
        return link_email;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getAd_id() {
        return ad_id;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public int getMedia_type() {
        return media_type;
    }

    public String getAd_link() {
        return ad_link;
    }


}
