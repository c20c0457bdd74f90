/*
 * Lets a driver fill in and submit a joining application, or resend driver details when opened
 * with the isReset extra, and shows form sections for one of four register_type values. initLoad
 * starts the picker-list and storage-config requests, reads the launch extras, then shows or hides
 * layout blocks; onClick opens wheel pickers, date pickers, the city and car-model screens, or the
 * photo flow. Picked photos pass a permission check, the picture selector and a one-at-a-time
 * upload queue, after which each ImageView's tag holds the uploaded path. submitInformation reads
 * those tags and field texts, checks them in form order, and sends either a register request or,
 * in reset mode, a base-info edit; both then open DataCheckActivity with audit_status 1.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.activity.BaseActivity;
import com.common.core.manager.AppManager;
import com.common.core.utils.DeviceInfo;
import com.common.core.utils.PermissionUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.GlobalData;
import com.solraro.mifengtech.mmyueche.driver.common.utils.KcUtils;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionsUtil;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PictureSelectorUtils;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CarTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.DriverServiceTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.KcActivityTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.MultimediaMode;
import com.solraro.mifengtech.mmyueche.driver.model.WheelSingleBean;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverInfoRequest;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverInfoSelectParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverRegRequest;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverTaxiInfoRequest;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.VehicleInfoRequest;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.VehicleTaxiInfoRequest;
import com.solraro.mifengtech.mmyueche.driver.model.response.AreaResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.CarBrandResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverInfoSelectResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverLoginResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OssConfigResult;
import com.solraro.mifengtech.mmyueche.driver.oss.OssManager;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.BirthdayWheelSelectDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.WheelViewSingleDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.image.GlideEngine;
import com.solraro.mifengtech.mmyueche.driver.ui.login.LoginOrRegisterWebViewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请加盟无车,更新资料
 */
public class ApplyJoinNoCarActivity extends DefaultActivity {

    /**
     * Request code handed to PermissionUtils when addPic asks for camera and storage access
     * together.
     */
    private static final int PIC_REQUEST = 101;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_brand)
    TextView tv_brand;

    @BindView(R.id.tv_service_city)
    TextView tv_service_city;

    /**
     * Hidden by setUiDisplay for taxi types 3 and 4, which also skip the ID-card photo checks in
     * submitInformation.
     */
    @BindView(R.id.ll_sfz_img_layout)
    LinearLayout ll_sfz_img_layout;

    @BindView(R.id.ll_driver_layout)
    LinearLayout ll_driver_layout;

    @BindView(R.id.ll_car_info)
    LinearLayout ll_car_info;

    @BindView(R.id.ll_invitecode_layout)
    LinearLayout ll_invitecode_layout;

    @BindView(R.id.ll_cyzg)
    LinearLayout ll_cyzg;

    /**
     * The tag holds the uploaded path set by ossUploadImg, or the stored image URL put there by
     * setData; submitInformation reads the tag, not the picture, as idcard_front_img.
     */
    @BindView(R.id.iv_sfz_zm)
    ImageView iv_sfz_zm;

    @BindView(R.id.iv_sfz_bm)
    ImageView iv_sfz_bm;

    @BindView(R.id.et_name)
    EditText et_name;

    /**
     * The text shows the label, while the tag holds the sex code as a string, which
     * submitInformation turns into an int with Utils.toInt.
     */
    @BindView(R.id.tv_sex)
    TextView tv_sex;

    @BindView(R.id.et_IdNumber)
    EditText et_IdNumber;

    @BindView(R.id.iv_jsz_zm)
    ImageView iv_jsz_zm;

    @BindView(R.id.iv_jsz_bm)
    ImageView iv_jsz_bm;

    /**
     * The tag holds the licence class key picked from carBrandResults or set by setData; submit
     * sends the tag, and checks only the text.
     */
    @BindView(R.id.tv_driverlicense_type)
    TextView tv_driverlicense_type;

    @BindView(R.id.tv_driverlicense_date)
    TextView tv_driverlicense_date;

    @BindView(R.id.tv_driverlicense_start_date)
    TextView tv_driverlicense_start_date;

    @BindView(R.id.tv_driverlicense_end_date)
    TextView tv_driverlicense_end_date;

    @BindView(R.id.iv_xsz_zm)
    ImageView iv_xsz_zm;

    @BindView(R.id.iv_xsz_bm)
    ImageView iv_xsz_bm;

    @BindView(R.id.et_car_owner)
    EditText et_car_owner;

    @BindView(R.id.tv_car_power_type)
    TextView tv_car_power_type;

    @BindView(R.id.tv_car_info_type)
    TextView tv_car_info_type;

    @BindView(R.id.ll_vehicle_type_key)
    LinearLayout ll_vehicle_type_key;

    @BindView(R.id.tv_car_reg_date)
    TextView tv_car_reg_date;

    @BindView(R.id.ll_car_reg_date)
    LinearLayout ll_car_reg_date;

    @BindView(R.id.et_car_vin)
    EditText et_car_vin;

    @BindView(R.id.et_car_platenumber)
    EditText et_car_platenumber;

    /**
     * The tag holds the whole CarBrandResult returned by the model screen, so submit can read
     * brand_id and series_id from it.
     */
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;

    /**
     * The text is the colour name and the tag is its color_key, both set together by the colour
     * picker.
     */
    @BindView(R.id.tv_car_color)
    TextView tv_car_color;

    @BindView(R.id.iv_car_img)
    ImageView iv_car_img;
    @BindView(R.id.ll_car_info_line)
    View ll_car_info_line;

    @BindView(R.id.ll_jdk)
    LinearLayout ll_jdk;

    @BindView(R.id.tv_xyc_start_date)
    TextView tv_xyc_start_date; // 巡游车：驾驶证有效期开始日期

    @BindView(R.id.tv_xyc_end_date)
    TextView tv_xyc_end_date; // 巡游车：驾驶证有效期结束日期

    @BindView(R.id.tv_slysz_start_date)
    TextView tv_slysz_start_date; // 出租车：道路运输许可证 有效期开始日期

    @BindView(R.id.tv_slysz_end_date)
    TextView tv_slysz_end_date; // 出租车：道路运输许可证 有效期结束日期

    @BindView(R.id.iv_xyc_jsz_zm)
    ImageView iv_xyc_jsz_zm; // 巡游车 驾驶证正页

    @BindView(R.id.iv_xyc_jsz_bm)
    ImageView iv_xyc_jsz_bm; // 巡游车 驾驶证副页

    @BindView(R.id.iv_xyc_xkz_zm)
    ImageView iv_xyc_xkz_zm; // 巡游车 道路许可证正页

    @BindView(R.id.iv_xyc_xkz_bm)
    ImageView iv_xyc_xkz_bm; // 巡游车 道路许可证副页

    @BindView(R.id.ll_car_img_layout)
    LinearLayout ll_car_img_layout;

    @BindView(R.id.et_invitecode)
    EditText et_invitecode;

    @BindView(R.id.ll_driverlicense_start_date)
    LinearLayout ll_driverlicense_start_date;

    @BindView(R.id.ll_driverlicense_type)
    LinearLayout ll_driverlicense_type;

    @BindView(R.id.ll_driverlicense_date)
    LinearLayout ll_driverlicense_date;

    @BindView(R.id.iv_fwjdk)
    ImageView iv_fwjdk; //巡游出租汽车服务监督卡

    /**
     * Made visible only when the is_exist extra is true and a driverLoginResult extra is present.
     */
    @BindView(R.id.ll_is_exist)
    LinearLayout ll_is_exist;

    /**
     * The nav titles map 1 to ride-hailing without a car, 2 to ride-hailing with a car, 3 to taxi
     * with a car and 4 to taxi without a car. Outside reset mode, any other value makes initLoad
     * finish the screen.
     */
    private int register_type = 0;

    /**
     * When true, initLoad locks the personal and licence fields, onClick blocks replacing ID and
     * licence photos, submitInformation skips their required checks, and back logs the user out.
     */
    public boolean is_exist = false;

    /**
     * Filled by kcPlatforms with platform_name as the label and the platform code as the object;
     * feeds the tv_brand picker.
     */
    private List<WheelSingleBean> brandResults = new ArrayList<WheelSingleBean>();

    /**
     * Filled by getDriverDlClass with licence class names and keys; feeds the
     * tv_driverlicense_type picker.
     */
    private List<WheelSingleBean> carBrandResults = new ArrayList<WheelSingleBean>();

    /**
     * Filled by getVehicleLevel; feeds the picker opened from ll_vehicle_type_key, which sets
     * tv_car_info_type.
     */
    private List<WheelSingleBean> vehicleLevelResults = new ArrayList<WheelSingleBean>();

    /**
     * Filled by getVehicleFuelType; feeds the tv_car_power_type picker.
     */
    private List<WheelSingleBean> fuelTypeResults = new ArrayList<WheelSingleBean>();

    /**
     * Filled by getVehicleColor; if it is still empty when the colour row is tapped, the request
     * is sent again instead of opening a picker.
     */
    private List<WheelSingleBean> carColorsResults = new ArrayList<WheelSingleBean>();

    /**
     * Read from the isReset extra in initLoad; in this mode the driver record comes from the
     * intent and submit sends an edit, not a registration.
     */
    private boolean isReset = false;

    /**
     * One shared picker dialog: each picker branch dismisses and drops the previous dialog before
     * building a new one, so at most one is open.
     */
    WheelViewSingleDialog wheelViewSingleDialog = null;

    /**
     * Shared date dialog, replaced the same way by setSelectedDate each time a date field is
     * tapped.
     */
    BirthdayWheelSelectDialog birthdayWheelSelectDialog = null;

    /**
     * Set only in reset mode from the driverInfoSelectResult extra; the brand click guard and
     * submit's phone field read it.
     */
    DriverInfoSelectResult mDriverInfoSelectResult;
    // OssManager keeps a single callback, so photo uploads run one at a time and later picks wait.
    private ImageView uploadingImageView = null;
    /**
     * pendingUploadViews and pendingUploadPaths are parallel lists: they are always added to and
     * removed from together, so the same index pairs a view with its local file path.
     */
    private final List<ImageView> pendingUploadViews = new ArrayList<>();
    private final List<String> pendingUploadPaths = new ArrayList<>();

    @Override
    public void initLoad() {

        getVehicleLevel();
        getDriverDlClass();
        getVehicleFuelType();
        getVehicleColor();
        getOssConfig();
        kcPlatforms();

        // Each hint is drawn at 12sp through setHint, independent of the field's own text size.
        setHint("请输入真实姓名", et_name);
        setHint("请输入性别", tv_sex);
        setHint("请输入身份证号码", et_IdNumber);
        setHint("请选择准驾类型", tv_driverlicense_type);
        setHint("请选择日期", tv_driverlicense_date);
        setHint("请选择日期", tv_driverlicense_start_date);
        setHint("请选择日期", tv_driverlicense_end_date);
        setHint("可不填", et_invitecode);
        setHint("请输入真实姓名", et_car_owner);
        setHint("请选择能源类型", tv_car_power_type);
        setHint("请选择车辆类型", tv_car_info_type);
        setHint("请选择日期", tv_car_reg_date);
        setHint("请输入车辆识别代号", et_car_vin);
        setHint("请输入车牌号", et_car_platenumber);
        setHint("请选择车型", tv_car_type);
        setHint("请选择车身颜色", tv_car_color);

        setHint("请选择日期", tv_xyc_start_date);
        setHint("请选择日期", tv_xyc_end_date);
        setHint("请选择日期", tv_slysz_start_date);
        setHint("请选择日期", tv_slysz_end_date);

        // The two launch modes diverge here: reset mode takes the stored record from the intent,
        // while a new application takes register_type, is_exist and optionally a login result.
        isReset = getIntent().getBooleanExtra("isReset", false);

        if (isReset){
            mDriverInfoSelectResult = (DriverInfoSelectResult) getIntent()
                    .getSerializableExtra("driverInfoSelectResult");

            // Without a record there is nothing to edit, so the screen closes and the rest of the
            // setup is skipped.
            if (mDriverInfoSelectResult == null){
                finishActivity();
                return;
            }

            // In reset mode the type comes from the stored record, so the section layout below
            // matches the original application.
            register_type = mDriverInfoSelectResult.register_type;

            // Reset requests carry no invite code, so its row is hidden.
            ll_invitecode_layout.setVisibility(View.GONE);

            // A stored platform locks both brand and city: the views are disabled, their arrows
            // hidden, and the tv_brand click case also returns early.
            if (mDriverInfoSelectResult.platform != null){
                tv_brand.setText(mDriverInfoSelectResult.platform_name);
                tv_brand.setTag(mDriverInfoSelectResult.platform);
                tv_brand.setEnabled(false);
                tv_service_city.setEnabled(false);
                findViewById(R.id.iv_brand_arrow).setVisibility(View.GONE);
                findViewById(R.id.iv_service_arrow).setVisibility(View.GONE);
            }

            setData(mDriverInfoSelectResult);

        }else {
            // New applications can enter an invite code, which submit sends only when it is not
            // blank.
            ll_invitecode_layout.setVisibility(View.VISIBLE);
            register_type = getIntent().getIntExtra("register_type",0);

            is_exist = getIntent().getBooleanExtra("is_exist",false);

            // Both the flag and the login result are required; the record is then fetched by
            // driver_sn and either fills the form or, if empty, sends the user back to login.
            if (is_exist && getIntent().getSerializableExtra("driverLoginResult") != null){
                ll_is_exist.setVisibility(View.VISIBLE);
                DriverLoginResult mDriverLoginResult = (DriverLoginResult) getIntent()
                        .getSerializableExtra("driverLoginResult");
                httpDriver_info_select(mDriverLoginResult.driver_sn);
            }
        }
        // Titles follow the register_type mapping; with any other value no title is set.
        if (register_type == 1){
            showNavTitleWhite("网约车无车加盟");
        }else if (register_type == 2){
            showNavTitleWhite("网约车有车加盟");
        }else if (register_type == 3){
            showNavTitleWhite("出租车有车加盟");
        }else if (register_type == 4){
            showNavTitleWhite("出租车无车加盟");
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPage();
            }
        });

        // Reset mode shows only the driver section whatever the type. Type 4 matches no branch
        // here and keeps the layout defaults, which setUiDisplay then adjusts; any other value
        // closes the screen.
        if (1 == register_type || isReset){
            ll_driver_layout.setVisibility(View.VISIBLE);
            ll_car_info.setVisibility(View.GONE);
            ll_cyzg.setVisibility(View.GONE);
            ll_jdk.setVisibility(View.GONE);
        }else if (2 == register_type){
            ll_driver_layout.setVisibility(View.VISIBLE);
            ll_car_info.setVisibility(View.VISIBLE);
            ll_cyzg.setVisibility(View.GONE);
            ll_jdk.setVisibility(View.GONE);
        }else if (3 == register_type){
            ll_driver_layout.setVisibility(View.VISIBLE);
            ll_car_info.setVisibility(View.VISIBLE);
            ll_cyzg.setVisibility(View.VISIBLE);
            ll_jdk.setVisibility(View.VISIBLE);
        }else if (4 != register_type){
            finishActivity();
        }

        // Existing drivers keep the identity and licence values loaded by setData; the photo views
        // are guarded separately in onClick.
        if (is_exist){
            et_name.setEnabled(false);
            tv_sex.setEnabled(false);
            et_IdNumber.setEnabled(false);
            tv_driverlicense_type.setEnabled(false);
            tv_driverlicense_date.setEnabled(false);
            tv_driverlicense_start_date.setEnabled(false);
            tv_driverlicense_end_date.setEnabled(false);
        }

        // Must run after the section switch above because it overrides visibility for types 3 and
        // 4. For example, type 3 first shows car info, then this call hides the vehicle type,
        // registration date, car photo and divider rows.
        setUiDisplay();

        // The brand text switches style with its content: empty shows 20sp bold, anything else
        // 14sp normal.
        tv_brand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String currentValue = s.toString();
                if (!currentValue.equals("")) {
                    tv_brand.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    tv_brand.setTypeface(null, Typeface.NORMAL);
                } else {
                    tv_brand.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    tv_brand.setTypeface(null, Typeface.BOLD);
                }
            }
        });

        // Same styling rule for the city; picking a new brand clears the city text, which switches
        // it back to the large bold style.
        tv_service_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String currentValue = s.toString();
                if (!currentValue.equals("")) {
                    tv_service_city.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    tv_service_city.setTypeface(null, Typeface.NORMAL);
                } else {
                    tv_service_city.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    tv_service_city.setTypeface(null, Typeface.BOLD);
                }
            }
        });
    }

    /**
     * Taxi types 3 and 4 do not use licence class, first-issue date, licence start date or ID-card
     * photos, matching the checks submitInformation skips for those types.
     */
    private void setUiDisplay() {
        if(register_type == 3 || register_type == 4){
            ll_driverlicense_type.setVisibility(View.GONE);
            ll_driverlicense_date.setVisibility(View.GONE);
            ll_driverlicense_start_date.setVisibility(View.GONE);
            ll_sfz_img_layout.setVisibility(View.GONE);
            if(register_type == 4){ //出租车无车加盟,不显示车辆信息
                ll_car_info.setVisibility(View.GONE);
                ll_cyzg.setVisibility(View.GONE);
                ll_jdk.setVisibility(View.GONE);
            }else{
                ll_vehicle_type_key.setVisibility(View.GONE);
                ll_car_reg_date.setVisibility(View.GONE);
                ll_car_img_layout.setVisibility(View.GONE);
                ll_car_info_line.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills city and driver fields from a stored record; used both for the reset extra and for the
     * result of httpDriver_info_select.
     */
    private void setData(DriverInfoSelectResult dt){
        if(dt == null)return;
        if (dt.area_name != null){
            tv_service_city.setText(dt.area_name);
            tv_service_city.setTag(dt.area_code);
        }

        // Stored image URLs are shown and also placed in the tags, so submit can resend them
        // without new uploads.
        if (dt.driver_info != null){
            DriverInfoSelectResult driver_info = dt.driver_info;
            GlideEngine.createGlideEngine().loadImage(this, driver_info.idcard_front_img, iv_sfz_zm);
            iv_sfz_zm.setTag(driver_info.idcard_front_img);
            GlideEngine.createGlideEngine().loadImage(this, driver_info.idcard_behind_img, iv_sfz_bm);
            iv_sfz_bm.setTag(driver_info.idcard_behind_img);
            et_name.setText(driver_info.name);
            // Sex code 1 shows male, 0 female, any other value unknown; the tag keeps the raw
            // number as a string.
            if (driver_info.sex == 1){
                tv_sex.setText("男");
            }else if (driver_info.sex == 0){
                tv_sex.setText("女");
            }else {
                tv_sex.setText("未知");
            }
            tv_sex.setTag(driver_info.sex+"");
            // The ID-number field is filled from dl_number, and submit sends that field back as
            // dl_number.
            et_IdNumber.setText(driver_info.dl_number);
            GlideEngine.createGlideEngine().loadImage(this, driver_info.driver_licence_front_img, iv_jsz_zm);
            iv_jsz_zm.setTag(driver_info.driver_licence_front_img);
            GlideEngine.createGlideEngine().loadImage(this, driver_info.driver_licence_behind_img, iv_jsz_bm);
            iv_jsz_bm.setTag(driver_info.driver_licence_behind_img);
            tv_driverlicense_type.setText(driver_info.dl_class_name);
            tv_driverlicense_type.setTag(driver_info.dl_class_key);
            // Date fields get text only, no tag; submitInformation reads their text.
            tv_driverlicense_date.setText(driver_info.dl_first_date);
            tv_driverlicense_start_date.setText(driver_info.dl_valid_start_date);
            tv_driverlicense_end_date.setText(driver_info.dl_valid_end_date);
        }

    }

    /**
     * Wraps the whole hint in a 12dp AbsoluteSizeSpan (dip is true) so the hint stays small even
     * when the field text is larger, then sets an immutable SpannedString copy.
     */
    private void setHint(String str, TextView t_view){
        SpannableString ss = new SpannableString(str);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        t_view.setHint(new SpannedString(ss));
    }

    /**
     * Same hint styling for EditText fields.
     */
    private void setHint(String str, EditText t_view){
        SpannableString ss = new SpannableString(str);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        t_view.setHint(new SpannedString(ss));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result intent, as from a back press on the child screen, leaves the form
        // unchanged.
        if(data == null){
            return;
        }

        // Request 1001 is the city screen started from tv_service_city; the chosen area sets the
        // city label, its area_code tag, and overwrites the plate field with the area's
        // short_car_code as a prefix.
        if (requestCode == 1001 && resultCode == RESULT_OK && data.getSerializableExtra("AreaResult") != null){
            AreaResult selectedArea = (AreaResult)data.getSerializableExtra("AreaResult");
            if (selectedArea != null && selectedArea.area_name != null){
                tv_service_city.setText(selectedArea.area_name);
                tv_service_city.setTag(selectedArea.area_code);

                et_car_platenumber.setText(selectedArea.short_car_code);
            }
        }else if (requestCode == 1002 && resultCode == RESULT_OK && data.getSerializableExtra("CarBrandResult") != null){
            CarBrandResult carBrand = (CarBrandResult)data.getSerializableExtra("CarBrandResult");
            if (carBrand == null){
                return;
            }
            tv_car_type.setText(carBrand.brand + "-" + carBrand.series);
            tv_car_type.setTag(carBrand);
        }
    }

    /**
     * Butter Knife routes clicks from the listed views here; a listed id with no matching case
     * below falls through the switch and does nothing.
     */
    @OnClick({R.id.iv_sfz_zm,R.id.iv_sfz_bm, R.id.iv_jsz_zm, R.id.iv_jsz_bm,
            R.id.tv_driverlicense_date, R.id.tv_driverlicense_end_date,
            R.id.tv_driverlicense_start_date, R.id.tv_sex, R.id.iv_xsz_zm,
            R.id.iv_xsz_bm, R.id.tv_car_power_type, R.id.tv_car_reg_date,
            R.id.ll_car_color, R.id.tv_car_type, R.id.iv_car_img,
            R.id.ll_vehicle_type_key, R.id.iv_fwjdk, R.id.iv_xyc_xkz_zm,
            R.id.iv_xyc_xkz_bm, R.id.tv_slysz_end_date, R.id.iv_xyc_jsz_bm,
            R.id.tv_slysz_start_date, R.id.iv_xyc_jsz_zm, R.id.tv_xyc_end_date,
            R.id.tv_xyc_start_date, R.id.tv_service_city, R.id.tv_brand, R.id.tv_driverlicense_type
            ,R.id.tv_submit, 2131231195})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_sfz_zm:
                // Existing drivers cannot replace ID or licence photos, matching the locked fields
                // set in initLoad.
                if (is_exist) return;
                addPic(iv_sfz_zm);
                break;
            case R.id.iv_sfz_bm:
                if (is_exist) return;
                addPic(iv_sfz_bm);
                break;
            case R.id.iv_jsz_zm:
                if (is_exist) return;
                addPic(iv_jsz_zm);
                break;
            case R.id.iv_jsz_bm:
                if (is_exist) return;
                addPic(iv_jsz_bm);
                break;
            case R.id.tv_brand:
                // The platform is fixed in reset mode when the stored record has one.
                if (isReset && mDriverInfoSelectResult.platform != null) return;
                // An empty brand list, for example before kcPlatforms returns, makes the tap do
                // nothing.
                if (brandResults != null && brandResults.size() != 0){
                    if (wheelViewSingleDialog != null){
                        wheelViewSingleDialog.dismiss();
                        wheelViewSingleDialog = null;
                    }
                    wheelViewSingleDialog = new WheelViewSingleDialog(ApplyJoinNoCarActivity.this);
                    wheelViewSingleDialog.addListData(brandResults);
                    wheelViewSingleDialog.setmOnWheelViewSelectListener(new WheelViewSingleDialog.OnWheelViewSelectListener() {
                        @Override
                        public void onWheelViewSelect(WheelSingleBean result) {
                            // Only a changed brand clears the city, because the city screen is
                            // opened per platform and an old area may not belong to the new one.
                            if (!tv_brand.getText().toString().equals(result.getName())){
                                tv_service_city.setText("");
                                tv_service_city.setTag(null);
                                tv_brand.setText(result.getName());
                                tv_brand.setTag(result.getObj());
                            }
                        }
                    });
                    wheelViewSingleDialog.show();
                    // When a brand is already chosen, the wheel starts at its label.
                    if(tv_brand.getTag() != null){
                        wheelViewSingleDialog.setCurrentItem(tv_brand.getText().toString());
                    }
                }
                break;
            case R.id.tv_service_city:
                // The city screen needs the platform code from the brand tag, so a brand must be
                // picked first.
                if(tv_brand.getTag() == null){
                    showToast("请选择品牌");
                    return;
                }
                Intent city_intent = new Intent(this, CitySelectActivity.class);
                city_intent.putExtra("platform", tv_brand.getTag().toString());
                startActivityForResultWithAnim(city_intent, 1001);
                break;
            case R.id.iv_xsz_zm:
                addPic(iv_xsz_zm);
                break;
            case R.id.iv_xsz_bm:
                addPic(iv_xsz_bm);
                break;
            // Vehicle level picker; it writes the label and key into tv_car_info_type, which only
            // type 2 checks on submit.
            case R.id.ll_vehicle_type_key:
                if (vehicleLevelResults != null && vehicleLevelResults.size() != 0){
                    if (wheelViewSingleDialog != null){
                        wheelViewSingleDialog.dismiss();
                        wheelViewSingleDialog = null;
                    }
                    wheelViewSingleDialog = new WheelViewSingleDialog(ApplyJoinNoCarActivity.this);
                    wheelViewSingleDialog.addListData(vehicleLevelResults);
                    wheelViewSingleDialog.setmOnWheelViewSelectListener(new WheelViewSingleDialog.OnWheelViewSelectListener() {
                        @Override
                        public void onWheelViewSelect(WheelSingleBean result) {
                            tv_car_info_type.setText(result.getName());
                            tv_car_info_type.setTag(result.getObj());
                        }
                    });
                    wheelViewSingleDialog.show();
                }
                break;
            case R.id.tv_car_power_type:
                if (fuelTypeResults != null && fuelTypeResults.size() != 0){
                    if (wheelViewSingleDialog != null){
                        wheelViewSingleDialog.dismiss();
                        wheelViewSingleDialog = null;
                    }
                    wheelViewSingleDialog = new WheelViewSingleDialog(ApplyJoinNoCarActivity.this);
                    wheelViewSingleDialog.addListData(fuelTypeResults);
                    wheelViewSingleDialog.setmOnWheelViewSelectListener(new WheelViewSingleDialog.OnWheelViewSelectListener() {
                        @Override
                        public void onWheelViewSelect(WheelSingleBean result) {
                            tv_car_power_type.setText(result.getName());
                            tv_car_power_type.setTag(result.getObj());
                        }
                    });
                    wheelViewSingleDialog.show();
                }
                break;
            case R.id.tv_car_reg_date:
                setSelectedDate(tv_car_reg_date);
                break;
            case R.id.iv_car_img:
                addPic(iv_car_img);
                break;
            // With no colours loaded the tap starts getVehicleColor again; the user must tap once
            // more after it returns.
            case R.id.ll_car_color:
                if (carColorsResults != null && carColorsResults.size() != 0){
                    if (wheelViewSingleDialog != null){
                        wheelViewSingleDialog.dismiss();
                        wheelViewSingleDialog = null;
                    }
                    wheelViewSingleDialog = new WheelViewSingleDialog(ApplyJoinNoCarActivity.this);
                    wheelViewSingleDialog.addListData(carColorsResults);
                    wheelViewSingleDialog.setmOnWheelViewSelectListener(new WheelViewSingleDialog.OnWheelViewSelectListener() {
                        @Override
                        public void onWheelViewSelect(WheelSingleBean result) {
                            tv_car_color.setText(result.getName());
                            tv_car_color.setTag(result.getObj());
                        }
                    });
                    wheelViewSingleDialog.show();
                }else {
                    getVehicleColor();
                }
                break;
            // The sex options come from KcUtils.getSexList, so this picker needs no network list.
            case R.id.tv_sex:
                if (wheelViewSingleDialog != null){
                    wheelViewSingleDialog.dismiss();
                    wheelViewSingleDialog = null;
                }
                wheelViewSingleDialog = new WheelViewSingleDialog(ApplyJoinNoCarActivity.this);
                wheelViewSingleDialog.addListData(KcUtils.getSexList());
                wheelViewSingleDialog.setmOnWheelViewSelectListener(new WheelViewSingleDialog.OnWheelViewSelectListener() {
                    @Override
                    public void onWheelViewSelect(WheelSingleBean result) {
                        tv_sex.setText(result.getName());
                        tv_sex.setTag(result.getObj());
                    }
                });
                wheelViewSingleDialog.show();
                break;
            case R.id.tv_driverlicense_type:
                if (carBrandResults != null && carBrandResults.size() != 0){
                    if (wheelViewSingleDialog != null){
                        wheelViewSingleDialog.dismiss();
                        wheelViewSingleDialog = null;
                    }
                    wheelViewSingleDialog = new WheelViewSingleDialog(ApplyJoinNoCarActivity.this);
                    wheelViewSingleDialog.addListData(carBrandResults);
                    wheelViewSingleDialog.setmOnWheelViewSelectListener(new WheelViewSingleDialog.OnWheelViewSelectListener() {
                        @Override
                        public void onWheelViewSelect(WheelSingleBean result) {
                            tv_driverlicense_type.setText(result.getName());
                            tv_driverlicense_type.setTag(result.getObj());
                        }
                    });
                    wheelViewSingleDialog.show();
                }
                break;
            case R.id.tv_driverlicense_date:
                setSelectedDate(tv_driverlicense_date);
                break;
            case R.id.tv_driverlicense_start_date:
                setSelectedDate(tv_driverlicense_start_date);
                break;
            case R.id.tv_driverlicense_end_date:
                setSelectedDate(tv_driverlicense_end_date);
                break;
            // Result comes back through onActivityResult under 1002.
            case R.id.tv_car_type:
                Intent car_type_intent = new Intent(this, SelectedCarTypeActivity.class);
                startActivityForResultWithAnim(car_type_intent, 1002);
                break;
            case R.id.iv_xyc_jsz_zm:
                addPic(iv_xyc_jsz_zm);
                break;
            case R.id.iv_xyc_jsz_bm:
                addPic(iv_xyc_jsz_bm);
                break;
            case R.id.iv_xyc_xkz_zm:
                addPic(iv_xyc_xkz_zm);
                break;
            case R.id.iv_xyc_xkz_bm:
                addPic(iv_xyc_xkz_bm);
                break;
            case R.id.iv_fwjdk:
                addPic(iv_fwjdk);
                break;
            case R.id.tv_xyc_start_date:
                setSelectedDate(tv_xyc_start_date);
                break;
            case R.id.tv_xyc_end_date:
                setSelectedDate(tv_xyc_end_date);
                break;
            case R.id.tv_slysz_start_date:
                setSelectedDate(tv_slysz_start_date);
                break;
            case R.id.tv_slysz_end_date:
                setSelectedDate(tv_slysz_end_date);
                break;
            case R.id.tv_submit:
                submitInformation();
                break;
        }
    }

    /**
     * Each check returns at the first failure with a toast, and the checks run in form order, so
     * the user is told about the first missing item. Which checks apply depends on register_type,
     * is_exist and isReset.
     */
    private void submitInformation() {
        DriverRegRequest param = new DriverRegRequest();

        // Platform and city are required in every mode, including reset and existing drivers.
        if (tv_brand.getTag() == null){
            showToast("请选择品牌");
            return;
        }
        param.platform = tv_brand.getTag().toString();

        if (tv_service_city.getTag() == null || "".equals(tv_service_city.getTag().toString())){
            showToast("请选择你要工作的城市");
            return;
        }
        param.area_code = tv_service_city.getTag().toString();

        DriverInfoRequest driver_info = new DriverInfoRequest();

        String sfz_zm = iv_sfz_zm.getTag() == null ? null : iv_sfz_zm.getTag().toString();
        // ID-card photos belong only to types 1 and 2; taxi types leave these request fields
        // unset.
        if (register_type != 3 && register_type != 4){
            // For existing drivers the requirement is skipped but whatever tag is present, usually
            // the URL from setData, is still copied.
            if (is_exist) {

            }else if (sfz_zm == null || "".equals(sfz_zm)){
                showToast("请上传身份证人像面");
                return;
            }
            driver_info.idcard_front_img = sfz_zm;
        }

        if (register_type != 3 && register_type != 4){
            String sfz_bm = iv_sfz_bm.getTag() == null ? null : iv_sfz_bm.getTag().toString();
            if (is_exist) {

            }else if (sfz_bm == null || "".equals(sfz_bm)){
                showToast("请上传身份证国徽面");
                return;
            }
            driver_info.idcard_behind_img = sfz_bm;
        }

        String name = et_name.getText().toString().trim();
        if (is_exist) {

        }else if ("".equals(name)){
            showToast("请输入真实姓名");
            return;
        }
        // Name, sex, ID number and licence photos are required for all types unless is_exist is
        // true.
        driver_info.name = name;

        if (is_exist) {

        }else if (tv_sex.getTag() == null){
            showToast("请选择性别");
            return;
        }

        // Sex is parsed only when a tag exists, so an existing driver with no stored code sends
        // the request's default sex value.
        if (tv_sex.getTag() != null){
            driver_info.sex = Utils.toInt(tv_sex.getTag().toString());
        }

        String IdNumber = et_IdNumber.getText().toString().trim();
        if (is_exist) {

        }else if ("".equals(IdNumber)){
            showToast("请输入身份证号码");
            return;
        }
        driver_info.dl_number = IdNumber;

        String jsz_zm = iv_jsz_zm.getTag() == null ? null : iv_jsz_zm.getTag().toString();
        if (is_exist) {

        }else if (jsz_zm == null || "".equals(jsz_zm)){
            showToast("请上传驾驶证主页");
            return;
        }
        driver_info.driver_licence_front_img = jsz_zm;

        String jsz_bm = iv_jsz_bm.getTag() == null ? null : iv_jsz_bm.getTag().toString();
        if (is_exist) {

        }else if (jsz_bm == null || "".equals(jsz_bm)){
            showToast("请上传驾驶证副页");
            return;
        }
        driver_info.driver_licence_behind_img = jsz_bm;

        // Licence class is required only for types 1 and 2, but its key is sent whenever the tag
        // is set.
        if (register_type != 3 && register_type != 4) {
            String driverlicense_type = tv_driverlicense_type.getText().toString().trim();
            if (is_exist) {

            } else if ("".equals(driverlicense_type)) {
                showToast("请选择准驾类型");
                return;
            }
        }
        if (tv_driverlicense_type.getTag() != null){
            driver_info.dl_class_key = tv_driverlicense_type.getTag().toString().trim();
        }

        String driverlicense_date = tv_driverlicense_date.getText().toString().trim();
        if (register_type != 3 && register_type != 4) {
            if (is_exist) {

            } else if ("".equals(driverlicense_date)) {
                showToast("请选择初次领证时间");
                return;
            }
        }
        driver_info.dl_first_date = driverlicense_date;

        String driverlicense_start_date = tv_driverlicense_start_date.getText().toString().trim();
        if (register_type != 3 && register_type != 4) {
            if (is_exist) {

            } else if ("".equals(driverlicense_start_date)) {
                showToast("请选择驾驶证有效期起始日期");
                return;
            }
        }
        driver_info.dl_valid_start_date = driverlicense_start_date;

        // Unlike the first-issue and start dates, the licence end date is required for every type
        // unless is_exist is true.
        String driverlicense_end_date = tv_driverlicense_end_date.getText().toString().trim();
        if (is_exist) {

        }else if ("".equals(driverlicense_end_date)){
            showToast("请选择驾驶证有效期结束日期");
            return;
        }
        driver_info.dl_valid_end_date = driverlicense_end_date;

        param.driver_info = driver_info;

        // Reset mode stops here: the edit request carries platform, area, driver info, the
        // logged-in driver_sn and register_type, without vehicle, taxi, invite or device fields.
        if (isReset){
            param.driver_sn = MmApplication.getInstance().getUserManager().getSn();
            param.register_type = register_type;
            httpKcEditDriverBaseInfo(param);
            return;
        }


        // Vehicle details apply to both types that join with a car.
        if (2 == register_type || 3 == register_type){
            VehicleInfoRequest vehicle_info = new VehicleInfoRequest();

            String xsz_zm = iv_xsz_zm.getTag() == null ? null : iv_xsz_zm.getTag().toString();
            if (xsz_zm == null || "".equals(xsz_zm)){
                showToast("请上传行驶证主页");
                return;
            }
            vehicle_info.driving_licence_front_img = xsz_zm;

            String xsz_bm = iv_xsz_bm.getTag() == null ? null : iv_xsz_bm.getTag().toString();
            if (xsz_bm == null || "".equals(xsz_bm)){
                showToast("请上传行驶证副页");
                return;
            }
            vehicle_info.driving_licence_behind_img = xsz_bm;

            String car_owner = et_car_owner.getText().toString().trim();
            if ("".equals(car_owner)){
                showToast("请输入车辆所有人");
                return;
            }
            vehicle_info.car_affiliation = car_owner;

            String car_vin = et_car_vin.getText().toString().trim();
            if ("".equals(car_vin)){
                showToast("请输入车辆VIN码");
                return;
            }
            // Example: a 16-character VIN is rejected and a 17-character one accepted; the value
            // is already trimmed, so spaces at the ends do not count.
            if (car_vin.trim().length() < 17){
                showToast("车辆VIN码请至少输入17个字符");
                return;
            }
            vehicle_info.vin_num = car_vin;

            // Vehicle type, registration date and car photo are checked only for type 2, since
            // setUiDisplay hides those rows for type 3.
            if (register_type == 2){  // 网约车有车加盟
                String car_info_type = tv_car_info_type.getText().toString().trim();
                if ("".equals(car_info_type)){
                    showToast("请选择车辆类型");
                    return;
                }
                vehicle_info.vehicle_type_key = tv_car_info_type.getTag().toString();
            }

            String car_power_type = tv_car_power_type.getText().toString().trim();
            if ("".equals(car_power_type)){
                showToast("请选择车辆能源类型");
                return;
            }
            vehicle_info.fuel_type_key = tv_car_power_type.getTag().toString();

            if (register_type == 2){
                String vehicle_cclx = tv_car_reg_date.getText().toString().trim();
                if ("".equals(vehicle_cclx)){
                    showToast("请选择注册日期");
                    return;
                }
                vehicle_info.register_date = vehicle_cclx;
            }

            if (register_type == 2) {
                String vehicle_img_path = iv_car_img.getTag() == null ? null : iv_car_img.getTag().toString();
                if (vehicle_img_path == null || "".equals(vehicle_img_path)) {
                    showToast("请上传车辆照片");
                    return;
                }
                vehicle_info.vehicle_img_path = vehicle_img_path;
            }

            String car_platenumber = et_car_platenumber.getText().toString().trim();
            if ("".equals(car_platenumber)){
                showToast("请输入车牌号");
                return;
            }
            vehicle_info.plate_number = car_platenumber;

            // A model needs both the label and the CarBrandResult tag from the model screen; text
            // alone is not enough.
            String car_type = tv_car_type.getText().toString().trim();
            CarBrandResult carBrand = null;
            if ("".equals(car_type) || tv_car_type.getTag() == null){
                showToast("请选择车型");
                return;
            }
            carBrand = (CarBrandResult) tv_car_type.getTag();
            vehicle_info.brand_id = carBrand.brand_id;
            vehicle_info.series_id = carBrand.series_id;

            String car_color = tv_car_color.getText().toString().trim();
            if ("".equals(car_color)){
                showToast("请选择车身颜色");
                return;
            }
            // The colour key comes from the tag, which the colour picker always sets together with
            // the text checked above.
            vehicle_info.color_key = tv_car_color.getTag().toString();

            param.vehicle_info = vehicle_info;
        }

        // Taxi licence, road permit and supervision card are required only for type 3; type 4
        // sends neither taxi block.
        if (3 == register_type){
            DriverTaxiInfoRequest driver_taxi = new DriverTaxiInfoRequest();

            String xyc_jsz_zm = iv_xyc_jsz_zm.getTag() == null ? null : iv_xyc_jsz_zm.getTag().toString();
            if (xyc_jsz_zm == null || "".equals(xyc_jsz_zm)){
                showToast("请上传巡游出租车驾驶证主页");
                return;
            }
            driver_taxi.license_front_img_path = xyc_jsz_zm;

            String xyc_jsz_bm = iv_xyc_jsz_bm.getTag() == null ? null : iv_xyc_jsz_bm.getTag().toString();
            if (xyc_jsz_bm == null || "".equals(xyc_jsz_bm)){
                showToast("请上传巡游出租车驾驶证副页");
                return;
            }
            driver_taxi.license_back_img_path = xyc_jsz_bm;

            String xyc_jsz_yxqks = tv_xyc_start_date.getText().toString().trim();
            if ("".equals(xyc_jsz_yxqks)){
                showToast("请选择巡游出租车驾驶证有效期开始日期");
                return;
            }
            driver_taxi.license_start_valid_date = xyc_jsz_yxqks;

            String xyc_jsz_yxjsrq = tv_xyc_end_date.getText().toString().trim();
            if ("".equals(xyc_jsz_yxjsrq)){
                showToast("请选择巡游出租车驾驶证有效期结束日期");
                return;
            }
            driver_taxi.license_end_valid_date = xyc_jsz_yxjsrq;

            VehicleTaxiInfoRequest vehicle_taxi = new VehicleTaxiInfoRequest();

            String xyc_xkz_zm = iv_xyc_xkz_zm.getTag() == null ? null : iv_xyc_xkz_zm.getTag().toString();
            if (xyc_xkz_zm == null || "".equals(xyc_xkz_zm)){
                showToast("请上传出租车道路许可证主页");
                return;
            }
            vehicle_taxi.tc_front_img_path = xyc_xkz_zm;

            String xyc_xkz_bm = iv_xyc_xkz_bm.getTag() == null ? null : iv_xyc_xkz_bm.getTag().toString();
            if (xyc_xkz_bm == null || "".equals(xyc_xkz_bm)){
                showToast("请上传出租车道路许可证副页");
                return;
            }
            vehicle_taxi.tc_back_img_path = xyc_xkz_bm;

            String xyc_xkz_yxksrq = tv_slysz_start_date.getText().toString().trim();
            if ("".equals(xyc_xkz_yxksrq)){
                showToast("请选择出租车道路许可证有效期开始日期");
                return;
            }
            vehicle_taxi.trans_date_start = xyc_xkz_yxksrq;

            String xyc_xkz_yxjsrq = tv_slysz_end_date.getText().toString().trim();
            if ("".equals(xyc_xkz_yxjsrq)){
                showToast("请选择出租车道路许可证有效期结束日期");
                return;
            }
            vehicle_taxi.trans_date_stop = xyc_xkz_yxjsrq;

            // The permit block is attached before the supervision-card check, but a failing check
            // returns before any request is sent.
            param.vehicle_taxi_info = vehicle_taxi;

            String fwjdk = iv_fwjdk.getTag() == null ? null : iv_fwjdk.getTag().toString();
            if (fwjdk == null || "".equals(fwjdk)){
                showToast("请上传巡游出租车服务监督卡");
                return;
            }
            driver_taxi.supervision_card_front_img_path = fwjdk;

            param.driver_taxi_info = driver_taxi;
        }

        // Only a non-blank invite code is sent.
        if (!isReset){
            String invite_code = et_invitecode.getText().toString().trim();
            if (!"".equals(invite_code)){
                param.invite_code = invite_code;
            }
        }

        param.register_type = register_type;
        // The phone comes from the stored record in reset mode, otherwise from the phone extra.
        if (isReset){
            param.phone = mDriverInfoSelectResult.phone;
        }else {
            param.phone = getIntent().getStringExtra("phone");
        }
        // Device identifiers, app version and phone model are read at submit time and sent with
        // the registration.
        param.imei = DeviceInfo.getIMEI(this);
        param.imsi = DeviceInfo.getIMSI(this);
        param.mac = DeviceInfo.getLocalMacAddressFromIp(this);
        param.app_version = Utils.getVersionName(this);
        // Coordinates are sent only when the location manager and a last fix both exist; otherwise
        // latitude and longitude keep the request's defaults.
        if(MmApplication.getInstance().getLocationPoolManager() != null && MmApplication.getInstance().getLocationPoolManager().getLastLocation() != null){
            param.latitude = MmApplication.getInstance().getLocationPoolManager().getLastLocation().getLatitude();
            param.longitude = MmApplication.getInstance().getLocationPoolManager().getLastLocation().getLongitude();
        }
        param.mobile_phone_model = DeviceInfo.getMobilePhoneModel();

        kcDriverRegister(param);
    }

    @Override
    public int getLayoutId() {
        // 申请加盟无车辆
        return R.layout.activity_applyjoin_nocar;
    }

    /**
     * Sends the full registration with a progress dialog for its duration. On success the
     * driver-type screen is closed and DataCheckActivity opens with a result whose audit_status is
     * 1; on failure the server's message is shown.
     */
    private void kcDriverRegister(DriverRegRequest param){
        new KcActivityTask(this).kcDriverRegister(param, new SimpleDefaultCallBack<BaseResponse<DriverRegRequest>>() {
            @Override
            public void onStart(int requestCode) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int requestCode) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccessBack(BaseResponse<DriverRegRequest> response, int requestCode) {
                AppManager.getAppManager().finishActivity(DriverTypeActivity.class);
                Intent intent=new Intent(ApplyJoinNoCarActivity.this, DataCheckActivity.class);
                DriverLoginResult dt = new DriverLoginResult();
                dt.audit_status = 1;
                intent.putExtra("kcLoginResult", dt);
                startActivityWithAnim(intent,true);
            }

            @Override
            public void onError(ResponseException e, int requestCode) {
                showToast(e.getResult_msg());
            }
        });
    }

    /**
     * Loads the platform list with no request body; each entry becomes a brandResults item
     * labelled with platform_name and carrying the platform code.
     */
    private void kcPlatforms(){
        new KcActivityTask(this).kcPlatforms(null, new SimpleDefaultCallBack<BaseResponse<DriverRegRequest>>() {
            @Override
            public void onStart(int requestCode) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int requestCode) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccessBack(BaseResponse<DriverRegRequest> response, int requestCode) {
                // A null response or result leaves the brand list empty, so the brand picker stays
                // closed.
                if (response == null || response.result == null){
                    return;
                }
                for (DriverRegRequest item : response.result){
                    WheelSingleBean wheelSingleBean = new WheelSingleBean();
                    wheelSingleBean.setName(item.platform_name);
                    wheelSingleBean.setObj(item.platform);
                    brandResults.add(wheelSingleBean);
                }
            }

            @Override
            public void onError(ResponseException e, int requestCode) {
                showToast(e.getResult_msg());
            }
        });
    }

    /**
     * Photo entry point for every image field. After PermissionCheck succeeds, a prior refusal of
     * storage or camera only shows the permissions tip; otherwise both are requested and a grant
     * opens the selector for the given view.
     */
    public void addPic(ImageView imageView) {
        PermissionCheck.PermissionCheckCallback(6, this,
                "\"示例约车\"请求获取\"相机和存储\"权限，是否同意？用于拍照证件上传。",
                new PermissionCheck.CheckCallback() {
                    @Override
                    public void checkSuccessTodo() {
                        boolean readStorageHasRefused = PermissionsUtil.hasRefused(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        boolean broadcastsHasRefused = PermissionsUtil.hasRefused(new String[]{Manifest.permission.CAMERA});

                        if(readStorageHasRefused || broadcastsHasRefused){
                            showToastPermissions(getResources().getString(R.string.permissions_tips));
                        }else{
                            PermissionUtils.requestPermissions((BaseActivity) getActivity(), new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, PIC_REQUEST, new PermissionUtils.PermissionsCallback() {
                                @Override
                                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                                    // The first entry of grantResults decides; a denial shows the
                                    // tip and records a refusal for both permissions through
                                    // GlobalData, which later feeds the hasRefused checks.
                                    if (permissions != null && permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                        openPictureSelector(imageView);
                                    }else{
                                        showToastPermissions(getResources().getString(R.string.permissions_tips));
                                        GlobalData.getInstance().saveRefusedNum(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                        GlobalData.getInstance().saveRefusedNum(Manifest.permission.CAMERA);
                                    }
                                }
                            });
                        }
                    }
                    @Override
                    public void checkErrorTodo() {

                    }
                });
    }

    /**
     * Takes the first selected item only. The preview is loaded at once, but the view's tag
     * changes only after the upload succeeds, so a submit during the upload still sees the
     * previous tag.
     */
    public void openPictureSelector(ImageView imageView) {
        PictureSelectorUtils.openPictureSelector(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {

                if (result == null || result.size() == 0){
                    return;
                }

                LocalMedia localMedia = result.get(0);
                // Path preference is compressed, then real, then original path; if all three are
                // null the pick is ignored.
                String picPath = localMedia.getCompressPath();
                if (picPath == null){
                    picPath = localMedia.getRealPath();
                }
                if (picPath == null){
                    picPath = localMedia.getPath();
                }
                if (picPath == null){
                    return;
                }
                GlideEngine.createGlideEngine().loadImage(ApplyJoinNoCarActivity.this, picPath, imageView);
                ossUploadImg(imageView, picPath);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Starts one upload at a time. Example: picking photo A then photo B quickly starts A and
     * queues B; when A finishes, its tag is set and uploadNextImg starts B. A failed upload shows
     * a toast, keeps the view's old tag and still moves on.
     */
    private void ossUploadImg(ImageView imageView, String multimedia_path){
        if (uploadingImageView != null){
            pendingUploadViews.add(imageView);
            pendingUploadPaths.add(multimedia_path);
            return;
        }
        uploadingImageView = imageView;
        List<MultimediaMode> mult_list = new ArrayList<>();
        MultimediaMode multimediaMode = new MultimediaMode();
        multimediaMode.multimedia_path = multimedia_path;
        mult_list.add(multimediaMode);
        // The callback is replaced for each upload; since only one upload is in flight, it always
        // belongs to the imageView captured here.
        OssManager.getInstance().setPutFilesCallback(new OssManager.PutFilesCallback() {
            @Override
            public void putSuccess(List<MultimediaMode> list) {
                if (list != null && list.size() > 0){
                    // The first returned item's OSS path becomes the tag that submitInformation
                    // sends.
                    imageView.setTag(list.get(0).multimedia_oss_path);
                }
                uploadNextImg();
            }

            @Override
            public void putFailure(String error) {
                showToast("上传文件失败!");
                uploadNextImg();
            }
        });
        OssManager.getInstance().asyncPutFiles(mult_list);
    }

    /**
     * Clears the in-flight marker before taking the next entry, so the recursive ossUploadImg call
     * starts it instead of queueing it again; removing index 0 keeps first-picked, first-uploaded
     * order.
     */
    private void uploadNextImg(){
        uploadingImageView = null;
        if (!pendingUploadViews.isEmpty()){
            ossUploadImg(pendingUploadViews.remove(0), pendingUploadPaths.remove(0));
        }
    }

    /**
     * Licence classes for the tv_driverlicense_type picker; results are appended to the existing
     * list, and a null or empty response leaves it unchanged.
     */
    public void getDriverDlClass() {
        CarTask carTask = new CarTask(this);
        carTask.getDriverDlClass(new SimpleDefaultCallBack<BaseResponse<CarBrandResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<CarBrandResult> response, int requestCode) {
                if (response == null || response.result == null || response.result.size() <= 0){
                    return;
                }
                for (CarBrandResult item : response.result){
                    WheelSingleBean wheelSingleBean = new WheelSingleBean();
                    wheelSingleBean.setName(item.dl_class_name);
                    wheelSingleBean.setObj(item.dl_class_key);
                    carBrandResults.add(wheelSingleBean);
                }
            }
        });
    }

    /**
     * Vehicle levels for the vehicle-type picker, appended with vehicle_level_name as the label
     * and vehicle_level_key as the value.
     */
    public void getVehicleLevel() {
        CarTask carTask = new CarTask(this);
        carTask.getVehicleLevel(new SimpleDefaultCallBack<BaseResponse<CarBrandResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<CarBrandResult> response, int requestCode) {
                if (response == null || response.result == null || response.result.size() <= 0){
                    return;
                }
                for (CarBrandResult item : response.result){
                    WheelSingleBean wheelSingleBean = new WheelSingleBean();
                    wheelSingleBean.setName(item.vehicle_level_name);
                    wheelSingleBean.setObj(item.vehicle_level_key);
                    vehicleLevelResults.add(wheelSingleBean);
                }
            }
        });
    }

    /**
     * Fuel types for the energy-type picker, appended with name and key.
     */
    public void getVehicleFuelType() {
        CarTask carTask = new CarTask(this);
        carTask.getVehicleFuelType(new SimpleDefaultCallBack<BaseResponse<CarBrandResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<CarBrandResult> response, int requestCode) {
                if (response == null || response.result == null || response.result.size() <= 0){
                    return;
                }
                for (CarBrandResult item : response.result){
                    WheelSingleBean wheelSingleBean = new WheelSingleBean();
                    wheelSingleBean.setName(item.fuel_type_name);
                    wheelSingleBean.setObj(item.fuel_type_key);
                    fuelTypeResults.add(wheelSingleBean);
                }
            }
        });
    }

    /**
     * Colours for the colour picker; also called from the colour row's tap when the list is still
     * empty, and each successful call appends to the list.
     */
    public void getVehicleColor() {
        CarTask carTask = new CarTask(this);
        carTask.getVehicleColor(new SimpleDefaultCallBack<BaseResponse<CarBrandResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<CarBrandResult> response, int requestCode) {
                if (response == null || response.result == null || response.result.size() <= 0){
                    return;
                }
                for (CarBrandResult item : response.result){
                    WheelSingleBean wheelSingleBean = new WheelSingleBean();
                    wheelSingleBean.setName(item.color_name);
                    wheelSingleBean.setObj(item.color_key);
                    carColorsResults.add(wheelSingleBean);
                }
            }
        });
    }

    /**
     * Stores the returned storage config on the application object, then calls OssManager.getOss.
     */
    private void getOssConfig() {
        CommonServiceTask mTask = new CommonServiceTask(ApplyJoinNoCarActivity.class.getSimpleName());
        mTask.getOssConfig(new SimpleDefaultCallBack<BaseResponse<OssConfigResult>>(){
            @Override
            public void onSuccessBack(BaseResponse<OssConfigResult> response, int requestCode) {
                MmApplication.getInstance().mOssConfigResult = response.getResult();
                OssManager.getInstance().getOss();
            }
        });
    }

    // 重置司机信息
    private void httpKcEditDriverBaseInfo(DriverRegRequest param) {
        // Resends driver details in reset mode. On success it opens DataCheckActivity with
        // audit_status 1, like registration, but does not close the driver-type screen; errors go
        // to the callback's default handling.
        KcActivityTask kcActivityTask = new KcActivityTask(ApplyJoinNoCarActivity.this);
        kcActivityTask.kcEditDriverBaseInfo(param, new SimpleDefaultCallBack<BaseResponse<DriverRegRequest>>() {
            @Override
            public void onSuccessBack(BaseResponse<DriverRegRequest> response, int requestCode) {
                Intent intent=new Intent(ApplyJoinNoCarActivity.this, DataCheckActivity.class);
                DriverLoginResult resultData = new DriverLoginResult();
                resultData.audit_status = 1;
                intent.putExtra("kcLoginResult", resultData);
                startActivityWithAnim(intent,true);
            }

            @Override
            public void onStart(int requestCode) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int requestCode) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * The picked parts are joined as year-month-day with hyphens, exactly as the dialog supplies
     * them, and written as text only; no tag is set.
     */
    private void setSelectedDate(TextView textView){
        if (birthdayWheelSelectDialog != null) {
            birthdayWheelSelectDialog.dismiss();
            birthdayWheelSelectDialog = null;
        }
        birthdayWheelSelectDialog = new BirthdayWheelSelectDialog(this);
        birthdayWheelSelectDialog.setWheelSingleSelectListener(new BirthdayWheelSelectDialog.WheelSingleSelectListener() {
            @Override
            public void selectedValue(String year, String month, String day) {
                textView.setText(year + "-" + month + "-" + day);
            }
        });
        birthdayWheelSelectDialog.show();
    }

    /**
     * Loads the stored record for an existing driver. A null response or result finishes every
     * activity and opens the login screen; otherwise setData fills the form.
     */
    private void httpDriver_info_select(String sn){
        DriverInfoSelectParam param = new DriverInfoSelectParam();
        param.driver_sn = sn;

        DriverServiceTask driverServiceTask = new DriverServiceTask(this);
        driverServiceTask.driver_info_select(param, -1, new ProgressResponseCallback<BaseResponse<DriverInfoSelectResult>>() {
            @Override
            public void onSuccess(BaseResponse<DriverInfoSelectResult> object, int callbackIndex) {
                if(object == null || object.getResult() == null){
                    AppManager.getAppManager().finishAllActivity();
                    toActivity(LoginOrRegisterWebViewActivity.class);
                    return;
                }

                DriverInfoSelectResult driverInfoSelectResult = object.getResult();
                setData(driverInfoSelectResult);
            }
        });
    }

    /**
     * The hardware back key takes the same path as the back arrow and is always consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            backPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Existing drivers are logged out but keep their login type, which is read before loginOut and
     * restored after it. The login screen is started from the application context, which needs
     * FLAG_ACTIVITY_NEW_TASK, then every other activity is finished. New applicants just close
     * this screen.
     */
    private void backPage(){
        if(is_exist){
            int mLoginType = MmApplication.getInstance().getUserManager().getLoginType();
            MmApplication.getInstance().getUserManager().loginOut();
            MmApplication.getInstance().getUserManager().setLoginType(mLoginType);
            Intent intent = new Intent(MmApplication.getInstance(), LoginOrRegisterWebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MmApplication.getInstance().startActivity(intent);
            AppManager.getAppManager().finishOtherAllActivity(LoginOrRegisterWebViewActivity.class);
        }else{
            finishActivity();
        }
    }



}
