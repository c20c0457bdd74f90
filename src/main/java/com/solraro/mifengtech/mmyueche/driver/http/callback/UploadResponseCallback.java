/*
 * Callback contract for uploads that adds two progress events, one per file and one for the whole
 * request, to the usual start, finish, success and error events.
 */
package com.solraro.mifengtech.mmyueche.driver.http.callback;

import com.common.core.http.bean.FileParam;

public interface UploadResponseCallback<T> extends ResponseCallback<T> {

    /**
     * 附件传输进度回调
     *
     * @param fileParam   当前附件信息
     * @param current     当前附件已传输数据大小
     * @param all         当前附件总数据大小
     * @param requestCode 请求码
     */
    void onProgress(FileParam fileParam, long current, long all, int requestCode);

    /**
     * 请求数据传输进度回调
     * @param current     数据长度
     * @param all     数据总长度
     * @param requestCode 请求码
     */
    void onProgress(long current, long all, int requestCode);
}
