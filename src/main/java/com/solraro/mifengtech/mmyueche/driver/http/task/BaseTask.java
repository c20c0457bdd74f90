/*
 * Base class for request classes. Subclasses build a BaseRequest with an optid and call sendPost,
 * which checks connectivity, stamps the version, serializes the request to JSON, encrypts it with
 * Des3Util and passes it to HttpClientUtils.post inside a StringCallBackWrap. Uploads and
 * downloads run the same connectivity check but hand their parameters to HttpClientUtils without
 * the Des3Util step. Every call carries the tag given at construction. When the network is down or
 * encryption fails, the callback is told at once and nothing is sent.
 */
package com.solraro.mifengtech.mmyueche.driver.http.task;

import android.util.Log;

import com.common.core.http.bean.DownFileParam;
import com.common.core.http.bean.FileParam;
import com.common.core.http.callback.DownCallBack;
import com.common.core.utils.CmLog;
import com.common.core.utils.DateUtils;
import com.common.core.utils.Des3Util;
import com.common.core.utils.DeviceInfo;
import com.common.core.utils.JsonUtils;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.HttpClientUtils;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.callback.StringCallBackWrap;
import com.solraro.mifengtech.mmyueche.driver.http.callback.UploadProgressCallBackWrap;
import com.solraro.mifengtech.mmyueche.driver.http.callback.UploadResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseTask {
    /**
     * Passed unchanged to every HttpClientUtils call this object makes.
     */
    protected Object tag;

    public BaseTask(Object tag) {
        this.tag = tag;
    }

    /**
     * Shortcut that always sends version "1".
     */
    protected void sendPost(String url, BaseRequest param, int what, ResponseCallback<?> callback) {
        sendPost(url, "1", param, what, callback);
    }


    protected void sendPost(String url, String version, BaseRequest param, int
            what, ResponseCallback<?> callback) {
        // Failure is reported synchronously on the caller's thread: onError with state -1000, then
        // onFinish. With a null callback the call just returns silently.
        if (!DeviceInfo.isNetworkConnected(MmApplication.getInstance())) {
            ResponseException error = new ResponseException(-1000, "请检查网络");
            if (callback != null) {
                callback.onError(error, what);
                callback.onFinish(what);
            }
            return;
        }
        // Overwrites whatever version param already held, so param must be non-null. Subclasses
        // that want to keep their own version pass param.version back in.
        param.version = version;
        // Only URLs that do not contain "track?enc=0" have their address logged. The request body
        // is still logged below.
        if (!url.contains("track?enc=0")) {
            Log.e("网络请求地址：", url);
        }
        String content = JsonUtils.objectToStr(param);
        Log.e("网络请求参数", content);
        CmLog.i("httprequest", DateUtils.formatNow() + ":" + content);
        try {
            // Runs after the plaintext logging, so the logs show the unencrypted JSON. If this
            // throws, the request is dropped and the callback gets "请求异常" wrapping the cause, then
            // onFinish.
            content = Des3Util.encrypt("YOUR_DES3_KEY", "12345678", content);
            // Removes line breaks from the encrypted text so the body is sent as one continuous
            // string.
            content = content.replace("\n", "");
        } catch (Exception e) {
            CmLog.printStackTrace(e);
            if (callback != null) {
                ResponseException error = new ResponseException("请求异常", e);
                callback.onError(error, what);
                callback.onFinish(what);
            }
            return;
        }
        // With a null callback, null is passed to HttpClientUtils and the request is still sent,
        // with no one notified of the result.
        StringCallBackWrap callBack = null;
        if (callback != null) {
            callBack = new StringCallBackWrap(callback, true);
            // The wrapper keeps the request's optid, so response handling can tell which operation
            // produced the result.
            callBack.optid = param.optid;
        }
        HttpClientUtils.post(tag, url, null, content, what, callBack);
    }

    /**
     * 下载文件
     *
     * @param url
     * @param file
     * @param param
     * @param what
     * @param callback
     */
    public void downFile(String url, String file, BaseRequest param, int
            what, DownCallBack callback) {
        // Unlike sendPost and uploadFile, this path calls only onError and never onFinish. The
        // download is not encrypted.
        if (!DeviceInfo.isNetworkConnected(MmApplication.getInstance())) {
            ResponseException error = new ResponseException(-1000, "请检查网络");
            if (callback != null) {
                callback.onError(error, what);
            }
            return;
        }
        // HttpClientUtils takes a list of downloads; this wraps the one url-to-file pair.
        List<DownFileParam> paramList = new ArrayList<>();
        DownFileParam f = new DownFileParam(url, file);
        paramList.add(f);
        HttpClientUtils.downFile(tag, null, null, paramList, what, callback);
    }

    /**
     * 上传文件
     *
     * @param url
     * @param mParams
     * @param files
     * @param what
     * @param callback
     */
    protected void uploadFile(String url, Map<String, String> mParams,
                              List<FileParam> files, int what, ResponseCallback<?> callback) {
        if (!DeviceInfo.isNetworkConnected(MmApplication.getInstance())) {
            ResponseException error = new ResponseException(-1000, "请检查网络");
            if (callback != null) {
                callback.onError(error, what);
                callback.onFinish(what);
            }
            return;
        }
        StringCallBackWrap callBack = null;
        if (callback != null) {
            // Callbacks of type UploadResponseCallback get the progress-reporting wrapper; any
            // other callback gets the plain string wrapper.
            if (callback instanceof UploadResponseCallback) {
                callBack = new UploadProgressCallBackWrap(callback, true);
            } else {
                callBack = new StringCallBackWrap(callback, true);
            }
            // mParams must be non-null whenever a callback is given, because optid is read from it
            // here.
            callBack.optid = mParams.get("optid");
        }
        HttpClientUtils.uploadFile(tag, url, null, mParams, files, what, callBack);
    }

    /**
     * 上传文件
     *
     * @param url
     * @param optid
     * @param files
     * @param what
     * @param callback
     */
    protected void uploadFile(String url, String optid, List<FileParam> files, int
            what, ResponseCallback<?> callback) {
        // Builds the form fields for the map overload: the given optid plus fixed terminal "3" and
        // version "1".
        Map<String, String> mParams = new HashMap<>();
        mParams.put("optid", optid);
        mParams.put("terminal", "3");
        mParams.put("version", "1");
        uploadFile(url, mParams, files, what, callback);
    }
}
