// Stand-in for Umeng push (not served): vendor-channel token callback.
package com.umeng.message.api;

public interface UPushThirdTokenCallback {
    void onToken(String platformType, String token);
}
