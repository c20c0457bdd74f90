package com.solraro.mifengtech.mmyueche.driver.ui.personalCenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Message;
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
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.MultimediaMode;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverLoginResult;
import com.solraro.mifengtech.mmyueche.driver.oss.OssManager;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.FaceVerificationDialog;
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

/**
 * 描述：人脸验证
 */
public class FaceVerificationActivity extends DefaultActivity {
    @BindView(R.id.iv_headportrait)
    ImageView iv_headportrait;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Remote path of the latest uploaded photo. It is null until an upload succeeds, and it is
     * reset to null when a new shot starts and after each verification request finishes, so every
     * verification needs a fresh upload.
     */
    public String ossPath = null;
    /**
     * Kept as a field so the delayed 100 and 101 messages can dismiss the dialog that the request
     * callback showed.
     */
    private FaceVerificationDialog faceVerificationDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_verification;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("人脸核验");
        // 给上传头像设置圆角效果
        iv_headportrait.setClipToOutline(true);
        // The outline is a rectangle the size of the view with 5dp corners; the clipping enabled
        // above makes the photo take this rounded shape.
        iv_headportrait.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtil.dip2px(FaceVerificationActivity.this, 5));
            }
        });

        // Stays disabled until an upload succeeds; only message 102 enables it.
        btn_submit.setEnabled(false);
    }

    @OnClick({R.id.iv_headportrait, R.id.btn_submit})
    public void onClick(View view) {
        int viewID = view.getId();
        if (viewID == R.id.iv_headportrait) {
            String permissionTip = "\"天府行\"请求获取\"相机\"权限，是否同意？用于人脸核验。";
            // Camera permission must be granted before the camera opens; a denial leaves the
            // screen unchanged.
            PermissionCheck.PermissionCheckCallback(6, this, permissionTip, new PermissionCheck.CheckCallback() {
                @Override
                public void checkSuccessTodo() {
                    todoPic();
                }

                @Override
                public void checkErrorTodo() {

                }
            });
        }else if (viewID == R.id.btn_submit){
            // Blocks submission until an upload has set ossPath, even if the button was somehow
            // clicked while no path is held.
            if (TextUtils.isEmpty(ossPath)) {
                showToast("请上传人脸采集照片!");
                return;
            }
            Intent intent = getIntent();
            // Whatever the launcher put under task_id, including null, is forwarded unchanged to
            // the request.
            String task_id = intent.getStringExtra("task_id");
            driverFacialRecn(ossPath,task_id);
        }
    }

    private void todoPic() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Luban writes its output into the app cache directory with a 100
                        // threshold passed to ignoreBy. Each result then goes through
                        // compressToSize to get under 200 KB.
                        Luban.with(context).load(source)
                                .ignoreBy(100)
                                .setTargetDir(FaceVerificationActivity.this.getCacheDir().getAbsolutePath())
                                .setCompressListener(new OnNewCompressListener() {

                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        // 压缩图片，使其小于200KB
                                        File finalFile = compressToSize(compressFile, 200 * 1024); // 目标大小 200KB
                                        // Hands the final path back to the picker, which exposes
                                        // it as the media's compress path. On error, null is
                                        // passed instead, so onResult falls back to the real path.
                                        if (call != null) {
                                            call.onCallback(source, finalFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        if (call != null) {
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                    }
                }).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> shootMultimedia) {
                        // A cancelled or empty capture returns early and leaves the previous
                        // photo, ossPath and button state as they were.
                        if (shootMultimedia == null || shootMultimedia.size() == 0)
                            return;

                        LocalMedia poulWorkInZone = shootMultimedia.get(0);
                        // Submit is disabled and ossPath is cleared while the new photo uploads,
                        // so the previous upload can't be submitted while the new image is shown.
                        btn_submit.setEnabled(false);
                        List<MultimediaMode> imagePathList = new ArrayList<>();
                        MultimediaMode multimediaMode = new MultimediaMode();
                        String path = poulWorkInZone.getCompressPath();
                        if (!TextUtils.isEmpty(path)) {
                            multimediaMode.multimedia_path = path;
                            CmLog.e("日志", "压缩以后的实际路径" + path);
                        } else {
                            multimediaMode.multimedia_path = poulWorkInZone.getRealPath();
                        }
                        ossPath = null;
                        GlideUtils.loadImageLocal(FaceVerificationActivity.this, multimediaMode.multimedia_path, iv_headportrait);
                        imagePathList.add(multimediaMode);
                        // OssManager is a shared singleton, so its temporary state is cleared and
                        // its callback is set before this upload starts.
                        OssManager.getInstance().clearTemp();
                        OssManager.getInstance().setPutFilesCallback(new OssManager.PutFilesCallback() {
                            @Override
                            public void putSuccess(List<MultimediaMode> finishMultimediaList) {
                                if (finishMultimediaList != null && finishMultimediaList.size() > 0) {
                                    // Reads the remote path from the same MultimediaMode that was
                                    // uploaded, relying on the upload to fill its
                                    // multimedia_oss_path. The UI change goes through mHandler
                                    // because this callback may run off the main thread.
                                    ossPath = multimediaMode.multimedia_oss_path;
                                    mHandler.sendEmptyMessage(102);
                                } else {
                                    FaceVerificationActivity.this.runOnUiThread(() -> {
                                        showToast("网络异常，请检查网络并重试!");
                                        dismissProgressDialog();
                                    });
                                }
                            }

                            @Override
                            public void putFailure(String putFailInfo) {
                                // On failure submit stays disabled and ossPath stays null, so the
                                // user must take the photo again.
                                FaceVerificationActivity.this.runOnUiThread(() -> {
                                    showToast("网络异常，请检查网络并重试!");
                                    dismissProgressDialog();
                                });
                            }
                        });
                        showProgressDialog("请稍后...");
                        OssManager.getInstance().asyncPutFiles(imagePathList);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Sends the uploaded photo path with the driver's sn, type and task id. Success shows a green
     * dialog and schedules 100 (dismiss and finish) after 3 seconds; failure shows a red one and
     * schedules 101 (dismiss only).
     */
    public void driverFacialRecn(String oss_img_url,String task_id){
        CommonServiceTask commonServiceTask = new CommonServiceTask(this);
        int driver_type=1;
        // Login type 4 maps to driver_type 10, and every other type maps to 1; the initial value
        // is overwritten in both branches.
        if (getUserManager().getLoginType() == 4) {
            driver_type = 10;
        } else {
            driver_type = 1;
        }
        commonServiceTask.driverFacialRecn(getUserManager().getSn(), oss_img_url, driver_type,task_id,new ProgressResponseCallback<BaseResponse<DriverLoginResult>>() {
            @Override
            public void onStart(int what) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int what) {
                dismissProgressDialog();
                // Sent after every request, whatever its outcome. Message 103 clears the photo and
                // ossPath, so a retry needs a new capture.
                mHandler.sendEmptyMessage(103);
            }

            @Override
            public void onError(ResponseException e, int what) {
                super.onError(e, what);
            }

            @Override
            public void onSuccess(BaseResponse<DriverLoginResult> responseInfo, int what) {
                super.onSuccess(responseInfo, what);
                DriverLoginResult result = responseInfo.getResult();
                boolean valid_result = result.valid_result;
                if (valid_result){
                    faceVerificationDialog = new FaceVerificationDialog(FaceVerificationActivity.this,
                            R.mipmap.icon_submit_success, "核验成功", "#3FBB74");
                    faceVerificationDialog.show();
                    mHandler.sendEmptyMessageDelayed(100, 3000);
                }else {
                    faceVerificationDialog = new FaceVerificationDialog(FaceVerificationActivity.this,
                            R.mipmap.icon_submit_error, "核验失败,请重试", "#FF5250");
                    faceVerificationDialog.show();
                    mHandler.sendEmptyMessageDelayed(101, 3000);
                }
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 100 closes the success dialog and the screen, 101 closes the failure dialog, 102 ends
        // the upload spinner and enables submit, and 103 restores the default face image.
        switch (msg.what) {
            case 100:
                // The screen is finished only inside this null check, which holds because 100 is
                // sent right after the dialog is assigned.
                if (faceVerificationDialog != null) {
                    faceVerificationDialog.dismiss();
                    finishActivity();
                }
                break;
            case 101:
                if (faceVerificationDialog != null) {
                    faceVerificationDialog.dismiss();
                }
                break;
            case 102:
                dismissProgressDialog();
                btn_submit.setEnabled(true);
                break;
            case 103:
                ossPath = null;
                iv_headportrait.setImageResource(R.mipmap.icon_face_verification_default);
                break;
            default:
        }
    }

    /**
     * Returns the input unchanged if it is already small enough or can't be decoded. Otherwise it
     * halves the dimensions until they fit 1920x1080, re-encodes as JPEG at falling quality, and
     * writes a new file next to the input.
     */
    private File compressToSize(File file, int maxSize) {
        CmLog.e("压缩", "compressToSize开始, 原始大小: " + (file.length()/1024) + " KB, 目标: " + (maxSize/1024) + " KB");
        
        if (file.length() <= maxSize) {
            CmLog.e("压缩", "已满足要求，直接返回");
            return file; // 如果文件已经小于目标大小，直接返回原文件
        }

        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            CmLog.e("压缩", "错误: BitmapFactory.decodeFile返回null!");
            return file;
        }
        CmLog.e("压缩", "Bitmap尺寸: " + bitmap.getWidth() + "x" + bitmap.getHeight());

        // 宽超过1920或高超过1080时，宽高各缩小一半，直到都在范围内
        while (bitmap.getWidth() > 1920 || bitmap.getHeight() > 1080) {
            int newWidth = bitmap.getWidth() / 2;
            int newHeight = bitmap.getHeight() / 2;

            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            // If createScaledBitmap returns the same instance, recycling it would destroy the
            // bitmap still in use, so the loop stops instead.
            if (resizedBitmap == bitmap) {
                // 如果缩放失败，退出循环
                break;
            }
            bitmap.recycle();
            bitmap = resizedBitmap;
            CmLog.e("压缩", "缩小尺寸至: " + newWidth + "x" + newHeight);
        }

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int quality = 85; // 初始质量
        
        // The timestamp in the name keeps this output from overwriting earlier ones in the same
        // directory.
        File finalFile = new File(file.getParentFile(), "compress_" + System.currentTimeMillis() + ".jpg");
        
        // The qualities tried are 85, 70, 55, 40 and 25. After 25 the quality drops to 10 and the
        // loop ends, so the 25 encoding is written even if it is still above maxSize.
        while (quality > 10) {
            // Reset so the stream holds only the current attempt's bytes.
            outputStream.reset();
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            if (!success) {
                CmLog.e("压缩", "Bitmap.compress失败! quality=" + quality);
                // The stream keeps whatever this attempt produced, and that is what gets written
                // below.
                break;
            }
            
            long currentSize = outputStream.size();
            CmLog.e("压缩", "quality=" + quality + ", 压缩后: " + (currentSize/1024) + " KB");
            
            if (currentSize <= maxSize) {
                CmLog.e("压缩", "已达到目标大小，退出循环");
                break;
            }
            quality -= 15; // 每次降低15质量
        }
        
        CmLog.e("压缩", "最终quality=" + quality + ", 最终大小: " + (outputStream.size()/1024) + " KB");
        // The bitmap is released once its bytes are in the stream; it is not used after this
        // point.
        bitmap.recycle();

        try (FileOutputStream fos = new FileOutputStream(finalFile)) {
            fos.write(outputStream.toByteArray());
            CmLog.e("压缩", "文件写入成功: " + finalFile.getAbsolutePath() + ", 大小: " + (finalFile.length()/1024) + " KB");
        } catch (IOException e) {
            CmLog.e("压缩", "文件写入失败!");
            e.printStackTrace();
        }

        return finalFile;
    }
}
