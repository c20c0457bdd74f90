/*
 * Lets a driver report for duty by choosing a vehicle plate, one of its lines, an end area of that
 * line and a tag, then posting these with the current location. On load it requests the tag list
 * and the vehicle/line list, pre-fills the selection from the server default, and starts location
 * updates once the location permission check succeeds. The pickers, the tag views and
 * geoLocationObserver fill the shared fields selectedPlateNum, selectedLine, area_id, tag_key and
 * mTencentLocation, and submit reads all of them. If there is no location fix yet at submit time,
 * location is restarted and message 10001 polls until a fix arrives, then driverReporting sends
 * the report.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.wallet;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.PermissionUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.DriverServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ReportingRequest;
import com.solraro.mifengtech.mmyueche.driver.model.response.ReportingLineResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ReportingResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.WarpLinearLayout;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.ReportingWheelSelectDialog;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.navix.api.location.GeoLocationObserver;

import java.util.List;

public class ReportingActivity extends DefaultActivity {

    @BindView(R.id.tv_plate_num)//车牌号
    TextView tv_plate_num;
    @BindView(R.id.tv_lines)    //线路
    TextView tv_lines;
    @BindView(R.id.tv_area)    //片区
    TextView tv_area;
    @BindView(R.id.iv_refresh) ImageView iv_refresh;
    @BindView(R.id.tabWarpLayout)
    WarpLinearLayout tabWarpLayout;
    /**
     * One picker dialog is reused for both plates and lines; each open hides and drops the
     * previous instance before creating a new one.
     */
    ReportingWheelSelectDialog oneWheelSelectDialog;
    /**
     * Server list of selectable vehicles and the default selection; while it is null both pickers
     * ignore taps.
     */
    private ReportingResult mReportingResult;
    /**
     * Chosen vehicle; its lines list is what the line picker offers.
     */
    private ReportingLineResult selectedPlateNum;
    private ReportingLineResult selectedLine;
    /**
     * Area to report in, set from the server default, from a line pick (start area) or by the
     * refresh toggle.
     */
    private String area_id;
    /**
     * Null until tags load, then the first tag's key, replaced on each tag tap; submit refuses to
     * proceed while it is empty.
     */
    private String tag_key;

    /**
     * Last fix whose latitude is nonzero, written only by geoLocationObserver and read by
     * driverReporting.
     */
    private TencentLocation mTencentLocation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reporting;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("报班");
        driverReportingTags();
        httpDriverAddTaskLines();
        // Location updates start only when the permission check succeeds; on refusal nothing
        // starts, and submit later asks the user to enable location.
        PermissionCheck.PermissionCheckCallback(
                1, this, "\"天府行\"请求获取\"位置\"权限，是否同意？用于获取司机当前位置信息。",
                new PermissionCheck.CheckCallback() {
                    @Override
                    public void checkSuccessTodo() {
                        MmApplication.getInstance().getLocationManager()
                                .startLocation(geoLocationObserver, 1000);
                    }

                    @Override
                    public void checkErrorTodo() {
                    }
                });
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message 10001 is the poll that submit posts while waiting for the first location fix.
        if (msg.what == 10001) {
            if (mTencentLocation != null) {
                // Pending polls are cleared before submitting so the report is sent only once.
                removeMessages(10001);
                dismissProgressDialog();
                driverReporting();
            }else {
                // No fix yet, so the poll is re-posted with a 1000 ms delay and the check repeats.
                mHandler.sendEmptyMessageDelayed(10001, 1000);
            }
        }
    }

    @OnClick({R.id.btn_submit, R.id.iv_refresh, R.id.ll_line_layout, R.id.ll_platenumber_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit://提交报班
                // Both the selection object and the shown text must be set; the line text is
                // cleared whenever a new plate is picked.
                if (selectedPlateNum==null||tv_plate_num.getText().toString().equals("")) {
                    showToast("请选择车牌号");
                    break;
                }
                if (selectedLine==null||tv_lines.getText().toString().equals("")) {
                    showToast("请选择线路");
                    break;
                }
                if (tag_key==null||"".equals(tag_key)) {
                    showToast("请选择标签");
                    break;
                }
                // Without a fix, submission is deferred: permissions are checked, location is
                // restarted and the poll takes over.
                if (mTencentLocation == null) {
                    String [] PERMISSION;
                    //判断版本是否在Android(12)版本上
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PERMISSION = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION};
                    } else {
                        PERMISSION = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                    }
                    List<String> permissions = PermissionUtils.findDeniedPermissions(
                            MmApplication.getInstance(), PERMISSION);
                    // Any denied permission stops the submission with a prompt.
                    if (permissions.size() > 0) {
                        showToast("请开启定位权限");
                        break;
                    }
                    MmApplication.getInstance().getLocationManager()
                            .startLocation(geoLocationObserver, 1000);
                    showProgressDialog("定位中...");
                    // Sent with no delay, so handleMessage checks for a fix straight away and then
                    // keeps re-posting every second.
                    mHandler.sendEmptyMessage(10001);
                    break;
                }
                driverReporting();
                break;
            case R.id.iv_refresh://线路刷新按钮
                // Refresh toggles the area between the line's two ends: an area_id equal to
                // start_area_id switches to end_area_id, and any other value, including a server
                // default that matches neither, switches to the start area.
                if (selectedLine==null){
                    break;
                }
                if (area_id==null||"".equals(area_id)){
                    area_id=selectedLine.start_area_id;
                    tv_area.setText(selectedLine.start_area_name);
                    break;
                }
                if (area_id.equals(selectedLine.start_area_id)) {
                    area_id=selectedLine.end_area_id;
                    tv_area.setText(selectedLine.end_area_name);
                } else {
                    area_id=selectedLine.start_area_id;
                    tv_area.setText(selectedLine.start_area_name);
                }
                break;
            case R.id.ll_line_layout://线路选择
                // The line picker needs the server list and a chosen plate that has at least one
                // line; otherwise the tap does nothing.
                if (mReportingResult == null) {
                    break;
                }
                if (oneWheelSelectDialog != null) {
                    oneWheelSelectDialog.hide();
                    oneWheelSelectDialog = null;
                }
                String plate_num = tv_plate_num.getText().toString();
                if (selectedPlateNum==null||"".equals(plate_num)) {
                    showToast("请选择车牌号");
                    break;
                }
                if (selectedPlateNum==null||selectedPlateNum.lines==null||selectedPlateNum.lines.size()==0) {
                    break;
                }

                oneWheelSelectDialog = new ReportingWheelSelectDialog(this);
                // The line list opens the dialog in mode 2, while the plate list below uses mode
                // 1.
                oneWheelSelectDialog.setCommonCitySelectResults(selectedPlateNum.lines, 2);
                oneWheelSelectDialog.setmOnCitySelectListener(new ReportingWheelSelectDialog.SelectListener() {
                    @Override
                    public void Select(ReportingLineResult result) {
                        // Picking a line always resets the area to that line's start area and
                        // shows the refresh toggle.
                        selectedLine = result;
                        tv_lines.setText(selectedLine.line_name);
                        area_id=selectedLine.start_area_id;
                        tv_area.setText(selectedLine.start_area_name);
                        iv_refresh.setVisibility(View.VISIBLE);
                    }
                });
                oneWheelSelectDialog.show();
                break;
            case R.id.ll_platenumber_layout://车牌号选择
                // The plate picker opens only when the server returned at least one selectable
                // vehicle.
                if (mReportingResult==null||mReportingResult.can_choose_data==null||mReportingResult.can_choose_data.size()==0) {
                    break;
                }
                if (oneWheelSelectDialog != null) {
                    oneWheelSelectDialog.hide();
                    oneWheelSelectDialog = null;
                }
                oneWheelSelectDialog = new ReportingWheelSelectDialog(this);
                oneWheelSelectDialog.setCommonCitySelectResults(mReportingResult.can_choose_data, 1);
                oneWheelSelectDialog.setmOnCitySelectListener(new ReportingWheelSelectDialog.SelectListener() {
                    @Override
                    public void Select(ReportingLineResult result) {
                        // Picking a plate clears the previous line and area, since they belong to
                        // the old vehicle, then preselects the plate's first line if it has one.
                        selectedPlateNum = result;
                        tv_plate_num.setText(selectedPlateNum.plate_num);

                        selectedLine = null;
                        tv_lines.setText("");
                        area_id = null;
                        tv_area.setText("");
                        if (selectedPlateNum.lines!=null&&selectedPlateNum.lines.size()>0){
                            selectedLine=selectedPlateNum.lines.get(0);
                            tv_lines.setText(selectedLine.line_name);
                            area_id=selectedLine.start_area_id;
                            tv_area.setText(selectedLine.start_area_name);
                            iv_refresh.setVisibility(View.VISIBLE);
                        }
                    }
                });
                oneWheelSelectDialog.show();
                break;
            default:
        }
    }

    //提交报班
    private void driverReporting() {
        // Expects selectedPlateNum, selectedLine and mTencentLocation to be non-null; it is
        // reached only after submit's checks pass or once the poll sees a fix.
        ReportingRequest reportRequest = new ReportingRequest();
        reportRequest.driver_id = MmApplication.getInstance().getUserManager().getDriverId();
        reportRequest.driver_sn = MmApplication.getInstance().getUserManager().getSn();
        reportRequest.vehicle_id = selectedPlateNum.vehicle_id;
        reportRequest.vehicle_sn=selectedPlateNum.vehicle_sn;
        reportRequest.tag_key=tag_key;
        reportRequest.line_id = selectedLine.line_id;
        reportRequest.line_sn=selectedLine.line_sn;
        reportRequest.area_id = area_id;

        // Sent as "longitude,latitude", for example longitude 104.06 and latitude 30.67 give
        // "104.06,30.67".
        reportRequest.lon_lat = String.valueOf(mTencentLocation.getLongitude()) + "," + String.valueOf(mTencentLocation.getLatitude());
        reportRequest.address = mTencentLocation.getAddress();

        new DriverServiceTask(this).driverReporting(reportRequest, new SimpleCallback<BaseResponse<ReportingResult>>() {

            @Override
            public void onSuccess(BaseResponse<ReportingResult> response, int task) {
                showToast("报班成功!");
                // Success closes the screen; on error the server message is shown and the
                // selections stay so the driver can retry.
                finishActivity();
            }

            @Override
            public void onError(ResponseException e, int task) {
                showToast(e.getResult_msg());
            }

            @Override
            public void onStart(int task) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int task) {
                dismissProgressDialog();
            }
        });

    }

    /**
     * Loads the selectable vehicles with their lines, plus the default selection used to pre-fill
     * the form.
     */
    private void httpDriverAddTaskLines() {
        new DriverServiceTask(this).driverReportingLines(new SimpleCallback<BaseResponse<ReportingResult>>() {

            @Override
            public void onSuccess(BaseResponse<ReportingResult> response, int task) {
                mReportingResult = response.getResult();
                if (mReportingResult!=null&&mReportingResult.default_data!=null) {
                    // The default vehicle is rebuilt from default_data; its lines are copied from
                    // the can_choose_data entry with the same plate_num, so with no match the line
                    // picker stays inert for it.
                    selectedPlateNum=new ReportingLineResult();
                    selectedPlateNum.plate_num=mReportingResult.default_data.plate_num;
                    selectedPlateNum.vehicle_id=mReportingResult.default_data.vehicle_id;
                    selectedPlateNum.vehicle_sn=mReportingResult.default_data.vehicle_sn;
                    if (mReportingResult.can_choose_data!=null){
                        for (ReportingLineResult dto:mReportingResult.can_choose_data){
                            if (selectedPlateNum.plate_num!=null&&dto.plate_num!=null&&dto.plate_num.equals(selectedPlateNum.plate_num)){
                                selectedPlateNum.lines=dto.lines;
                                break;
                            }
                        }
                    }

                    // The default line carries both area ends, so the refresh toggle works before
                    // any manual pick.
                    selectedLine=new ReportingLineResult();
                    selectedLine.line_id=mReportingResult.default_data.line_id;
                    selectedLine.line_sn=mReportingResult.default_data.line_sn;
                    selectedLine.line_name=mReportingResult.default_data.line_name;
                    selectedLine.start_area_id=mReportingResult.default_data.start_area_id;
                    selectedLine.start_area_name=mReportingResult.default_data.start_area_name;
                    selectedLine.end_area_id=mReportingResult.default_data.end_area_id;
                    selectedLine.end_area_name=mReportingResult.default_data.end_area_name;

                    // The default area is taken as sent, and its name is shown directly rather
                    // than looked up on the line.
                    area_id=mReportingResult.default_data.area_id;

                    tv_plate_num.setText(mReportingResult.default_data.plate_num);
                    tv_lines.setText(mReportingResult.default_data.line_name);
                    tv_area.setText(mReportingResult.default_data.area_name);
                    iv_refresh.setVisibility(View.VISIBLE);
                }
            }

            // Errors are ignored here; the form stays empty and the pickers do nothing while
            // mReportingResult is null.
            @Override
            public void onError(ResponseException e, int task) {

            }

            @Override
            public void onStart(int task) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int task) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Builds one tappable tag view per result inside tabWarpLayout, with the first one selected by
     * default.
     */
    private void driverReportingTags() {
        new DriverServiceTask(this).driverReportingTags(new SimpleCallback<BaseResponse<ReportingResult>>() {

            @Override
            public void onSuccess(BaseResponse<ReportingResult> response, int task) {

                if (response == null || response.result == null) {
                    return;
                }
                // i counts the tags added so far, so only the first one is highlighted and becomes
                // the initial tag_key.
                int i = 0;
                if (response.result.size()>0){
                    for (ReportingResult reportingResult : response.result) {
                        LinearLayout wrapper = (LinearLayout) LayoutInflater.from(ReportingActivity.this).
                                inflate(R.layout.activity_reporting_tag_item, null);
                        TextView ifTextView = wrapper.findViewById(R.id.tv_tag);
                        ifTextView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // A tap first resets every tag in the layout to the gray style,
                                // then highlights the tapped one, so exactly one tag looks
                                // selected.
                                int childCount = tabWarpLayout.getChildCount();
                                for (int k = 0; k < childCount; k++) {
                                    TextView temTextView = tabWarpLayout.getChildAt(k).findViewById(R.id.tv_tag);
                                    if (temTextView != null) {
                                        temTextView.setTextColor(Color.parseColor("#595959"));
                                        temTextView.setBackgroundResource(R.drawable.border_gray_white);
                                    }
                                }
                                // The key is read from the view's tag, which is set below before
                                // the view is added to the layout.
                                tag_key=ifTextView.getTag().toString();
                                ifTextView.setBackgroundResource(R.drawable.rounded_blue_btnbg);
                                ifTextView.setTextColor(Color.parseColor("#FFFFFF"));
                            }
                        });
                        if (i == 0) {
                            ifTextView.setBackgroundResource(R.drawable.rounded_blue_btnbg);
                            ifTextView.setTextColor(Color.parseColor("#FFFFFF"));
                            tag_key=reportingResult.tag_key;
                        } else {
                            ifTextView.setBackgroundResource(R.drawable.border_gray_white);
                            ifTextView.setTextColor(Color.parseColor("#595959"));
                        }

                        ifTextView.setText(reportingResult.tag_value);
                        ifTextView.setTag(reportingResult.tag_key);
                        tabWarpLayout.addView(wrapper);
                        i++;
                    }
                }

            }

            @Override
            public void onError(ResponseException e, int task) {

            }

            @Override
            public void onStart(int task) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int task) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Updates with a null location or a latitude of exactly 0 are ignored, so the last valid fix
     * is kept.
     */
    GeoLocationObserver geoLocationObserver = new GeoLocationObserver() {
        @Override
        public void onGeoLocationChanged(TencentGeoLocation tencentLocation) {
            if (tencentLocation != null) {
                if (tencentLocation.getLocation() != null && tencentLocation.getLocation().getLatitude() != 0) {
                    mTencentLocation=tencentLocation.getLocation();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the updates started at load or on submit, so the observer no longer writes to this
        // activity after it is destroyed.
        if (geoLocationObserver != null) {
            MmApplication.getInstance().getLocationManager()
                    .stopLocation(geoLocationObserver);
        }
    }

}
