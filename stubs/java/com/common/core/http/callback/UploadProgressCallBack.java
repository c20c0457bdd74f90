// Replacement for the maker's helper library com.common.core (not served): upload callback that also receives the sending progress (main thread).
package com.common.core.http.callback;

import com.common.core.http.bean.FileParam;

public interface UploadProgressCallBack extends StringCallBack {

    /** Progress of one file of the upload. */
    void onProgress(FileParam fileParam, long current, long total, int requestCode);

    /** Progress of the whole request body. */
    void onProgress(long current, long total, int requestCode);
}
