/*
 * Asks the driver for a photo of the picked-up goods, uploads it, and hands the uploaded path to a
 * confirm action. Tapping tv_pic runs a permission check; takePhoto then asks for camera and
 * storage access, opens the picture selector, shows the chosen image and starts an upload through
 * the shared OssManager. The upload callback writes goods_img_path, and the confirm button
 * dismisses the dialog and passes that field to the CancelAccountDialogAction. If confirm is
 * tapped before any upload has succeeded, the action receives null.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.activity.BaseActivity;
import com.common.core.utils.CmLog;
import com.common.core.utils.PermissionUtils;
import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PictureSelectorUtils;
import com.solraro.mifengtech.mmyueche.driver.model.MultimediaMode;
import com.solraro.mifengtech.mmyueche.driver.oss.OssManager;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.component.RoundImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class CJSSConfirmPickUpDialog extends DefaultDialog {

    /**
     * Set only by a successful upload. It stays null until then, and keeps the last successful
     * path if a later upload fails.
     */
    private String goods_img_path;
    public CJSSConfirmPickUpDialog(Context context) {
        super(context);
        // Used for the BaseActivity casts in onClick and takePhoto, so the context must be a
        // BaseActivity or those casts throw ClassCastException.
        mContext = context;
    }
    private Context mContext;
    public void setAction(CancelAccountDialogAction action) {
        this.action = action;
    }

    @BindView(R.id.tv_pic)
    RoundImageView tv_pic;

    private CancelAccountDialogAction action;

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
        super.onUpdateWindowLayoutParams(params);
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        //设置圆角角度
        tv_pic.setBorderRadius(8);
    }

    @OnClick({R.id.iv_close, R.id.btn_confirm, R.id.tv_pic})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_pic:
                // The number 6 and the prompt text are passed to PermissionCheck as they are.
                // takePhoto runs only from checkSuccessTodo, and a refused check does nothing.
                PermissionCheck.PermissionCheckCallback(6, (BaseActivity)mContext, "" +
                        "\"天府行\"请求获取\"相机\"权限，是否同意？用于闪送确认取件拍照上传。", new PermissionCheck.CheckCallback() {
                    @Override
                    public void checkSuccessTodo() {
                        CmLog.e("日志", "拍照==========");
                        takePhoto();
                    }

                    @Override
                    public void checkErrorTodo() {

                    }
                });
                break;
            case R.id.btn_confirm:
                // Reports goods_img_path after dismissing; the value is null if no upload has
                // finished yet.
                dismiss();
                if (action != null) {
                    action.btnConfirm(goods_img_path);
                }
                break;
        }
    }

    /**
     * Requests only the permissions still denied, then re-checks both instead of reading
     * grantResults. A partial grant therefore still ends in the toast.
     */
    private void takePhoto() {//判断权限 获取存储和相机权限
            BaseActivity activity = (BaseActivity) mContext;
            // Only the permissions still missing are requested. If both are already granted, the
            // array passed on is empty.
            List<String> deniedPermission = PermissionUtils.findDeniedPermissions(activity,
                    "android.permission.CAMERA",
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            String[] denied = new String[deniedPermission.size()];
            deniedPermission.toArray(denied);
            PermissionUtils.requestPermissions(activity, denied, 200, new PermissionUtils.PermissionsCallback() {
                        @Override
                        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                            List<String> deniedPermission = PermissionUtils.findDeniedPermissions(activity,
                                    "android.permission.CAMERA",
                                    "android.permission.WRITE_EXTERNAL_STORAGE");
                            //判断是否已经获取权限
                            if (deniedPermission.size() == 0) {
                                try {
                                    // One list per permission result. It is cleared before each
                                    // pick, so every upload sends only the newest image.
                                    List<MultimediaMode> selectImage = new ArrayList<>();
                                    //打开相册
                                    PictureSelectorUtils.openPictureSelector(activity, new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // Only the first selected item is used. A null or
                                            // empty result leaves the dialog unchanged.
                                            if (result == null || result.size() == 0) return;
                                            LocalMedia localMedia = result.get(0);
                                            // 压缩后文件
                                            String compressPath = localMedia.getCompressPath();
                                            if (null == compressPath) {
                                                compressPath = localMedia.getRealPath();
                                            }
                                            if (null == compressPath) {
                                                compressPath = localMedia.getPath();
                                            }
                                            if (null == compressPath) {
                                                return;
                                            }
                                            String picPath = compressPath;
                                            // decodeFile returns null for a file it cannot read,
                                            // and the image view then shows no picture.
                                            Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                                            tv_pic.setImageBitmap(bitmap);
                                            OssManager.getInstance().clearTemp();
                                            selectImage.clear();
                                            MultimediaMode image = new MultimediaMode();
                                            image.multimedia_type = 1;
                                            image.multimedia_path = picPath;
                                            selectImage.add(image);
                                            OssManager.getInstance().asyncPutFiles(selectImage);
                                            OssManager.getInstance().setPutFilesCallback(new OssManager.PutFilesCallback() {
                                                @Override
                                                public void putSuccess(List<MultimediaMode> ossPaths) {
                                                    if(ossPaths != null){
                                                        CmLog.e("oos", "上传完成");
                                                        // Only the first returned entry is read, which
                                                        // matches the single image placed in selectImage.
                                                        goods_img_path = ossPaths.get(0).multimedia_oss_path;
                                                    }
                                                }

                                                @Override
                                                public void putFailure(String msg) {
                                                    CmLog.e("oos", "上传失败" + msg);
                                                    dismissProgressDialog();
                                                    ToastUtils.show(getContext(), "上传文件失败,请稍后再试！");
                                                }
                                            });
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                } catch (Exception e) {
                                    // An exception while opening the selector is only logged, and
                                    // the dialog stays open without a photo.
                                    e.printStackTrace();
                                    CmLog.e("日志", e.getMessage());
                                }
                            } else {
                                ToastUtils.show(getContext(), "请同时打开外部存储和相机权限");
                            }
                        }
                    }
            );
    }

    @Override
    protected void initView() {
        super.initView();
    }

    public void setMessage(String message) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cjss_confirm_pickup;
    }

    public interface CancelAccountDialogAction {
        //确认按钮
        void btnConfirm(String message);
    }

}
