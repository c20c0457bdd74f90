/*
 * Value object for one location fix. It is either filled from a TencentLocation by the converting
 * constructor or built empty and set through the setters. The converting constructor copies
 * position, address, city, heading, speed, altitude and timestamp, then sets errorCode: -1 when no
 * location was given, 1 when both coordinates are exactly zero, otherwise 0. getPosition packages
 * the coordinates as a LatLng for the map SDK.
 */
package com.solraro.mifengtech.mmyueche.driver.map.model;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * 定位信息
 */
public class Location {

    private double latitude;
    private double longitude;
    private String address;
    private String city;
    private String cityCode;
    private String adCode;
    /** 0 定位成功 */
    private int errorCode;
    /**
     * Taken from the fix's bearing.
     */
    private double direction;
    private float speed;
    private double altitude;
    private long time;

    public Location() {
    }

    public Location(TencentLocation location) {
        // Every other field keeps its default zero or null.
        if (location == null) {
            errorCode = -1;
            return;
        }
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        address = location.getAddress();
        city = location.getCity();
        cityCode = location.getCityCode();
        adCode = location.getCityCode();
        direction = location.getBearing();
        speed = location.getSpeed();
        altitude = location.getAltitude();
        time = location.getTime();
        // Only exactly 0,0 is treated as an empty fix; any other coordinates count as success
        // whatever the address fields hold.
        errorCode = (latitude == 0 && longitude == 0) ? 1 : 0;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public LatLng getPosition() {
        // Builds a new LatLng on every call, with latitude as the first argument.
        return new LatLng(latitude, longitude);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getDirection() {
        return direction;
    }

    public float getSpeed() {
        return speed;
    }

    public double getAltitude() {
        return altitude;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
