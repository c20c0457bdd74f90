/*
 * Screen where a driver picks one of their vehicles, attaches up to six photos from the gallery or
 * camera, and submits a routine inspection. On load it fetches the vehicle list into mList.
 * Choosing a plate stores that vehicle's serial as the tag of tv_vehicle_sn. Each picked photo
 * becomes a MultimediaMode in mmList and a thumbnail in warpLinearLayout, inserted at the index
 * matching its list position. Submitting requires a tag and at least one photo. It then uploads
 * mmList through OssManager, joins the returned remote paths with commas, posts them with the
 * vehicle serial and shows a success or error dialog.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.inspection;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.MultimediaMode;
import com.solraro.mifengtech.mmyueche.driver.model.response.VehicleResult;
import com.solraro.mifengtech.mmyueche.driver.oss.OssManager;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CircleImageView;
import com.solraro.mifengtech.mmyueche.driver.ui.component.WarpLinearLayout;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.OperationPromptDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.VehicleListWheelSelectDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.image.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SubmitClassActivity extends DefaultActivity {

    @BindView(R.id.iv_01)
    ImageView iv_01;
    @BindView(R.id.ll_vehicle_sn)
    LinearLayout ll_vehicle_sn;
    @BindView(R.id.tv_vehicle_sn)
    TextView tv_vehicle_sn;
    @BindView(R.id.warpLinearLayout)
    WarpLinearLayout warpLinearLayout;
    /**
     * Wheel dialog for choosing a plate; a new instance replaces any earlier one each time the
     * plate row is tapped.
     */
    VehicleListWheelSelectDialog oneWheelSelectDialog;
    /**
     * Vehicles returned by httpGetTaskList; the plate selector opens only once this list is
     * non-empty.
     */
    private List<VehicleResult> mList=new ArrayList<>();
    /**
     * Photos picked for this inspection, at most six. Each entry's local path is the key its close
     * button uses to find it, and OssManager uploads the whole list on submit.
     */
    List<MultimediaMode> mmList=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_class;
    }

    @Override
    public void initLoad() {
        showNavTitle("车辆例检");
        // The vehicle list arrives asynchronously; until it does, taps on the plate row do
        // nothing.
        httpGetTaskList();
    }

    @OnClick({R.id.iv_01, R.id.btn_record, R.id.btn_submit,R.id.ll_vehicle_sn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_vehicle_sn:
                if (mList!=null&&mList.size() != 0) {
                    // Hides any earlier dialog before building a fresh one bound to the current
                    // mList.
                    if (oneWheelSelectDialog != null) {
                        oneWheelSelectDialog.hide();
                        oneWheelSelectDialog = null;
                    }
                    oneWheelSelectDialog = new VehicleListWheelSelectDialog(this);
                    oneWheelSelectDialog.setCommonCitySelectResults(mList);
                    oneWheelSelectDialog.setmOnCitySelectListener(new VehicleListWheelSelectDialog.SelectListener() {
                        @Override
                        public void Select(VehicleResult result) {
                            tv_vehicle_sn.setText(result.plate_num);
                            tv_vehicle_sn.setHint("");
                            // The tag, not the displayed plate text, carries the vehicle serial
                            // that submission reads; a null tag means no vehicle has been chosen
                            // yet.
                            tv_vehicle_sn.setTag(result.vehicle_sn);
                            tv_vehicle_sn.requestLayout();
                            tv_vehicle_sn.invalidate();
                        }
                    });
                    oneWheelSelectDialog.show();
                }
                break;
            case R.id.iv_01:
                // Photo picking runs only after the permission check succeeds; a denial does
                // nothing.
                PermissionCheck.PermissionCheckCallback(6, this, "\"天府行司机\"请求获取\"相机\"权限，是否同意？用于上传例检照片。", new PermissionCheck.CheckCallback() {
                    @Override
                    public void checkSuccessTodo() {
                        todoPic();
                    }

                    @Override
                    public void checkErrorTodo() {

                    }
                });
                break;
            case R.id.btn_record:
                toActivity(VehicleCheckListActivity.class);
                break;
            case R.id.btn_submit:
                // Checks the vehicle first and then for at least one photo; either failure shows a
                // toast and returns before any upload starts.
                if (tv_vehicle_sn.getTag()==null){
                    showToast("请选择车牌号");
                    return;
                }

                if (mmList.size()==0){
                    showToast("请上传图片");
                    return;
                }
                ossUploadFile();
                break;
            default:
                break;
        }
    }

    /**
     * Uploads every entry of mmList and, on success, passes the comma-joined remote paths to
     * uploadVehicleCheck. The progress dialog opened here is dismissed in both upload callbacks
     * and again when the later request finishes.
     */
    private void ossUploadFile() {
        if (mmList.size() > 0) {
            showProgressDialog();
            // OssManager is a shared singleton, so its temp state is cleared and this screen's
            // callback is set each time, just before asyncPutFiles.
            OssManager.getInstance().clearTemp();
            OssManager.getInstance().setPutFilesCallback(new OssManager.PutFilesCallback() {
                @Override
                public void putSuccess(List<MultimediaMode> datas) {
                    dismissProgressDialog();
                    if (datas != null && datas.size() > 0) {
                        // Entries with a null remote path are skipped: remote paths a, null, c
                        // give "a,c". If no data comes back, nothing is posted and only the dialog
                        // is closed.
                        String imgArrys = "";
                        for (MultimediaMode mode : datas) {
                            if (mode.multimedia_oss_path != null) {
                                if (imgArrys == "") {
                                    imgArrys = mode.multimedia_oss_path;
                                } else {
                                    imgArrys = imgArrys + "," + mode.multimedia_oss_path;
                                }
                            }
                        }
                        // Reads the serial saved by the plate selector; the submit guard already
                        // checked that it is set.
                        String vehicle_sn=tv_vehicle_sn.getTag().toString();
                        uploadVehicleCheck(vehicle_sn,imgArrys);
                    }
                }
                @Override
                public void putFailure(String error) {
                    dismissProgressDialog();
                    dismissProgressDialog();
                    showToast("上传文件失败,请稍后再试！");
                }
            });
            OssManager.getInstance().asyncPutFiles(mmList);
        }
    }

    /**
     * Opens the gallery with a camera tile, capped at the remaining slots: with 2 photos held, max
     * is 4. Once six are held, nothing opens.
     */
    private void todoPic() {
        //最多上传的图片数量
        if (mmList.size() == 6) {
            return;
        }
        final int max = 6 - mmList.size();
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(true)
                .setMaxSelectNum(max)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() != 0) {
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia localMedia = result.get(i);
                                MultimediaMode item = new MultimediaMode();
                                // The real path is both the file that gets uploaded and the key
                                // the close button uses to find this entry again.
                                item.multimedia_path = localMedia.getRealPath();
                                item.multimedia_type = 1;
                                mmList.add(item);
                                final FrameLayout view = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_pictureselector_item, null);
                                // Thumbnails are 60dp square with 10dp margins on each side. The
                                // margins go on the params object already attached, before the
                                // view is added.
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(getActivity(), 60), DisplayUtil.dip2px(getActivity(), 60));
                                view.setLayoutParams(layoutParams);
                                int df = DisplayUtil.dip2px(getActivity(), 10);
                                layoutParams.setMargins(df, df, df, df);
                                CircleImageView iv = (CircleImageView) view.findViewById(R.id.civ_pic);
                                iv.setRectAdius(20);
                                iv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The preview uses the path captured for this item, not
                                        // the item's current position in the list.
                                        ImageUtils.SinglePreview(SubmitClassActivity.this, localMedia.getRealPath());
                                    }
                                });
                                iv.setImageBitmap(openImage(localMedia.getRealPath()));
                                // Inserted at the new entry's index, so thumbnails keep the same
                                // order as mmList, ahead of any views already past that index.
                                warpLinearLayout.addView(view, mmList.size() - 1);
                                final ImageView closeIv = (ImageView) view.findViewById(R.id.vi_close);
                                closeIv.setVisibility(View.VISIBLE);
                                // Stores the path on the close icon so the click handler can look
                                // up the matching mmList entry.
                                closeIv.setTag(localMedia.getRealPath());
                                closeIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Finds the first entry with this path and removes it
                                        // along with its thumbnail. The add button is then shown
                                        // again, since a slot is free.
                                        String path = (String) closeIv.getTag();
                                        int kk = 0;
                                        for (int i = 0; i < mmList.size(); i++) {
                                            if (mmList.get(i).multimedia_path.equals(path)) {
                                                kk = i;
                                                break;
                                            }
                                        }
                                        mmList.remove(kk);
                                        warpLinearLayout.removeView(view);
                                        iv_01.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                            // Hides the add button once six image entries are held. Every entry
                            // added here has type 1, so both counts rise together.
                            if (mmList.size() >= 6 && getPicCount(mmList) >= 6) {
                                iv_01.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

//拿到bitmap的方法
    public static Bitmap openImage(String path) {//传进文件路径

        // Decodes the whole file at full size. Returns null if the file can't be opened or read;
        // BitmapFactory also returns null for data it can't decode.
        Bitmap bit = null;
        try {
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(path));
            bit = BitmapFactory.decodeStream(in);//bit就是传回来的bitmap图片。
            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bit;
    }

    private int getPicCount(List<MultimediaMode> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        int kk = 0;
        for (MultimediaMode mode : list) {
            if (mode.multimedia_type == 1) {
                kk += 1;
            }
        }
        return kk;
    }

    //获取车辆列表
    public  void httpGetTaskList() {
        String userSn = getUserManager().getSn();
        CommonServiceTask installAction = new CommonServiceTask(this);
        // Appends to mList without clearing it; a null entity or result adds nothing.
        installAction.getVehicleList(userSn,getBusinessType(), new SimpleDefaultCallBack<BaseResponse<VehicleResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<VehicleResult> entity, int id) {
                if (null != entity) {
                    if (entity.result != null)
                        mList.addAll(entity.result);
                }
            }
        });
    }

    //车辆例检上传
    public void uploadVehicleCheck(String vehicle_sn,String images_sn) {
        String userSn = getUserManager().getSn();
        CommonServiceTask installAction = new CommonServiceTask(this);
        // Posts the vehicle serial and the comma-joined image paths. On success a dialog's OK
        // closes the screen; on error the dialog shows the server message, and its OK leaves the
        // screen and its photos in place.
        installAction.uploadVehicleCheck(userSn,vehicle_sn,images_sn,getBusinessType(), new SimpleDefaultCallBack<BaseResponse<VehicleResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<VehicleResult> entity, int id) {
                OperationPromptDialog dialog = new OperationPromptDialog(SubmitClassActivity.this);
                dialog.setOnMessageConfirmListener(new OperationPromptDialog.OnMessageConfirmListener() {
                    @Override
                    public void onOk() {
                        finishActivity();
                    }
                });
                dialog.setMessage("提交成功",null,R.mipmap.icon_submit_success);
                dialog.show();

            }

            @Override
            public void onError(ResponseException exception, int id) {
                OperationPromptDialog dialog = new OperationPromptDialog(SubmitClassActivity.this);
                dialog.setOnMessageConfirmListener(new OperationPromptDialog.OnMessageConfirmListener() {
                    @Override
                    public void onOk() {

                    }
                });
                dialog.setMessage("很抱歉",exception.getResult_msg(),R.mipmap.icon_submit_error);
                dialog.show();
            }

            @Override
            public void onFinish(int id) {
                super.onFinish(id);
                // Closes the progress dialog that ossUploadFile opened, once this request
                // finishes.
                dismissProgressDialog();
            }
        });
    }

    // Maps the login type to the business type sent with requests
    public int getBusinessType(){
        // Login type 2 maps to 1, 4 maps to 10, and anything else maps to 0.
        if (2 == getUserManager().getLoginType()) {
            return 1;
        } else if (4 == getUserManager().getLoginType()) {
            return 10;
        }
        return 0;
    }
}
