/*
 * Holds a flat set of string fields, each with one plain setter and one getter. There is no logic,
 * validation or derived value, and no field depends on another. Every field starts null and keeps
 * whatever its setter was last given, including null or empty strings. The field names keep their
 * underscores and their qq, qq2 and qq3 numbering as written, and each accessor is named after its
 * field with that spelling.
 */
package com.evvovan.www.loye.code.mine.bean;

public class PlatformBean {

    /**
     * All fourteen fields are Strings, so anything numeric, such as a phone value, is kept as
     * text.
     */
    private String qq;
    private String store_title;
    private String store_desc;
    private String address;
    private String store_logo;
    private String form_submit;
    private String qq3;
    private String qq2;
    private String site_url;
    private String phone;
    private String store_keyword;
    private String record_no;
    private String contact;
    private String store_name;

    /**
     * The setters are grouped first. Each writes only its own field, so callers can fill any
     * subset in any order.
     */
    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setStore_title(String store_title) {
        this.store_title = store_title;
    }

    public void setStore_desc(String store_desc) {
        this.store_desc = store_desc;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }

    public void setForm_submit(String form_submit) {
        this.form_submit = form_submit;
    }

    public void setQq3(String qq3) {
        this.qq3 = qq3;
    }

    public void setQq2(String qq2) {
        this.qq2 = qq2;
    }

    public void setSite_url(String site_url) {
        this.site_url = site_url;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStore_keyword(String store_keyword) {
        this.store_keyword = store_keyword;
    }

    public void setRecord_no(String record_no) {
        this.record_no = record_no;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    /**
     * The getters return the stored reference as is, and give null for any field that was never
     * set.
     */
    public String getQq() {
        return qq;
    }

    public String getStore_title() {
        return store_title;
    }

    public String getStore_desc() {
        return store_desc;
    }

    public String getAddress() {
        return address;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public String getForm_submit() {
        return form_submit;
    }

    public String getQq3() {
        return qq3;
    }

    public String getQq2() {
        return qq2;
    }

    public String getSite_url() {
        return site_url;
    }

    public String getPhone() {
        return phone;
    }

    public String getStore_keyword() {
        return store_keyword;
    }

    public String getRecord_no() {
        return record_no;
    }

    public String getContact() {
        return contact;
    }

    public String getStore_name() {
        return store_name;
    }
}
