// Replacement for the maker's helper library com.common.core (not served): callback of a file download; every method runs on the main thread, onFinish always last.
package com.common.core.http.callback;

public interface DownCallBack {

    void onStart(int requestCode);

    void onError(Exception e, int requestCode);

    void onFinish(int requestCode);
}
