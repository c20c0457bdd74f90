// Replacement for the maker's helper library com.common.core (not served): a built request answered with text: sends it with OkHttp and calls back on the main
// thread (onStart, then onSuccess or onError, then onFinish; nothing once the request is cancelled).
package com.common.core.http.request;

import com.common.core.http.OkHttpUtils;
import com.common.core.http.bean.HttpHeader;
import com.common.core.http.callback.StringCallBack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class OkHttpRequest {

    protected final String url;
    protected final Object tag;
    protected final Map<String, String> headers;
    protected final int requestCode;

    /** The call once made; progress reports check it for cancellation. */
    protected volatile Call call;

    protected OkHttpRequest(String url, Object tag, Map<String, String> headers, int requestCode) {
        this.url = url;
        this.tag = tag;
        this.headers = headers;
        this.requestCode = requestCode;
    }

    protected abstract Request buildRequest(StringCallBack callBack) throws IOException;

    public void execute(final StringCallBack callBack) {
        final Request request;
        try {
            request = buildRequest(callBack);
        } catch (final Exception e) {
            OkHttpUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.onStart(requestCode);
                        callBack.onError(e, requestCode);
                        callBack.onFinish(requestCode);
                    }
                }
            });
            return;
        }
        call = OkHttpUtils.newCall(OkHttpUtils.getClient(), request);
        final Call myCall = call;
        OkHttpUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callBack != null && !myCall.isCanceled()) {
                    callBack.onStart(requestCode);
                }
            }
        });
        myCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                OkHttpUtils.finished(myCall);
                deliver(callBack, null, null, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                OkHttpUtils.finished(myCall);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    String text = body == null ? "" : body.string();
                    List<HttpHeader> list = new ArrayList<>();
                    Headers h = response.headers();
                    for (int i = 0; i < h.size(); i++) {
                        list.add(new HttpHeader(h.name(i), h.value(i)));
                    }
                    deliver(callBack, text, list, null);
                } catch (IOException e) {
                    deliver(callBack, null, null, e);
                }
            }
        });
    }

    private void deliver(final StringCallBack callBack, final String text, final List<HttpHeader> list,
                         final Exception error) {
        if (callBack == null) {
            return;
        }
        final Call myCall = call;
        OkHttpUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (myCall.isCanceled()) {
                    return;
                }
                try {
                    if (error != null) {
                        callBack.onError(error, requestCode);
                    } else {
                        callBack.onSuccess(text, list, requestCode);
                    }
                } finally {
                    callBack.onFinish(requestCode);
                }
            }
        });
    }

    /** Posts a progress report to the main thread unless the call was cancelled. */
    protected void postProgress(final Runnable report) {
        final Call myCall = call;
        OkHttpUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (myCall == null || !myCall.isCanceled()) {
                    report.run();
                }
            }
        });
    }
}
