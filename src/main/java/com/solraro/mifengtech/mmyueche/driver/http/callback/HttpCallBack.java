package com.solraro.mifengtech.mmyueche.driver.http.callback;

import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;

/**
 * description：网络相关回调接口
 */

public interface HttpCallBack {

    /**
     * 网络请求开始
     *
     * @param requestCode 请求码
     */
    void onStart(int requestCode);

    /**
     * 网络请求返回
     *
     * @param requestCode 请求码
     */
    void onFinish(int requestCode);

    /**
     * 网络请求错误
     *
     * @param e           错误信息
     * @param requestCode 请求码
     */
    void onError(ResponseException e, int requestCode);
}
