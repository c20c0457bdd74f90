// Replacement for the maker's helper library com.common.core (not served): entry point of the HTTP helpers, handing on to OkHttp.
// When the system property mm.server is set (e.g. http://127.0.0.1:PORT), every request goes there instead,
// keeping its path and query.
package com.common.core.http;

import android.os.Handler;
import android.os.Looper;

import com.common.core.http.builder.DownFileBuilder;
import com.common.core.http.builder.GetBuilder;
import com.common.core.http.builder.PostStringBuilder;
import com.common.core.http.builder.UpFileBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpUtils {

    private static OkHttpClient sClient;

    /** Calls made here and not finished yet, so that they can be cancelled by tag. */
    private static final List<Call> CALLS = new ArrayList<>();

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static UpFileBuilder uploadFile() {
        return new UpFileBuilder();
    }

    public static DownFileBuilder downFile() {
        return new DownFileBuilder();
    }

    /** Cancels the requests made with this tag; their callbacks are not called any more. */
    public static void cancelRequest(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public static void cancelAllRequest() {
        for (Call call : runningCalls()) {
            call.cancel();
        }
    }

    /* ---------------- used by the request classes ---------------- */

    public static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    public static Call newCall(OkHttpClient client, Request request) {
        Call call = client.newCall(request);
        synchronized (CALLS) {
            CALLS.add(call);
        }
        return call;
    }

    public static void finished(Call call) {
        synchronized (CALLS) {
            CALLS.remove(call);
        }
    }

    /** A request builder for url (sent to mm.server when set), with the tag, headers and query params. */
    public static Request.Builder newRequestBuilder(Object tag, String url, Map<String, String> headers,
                                                    Map<String, String> queryParams) {
        HttpUrl httpUrl = HttpUrl.get(url);
        String server = System.getProperty("mm.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl target = HttpUrl.get(server);
            httpUrl = httpUrl.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        }
        if (queryParams != null && !queryParams.isEmpty()) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> e : queryParams.entrySet()) {
                urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            }
            httpUrl = urlBuilder.build();
        }
        Request.Builder builder = new Request.Builder().url(httpUrl).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.addHeader(e.getKey(), e.getValue());
            }
        }
        return builder;
    }

    /** Runs r on the main thread: at once when already there, else posted. */
    public static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    private static List<Call> runningCalls() {
        synchronized (CALLS) {
            return new ArrayList<>(CALLS);
        }
    }
}
