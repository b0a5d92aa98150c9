/*
 * Holds a city name with longitude and latitude from positioning. It is Serializable so it can be
 * put into an Intent or Bundle.
 */
package com.evvovan.www.loye.code.discovery.bean;

import java.io.Serializable;

/**
 * 定位获取到的信息
 */
public class MyLocation implements Serializable {
    private String locationCity;
    private double longitude;
    private double latitude;

    public MyLocation() {
    }

    public MyLocation(String locationCity, double longitude, double latitude) {
        this.locationCity = locationCity;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * Replaces all three values in one call, for when a new fix arrives.
     */
    public void setMyLocation(String locationCity, double longitude, double latitude) {
        this.locationCity = locationCity;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getLocationCity() {
        return locationCity;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
