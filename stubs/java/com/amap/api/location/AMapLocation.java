// Stand-in for the AMap location SDK (AMapLocation): one location answer; errorCode 0 is a fix.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    /**
     * errorInfo is stored but has no getter here, unlike AMap's AMapLocation, which offers
     * getErrorInfo().
     */
    private String errorInfo = "";
    private String city = "";
    private String district = "";
    private String address = "";

    AMapLocation(int errorCode, String errorInfo) {
        super("amap");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    AMapLocation(double latitude, double longitude, String city, String district, String address) {
        super("amap");
        setLatitude(latitude);
        setLongitude(longitude);
        this.city = city;
        this.district = district;
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
