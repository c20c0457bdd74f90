// Replacement for the maker's helper library com.common.core (not served): download callback that also hears about each file: its start, its progress, and its
// completion (onFinish(DownFileParam, int) only when the file was saved whole).
package com.common.core.http.callback;

import com.common.core.http.bean.DownFileParam;

public interface DownProgressCallBack extends DownCallBack {

    void onStart(DownFileParam fileParam, int requestCode);

    void onProgress(DownFileParam fileParam, long current, long total, int requestCode);

    void onFinish(DownFileParam fileParam, int requestCode);
}
