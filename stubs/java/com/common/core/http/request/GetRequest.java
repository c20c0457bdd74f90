// Replacement for the maker's helper library com.common.core (not served): a GET with its params in the query.
package com.common.core.http.request;

import com.common.core.http.OkHttpUtils;
import com.common.core.http.callback.StringCallBack;

import java.util.Map;

import okhttp3.Request;

public class GetRequest extends OkHttpRequest {

    private final Map<String, String> params;

    public GetRequest(String url, Object tag, Map<String, String> headers, int requestCode, Map<String, String> params) {
        super(url, tag, headers, requestCode);
        this.params = params;
    }

    @Override
    protected Request buildRequest(StringCallBack callBack) {
        return OkHttpUtils.newRequestBuilder(tag, url, headers, params).get().build();
    }
}
