/*
 * Serializable carrier for a named point: a title, an address and coordinates, all set by the
 * constructor and kept in public fields. Only longitude also has a getter.
 */
package com.solraro.mifengtech.mmyueche.driver.model;

import java.io.Serializable;

/**
 * 围栏推荐点
 */
public class SiteInfoModel implements Serializable {

    public String title;
    public String address;
    public double latitude;
    public double longitude;

    public SiteInfoModel(String title, String address, double latitude, double longitude) {
        this.title = title;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
