/*
 * Uploads a list of local media files one at a time as multipart form posts and records each
 * file's generated storage key in multimedia_oss_path. getOss derives the upload URL from the
 * application's current upload configuration. asyncPutFiles refreshes that URL when needed and
 * starts the chain, and each successful response triggers the next file, so uploads run strictly
 * in order and stop at the first failure. Results go to the single registered PutFilesCallback.
 * clearTemp bumps a batch counter so that replies from an older chain are dropped. The singleton's
 * URL, configuration, callback and batch are shared by every caller.
 */
package com.solraro.mifengtech.mmyueche.driver.oss;

import android.text.TextUtils;

import com.common.core.http.bean.FileParam;
import com.common.core.utils.CmLog;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.constant.CommonHttpConstant;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.BaseTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.MultimediaMode;
import com.solraro.mifengtech.mmyueche.driver.model.response.OssConfigResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * 文件上传：按 oss_config_info 返回的配置逐个上传（multipart），上传后的存储路径写入 multimedia_oss_path
 */
public class OssManager {

    private static final String TAG = "文件上传";
    private static OssManager instance;

    /**
     * Set by getOss; null until the first upload or an explicit getOss call.
     */
    private String mUploadUrl;
    /**
     * The configuration object the URL was derived from. asyncPutFiles compares it by reference to
     * notice a replaced configuration.
     */
    private OssConfigResult mConfig;
    private PutFilesCallback mPutFilesCallback;
    /** clearTemp 后，之前未完成的上传不再回调 */
    private int mBatch = 0;

    public static synchronized OssManager getInstance() {
        if (instance == null) {
            instance = new OssManager();
        }
        return instance;
    }

    /**
     * 根据上传配置确定上传地址
     */
    public void getOss() {
        // Reads the configuration at call time; it may be null, and then the fallback URL is used.
        mConfig = MmApplication.getInstance().mOssConfigResult;
        String endpoint = mConfig == null ? null : mConfig.endpoint;
        // Choices in order: no endpoint uses the common sync URL, and a full http or https
        // endpoint is used as is. Any other endpoint gets https prepended, with the bucket name
        // and a dot in front of it when a bucket is set.
        if (TextUtils.isEmpty(endpoint)) {
            mUploadUrl = CommonHttpConstant.COMMON_SYNC_URL;
        } else if (endpoint.startsWith("http://") || endpoint.startsWith("https://")) {
            mUploadUrl = endpoint;
        } else if (!TextUtils.isEmpty(mConfig.bucketName)) {
            mUploadUrl = "https://" + mConfig.bucketName + "." + endpoint;
        } else {
            mUploadUrl = "https://" + endpoint;
        }
    }

    public void clearTemp() {
        // Chains started earlier carry the old batch number, so their pending replies stop at the
        // batch checks in putFile and failure.
        mBatch++;
        // A new callback must be set after clearing, or even the next batch finishes without
        // reporting.
        mPutFilesCallback = null;
    }

    public void setPutFilesCallback(PutFilesCallback putFilesCallback) {
        mPutFilesCallback = putFilesCallback;
    }

    /**
     * 依次上传，全部成功回调 putSuccess，任一失败回调 putFailure
     */
    public void asyncPutFiles(List<MultimediaMode> list) {
        // The check compares by reference, so a new configuration object triggers a recompute even
        // when its contents are equal.
        if (mUploadUrl == null || mConfig != MmApplication.getInstance().mOssConfigResult) {
            getOss();
        }
        // A null list is treated as empty, which reports success at once with no request sent.
        final List<MultimediaMode> files = list == null ? new ArrayList<>() : list;
        // Starts with the current batch number, so a later clearTemp cancels this chain.
        putFile(files, 0, mBatch);
    }

    private void putFile(final List<MultimediaMode> files, final int index, final int batch) {
        // Runs before each file, including after a network reply, so a superseded chain stops
        // here.
        if (batch != mBatch) {
            return;
        }
        // Reached only after every file has uploaded. The same list is passed back with its oss
        // paths filled in.
        if (index >= files.size()) {
            if (mPutFilesCallback != null) {
                mPutFilesCallback.putSuccess(files);
            }
            return;
        }
        final MultimediaMode multimediaMode = files.get(index);
        File file = multimediaMode.multimedia_path == null ? null : new File(multimediaMode.multimedia_path);
        // A missing path or file ends the whole batch with a failure. Files uploaded earlier keep
        // their new oss path.
        if (file == null || !file.exists()) {
            failure(batch, "文件不存在:" + multimediaMode.multimedia_path);
            return;
        }
        // The key is generated before the request, so the key sent to the server is also the one
        // stored on success.
        final String objectKey = getObjectKey(file);
        Map<String, String> params = new HashMap<>();
        params.put("optid", "oss_put_object");
        params.put("key", objectKey);
        // Without a configuration only optid and key are sent; each optional field is added only
        // when it is non-null.
        if (mConfig != null) {
            if (mConfig.bucketName != null) params.put("bucket", mConfig.bucketName);
            if (mConfig.access_key_id != null) params.put("OSSAccessKeyId", mConfig.access_key_id);
            if (mConfig.security_token != null) params.put("x-oss-security-token", mConfig.security_token);
        }
        List<FileParam> fileParams = new ArrayList<>();
        fileParams.add(new FileParam("file", file));
        new UploadTask().put(mUploadUrl, params, fileParams, new SimpleCallback<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> response, int requestCode) {
                // The path is written only on success, so items that failed keep their previous
                // value.
                multimediaMode.multimedia_oss_path = objectKey;
                // The next upload starts from this callback, which keeps uploads sequential.
                putFile(files, index + 1, batch);
            }

            @Override
            public void onError(ResponseException e, int requestCode) {
                // A network error stops the chain and later files are not attempted.
                failure(batch, e == null ? "上传失败" : e.getMessage());
            }
        });
    }

    private void failure(int batch, String message) {
        CmLog.e(TAG, "上传失败:" + message);
        // The failure is always logged but reported only if its batch is still current and a
        // callback is registered.
        if (batch == mBatch && mPutFilesCallback != null) {
            mPutFilesCallback.putFailure(message);
        }
    }

    /**
     * Builds "driver/", the current date as yyyyMMdd, a slash, a random UUID with its dashes
     * removed (32 hex characters), and the original extension with its dot. A name without a dot
     * gets no extension.
     */
    private String getObjectKey(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Uses lastIndexOf, so archive.tar.gz keeps only ".gz".
        String suffix = dot >= 0 ? name.substring(dot) : "";
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        return "driver/" + day + "/" + UUID.randomUUID().toString().replace("-", "") + suffix;
    }

    private static class UploadTask extends BaseTask {

        UploadTask() {
            // Names the task after the manager's simple class name.
            super(OssManager.class.getSimpleName());
        }

        void put(String url, Map<String, String> params, List<FileParam> files, SimpleCallback<BaseResponse<Object>> callback) {
            // Delegates to BaseTask's multipart upload with the URL, form fields and file parts
            // that putFile prepared.
            uploadFile(url, params, files, -1, callback);
        }
    }

    /**
     * Each batch ends with at most one of these calls: putSuccess with the updated list once every
     * file is uploaded, or putFailure with a message at the first failure.
     */
    public interface PutFilesCallback {
        void putSuccess(List<MultimediaMode> list);

        void putFailure(String message);
    }
}
