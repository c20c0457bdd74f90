/*
 * Collects the vehicle, licence, taxi-permit and insurance details a driver still has to supply,
 * then submits them as one registration request. initLoad starts the driver-info query and the
 * option-list and storage-config requests together. When the driver info returns,
 * changeDefaultVehicle reads one audit record per document group and shows only the form sections
 * that are not yet submitted or were rejected. Pickers put display text in a view and the chosen
 * key in its tag. Picked photos are previewed and uploaded one at a time, each uploaded path going
 * into its ImageView's tag. submitInformation checks the visible sections in a fixed order, stops
 * at the first gap with a toast, and sends the request, opening NewMainActivity on success.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.activity.BaseActivity;
import com.common.core.utils.DeviceInfo;
import com.common.core.utils.PermissionUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.GlobalData;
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
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverInfoSelectParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverRegRequest;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverTaxiInfoRequest;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.VehicleInfoRequest;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.VehicleTaxiInfoRequest;
import com.solraro.mifengtech.mmyueche.driver.model.response.AptitudesResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.CarBrandResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverInfoSelectResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.JourneyListResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OssConfigResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.VehicleInfoResult;
import com.solraro.mifengtech.mmyueche.driver.oss.OssManager;
import com.solraro.mifengtech.mmyueche.driver.ui.NewMainActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.BirthdayWheelSelectDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.WheelViewSingleDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.image.GlideEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class DriverPerfectInformationActivity extends DefaultActivity {
    /**
     * Licence-class options, filled with name and key pairs by driverRegisterCitySelect when its
     * request returns; no picker in this class reads it.
     */
    private List<WheelSingleBean> carBrandResults = new ArrayList<>();
    /**
     * Vehicle-type options for the tv_car_info_type picker, filled by getVehicleLevel; the picker
     * does nothing until this list has entries.
     */
    private List<WheelSingleBean> vehicleLevelResults = new ArrayList<>();
    /**
     * Fuel-type options for the tv_car_power_type picker, filled by getVehicleFuelType; empty
     * until that response arrives, and clicks are ignored until then.
     */
    private List<WheelSingleBean> fuelTypeResults = new ArrayList<>();
    /**
     * Body-colour options for the tv_car_color picker, filled by getVehicleColor; clicks before
     * the response arrives do nothing.
     */
    private List<WheelSingleBean> carColorsResults = new ArrayList<>();
    /**
     * One field shared by the fuel, vehicle-type and colour pickers; each click dismisses the
     * dialog held here before creating a new one, so only one wheel dialog is held at a time.
     */
    WheelViewSingleDialog wheelViewSingleDialog = null;
    /**
     * Date dialog shared by every date field; setSelectedDate dismisses and replaces it, so each
     * new dialog writes only to the field that opened it.
     */
    BirthdayWheelSelectDialog birthdayWheelSelectDialog = null;
    /**
     * Set when the driver-info query returns; register_type decides which vehicle fields are
     * required and whether the vehicle extension section may show, and vehicle_info supplies the
     * default vehicle serial for submission.
     */
    DriverInfoSelectResult driverInfoSelectResult = null;
    // OssManager keeps a single callback, so photo uploads run one at a time and later picks wait.
    private ImageView uploadingImageView = null;
    /**
     * Queue of views waiting for an upload, kept parallel to pendingUploadPaths: entry i of each
     * list belongs together, and uploadNextImg removes index 0 from both at once so they stay
     * aligned.
     */
    private final List<ImageView> pendingUploadViews = new ArrayList<>();
    /**
     * Local file paths waiting for upload, in the same order as pendingUploadViews.
     */
    private final List<String> pendingUploadPaths = new ArrayList<>();
    /**
     * Request code passed to PermissionUtils when camera and storage access are requested together
     * for a photo.
     */
    private final static int PIC_REQUEST = 101;//权限请求码

    /**
     * Owner name; trimmed and required whenever the car info section is visible.
     */
    @BindView(R.id.et_car_owner)
    EditText et_car_owner;//车辆所有人

    //车辆信息
    @BindView(R.id.ll_car_info)
    LinearLayout ll_car_info;
    /**
     * The text holds the chosen fuel name and the tag holds its key; submission checks the text
     * for emptiness but sends the tag.
     */
    @BindView(R.id.tv_car_power_type)
    TextView tv_car_power_type;//能源类型
    /**
     * Row hidden for register_type 3 or 4, the same cases in which submitInformation skips the
     * vehicle-type check.
     */
    @BindView(R.id.ll_car_info_type)
    LinearLayout ll_car_info_type;
    /**
     * The tag holds the vehicle level key set by the picker, and that key is what gets submitted
     * as vehicle_type_key.
     */
    @BindView(R.id.tv_car_info_type)
    TextView tv_car_info_type;//车辆类型
    /**
     * Row hidden for register_type 3 or 4; the registration date is then neither validated nor
     * sent.
     */
    @BindView(R.id.ll_car_reg_date)
    LinearLayout ll_car_reg_date;
    /**
     * Filled by the date dialog as year, month and day joined by hyphens, and sent as that text.
     */
    @BindView(R.id.tv_car_reg_date)
    TextView tv_car_reg_date; //注册日期
    /**
     * Must have at least 17 characters after trimming, or submission stops.
     */
    @BindView(R.id.et_car_vin)
    EditText et_car_vin;        //车辆识别代号
    /**
     * Plate number, trimmed and required whenever the car info section is visible.
     */
    @BindView(R.id.et_car_platenumber)
    EditText et_car_platenumber;//车牌号
    /**
     * The text shows brand and series; the tag holds the whole CarBrandResult returned by
     * SelectedCarTypeActivity, from which brand_id and series_id are read.
     */
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;      //车型
    /**
     * The tag holds the colour key from carColorsResults; that key is sent as color_key.
     */
    @BindView(R.id.tv_car_color)
    TextView tv_car_color;
    /**
     * Photo row hidden for register_type 3 or 4; the car photo is then not required.
     */
    @BindView(R.id.ll_car_info_img)
    LinearLayout ll_car_info_img;
    /**
     * Its tag becomes the uploaded storage path once an upload succeeds; a null or empty tag means
     * no photo is counted, even if a preview is shown.
     */
    @BindView(R.id.iv_car_img)
    ImageView iv_car_img;//车辆照片



//行驶证
    @BindView(R.id.iv_xsz_zm)
    ImageView iv_xsz_zm;     //行驶证主页照片
    /**
     * Like every photo view here, it counts as provided only when its tag holds an uploaded path.
     */
    @BindView(R.id.iv_xsz_bm)
    ImageView iv_xsz_bm;     //行驶证副页照片

   //从业资格
    @BindView(R.id.ll_cyzg)
    LinearLayout ll_cyzg;
    //巡游出租车驾驶员证
    @BindView(R.id.ll_xycczjsyz)
    LinearLayout ll_xycczjsyz;   //巡游出租车驾驶员证
    /**
     * Required photo when ll_xycczjsyz is visible; its uploaded path goes to
     * driver_taxi_info.license_front_img_path.
     */
    @BindView(R.id.iv_xyc_jsz_zm)
    ImageView iv_xyc_jsz_zm;     //巡游出租车驾驶员证主页照
    /**
     * Required photo when ll_xycczjsyz is visible; its uploaded path goes to
     * driver_taxi_info.license_back_img_path.
     */
    @BindView(R.id.iv_xyc_jsz_bm)
    ImageView iv_xyc_jsz_bm;     //巡游出租车驾驶员证副页照
    /**
     * Start of validity, required with the cruising-taxi driver section and sent as
     * license_start_valid_date.
     */
    @BindView(R.id.tv_xyc_start_date)
    TextView tv_xyc_start_date; //巡游出租车驾驶员证有效期起始
    /**
     * End of validity, required with the cruising-taxi driver section; it is not compared with the
     * start date.
     */
    @BindView(R.id.tv_xyc_end_date)
    TextView tv_xyc_end_date;   //巡游出租车驾驶员证有效期结束
    //巡游出租车道路运输证
    @BindView(R.id.ll_czcdlysz)
    LinearLayout ll_czcdlysz;    //巡游出租车道路运输证
    /**
     * Required photo when ll_czcdlysz is visible; its path goes to
     * vehicle_taxi_info.tc_front_img_path.
     */
    @BindView(R.id.iv_xyc_xkz_zm)
    ImageView iv_xyc_xkz_zm;     //巡游出租车道路运输证主页照
    /**
     * Required photo when ll_czcdlysz is visible; its path goes to
     * vehicle_taxi_info.tc_back_img_path.
     */
    @BindView(R.id.iv_xyc_xkz_bm)
    ImageView iv_xyc_xkz_bm;     //巡游出租车道路运输证副页照
    /**
     * Start date for the taxi road-transport section, sent as vehicle_taxi_info.trans_date_start.
     */
    @BindView(R.id.tv_slysz_start_date)
    TextView tv_slysz_start_date; //巡游出租车道路运输证有效期起始
    /**
     * End date for the taxi road-transport section, sent as vehicle_taxi_info.trans_date_stop; no
     * ordering check against the start.
     */
    @BindView(R.id.tv_slysz_end_date)
    TextView tv_slysz_end_date;   //巡游出租车道路运输证有效期结束
    //网络出租车资格证
    @BindView(R.id.ll_wlyy_czc_jsz)
    LinearLayout ll_wlyy_czc_jsz;            //服务证件
    /**
     * Wrapper shown whenever either the driver extension or the vehicle extension section is
     * visible, as set at the end of changeDefaultVehicle.
     */
    @BindView(R.id.iv_wlyy_czc_jsz_zm)
    ImageView iv_wlyy_czc_jsz_zm;            //网络出租车驾驶证主页照
    /**
     * Required photo when ll_wlyy_sjkzzl is visible, sent as license_back_img_path in
     * driver_extend_info.
     */
    @BindView(R.id.iv_wlyy_czc_jsz_bm)
    ImageView iv_wlyy_czc_jsz_bm;            //网络出租车驾驶证副页照
    /**
     * Licence number, trimmed and required with the driver extension section.
     */
    @BindView(R.id.et_jsyzh)
    EditText et_jsyzh;                      //证号
    /**
     * Issue date for the driver extension section, sent as license_date.
     */
    @BindView(R.id.tv_wlyy_zgz_fzrq)
    TextView tv_wlyy_zgz_fzrq;              //从业资格证-发证日期
    /**
     * First-issue date, sent as first_license_date.
     */
    @BindView(R.id.tv_wlyy_cclzrq)
    TextView tv_wlyy_cclzrq;                //从业资格证-初次领证日期
    /**
     * Validity start, sent as license_start_valid_date in driver_extend_info.
     */
    @BindView(R.id.tv_wlyy_zgzyxqq)
    TextView tv_wlyy_zgzyxqq;               //从业资格证-有效期(起)
    /**
     * Validity end, sent as license_end_valid_date in driver_extend_info.
     */
    @BindView(R.id.tv_wlyy_zgzyxqz)
    TextView tv_wlyy_zgzyxqz;               //从业资格证-有效期(止)
    /**
     * Issuing body, trimmed and required with the driver extension section.
     */
    @BindView(R.id.et_wlyy_zfjg)
    EditText et_wlyy_zfjg;                 //发证机构
    //网络出租车道路运输证
    @BindView(R.id.ll_wlyy_sjkzzl)
    LinearLayout ll_wlyy_sjkzzl;           //网络出租车驾驶员扩展
    /**
     * Required photo when ll_wlyy_clkzzl is visible, stored as tc_front_img_path on the shared
     * VehicleInfoResult.
     */
    @BindView(R.id.iv_wlyy_czc_ysz_zm)
    ImageView iv_wlyy_czc_ysz_zm;          //网络出租车运输证-主页
    /**
     * Required photo when ll_wlyy_clkzzl is visible, stored as tc_back_img_path.
     */
    @BindView(R.id.iv_wlyy_czc_ysz_bm)
    ImageView iv_wlyy_czc_ysz_bm;          //网络出租车运输证-备页
    /**
     * Certificate number, sent as trans_certificate_num in vehicle_extend_info.
     */
    @BindView(R.id.et_uszh)
    EditText et_uszh;                      //证号
    /**
     * First registration date, sent as trans_register_date.
     */
    @BindView(R.id.tv_wlyy_clccdjrq)
    TextView tv_wlyy_clccdjrq;             //车辆初次登记日期
    /**
     * Validity start, sent as trans_date_start in vehicle_extend_info.
     */
    @BindView(R.id.tv_wlyy_yszyxqq)
    TextView tv_wlyy_yszyxqq;               //运输证有效期(起)
    /**
     * Validity end, sent as trans_date_stop in vehicle_extend_info.
     */
    @BindView(R.id.tv_wlyy_yszyxqz)
    TextView tv_wlyy_yszyxqz;               //运输证有效期(止)
    /**
     * Issuing body, sent as trans_agency.
     */
    @BindView(R.id.et_wlyy_ysz_zfjg)
    EditText et_wlyy_ysz_zfjg;              //运输证-发证机构
    /**
     * Shown only when the vehicle extension record is not pending or approved and register_type is
     * 1 or 2.
     */
    @BindView(R.id.ll_wlyy_clkzzl)
    LinearLayout ll_wlyy_clkzzl;          //网络出租车车辆扩展


    //司机车辆扩展
    @BindView(R.id.ll_bxxx)
    LinearLayout ll_bxxx;
    /**
     * Insurance photo, required whenever ll_bxxx is visible; its path is written to the same
     * VehicleInfoResult as the vehicle extension fields.
     */
    @BindView(R.id.iv_sybxzp)
    ImageView iv_sybxzp;     //商业保险照片
    /**
     * Insurer name, trimmed and required when the insurance section is visible.
     */
    @BindView(R.id.et_bxgsmc)
    EditText et_bxgsmc;     //保险公司名称
    /**
     * Declared as a TextView although named like the EditText fields; its text is read and trimmed
     * the same way at submission.
     */
    @BindView(R.id.et_bxgsbdh)
    TextView et_bxgsbdh;     //保单号
    /**
     * Sent as a trimmed string with no numeric parsing or range check.
     */
    @BindView(R.id.et_bxgsje)
    TextView et_bxgsje;     //投保金额

    /**
     * Insurance start date, sent as insur_eff.
     */
    @BindView(R.id.tv_bxgs_sxrq)
    TextView tv_bxgs_sxrq; //生效日期
    /**
     * Insurance end date, sent as insur_exp; not compared with insur_eff.
     */
    @BindView(R.id.tv_bxgs_dqrq)
    TextView tv_bxgs_dqrq; //到期日期

    /**
     * Hidden when every audit record is pending or approved, so nothing can be resubmitted in that
     * state.
     */
    @BindView(R.id.tv_submit)
    TextView tv_submit;//提交修改
    /**
     * Container that changeDefaultVehicle clears and refills with one status row per audit record.
     */
    @BindView(R.id.ll_driver_status_layout)
    LinearLayout ll_driver_status_layout;

    // 服务监督卡
    @BindView(R.id.ll_jdk)
    LinearLayout ll_jdk;
    /**
     * Supervision-card photo inside ll_jdk; it is validated as part of the cruising-taxi driver
     * section, since both are shown and hidden together.
     */
    @BindView(R.id.iv_fwjdk)
    ImageView iv_fwjdk;

    /**
     * Starts six independent requests without waiting for any of them, then sets the hints
     * synchronously; section visibility is decided later, inside the driver-info callback chain.
     */
    @Override
    public void initLoad() {
        showNavTitleWhite("完善资料");
        // Its success callback calls changeDefaultVehicle, so section visibility is computed only
        // after register_type is known.
        httpGetDriverInfo();
        getVehicleLevel();
        driverRegisterCitySelect();
        getVehicleFuelType();
        getOssConfig();
        getVehicleColor();
        // Every input gets a hint rendered at 12dp by setHint, independent of the field's own text
        // size.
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
        setHint("请输入证号", et_jsyzh);
        setHint("请选择日期", tv_wlyy_zgz_fzrq);
        setHint("请选择日期", tv_wlyy_cclzrq);
        setHint("请选择日期", tv_wlyy_zgzyxqq);
        setHint("请选择日期", tv_wlyy_zgzyxqz);
        setHint("请输入发证机构", et_wlyy_zfjg);
        setHint("请输入证号", et_uszh);
        setHint("请选择日期", tv_wlyy_clccdjrq);
        setHint("请选择日期", tv_wlyy_yszyxqq);
        setHint("请选择日期", tv_wlyy_yszyxqz);
        setHint("请输入发证机构", et_wlyy_ysz_zfjg);
        setHint("请输入保险公司名称", et_bxgsmc);
        setHint("请输入保单号", et_bxgsbdh);
        setHint("请输入保险金额", et_bxgsje);
        setHint("请选择日期", tv_bxgs_sxrq);
        setHint("请选择日期", tv_bxgs_dqrq);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_perfect_information;
    }

    /**
     * Wraps the whole string in an AbsoluteSizeSpan of 12 with dip set to true, so the hint is 12
     * density-independent pixels, then sets an immutable SpannedString copy as the hint.
     */
    private void setHint(String str, TextView textView) {
        SpannableString spannableString = new SpannableString(str);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString spannedString = new SpannedString(spannableString);
        textView.setHint(spannedString);
    }

    /**
     * Same body as the TextView overload; EditText arguments bind to this overload because it is
     * the more specific match.
     */
    private void setHint(String str, EditText editText) {
        SpannableString spannableString = new SpannableString(str);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString spannedString = new SpannedString(spannableString);
        editText.setHint(spannedString);
    }

    /**
     * Dismisses and drops any open date dialog, then opens a new one whose listener writes into
     * the given field.
     */
    private void setSelectedDate(TextView textView) {
        if (birthdayWheelSelectDialog != null) {
            birthdayWheelSelectDialog.dismiss();
            birthdayWheelSelectDialog = null;
        }
        birthdayWheelSelectDialog = new BirthdayWheelSelectDialog(DriverPerfectInformationActivity.this);
        birthdayWheelSelectDialog.setWheelSingleSelectListener(new BirthdayWheelSelectDialog.WheelSingleSelectListener() {
            @Override
            public void selectedValue(String year, String month, String day) {
                // Parts are joined with hyphens exactly as the dialog passes them; no padding or
                // format check is added here, and submission sends this text unchanged.
                textView.setText(year + "-" + month + "-" + day);
            }
        });
        birthdayWheelSelectDialog.show();
    }

    /**
     * One handler for every bound clickable view, dispatched on the view id; ids not listed in the
     * annotation never reach it.
     */
    @OnClick({R.id.tv_car_power_type, R.id.tv_car_info_type, R.id.tv_car_reg_date, R.id.tv_car_type, R.id.tv_xyc_start_date, R.id.tv_xyc_end_date, R.id.tv_slysz_start_date, R.id.tv_slysz_end_date, R.id.tv_wlyy_zgz_fzrq, R.id.tv_wlyy_cclzrq, R.id.tv_wlyy_zgzyxqq, R.id.tv_wlyy_zgzyxqz, R.id.tv_wlyy_clccdjrq, R.id.tv_wlyy_yszyxqq, R.id.tv_wlyy_yszyxqz, R.id.tv_bxgs_sxrq, R.id.tv_bxgs_dqrq, R.id.tv_submit, R.id.iv_car_img, R.id.iv_xsz_zm, R.id.iv_xsz_bm, R.id.iv_sybxzp, R.id.iv_wlyy_czc_jsz_zm, R.id.iv_wlyy_czc_jsz_bm, R.id.iv_wlyy_czc_ysz_zm, R.id.iv_wlyy_czc_ysz_bm, R.id.iv_xyc_xkz_zm, R.id.iv_xyc_xkz_bm, R.id.iv_xyc_jsz_zm, R.id.iv_xyc_jsz_bm, R.id.tv_car_color,R.id.iv_fwjdk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_car_power_type: {//能源类型
                // The option list fills asynchronously, so a tap before the response arrives, or
                // after an empty response, returns without opening anything.
                if (fuelTypeResults == null || fuelTypeResults.size() == 0) {
                    return;
                }
                // Drops the previous wheel dialog so a second tap does not stack two dialogs.
                if (wheelViewSingleDialog != null) {
                    wheelViewSingleDialog.dismiss();
                    wheelViewSingleDialog = null;
                }
                wheelViewSingleDialog = new WheelViewSingleDialog(DriverPerfectInformationActivity.this);
                wheelViewSingleDialog.addListData(fuelTypeResults);
                wheelViewSingleDialog.setmOnWheelViewSelectListener(new WheelViewSingleDialog.OnWheelViewSelectListener() {
                    @Override
                    public void onWheelViewSelect(WheelSingleBean wheelSingleBean) {
                        tv_car_power_type.setText(wheelSingleBean.getName());
                        // Text and tag are set together, so a non-empty text at submission means
                        // the tag holds a key.
                        tv_car_power_type.setTag(wheelSingleBean.getObj());
                    }
                });
                wheelViewSingleDialog.show();
                break;
            }
            case R.id.tv_car_info_type: {//车辆类型
                if (vehicleLevelResults == null || vehicleLevelResults.size() == 0) {
                    return;
                }
                if (wheelViewSingleDialog != null) {
                    wheelViewSingleDialog.dismiss();
                    wheelViewSingleDialog = null;
                }
                wheelViewSingleDialog = new WheelViewSingleDialog(DriverPerfectInformationActivity.this);
                wheelViewSingleDialog.addListData(vehicleLevelResults);
                wheelViewSingleDialog.setmOnWheelViewSelectListener(new WheelViewSingleDialog.OnWheelViewSelectListener() {
                    @Override
                    public void onWheelViewSelect(WheelSingleBean wheelSingleBean) {
                        tv_car_info_type.setText(wheelSingleBean.getName());
                        tv_car_info_type.setTag(wheelSingleBean.getObj());
                    }
                });
                wheelViewSingleDialog.show();
                break;
            }
            case R.id.tv_car_color: {//颜色
                if (carColorsResults == null || carColorsResults.size() == 0) {
                    return;
                }
                if (wheelViewSingleDialog != null) {
                    wheelViewSingleDialog.dismiss();
                    wheelViewSingleDialog = null;
                }
                wheelViewSingleDialog = new WheelViewSingleDialog(DriverPerfectInformationActivity.this);
                wheelViewSingleDialog.addListData(carColorsResults);
                wheelViewSingleDialog.setmOnWheelViewSelectListener(new WheelViewSingleDialog.OnWheelViewSelectListener() {
                    @Override
                    public void onWheelViewSelect(WheelSingleBean wheelSingleBean) {
                        tv_car_color.setText(wheelSingleBean.getName());
                        tv_car_color.setTag(wheelSingleBean.getObj());
                    }
                });
                wheelViewSingleDialog.show();
                break;
            }
            case R.id.tv_car_reg_date: {//注册日期
                setSelectedDate(tv_car_reg_date);
                break;
            }
            case R.id.tv_car_type: {//车型
                // Request code 1002 must match the case in onActivityResult that reads the chosen
                // car type.
                Intent intent = new Intent(DriverPerfectInformationActivity.this, SelectedCarTypeActivity.class);
                startActivityForResultWithAnim(intent, 1002);
                break;
            }
            case R.id.tv_xyc_start_date: {//日期
                setSelectedDate(tv_xyc_start_date);
                break;
            }
            case R.id.tv_xyc_end_date: {
                setSelectedDate(tv_xyc_end_date);
                break;
            }
            case R.id.tv_slysz_start_date: {
                setSelectedDate(tv_slysz_start_date);
                break;
            }
            case R.id.tv_slysz_end_date: {
                setSelectedDate(tv_slysz_end_date);
                break;
            }
            case R.id.tv_wlyy_zgz_fzrq: {
                setSelectedDate(tv_wlyy_zgz_fzrq);
                break;
            }
            case R.id.tv_wlyy_cclzrq: {
                setSelectedDate(tv_wlyy_cclzrq);
                break;
            }
            case R.id.tv_wlyy_zgzyxqq: {
                setSelectedDate(tv_wlyy_zgzyxqq);
                break;
            }
            case R.id.tv_wlyy_zgzyxqz: {
                setSelectedDate(tv_wlyy_zgzyxqz);
                break;
            }
            case R.id.tv_wlyy_clccdjrq: {
                setSelectedDate(tv_wlyy_clccdjrq);
                break;
            }
            case R.id.tv_wlyy_yszyxqq: {
                setSelectedDate(tv_wlyy_yszyxqq);
                break;
            }
            case R.id.tv_wlyy_yszyxqz: {
                setSelectedDate(tv_wlyy_yszyxqz);
                break;
            }
            case R.id.tv_bxgs_sxrq: {
                setSelectedDate(tv_bxgs_sxrq);
                break;
            }
            case R.id.tv_bxgs_dqrq: {
                setSelectedDate(tv_bxgs_dqrq);
                break;
            }

            // Every photo case passes its own ImageView, and that view's tag later receives the
            // uploaded path.
            case R.id.iv_car_img: {
                addPic(iv_car_img);
                break;
            }
            case R.id.iv_xsz_zm: {//行驶证
                addPic(iv_xsz_zm);
                break;
            }
            case R.id.iv_xsz_bm: {//行驶证
                addPic(iv_xsz_bm);
                break;
            }
            case R.id.iv_xyc_jsz_zm: {//驾驶员
                addPic(iv_xyc_jsz_zm);
                break;
            }
            case R.id.iv_xyc_jsz_bm: {
                addPic(iv_xyc_jsz_bm);
                break;
            }
            case R.id.iv_xyc_xkz_zm: {//出租车道路许可证
                addPic(iv_xyc_xkz_zm);
                break;
            }
            case R.id.iv_xyc_xkz_bm: {
                addPic(iv_xyc_xkz_bm);
                break;
            }
            case R.id.iv_wlyy_czc_ysz_zm: {// 道路运输证
                addPic(iv_wlyy_czc_ysz_zm);
                break;
            }
            case R.id.iv_wlyy_czc_ysz_bm: {
                addPic(iv_wlyy_czc_ysz_bm);
                break;
            }
            case R.id.iv_wlyy_czc_jsz_zm: {// 网络出租车驾驶证
                addPic(iv_wlyy_czc_jsz_zm);
                break;
            }
            case R.id.iv_wlyy_czc_jsz_bm: {
                addPic(iv_wlyy_czc_jsz_bm);
                break;
            }
            case R.id.iv_sybxzp: {// 商业保险照片
                addPic(iv_sybxzp);
                break;
            }
            case R.id.iv_fwjdk:{// 服务监督卡
                addPic(iv_fwjdk);
                break;
            }
            case R.id.tv_submit:
                submitInformation();
                break;
            default:
                break;
        }
    }

    /**
     * Handles only request code 1002; the result code is not checked, so any returned intent
     * carrying a CarBrandResult updates the car type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1002://选择车型
                if (data != null) {
                    CarBrandResult carBrandResult = (CarBrandResult) data.getSerializableExtra("CarBrandResult");
                    if (carBrandResult != null) {
                        // Text shows brand and series joined by a hyphen; the tag keeps the object
                        // so submission can read brand_id and series_id.
                        tv_car_type.setText(carBrandResult.brand + "-" + carBrandResult.series);
                        tv_car_type.setTag(carBrandResult);
                    }
                }
                break;
        }
    }

    /**
     * Validates sections in a fixed order: car info, driver extension, vehicle extension,
     * insurance, cruising-taxi driver, taxi road transport. The first gap shows a toast and
     * returns before any request is built or sent, and hidden sections leave their request fields
     * unset.
     */
    private void submitInformation() {
        DriverRegRequest driverRegRequest = new DriverRegRequest();
        // Car info is checked only when visible; changeDefaultVehicle hides it when the vehicle
        // basic record is pending or approved.
        if (ll_car_info.getVisibility() == View.VISIBLE) {
            //------------------行车证----------------
            VehicleInfoRequest vehicleInfoRequest = new VehicleInfoRequest();
            Object driving_licence_front_img = iv_xsz_zm.getTag();
            // A null or empty tag means no upload has succeeded for this view; the local preview
            // alone does not count.
            if (driving_licence_front_img == null || "".equals(driving_licence_front_img.toString())) {
                showToast("请上传行驶证主页");
                return;
            }
            vehicleInfoRequest.driving_licence_front_img = driving_licence_front_img.toString();

            Object driving_licence_behind_img = iv_xsz_bm.getTag();
            if (driving_licence_behind_img == null || "".equals(driving_licence_behind_img.toString())) {
                showToast("请上传行驶证副页");
                return;
            }
            vehicleInfoRequest.driving_licence_behind_img = driving_licence_behind_img.toString();

            //------------------车辆基础信息----------------
            String car_owner = et_car_owner.getText().toString().trim();
            if ("".equals(car_owner)) {
                showToast("请输入车辆所有人");
                return;
            }
            vehicleInfoRequest.car_affiliation = car_owner;
            String vin_num = et_car_vin.getText().toString().trim();
            if ("".equals(vin_num)) {
                showToast("请输入车辆VIN码");
                return;
            }
            // The limit is on trimmed length: 16 characters are rejected, while 17 or more pass.
            if (vin_num.trim().length() < 17) {
                showToast("车辆VIN码请至少输入17个字符");
                return;
            }
            vehicleInfoRequest.vin_num = vin_num;

            // Register types 3 and 4 skip vehicle type, registration date and car photo, the same
            // fields httpGetDriverInfo hides for those types.
            if (3 != driverInfoSelectResult.register_type && 4 != driverInfoSelectResult.register_type) {
                String vehicle_type_exp = tv_car_info_type.getText().toString().trim();
                if ("".equals(vehicle_type_exp)) {
                    showToast("请选择车辆类型");
                    return;
                }
                // The text is non-empty only after the picker has set both text and tag, so the
                // tag is read directly as the key.
                vehicleInfoRequest.vehicle_type_key = tv_car_info_type.getTag().toString();
            }

            String power_type_exp = tv_car_power_type.getText().toString().trim();
            if ("".equals(power_type_exp)) {
                showToast("请选择车辆能源类型");
                return;
            }
            // Fuel type is required for every register type, unlike vehicle type.
            vehicleInfoRequest.fuel_type_key = tv_car_power_type.getTag().toString();

            if (3 != driverInfoSelectResult.register_type && 4 != driverInfoSelectResult.register_type) {
                String register_date = tv_car_reg_date.getText().toString().trim();
                if ("".equals(register_date)) {
                    showToast("请选择注册日期");
                    return;
                }
                vehicleInfoRequest.register_date = register_date;
            }
            if (3 != driverInfoSelectResult.register_type && 4 != driverInfoSelectResult.register_type) {
                Object vehicle_img = iv_car_img.getTag();
                if (vehicle_img == null || "".equals(vehicle_img.toString())) {
                    showToast("请上传车辆照片");
                    return;
                }
                vehicleInfoRequest.vehicle_img_path = vehicle_img.toString();
            }

            String plate_number = et_car_platenumber.getText().toString().trim();
            if ("".equals(plate_number)) {
                showToast("请输入车牌号");
                return;
            }
            vehicleInfoRequest.plate_number = plate_number;

            String car_type_exp = tv_car_type.getText().toString().trim();
            if ("".equals(car_type_exp)) {
                showToast("请选择车型");
                return;
            }
            // The tag is set together with the text in onActivityResult, so a non-empty car type
            // text implies a CarBrandResult tag.
            CarBrandResult carBrandResult = (CarBrandResult) tv_car_type.getTag();
            vehicleInfoRequest.brand_id = carBrandResult.brand_id;
            vehicleInfoRequest.series_id = carBrandResult.series_id;

            String car_color_exp = tv_car_color.getText().toString().trim();
            if ("".equals(car_color_exp)) {
                showToast("请选择车身颜色");
                return;
            }
            vehicleInfoRequest.color_key = tv_car_color.getTag().toString();
            // Attached only after every car check passes; any failed check returns before this
            // point.
            driverRegRequest.vehicle_info = vehicleInfoRequest;
        }

        //------------------网络出租车驾驶证----------------
        if (ll_wlyy_sjkzzl.getVisibility() == View.VISIBLE) {//司机扩展
            AptitudesResult aptitudesResult = new AptitudesResult();
            // Driver extension section, shown for audit resource 3 when that record is not pending
            // or approved.
            Object license_front_img_path = iv_wlyy_czc_jsz_zm.getTag();
            if (license_front_img_path == null || "".equals(license_front_img_path.toString())) {
                showToast("请上传驾驶员资格证主页");
                return;
            }
            aptitudesResult.license_front_img_path = license_front_img_path.toString();

            Object license_back_img_path = iv_wlyy_czc_jsz_bm.getTag();
            if (license_back_img_path == null || "".equals(license_back_img_path.toString())) {
                showToast("请上传驾驶员资格证副页");
                return;
            }
            aptitudesResult.license_back_img_path = license_back_img_path.toString();

            String license_num = et_jsyzh.getText().toString().trim();
            if (license_num == null || "".equals(license_num.toString())) {
                showToast("请输入证号");
                return;
            }
            aptitudesResult.license_num = license_num;

            String license_date = tv_wlyy_zgz_fzrq.getText().toString().trim();
            if ("".equals(license_date)) {
                showToast("请选择资格证发证日期");
                return;
            }
            aptitudesResult.license_date = license_date;

            String first_license_date = tv_wlyy_cclzrq.getText().toString().trim();
            if ("".equals(first_license_date)) {
                showToast("请选择初次领证日期");
                return;
            }
            aptitudesResult.first_license_date = first_license_date;

            String license_start_valid_date = tv_wlyy_zgzyxqq.getText().toString().trim();
            if ("".equals(license_start_valid_date)) {
                showToast("请选择资格证有效期起");
                return;
            }
            aptitudesResult.license_start_valid_date = license_start_valid_date;

            String license_end_valid_date = tv_wlyy_zgzyxqz.getText().toString().trim();
            if ("".equals(license_end_valid_date)) {
                showToast("请选择资格证有效期起");
                return;
            }
            aptitudesResult.license_end_valid_date = license_end_valid_date;

            String issuing_agency = et_wlyy_zfjg.getText().toString().trim();
            if (issuing_agency == null || "".equals(issuing_agency.toString())) {
                showToast("请输入发证机构");
                return;
            }
            aptitudesResult.issuing_agency = issuing_agency;
            driverRegRequest.driver_extend_info = aptitudesResult;
        }

        // One object collects both the vehicle extension and the insurance fields, so both
        // sections land in the same vehicle_extend_info.
        VehicleInfoResult vehicleInfoResult = new VehicleInfoResult();

        // Vehicle extension section, visible only for resource 4 with register_type 1 or 2 and a
        // status other than pending or approved.
        if (ll_wlyy_clkzzl.getVisibility() == View.VISIBLE) {// 车辆扩展
            Object tc_front_img_path = iv_wlyy_czc_ysz_zm.getTag();
            if (tc_front_img_path == null || "".equals(tc_front_img_path.toString())) {
                showToast("请上传上传运输证主页");
                return;
            }
            vehicleInfoResult.tc_front_img_path = tc_front_img_path.toString();

            Object tc_back_img_path = iv_wlyy_czc_ysz_bm.getTag();
            if (tc_back_img_path == null || "".equals(tc_back_img_path.toString())) {
                showToast("请上传运输证副页");
                return;
            }
            vehicleInfoResult.tc_back_img_path = tc_back_img_path.toString();

            String trans_certificate_num = et_uszh.getText().toString().trim();
            if (trans_certificate_num == null || "".equals(trans_certificate_num.toString())) {
                showToast("请输入证号");
                return;
            }
            vehicleInfoResult.trans_certificate_num = trans_certificate_num;
            String trans_register_date = tv_wlyy_clccdjrq.getText().toString().trim();
            if ("".equals(trans_register_date)) {
                showToast("请选择车辆初次登记日期");
                return;
            }
            vehicleInfoResult.trans_register_date = trans_register_date;

            String trans_date_start = tv_wlyy_yszyxqq.getText().toString().trim();
            if ("".equals(trans_date_start)) {
                showToast("请选择运输证有效期");
                return;
            }
            vehicleInfoResult.trans_date_start = trans_date_start;
            String trans_date_stop = tv_wlyy_yszyxqz.getText().toString().trim();
            if ("".equals(trans_date_stop)) {
                showToast("请选择运输证有效期");
                return;
            }
            vehicleInfoResult.trans_date_stop = trans_date_stop;
            String trans_agency = et_wlyy_ysz_zfjg.getText().toString().trim();
            if (trans_agency == null || "".equals(trans_agency)) {
                showToast("请输入发证机构");
                return;
            }
            vehicleInfoResult.trans_agency = trans_agency;
        }

        // Insurance is shown whenever resource 4 or 6 is not pending or approved, including
        // register types for which the vehicle extension itself stays hidden.
        if (ll_bxxx.getVisibility() == View.VISIBLE) {// 保险信息
            Object commercial_insurance_image_path = iv_sybxzp.getTag();
            if (commercial_insurance_image_path == null || "".equals(commercial_insurance_image_path.toString())) {
                showToast("请上传商业保险照片");
                return;
            }
            vehicleInfoResult.commercial_insurance_image_path = commercial_insurance_image_path.toString();

            String insur_com = et_bxgsmc.getText().toString().trim();
            if (insur_com == null || "".equals(insur_com)) {
                showToast("请输入保险公司名称");
                return;
            }
            vehicleInfoResult.insur_com = insur_com;

            String insur_num = et_bxgsbdh.getText().toString().trim();
            if (insur_num == null || "".equals(insur_num)) {
                showToast("请输入保单号");
                return;
            }
            vehicleInfoResult.insur_num = insur_num;

            String  insur_amount = et_bxgsje.getText().toString().trim();
            if (insur_amount == null || "".equals(insur_amount)) {
                showToast("请输入保险金额");
                return;
            }
            vehicleInfoResult.insur_amount = insur_amount;

            String insur_eff = tv_bxgs_sxrq.getText().toString().trim();
            if (insur_eff == null || "".equals(insur_eff)) {
                showToast("请选择保险生效日期");
                return;
            }
            vehicleInfoResult.insur_eff = insur_eff;

            String insur_exp = tv_bxgs_dqrq.getText().toString().trim();
            if (insur_exp == null || "".equals(insur_exp)) {
                showToast("请选择保险到期日期");
                return;
            }
            vehicleInfoResult.insur_exp = insur_exp;
        }
        // Attached if either section is visible; fields of a hidden section stay unset on the
        // shared object.
        if(ll_wlyy_clkzzl.getVisibility() == View.VISIBLE || ll_bxxx.getVisibility() == View.VISIBLE){
            driverRegRequest.vehicle_extend_info = vehicleInfoResult;
        }
        // 巡游出租车驾驶员证
        if(ll_xycczjsyz.getVisibility() == View.VISIBLE){
            // Cruising-taxi driver section, resource 5; it also requires the supervision-card
            // photo, because ll_jdk is shown and hidden together with this section.
            DriverTaxiInfoRequest driverTaxiInfoRequest = new DriverTaxiInfoRequest();
            Object license_front_img_path_xsz = iv_xyc_jsz_zm.getTag();
            if (license_front_img_path_xsz == null || "".equals(license_front_img_path_xsz.toString())) {
                showToast("请上传巡游出租车驾驶证主页");
                return;
            }
            driverTaxiInfoRequest.license_front_img_path= license_front_img_path_xsz.toString();

            Object license_back_img_path_xsz = iv_xyc_jsz_bm.getTag();
            if (license_back_img_path_xsz == null || "".equals(license_back_img_path_xsz.toString())) {
                showToast("请上传巡游出租车驾驶证副页");
                return;
            }
            driverTaxiInfoRequest.license_back_img_path= license_back_img_path_xsz.toString();

            String license_start_valid_date_xsz = tv_xyc_start_date.getText().toString().trim();
            if ("".equals(license_start_valid_date_xsz)) {
                showToast("请选择巡游出租车驾驶证有效期开始日期");
                return;
            }
            driverTaxiInfoRequest.license_start_valid_date = license_start_valid_date_xsz;

            String license_end_valid_date_xsz = tv_xyc_end_date.getText().toString().trim();
            if ("".equals(license_end_valid_date_xsz)) {
                showToast("请选择巡游出租车驾驶证有效期结束日期");
                return;
            }
            driverTaxiInfoRequest.license_end_valid_date = license_end_valid_date_xsz;

            Object supervision_card_front_img_path_xsz = iv_fwjdk.getTag();
            if (supervision_card_front_img_path_xsz == null || "".equals(supervision_card_front_img_path_xsz.toString())) {
                showToast("请上传巡游出租车服务监督卡");
                return;
            }
            driverTaxiInfoRequest.supervision_card_front_img_path = supervision_card_front_img_path_xsz.toString();

            driverRegRequest.driver_taxi_info = driverTaxiInfoRequest;
        }
        // 巡游出租车道路运输证
        if(ll_czcdlysz.getVisibility() == View.VISIBLE) {
            // Taxi road-transport section, resource 6.
            VehicleTaxiInfoRequest vehicleTaxiInfoRequest = new VehicleTaxiInfoRequest();
            Object tc_front_img_path_xsz = iv_xyc_xkz_zm.getTag();
            if (tc_front_img_path_xsz == null || "".equals(tc_front_img_path_xsz.toString())) {
                showToast("请上传出租车道路许可证主页");
                return;
            }
            vehicleTaxiInfoRequest.tc_front_img_path = tc_front_img_path_xsz.toString();

            Object tc_back_img_path_xsz = iv_xyc_xkz_bm.getTag();
            if (tc_back_img_path_xsz == null || "".equals(tc_back_img_path_xsz.toString())) {
                showToast("请上传出租车道路许可证副页");
                return;
            }
            vehicleTaxiInfoRequest.tc_back_img_path =tc_back_img_path_xsz.toString();

            String trans_date_start_xsz = tv_slysz_start_date.getText().toString().trim();
            if ("".equals(trans_date_start_xsz)) {
                showToast("请选择出租车道路许可证有效期开始日期");
                return;
            }
            vehicleTaxiInfoRequest.trans_date_start = trans_date_start_xsz;

            String trans_date_stop_xsz = tv_slysz_end_date.getText().toString().trim();
            if ("".equals(trans_date_stop_xsz)) {
                showToast("请选择出租车道路许可证有效期结束日期");
                return;
            }
            vehicleTaxiInfoRequest.trans_date_stop = trans_date_stop_xsz;
            driverRegRequest.vehicle_taxi_info = vehicleTaxiInfoRequest;
        }

        // 基础参数
        driverRegRequest.vehicle_sn = getVehicleSn();
        driverRegRequest.driver_sn =  MmApplication.getInstance().getUserManager().getSn();
        // Device identifiers and app version are gathered through the DeviceInfo and Utils helpers
        // at submit time.
        driverRegRequest.imei = DeviceInfo.getIMEI(this);
        driverRegRequest.imsi = DeviceInfo.getIMSI(this);
        driverRegRequest.mac = DeviceInfo.getLocalMacAddressFromIp(this);
        driverRegRequest.app_version = Utils.getVersionName(DriverPerfectInformationActivity.this);
        // Coordinates are filled only when both the location pool and its last location exist;
        // otherwise those fields keep the request's defaults.
        if (MmApplication.getInstance().getLocationPoolManager() != null
                && MmApplication.getInstance().getLocationPoolManager().getLastLocation() != null) {
            driverRegRequest.latitude = MmApplication.getInstance().getLocationPoolManager().getLastLocation().getLatitude();
            driverRegRequest.longitude = MmApplication.getInstance().getLocationPoolManager().getLastLocation().getLongitude();
        }
        driverRegRequest.mobile_phone_model =  DeviceInfo.getMobilePhoneModel();
        kcPerfectDriverInfo(driverRegRequest);
    }

    /**
     *  提交资料
     */
    private void kcPerfectDriverInfo(DriverRegRequest driverRegRequest){
        // Shows a progress dialog for the request. On success it shows a toast and opens
        // NewMainActivity; on error it shows the server message and the form stays as filled.
        // onFinish dismisses the dialog in either case.
        KcActivityTask kcactivityTask = new KcActivityTask(DriverPerfectInformationActivity.this);
        kcactivityTask.kcPerfectDriverInfo(driverRegRequest,new SimpleDefaultCallBack<BaseResponse<DriverRegRequest>>() {
            @Override
            public void onStart(int requestId) {
                showProgressDialog();
            }

            @Override
            public void onSuccessBack(BaseResponse<DriverRegRequest> response, int requestId) {
                showToast("提交成功!");
                toActivity(NewMainActivity.class,true,true);
            }

            @Override
            public void onError(ResponseException e, int requestId) {
                showToast(e.getResult_msg());
            }

            @Override
            public void onFinish(int requestId) {
                dismissProgressDialog();
            }
        });
    }
    /**
     * Fetches one audit record per document group, where join_resources 1 to 6 mean driver basic,
     * vehicle basic, driver extension, vehicle extension, cruising-taxi driver and taxi road
     * transport. It rebuilds the status rows, shows each section only when its record is not
     * pending or approved, and then sets the wrappers, submit button and insurance visibility.
     */
    private void changeDefaultVehicle() {
        KcActivityTask kcactivityTask = new KcActivityTask(DriverPerfectInformationActivity.this);
        kcactivityTask.changeDefaultVehicle(MmApplication.getInstance().getUserManager().getSn(),new SimpleDefaultCallBack<BaseResponse<JourneyListResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<JourneyListResult> response, int requestId) {
                List<JourneyListResult> journeyList = response.result;
                // A null or empty list changes nothing, so every section keeps the visibility it
                // had from the layout or an earlier call.
                if (journeyList != null && journeyList.size() > 0) {
                    // Clearing first keeps repeated calls from stacking duplicate status rows.
                    ll_driver_status_layout.removeAllViews();
                    boolean isAllChecked = true;
                    boolean isShowBxxx = false;
                    for (JourneyListResult journeyListResult :journeyList) {
                        // Not submitted (0) or rejected (3) means more input is needed; for
                        // example, statuses 2, 1 and 3 give false, and the submit button stays
                        // visible.
                        if (journeyListResult.audit_status == 0
                                || journeyListResult.audit_status == 3) {
                            isAllChecked = false;
                        }
                        LinearLayout statusView = (LinearLayout) LayoutInflater.from(DriverPerfectInformationActivity.this)
                                .inflate(R.layout.include_driver_status, null);
                        TextView tv_information_type = (TextView) statusView.findViewById(R.id.tv_information_type);
                        TextView tv_information_status = (TextView) statusView.findViewById(R.id.tv_information_status);
                        if (1 == journeyListResult.join_resources) {
                            tv_information_type.setText("司机基础资料：");
                            // Html.fromHtml renders the coloured font snippet; an unknown status
                            // yields an empty string and a blank status.
                            tv_information_status.setText(Html.fromHtml(getAuditStatusStr(journeyListResult.audit_status)));
                        } else if (2 == journeyListResult.join_resources) {
                            tv_information_type.setText("车辆基础资料：");
                            tv_information_status.setText(Html.fromHtml(getAuditStatusStr(journeyListResult.audit_status)));
                            // Only statuses 1 and 2 hide the section; 0, 3 or any other value
                            // shows it.
                            if (1 == journeyListResult.audit_status || 2 == journeyListResult.audit_status) {
                                ll_car_info.setVisibility(View.GONE);
                            } else {
                                ll_car_info.setVisibility(View.VISIBLE);
                            }
                        } else if (3 == journeyListResult.join_resources) {
                            tv_information_type.setText("司机扩展资料：");
                            tv_information_status.setText(Html.fromHtml(getAuditStatusStr(journeyListResult.audit_status)));
                            if (1 == journeyListResult.audit_status || 2 == journeyListResult.audit_status) {
                                ll_wlyy_sjkzzl.setVisibility(View.GONE);
                            } else {
                                ll_wlyy_sjkzzl.setVisibility(View.VISIBLE);
                            }
                        } else if (4 == journeyListResult.join_resources) {
                            tv_information_type.setText("车辆扩展资料：");
                            tv_information_status.setText(Html.fromHtml(getAuditStatusStr(journeyListResult.audit_status)));
                            if (1 == journeyListResult.audit_status || 2 == journeyListResult.audit_status) {
                                ll_wlyy_clkzzl.setVisibility(View.GONE);
                            } else {
                                // Only register types 1 and 2 may see this section; for example,
                                // register_type 3 with status 0 keeps it hidden but still sets
                                // isShowBxxx, so insurance appears.
                                if ((driverInfoSelectResult != null && driverInfoSelectResult.register_type == 1) || (driverInfoSelectResult != null && driverInfoSelectResult.register_type == 2)) {
                                    ll_wlyy_clkzzl.setVisibility(View.VISIBLE);
                                } else {
                                    ll_wlyy_clkzzl.setVisibility(View.GONE);
                                }
                                isShowBxxx = true;
                            }
                        } else if (5 == journeyListResult.join_resources) {
                            // Resource 5 uses the same label as resource 3 but controls the
                            // cruising-taxi driver and supervision-card rows.
                            tv_information_type.setText("司机扩展资料：");
                            tv_information_status.setText(Html.fromHtml(getAuditStatusStr(journeyListResult.audit_status)));
                            if (1 == journeyListResult.audit_status || 2 == journeyListResult.audit_status) {
                                ll_xycczjsyz.setVisibility(View.GONE);
                                ll_jdk.setVisibility(View.GONE);
                            } else {
                                ll_xycczjsyz.setVisibility(View.VISIBLE);
                                ll_jdk.setVisibility(View.VISIBLE);
                            }
                        } else if (6 == journeyListResult.join_resources) {
                            tv_information_type.setText("车辆扩展资料：");
                            tv_information_status.setText(Html.fromHtml(getAuditStatusStr(journeyListResult.audit_status)));
                            if (1 == journeyListResult.audit_status || 2 == journeyListResult.audit_status) {
                                ll_czcdlysz.setVisibility(View.GONE);
                            } else {
                                ll_czcdlysz.setVisibility(View.VISIBLE);
                                // Set only when the record still needs input, as for resource 4.
                                isShowBxxx = true;
                            }
                        }
                        ll_driver_status_layout.addView(statusView);
                    }

                    // 控制服务证件 显示
                    if(ll_wlyy_sjkzzl.getVisibility() == View.GONE && ll_wlyy_clkzzl.getVisibility() == View.GONE){
                        ll_wlyy_czc_jsz.setVisibility(View.GONE);
                    }else{
                        ll_wlyy_czc_jsz.setVisibility(View.VISIBLE);
                    }

                    //控制从业资格 显示
                    if(ll_xycczjsyz.getVisibility() == View.GONE && ll_czcdlysz.getVisibility() == View.GONE){
                        ll_cyzg.setVisibility(View.GONE);
                    }else{
                        ll_cyzg.setVisibility(View.VISIBLE);
                    }

                    // 控制提交按钮 显示
                    if (isAllChecked) {
                        tv_submit.setVisibility(View.GONE);
                    } else {// 未全部提交
                        tv_submit.setVisibility(View.VISIBLE);
                    }

                    //控制保险 显示
                    if (isShowBxxx) {
                        ll_bxxx.setVisibility(View.VISIBLE);
                    } else {
                        ll_bxxx.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onError(ResponseException e, int requestId) {
                showToast(e.getResult_msg());
            }
        });
    }

    /**
     * 开启图库
     */
    public void addPic(ImageView imageView) {
        // If either permission is recorded as refused before, only a toast is shown and no system
        // request is made.
        boolean permissions_storage = PermissionsUtil.hasRefused(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        boolean permissions_camera = PermissionsUtil.hasRefused(new String[]{Manifest.permission.CAMERA});

        if (permissions_storage || permissions_camera) {
            showToastPermissions(getResources().getString(R.string.permissions_tips));
        } else {
            PermissionUtils.requestPermissions((BaseActivity) getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PIC_REQUEST,
                    new PermissionUtils.PermissionsCallback() {
                        @Override
                        public void onRequestPermissionsResult(int requestCode, String[] deniedPermissions, int[] grantResults) {
                            // Opens the picker only when deniedPermissions is non-null and
                            // non-empty and the first grant result equals PERMISSION_GRANTED;
                            // every other outcome takes the else branch.
                            if (deniedPermissions != null && deniedPermissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                openPictureSelector(imageView);
                            } else {
                                showToastPermissions(getResources().getString(R.string.permissions_tips));
                                // A refusal is saved for both permissions, whichever one was
                                // actually denied.
                                GlobalData.getInstance().saveRefusedNum(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                GlobalData.getInstance().saveRefusedNum(Manifest.permission.CAMERA);
                            }
                        }
                    });
        }
    }

    /**
     * Only the first picked item is used. Its path is chosen as the compressed path, else the real
     * path, else the original path, and if all three are null nothing happens.
     */
    public void openPictureSelector(ImageView imageView) {
        PictureSelectorUtils.openPictureSelector(DriverPerfectInformationActivity.this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> mediaWrapper) {
                if (mediaWrapper != null && mediaWrapper.size() != 0) {
                    LocalMedia localMedia = mediaWrapper.get(0);
                    String filePath = localMedia.getCompressPath();
                    if (filePath == null) {
                        filePath = localMedia.getRealPath();
                    }
                    if (filePath == null) {
                        filePath = localMedia.getPath();
                    }
                    if (filePath == null) {
                        return;
                    }
                    // The preview is loaded from the local file before the upload starts, so the
                    // photo shows even if the upload later fails and the tag is never set.
                    GlideEngine.createGlideEngine().loadImage(DriverPerfectInformationActivity.this, filePath, imageView);
                    ossUploadImg(imageView, filePath);
                }
            }
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 上传图片
     */
    private void ossUploadImg(final ImageView imageView, String file_path) {
        // While an upload is in flight, the view and path are queued rather than started. For
        // example, picking photo B while A uploads queues B; A's callback sets A's tag and then
        // starts B.
        if (uploadingImageView != null) {
            pendingUploadViews.add(imageView);
            pendingUploadPaths.add(file_path);
            return;
        }
        // Marks the upload as busy before registering the callback, so picks arriving meanwhile go
        // into the queue.
        uploadingImageView = imageView;
        List<MultimediaMode> multimediaMode = new ArrayList<MultimediaMode>();
        MultimediaMode mode = new MultimediaMode();
        mode.multimedia_path = file_path;
        multimediaMode.add(mode);
        // The callback is registered on the shared OssManager before the upload starts. Uploads
        // run one at a time, so a result is written to whichever view this call was made for.
        OssManager.getInstance().setPutFilesCallback(new OssManager.PutFilesCallback() {
            @Override
            public void putSuccess(List<MultimediaMode> multimediaMode) {
                if (multimediaMode != null && multimediaMode.size() > 0) {
                    // Only the first returned item's storage path is stored; a null or empty
                    // result list leaves the tag as it was, including any path from an earlier
                    // upload.
                    imageView.setTag(multimediaMode.get(0).multimedia_oss_path);//上传后的OSS地址
                }
                uploadNextImg();
            }

            @Override
            public void putFailure(String error) {
                // On failure the tag keeps its previous value, so a view with no earlier upload
                // will still be reported as missing at submission.
                showToast("上传文件失败!");
                uploadNextImg();
            }
        });
        OssManager.getInstance().asyncPutFiles(multimediaMode);
    }

    /**
     * Clears the busy marker before dequeuing, so the recursive ossUploadImg call starts the next
     * upload instead of queueing it again; when the queue is empty the uploader simply goes idle.
     */
    private void uploadNextImg() {
        uploadingImageView = null;
        if (!pendingUploadViews.isEmpty()) {
            ossUploadImg(pendingUploadViews.remove(0), pendingUploadPaths.remove(0));
        }
    }

    /**
     * Appends each licence class as a name and key pair; the list is not cleared, so a second call
     * would add every entry again.
     */
    public void driverRegisterCitySelect() {
        CarTask carTask = new CarTask(this);
        carTask.getDriverDlClass(new SimpleDefaultCallBack<BaseResponse<CarBrandResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<CarBrandResult> response, int requestId) {
                List<CarBrandResult> registerResults = response == null ? null : response.result;
                if (registerResults != null && registerResults.size() > 0) {
                    for (CarBrandResult carBrandResult : registerResults) {
                        WheelSingleBean wheelSingleBean = new WheelSingleBean();
                        wheelSingleBean.setName(carBrandResult.dl_class_name);
                        wheelSingleBean.setObj(carBrandResult.dl_class_key);
                        carBrandResults.add(wheelSingleBean);
                    }
                }
            }
        });
    }

    /**
     * Builds the vehicle-type picker entries from vehicle_level_name and vehicle_level_key,
     * appending without clearing.
     */
    public void getVehicleLevel() {
        CarTask carTask = new CarTask(this);
        carTask.getVehicleLevel(new SimpleDefaultCallBack<BaseResponse<CarBrandResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<CarBrandResult> response, int requestId) {
                List<CarBrandResult> registerResults = response == null ? null : response.result;
                if (registerResults != null && registerResults.size() > 0) {
                    for (CarBrandResult carBrandResult : registerResults) {
                        WheelSingleBean wheelSingleBean = new WheelSingleBean();
                        wheelSingleBean.setName(carBrandResult.vehicle_level_name);
                        wheelSingleBean.setObj(carBrandResult.vehicle_level_key);
                        vehicleLevelResults.add(wheelSingleBean);
                    }
                }
            }
        });
    }

    /**
     * Builds the fuel-type picker entries from fuel_type_name and fuel_type_key; a null response
     * or empty result leaves the list unchanged.
     */
    public void getVehicleFuelType() {
        CarTask carTask = new CarTask(this);
        carTask.getVehicleFuelType(new SimpleDefaultCallBack<BaseResponse<CarBrandResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<CarBrandResult> response, int requestId) {
                List<CarBrandResult> registerResults = response == null ? null : response.result;
                if (registerResults != null && registerResults.size() > 0) {
                    for (CarBrandResult carBrandResult : registerResults) {
                        WheelSingleBean wheelSingleBean = new WheelSingleBean();
                        wheelSingleBean.setName(carBrandResult.fuel_type_name);
                        wheelSingleBean.setObj(carBrandResult.fuel_type_key);
                        fuelTypeResults.add(wheelSingleBean);
                    }
                }
            }
        });
    }

    /**
     * 获取OssConfig
     */
    private void getOssConfig() {
        // Stores the config on MmApplication first, then calls OssManager.getOss, so getOss runs
        // with this config already in place; the task is built from the class's simple name rather
        // than the activity.
        CommonServiceTask carTask = new CommonServiceTask(DriverPerfectInformationActivity.class.getSimpleName());
        carTask.getOssConfig(new SimpleDefaultCallBack<BaseResponse<OssConfigResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<OssConfigResult> response, int requestId) {
                MmApplication.getInstance().mOssConfigResult = response.getResult();
                OssManager.getInstance().getOss();
            }
        });
    }

    /**
     * 查询司机信息（包含车辆信息）
     */
    private void httpGetDriverInfo() {
        // Queries the driver's details with request id 1 under a progress dialog. A non-null
        // result stores the details, hides the three car rows for register_type 3 or 4, then
        // starts changeDefaultVehicle. A null result starts no visibility update.
        DriverServiceTask driverServiceTask = new DriverServiceTask(this);
        DriverInfoSelectParam driverInfoSelectParam = new DriverInfoSelectParam();
        driverInfoSelectParam.driver_sn = MmApplication.getInstance().getUserManager().getSn();
        driverServiceTask.driver_info_select(driverInfoSelectParam, 1,new DefaultActivity.SimpleDefaultCallBack<BaseResponse<DriverInfoSelectResult>>() {

            @Override
            public void onStart(int requestId) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int requestId) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccessBack(BaseResponse<DriverInfoSelectResult> response, int requestId) {
                driverInfoSelectResult = response.getResult();
                if (driverInfoSelectResult != null) {
                    if (3==driverInfoSelectResult.register_type || 4==driverInfoSelectResult.register_type) {
                        ll_car_info_type.setVisibility(View.GONE);
                        ll_car_reg_date.setVisibility(View.GONE);
                        ll_car_info_img.setVisibility(View.GONE);
                    }
                    changeDefaultVehicle();
                }
            }
        });
    }

    /**
     * Returns the vehicle_sn of the first vehicle whose is_default is non-null and equal to 1; for
     * flags null, 0 and 1 it returns the third vehicle's serial. It returns null when there is no
     * driver info, no vehicle list or no default.
     */
    private String getVehicleSn() {
        if (driverInfoSelectResult == null) return null;
        if (driverInfoSelectResult.vehicle_info == null || driverInfoSelectResult.vehicle_info.size() == 0) {
            return null;
        }
        for (VehicleInfoResult vehicleInfoResult : driverInfoSelectResult.vehicle_info) {
            // The null check comes first because is_default is compared after unboxing, which
            // would throw on null.
            if (vehicleInfoResult.is_default != null && vehicleInfoResult.is_default == 1) {
                return vehicleInfoResult.vehicle_sn;
            }
        }
        return null;
    }

    /**
     * Builds the colour picker entries from color_name and color_key, appending to
     * carColorsResults without clearing it.
     */
    public void getVehicleColor() {
        CarTask carTask = new CarTask(this);
        carTask.getVehicleColor(new SimpleDefaultCallBack<BaseResponse<CarBrandResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<CarBrandResult> response, int requestId) {
                List<CarBrandResult> registerResults = response == null ? null : response.result;
                if (registerResults != null && registerResults.size() > 0) {
                    for (CarBrandResult carBrandResult : registerResults) {
                        WheelSingleBean wheelSingleBean = new WheelSingleBean();
                        wheelSingleBean.setName(carBrandResult.color_name);
                        wheelSingleBean.setObj(carBrandResult.color_key);
                        carColorsResults.add(wheelSingleBean);
                    }
                }
            }
        });
    }

    /**
     * 审核状态 0未提交 1:待审核 2：审核成功 3：审核失败
     */
    private String getAuditStatusStr(int audit_status) {
        // Returns an HTML font snippet for Html.fromHtml; statuses 0, 1 and 3 share one colour, 2
        // uses another, and any other value returns an empty string.
        switch (audit_status) {
            case 0:
                return "<font color='#FF56B3'>未提交</font>";
            case 1:
                return "<font color='#FF56B3'>审核中</font>";
            case 2:
                return "<font color='#01A928'>审核通过</font>";
            case 3:
                return "<font color='#FF56B3'>审核不通过</font>";
            default:
                return "";
        }
    }

}
