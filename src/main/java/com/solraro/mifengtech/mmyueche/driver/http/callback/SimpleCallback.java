package com.solraro.mifengtech.mmyueche.driver.http.callback;

import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;

/**
 * description：请求命令回调简单接口
 */

public class SimpleCallback<T> implements ResponseCallback<T> {
    /**
     * 网络请求成功
     *
     * @param response    对象
     * @param requestCode 请求码
     */
    @Override
    public void onSuccess(T response, int requestCode) {

    }

    /**
     * 网络请求开始
     *
     * @param requestCode 请求码
     */
    @Override
    public void onStart(int requestCode) {

    }

    /**
     * 网络请求返回
     *
     * @param requestCode 请求码
     */
    @Override
    public void onFinish(int requestCode) {

    }

    /**
     * 网络请求错误
     *
     * @param e           错误信息
     * @param requestCode 请求码
     */
    @Override
    public void onError(ResponseException e, int requestCode) {

    }
}
