// Stand-in for the Tencent navigation SDK (not served here): why a route plan failed.
package com.tencent.navix.api.model;

public class NavError {
    public final int code;
    public final String message;

    public NavError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
