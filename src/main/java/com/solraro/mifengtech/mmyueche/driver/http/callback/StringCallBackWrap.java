/*
 * Adapts the HTTP library's string callback to the app's ResponseCallback. It optionally decrypts
 * the raw body with Des3Util, then parses it as JSON into the response type read from the
 * callback's generic declaration. The result_state of the parsed body decides whether the callback
 * gets onSuccess or onError, or whether the login is reset. Start, finish and transport errors are
 * forwarded with the same request code, and transport exceptions become a ResponseException with a
 * short message. Every forward is skipped when the wrapped callback is null.
 */
package com.solraro.mifengtech.mmyueche.driver.http.callback;

import android.util.Log;

import com.common.core.http.bean.HttpHeader;
import com.common.core.http.callback.StringCallBack;
import com.common.core.utils.CmLog;
import com.common.core.utils.Des3Util;
import com.common.core.utils.JsonUtils;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeoutException;

public class StringCallBackWrap implements StringCallBack {

    /**
     * Protected so that UploadProgressCallBackWrap can forward progress to the same callback.
     */
    protected ResponseCallback responseCallback;
    private boolean isEncyrpt;
    public String optid;

    public StringCallBackWrap(ResponseCallback responseCallback, boolean isEncyrpt) {
        this.responseCallback = responseCallback;
        this.isEncyrpt = isEncyrpt;
    }

    /**
     * Final so that every subclass goes through decryption first; a subclass changes parsing by
     * overriding onSuccessContent instead.
     */
    @Override
    public final void onSuccess(String response, List<HttpHeader> allHeaders, int requestCode) {

        String body;
        if (isEncyrpt) {
            try {
                body = Des3Util.decrypt("YOUR_DES3_KEY", "12345678", response);
            } catch (Exception e) {
                // A body that cannot be decrypted is reported as an error and never parsed, so the
                // callback does not see undecrypted text.
                CmLog.printStackTrace(e);
                if (responseCallback != null) {
                    responseCallback.onError(new ResponseException("解密失败", e), requestCode);
                }
                return;
            }
        } else {
            body = response;
        }

        Log.e("网络返回：", body);
        onSuccessContent(body, allHeaders, requestCode);
    }

    public void onSuccessContent(String response, List<HttpHeader> allHeaders, int requestCode) {
        if (responseCallback == null) {
            return;
        }

        // The target type comes from the callback's class. For example, an anonymous new
        // SimpleCallback<X>(){} yields X, and a callback with no usable type argument yields
        // BaseResponse.
        Type tClass = getType(responseCallback.getClass());

        BaseResponse obj = null;
        try {
            obj = (BaseResponse) JsonUtils.jsonToObject(response, tClass);
        } catch (Exception e) {
            // If parsing into the declared type fails, or the result is not a BaseResponse, the
            // body is read again as a plain BaseResponse so that the server's result_state and
            // message can still be reported.
            try {
                obj = JsonUtils.jsonToObject(response, BaseResponse.class);
            } catch (Exception t) {
                CmLog.printStackTrace(t);
            }
        }

        // When both parses fail, or the body has no result_state, the callback gets error code -2.
        if (obj == null || obj.result_state == null) {
            responseCallback.onError(new ResponseException(-2, "服务器异常,请稍后再试!"), requestCode);
            return;
        }

        // On 401 this method only resets the login through MmApplication and calls neither
        // onSuccess nor onError.
        if (obj.result_state == 401) {
            MmApplication.getInstance().resetLogin();
        } else if (obj.result_state != 0) {
            // Any other non-zero state is passed on with the server's own code and message; only 0
            // counts as success.
            responseCallback.onError(new ResponseException(obj.result_state, obj.result_msg), requestCode);
        } else {
            responseCallback.onSuccess(obj, requestCode);
        }

    }

    /**
     * 获取实体类型
     */
    private Type getType(Class<?> tClass) {

        // Looks at the generic superclass first. A single type argument is returned unless it is a
        // type variable with no bounds, in which case BaseResponse is used.
        Type superClassStr = tClass.getGenericSuperclass();
        if (superClassStr instanceof ParameterizedType) {
            Type[] genType = ((ParameterizedType) superClassStr).getActualTypeArguments();
            if (genType == null || genType.length == 1) {
                if (genType[0] instanceof TypeVariable &&
                        (((TypeVariable) genType[0]).getBounds() == null || ((TypeVariable) genType[0]).getBounds().length == 0)) {
                    return BaseResponse.class;
                } else {
                    return genType[0];
                }
            }
        }

        // Otherwise, for a class that implements exactly one interface, such as
        // ResponseCallback<X> directly, the same rule is applied to that interface's type
        // arguments. More than one type argument also falls back to BaseResponse.
        Type[] interfaces = tClass.getGenericInterfaces();
        if (interfaces != null && interfaces.length == 1) {
            for (Type inter : interfaces) {
                if (inter instanceof ParameterizedType) {
                    Type[] genericInterface = ((ParameterizedType) interfaces[0]).getActualTypeArguments();
                    if ((genericInterface != null && genericInterface.length != 1) || (genericInterface[0] instanceof TypeVariable &&
                            (((TypeVariable) genericInterface[0]).getBounds() == null || ((TypeVariable) genericInterface[0]).getBounds().length == 0))) {
                        return BaseResponse.class;
                    } else {
                        return genericInterface[0];
                    }
                }
            }
        }
        // Reached for raw or non-generic callbacks and for classes that implement several
        // interfaces.
        return BaseResponse.class;
    }

    @Override
    public void onStart(int requestCode) {
        if (responseCallback != null) {
            responseCallback.onStart(requestCode);
        }
    }

    @Override
    public void onFinish(int requestCode) {
        if (responseCallback != null) {
            responseCallback.onFinish(requestCode);
        }
    }

    @Override
    public void onError(Exception e, int requestCode) {
        if (responseCallback == null) {
            return;
        }

        ResponseException exp;

        // Both timeout types map to the same message and ConnectException gets its own; any other
        // exception becomes a generic failure.
        if (e instanceof SocketTimeoutException) {
            exp = new ResponseException("网络请求超时", e);
        } else if (e instanceof TimeoutException) {
            exp = new ResponseException("网络请求超时", e);
        } else if (e instanceof ConnectException) {
            exp = new ResponseException("服务器连接失败", e);
        } else {
            exp = new ResponseException("网络请求失败", e);
        }

        responseCallback.onError(exp, requestCode);
    }
}
