/*
 * Holds one receiving address as plain get/set fields: the consignee, the mobile number, the
 * province, city and district both as numeric ids and as names, the street address and a default
 * flag. The same type also serves as the list reply, with its lists field carrying the addresses.
 * Because it is Serializable, whole instances, nested lists included, can be written with Java
 * serialization.
 */
package com.evvovan.www.loye.code.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A receiving address; the address list result is an AddressBean whose lists holds them.
 */
public class AddressBean implements Serializable {
    /**
     * A fixed version id keeps previously serialized instances readable after compatible field
     * changes; changing it makes old data fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null on a single address. Any field never set keeps its default, which is null for objects
     * and 0 for ints.
     */
    private List<AddressBean> lists;
    private int address_id;
    private String consignee;
    private String mobile;
    /**
     * The numeric region ids and their names are separate fields; setting one does not update the
     * other, so keep them in step.
     */
    private int province;
    private int city;
    private int district;
    private String province_name;
    private String city_name;
    private String district_name;
    private String address;
    /**
     * An int flag rather than a boolean; it holds whatever value the data supplies.
     */
    private int is_default;

    public List<AddressBean> getLists() {
        return lists;
    }

    public void setLists(List<AddressBean> lists) {
        this.lists = lists;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getDistrict() {
        return district;
    }

    public void setDistrict(int district) {
        this.district = district;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
