// Replacement for the maker's helper library com.common.core (not served): a POST whose body is a string.
package com.common.core.http.request;

import com.common.core.http.OkHttpUtils;
import com.common.core.http.callback.StringCallBack;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringRequest extends OkHttpRequest {

    private final String content;
    private final String mediaType;

    public PostStringRequest(String url, Object tag, Map<String, String> headers, int requestCode, String content,
                             String mediaType) {
        super(url, tag, headers, requestCode);
        this.content = content;
        this.mediaType = mediaType;
    }

    @Override
    protected Request buildRequest(StringCallBack callBack) {
        MediaType type = MediaType.parse(mediaType != null ? mediaType : "text/plain; charset=utf-8");
        RequestBody body = RequestBody.create(content != null ? content : "", type);
        return OkHttpUtils.newRequestBuilder(tag, url, headers, null).post(body).build();
    }
}
