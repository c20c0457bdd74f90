// Replacement for the maker's helper library com.common.core (not served): builds a download of one or more files (each with its own URL); the params go into the
// query of each URL.
package com.common.core.http.builder;

import com.common.core.http.bean.DownFileParam;
import com.common.core.http.request.DownFileRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownFileBuilder extends OkHttpRequestBuilder<DownFileBuilder> {

    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<DownFileParam> files = new ArrayList<>();

    public DownFileBuilder addParams(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public DownFileBuilder addDownFiles(List<DownFileParam> files) {
        if (files != null) {
            this.files.addAll(files);
        }
        return this;
    }

    public DownFileRequest build() {
        return new DownFileRequest(tag, headers, requestCode, params, files);
    }
}
