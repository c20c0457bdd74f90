/*
 * Builds the feedback form: a text box limited to 200 units, a one-row grid of up to three photo
 * slots, and a submit button. The grid's backing list keeps an "add" tile as its last entry.
 * Photos from the camera or the gallery are inserted in front of it, and photos removed in the
 * preview screen are taken out by id. Submitting encodes every entry that has a path to Base64,
 * fills SubmitFeedbackParam according to the login type, sends it through CustomerServiceTask, and
 * closes the screen on success. The "history" button in the title bar opens FeedbackListActivity.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.customer;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.DeviceInfo;
import com.common.core.utils.FileUtils;
import com.common.core.utils.ImageUtils;
import com.common.core.utils.PermissionUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.callback.MaxLinesWatcher;
import com.solraro.mifengtech.mmyueche.driver.http.task.CustomerServiceTask;
import com.solraro.mifengtech.mmyueche.driver.manager.FileManager;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.ImageUnit;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.SubmitFeedbackParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonAdsGetResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.ImageGridShowLayout;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.PicSelectDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.image.ImageActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 意见反馈界面
 */

public class FeedbackActivity extends DefaultActivity {

    /**
     * This request code is for the ImageActivity preview. Its value 4 differs from
     * CHOOSE_PHOTO_PIC (1) and CHOOSE_TAKE_PIC (2), so onActivityResult can tell the three results
     * apart.
     */
    private static final int REQUESTCODE_PREVIEW_IMAGE = 4;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(value = R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_picture_number)
    TextView tv_picture_number;
    @BindView(R.id.ig_imgs)
    ImageGridShowLayout ig_imgs;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Rebuilt from list on every submit.
     */
    List<SubmitFeedbackParam.ImageBody> images = new ArrayList<SubmitFeedbackParam.ImageBody>();
    /**
     * Picked photos come first and addImageUnit always stays last. The subList(0, size - 1)
     * preview copy and the size() - 1 counter both depend on that order.
     */
    ArrayList<ImageUnit> list = new ArrayList<ImageUnit>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initLoad() {

        initEvents();
        showNavTitleDefault("意见反馈", "历史反馈", new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                toActivityWithAnim(FeedbackListActivity.class);
            }
        });
    }

    /**
     * This is the sentinel for the add tile. The click listener checks it by reference, so it must
     * be the same object that was put into list.
     */
    ImageUnit addImageUnit = null;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Three columns by one row gives three visible slots, which matches the "/3" counter.
        ig_imgs.setColumnNumber(3);
        ig_imgs.setMaxRowNumber(1);
        Rect rect = new Rect(0, 10, 10, 0);
        ig_imgs.setMargin(rect);
        addImageUnit = new ImageUnit(R.mipmap.btn_addpic_press);
        // The tile is added before any photo, so each later insert at size() - 1 lands in front of
        // it.
        list.add(addImageUnit);
        ig_imgs.setImages(list);
        ig_imgs.setOnItemClickListener(new ImageGridShowLayout.OnItemClickListener() {

            @Override
            public void onItemClick(ImageUnit selectedImageUnit, int position) {
                if (selectedImageUnit == addImageUnit) {
                    PicSelectDialog dialog = new PicSelectDialog(getActivity());
                    dialog.show();
                    dialog.setAction(new PicSelectDialog.PicSelectDialogAction() {

                        @Override
                        public void take() {
                            takePhoto();
                        }

                        @Override
                        public void album() {
                            selectPhoto();
                        }
                    });
                } else {
                    ArrayList<ImageUnit> result = new ArrayList<ImageUnit>();
                    // The copy leaves out the trailing add tile. For example, [p1, p2, add] sends
                    // [p1, p2].
                    result.addAll(list.subList(0, list.size() - 1));
                    Intent intent = new Intent(getActivity(), ImageActivity.class);
                    intent.putExtra("imageunits", result);
                    // The index sent is the list position plus one. Tapping p2 at position 1 sends
                    // 2.
                    intent.putExtra("index", list.indexOf(selectedImageUnit) + 1);
                    startActivityForResult(intent, REQUESTCODE_PREVIEW_IMAGE);
                }
            }
        });
    }

    /**
     * Set just before the camera starts and read back in onActivityResult, because with
     * EXTRA_OUTPUT the camera writes the image to this file rather than returning it.
     */
    Uri picTempUri = null;
    protected static final int CHOOSE_TAKE_PIC = 2;

    private void takePhoto() {
        String permissions[] = new String[]{Manifest.permission.CAMERA,
                Manifest
                        .permission.WRITE_EXTERNAL_STORAGE};
        List<String> deniedPermissions =
                PermissionUtils.findDeniedPermissions(this,
                        permissions);
        // Only the permissions still denied are passed to the request. The callback then decides
        // from the full list.
        String[] realPermissons = new String[deniedPermissions.size()];
        deniedPermissions.toArray(realPermissons);
        PermissionUtils.requestPermissions(this,
                realPermissons, 200,
                new PermissionUtils.PermissionsCallback() {

                    @Override
                    public void onRequestPermissionsResult(int requestCode,
                                                           String[] permissions,
                                                           int[] grantResults) {
                        String requiredPermissions[] = new String[]{Manifest.permission.CAMERA,
                                Manifest
                                        .permission.WRITE_EXTERNAL_STORAGE};
                        // The full set is checked again instead of reading grantResults. The
                        // camera opens only if neither of the two is denied.
                        List<String> deniedPermissions =
                                PermissionUtils.findDeniedPermissions(getActivity(),
                                        requiredPermissions);
                        if (deniedPermissions.size() == 0) {
                            // The file name comes from SystemClock.uptimeMillis(), so each capture
                            // gets a fresh file, for example 123456789.png, in the picture cache
                            // directory.
                            picTempUri =
                                    Uri.fromFile(FileManager.getInstance()
                                            .getPictureCacheFile
                                                    ((SystemClock
                                                            .uptimeMillis()) +
                                                            ".png"));
                            Intent intent =
                                    new Intent(MediaStore
                                            .ACTION_IMAGE_CAPTURE);
                            // EXTRA_OUTPUT makes the camera save the full image to picTempUri. The
                            // CHOOSE_TAKE_PIC branch therefore reads the file path and never the
                            // returned intent.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    picTempUri);
                            intent.putExtra("outputFormat",
                                    Bitmap.CompressFormat.JPEG
                                            .toString());
                            intent.putExtra("scaleUpIfNeeded", true);
                            intent.putExtra("scale", true);
                            intent.putExtra("noFaceDetection", true);
                            intent.putExtra("return-data", false);
                            // Any exception from starting the camera, such as no app being able to
                            // handle the intent, becomes a toast instead of a crash.
                            try {
                                startActivityForResult(intent,
                                        CHOOSE_TAKE_PIC);
                            } catch (Exception ex) {
                                showToast("请开启手机拍照权限");
                            }
                        } else {
                            showToast("请同时打开外部存储和相机权限");
                        }
                    }
                });
    }

    protected static final int CHOOSE_PHOTO_PIC = 1;

    private void selectPhoto() {
        // ACTION_PICK on the external image store returns the chosen image's content URI in
        // data.getData(), which the CHOOSE_PHOTO_PIC branch reads.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, CHOOSE_PHOTO_PIC);
    }

    @OnClick(R.id.btn_submit)
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.btn_submit:
                // Appending "" turns the Editable into a String. Text made only of whitespace
                // stops here before any request, even though the submit button is enabled.
                String content = et_content.getText() + "";
                if (content == null || "".equals(content.trim())) {
                    showToast("请输入反馈内容");
                    return;
                }
                httSubmitFeedback(content);
                break;

            default:
                break;
        }
    }

    private void initEvents() {
        // The count text is length/200, so 15 characters shows "15/200". The submit button is
        // enabled only while the length is above zero, and whitespace counts toward that.
        et_content.addTextChangedListener(new MaxLinesWatcher(et_content, 200) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s == null) {
                    return;
                }
                String str = s.toString();
                int len = str.length();
                String strCount = len + "/200";
                tv_count.setText(strCount);

                btn_submit.setEnabled(len > 0);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so picTempUri and list stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_TAKE_PIC:
                    if (picTempUri != null) {
                        // Inserting at size() - 1 keeps the add tile last. [add] becomes [p1,
                        // add], and [p1, add] becomes [p1, p2, add]. The guard only matters if
                        // list were ever empty, where the index would otherwise be -1.
                        int index = list.size() - 1;
                        if (index < 0) {
                            index = 0;
                        }
                        list.add(index, new ImageUnit(picTempUri.getPath
                                ()));
                        ig_imgs.setImages(list);
                    } else {
                        return;
                    }
                    // Subtracting one skips the add tile, so [p1, p2, add] shows "2/3".
                    tv_picture_number.setText((list.size() - 1) + "/3");

                    break;

                case CHOOSE_PHOTO_PIC:
                    Uri uri = data.getData();
                    if (uri != null) {
                        int index = list.size() - 1;
                        if (index < 0) {
                            index = 0;
                        }
                        // FileUtils.getUriPath turns the gallery's content URI into a file path,
                        // which submission later reads to encode the image.
                        list.add(index, new ImageUnit(FileUtils.getUriPath
                                (this, uri)));
                        ig_imgs.setImages(list);
                    } else {
                        return;
                    }
                    tv_picture_number.setText((list.size() - 1) + "/3");
                    break;
                case REQUESTCODE_PREVIEW_IMAGE:
                    // ImageActivity returns, under "return_imageunits", the units that should be
                    // removed. A missing or empty list means nothing is removed.
                    ArrayList<ImageUnit> result_img =
                            (ArrayList<ImageUnit>) data.getSerializableExtra
                                    ("return_imageunits");
                    if (result_img == null || result_img.size() == 0) {
                        return;
                    }
                    removeImageUnits(result_img);
                    break;
            }
        }
    }

    /**
     * Units are matched by getId() rather than by reference, because the units sent back through
     * the Intent arrive as new deserialized objects. Matches are gathered first and removed
     * afterwards, so list is not changed while its iterator is still in use.
     */
    private void removeImageUnits(ArrayList<ImageUnit> result_img) {

        List<Long> ids = new ArrayList<>();
        for (ImageUnit unit : result_img) {
            ids.add(unit.getId());
        }
        Iterator<ImageUnit> it = (Iterator<ImageUnit>) list.iterator();
        List<ImageUnit> waitForRemove = new ArrayList<>();
        while (it.hasNext()) {
            ImageUnit unit = it.next();
            if (ids.contains(unit.getId())) {
                waitForRemove.add(unit);
            }
        }
        list.removeAll(waitForRemove);
        ig_imgs.setImages(list);
    }

    /**
     * Login type 2 sends the inter-city user's id with type "4" and system_type "2". Every other
     * login type sends the driver id with type "2" and system_type "0". feedback_type is always 1.
     */
    public void httSubmitFeedback(String content) {

        CustomerServiceTask task = new CustomerServiceTask(this);

        SubmitFeedbackParam param = new SubmitFeedbackParam();
        if (getUserManager().getLoginType() == 2) {
            param.param_id = getUserManager().getInterCityUser().id;
            param.type = "4";
            param.system_type = "2";
        } else {
            param.param_id = getUserManager().getDriverId();
            param.type = "2";
            param.system_type = "0";
        }
        param.feedback_type = 1;
        param.app_version = DeviceInfo.getVersion(this);
        param.content = content;
        // Clearing the list stops a repeated submit, for example after a failed request, from
        // sending the same images twice.
        images.clear();
        // A size above one means at least one photo sits in front of the add tile. Entries whose
        // path is null or empty are skipped, so only entries that have a file path get encoded.
        if (list != null && list.size() > 1) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).path == null || "".equals(list.get(i).path)) {
                    continue;
                }
                SubmitFeedbackParam.ImageBody body = new SubmitFeedbackParam.ImageBody();
                // The whole file is sent as a Base64 string, and every image is labelled with the
                // suffix "jpg" whatever its source.
                body.body = ImageUtils.encodeToBase64String(list.get
                        (i).path);
                body.suffix = "jpg";
                images.add(body);
            }
        }
        param.images = images;
        // Only success is handled here: it shows a toast and closes the screen. The request's
        // transaction id is 1.
        task.submit_feedback(param, 1, new ProgressResponseCallback<BaseResponse<CommonAdsGetResult>>() {
            @Override
            public void onSuccess(BaseResponse<CommonAdsGetResult> response, int transactionId) {
                showToast("提交成功！");
                finishActivity();
            }
        });
    }

}
