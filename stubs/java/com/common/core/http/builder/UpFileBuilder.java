// Replacement for the maker's helper library com.common.core (not served): builds a multipart upload of form params and files.
package com.common.core.http.builder;

import com.common.core.http.bean.FileParam;
import com.common.core.http.request.UpFileRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UpFileBuilder extends OkHttpRequestBuilder<UpFileBuilder> {

    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<FileParam> files = new ArrayList<>();

    public UpFileBuilder addParams(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public UpFileBuilder addFiles(List<FileParam> files) {
        if (files != null) {
            this.files.addAll(files);
        }
        return this;
    }

    public UpFileRequest build() {
        return new UpFileRequest(url, tag, headers, requestCode, params, files);
    }
}
