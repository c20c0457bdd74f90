/*
 * Collects one passenger's name, document type and document number and returns it to the caller as
 * a "passengerResult" extra with RESULT_OK, either as a new entry or as an edited copy of one
 * passed in through the intent. initLoad fetches the document-type list, prefills the fields when
 * editing, and attaches watchers that keep the add button enabled only while both name and number
 * are non-empty. The add click checks the number's format and rejects a number already used with
 * the same document type by another passenger in the caller's list. For identity cards, the scan
 * icon lets the user pick a photo, which is uploaded through OssManager and sent for recognition
 * to fill name and number. Handler messages 101 and 102 show and hide the progress dialog around
 * that upload and recognition.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.SystemToolUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.IdCardRecognitionResult;
import com.solraro.mifengtech.mmyueche.driver.model.MultimediaMode;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.PassengerResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonDictResult;
import com.solraro.mifengtech.mmyueche.driver.oss.OssManager;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.BottomDialogDocumentTypeFragment;
import com.solraro.mifengtech.mmyueche.driver.ui.image.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AddPassengersActivity extends DefaultActivity {
    @BindView(R.id.ll_adult_layout)
    LinearLayout ll_adult_layout;
    @BindView(R.id.iv_adult)
    ImageView iv_adult;
    @BindView(R.id.tv_adult)
    TextView tv_adult;
    @BindView(R.id.ll_children_layout)
    LinearLayout ll_children_layout;
    @BindView(R.id.iv_children)
    ImageView iv_children;
    @BindView(R.id.tv_children)
    TextView tv_children;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_add)
    Button btn_add;
    @BindView(R.id.tv_card_type)
    TextView tv_card_type;
    @BindView(R.id.iv_scancard)
    ImageView iv_scancard;
    /**
     * Passengers the caller already holds, read from the intent; used only for the duplicate check
     * and may be null.
     */
    private List<PassengerResult> passenger_list;
    private int passenger_type = 1;//0 儿童，1成人
    /**
     * dict_key of the selected document type; it drives both the format check and the scan icon's
     * visibility, and stays null when editing an entry whose dict_key is empty.
     */
    private String currentCardType;
    /**
     * Filled asynchronously by loadIdType; until a successful response arrives, the card-type
     * picker refuses to open.
     */
    private List<CommonDictResult> idTypeList;
    private PassengerResult mPassengerResult;//编辑乘车人信息，此值不为空

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad_passengers;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showNavTitleDefault("添加乘客");
    }

    @Override
    public void initLoad() {
        //加载证件类型
        loadIdType();
        passenger_list = (List<PassengerResult>) getIntent().getSerializableExtra("passenger_list");
        //如果此值不为空,则是编辑乘客信息
        if (getIntent().getSerializableExtra("passengerResult") != null) {
            mPassengerResult = (PassengerResult) getIntent().getSerializableExtra("passengerResult");
        }
        // Edit mode: any passenger_type other than 1 is shown as child. The watchers are attached
        // only after this prefill, so these setText calls do not run inputCheck; the explicit call
        // below is the only one that updates the button here, and only when dict_key is present.
        if (mPassengerResult != null) {
            et_name.setText(mPassengerResult.passenger_name);
            et_code.setText(mPassengerResult.id_card);
            passenger_type = mPassengerResult.passenger_type;
            if (mPassengerResult.passenger_type == 1) {
                iv_adult.setImageResource(R.mipmap.icon_radio_selected);
                iv_children.setImageResource(R.mipmap.icon_radio_default);
            } else {
                iv_children.setImageResource(R.mipmap.icon_radio_selected);
                iv_adult.setImageResource(R.mipmap.icon_radio_default);
            }
            if (!TextUtils.isEmpty(mPassengerResult.dict_name)) {
                tv_card_type.setText(mPassengerResult.dict_name);
            }
            if (!TextUtils.isEmpty(mPassengerResult.dict_key)) {
                currentCardType = mPassengerResult.dict_key;
                if (currentCardType.equals("ID_TYPE_IDCARD")) {
                    iv_scancard.setVisibility(View.VISIBLE);
                } else {
                    iv_scancard.setVisibility(View.GONE);
                }
                inputCheck();
            }
        } else {
            // New entries start with the identity-card type; the card-type label and scan icon
            // keep whatever state the layout gives them.
            currentCardType = "ID_TYPE_IDCARD";
        }

        // Runs after every edit to either field, including text filled by recognition or cleared
        // by a type change.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                inputCheck();
            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                inputCheck();
            }
        });
    }

    /**
     * Enables btn_add only when both trimmed fields are non-empty; for example, a name of three
     * spaces trims to "" and keeps the button disabled. The document format is not checked here,
     * only on the add click.
     */
    private void inputCheck() {
        String passengersName = et_name.getText().toString().trim();
        String idCord = et_code.getText().toString().trim();
        if ("".equals(passengersName) || "".equals(idCord)) {
            btn_add.setEnabled(false);
        } else {
            btn_add.setEnabled(true);
        }
    }

    @OnClick({R.id.ll_adult_layout, R.id.ll_children_layout, R.id.btn_add, R.id.ll_card_type, R.id.iv_scancard})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // The adult and child rows work as a two-way radio: each swaps the two icons and sets
            // passenger_type to 1 or 0. The inputCheck result does not depend on the type.
            case R.id.ll_adult_layout:
                iv_adult.setImageResource(R.mipmap.icon_radio_selected);
                passenger_type = 1;
                iv_children.setImageResource(R.mipmap.icon_radio_default);
                inputCheck();
                break;
            case R.id.ll_children_layout:
                iv_children.setImageResource(R.mipmap.icon_radio_selected);
                passenger_type = 0;
                iv_adult.setImageResource(R.mipmap.icon_radio_default);
                inputCheck();
                break;
            case R.id.iv_scancard:
                PermissionCheck.PermissionCheckCallback(3, this, "\"天府行\"请求获取\"相册/相机\"权限，是否同意？用于选择身份证号识别。", new PermissionCheck.CheckCallback() {
                    @Override
                    public void checkSuccessTodo() {
                        todoPic();
                    }

                    @Override
                    public void checkErrorTodo() {
                    }
                });
                break;
            // Checks run in this order: empty name, empty number, format for currentCardType, then
            // duplicate. The first failure shows a toast and returns without setting a result.
            case R.id.btn_add:
                String name = et_name.getText().toString().trim();
                if ("".equals(name)) {
                    showToast("请输入姓名");
                    return;
                }
                String idCord = et_code.getText().toString().trim();
                if ("".equals(idCord)) {
                    showToast("请输入证件号码");
                    return;
                }
                //判断证件号码是否合法
                if (!SystemToolUtils.idFormatValidation(currentCardType, idCord)) {
                    showToast("抱歉，您输入的证件信息有误，请重新填写！");
                    return;
                }

                // A number counts as repeated only when both id_card and dict_key match an
                // existing entry, and in edit mode the entry with the same identifier is skipped.
                // Example: the list holds entry A with number N and type ID_TYPE_IDCARD. Editing A
                // and keeping N passes, a new entry with N and the same type is rejected, and N
                // under a different type passes.
                boolean isRepeat = false;
                if (passenger_list != null && passenger_list.size() > 0) {
                    for (PassengerResult p : passenger_list) {
                        if (mPassengerResult != null) {
                            if (idCord.equals(p.id_card) && !p.identifier.equals(mPassengerResult.identifier) && p.dict_key != null && p.dict_key.equals(currentCardType)) {
                                isRepeat = true;
                                break;
                            }
                        } else {
                            if (idCord.equals(p.id_card) && p.dict_key != null && p.dict_key.equals(currentCardType)) {
                                isRepeat = true;
                                break;
                            }
                        }
                    }
                    if (isRepeat) {
                        showToast("证件号码重复");
                        return;
                    }
                }
                intent = new Intent();
                // In edit mode the passed-in object is updated and returned with its identifier
                // unchanged, so the caller can match it. A new passenger gets a random UUID
                // identifier, which later edits use to exclude that entry from the duplicate
                // check.
                if (mPassengerResult != null) {
                    mPassengerResult.passenger_name = name;
                    mPassengerResult.id_card = idCord;
                    mPassengerResult.passenger_type = passenger_type;
                    mPassengerResult.dict_key = currentCardType;
                    mPassengerResult.dict_name = tv_card_type.getText().toString();
                    intent.putExtra("passengerResult", mPassengerResult);
                } else {
                    PassengerResult passengerResult = new PassengerResult();
                    passengerResult.id_card = idCord;
                    passengerResult.identifier = UUID.randomUUID().toString();
                    passengerResult.passenger_name = name;
                    passengerResult.passenger_type = passenger_type;
                    passengerResult.dict_name = tv_card_type.getText().toString();
                    passengerResult.dict_key = currentCardType;
                    intent.putExtra("passengerResult", passengerResult);
                }
                setResult(RESULT_OK, intent);
                finishWithAnim();
                break;
            case R.id.ll_card_type:
            {
                // idTypeList is loaded asynchronously, so a tap before the response arrives, or
                // after a failed load, ends here.
                if (idTypeList == null || idTypeList.size() ==0) {
                    showToast("获取证件类型失败，请稍后再试!");
                    return;
                }
                // The fragment is given the current key and the full list, and its callback
                // reports the dictionary entry the user picks.
                BottomDialogDocumentTypeFragment documentTypeFragment = new BottomDialogDocumentTypeFragment(currentCardType, idTypeList);
                BottomDialogDocumentTypeFragment.BottomDialogDocumentTypeCallback documentTypeCallback = new BottomDialogDocumentTypeFragment.BottomDialogDocumentTypeCallback() {
                    @Override
                    public void selectedType(CommonDictResult commonDictResult) {
                        // Picking the same type again changes nothing. A different type shows the
                        // scan icon only for ID_TYPE_IDCARD and clears the number; clearing it
                        // runs inputCheck through the watcher, which disables the add button until
                        // a new number is typed.
                        if (commonDictResult != null && !commonDictResult.dict_key.equals(currentCardType)) {
                            currentCardType = commonDictResult.dict_key;
                            tv_card_type.setText(commonDictResult.dict_name);
                            if ("ID_TYPE_IDCARD".equals(currentCardType)) {
                                iv_scancard.setVisibility(View.VISIBLE);
                            } else {
                                iv_scancard.setVisibility(View.GONE);
                            }
                            et_code.setText("");
                        }
                    }
                };
                documentTypeFragment.setmBottomDialogDocumentTypeCallback(documentTypeCallback);
                documentTypeFragment.show(getSupportFragmentManager(), "documentTypeFragment");
            }
                break;

        }
    }

    private void id_card_recognition(String picUrl) {
        InterCityCarServiceTask interCityCarServiceTask = new InterCityCarServiceTask(this);
        ProgressResponseCallback<BaseResponse<IdCardRecognitionResult>> responseCallback = new ProgressResponseCallback<BaseResponse<IdCardRecognitionResult>>() {
            @Override
            public void onSuccess(BaseResponse<IdCardRecognitionResult> response, int id) {
                IdCardRecognitionResult result = response.getResult();
                if (result != null) {
                    et_name.setText(result.name);
                    et_code.setText(result.idNumber);
                }
            }

            @Override
            public void onStart(int id) {
                super.onStart(id);
            }

            @Override
            public void onError(ResponseException e, int id) {
                super.onError(e, id);
                showToast(e.getResult_msg());
            }

            @Override
            public void onFinish(int id) {
                super.onFinish(id);
                mHandler.sendEmptyMessage(102);
            }
        };

        interCityCarServiceTask.idCardRecognition(picUrl, responseCallback);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 101:
                showProgressDialog("识别中...");
                break;
            case 102:
                dismissProgressDialog();
                break;
        }

    }

    /**
     * Opens the gallery for images only, with a camera entry, and returns directly after a single
     * pick. Only the first result is used: message 101 shows the dialog, the file's real path is
     * wrapped as a MultimediaMode of type 1, the uploader's temporary state is cleared, and the
     * upload starts. Cancelling the picker does nothing.
     */
    private void todoPic() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(true)
                .isDirectReturnSingle(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() != 0) {
                            mHandler.sendEmptyMessage(101);
                            LocalMedia localMedia = result.get(0);
                            final List<MultimediaMode> list = new ArrayList<>();
                            final MultimediaMode multimediaMode = new MultimediaMode();
                            multimediaMode.multimedia_path = localMedia.getRealPath();
                            multimediaMode.multimedia_type = 1;
                            list.add(multimediaMode);

                            OssManager.getInstance().clearTemp();
                            OssManager.getInstance().asyncPutFiles(list);
                            // The success branch reads multimedia_oss_path from the same
                            // MultimediaMode object that was handed to the upload; the returned
                            // list only decides which branch runs. An empty result or an upload
                            // failure posts 102 so the progress dialog is closed.
                            OssManager.getInstance().setPutFilesCallback(new OssManager.PutFilesCallback() {
                                @Override
                                public void putSuccess(List<MultimediaMode> multimediaModes) {
                                    if (multimediaModes != null && multimediaModes.size() > 0) {
                                        String url = multimediaMode.multimedia_oss_path;
                                        id_card_recognition(url);
                                    } else {
                                        mHandler.sendEmptyMessage(102);
                                    }
                                }

                                @Override
                                public void putFailure(String desc) {
                                    mHandler.sendEmptyMessage(102);
                                    showToast("识别失败,请稍后再试！");
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    //加载证件类型
    private void loadIdType() {
        // Requests the id_type dictionary. A non-null result replaces idTypeList; errors go to the
        // base callback and leave the list unset.
        CommonServiceTask commonServiceTask = new CommonServiceTask(this);
        SimpleCallback<BaseResponse<CommonDictResult>> callback = new SimpleCallback<BaseResponse<CommonDictResult>>() {

            @Override
            public void onError(ResponseException e, int id) {
                super.onError(e, id);
            }

            @Override
            public void onSuccess(BaseResponse<CommonDictResult> response, int id) {
                if (response != null && response.result != null) {
                    idTypeList = response.result;
                }
            }
        };
        commonServiceTask.getDictInfo("id_type", callback);
    }
}
