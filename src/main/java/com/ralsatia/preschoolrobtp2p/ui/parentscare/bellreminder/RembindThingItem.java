/*
 * Plain data holder for one reminder entry, with a private field and a getter and setter for each
 * value and no logic of its own. Every value except member is a String, including date, weekday,
 * status and type, so any parsing or comparison happens in the code that reads them. Setters store
 * what they are given without checks, so any field may be null until set.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bellreminder;

import java.util.*;


public class RembindThingItem {
    private String content;
    private String date;
    private String device_id;
    /**
     * The getter returns this same list object, so changes made through it change this item.
     */
    private List<String> member;
    private String remark;
    /**
     * This is kept as text, and no status values are interpreted in this class.
     */
    private String status;
    private String topic;
    private String transaction_id;
    private String type;
    private String user_id;
    /**
     * The weekday is held as an unparsed string, like date.
     */
    private String weekday;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public List<String> getMember() {
        return member;
    }

    public void setMember(List<String> member) {
        this.member = member;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }
}
