/*
 * Collects an accident report from a driver and sends it to the server: an accident type, a
 * location, a description, an optional shift task and up to three photos. initLoad registers an
 * address broadcast receiver, builds the type chooser and starts loading the driver's recent shift
 * tasks. The location arrives either as an AddressSelectionActivity result or as a broadcast, and
 * both paths write the same selectedSiteResult field. submit validates the input and fills an
 * AccidentParam, then ossUploadFile uploads any photos before reporting. After a successful upload
 * the report is sent through a handler message with code 1002; with no photos, accident_report is
 * called directly.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.reporting;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Build;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.JsonUtils;
import com.common.core.utils.PermissionUtils;
import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.common.utils.GlobalData;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionsUtil;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CustomerServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.AccidentParam;
import com.solraro.mifengtech.mmyueche.driver.model.AccidentTypeModel;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.MultimediaMode;
import com.solraro.mifengtech.mmyueche.driver.model.response.SiteResult;
import com.solraro.mifengtech.mmyueche.driver.model.tcubus.TaskOrderResult;
import com.solraro.mifengtech.mmyueche.driver.oss.OssManager;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CircleImageView;
import com.solraro.mifengtech.mmyueche.driver.ui.component.WarpLinearLayout;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.DialogPermissionPromptConfirm;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.OperationPromptDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.SelectTasksDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.image.GlideEngine;
import com.solraro.mifengtech.mmyueche.driver.ui.inspection.ImageUtils;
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

/**
 * Keeps the whole form state in fields shared by the click handlers, the picker callbacks, the
 * network callbacks and the broadcast receiver, so each of these reads what the others last wrote.
 */
public class AccidentReportingActivity extends DefaultActivity {
    private static final int REQUEST_CODE_ADDRESS_SELECTED = 1000;
    /**
     * -1 means no type has been chosen, and submit refuses to continue while it holds that value;
     * a click in the type list sets it to a value from 1 to 4.
     */
    private int CurrentAccidentType = -1;
    @BindView(R.id.tv_get_location)
    TextView tv_get_location;
    @BindView(R.id.warpLinearLayout)
    WarpLinearLayout warpLinearLayout;
    @BindView(R.id.iv_01)
    ImageView iv_01;
    /**
     * Photos picked so far, capped at three. Each entry holds the local path and, after upload,
     * the remote path; entry order follows the order in which thumbnails were added.
     */
    List<MultimediaMode> mmList = new ArrayList<>();
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_accident_type)
    WarpLinearLayout ll_accident_type;
    /**
     * The most recently checked type row, kept so the next click can reset its check icon.
     */
    private LinearLayout tempLayout;
    @BindView(R.id.ll_order_info)
    LinearLayout ll_order_info;
    @BindView(R.id.tv_get_order)
    TextView tv_get_order;
    @BindView(R.id.tv_order_info)
    TextView tv_order_info;
    /**
     * Stays null until the recent-itinerary request succeeds; it also stays null if that request
     * fails, because onError does nothing.
     */
    private List<TaskOrderResult> taskOrderResults;
    /**
     * Serial of the chosen shift task; the close icon clears it, and submit sends it only when it
     * is non-empty.
     */
    private String class_sn;
    /**
     * Written both by onActivityResult and by CustomBroadcastReceiver, whichever runs last; submit
     * requires it and its lon_lat to be non-null.
     */
    private SiteResult selectedSiteResult;
    private CustomBroadcastReceiver receiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accident_reporting;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("事故上报", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        // The receiver is registered before the user can open the address screen, so a broadcast
        // sent from there is not missed.
        initReceiver();
        initType();
        // Runs asynchronously, so tapping the task selector right after opening can still hit the
        // empty-list toast.
        recentItinerary();
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the trimmed length, so "  ab " shows 2/500; whitespace-only
                // text counts as empty and recentres the hint.
                String contents = et_content.getText().toString().trim();
                if (!TextUtils.isEmpty(contents)) {
                    et_content.setGravity(Gravity.LEFT);
                    tv_count.setText(contents.length() + "/500");
                } else {
                    et_content.setGravity(Gravity.CENTER);
                    tv_count.setText("0/500");
                }

            }
        });
    }

    @OnClick({R.id.iv_01, R.id.ll_get_order, R.id.tv_get_order, R.id.ll_order_info, R.id.tv_progress, R.id.iv_close, R.id.tv_submit, R.id.tv_get_location, R.id.tv_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_progress:
                startActivity(new Intent(AccidentReportingActivity.this, AccidentProgressActivity.class));
                break;
            // Clears every trace of the chosen task: serial, label text and the line_id tag that
            // submit reads. The selector text then shows again.
            case R.id.iv_close:
                class_sn = null;
                tv_order_info.setText("");
                ll_order_info.setVisibility(View.GONE);
                ll_order_info.setTag(null);
                tv_get_order.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.ll_get_order:
            case R.id.ll_order_info:
            case R.id.tv_get_order:
                getOrder();
                break;
            case R.id.tv_get_location:
            case R.id.tv_address:
                LocationPermission();
                break;
            case R.id.iv_01://拍照上传
                // The camera permission is checked first; only on success does the photo picker
                // open, and a denial leaves the form unchanged.
                PermissionCheck.PermissionCheckCallback(6, AccidentReportingActivity.this, "\"天府行司机\"请求获取\"相机\"权限，是否同意？用于上传事故照片。", new PermissionCheck.CheckCallback() {
                    @Override
                    public void checkSuccessTodo() {
                        todoPic();
                    }

                    @Override
                    public void checkErrorTodo() {
                    }
                });
                break;
        }
    }

    private void getOrder() {
        // Covers both the request not having returned yet or having failed (null) and a server
        // reply with no tasks (empty).
        if (taskOrderResults ==null ||taskOrderResults.size() == 0) {
            showToast("当前没有班次任务");
            return;
        }
        // The currently chosen class_sn is passed along with the task list.
        SelectTasksDialog selectTasksDialog = new SelectTasksDialog(getActivity(), taskOrderResults, class_sn);
        selectTasksDialog.setmOnSelectTaskListener(new SelectTasksDialog.OnSelectTaskListener() {
            @Override
            public void onSelectTask(TaskOrderResult taskOrderResult) {
                tv_get_order.setVisibility(View.GONE);
                class_sn = taskOrderResult.classes_sn;
                // Builds the label as "date time start-end". When the date is empty the label
                // starts with a space, for example " T A-B", which the trim in submit removes
                // before sending.
                String time = "";
                if (!TextUtils.isEmpty(taskOrderResult.classes_send_date)) {
                    time += taskOrderResult.classes_send_date;
                }
                if (!TextUtils.isEmpty(taskOrderResult.classes_send_time)) {
                    time += " " + taskOrderResult.classes_send_time;
                }
                time += (" " + taskOrderResult.start_area_name + "-" + taskOrderResult.end_area_name);
                tv_order_info.setText(time);
                ll_order_info.setVisibility(View.VISIBLE);
                // line_id travels in the view tag, and submit turns it into param.line_id with
                // toString.
                ll_order_info.setTag(taskOrderResult.line_id);
            }
        });
        selectTasksDialog.show();
    }


    private void submit() {
        // Checks run in a fixed order: type, then location, then description. The first one that
        // fails shows its toast and stops the submit.
        if (CurrentAccidentType == -1) {
            showToast("请选择事故类型");
            return;
        }
        if (selectedSiteResult == null || selectedSiteResult.lon_lat == null) {
            showToast("请先选择事故地点");
            return;
        }
        // The text is already trimmed, so the second trim and the null test in the next condition
        // never change the outcome.
        String content = et_content.getText().toString().trim();
        if (content == null || "".equals(content.trim())) {
            showToast("请输入事故描述");
            return;
        }
        AccidentParam param = new AccidentParam();
        param.business_type = getBusinessType();
        param.type = CurrentAccidentType;
        param.lon_lat = selectedSiteResult.lon_lat;
        param.address = selectedSiteResult.name;
        param.phone = MmApplication.getInstance().getUserManager().getPhone();
        // Shift serial and itinerary text are attached only when a task is selected; otherwise
        // both fields keep their AccidentParam defaults.
        if (!TextUtils.isEmpty(class_sn)) {
            param.class_sn = class_sn;
            param.itinerary_desc = tv_order_info.getText().toString().trim();
        }
        param.content = content;
        param.driver_sn = MmApplication.getInstance().getUserManager().getSn();
        if (ll_order_info.getTag() != null) {
            param.line_id = ll_order_info.getTag().toString();
        }
        // The report is not sent here; ossUploadFile decides whether photos must be uploaded
        // first.
        ossUploadFile(param);
    }

    public void initType() {
        // Clearing first keeps a repeated call from adding the four rows twice.
        ll_accident_type.removeAllViews();
        // The numeric values 1 to 4 are what submit sends as param.type.
        List<AccidentTypeModel> typeModelList = new ArrayList<>();
        typeModelList.add(new AccidentTypeModel("车辆故障", 1));
        typeModelList.add(new AccidentTypeModel("安全事故", 2));
        typeModelList.add(new AccidentTypeModel("医疗救援", 3));
        typeModelList.add(new AccidentTypeModel("违法违纪", 4));

        for (AccidentTypeModel accidentTypeModel : typeModelList) {
            final LinearLayout ll_item = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.include_accident_type_item, null);
            ImageView iv_check = ll_item.findViewById(R.id.iv_check);
            TextView tv_accident_type_name = ll_item.findViewById(R.id.tv_accident_type_name);
            iv_check.setImageResource(R.mipmap.icon_tcubus_check);
            tv_accident_type_name.setText(accidentTypeModel.name);
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acts like a radio group: unchecks the earlier row unless the same row is
                    // clicked again, then checks this row and records its value.
                    if (tempLayout != null && tempLayout != ll_item) {
                        ImageView imageView = tempLayout.findViewById(R.id.iv_check);
                        imageView.setImageResource(R.mipmap.icon_tcubus_check);
                    }
                    ImageView imageView = ll_item.findViewById(R.id.iv_check);
                    imageView.setImageResource(R.mipmap.icon_tcubus_checked);
                    tempLayout = ll_item;
                    CurrentAccidentType = accidentTypeModel.value;
                }
            });
            ll_accident_type.addView(ll_item);
        }
    }

    //    选择照片
    private void todoPic() {
        // At three photos the picker is not opened at all.
        if (mmList.size() == 3) {
            return;
        }
        // Remaining room becomes the picker limit; with one photo already chosen, the picker
        // allows two more.
        int currentCount = 3 - mmList.size();
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(true)
                .setMaxSelectNum(currentCount)
                .setImageEngine(GlideEngine.createGlideEngine()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result == null || result.size() == 0) {
                    return;
                }
                for (int i = 0; i < result.size(); i++) {
                    final LocalMedia localMedia = result.get(i);
                    MultimediaMode multimediaMode = new MultimediaMode();
                    multimediaMode.multimedia_path = localMedia.getRealPath();
                    // Type 1 marks an image, the only type that getPicCount counts.
                    multimediaMode.multimedia_type = 1;
                    mmList.add(multimediaMode);
                    final FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_pictureselector_item, null);
                    // Each thumbnail is a 60dp square. The margins are set on the same params
                    // object after it is attached, which still gives 10dp on every side.
                    LinearLayout.LayoutParams WarpLinearLayoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(getActivity(), 60), DisplayUtil.dip2px(getActivity(), 60));
                    frameLayout.setLayoutParams(WarpLinearLayoutParams);
                    int intpx = DisplayUtil.dip2px(getActivity(), 10);
                    WarpLinearLayoutParams.setMargins(intpx, intpx, intpx, intpx);
                    final CircleImageView civ_pic = frameLayout.findViewById(R.id.civ_pic);
                    civ_pic.setRectAdius(20f);
                    civ_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImageUtils.SinglePreview(AccidentReportingActivity.this, localMedia.getRealPath());
                        }
                    });
                    civ_pic.setImageBitmap(openImage(localMedia.getRealPath()));
                    // Inserts the thumbnail at the index of its own mmList entry, so with one
                    // earlier photo the new one goes to index 1, after the existing thumbnails.
                    warpLinearLayout.addView(frameLayout, mmList.size() - 1);
                    final ImageView vi_close = frameLayout.findViewById(R.id.vi_close);
                    vi_close.setVisibility(View.VISIBLE);
                    // The local path is kept on the close icon so the click handler can find the
                    // matching mmList entry.
                    vi_close.setTag(localMedia.getRealPath());
                    vi_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String realPath = (String) vi_close.getTag();
                            int deTag = 0;
                            // Finds the first entry with this path; if the same file was picked
                            // twice, the earliest copy is removed.
                            for (int j = 0; j < mmList.size(); j++) {
                                if (mmList.get(j).multimedia_path.equals(realPath)) {
                                    deTag = j;
                                    break;
                                }
                            }
                            mmList.remove(deTag);
                            warpLinearLayout.removeView(frameLayout);
                            // Removing a photo always leaves fewer than three, so the add button
                            // is shown again.
                            iv_01.setVisibility(View.VISIBLE);
                        }
                    });
                }
                // Hides the add button only when three entries exist and all three are images.
                if (mmList.size() >= 3 && getPicCount(mmList) >= 3) { //满三张图片隐藏添加图片按钮
                    iv_01.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Decodes the whole file at full size. It returns null when the file is missing, when reading
     * fails, or when BitmapFactory cannot decode the data.
     */
    public static Bitmap openImage(String path) {
        Bitmap bitmap = null;
        try {
            BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(path));
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 获取图片的数量
     */
    private int getPicCount(List<MultimediaMode> mmList) {
        // A null or empty list gives 0; otherwise only entries of type 1 are counted.
        int num = 0;
        if (mmList != null && mmList.size() != 0) {
            for (MultimediaMode mode : mmList) {
                if (mode.multimedia_type == 1)
                    num = num + 1;
            }
        }
        return num;
    }

    /**
     * 定位权限
     */
    public void LocationPermission() {
        // Three outcomes: permission refused before gives only a tip toast; not yet granted shows
        // an explanation dialog and then the system request; already granted goes straight to
        // address selection.
        if (!PermissionsUtil.hasRefused(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
            if (!PermissionsUtil.hasOpen(Manifest.permission.ACCESS_FINE_LOCATION)) {
                DialogPermissionPromptConfirm dialogPermissionPromptConfirm = new DialogPermissionPromptConfirm(this);
                dialogPermissionPromptConfirm.setContent("\"天府行\"请求获取\"位置\"权限，是否同意？用于获取当前位置信息。", "不同意", "同意");
                dialogPermissionPromptConfirm.setDialogConfirmCallback(new DialogPermissionPromptConfirm.DialogConfirmCallback() {
                    @Override
                    public void cancel() {
                        // Declining the explanation dialog records a refusal in GlobalData, the
                        // same as declining the system prompt.
                        GlobalData.getInstance().saveRefusedNum(Manifest.permission.ACCESS_FINE_LOCATION);
                        ToastUtils.show(AccidentReportingActivity.this, getResources().getString(R.string.permissions_location_tips));
                    }

                    @Override
                    public void confirm() {
                        PermissionUtils.requestPermissions(AccidentReportingActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                1, new PermissionUtils.PermissionsCallback() {
                                    @Override
                                    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                                        // Only the first result is examined, which fits because
                                        // exactly one permission was requested.
                                        if (permissions != null && permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                            getCurrentLocation();
                                        } else {
                                            ToastUtils.show(AccidentReportingActivity.this, getResources().getString(R.string.permissions_location_tips));
                                            GlobalData.getInstance().saveRefusedNum(Manifest.permission.ACCESS_FINE_LOCATION);
                                        }
                                    }
                                });
                    }

                });
                dialogPermissionPromptConfirm.show();
            } else {
                getCurrentLocation();
            }
        } else {
            ToastUtils.show(AccidentReportingActivity.this, getResources().getString(R.string.permissions_location_tips));
        }
    }

    private void getCurrentLocation() {
        // The current selection is passed in so the selection screen gets the previously chosen
        // place.
        Intent intent = new Intent(AccidentReportingActivity.this, AddressSelectionActivity.class);
        if (selectedSiteResult != null) {
            intent.putExtra("selectedAddress", selectedSiteResult);
        }
        startActivityForResult(intent, REQUEST_CODE_ADDRESS_SELECTED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, or cancelled results, are ignored. The chosen place
        // comes back as JSON in the "siteResult" extra.
        if (requestCode == REQUEST_CODE_ADDRESS_SELECTED && resultCode == RESULT_OK) {
            String string = data.getStringExtra("siteResult");
            selectedSiteResult = JsonUtils.jsonToObject(string, SiteResult.class);
            tv_address.setText(selectedSiteResult.name);
            tv_get_location.setVisibility(View.GONE);
            tv_address.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 获取最近的班次任务
     */
    private void recentItinerary() {
        // Uses request code 1000 with source 2 and the same business type as the report. Only
        // onSuccess stores anything, so failures stay silent.
        CustomerServiceTask customerServiceTask = new CustomerServiceTask(AccidentReportingActivity.this);
        AccidentParam param = new AccidentParam();
        param.driver_id = this.getUserManager().getDriverId();
        param.business_type = getBusinessType();
        param.source = 2;
        customerServiceTask.recent_itinerary(param, 1000, new ResponseCallback<BaseResponse<TaskOrderResult>>() {
            @Override
            public void onStart(int requstCode) {
            }

            @Override
            public void onFinish(int requstCode) {
            }

            @Override
            public void onError(ResponseException e, int requstCode) {
            }

            @Override
            public void onSuccess(BaseResponse<TaskOrderResult> fooResult, int requstCode) {
                taskOrderResults = fooResult.result;
            }
        });
    }

    /**
     * 事故上报
     */
    private void accident_report(AccidentParam param) {
        // Request code 1001. The progress dialog opens in onStart and closes in onFinish, whether
        // the request succeeds or fails.
        CustomerServiceTask customerServiceTask = new CustomerServiceTask(this);
        customerServiceTask.accident_report(param, 1001, new ResponseCallback<BaseResponse<TaskOrderResult>>() {
            @Override
            public void onStart(int requstCode) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int requstCode) {
                dismissProgressDialog();
            }

            @Override
            public void onError(ResponseException e, int requstCode) {
                OperationPromptDialog dialog = new OperationPromptDialog(AccidentReportingActivity.this);
                dialog.setOnMessageConfirmListener(new OperationPromptDialog.OnMessageConfirmListener() {

                    @Override
                    public void onOk() {
                    }
                });
                // Shows the server-supplied result_msg from the exception in the error dialog.
                dialog.setMessage("很抱歉", e.getResult_msg(), R.mipmap.icon_submit_error);
                dialog.show();
            }

            @Override
            public void onSuccess(BaseResponse<TaskOrderResult> fooResult, int requstCode) {
                OperationPromptDialog dialog = new OperationPromptDialog(AccidentReportingActivity.this);
                dialog.setOnMessageConfirmListener(new OperationPromptDialog.OnMessageConfirmListener() {

                    @Override
                    public void onOk() {
                        // Confirming the success dialog moves on to the progress screen.
                        Intent intent = new Intent(AccidentReportingActivity.this, AccidentProgressActivity.class);
                        startActivityWithAnim(intent, true);
                    }
                });
                dialog.setMessage("提交成功", "事故已成功上报，请保持联系方式畅通，平台工作人员将及时与您联系处理", R.mipmap.icon_submit_success);
                dialog.show();
            }
        });
    }

    /**
     * 根据登录类型获取业务类型
     */
    private int getBusinessType() {
        // Maps login type to business type: 1 gives 5, 2 gives 1, 3 gives 6, 4 gives 10, and any
        // other value gives 0.
        int businessType = 0;
        int userLoginType = getUserManager().getLoginType();

        if (1 == userLoginType) {
            businessType = 5;
        } else if (2 == getUserManager().getLoginType()) {
            businessType = 1;
        } else if (3 == getUserManager().getLoginType()) {
            businessType = 6;
        } else if (4 == getUserManager().getLoginType()) {
            businessType = 10;
        }
        return businessType;
    }


    /**
     * oss多文件上传
     */
    private void ossUploadFile(final AccidentParam param) {
        // With no photos the report goes out directly, and image_urls stays unset.
        if (mmList.size()>0) {
            showProgressDialog();
            // Temporary upload state is cleared before the new batch starts.
            OssManager.getInstance().clearTemp();
            OssManager.getInstance().asyncPutFiles(mmList);
            OssManager.getInstance().setPutFilesCallback(new OssManager.PutFilesCallback() {
                @Override
                public void putSuccess(List<MultimediaMode> mmList) {
                    dismissProgressDialog();
                    if (mmList != null && mmList.size() > 0) {
                        // Joins the remote paths with commas and skips entries without one, so
                        // uploads a, null and b give "a,b".
                        String imgUrlStr = "";
                        for (MultimediaMode multimediaMode : mmList) {
                            if (multimediaMode.multimedia_oss_path != null) {
                                if (imgUrlStr == "") {
                                    imgUrlStr = multimediaMode.multimedia_oss_path;
                                } else {
                                    imgUrlStr += "," + multimediaMode.multimedia_oss_path;
                                }
                            }
                        }
                        param.image_urls=imgUrlStr;
                        // The report is posted to mHandler with code 1002 instead of being called
                        // inline, so accident_report runs from handleMessage.
                        Message message = new Message();
                        message.what=1002;
                        message.obj=param;
                        mHandler.sendMessage(message);
                    }
                }

                // A failed upload stops the report entirely; the user must submit again.
                @Override
                public void putFailure(String putType) {
                    dismissProgressDialog();
                    showToast("上传文件失败,请稍后再试！");
                }
            });
        } else {
            accident_report(param);
        }
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only code 1002 triggers the report; every other message is left to the superclass.
        if (msg.what == 1002) {
            accident_report((AccidentParam) msg.obj);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration done in initReceiver.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }


    /**
     * 注册广播
     */
    private void initReceiver() {
        receiver = new CustomBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcast_action_selected_address");//初始化规定的动作
        // From API 33 a runtime-registered receiver must state whether it is exported;
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * 实现接受广播
     */
    class CustomBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Parses the "json" extra into a SiteResult and updates the form the same way
            // onActivityResult does: it shows the address and hides the locate prompt.
            if ("broadcast_action_selected_address".equals(intent.getAction())) {
                SiteResult siteResult = JsonUtils.jsonToObject(intent.getStringExtra("json"), SiteResult.class);
                selectedSiteResult = siteResult;
                tv_address.setText(selectedSiteResult.name);
                tv_get_location.setVisibility(View.GONE);
                tv_address.setVisibility(View.VISIBLE);
            }
        }
    }
}
