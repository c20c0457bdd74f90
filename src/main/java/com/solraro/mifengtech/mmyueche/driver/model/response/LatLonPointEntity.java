/*
 * Serializable latitude and longitude pair, set by the constructor and exposed both as public
 * fields and through getters. AddressItemEntity uses it for search result coordinates.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

/**
 * 经纬度
 */
public class LatLonPointEntity implements Serializable {

    public double latitude;
    public double longitude;

    public LatLonPointEntity(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
