// Replacement for the maker's helper library com.common.core (not served): builds a POST whose body is a string.
package com.common.core.http.builder;

import com.common.core.http.request.PostStringRequest;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private String content;
    private String mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(String mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostStringRequest build() {
        return new PostStringRequest(url, tag, headers, requestCode, content, mediaType);
    }
}
