// Replacement for the maker's helper library com.common.core (not served): a multipart/form-data POST of params and files; an UploadProgressCallBack hears the
// progress of each file and of the whole body.
package com.common.core.http.request;

import com.common.core.http.OkHttpUtils;
import com.common.core.http.bean.FileParam;
import com.common.core.http.callback.StringCallBack;
import com.common.core.http.callback.UploadProgressCallBack;

import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class UpFileRequest extends OkHttpRequest {

    private final Map<String, String> params;
    private final List<FileParam> files;

    public UpFileRequest(String url, Object tag, Map<String, String> headers, int requestCode,
                         Map<String, String> params, List<FileParam> files) {
        super(url, tag, headers, requestCode);
        this.params = params;
        this.files = files;
    }

    @Override
    protected Request buildRequest(StringCallBack callBack) {
        final UploadProgressCallBack progress =
                callBack instanceof UploadProgressCallBack ? (UploadProgressCallBack) callBack : null;
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            multipart.addFormDataPart(e.getKey(), e.getValue() != null ? e.getValue() : "");
        }
        for (final FileParam fileParam : files) {
            String name = fileParam.file.getName();
            String type = URLConnection.guessContentTypeFromName(name);
            RequestBody fileBody = RequestBody.create(fileParam.file,
                    MediaType.parse(type != null ? type : "application/octet-stream"));
            if (progress != null) {
                fileBody = new ProgressBody(fileBody) {
                    @Override
                    void onWritten(final long current, final long total) {
                        postProgress(new Runnable() {
                            @Override
                            public void run() {
                                progress.onProgress(fileParam, current, total, requestCode);
                            }
                        });
                    }
                };
            }
            multipart.addFormDataPart(fileParam.key, name, fileBody);
        }
        RequestBody body = multipart.build();
        if (progress != null) {
            body = new ProgressBody(body) {
                @Override
                void onWritten(final long current, final long total) {
                    postProgress(new Runnable() {
                        @Override
                        public void run() {
                            progress.onProgress(current, total, requestCode);
                        }
                    });
                }
            };
        }
        return OkHttpUtils.newRequestBuilder(tag, url, headers, null).post(body).build();
    }

    /** Counts the bytes written by the body it wraps. */
    private abstract static class ProgressBody extends RequestBody {

        private final RequestBody delegate;

        ProgressBody(RequestBody delegate) {
            this.delegate = delegate;
        }

        abstract void onWritten(long current, long total);

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    onWritten(written, total);
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
