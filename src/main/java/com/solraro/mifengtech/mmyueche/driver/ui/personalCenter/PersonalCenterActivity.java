/*
 * Shows a driver's profile page whose rows, labels and data sources change with the login type (1
 * to 5) that the user manager reports. initLoad sets up the layout for that type and, for types 2
 * to 5, fills the portrait, name and score from cached login data; type 1 gets them from a
 * driver-info request instead. onResume asks again for the face-capture status and, for type 1,
 * for the driver info. Network callbacks write into the bound views and into the facial_image
 * field, which the face-capture click later passes on. Clicks send most rows to other screens,
 * again choosing the target by login type.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.personalCenter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.manager.AppManager;
import com.common.core.utils.ImageLoaderUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.DriverServiceTask;
import com.solraro.mifengtech.mmyueche.driver.manager.SystemConfigManager;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverInfoSelectParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonSystemMessageResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ContactInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverInfoSelectResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverLoginResult;
import com.solraro.mifengtech.mmyueche.driver.tcubus.JourneyListActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.bc.BcJourneyListActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CircleImageView;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.InterCityCarOrderActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.PerformanceActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.wallet.InterCityWalletActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.login.LoginOrRegisterWebViewActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.messagecenter.MessageCenterActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.mycar.MyCarActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.mywallet.MyWalletActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.PerformanceCarActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.ServiceChargeListActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.TravelListActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.setting.SetttingActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.shuttlebus.BusOrderActivity;

public class PersonalCenterActivity extends DefaultActivity {

    /**
     * Face image value from the last driverInfoLogin response that had a non-empty one; null until
     * then. The else branch there never clears it, so a value from an earlier resume stays.
     */
    private String facial_image = null;
    /**
     * Filled only when the vehicle company contact request returns a non-empty phone.
     */
    @BindView(R.id.tv_vehicle_registration_unit_phone)
    TextView tv_vehicle_registration_unit_phone;

    /**
     * Row hidden when no contact phone comes back; when a phone does come back, tapping it dials
     * that number.
     */
    @BindView(R.id.ll_vehicle_registration_unit)
    LinearLayout ll_vehicle_registration_unit;
    @BindView(R.id.iv_level)
    ImageView iv_level;
    /**
     * Unread-message marker, shown only when the server reports at least one message.
     */
    @BindView(R.id.iv_sys_msg)
    ImageView iv_sys_msg;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.civ_driver_portrait)
    CircleImageView civ_driver_portrait;
    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name;
    @BindView(R.id.tv_driver_type)
    TextView tv_driver_type;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.ll_mywallet)
    LinearLayout ll_mywallet;

    @BindView(R.id.v_ServiceCharge)
    View v_ServiceCharge;

    @BindView(R.id.v_mywallet)
    View v_mywallet;
    @BindView(R.id.ll_ServiceCharge)
    LinearLayout ll_ServiceCharge;

    @BindView(R.id.ll_face_capture)
    LinearLayout ll_face_capture;

    /**
     * Cleared in initLoad, then set to the done or not-uploaded text by driverInfoLogin.
     */
    @BindView(R.id.tv_face_capture_status)
    TextView tv_face_capture_status;

    @BindView(R.id.ll_performance)
    LinearLayout ll_performance;
    @BindView(R.id.line_intercity_wallet)
    View line_intercity_wallet;
    @BindView(R.id.line_car)
    View line_car;

    @BindView(R.id.ll_intercity_wallet)
    LinearLayout ll_intercity_wallet;
    @BindView(R.id.v_message)
    View v_message;

    @BindView(R.id.v_performance)
    View v_performance;
    @BindView(R.id.ll_my_car)
    LinearLayout ll_my_car;
    @BindView(R.id.tv_service_phone)
    TextView tv_service_phone;

    @BindView(R.id.ll_my_travel)
    LinearLayout ll_my_travel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personalcenter;
    }


    /**
     * Runs each time the page comes back, so the face-capture status is fresh after returning from
     * FaceCaptureActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        driverInfoLogin();
        // Only type 1 reloads driver info here, because only type 1 fills the name, portrait and
        // score from that request; the other types use cached login data in initLoad.
        if (getUserManager().getLoginType() == 1) {
            httpDriver_info_select();
        }

    }

    /**
     * Sets up the page for the current login type: it hides or shows rows and separators and, for
     * types 2 to 5, fills the header from cached login data.
     */
    @Override
    public void initLoad() {
        showNavTitleDefault("我的");
        tv_face_capture_status.setText("");
        // Only types 2, 4 and 5 ask for the vehicle company contact; for the other types that row
        // stays as the layout leaves it.
        if (getUserManager().getLoginType() == 2 || getUserManager().getLoginType() == 4 || getUserManager().getLoginType() == 5) {
            driverVehicleCompanyContact();
        }
        getUnreadMessageNum();
        tv_service_phone.setText(SystemConfigManager.getInstance().getCustomer_service_phone());
        // Back closes the page with slide animations, not the default transition.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
                overridePendingTransition(R.anim.ac_slide_right_in, R.anim.ac_slide_left_out);
            }
        });

        if (getUserManager() == null) finish();

        // Type 1 leaves the header to the driver-info response from httpDriver_info_select, so
        // this branch sets no name, portrait or score.
        if (getUserManager().getLoginType() == 1) {
            tv_driver_type.setText("快车");
            ll_mywallet.setVisibility(View.VISIBLE);
            ll_performance.setVisibility(View.VISIBLE);
            ll_intercity_wallet.setVisibility(View.GONE);
            line_intercity_wallet.setVisibility(View.GONE);
            ll_my_car.setVisibility(View.GONE);
            line_car.setVisibility(View.VISIBLE);
            v_mywallet.setVisibility(View.VISIBLE);
            ll_ServiceCharge.setVisibility(View.VISIBLE);
            v_ServiceCharge.setVisibility(View.VISIBLE);
            httpDriver_info_select();
        } else if (getUserManager().getLoginType() == 2) {
            tv_driver_type.setText("城际专车");
            ll_mywallet.setVisibility(View.GONE);
            ll_performance.setVisibility(View.VISIBLE);
            ll_intercity_wallet.setVisibility(View.GONE);
            line_intercity_wallet.setVisibility(View.GONE);
            // Separators are turned on and off together with the rows they divide, so a hidden row
            // leaves no stray line.
            v_message.setVisibility(View.VISIBLE);
            ll_my_car.setVisibility(View.GONE);
            line_car.setVisibility(View.GONE);
            DriverLoginResult amountLogin = MmApplication.getInstance().getUserManager().getInterCityUser();
            // With no cached user the method returns here, so the header and the face-capture row
            // keep their layout defaults.
            if (amountLogin == null) return;
            ImageLoaderUtils.displayImage(amountLogin.head_img, civ_driver_portrait);
            tv_driver_name.setText(amountLogin.name + "  ");
            // Removes any drawables beside the name; the two trailing spaces come before any text
            // that follows.
            tv_driver_name.setCompoundDrawables(null, null, null, null);
            tv_score.setText(amountLogin.score);
            setLevelIcon(amountLogin.score);
            ll_face_capture.setVisibility(View.VISIBLE);
            // This overrides the GONE set a few lines above, so the separator ends up visible once
            // a cached user exists.
            line_intercity_wallet.setVisibility(View.VISIBLE);
        } else if (getUserManager().getLoginType() == 3) {
            tv_driver_type.setText("通勤车");
            ll_mywallet.setVisibility(View.GONE);
            ll_performance.setVisibility(View.GONE);
            ll_intercity_wallet.setVisibility(View.GONE);
            line_intercity_wallet.setVisibility(View.VISIBLE);
            ll_my_car.setVisibility(View.GONE);
            line_car.setVisibility(View.GONE);
            // Type 3 reads the bus-user record and, unlike types 2, 4 and 5, never shows the
            // face-capture row.
            DriverLoginResult amountLogin = MmApplication.getInstance().getUserManager().getBusUser();
            if (amountLogin == null) return;
            ImageLoaderUtils.displayImage(amountLogin.head_img, civ_driver_portrait);
            tv_driver_name.setText(amountLogin.name + "  ");
            tv_driver_name.setCompoundDrawables(null, null, null, null);
            tv_score.setText(amountLogin.score);
            setLevelIcon(amountLogin.score);
        } else if (getUserManager().getLoginType() == 4) {
            tv_driver_type.setText("便民快巴");
            ll_mywallet.setVisibility(View.GONE);
            ll_performance.setVisibility(View.GONE);
            v_performance.setVisibility(View.GONE);
            ll_intercity_wallet.setVisibility(View.GONE);
            line_intercity_wallet.setVisibility(View.GONE);
            v_message.setVisibility(View.VISIBLE);
            ll_my_car.setVisibility(View.GONE);
            line_car.setVisibility(View.GONE);
            DriverLoginResult amountLogin = MmApplication.getInstance().getUserManager().getInterCityUser();
            if (amountLogin == null) return;
            ImageLoaderUtils.displayImage(amountLogin.head_img, civ_driver_portrait);
            tv_driver_name.setText(amountLogin.name + "  ");
            tv_driver_name.setCompoundDrawables(null, null, null, null);
            tv_score.setText(amountLogin.score);
            setLevelIcon(amountLogin.score);
            ll_face_capture.setVisibility(View.VISIBLE);
            line_intercity_wallet.setVisibility(View.VISIBLE);
        } else if (getUserManager().getLoginType() == 5) {
            tv_driver_type.setText("包车");
            ll_mywallet.setVisibility(View.GONE);
            ll_performance.setVisibility(View.GONE);
            v_performance.setVisibility(View.GONE);
            ll_intercity_wallet.setVisibility(View.GONE);
            line_intercity_wallet.setVisibility(View.GONE);
            v_message.setVisibility(View.VISIBLE);
            ll_my_car.setVisibility(View.GONE);
            line_car.setVisibility(View.GONE);
            DriverLoginResult amountLogin = MmApplication.getInstance().getUserManager().getInterCityUser();
            if (amountLogin == null) return;
            ImageLoaderUtils.displayImage(amountLogin.head_img, civ_driver_portrait);
            tv_driver_name.setText(amountLogin.name + "  ");
            tv_driver_name.setCompoundDrawables(null, null, null, null);
            tv_score.setText(amountLogin.score);
            setLevelIcon(amountLogin.score);
        }
    }

    /**
     * Maps a score string to a star image. Null shows zero stars. Otherwise the value from
     * Utils.getInt picks the image: if that value is 3, icon_pentagram3 is shown, and any value
     * outside 1 to 5 falls to the zero-star image.
     */
    private void setLevelIcon(String level) {
        if (level == null) {
            iv_level.setImageResource(R.mipmap.icon_pentagram0);
            return;
        }
        int i = Utils.getInt(level);
        switch (i) {
            case 1:
                iv_level.setImageResource(R.mipmap.icon_pentagram1);
                break;
            case 2:
                iv_level.setImageResource(R.mipmap.icon_pentagram2);
                break;
            case 3:
                iv_level.setImageResource(R.mipmap.icon_pentagram3);
                break;
            case 4:
                iv_level.setImageResource(R.mipmap.icon_pentagram4);
                break;
            case 5:
                iv_level.setImageResource(R.mipmap.icon_pentagram5);
                break;
            default:
                iv_level.setImageResource(R.mipmap.icon_pentagram0);
        }
    }


    /**
     * One handler for every clickable row, sorted by view id.
     */
    @OnClick({R.id.ll_personal, R.id.ll_mywallet, R.id.ll_ServiceCharge, R.id.ll_setting, R.id.ll_message, R.id.ll_my_car, R.id.ll_performance, R.id.ll_intercity_wallet, R.id.ll_my_travel, R.id.tv_service_phone, R.id.ll_face_capture})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_intercity_wallet:
                toActivityWithAnim(InterCityWalletActivity.class);
                break;
            case R.id.ll_ServiceCharge:
                toActivityWithAnim(ServiceChargeListActivity.class);
                break;

            case R.id.ll_mywallet:
                toActivityWithAnim(MyWalletActivity.class);
                break;

            // Types 1 and 2 open different performance screens; types 3 to 5 do nothing on this
            // tap.
            case R.id.ll_performance:
                if (getUserManager().getLoginType() == 1)
                    toActivityWithAnim(PerformanceCarActivity.class);
                else if (getUserManager().getLoginType() == 2)
                    toActivityWithAnim(PerformanceActivity.class);
                else if (getUserManager().getLoginType() == 3) {
                }

                break;

            // Only login types outside 2 to 5 open the driver information screen; for types 2 to 5
            // the tap does nothing.
            case R.id.ll_personal:
                if (getUserManager().getLoginType() == 2 || getUserManager().getLoginType() == 3 || getUserManager().getLoginType() == 4 || getUserManager().getLoginType() == 5) {

                } else
                    toActivityWithAnim(DriverInformationActivity.class);
                break;

            case R.id.ll_setting:
                toActivityWithAnim(SetttingActivity.class);
                break;
            case R.id.ll_message:
                toActivityWithAnim(MessageCenterActivity.class);
                break;
            case R.id.ll_my_car:
                toActivityWithAnim(MyCarActivity.class);
                break;

            // Dials the customer service phone held by SystemConfigManager, the same number shown
            // in tv_service_phone.
            case R.id.tv_service_phone:
                startPhoneActivity(SystemConfigManager.getInstance().getCustomer_service_phone());
                break;

            // The trip list screen depends on the login type; a type outside 1 to 5 opens nothing.
            case R.id.ll_my_travel:
                if (getUserManager().getLoginType() == 1)
                    toActivityWithAnim(TravelListActivity.class);
                else if (getUserManager().getLoginType() == 2)
                    toActivityWithAnim(InterCityCarOrderActivity.class);
                else if (getUserManager().getLoginType() == 3)
                    toActivityWithAnim(BusOrderActivity.class);
                else if (getUserManager().getLoginType() == 4)
                    toActivityWithAnim(JourneyListActivity.class);
                else if (getUserManager().getLoginType() == 5)
                    toActivityWithAnim(BcJourneyListActivity.class);
                break;
            // Passes the known face image so the capture screen can show it, and adds the extra
            // only when facial_image is non-empty.
            case R.id.ll_face_capture:
                Intent intent = new Intent(PersonalCenterActivity.this, FaceCaptureActivity.class);
                if (!TextUtils.isEmpty(facial_image)) {
                    intent.putExtra("facial_image", facial_image);
                }
                startActivityWithAnim(intent, false);
                break;
        }
    }

    /**
     * Saves the result in the user manager before updating the views, so other screens can read
     * it. The portrait changes only for a non-empty image and the name only when driver_info and
     * its name are both present. The score is always written, so a null score clears the text and
     * shows zero stars.
     */
    private void handDriver_info_select(DriverInfoSelectResult result){
        MmApplication.getInstance().getUserManager().setDriverInfoSelectResult(result);
        if (!TextUtils.isEmpty(result.head_image)) {
            ImageLoaderUtils.displayImage(result.head_image, civ_driver_portrait);
        }

        if (result.driver_info != null) {
            if (result.driver_info.name != null) tv_driver_name.setText(result.driver_info.name + "  ");
        }
        tv_score.setText(result.score);
        setLevelIcon(result.score);
    }

    /**
     * Asks for driver info for the current driver sn with request code -1 and a progress callback.
     */
    private void httpDriver_info_select() {
        DriverInfoSelectParam param = new DriverInfoSelectParam();
        param.driver_sn = MmApplication.getInstance().getUserManager().getSn();
        new DriverServiceTask(this).driver_info_select(param, -1, new ProgressResponseCallback<BaseResponse<DriverInfoSelectResult>>() {
            @Override
            public void onSuccess(BaseResponse<DriverInfoSelectResult> data, int requestCode) {
                // A missing response or result counts as a lost session: every activity is closed
                // and the login page opens.
                if (data == null || data.getResult() == null) {
                    AppManager.getAppManager().finishAllActivity();
                    toActivity(LoginOrRegisterWebViewActivity.class);
                    return;
                }
                final DriverInfoSelectResult result = data.getResult();
                handDriver_info_select(result);
            }
        });

    }

    /**
     * Updates the unread marker. The start, error and finish callbacks are empty, so a failed
     * request leaves the marker as it was.
     */
    private void getUnreadMessageNum() {
        new CommonServiceTask(this).getUnreadMessageNum(MmApplication.getInstance().getUserManager().getSn(), new ResponseCallback<BaseResponse<CommonSystemMessageResult>>() {
            @Override
            public void onStart(int requestCode) {

            }

            @Override
            public void onError(ResponseException error, int requestCode) {

            }

            @Override
            public void onSuccess(BaseResponse<CommonSystemMessageResult> data, int requestCode) {
                final CommonSystemMessageResult result = data.getResult();
                if (result != null && result.message_num > 0) {
                    iv_sys_msg.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the marker's space, so the layout does not
                    // shift when messages arrive.
                    iv_sys_msg.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFinish(int requestCode) {

            }
        });
    }


    /**
     * Requests the contact phone of the driver's vehicle registration company and shows or hides
     * that row.
     */
    public void driverVehicleCompanyContact() {
        new CommonServiceTask(this).driverVehicleCompanyContact(getUserManager().getSn(), new SimpleDefaultCallBack<BaseResponse<ContactInfoResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<ContactInfoResult> response, int requestCode) {
                final ContactInfoResult result = response.getResult();

                if (result == null || TextUtils.isEmpty(result.contacts_phone)) {
                    ll_vehicle_registration_unit.setVisibility(View.GONE);
                } else {
                    tv_vehicle_registration_unit_phone.setText(result.contacts_phone);

                    // The listener captures this response's result, so it dials the number that
                    // was current when the response arrived.
                    ll_vehicle_registration_unit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startPhoneActivity(result.contacts_phone);
                        }
                    });

                    ll_vehicle_registration_unit.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Requests the driver's login record and uses it only to show face-capture status. A non-empty
     * facial_image marks capture done and stores the image for the capture screen; anything else
     * shows the not-uploaded text in a different colour.
     */
    public void driverInfoLogin() {
        new CommonServiceTask(this).driverInfoLogin(getUserManager().getSn(), new SimpleDefaultCallBack<BaseResponse<DriverLoginResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<DriverLoginResult> response, int requestCode) {
                final DriverLoginResult driverLoginResult = response.getResult();
                if (driverLoginResult != null && !TextUtils.isEmpty(driverLoginResult.facial_image)) {
                    facial_image = driverLoginResult.facial_image;
                    tv_face_capture_status.setText("采集完成");
                    tv_face_capture_status.setTextColor(Color.parseColor("#3FBB74"));
                } else {
                    tv_face_capture_status.setText("未上传");
                    tv_face_capture_status.setTextColor(Color.parseColor("#FF5250"));
                }
            }
        });

    }


}
