/*
 * Static entry points that build and start requests on the shared OkHttpUtils builders. Each
 * method sets the tag, URL, headers, parameters and request code, builds the request and hands it
 * the callback to run. The tag given here is what cancelHttpRequest later uses to cancel that
 * group of requests. The request code is passed back through the callback, so one callback can
 * tell several requests apart. The object-body post serializes its content to JSON and then goes
 * through the string post, so both send a JSON body.
 */
package com.solraro.mifengtech.mmyueche.driver.http;

import com.common.core.http.OkHttpUtils;
import com.common.core.http.bean.DownFileParam;
import com.common.core.http.bean.FileParam;
import com.common.core.http.bean.MediaType;
import com.common.core.http.builder.DownFileBuilder;
import com.common.core.http.builder.GetBuilder;
import com.common.core.http.builder.PostStringBuilder;
import com.common.core.http.builder.UpFileBuilder;
import com.common.core.http.callback.DownCallBack;
import com.common.core.http.callback.StringCallBack;
import com.common.core.http.request.DownFileRequest;
import com.common.core.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class HttpClientUtils {

    /**
     * A null tag is ignored instead of being passed on, so calling this with no tag does nothing.
     */
    public static void cancelHttpRequest(Object tag) {
        if (tag == null) {
            return;
        }

        OkHttpUtils.cancelRequest(tag);
    }

    public static void cancelAllHttpRequest() {
        OkHttpUtils.cancelAllRequest();
    }


    /**
     * @param tag         请求标记
     * @param url         url
     * @param headerParam 头参数
     * @param content     请求实体
     * @param reqCode     请求码
     * @param isEncyrpt   是否加密
     * @param callBack    回调
     */
    public static void post(Object tag, String url, Map<String, String> headerParam, Object content, int reqCode, boolean isEncyrpt, StringCallBack callBack) {
        // Serializes the object with JsonUtils and then delegates to the string overload, so both
        // overloads send the same JSON body and media type.
        String strContent = JsonUtils.objectToStr(content);
        post(tag, url, headerParam, strContent, reqCode, callBack);
    }

    /**
     * @param tag         请求标记
     * @param url         url
     * @param headerParam 头参数
     * @param content     请求实体
     * @param reqCode     请求码
     * @param callBack    回调
     */
    public static void post(Object tag, String url, Map<String, String> headerParam, String content, int reqCode, StringCallBack callBack) {
        // The builder returned by tag and url has to be cast back to PostStringBuilder before
        // addHeaders, requestCode, content and mediaType can be chained.
        PostStringBuilder postBuilder = ((PostStringBuilder) OkHttpUtils.postString()
                .tag(tag)
                .url(url));
        postBuilder.addHeaders(headerParam)
                .requestCode(reqCode)
                .content(content);
        // Marks the body as JSON, which matches what the object overload produces.
        postBuilder.mediaType(MediaType.MEDIA_TYPE_JSON);
        postBuilder.build().execute(callBack);
    }

    /**
     * 下载附件
     *
     * @param tag        请求标记
     * @param headParams 头信息参数
     * @param params     上送参数
     * @param files      下载文件
     * @param reqCode    请求码
     * @param callBack   回调
     */
    public static void downFile(Object tag, Map<String, String> headParams, Map<String, String> params, List<DownFileParam> files, int reqCode, DownCallBack callBack) {
        // Uses the same cast pattern as post; the files to fetch are described by the
        // DownFileParam list added below.
        DownFileBuilder downBuilder = ((DownFileBuilder) OkHttpUtils.downFile()
                .tag(tag));
        downBuilder.addParams(params)
                .addHeaders(headParams)
                .requestCode(reqCode);

        downBuilder.addDownFiles(files);
        DownFileRequest downRequest = downBuilder.build();
        // Each timeout is 1000 * 60 * 30 = 1,800,000 and is set on the built request after
        // build(), for connect, write and read alike. The other methods set no timeouts and keep
        // whatever the library uses.
        downRequest.connTimeOut(1000 * 60 * 30);
        downRequest.writeTimeOut(1000 * 60 * 30);
        downRequest.readTimeOut(1000 * 60 * 30);

        downRequest.execute(callBack);
    }

    /**
     * @param tag        请求标记
     * @param url        url
     * @param headParams 头信息参数
     * @param params     上送参数
     * @param reqCode    请求码
     * @param callBack   回调
     */
    public static void get(Object tag, String url, Map<String, String> headParams, Map<String, String> params, int reqCode, StringCallBack callBack) {
        // Parameters go into a GET request; headers and the request code are set the same way as
        // in post.
        GetBuilder getBuilder = ((GetBuilder) OkHttpUtils.get().tag(tag)
                .url(url))
                .addParams(params)
                .addHeaders(headParams)
                .requestCode(reqCode);

        getBuilder.build().execute(callBack);
    }

    /**
     * 上传附件
     *
     * @param tag        请求标记
     * @param url        url
     * @param headParams 头信息参数
     * @param params     上送参数
     * @param files      上送文件
     * @param reqCode    请求码
     * @param callBack   回调
     */
    public static void uploadFile(Object tag, String url, Map<String, String> headParams, Map<String, String> params, List<FileParam> files, int reqCode, StringCallBack callBack) {
        // As in post, the builder from tag and url is cast back to UpFileBuilder so its own
        // methods can be chained; files are added last, just before build.
        UpFileBuilder firstUploadfile = ((UpFileBuilder) OkHttpUtils.uploadFile()
                .tag(tag)
                .url(url));
        UpFileBuilder upFileBuilder = firstUploadfile.addParams(params)
                .addHeaders(headParams)
                .requestCode(reqCode);

        upFileBuilder.addFiles(files);
        upFileBuilder.build().execute(callBack);
    }
}
