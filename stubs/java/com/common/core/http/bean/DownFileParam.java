// Replacement for the maker's helper library com.common.core (not served): one file to download (its URL and where to save it).
package com.common.core.http.bean;

public class DownFileParam {

    private final String url;
    private final String savePath;

    public DownFileParam(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }
}
