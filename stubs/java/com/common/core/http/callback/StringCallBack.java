// Replacement for the maker's helper library com.common.core (not served): callback of a request answered with text; every method runs on the main thread, in the order
// onStart, then onSuccess or onError, then onFinish.
package com.common.core.http.callback;

import com.common.core.http.bean.HttpHeader;

import java.util.List;

public interface StringCallBack {

    void onStart(int requestCode);

    void onSuccess(String response, List<HttpHeader> headers, int requestCode);

    void onError(Exception e, int requestCode);

    void onFinish(int requestCode);
}
