// Replacement for the maker's helper library com.common.core (not served): builds a GET; the params go into the query.
package com.common.core.http.builder;

import com.common.core.http.request.GetRequest;

import java.util.LinkedHashMap;
import java.util.Map;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    private final Map<String, String> params = new LinkedHashMap<>();

    public GetBuilder addParams(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public GetRequest build() {
        return new GetRequest(url, tag, headers, requestCode, params);
    }
}
