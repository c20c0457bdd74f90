/*
 * Runs one service quality task screen: it loads the task detail, shows example photos, lets the
 * driver take photos, compresses and uploads them, then submits their stored paths. initLoad reads
 * the task number from the intent and sets up both image grids before loadTaskDetail fetches the
 * detail. bindData then fills the texts and sets mNeedUploadNum. Each add tap goes through the
 * camera permission check, PictureSelector's camera, Luban plus compressToSize, and OssManager.
 * Uploaded entries land in mUploadImageList, and handler message 1000 refreshes the grid and the
 * button state. submitTask joins the stored paths and sends them to the modify or submit endpoint
 * depending on task_status.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.sq;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.core.utils.CmLog;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.http.task.SqServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.ImageUnit;
import com.solraro.mifengtech.mmyueche.driver.model.MultimediaMode;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ServiceQualityTaskDetailParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ServiceQualityTaskSubmitParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.ServiceQualityTaskDetailResult;
import com.solraro.mifengtech.mmyueche.driver.oss.OssManager;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.image.ImageActivity;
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
 * Hooks into DefaultActivity through getLayoutId for the layout and initLoad for setup; the views
 * below are bound from that layout before initLoad uses them.
 */
public class TaskExecuteActivity extends DefaultActivity {

    /**
     * Intent keys written by start and read back in initLoad; both must stay in step.
     */
    public static final String EXTRA_SERVICE_TASK_SN = "service_task_sn";
    public static final String EXTRA_TASK_NAME = "task_name";

    @BindView(R.id.rl_nav)
    RelativeLayout rl_nav;

    @BindView(R.id.tv_line_name)
    TextView tvLineName;

    @BindView(R.id.tv_classes_time)
    TextView tvClassesTime;

    @BindView(R.id.tv_plate_num)
    TextView tvPlateNum;

    @BindView(R.id.tv_task_name)
    TextView tvTaskName;

    @BindView(R.id.tv_task_desc)
    TextView tvTaskDesc;

    @BindView(R.id.tv_completion_standard)
    TextView tvCompletionStandard;

    @BindView(R.id.tv_need_upload_num)
    TextView tv_need_upload_num;

    @BindView(R.id.tv_example_images_title)
    TextView tv_example_images_title;

    @BindView(R.id.rv_example_images)
    RecyclerView rvExampleImages;

    @BindView(R.id.rv_upload_images)
    RecyclerView rvUploadImages;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * 服务任务编号
     */
    private String mServiceTaskSn;

    /**
     * 任务名称
     */
    private String mTaskName;

    /**
     * 任务详情
     */
    private ServiceQualityTaskDetailResult mTaskDetail;

    /**
     * 服务质量任务网络请求对象
     */
    private SqServiceTask mSqServiceTask;

    /**
     * 任务完成示例图适配器
     */
    private ImageGridAdapter mExampleAdapter;

    /**
     * 拍照上传图适配器
     */
    private ImageGridAdapter mUploadAdapter;

    /**
     * 已上传图片列表
     */
    private List<MultimediaMode> mUploadImageList = new ArrayList<>();

    /**
     * 需要上传的照片数量
     */
    private int mNeedUploadNum = 0;


    @Override
    public void initLoad() {
        mServiceTaskSn = getIntent().getStringExtra(EXTRA_SERVICE_TASK_SN);
        mTaskName = getIntent().getStringExtra(EXTRA_TASK_NAME);

        // Without a task number no request can be built, so the screen closes at once; a missing
        // task name is allowed and only leaves the title empty.
        if (mServiceTaskSn == null || mServiceTaskSn.isEmpty()) {
            showToast("任务信息错误");
            finishWithAnim();
            return;
        }

        // The title from the intent is shown only until bindData replaces it with the server's
        // task_name. The order below matters: the service object and both adapters must exist
        // before loadTaskDetail, because its callback calls bindData, which uses both adapters and
        // tvSubmit.
        showNavTitle(mTaskName);

        // 初始化服务对象
        mSqServiceTask = new SqServiceTask(this);

        // 初始化示例图RecyclerView
        initExampleImages();

        // 初始化上传图RecyclerView
        initUploadImages();

        // 提交按钮点击事件
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitTask();
            }
        });

        // 加载任务详情
        loadTaskDetail();
    }

    /**
     * 初始化任务示例图RecyclerView
     */
    private void initExampleImages() {
        // Four columns per row; the upload grid uses the same count.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rvExampleImages.setLayoutManager(layoutManager);

        // The click listener below treats viewType 2 as an example-image tap and any other type as
        // an uploaded-image tap, so this adapter and the upload adapter can share one listener
        // body.
        mExampleAdapter = new ImageGridAdapter(2);
        mExampleAdapter.setShowAddButton(false); // 示例图不显示添加按钮

        // 设置示例图点击事件
        mExampleAdapter.setOnItemClickListener(new ImageGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int viewType) {
                if (viewType == 2) {
                    // 示例图点击：预览图片
                    if (mTaskDetail != null && mTaskDetail.getPhotoExampleArray() != null) {
                        // The preview list is rebuilt from the full example array on each tap, so
                        // the image screen receives every example and not just the tapped one.
                        String[] examples = mTaskDetail.getPhotoExampleArray();
                        ArrayList<ImageUnit> imageUnits = new ArrayList<>();
                        for (String uri : examples) {
                            imageUnits.add(new ImageUnit(uri, true));
                        }
                        Intent intent = new Intent(TaskExecuteActivity.this, ImageActivity.class);
                        intent.putExtra("imageunits", imageUnits);
                        // Passes the tapped adapter position plus one under "index", e.g. the
                        // first tile (position 0) sends 1.
                        intent.putExtra("index", position + 1);
                        intent.putExtra("isSaveImage", false);
                        intent.putExtra("hide_delete", true);
                        intent.putExtra("hide_back", true);
                        startActivity(intent);
                    }
                } else {
                    // 拍照上传图点击：预览图片
                    if (mUploadImageList != null && mUploadImageList.size() > 0) {
                        // Uploaded photos are previewed from their local multimedia_path, while
                        // examples use the remote string from the detail.
                        ArrayList<ImageUnit> imageUnits = new ArrayList<>();
                        for (MultimediaMode media : mUploadImageList) {
                            imageUnits.add(new ImageUnit(media.multimedia_path));
                        }
                        Intent intent = new Intent(TaskExecuteActivity.this, ImageActivity.class);
                        intent.putExtra("imageunits", imageUnits);
                        intent.putExtra("index", position + 1);
                        intent.putExtra("isSaveImage", false);
                        intent.putExtra("hide_delete", true);
                        intent.putExtra("hide_back", true);
                        startActivity(intent);
                    }
                }
            }
        });

        rvExampleImages.setAdapter(mExampleAdapter);
    }

    /**
     * 初始化拍照上传图RecyclerView
     */
    private void initUploadImages() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rvUploadImages.setLayoutManager(layoutManager);

        // The adapter is handed mUploadImageList itself, so every change to that list below is
        // followed by notifyDataSetChanged on this adapter.
        mUploadAdapter = new ImageGridAdapter(1);
        mUploadAdapter.setList(mUploadImageList);

        // 设置添加按钮点击事件
        mUploadAdapter.setOnAddClickListener(new ImageGridAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                // Only the missing count is requested: with need_upload_num 3 and one photo
                // already uploaded, takePhoto(2) is called. Before the detail loads both numbers
                // are 0, so the tap does nothing.
                int needUploadNum = mNeedUploadNum - mUploadImageList.size();
                if (needUploadNum > 0) {
                    takePhoto(needUploadNum);
                }
            }
        });

        // 设置图片点击事件
        mUploadAdapter.setOnItemClickListener(new ImageGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int viewType) {
                if (viewType == 2) {
                    // 示例图点击：预览图片
                    if (mTaskDetail != null && mTaskDetail.getPhotoExampleArray() != null) {
                        String[] examples = mTaskDetail.getPhotoExampleArray();
                        ArrayList<ImageUnit> imageUnits = new ArrayList<>();
                        for (String uri : examples) {
                            imageUnits.add(new ImageUnit(uri, true));
                        }
                        Intent intent = new Intent(TaskExecuteActivity.this, ImageActivity.class);
                        intent.putExtra("imageunits", imageUnits);
                        intent.putExtra("index", position + 1);
                        intent.putExtra("isSaveImage", false);
                        intent.putExtra("hide_delete", true);
                        intent.putExtra("hide_back", true);
                        startActivity(intent);
                    }
                } else {
                    // 拍照上传图点击：预览图片
                    if (mUploadImageList != null && mUploadImageList.size() > 0) {
                        ArrayList<ImageUnit> imageUnits = new ArrayList<>();
                        for (MultimediaMode media : mUploadImageList) {
                            imageUnits.add(new ImageUnit(media.multimedia_path));
                        }
                        Intent intent = new Intent(TaskExecuteActivity.this, ImageActivity.class);
                        intent.putExtra("imageunits", imageUnits);
                        intent.putExtra("index", position + 1);
                        intent.putExtra("isSaveImage", false);
                        intent.putExtra("hide_delete", true);
                        intent.putExtra("hide_back", true);
                        startActivity(intent);
                    }
                }
            }
        });

        // 设置删除按钮点击事件
        mUploadAdapter.setOnDeleteClickListener(new ImageGridAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // The bounds check ignores stale positions. After a removal the state is
                // recomputed: with 3 needed and 3 uploaded, deleting one shows the add button
                // again and disables submit.
                if (position >= 0 && position < mUploadImageList.size()) {
                    mUploadImageList.remove(position);
                    mUploadAdapter.notifyDataSetChanged();
                    updateAddButtonAndSubmitState();
                }
            }
        });

        // Shown from the start; bindData and updateAddButtonAndSubmitState switch it later based
        // on time and count.
        mUploadAdapter.setShowAddButton(true);

        rvUploadImages.setAdapter(mUploadAdapter);
    }

    /**
     * 加载任务详情
     */
    private void loadTaskDetail() {
        // The request carries only the task number; the result arrives in onSuccessBack and is
        // kept in mTaskDetail for the previews and for choosing the submit endpoint.
        ServiceQualityTaskDetailParam param = new ServiceQualityTaskDetailParam(mServiceTaskSn);
        mSqServiceTask.getDriverTaskDetail(param, new SimpleDefaultCallBack<BaseResponse<ServiceQualityTaskDetailResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<ServiceQualityTaskDetailResult> response, int msgId) {
                // A null result leaves mTaskDetail null and the fields unfilled; submitTask then
                // takes the submit endpoint.
                mTaskDetail = response.getResult();
                if (mTaskDetail != null) {
                    bindData(mTaskDetail);
                }
            }
        });
    }

    /**
     * 绑定任务详情数据
     */
    private void bindData(ServiceQualityTaskDetailResult result) {
        showNavTitleDefault(result.task_name);

        // Null fields become empty text after the fixed label, so the label still shows, e.g.
        // "车牌号：" alone.
        tvLineName.setText("线路名称：" + (result.line_name != null ? result.line_name : ""));
        tvClassesTime.setText("班次时间：" + (result.classes_time != null ? result.classes_time : ""));
        tvPlateNum.setText("车牌号：" + (result.plate_num != null ? result.plate_num : ""));
        tvTaskName.setText(result.task_name);
        tvTaskDesc.setText(result.task_desc);

        // 完成标准
        if (!TextUtils.isEmpty(result.completion_standard)) {
            tvCompletionStandard.setText("完成标准：" + result.completion_standard);
            tvCompletionStandard.setVisibility(View.VISIBLE);
        } else {
            tvCompletionStandard.setVisibility(View.GONE);
        }

        // 设置上传数量
        String text = "需上传"+result.need_upload_num+"张照片";
        String text0 = "上传照片："+text;
        SpannableString spannableString = new SpannableString(text0);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // 5 is the length of the prefix "上传照片：" (four characters plus the full-width colon), so
        // the bold and black spans cover only the "需上传N张照片" part up to the end of the text.
        int start = 5;
        int end = spannableString.length();
        spannableString.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 标记部分加粗
        int blackColor = 0xFF000000;
        spannableString.setSpan(new ForegroundColorSpan(blackColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_need_upload_num.setText(spannableString);
        // This is the only place mNeedUploadNum is set; the add handler and
        // updateAddButtonAndSubmitState compare the uploaded count against it.
        mNeedUploadNum = result.need_upload_num;


        // 绑定示例图
        String[] examples = result.getPhotoExampleArray();
        // With no example strings the grid is left as is and only its title is hidden.
        if (examples.length > 0) {
            List<MultimediaMode> exampleList = new ArrayList<>();
            for (int i = 0; i < examples.length; i++) {
                MultimediaMode mode = new MultimediaMode();
                // Example entries carry the remote path in multimedia_oss_path and leave
                // multimedia_path unset.
                mode.multimedia_oss_path = examples[i];
                exampleList.add(mode);
            }
            mExampleAdapter.setList(exampleList);
            mExampleAdapter.notifyDataSetChanged();
            tv_example_images_title.setVisibility(View.VISIBLE);
        } else {
            tv_example_images_title.setVisibility(View.GONE);
        }

        // 清空已上传图片列表
        mUploadImageList.clear();
        // Reloading the detail discards any photos already uploaded in this screen, so the count
        // starts from zero against the new need_upload_num.
        mUploadAdapter.notifyDataSetChanged();

        // 判断是否在任务执行时间内
        if (result.isInTaskTime()) {
            // Inside the task time the button starts disabled; only updateAddButtonAndSubmitState
            // enables it once enough photos are uploaded.
            tvSubmit.setText("提交");
            tvSubmit.setEnabled(false);
            mUploadAdapter.setShowAddButton(true);
        } else {
            // Outside the task time both adding and submitting are blocked, and the submit button
            // is removed from the layout.
            tvSubmit.setText("已完成");
            tvSubmit.setEnabled(false);
            mUploadAdapter.setShowAddButton(false);
            tvSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * 更新添加按钮和提交按钮状态
     */
    private void updateAddButtonAndSubmitState() {
        // Both decisions use the same count: with 2 needed, 1 uploaded shows add and disables
        // submit; 2 uploaded hides add and enables submit.
        int uploadedCount = mUploadImageList.size();

        // 控制添加按钮显示
        boolean showAddButton = uploadedCount < mNeedUploadNum;
        mUploadAdapter.setShowAddButton(showAddButton);

        // 控制提交按钮状态：已上传数量 >= 需上传数量时可提交
        boolean canSubmit = uploadedCount >= mNeedUploadNum;
        tvSubmit.setEnabled(canSubmit);
    }

    /**
     * 提交任务
     */
    private void submitTask() {
        // A guard in addition to the disabled button, since this can be reached whenever the
        // button is enabled.
        if (mUploadImageList.isEmpty()) {
            showToast("请拍照上传");
            return;
        }

        // 拼接图片URL
        StringBuilder urlBuilder = new StringBuilder();
        // Stored paths are joined with commas and no trailing comma, e.g. two entries "a" and "b"
        // become "a,b".
        for (int i = 0; i < mUploadImageList.size(); i++) {
            if (i > 0) {
                urlBuilder.append(",");
            }
            urlBuilder.append(mUploadImageList.get(i).multimedia_oss_path);
        }

        // The same param goes to both endpoints; task_status 2 selects modifyTask, and any other
        // status, or a null detail, selects submitTask.
        ServiceQualityTaskSubmitParam param = new ServiceQualityTaskSubmitParam(
                mServiceTaskSn, urlBuilder.toString());

        // 根据任务状态选择不同的接口调用方式
        if (mTaskDetail != null && mTaskDetail.task_status == 2) {
            // 任务状态为2：调用修改接口
            mSqServiceTask.modifyTask(param, new SimpleDefaultCallBack<BaseResponse>() {
                @Override
                public void onSuccessBack(BaseResponse response, int msgId) {
                    showToast("提交成功");
                    // RESULT_OK reaches the caller that used start, which launches this screen
                    // with startActivityForResultWithAnim and the given launchCode.
                    setResult(RESULT_OK);
                    finishWithAnim();
                }

                @Override
                public void onStart(int msgId) {
                    super.onStart(msgId);
                    // The progress dialog spans the request: shown on start, dismissed on finish
                    // whether the call succeeds or not.
                    showProgressDialog();
                }

                @Override
                public void onFinish(int msgId) {
                    super.onFinish(msgId);
                    dismissProgressDialog();
                }
            });
        } else {
            // 其他状态：调用提交接口
            mSqServiceTask.submitTask(param, new SimpleDefaultCallBack<BaseResponse>() {
                @Override
                public void onSuccessBack(BaseResponse response, int msgId) {
                    showToast("提交成功");
                    setResult(RESULT_OK);
                    finishWithAnim();
                }

                @Override
                public void onStart(int msgId) {
                    super.onStart(msgId);
                    showProgressDialog();
                }

                @Override
                public void onFinish(int msgId) {
                    super.onFinish(msgId);
                    dismissProgressDialog();
                }
            });
        }
    }


    /**
     * Entry point for callers; it fills both intent extras and expects a result back under
     * launchCode.
     */
    public static void start(DefaultActivity context, String serviceTaskSn, String taskName, int launchCode) {
        Intent intent = new Intent(context, TaskExecuteActivity.class);
        intent.putExtra(EXTRA_SERVICE_TASK_SN, serviceTaskSn);
        intent.putExtra(EXTRA_TASK_NAME, taskName);
        context.startActivityForResultWithAnim(intent, launchCode);
    }

    private void takePhoto(int needUploadNum) {
        // The camera opens only from the success callback; if permission is refused,
        // checkErrorTodo does nothing and no dialog is left open.
        PermissionCheck.PermissionCheckCallback(6, TaskExecuteActivity.this,
                "\"天府行\"请求获取\"相机\"权限，是否同意？用于拍照上传。", new PermissionCheck.CheckCallback() {
                    @Override
                    public void checkSuccessTodo() {
                        todoPic(needUploadNum);
                    }

                    @Override
                    public void checkErrorTodo() {
                    }
                });
    }

    private void todoPic(int needUploadNum) {
        // needUploadNum is passed through from the add handler; results come back through
        // forResult below.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // This dialog stays open across compression and upload and is dismissed in
                        // handleMessage, the upload failure paths or onCancel.
                        showProgressDialog();
                        // Luban is the first pass, writing into the app cache directory; with
                        // ignoreBy(100), files under 100 KB skip its compression, and
                        // compressToSize applies the size limit afterwards.
                        Luban.with(context).load(source).ignoreBy(100).setTargetDir(getCacheDir().getAbsolutePath()).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                // 压缩到200KB以下
                                File finalFile = compressToSize(compressFile, 204800);

                                // 204800 bytes is 200 × 1024, the 200 KB limit; the second pass
                                // may return the same file when it already fits.
                                if (call != null) {
                                    call.onCallback(source, finalFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    // On a compression error the selector receives a null path for
                                    // that source, so onResult falls back to the real path.
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty or null result returns early; the dialog opened in
                        // onStartCompress is not touched here.
                        if (result == null || result.size() == 0) {
                            return;
                        }

                        List<MultimediaMode> mImageFiles = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            LocalMedia localMedia = result.get(i);
                            MultimediaMode multimediaMode = new MultimediaMode();

                            // The compressed path is preferred; the original real path is used
                            // only when no compressed path was recorded.
                            String realPath = localMedia.getCompressPath();
                            if (!TextUtils.isEmpty(realPath)) {
                                multimediaMode.multimedia_path = realPath;
                            } else {
                                multimediaMode.multimedia_path = localMedia.getRealPath();
                            }
                            mImageFiles.add(multimediaMode);
                        }

                        // 上传到阿里云
                        OssManager.getInstance().clearTemp();
                        // clearTemp runs and the callback is set before asyncPutFiles, so results
                        // of this upload go to this callback.
                        OssManager.getInstance().setPutFilesCallback(new OssManager.PutFilesCallback() {
                            @Override
                            public void putSuccess(List<MultimediaMode> objectKey) {
                                if (objectKey != null && objectKey.size() > 0) {
                                    // Returned entries are appended to the shared list, then
                                    // message 1000 makes handleMessage refresh the grid and the
                                    // buttons and dismiss the dialog.
                                    mUploadImageList.addAll(objectKey);
                                    mHandler.sendEmptyMessage(1000);
                                } else {
                                    // A success with no entries counts as a failure, so the list
                                    // is left unchanged.
                                    showToast("图片上传失败，请检查网络并重试");
                                    dismissProgressDialog();
                                }
                            }

                            @Override
                            public void putFailure(String errmsg) {
                                showToast("网络异常，请检查网络并重试!");
                                dismissProgressDialog();
                            }
                        });
                        // Uploads the local files built above; the result comes back through the
                        // callback set just before.
                        OssManager.getInstance().asyncPutFiles(mImageFiles);
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the camera dismisses the dialog, since no compression or
                        // upload follows.
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Message 1000 is posted only after a successful upload adds entries; other messages go to
        // the base class only.
        if (msg.what == 1000) {
            // 通知适配器刷新
            mUploadAdapter.notifyDataSetChanged();
            // 更新添加按钮和提交按钮状态
            updateAddButtonAndSubmitState();
            dismissProgressDialog();
        }
    }

    /**
     * 压缩图片到指定大小（字节）
     */
    private File compressToSize(File sourceFile, int maxSizeBytes) {
        // Returns the source file when it is already within maxSizeBytes or cannot be decoded;
        // otherwise it halves the bitmap until it fits 1920×1080, re-encodes it as JPEG at falling
        // quality, and writes a new compress_<millis>.jpg beside the source.
        CmLog.e("压缩", "compressToSize开始, 原始大小: " + sourceFile.length()/1024 + " KB, 目标: " + maxSizeBytes / 1024 + " KB");

        // 如果原始文件已经小于等于目标大小，直接返回
        if (sourceFile.length() <= maxSizeBytes) {
            CmLog.e("压缩", "已满足要求，直接返回");
            return sourceFile;
        }

        // 读取图片并解码（不使用inSampleSize，直接使用Bitmap.compress的quality参数）
        Bitmap bitmap = BitmapFactory.decodeFile(sourceFile.getAbsolutePath());
        // An undecodable file is returned unchanged rather than failing the photo.
        if (bitmap == null) {
            CmLog.e("压缩", "错误: BitmapFactory.decodeFile返回null!");
            return sourceFile;
        }
        CmLog.e("压缩", "Bitmap尺寸: " + bitmap.getWidth() + "x" + bitmap.getHeight());

        // 如果图片太大，先缩小尺寸
        int maxWidth = 1920;
        int maxHeight = 1080;
        // Width and height are checked separately, so 4000×3000 becomes 2000×1500, then 1000×750;
        // a portrait 3000×4000 becomes 1500×2000, then 750×1000.
        while (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
            int newW = bitmap.getWidth() / 2;
            int newH = bitmap.getHeight() / 2;
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, newW, newH, true);
            // Stops if no new bitmap comes back, so the bitmap still in use is never recycled.
            if (scaledBitmap == bitmap) {
                break;
            }
            bitmap.recycle();
            bitmap = scaledBitmap;
            CmLog.e("压缩", "缩小尺寸至: " + newW + "x" + newH);
        }

        // 逐步降低quality直到满足大小要求
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Qualities tried are 85, 70, 55, 40 and 25; 10 ends the loop before encoding, so if
        // nothing fits, the bytes from quality 25 are the ones written.
        int quality = 85;
        final int minQuality = 10;

        // 创建输出文件
        File outputFile = new File(sourceFile.getParentFile(), "compress_" + System.currentTimeMillis() + ".jpg");

        while (quality > minQuality) {
            // Each attempt starts from an empty buffer, so the size checked is only this
            // encoding's.
            outputStream.reset();
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            if (!success) {
                CmLog.e("压缩", "Bitmap.compress失败! quality=" + quality);
                break;
            }

            long currentSize = outputStream.size();
            CmLog.e("压缩", "quality=" + quality + ", 压缩后: " + currentSize/1024 + " KB");

            if (currentSize <= maxSizeBytes) {
                CmLog.e("压缩", "已达到目标大小，退出循环");
                break;
            }

            // A step of 15 caps the loop at five encodings.
            quality -= 15;
        }

        CmLog.e("压缩", "最终quality=" + quality + ", 最终大小: " + outputStream.size()/1024 + " KB");

        // Recycled only after the last encoding, since the buffer already holds the bytes to
        // write.
        bitmap.recycle();

        // 写入输出文件
        try (FileOutputStream fos = new FileOutputStream(outputFile)) {
            // Writes the last encoding from the loop; on an IOException the error is only logged
            // and outputFile is still returned.
            fos.write(outputStream.toByteArray());
            CmLog.e("压缩", "文件写入成功: " + outputFile.getAbsolutePath() + ", 大小: " + outputFile.length()/1024 + " KB");
        } catch (IOException e) {
            CmLog.e("压缩", "文件写入失败!");
            e.printStackTrace();
        }

        return outputFile;
    }


    @Override
    public int getLayoutId() {
        // Supplies the layout that the bound views above are looked up in.
        return R.layout.activity_sq_task_execute;
    }
}
