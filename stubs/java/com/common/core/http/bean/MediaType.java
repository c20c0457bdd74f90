// Replacement for the maker's helper library com.common.core (not served): content types of posted bodies.
package com.common.core.http.bean;

public class MediaType {

    public static final String MEDIA_TYPE_JSON = "application/json; charset=utf-8";
}
