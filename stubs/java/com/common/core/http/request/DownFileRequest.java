// Replacement for the maker's helper library com.common.core (not served): downloads files one after the other, each from its URL to its save path, calling back on
// the main thread (onStart, per file start / progress / finish, onError on a failure, always onFinish last;
// nothing once the download is cancelled).
package com.common.core.http.request;

import com.common.core.http.OkHttpUtils;
import com.common.core.http.bean.DownFileParam;
import com.common.core.http.callback.DownCallBack;
import com.common.core.http.callback.DownProgressCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownFileRequest {

    private final Object tag;
    private final Map<String, String> headers;
    private final int requestCode;
    private final Map<String, String> params;
    private final List<DownFileParam> files;
    private long connTimeOut;
    private long writeTimeOut;
    private long readTimeOut;

    public DownFileRequest(Object tag, Map<String, String> headers, int requestCode, Map<String, String> params,
                           List<DownFileParam> files) {
        this.tag = tag;
        this.headers = headers;
        this.requestCode = requestCode;
        this.params = params;
        this.files = files;
    }

    public DownFileRequest connTimeOut(long millis) {
        connTimeOut = millis;
        return this;
    }

    public DownFileRequest writeTimeOut(long millis) {
        writeTimeOut = millis;
        return this;
    }

    public DownFileRequest readTimeOut(long millis) {
        readTimeOut = millis;
        return this;
    }

    public void execute(final DownCallBack callBack) {
        OkHttpClient client = OkHttpUtils.getClient();
        if (connTimeOut > 0 || writeTimeOut > 0 || readTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (connTimeOut > 0) {
                builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            }
            if (writeTimeOut > 0) {
                builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            }
            if (readTimeOut > 0) {
                builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            }
            client = builder.build();
        }
        final List<Call> calls = new ArrayList<>();
        try {
            for (DownFileParam file : files) {
                calls.add(OkHttpUtils.newCall(client,
                        OkHttpUtils.newRequestBuilder(tag, file.getUrl(), headers, params).get().build()));
            }
        } catch (final Exception e) {
            for (Call call : calls) {
                OkHttpUtils.finished(call);
            }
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
        post(calls, callBack, new Runnable() {
            @Override
            public void run() {
                callBack.onStart(requestCode);
            }
        });
        client.dispatcher().executorService().execute(new Runnable() {
            @Override
            public void run() {
                downAll(calls, callBack);
            }
        });
    }

    private void downAll(List<Call> calls, final DownCallBack callBack) {
        final DownProgressCallBack progress =
                callBack instanceof DownProgressCallBack ? (DownProgressCallBack) callBack : null;
        for (int i = 0; i < calls.size(); i++) {
            final DownFileParam file = files.get(i);
            if (progress != null) {
                post(calls, callBack, new Runnable() {
                    @Override
                    public void run() {
                        progress.onStart(file, requestCode);
                    }
                });
            }
            try {
                down(calls, calls.get(i), file, progress);
            } catch (final IOException e) {
                for (int j = i; j < calls.size(); j++) {
                    OkHttpUtils.finished(calls.get(j));
                }
                post(calls, callBack, new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError(e, requestCode);
                    }
                });
                break;
            }
            OkHttpUtils.finished(calls.get(i));
            if (progress != null) {
                post(calls, callBack, new Runnable() {
                    @Override
                    public void run() {
                        progress.onFinish(file, requestCode);
                    }
                });
            }
        }
        post(calls, callBack, new Runnable() {
            @Override
            public void run() {
                callBack.onFinish(requestCode);
            }
        });
    }

    private void down(List<Call> calls, Call call, final DownFileParam file, final DownProgressCallBack progress)
            throws IOException {
        File out = new File(file.getSavePath());
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            File parent = out.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            final long total = body.contentLength();
            long current = 0;
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                    current += n;
                    int percent = total > 0 ? (int) (current * 100 / total) : -1;
                    if (progress != null && (percent != lastPercent || total <= 0)) {
                        lastPercent = percent;
                        final long now = current;
                        post(calls, progress, new Runnable() {
                            @Override
                            public void run() {
                                progress.onProgress(file, now, total, requestCode);
                            }
                        });
                    }
                }
            }
        } catch (IOException e) {
            out.delete();
            throw e;
        }
    }

    /** Runs report on the main thread if there is a callback and the download was not cancelled. */
    private static void post(final List<Call> calls, DownCallBack callBack, final Runnable report) {
        if (callBack == null) {
            return;
        }
        OkHttpUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                for (Call call : calls) {
                    if (call.isCanceled()) {
                        return;
                    }
                }
                report.run();
            }
        });
    }
}
