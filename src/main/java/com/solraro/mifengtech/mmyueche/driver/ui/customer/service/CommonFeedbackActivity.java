/*
 * Collects a feedback text, a chosen question type and photos, submits them, and shows a dot when
 * the server reports unread feedback. initViews sets up the photo grid seeded with an add tile,
 * initLoad wires the 200-character counter, and onResume refreshes the unread count each time the
 * screen comes back. OnClick checks the content and type before httSubmitFeedback builds the
 * request from the login type, the chosen type and the base64-encoded photos. The type picker is a
 * fragment created on first use and then shown or hidden, and goBack hides it before the screen
 * may close. onActivityResult and removeImageUnits remove the photos that the preview screen
 * returns.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.customer.service;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ImageUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.callback.MaxLinesWatcher;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionsUtil;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.UserCenterTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.ImageUnit;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.FeedbackParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.FeedbackBusinessServiceBean;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.ImageGridShowLayout;
import com.solraro.mifengtech.mmyueche.driver.ui.image.ImageActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @method 常见问题反馈
 */
public class CommonFeedbackActivity extends DefaultActivity {

    /**
     * Request code that onActivityResult matches to recognise results from the image preview
     * screen.
     */
    private static final int REQUESTCODE_PREVIEW_IMAGE = 4;

    @BindView(R.id.et_common_feedback_content)
    EditText et_content;
    @BindView(R.id.tv_common_feedback_count)
    TextView tv_count;
    @BindView(R.id.tv_common_feedback_picture_number)
    TextView tv_picture_number;
    @BindView(R.id.ig_common_feedback_imgs)
    ImageGridShowLayout ig_imgs;
    @BindView(R.id.btn_common_feedback_submit)
    Button btn_submit;

    @BindView(R.id.siv_common_feedback_remind)
    ImageView mRemindSiv;//未读反馈提醒圆点

    @BindView(R.id.tv_common_classification_item_select_text)
    TextView mFeedbackServiceTypeTextTv;//选择的服务类型

    /**
     * Grid tile that starts photo selection; the grid click handler compares against it by
     * reference, not by value.
     */
    ImageUnit addImageUnit = null;

    /**
     * Encoded images that httSubmitFeedback adds to and attaches to the request.
     */
    List<FeedbackParam.ImageBody> images = new ArrayList<>();

    /**
     * Created on the first picker click and reused afterwards; goBack checks it for null and for
     * visibility.
     */
    private FeedbackServiceTypeFragment mClassificationFgt;//服务类列表

    /**
     * Stays null until a type is picked; submission is refused while it is null because
     * httSubmitFeedback reads its question_type_id.
     */
    private FeedbackBusinessServiceBean mSelectServiceTypeBean;//选择的服务类型

    @Override
    protected void onResume() {
        super.onResume();
        //获取未读反馈数
        getFeedbackUnreadMessageNum();
    }

    @Override
    public void initLoad() {
        initEvents();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // The grid is set to three columns with at most one row.
        ig_imgs.setColumnNumber(3);
        ig_imgs.setMaxRowNumber(1);
        ig_imgs.setMargin(new Rect(0, 10, 10, 0));
        addImageUnit = new ImageUnit(R.mipmap.btn_addpic_normal);
        // list is set up where it is declared, so it already exists here; the add tile is put in
        // it before the grid receives it.
        list.add(addImageUnit);
        ig_imgs.setImages(list);
        ig_imgs.setOnItemClickListener((imageUnit, position) -> {

            if (imageUnit == addImageUnit) { //点击+号 添加图片
                // Camera and storage permissions are requested under code 1000, which
                // onRequestPermissionsResult handles.
                String[] permissions = {
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
                };

                PermissionsUtil.requestPermissions(this, 1000,
                        permissions, new PermissionsUtil.ResultCallback() {
                            @Override
                            public void doExecuteSuccess() {

                            }
                        });
            } else { //查看图片
                ArrayList<ImageUnit> arrayList = new ArrayList<>();
                // Sends every entry except the last, so the final entry, treated as the add tile,
                // is not previewed.
                arrayList.addAll(list.subList(0, list.size() - 1));
                Intent intent = new Intent(getActivity(), ImageActivity.class);
                intent.putExtra("imageunits", arrayList);
                // The index is the tapped unit's position in list plus one, so tapping the first
                // entry sends 1.
                intent.putExtra("index", list.indexOf(imageUnit) + 1);
                // Started for a result so that the photos marked for deletion come back to
                // onActivityResult.
                startActivityForResult(intent, REQUESTCODE_PREVIEW_IMAGE);

            }

        });

    }

    @Override
    public void onBackPressed() {
        // System back follows the same rule as the on-screen back arrow and closes the type picker
        // first if it is showing.
        goBack();
    }

    /**
     * @method 注册点击事件
     */
    @OnClick({R.id.iv_common_feedback_back, R.id.btn_common_feedback_submit, R.id.layout_common_feedback_history, R.id.layout_common_classification_item_select})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_common_feedback_back:
                goBack();
                break;
            case R.id.btn_common_feedback_submit:
                // Joining with an empty string turns the editor text into a String; content that
                // is only whitespace is rejected below.
                String content = "" + et_content.getText();
                if (content != null && !"".equals(content.trim())) {
                    if (mSelectServiceTypeBean == null) {
                        showToast("请选择反馈问题类型");
                        return;
                    }
                    httSubmitFeedback(content);
                } else {
                    showToast("请输入反馈内容");
                }
                break;
            case R.id.layout_common_feedback_history://跳转历史反馈页面
                toActivityWithAnim(CommonFeedbackListActivity.class);
                break;
            case R.id.layout_common_classification_item_select://选择服务类型
                if (mClassificationFgt == null) {
                    mClassificationFgt = FeedbackServiceTypeFragment.newInstance();
                    // The first click puts the picker into the feedback type container and then
                    // attaches the selection callback.
                    getSupportFragmentManager().beginTransaction().replace(R.id.layout_common_feedback_type_content, mClassificationFgt).commit();

                    mClassificationFgt.setOnItemClickCallback(new FeedbackServiceTypeFragment.OnItemClickCallback() {
                        @Override
                        public void onItemClick(FeedbackBusinessServiceBean businessServiceBean) {
                            mSelectServiceTypeBean = businessServiceBean;
                            // Shows the type name and the question type name separated by four
                            // spaces, then hides the picker.
                            mFeedbackServiceTypeTextTv.setText(businessServiceBean.type_name + "    " + businessServiceBean.question_type_name);
                            getSupportFragmentManager().beginTransaction().hide(mClassificationFgt).commit();
                        }
                    });
                } else {
                    // Later clicks reuse the same fragment and reset it before showing it again.
                    mClassificationFgt.reset();
                    getSupportFragmentManager().beginTransaction().show(mClassificationFgt).commit();
                }
                break;
        }
    }

    private void goBack() {
        // An open picker is hidden instead of leaving the screen; the activity finishes only when
        // the picker is absent or already hidden.
        if (mClassificationFgt != null && !mClassificationFgt.isHidden()) {
            getSupportFragmentManager().beginTransaction().hide(mClassificationFgt).commit();
        } else {
            finishWithAnim();
        }
    }

    /**
     * @method 初始化监听
     */
    private void initEvents() {
        // The watcher is given the editor and 200, and the counter text below uses the same 200.
        et_content.addTextChangedListener(new MaxLinesWatcher(et_content, 200) {
            @Override
            public void afterTextChanged(Editable s) {
                // The parent watcher runs first, then the counter is worked out from the resulting
                // text; for example, 15 characters show "15/200".
                super.afterTextChanged(s);
                if (s == null) {
                    return;
                }
                String str = s.toString();
                int number = str.length();
                tv_count.setText(number + "/200");

                // Submit stays disabled while the box is empty.
                btn_submit.setEnabled(number > 0);
            }
        });
    }

    /**
     * Grid contents, including the add tile; the grid, the preview, the removal code and the
     * submission code all read this list.
     */
    ArrayList<ImageUnit> list = new ArrayList<>();

    /**
     * @method 预览图片后的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUESTCODE_PREVIEW_IMAGE:// 返回需要删除的图片
                // Units the preview screen reports for deletion; a null or empty list changes
                // nothing.
                ArrayList<ImageUnit> returns = (ArrayList<ImageUnit>) data.getSerializableExtra("return_imageunits");
                if (returns == null || returns.size() == 0) return;
                removeImageUnits(returns);
                break;
        }
    }

    /**
     * @param removes 需要删除的图片
     * @method 移除选中的需要删除的图片
     */
    private void removeImageUnits(ArrayList<ImageUnit> removes) {

        // Matching uses ids, so every unit in list whose id equals a returned one is removed,
        // duplicates included.
        List<Long> ids = new ArrayList<>();
        for (ImageUnit unit : removes) {
            ids.add(unit.getId());
        }

        Iterator<ImageUnit> it = list.iterator();
        // Matches are gathered first and removed afterwards, because removing from the ArrayList
        // while iterating it would throw ConcurrentModificationException.
        List<ImageUnit> temp = new ArrayList<>();
        while (it.hasNext()) {
            ImageUnit unit = it.next();
            if (ids.contains(unit.getId())) {
                temp.add(unit);
            }
        }
        list.removeAll(temp);
        // 重新设置
        ig_imgs.setImages(list);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 1000:
                if (!"Meizu".equals(Build.BRAND)) { // 魅族不做处理
                    // Only the first denied permission is examined; the loop stops there whether
                    // or not the toast is shown.
                    for (int i = 0, len = permissions.length; i < len; i++) {
                        String permission = permissions[i];
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            //如果用户已经拒绝过一次，需要给用户一个解释
                            if (shouldShowRequestPermissionRationale(permission)) {
                                showToast("您已拒绝了相关授权");
                            }
                            break;
                        }
                    }
                }
                break;
            default:
                // Other request codes are passed to the parent.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * @method 反馈提交
     */
    public void httSubmitFeedback(String content) {
        showProgressDialog();

        //请求参数
        FeedbackParam mFeedbackParam = new FeedbackParam();
        // Login type 1 uses the driver's id and phone; any other value uses the intercity user's
        // id and phone.
        if(getUserManager().getLoginType() == 1){
            mFeedbackParam.user_id = MmApplication.getInstance().getUserManager().getDriverId();
            mFeedbackParam.phone = MmApplication.getInstance().getUserManager().getPhone();
        }else{//跨域用户
            mFeedbackParam.user_id = MmApplication.getInstance().getUserManager().getInterCityUser().id;
            mFeedbackParam.phone = MmApplication.getInstance().getUserManager().getInterCityUser().phone;
        }
        mFeedbackParam.question_id = mSelectServiceTypeBean.question_type_id;//问题类型id
        mFeedbackParam.content = content;//问题描述
        mFeedbackParam.app_version = Utils.getVersionName(this);//当前app版本号

        // Photos are encoded only when list holds more than one entry; entries with a null or
        // empty path are skipped, and each kept image is sent as a base64 body with suffix "jpg".
        if (list != null && list.size() > 1) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).path == null || "".equals(list.get(i).path))
                    continue;
                FeedbackParam.ImageBody imagebody = new FeedbackParam.ImageBody();
                imagebody.body = ImageUtils.encodeToBase64String(list.get(i).path);
                imagebody.suffix = "jpg";
                images.add(imagebody);
            }
        }

        mFeedbackParam.images = images;

        // The task is tagged with this class's simple name.
        UserCenterTask centerTask = new UserCenterTask(CommonFeedbackActivity.class.getSimpleName());
        centerTask.submitFeedback(mFeedbackParam, new ProgressResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response, int requestId) {
                // On success the dialog closes, a toast confirms the submission and the screen
                // finishes.
                dismissProgressDialog();

                showToast("提交成功！");
                finishWithAnim();
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so the hidden dot takes no layout space.
     */
    private void isShow(boolean isShow) {
        if (isShow) {
            mRemindSiv.setVisibility(View.VISIBLE);
        } else {
            mRemindSiv.setVisibility(View.GONE);
        }
    }

    /**
     * @method 获取未读消息数
     */
    public void getFeedbackUnreadMessageNum() {

        UserCenterTask userCenterTask = new UserCenterTask(this);
        userCenterTask.getFeedbackUnreadMessageNum("", new ResponseCallback<BaseResponse<String>>() {
            @Override
            public void onStart(int requestId) {

            }

            @Override
            public void onSuccess(BaseResponse<String> response, int requestId) {

                // The first element of result is parsed as JSON and its feedback_num is read; a
                // parse failure keeps the count at 0, so the dot is hidden.
                int unreadCount = 0;
                if (response != null && response.result != null) {
                    try {
                        JSONObject job = new JSONObject(response.result.get(0));
                        unreadCount = job.getInt("feedback_num");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // For example, feedback_num 3 shows the dot and returns; 0, a null response or
                    // a null result falls through to hiding it.
                    if (unreadCount > 0) {
                        isShow(true);
                        return;
                    }
                }
                isShow(false);

            }

            @Override
            public void onError(ResponseException e, int requestId) {
                // A failed request hides the dot instead of keeping the earlier state.
                isShow(false);
            }

            @Override
            public void onFinish(int requestId) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_feedback;
    }
}
