/*
 * Shows the logged-in driver's profile. initLoad starts two separate requests keyed by the user
 * manager's sn: one for the driver's details and one for the main-page summary. The details answer
 * is cached here and in the user manager, then written into the bound views, including the single
 * vehicle flagged as default. The main-page answer is kept in mDriverMainpageInfoSelectResult and
 * sets the application-wide is_compulsory_pay flag. changeDefaultVehicle, reached from
 * VehicleWheelSelectListener, reads that answer to decide whether a switch is allowed, and reruns
 * both queries after a successful switch.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.personalCenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.manager.AppManager;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.DriverServiceTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.KcActivityTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.MainFlowServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverInfoSelectParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverRegRequest;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverInfoSelectResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverMainpageInfoSelectResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.JourneyListResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.VehicleInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CircleImageView;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.WheelViewSingleDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.login.LoginOrRegisterWebViewActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.modifytelephone.ModifyTelephoneActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.DriverPerfectInformationActivity;

/**
 * 司机基本信息界面
 */

public class DriverInformationActivity extends DefaultActivity {
    /**
     * These fields are filled by DriverInformationActivity_ViewBinding, which assigns them
     * directly and sets them back to null in unbind, so they must stay non-private.
     */
    @BindView(R.id.civ_driver_portrait)
    CircleImageView civ_driver_portrait;//头像
    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name;//司机姓名
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;//车型
    @BindView(R.id.tv_car_number)
    TextView tv_car_number;//车牌号
    /**
     * The car-info row is visible only when the login type is 1 (see initLoad).
     */
    @BindView(R.id.ll_carfnfo)
    LinearLayout ll_carfnfo;
    @BindView(R.id.tv_phone)
    TextView tv_phone;//电话
    @BindView(R.id.tv_is_auth_autonym)
    TextView tv_is_auth_autonym;//是否认证
    @BindView(R.id.tv_area_name)
    TextView tv_area_name;//认证车城
    @BindView(R.id.tv_dl_number)
    TextView tv_dl_number;//驾驶证号
    @BindView(R.id.tv_car_color)
    TextView tv_car_color;
    @BindView(R.id.tv_driver_manager_company_name)
    TextView tv_driver_manager_company_name;
    @BindView(R.id.tv_vehicle_manager_company_name)
    TextView tv_vehicle_manager_company_name;
    @BindView(R.id.ll_perfect_information)
    LinearLayout ll_perfect_information;
    @BindView(R.id.line_perfect_information)
    View line_perfect_information;
    /**
     * Holds the latest driver-details answer and stays null until the first non-null answer
     * arrives.
     */
    private DriverInfoSelectResult mDriverInfoSelectResult;
    /**
     * Holds the latest main-page answer, which may be null; changeDefaultVehicle dereferences it,
     * so it must have arrived before a vehicle is picked.
     */
    private DriverMainpageInfoSelectResult mDriverMainpageInfoSelectResult;



    /**
     * Applies a driver-details answer and ignores null. Caching it in the user manager lets other
     * screens read the same result. The name, phone and licence views are written only when
     * driver_info exists; otherwise they keep their previous text.
     */
    private void handDriver_info_select(DriverInfoSelectResult driverInfoSelectResult) {
        if (driverInfoSelectResult == null) {
            return;
        }
        this.mDriverInfoSelectResult=driverInfoSelectResult;
        MmApplication.getInstance().getUserManager().setDriverInfoSelectResult(driverInfoSelectResult);
        // Only the value exactly 1 counts as authenticated; 0 or any other value shows the
        // unauthenticated label.
        if (driverInfoSelectResult.is_auth_autonym == 1) {
            tv_is_auth_autonym.setText("已认证");
        } else {
            tv_is_auth_autonym.setText("未认证");
        }

        tv_area_name.setText(driverInfoSelectResult.area_name);
        if (driverInfoSelectResult.driver_info != null) {
            tv_dl_number.setText(Utils.getDlNumber(driverInfoSelectResult.driver_info.dl_number));
            tv_driver_name.setText(driverInfoSelectResult.driver_info.name);
            tv_phone.setText(Utils.getPhone(driverInfoSelectResult.driver_info.phone));
        }

        // The default vehicle is the last entry whose is_default is 1. For flags [1, null, 1], the
        // third entry wins; if none is flagged, the car views keep their old text.
        if (driverInfoSelectResult.vehicle_info != null && driverInfoSelectResult.vehicle_info.size() > 0) {

            VehicleInfoResult vehicleInfoResult = null;
            for (VehicleInfoResult v : driverInfoSelectResult.vehicle_info) {
                if (v.is_default != null && v.is_default == 1) {
                    vehicleInfoResult = v;
                }
            }
            if (vehicleInfoResult != null) {

                tv_car_number.setText(vehicleInfoResult.plate_number);
                // Car type is brand, a space, then series, so brand "A" with series "B" shows "A
                // B"; a null or empty brand shows the series alone.
                if (!TextUtils.isEmpty(vehicleInfoResult.brand_name)) {
                    tv_car_type.setText(vehicleInfoResult.brand_name+" "+vehicleInfoResult.series_name);
                }else{
                    tv_car_type.setText(vehicleInfoResult.series_name);
                }

                tv_car_color.setText(vehicleInfoResult.color_name);
            }
        }

        tv_driver_manager_company_name.setText(driverInfoSelectResult.driver_manager_company_name);
        tv_vehicle_manager_company_name.setText(driverInfoSelectResult.vehicle_company_name);

    }




    /**
     * Sets the title, shows the car row only for login type 1, then fires both queries. They run
     * independently, so their answers may arrive in either order.
     */
    @Override
    public void initLoad() {

        showNavTitleDefault("个人资料");

        if (getUserManager().getLoginType()==1) {
            ll_carfnfo.setVisibility(View.VISIBLE);
        }else {
            ll_carfnfo.setVisibility(View.GONE);
        }
        httpDriver_info_select();
        httpDriver_mainpage_info_select();
    }

    /**
     * The binding class attaches this handler to all four rows, and each row is dispatched by its
     * view id.
     */
    @OnClick({R.id.ll_car_info, R.id.ll_company_information, R.id.ll_phonenumber, R.id.ll_perfect_information})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_car_info:
                toActivity(VehicleSelectedActivity.class);
                break;
            case R.id.ll_company_information://公司信息

                break;
            case R.id.ll_phonenumber://司机电话

                // The phone number can be changed only when the login type is not 1; for type 1
                // the tap does nothing.
                if (getUserManager().getLoginType()!=1) {
                    toActivityWithAnim(ModifyTelephoneActivity.class);
                }
                break;
            case R.id.ll_perfect_information:
                toActivityWithAnim(DriverPerfectInformationActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_information;
    }

    //司机基本信息查询
    private void httpDriver_info_select() {
        DriverInfoSelectParam driverInfoSelectParam = new DriverInfoSelectParam();
        String driver_sn = MmApplication.getInstance().getUserManager().getSn();

        driverInfoSelectParam.driver_sn = driver_sn;
        DriverServiceTask driverServiceTask = new DriverServiceTask(this);
        driverServiceTask.driver_info_select(driverInfoSelectParam, -1, new ProgressResponseCallback<BaseResponse<DriverInfoSelectResult>>() {
            @Override
            public void onSuccess(BaseResponse<DriverInfoSelectResult> result, int flag) {
                if (result == null || result.getResult() == null) {
                    AppManager.getAppManager().finishAllActivity();
                    toActivity(LoginOrRegisterWebViewActivity.class);
                    return;
                }
                DriverInfoSelectResult driverInfoSelectResult = result.getResult();
                handDriver_info_select(driverInfoSelectResult);
            }


        });
    }

    //编辑司机基本信息
    private void kcEditDriverBaseInfo(final DriverRegRequest driverRegRequest) {
        // Writes the current user's sn into the caller's request before sending, overwriting any
        // driver_sn the caller set.
        driverRegRequest.driver_sn = MmApplication.getInstance().getUserManager().getSn();

        KcActivityTask kcActivityTask = new KcActivityTask(this);
        kcActivityTask.kcEditDriverBaseInfo(driverRegRequest, new ProgressResponseCallback<BaseResponse<DriverRegRequest>>() {
            @Override
            public void onSuccess(BaseResponse<DriverRegRequest> result, int flag) {
                // Toasts are posted through runOnUiThread so these callbacks do not depend on the
                // thread they run on. The follow-up details query refreshes the views with the
                // edited values.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("编辑成功!");
                    }
                });
                httpDriver_info_select();
            }

            @Override
            public void onError(ResponseException e, int flag) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getResult_msg());
                    }
                });

            }
        });
    }

    /**
     * Switches the default vehicle to vehicleSn, which must not be null. Nothing is sent when it
     * already equals the main page's vehicle_sn. The request goes out only when driving_status is
     * 0; any other status shows a toast refusing the switch. On success both queries rerun so the
     * car views and the main-page data follow the new vehicle.
     */
    final void changeDefaultVehicle(String vehicleSn) {
        if (!vehicleSn.equals(mDriverMainpageInfoSelectResult.vehicle_sn)) {
            if (mDriverMainpageInfoSelectResult.driving_status == 0) {
                KcActivityTask kcActivityTask = new KcActivityTask(this);
                kcActivityTask.changeDefaultVehicle(MmApplication.getInstance().getUserManager().getSn(), vehicleSn, new ProgressResponseCallback<BaseResponse<JourneyListResult>>() {
                    @Override
                    public void onSuccess(BaseResponse<JourneyListResult> result, int flag) {
                        httpDriver_info_select();
                        httpDriver_mainpage_info_select();

                    }

                    @Override
                    public void onError(ResponseException e, int flag) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(e.getResult_msg());
                            }
                        });

                    }
                });
            }else {
                showToast("车辆在听单状态下不能切换车辆");
            }
        }
    }

    WheelViewSingleDialog wheelViewSingleDialog = null;

    //司机主界面查询信息
    private void httpDriver_mainpage_info_select() {

        // is_compulsory_pay is reset to 0 before every main-page query and set back to 1 while the
        // answer still demands payment.
        MmApplication.getInstance().is_compulsory_pay=0;
        // The answer is stored even when its result is null, so a later answer can reset
        // mDriverMainpageInfoSelectResult to null.
        new MainFlowServiceTask(this).driver_mainpage_info_select(getUserManager().getSn(),new SimpleDefaultCallBack<BaseResponse<DriverMainpageInfoSelectResult>>(){
            @Override
            public void onSuccessBack(BaseResponse<DriverMainpageInfoSelectResult> result, int flag) {

                mDriverMainpageInfoSelectResult = result.getResult();
                // The flag returns to 1 only when there is at least one unpaid order and the
                // answer marks payment compulsory. For example, unpaid_order_num 2 with
                // is_compulsory_pay 0 leaves it at 0.
                if (mDriverMainpageInfoSelectResult != null && mDriverMainpageInfoSelectResult.unpaid_service_amount_info != null
                        && mDriverMainpageInfoSelectResult.unpaid_service_amount_info.unpaid_order_num > 0
                        && mDriverMainpageInfoSelectResult.unpaid_service_amount_info.is_compulsory_pay == 1) {
                    MmApplication.getInstance().is_compulsory_pay = 1;
                }

            }
        });
    }
}
