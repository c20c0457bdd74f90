/*
 * Lets a driver pick or shoot one face photo, shrinks it, uploads it to OSS storage and then
 * submits the stored path to the driver profile. A tap on the image passes a camera permission
 * check and opens the picker. A tap on the button opens the picker when no path is pending, or
 * submits the pending path. The picker's compress engine runs Luban and then compressToSize, and
 * the result callback uploads through the shared OssManager singleton. ossPath links the steps: it
 * is set only after a successful upload and cleared when a new pick is handled or after the
 * profile update succeeds.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.personalCenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.CmLog;
import com.common.core.utils.GlideUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.MultimediaMode;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverLoginResult;
import com.solraro.mifengtech.mmyueche.driver.oss.OssManager;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.image.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class FaceCaptureActivity extends DefaultActivity {
    @BindView(R.id.iv_headportrait)
    ImageView iv_headportrait;
    @BindView(R.id.btn_upload)
    Button btn_upload;

    /**
     * Photo URL from the launching intent; when non-empty, a photo is already on file and the
     * button is labelled as a re-upload.
     */
    String facial_image = null;
    //单独用来上传的地址
    String ossPath = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_capture;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("人脸采集");
        //给图片添加圆角
        iv_headportrait.setClipToOutline(true);
        // The outline is rebuilt from the view's current width and height, so the 5 dp radius fits
        // whatever size layout gives the image; the clipping set above makes it take effect.
        iv_headportrait.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtil.dip2px(FaceCaptureActivity.this, 5.0F));
            }
        });

        facial_image = getIntent().getStringExtra("facial_image");
        if (!TextUtils.isEmpty(facial_image)) {
            GlideUtils.loadImage(this, facial_image, iv_headportrait);
            btn_upload.setText("重新上传");
        } else {
            btn_upload.setText("确认上传");
        }
    }

    @OnClick({R.id.iv_headportrait, R.id.btn_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_headportrait:
                // Request code 6 asks for the camera before opening the picker; on denial nothing
                // happens and the screen stays as it is.
                PermissionCheck.PermissionCheckCallback(6, FaceCaptureActivity.this, "\"天府行\"请求获取\"相机\"权限，是否同意？用于人脸采集。",
                        new PermissionCheck.CheckCallback() {
                            @Override
                            public void checkSuccessTodo() {
                                todoPic();
                            }

                            @Override
                            public void checkErrorTodo() {

                            }
                        });
                break;
            case R.id.btn_upload:
                // With no uploaded path pending, the button starts a new pick; once an upload has
                // succeeded, the same button submits that path instead.
                if (TextUtils.isEmpty(ossPath)) {
                    todoPic();
                } else {
                    updateDriverInfo(ossPath);
                }
                break;
        }
    }

    private void todoPic() {
        // Single-image picker with a camera entry; isDirectReturnSingle returns as soon as one
        // image is chosen, and the compress engine below runs before forResult receives the media.
        PictureSelector.create(FaceCaptureActivity.this).openGallery(SelectMimeType.ofImage()).
                setImageEngine(GlideEngine.createGlideEngine()).isDisplayCamera(true).setSelectionMode(1) //只允许选择一张照片
                .isDirectReturnSingle(true).setImageEngine(GlideEngine.createGlideEngine()).setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener listener) {
                        // Luban writes into the app cache dir with ignoreBy(100) as its size
                        // threshold, and each file it produces gets a second pass through
                        // compressToSize.
                        Luban.with(context).load(source).ignoreBy(100).setTargetDir(getCacheDir().getAbsolutePath()).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                //压缩图片至200k左右
                                File file = compressToSize(compressFile, 200 * 1024);
                                if (listener != null) {
                                    listener.onCallback(source, file.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (listener != null) {
                                    // A null compressed path marks the failure, and onResult then
                                    // falls back to the media's real path when the compress path
                                    // is empty.
                                    listener.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                }).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A cancelled or empty selection changes nothing.
                        if (result == null || result.size() == 0) {
                            return;
                        }
                        LocalMedia media = result.get(0);
                        List<MultimediaMode> items = new ArrayList<>();
                        MultimediaMode multimediaMode = new MultimediaMode();
                        String str = media.getCompressPath();
                        if (!TextUtils.isEmpty(str)) {
                            multimediaMode.multimedia_path = str;
                            CmLog.e("日志", "压缩以后的实际路径" + str);
                        } else {
                            multimediaMode.multimedia_path = media.getRealPath();
                        }
                        // The previous pending path is dropped first, so a failed upload of the
                        // new photo cannot leave an older path to be submitted.
                        ossPath = null;
                        //本地加载图片
                        GlideUtils.loadImageLocal(FaceCaptureActivity.this, multimediaMode.multimedia_path, iv_headportrait);
                        items.add(multimediaMode);
                        // Stays disabled until one of the upload callbacks re-enables it, so the
                        // button can neither pick nor submit mid-upload.
                        btn_upload.setEnabled(false);
                        // OssManager is a singleton: its temp state is cleared and its callback
                        // replaced before each upload, so only the latest pick's callback is live.
                        OssManager.getInstance().clearTemp();
                        // The callbacks switch to the UI thread with runOnUiThread before touching
                        // views or the dialog.
                        OssManager.getInstance().setPutFilesCallback(new OssManager.PutFilesCallback() {
                            @Override
                            public void putSuccess(List<MultimediaMode> items) {
                                if (items != null && items.size() > 0) {
                                    // The storage path is read from the same MultimediaMode object
                                    // handed to asyncPutFiles, not from the list given to the
                                    // callback.
                                    ossPath = multimediaMode.multimedia_oss_path;
                                    runOnUiThread(() -> {
                                        dismissProgressDialog();
                                        btn_upload.setText("确认上传");
                                        btn_upload.setEnabled(true);
                                    });
                                } else {
                                    // An empty or null result list is handled like a failure:
                                    // toast and re-enable, with ossPath left null.
                                    runOnUiThread(() -> {
                                        dismissProgressDialog();
                                        showToast("网络异常，请检查网络并重试!");
                                        btn_upload.setEnabled(true);
                                    });
                                }
                            }

                            @Override
                            public void putFailure(String message) {
                                runOnUiThread(() -> {
                                    dismissProgressDialog();
                                    showToast("网络异常，请检查网络并重试!");
                                    btn_upload.setEnabled(true);
                                });
                            }
                        });
                        showProgressDialog("正在上传...");
                        OssManager.getInstance().asyncPutFiles(items);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    //更新个人信息
    public void updateDriverInfo(String facialImage) {
        // Sends the path together with the user's sn; on success ossPath is cleared, so the next
        // button tap opens the picker again instead of resubmitting.
        new CommonServiceTask(this).updateDriverInfo(getUserManager().getSn(), facialImage, new ProgressResponseCallback<BaseResponse<DriverLoginResult>>() {
            @Override
            public void onSuccess(BaseResponse<DriverLoginResult> response, int id) {
                super.onSuccess(response, id);
                runOnUiThread(() -> btn_upload.setText("重新上传"));
                ossPath = null;
                runOnUiThread(() -> showToast("上传成功!"));
            }
        });
    }

    /**
     * Returns the input file unchanged if it already fits maxSize or cannot be decoded. Otherwise
     * it halves the bitmap until it fits within 1920x1080, re-encodes it as JPEG at falling
     * quality and writes the last attempt to a new compress_<millis>.jpg next to the input.
     */
    private File compressToSize(File file, int maxSize) {
        CmLog.e("压缩", "compressToSize开始, 原始大小: " + (file.length() / 1024) + " KB, 目标: " + (maxSize / 1024) + " KB");

        if (file.length() <= maxSize) {
            CmLog.e("压缩", "已满足要求，直接返回");
            return file;
        }

        // 1. 先decode获取原始Bitmap，用于缩放计算
        Bitmap originalBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (originalBitmap == null) {
            CmLog.e("压缩", "错误: BitmapFactory.decodeFile返回null!");
            return file;
        }

        CmLog.e("压缩", "Bitmap尺寸: " + originalBitmap.getWidth() + "x" + originalBitmap.getHeight());
        
        // 2. 先缩小图片尺寸（目标：1920x1080或更小）
        Bitmap bitmap = originalBitmap;
        // Integer halving, for example 4000x3000 → 2000x1500 (height still over 1080) → 1000x750,
        // then stop.
        while (bitmap.getWidth() > 1920 || bitmap.getHeight() > 1080) {
            int newWidth = bitmap.getWidth() / 2;
            int newHeight = bitmap.getHeight() / 2;
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            // createScaledBitmap can return the same bitmap; breaking then avoids recycling the
            // bitmap still in use and looping without end.
            if (scaledBitmap != bitmap) {
                bitmap.recycle();
                bitmap = scaledBitmap;
                CmLog.e("压缩", "缩小尺寸至: " + newWidth + "x" + newHeight);
            }
            else {
                break;
            }
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        
        int quality = 85;
        File outputFile = new File(file.getParentFile(), "compress_" + System.currentTimeMillis() + ".jpg");
        
        // Qualities tried are 85, 70, 55, 40 and 25; after 25 the value drops to 10 and the loop
        // ends. The last attempt's bytes are written even if they still exceed maxSize.
        do {
            // Each attempt starts from an empty stream, so currentSize measures only that
            // encoding.
            baos.reset();
            boolean result = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            if (!result) {
                CmLog.e("压缩", "Bitmap.compress失败! quality=" + quality);
                break;
            }
            long currentSize = baos.size();
            CmLog.e("压缩", "quality=" + quality + ", 压缩后: " + (currentSize / 1024) + " KB");
            
            if (currentSize <= maxSize) {
                CmLog.e("压缩", "已达到目标大小，退出循环");
                break;
            }
            quality -= 15;
        } while (quality > 10);

        CmLog.e("压缩", "最终quality=" + quality + ", 最终大小: " + (baos.size() / 1024) + " KB");

        // 及时回收
        bitmap.recycle();
        // On IOException the error is only logged and outputFile is still returned.
        try (FileOutputStream fos = new FileOutputStream(outputFile)) {
            fos.write(baos.toByteArray());
            CmLog.e("压缩", "文件写入成功: " + outputFile.getAbsolutePath() + ", 大小: " + (outputFile.length() / 1024) + " KB");
        } catch (IOException e) {
            CmLog.e("压缩", "文件写入失败!");
            e.printStackTrace();
        }
        return outputFile;
    }
}
