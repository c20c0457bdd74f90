/*
 * Screen where a driver records one parcel step (pickup, arrival at a service point, or sign-off)
 * by entering a code and taking one photo. initLoad reads the intent extras that pick the step,
 * labels the form and wires the listeners. A photo goes from the camera through Luban compression
 * and compressToSize, then to OssManager for upload, and the uploaded path is kept in item_images.
 * The confirm button is enabled only while the code field and item_images are both non-empty. On
 * confirm, source decides whether scanToPickup or updateOrderStatus sends the data through
 * SmallExpressTask, and the screen closes on success.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.parcel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.core.utils.CmLog;
import com.common.core.utils.GlideUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.SmallExpressTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.MultimediaMode;
import com.solraro.mifengtech.mmyueche.driver.model.response.SmallExpressParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.SmallExpressResult;
import com.solraro.mifengtech.mmyueche.driver.oss.OssManager;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.RoundImageView;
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

public class ExpressStatusUpdateActivity extends DefaultActivity {

    private LinearLayout ll_msg;            //信息
    private TextView tv_code_type;          //信息的编号类型
    private EditText et_code;                  //信息
    private TextView tv_pic_type;           //照片类型
    private ImageView iv_add_pic;           //添加照片按钮
    private TextView tv_pic_tips;           //照片tips
    private FrameLayout fl_pic_container;   //照片容器
    private RoundImageView iv_pic_current;   //照片
    private ImageView iv_pic_close;         //删除照片
    private Button btn_confirm;            //确认

    /**
     * Steps 2 and 4 both show the arrival form. They differ only in which pair of site extras is
     * read: 2 reads the send site and 4 reads the receive site.
     */
    int operate_type = 1; // 1--揽件 2、4--到达服务点 3--签收
    private String site_name;
    private String site_sn;
    /**
     * Chooses the request made on confirm: 1 calls scanToPickup, and any other value calls
     * updateOrderStatus.
     */
    private int source = 1;// 1--扫码揽件 其它--更新订单状态
    /**
     * Stays null until an upload reports success. It is cleared again when a new photo is taken or
     * the photo is removed, so a request never carries a path from an older photo.
     */
    private String item_images = null;// 上传的图片
    /**
     * Read once from the intent, defaulting to 1, and sent unchanged in both kinds of request.
     */
    private int business_type = 1;// 业务类型

    @Override
    public int getLayoutId() {
        return R.layout.activity_parcel_status_update;
    }

    @Override
    public void initLoad() {
        business_type = getIntent().getIntExtra("business_type", 1);
        // Must run before any view field is used. The branches below write to et_code right away.
        getViews();
        operate_type = getIntent().getIntExtra("operate_type", 1);
        source = getIntent().getIntExtra("source", 1);

        // For arrival steps the code field shows the site name and is locked. The request sends
        // site_sn, not the text in the field.
        if (operate_type == 2) {
            site_name = getIntent().getStringExtra("send_site_name");
            site_sn = getIntent().getStringExtra("send_site_sn");
            et_code.setText(site_name);
            et_code.setEnabled(false);
        } else if (operate_type == 4) {
            site_name = getIntent().getStringExtra("receive_site_name");
            site_sn = getIntent().getStringExtra("receive_site_sn");
            et_code.setText(site_name);
            et_code.setEnabled(false);
        } else {
            et_code.setText(getIntent().getStringExtra("code"));
        }

        // An operate_type outside 1 to 4 matches no case, so the layout's default labels and title
        // stay.
        switch (operate_type) {
            case 1:
                showNavTitle("揽件");
                tv_code_type.setText("揽件码");
                tv_pic_type.setText("揽件拍照");
                et_code.setHint("请输入揽件码");
                tv_pic_tips.setText("点击拍摄包裹照片");
                break;
            case 2:
            case 4:
                showNavTitle("到达服务点");
                tv_code_type.setText("服务点");
                tv_pic_type.setText("到达拍照");
                btn_confirm.setText("确认到达");
                tv_pic_tips.setText("点击拍摄到达服务点照片");
                break;
            case 3:
                showNavTitle("签收");
                tv_code_type.setText("签收");
                tv_pic_type.setText("收件拍照");
                et_code.setHint("请输入收件码");
                tv_pic_tips.setText("点击拍摄包裹照片");
                break;
        }
        // The code row is only shown for pickup and sign-off. For arrival the site is already
        // fixed by the intent.
        if (operate_type == 1 || operate_type == 3) {
            ll_msg.setVisibility(View.VISIBLE);
        } else {
            ll_msg.setVisibility(View.GONE);
        }

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-code check only blocks steps 1, 2 and 3. For step 4 the field holds
                // the locked site name, and the flow goes on to the request.
                if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    if (operate_type == 1 || operate_type == 2) {
                        showToast("请输入揽件码");
                        return;
                    } else if (operate_type == 3) {
                        showToast("请输入收件码");
                        return;
                    }
                }

                if (source == 1) {
                    scanToPickup();
                } else {
                    updateOrderStatus();
                }

            }
        });

        iv_add_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 6 asks for camera and storage access. The camera opens only once
                // permission is granted, and a denial does nothing.
                PermissionCheck.PermissionCheckCallback(6, ExpressStatusUpdateActivity.this, "\"示例应用\"请求获取\"相机/存储\"权限，是否同意？用于拍照保存。", new PermissionCheck.CheckCallback() {
                    @Override
                    public void checkSuccessTodo() {
                        todoPic();
                    }

                    @Override
                    public void checkErrorTodo() {
                    }
                });
            }
        });

        iv_pic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing item_images and calling checkBtnClick disables confirm until a new
                // photo has been uploaded.
                item_images = null;
                fl_pic_container.setVisibility(View.GONE);
                tv_pic_tips.setVisibility(View.VISIBLE);
                iv_add_pic.setVisibility(View.VISIBLE);
                checkBtnClick();
            }
        });

        // Only afterTextChanged is used. Every edit re-evaluates whether confirm may be pressed.
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkBtnClick();
            }
        });
    }

    private void getViews() {
        ll_msg = (LinearLayout) findViewById(R.id.ll_msg);
        tv_code_type = (TextView) findViewById(R.id.tv_code_type);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_pic_type = (TextView) findViewById(R.id.tv_pic_type);
        iv_add_pic = (ImageView) findViewById(R.id.iv_add_pic);
        tv_pic_tips = (TextView) findViewById(R.id.tv_pic_tips);
        fl_pic_container = (FrameLayout) findViewById(R.id.fl_pic_container);
        iv_pic_current = (RoundImageView) findViewById(R.id.iv_pic_current);
        iv_pic_close = (ImageView) findViewById(R.id.iv_pic_close);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
    }

    /**
     * 调用相机
     */
    private void todoPic() {
        // Opens the camera for a single image. The compress engine runs before forResult gets the
        // media list.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())//选取文件类型
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Luban skips images under 100 KB and writes its output to the app cache
                        // directory. Each result then goes through compressToSize for a second
                        // pass.
                        Luban.with(context)
                                .load(source)
                                .ignoreBy(100)// 设置忽略图片的大小，单位为kb，如果小于这个大小，则不压缩
                                .setTargetDir(getCacheDir().getAbsolutePath())
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        // 压缩到200KB以内
                                        File finalFile = compressToSize(compressFile, 200 * 1024);
                                        if (call != null) {
                                            call.onCallback(source, finalFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        // On a Luban error the selector gets null as the
                                        // compressed path for that source.
                                        if (call != null) {
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    // list 为已选媒体资源结果
                    @Override
                    public void onResult(ArrayList<LocalMedia> list) {
                        // An empty or null result leaves the current photo and item_images
                        // unchanged.
                        if (list == null || list.size() == 0) {
                            return;
                        } else {
                            LocalMedia result = list.get(0);
                            List<MultimediaMode> multimediaModeList = new ArrayList<>();
                            MultimediaMode multimediaMode = new MultimediaMode();
                            multimediaMode.multimedia_path = result.getRealPath();
                            // The compressed path is preferred. The real path is used only when no
                            // compressed path was recorded.
                            String compressPath = result.getCompressPath();
                            if (!TextUtils.isEmpty(compressPath)) {
                                multimediaMode.multimedia_path = compressPath;
                            } else {
                                multimediaMode.multimedia_path = result.getRealPath();
                            }
                            // The old upload result is dropped before the new upload starts.
                            // Confirm is disabled just below for the same reason, until this
                            // upload finishes.
                            item_images = null;
                            iv_add_pic.setVisibility(View.GONE);
                            tv_pic_tips.setVisibility(View.GONE);
                            GlideUtils.loadImageLocal(ExpressStatusUpdateActivity.this, multimediaMode.multimedia_path, iv_pic_current);
                            fl_pic_container.setVisibility(View.VISIBLE);
                            multimediaModeList.add(multimediaMode);

                            btn_confirm.setEnabled(false);
                            // OssManager is a shared instance. Its temporary state is cleared and
                            // its callback replaced on each photo, so only the latest upload
                            // reports back here.
                            OssManager.getInstance().clearTemp();
                            OssManager.getInstance().setPutFilesCallback(new OssManager.PutFilesCallback() {
                                @Override
                                public void putSuccess(List<MultimediaMode> multimediaModeList) {
                                    CmLog.e("日志", "上传成功!");
                                    // On success, item_images is read from multimedia_oss_path on
                                    // the same MultimediaMode object that was handed to the
                                    // upload. Message 100 then reaches handleMessage, which
                                    // re-checks the button.
                                    if (multimediaModeList != null && multimediaModeList.size() > 0) {
                                        dismissProgressDialog();
                                        item_images = multimediaMode.multimedia_oss_path;
                                        mHandler.sendEmptyMessage(100);
                                    } else {
                                        // Failure paths hop to the UI thread before touching
                                        // views. They re-enable confirm so the user can retry,
                                        // even though item_images is still empty.
                                        runOnUiThread(() -> {
                                            dismissProgressDialog();
                                            showToast("网络异常，请重试!");
                                            btn_confirm.setEnabled(true);
                                        });
                                    }
                                }

                                @Override
                                public void putFailure(String message) {
                                    runOnUiThread(() -> {
                                        dismissProgressDialog();
                                        showToast("网络异常，请重试!");
                                        btn_confirm.setEnabled(true);
                                    });
                                }
                            });
                            // The progress dialog is shown before the upload starts and closed by
                            // whichever callback fires.
                            showProgressDialog("正在上传...");
                            OssManager.getInstance().asyncPutFiles(multimediaModeList);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }


    /**
     * Builds the status update from the screen state. Which request field holds the code depends
     * on operate_type: courier_code for 1, site_sn for 2 and 4, and verification_code for 3.
     */
    private void updateOrderStatus() {
        String code = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            if (operate_type == 1) {
                showToast("请输入揽件码");
                return;
            } else if (operate_type == 3) {
                showToast("请输入收件码");
                return;
            }
        }

        // No request is sent without an uploaded photo path, even if the button was somehow
        // enabled.
        if (TextUtils.isEmpty(item_images)) {
            showToast("请上传图片!");
            return;
        }

        SmallExpressTask smallExpressTask = new SmallExpressTask(this);
        SmallExpressParam param = new SmallExpressParam();
        // The driver is identified by the serial number of the logged-in user, which comes from
        // the application's user manager.
        param.driver_sn = MmApplication.getInstance().getUserManager().getSn();

        param.order_sn = getIntent().getStringExtra("order_sn");
        if (operate_type == 1) {
            param.courier_code = code;
        } else if (operate_type == 2 || operate_type == 4) {
            param.site_sn = site_sn;
        } else if (operate_type == 3) {
            param.verification_code = code;
        }

        param.item_images = item_images;
        param.operate_type = operate_type;
        param.business_type = business_type;
        // order_sn and dt_id come straight from the intent. If either extra is missing, null is
        // sent.
        param.dt_id = getIntent().getStringExtra("dt_id");
        // The dialog opens in onStart and closes in onFinish. Errors show the server's result
        // message and leave the screen open. Success shows a toast and closes the screen.
        smallExpressTask.updateOrderStatus(param, new ResponseCallback<BaseResponse<SmallExpressResult>>() {
            @Override
            public void onStart(int courier_code) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int courier_code) {
                dismissProgressDialog();
            }

            @Override
            public void onError(ResponseException e, int courier_code) {
                showToast(e.getResult_msg());
            }

            @Override
            public void onSuccess(BaseResponse<SmallExpressResult> baseResponse, int courier_code) {
                showToast("操作成功!");
                finishActivity();
            }
        });
    }

    /**
     * Sends a pickup by code with the driver serial, code, image path, dt_id and business_type as
     * positional arguments. Callback handling matches updateOrderStatus.
     */
    private void scanToPickup() {
        String code = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入揽件码");
        }

        // As in updateOrderStatus, a missing upload path stops the request before any network
        // call.
        if (TextUtils.isEmpty(item_images)) {
            showToast("请上传图片!");
            return;
        }

        SmallExpressTask smallExpressTask = new SmallExpressTask(this);
        String dt_id = getIntent().getStringExtra("dt_id");
        smallExpressTask.scanToPickup(MmApplication.getInstance().getUserManager().getSn(), code, item_images, dt_id, business_type, new ResponseCallback<BaseResponse<SmallExpressResult>>() {
            @Override
            public void onStart(int courier_code) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int courier_code) {
                dismissProgressDialog();
            }

            @Override
            public void onError(ResponseException e, int courier_code) {
                showToast(e.getResult_msg());
            }

            @Override
            public void onSuccess(BaseResponse<SmallExpressResult> baseResponse, int courier_code) {
                showToast("操作成功!");
                finishActivity();
            }
        });
    }

    /**
     * Message 100 is posted after a successful upload. It re-runs the button check in the handler
     * instead of directly in the upload callback.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                checkBtnClick();
                break;
        }
    }

    /**
     * The field text is tested without trimming. A field holding only spaces passes here, but the
     * confirm click checks the trimmed text.
     */
    private void checkBtnClick() {
        if (!TextUtils.isEmpty(et_code.getText().toString()) && !TextUtils.isEmpty(item_images)) {
            btn_confirm.setEnabled(true);
        } else {
            btn_confirm.setEnabled(false);
        }
    }

    /**
     * Returns the input file unchanged if it is already within maxSize or cannot be decoded.
     * Otherwise it shrinks the bitmap and lowers the JPEG quality step by step, then writes the
     * result to a new file.
     */
    private File compressToSize(File file, int maxSize) {
        long fileSize = file.length();
        if (fileSize <= maxSize) {
            CmLog.e("压缩", "已满足要求，直接返回");
            return file;
        }

        // 使用original bitmap decode
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // If decoding fails, the caller still gets a usable file, namely the Luban output.
        if (bitmap == null) {
            CmLog.e("压缩", "错误: BitmapFactory.decodeFile返回null!");
            return file;
        }
        CmLog.e("压缩", "Bitmap尺寸: " + bitmap.getWidth() + "x" + bitmap.getHeight());

        // 缩小尺寸
        int MAX_WIDTH = 1920;
        int MAX_HEIGHT = 1080;
        // Halves both sides until the image fits within 1920x1080. For example, 4000x3000 becomes
        // 2000x1500, then 1000x750, which stops the loop because 2000 is still wider than 1920.
        while (bitmap.getWidth() > MAX_WIDTH || bitmap.getHeight() > MAX_HEIGHT) {
            int newWidth = bitmap.getWidth() / 2;
            int newHeight = bitmap.getHeight() / 2;
            Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            // createScaledBitmap can return the same instance when the size does not change.
            // Breaking here avoids recycling the bitmap that is still in use.
            if (newBitmap == bitmap) {
                break;
            }
            bitmap.recycle();
            bitmap = newBitmap;
            CmLog.e("压缩", "缩小尺寸至: " + newWidth + "x" + newHeight);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The file name carries the current time in milliseconds, so repeated compressions in the
        // cache directory do not overwrite each other.
        File outputFile = new File(file.getParentFile(), "compress_" + System.currentTimeMillis() + ".jpg");

        int quality = 85;
        // Quality steps through 85, 70, 55, 40 and 25, stopping early once the output fits. If 25
        // is still too large, quality drops to 10, the loop ends, and the bytes encoded at 25 are
        // kept.
        while (quality > 10) {
            // Reset is needed because each pass re-encodes the whole bitmap. Without it, earlier
            // attempts would add to the measured size.
            baos.reset();
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            if (!success) {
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
        }

        CmLog.e("压缩", "最终quality=" + quality + ", 最终大小: " + (baos.size() / 1024) + " KB");
        // The bitmap is freed only after the last encoding, since baos already holds the bytes
        // that will be written.
        bitmap.recycle();

        // try-with-resources closes the stream whether or not the write succeeds.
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
