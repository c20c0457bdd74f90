/*
 * Serializable address list entry. It is either built empty and filled through fields and setters,
 * or converted from one search result by the second constructor. time has only a getter, and
 * isPreferred and type are never set inside this class.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import com.tencent.lbssearch.object.result.SearchResultObject;

import java.io.Serializable;

/**
 * 地址列表项（常用地址或搜索结果）
 */
public class AddressItemEntity implements Serializable {

    public String title;
    public String snippet;
    public String adCode;
    private String time;
    public boolean isPreferred;
    public int type;
    public LatLonPointEntity latLonPoint;

    public AddressItemEntity() {
    }

    /**
     * Copies the title, stores the result's address as snippet, and keeps the area code.
     * latLonPoint stays null when the result has no coordinates, so readers must check it. data
     * must not be null.
     */
    public AddressItemEntity(SearchResultObject.SearchResultData data) {
        title = data.title;
        snippet = data.address;
        adCode = data.adcode;
        if (data.latLng != null) {
            latLonPoint = new LatLonPointEntity(data.latLng.latitude, data.latLng.longitude);
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getTime() {
        return time;
    }
}
