package com.solraro.mifengtech.mmyueche.driver.http.callback;

/**
 * description：请求命令回调接口
 */

public interface ResponseCallback<T> extends HttpCallBack {
    /**
     * 网络请求成功
     *
     * @param response    对象
     * @param requestCode 请求码
     */
    void onSuccess(T response, int requestCode);
}
