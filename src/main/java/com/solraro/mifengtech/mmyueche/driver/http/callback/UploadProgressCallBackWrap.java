/*
 * Adds upload progress to the string wrapper. Response handling is inherited unchanged. Both
 * progress events are forwarded only when the wrapped callback is an UploadResponseCallback; for
 * any other callback they are dropped.
 */
package com.solraro.mifengtech.mmyueche.driver.http.callback;

import com.common.core.http.bean.FileParam;
import com.common.core.http.callback.UploadProgressCallBack;

public class UploadProgressCallBackWrap extends StringCallBackWrap implements UploadProgressCallBack {

    public UploadProgressCallBackWrap(ResponseCallback responseCallback, boolean isEncyrpt) {
        super(responseCallback, isEncyrpt);
    }

    @Override
    public void onProgress(FileParam fileParam, long current, long total, int requestCode) {
        if (responseCallback != null && responseCallback instanceof UploadResponseCallback) {
            ((UploadResponseCallback) responseCallback).onProgress(fileParam, current, total, requestCode);
        }
    }

    /**
     * Progress for the whole request, as opposed to the per-file overload above.
     */
    @Override
    public void onProgress(long current, long total, int requestCode) {
        if (responseCallback != null && responseCallback instanceof UploadResponseCallback) {
            ((UploadResponseCallback) responseCallback).onProgress(current, total, requestCode);
        }
    }
}
