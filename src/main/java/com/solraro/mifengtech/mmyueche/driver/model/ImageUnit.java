/*
 * Serializable image reference from one of three sources: remote url, local path or resource id.
 */
package com.solraro.mifengtech.mmyueche.driver.model;

import android.os.SystemClock;

import java.io.Serializable;

public class ImageUnit implements Serializable {

    private long id;
    public String url;
    public String path;
    public int resId;

    /**
     * The boolean is never read; it only tells this signature apart from the path constructor,
     * since both take one String.
     */
    public ImageUnit(String url, boolean isUrl) {
        this.url = url;
        // id is the uptime in milliseconds, so two units made in the same millisecond share an id.
        this.id = SystemClock.uptimeMillis();
    }

    public ImageUnit(String path) {
        this.path = path;
        this.id = SystemClock.uptimeMillis();
    }

    public ImageUnit(int resId) {
        this.resId = resId;
        this.id = SystemClock.uptimeMillis();
    }

    public long getId() {
        return id;
    }

}
