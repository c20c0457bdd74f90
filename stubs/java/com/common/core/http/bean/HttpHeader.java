// Replacement for the maker's helper library com.common.core (not served): one response header.
package com.common.core.http.bean;

public class HttpHeader {

    public final String name;
    public final String value;

    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
