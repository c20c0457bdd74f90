/*
 * Shows one driver task fetched from the server by the "driver_task_sn" intent extra, and lets the
 * driver call the contact, list the task's intermediate points in a popup, and move the task on
 * through a status-dependent action button. initLoad asks for location permission and registers
 * for location updates, and each onResume refetches the task through BcTask.getTaskInfo;
 * initDataUI then fills the views, and setButtonText uses getButtonState to pick the button. A
 * confirmed action goes through requestLocationAndExecute to getCurrentLocationAndExecute, which
 * waits up to 10 seconds for one usable location fix and then calls driverTravelOpt. The pending
 * observer and timeout runnable are shared state that cancelLocationRequest clears before any new
 * request and in onDestroy.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.bc;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.common.core.activity.BaseActivity;
import com.common.core.utils.DateUtils;
import com.common.core.utils.GlideUtils;
import com.common.core.utils.PermissionUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.GlobalData;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionsUtil;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.BcTask;
import com.solraro.mifengtech.mmyueche.driver.manager.LocationManager;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.bc.BcTaskListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.DialogCancelConfirm;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.MessageConfirmCancelDialogIc;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.navix.api.location.GeoLocationObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BcTaskDetailActivity extends DefaultActivity implements LocationManager.LocationListener {
    /**
     * ButterKnife injects these views from the layout returned by getLayoutId, so they can be used
     * only after binding has run.
     */
    @BindView(R.id.iv_phone)
    ImageView iv_phone;
    @BindView(R.id.iv_product_icon_url)
    ImageView iv_product_icon_url;
    @BindView(R.id.tv_contacts)
    TextView tv_contacts;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_customer_remark)
    TextView tv_customer_remark;
    @BindView(R.id.tv_plate_num)
    TextView tv_plate_num;
    @BindView(R.id.tv_get_on_address)
    TextView tv_get_on_address;
    @BindView(R.id.tv_get_down_address)
    TextView tv_get_down_address;
    @BindView(R.id.iv_routestation)
    ImageView iv_routestation;
    @BindView(R.id.tv_sent_date_time)
    TextView tv_sent_date_time;
    @BindView(R.id.tv_plan_mileage)
    TextView tv_plan_mileage;
    @BindView(R.id.tv_use_days)
    TextView tv_use_days;
    @BindView(R.id.tv_bc_days)
    TextView tv_bc_days;
    @BindView(R.id.ll_page)
    LinearLayout ll_page;
    @BindView(R.id.btn_task_status)
    TextView btn_task_status;
    @BindView(R.id.ll_flight_information)
    LinearLayout ll_flight_information;
    @BindView(R.id.ll_pointSelected_layout)
    LinearLayout ll_pointSelected_layout;
    @BindView(R.id.ll_customer_remark)
    LinearLayout ll_customer_remark;
    @BindView(R.id.tv_flight_arrive_airport)
    TextView tv_flight_arrive_airport;
    @BindView(R.id.tv_flight_leave_airport)
    TextView tv_flight_leave_airport;
    @BindView(R.id.ll_flight_arrive_airport)
    LinearLayout ll_flight_arrive_airport;
    @BindView(R.id.ll_flight_date)
    LinearLayout ll_flight_date;
    @BindView(R.id.ll_flight_arrive_datetime)
    LinearLayout ll_flight_arrive_datetime;
    @BindView(R.id.ll_flight_leave_airport)
    LinearLayout ll_flight_leave_airport;
    @BindView(R.id.tv_flight_arrive_datetime)
    TextView tv_flight_arrive_datetime;
    @BindView(R.id.tv_flight_date)
    TextView tv_flight_date;
    @BindView(R.id.ll_flight_no)
    LinearLayout ll_flight_no;
    @BindView(R.id.tv_flight_no)
    TextView tv_flight_no;
    @BindView(R.id.tv_pass_point_list)
    TextView tv_pass_point_list;
    @BindView(R.id.ll_pass_point_list)
    LinearLayout ll_pass_point_list;

    /**
     * Listener for the one-shot location fix needed by a task action. It is non-null only while
     * such a request is pending, and cancelLocationRequest stops it and clears it.
     */
    private GeoLocationObserver mSingleLocationObserver;
    /**
     * Tag for the "loading" dialog shown while waiting for a fix. It lets that dialog be dismissed
     * separately from the untagged dialog the network callbacks show.
     */
    private static final int LOCATION_PROGRESS_FLAG = 1;
    /**
     * Posted on mHandler with a 10 second delay to end a location wait that never produced a
     * usable fix. Null when no wait is pending.
     */
    private Runnable mLocationTimeoutRunnable;

    /**
     * The open intermediate-point popup, or null when none is showing. The click toggle in
     * initDataUI treats null as closed, so every dismissal path must reset it to null.
     */
    PopupWindow popupWindow;

    @Override
    public void initLoad() {
        // Starts the permission flow and registers this activity as a location listener. onDestroy
        // removes the listener again, so the two calls must stay paired.
        showNavTitleDefault("任务详情");
        openLocation();
        MmApplication.getInstance().getLocationManager().addLocationListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The task is fetched again on every resume, so status changes made on the map screen show
        // up when the driver returns. A missing extra is passed on as null.
        getTaskInfo(getIntent().getStringExtra("driver_task_sn"));
    }

    /**
     * Binds one fetched task to the screen. Each optional section is shown only when its field is
     * non-empty and is hidden otherwise, so a refetch with less data hides views that an earlier
     * bind had shown. The method also configures the action button and may start position upload.
     */
    private void initDataUI(BcTaskListResult item) {
        if (!TextUtils.isEmpty(item.remark)) {
            tv_customer_remark.setText(item.remark);
            ll_customer_remark.setVisibility(View.VISIBLE);
        } else {
            ll_customer_remark.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.product_icon_url)) {
            // Loads the product icon through Glide with a default placeholder. An empty URL shows
            // a fixed drawable instead.
            GlideUtils.loadImageCache(this, item.product_icon_url, iv_product_icon_url, R.mipmap.icon_default);
        } else {
            iv_product_icon_url.setImageResource(R.drawable.rounded_canel_bg);
        }
        tv_product_name.setText(item.product_name);
        if (!(TextUtils.isEmpty(item.plate_num))) {
            // HTML markup renders the plate number in bold black after the label.
            tv_plate_num.setText(Html.fromHtml("车牌号 <font color='#000000'><b>" + item.plate_num + "</b></font>"));
            tv_plate_num.setVisibility(View.VISIBLE);
        } else {
            tv_plate_num.setVisibility(View.GONE);
        }
        tv_get_on_address.setText(item.get_on_address);
        tv_get_down_address.setText(item.get_down_address);
        // The route-station icon and the joined point text are set up only when the task has at
        // least one entry in pass_point_list.
        if (item.pass_point_list != null && item.pass_point_list.size() > 0) {

            if (item.pass_point_list.size() == 0) {
                iv_routestation.setVisibility(View.GONE);
            } else {
                iv_routestation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icon works as a toggle. An open popup is closed and the "more" icon
                        // is restored; otherwise the icon becomes the close image and the popup is
                        // built from the current item.
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                            popupWindow = null;
                            iv_routestation.setImageResource(R.mipmap.icon_bc_site_more);
                        } else {
                            iv_routestation.setImageResource(R.mipmap.icon_bc_y_close);
                            showPopupWindow(item.pass_point_list, iv_routestation);
                        }
                    }
                });
                iv_routestation.setVisibility(View.VISIBLE);
            }

            //拼装经停点
            String passPointListStr = "";
            // Only entries with type 2 and a non-empty address are joined, separated by commas.
            // For example, addresses A (type 2), B (type 1) and C (type 2) give "A,C".
            for (int i = 0; i < item.pass_point_list.size(); i++) {
                if ((item.pass_point_list.get(i).address != null && !item.pass_point_list.get(i).address.equals("")) && item.pass_point_list.get(i).type == 2) {
                    if (passPointListStr == "") {
                        passPointListStr = item.pass_point_list.get(i).address;
                    } else {
                        passPointListStr = passPointListStr + "," + item.pass_point_list.get(i).address;
                    }
                }
            }
            if (!TextUtils.isEmpty(passPointListStr)) {
                tv_pass_point_list.setText(passPointListStr);
                ll_pass_point_list.setVisibility(View.VISIBLE);
            } else {
                ll_pass_point_list.setVisibility(View.GONE);
            }
        } else {
            ll_pass_point_list.setVisibility(View.GONE);
        }
        // sentDateFormat turns the service time into a relative day label when the time falls
        // within the next three days.
        if (!TextUtils.isEmpty(item.sent_date_time)) {
            tv_sent_date_time.setText(sentDateFormat(item.sent_date_time));
        } else {
            tv_sent_date_time.setText("");
        }
        // When is_fix_site is 1, the day-count labels are hidden and only the mileage line is
        // shown. For example, plan_mileage "35" with two type 2 points gives "预估里程35公里,途径2个途径点",
        // and with no type 2 points only "预估里程35公里".
        if (item.is_fix_site == 1) {
            tv_use_days.setVisibility(View.GONE);
            tv_bc_days.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.plan_mileage)) {
                String mileageText = "预估里程" + item.plan_mileage + "公里";
                // The count covers every type 2 entry, including entries without an address, so it
                // can be larger than the number of addresses shown in tv_pass_point_list.
                int pointCount = getpointListCount(item.pass_point_list);
                String tmp = pointCount > 0 ? mileageText + ",途径" + pointCount + "个途径点" : mileageText;
                tv_plan_mileage.setText(tmp);
                tv_plan_mileage.setVisibility(View.VISIBLE);
            } else {
                tv_plan_mileage.setVisibility(View.GONE);
            }
        } else {
            tv_bc_days.setVisibility(View.VISIBLE);
            // A missing use_days makes both day labels INVISIBLE rather than GONE, so they keep
            // their space in the layout.
            if (!TextUtils.isEmpty(item.use_days)) {
                tv_use_days.setText(item.use_days + "天");
                tv_use_days.setVisibility(View.VISIBLE);
                tv_bc_days.setVisibility(View.VISIBLE);
            } else {
                tv_use_days.setText("");
                tv_use_days.setVisibility(View.INVISIBLE);
                tv_bc_days.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.plan_mileage)) {
                String mileageText = "预估里程" + item.plan_mileage + "公里";
                int pointCount = getpointListCount(item.pass_point_list);
                String tmp = pointCount > 0 ? mileageText + ",途径" + pointCount + "个途径点" : mileageText;
                tv_plan_mileage.setText(tmp);
                tv_plan_mileage.setVisibility(View.VISIBLE);
            } else {
                tv_plan_mileage.setVisibility(View.GONE);
            }
        }
        // At status 0 or 7 the phone icon is hidden, and the number shown further down is passed
        // through Utils.getPhone. At any other status the full number is shown and the icon opens
        // the dialer. The dial listener is attached only when a number exists.
        if (item.status == 0 || item.status == 7) {
            iv_phone.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(item.contacts_phone)) {
                iv_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + item.contacts_phone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
            }
            iv_phone.setVisibility(View.VISIBLE);
        }
        // The contact line is the phone text followed by a space and the contact name. Either part
        // may be missing: with no phone the line starts with a space, and with no name it is the
        // phone alone.
        String tmp = "";
        if (!TextUtils.isEmpty(item.contacts_phone)) {
            if (item.status == 0 || item.status == 7) {
                tmp = Utils.getPhone(item.contacts_phone);
            } else {
                tmp = item.contacts_phone;
            }
        }
        if (!TextUtils.isEmpty(item.contacts)) {
            tmp = tmp + " " + item.contacts;
        }
        tv_contacts.setText(tmp);
        // The button's text, background and click behaviour all depend on trip_type and status;
        // see getButtonState.
        setButtonText(item, btn_task_status);
        // Each flight row is shown only when its own field is present. The whole flight block is
        // hidden when flight_info is null.
        if (item.flight_info != null) {
            if (!TextUtils.isEmpty(item.flight_info.flight_no)) {
                tv_flight_no.setText(item.flight_info.flight_no);
                ll_flight_no.setVisibility(View.VISIBLE);
            } else {
                ll_flight_no.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.flight_info.flight_date)) {
                // DateUtils.getYYMMDD2 converts between the two given patterns. The arrival time
                // below uses the same call with the hour and minute kept, and has "落地" appended.
                String result = DateUtils.getYYMMDD2(item.flight_info.flight_date, "yyyy-MM-dd", "MM月dd日");
                tv_flight_date.setText(result);
                ll_flight_date.setVisibility(View.VISIBLE);

            } else {
                ll_flight_date.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.flight_info.flight_arrive_datetime)) {
                String result = DateUtils.getYYMMDD2(item.flight_info.flight_arrive_datetime, "yyyy-MM-dd HH:mm", "MM月dd日 HH:mm");
                tv_flight_arrive_datetime.setText(result + "落地");
                ll_flight_arrive_datetime.setVisibility(View.VISIBLE);
            } else {
                ll_flight_arrive_datetime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.flight_info.flight_leave_airport)) {
                if (!TextUtils.isEmpty(item.flight_info.flight_leave_building)) {
                    // The terminal building text is appended directly, with no separator, when it
                    // is present. The arrival airport below is handled the same way.
                    tv_flight_leave_airport.setText(item.flight_info.flight_leave_airport + item.flight_info.flight_leave_building);
                } else {
                    tv_flight_leave_airport.setText(item.flight_info.flight_leave_airport);
                }
                ll_flight_leave_airport.setVisibility(View.VISIBLE);

            } else {
                ll_flight_leave_airport.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.flight_info.flight_arrive_airport)) {
                if (!TextUtils.isEmpty(item.flight_info.flight_arrive_building)) {
                    tv_flight_arrive_airport.setText(item.flight_info.flight_arrive_airport + item.flight_info.flight_arrive_building);
                } else {
                    tv_flight_arrive_airport.setText(item.flight_info.flight_arrive_airport);
                }
                ll_flight_arrive_airport.setVisibility(View.VISIBLE);

            } else {
                ll_flight_arrive_airport.setVisibility(View.GONE);
            }
            ll_flight_information.setVisibility(View.VISIBLE);
        } else {
            ll_flight_information.setVisibility(View.GONE);
        }
        // The page becomes visible only after a successful bind, so it stays hidden while loading
        // and after a failed fetch.
        ll_page.setVisibility(View.VISIBLE);
        // For statuses 1 through 5, position upload for the task's vehicle is started. This
        // happens on every bind, including the refetch on each resume.
        if (item != null && (item.status == 1 || item.status == 2 || item.status == 3 || item.status == 4 || item.status == 5)) {
            MmApplication.getInstance().getLocationPoolManager().startUploadPositionBc(item.vehicle_id, null);
        }
    }

    /**
     * Counts the entries with type 2. A null or empty list gives 0.
     */
    private int getpointListCount(List<BcTaskListResult> pointList) {
        int count = 0;
        if (pointList == null || pointList.size() == 0) {
            return count;
        }
        for (int j = 0; j < pointList.size(); j++) {
            if (pointList.get(j).type == 2) {
                count++;
            }
        }
        return count;
    }

    /**
     * Fetches the task with the logged-in user's serial number. A progress dialog covers the time
     * between onStart and onFinish, a successful result goes straight to initDataUI, and an error
     * shows the server message as a toast while the screen keeps its previous content.
     */
    private void getTaskInfo(String driver_task_sn) {
        new BcTask(this).getTaskInfo(driver_task_sn, MmApplication.getInstance().getUserManager().getSn(), new ResponseCallback<BaseResponse<BcTaskListResult>>() {
            @Override
            public void onSuccess(BaseResponse<BcTaskListResult> response, int tag) {
                initDataUI(response.getResult());
            }

            @Override
            public void onStart(int tag) {
                showProgressDialog("");
            }

            @Override
            public void onFinish(int tag) {
                dismissProgressDialog();
            }

            @Override
            public void onError(ResponseException e, int tag) {
                showToast(e.getResult_msg());
            }
        });
    }

    /**
     * Applies the ButtonState chosen for the item. A null state hides the button entirely and
     * returns before any listener is set.
     */
    private void setButtonText(final BcTaskListResult item, TextView textView) {
        ButtonState state = getButtonState(item.trip_type, item.status);

        if (state == null) {
            textView.setVisibility(View.GONE);
            return;
        }

        textView.setText(state.text);
        textView.setBackgroundResource(state.backgroundRes);
        textView.setVisibility(View.VISIBLE);

        // In the "on the road" state, a tap anywhere on the page also opens the map, unless the
        // status is 0, 1, 6 or 7, or the status is 4 with trip_type 1. Because && binds tighter
        // than ||, the trip_type test applies only to status 4.
        if (state.actionType == ActionType.ON_THE_ROAD) {
            ll_page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!(item.status == 0 || item.status == 1 || item.status == 6 || item.status == 7 || item.status == 4 && item.trip_type == 1)) {
                        Intent intent = new Intent(BcTaskDetailActivity.this, BcMapActivity.class);
                        intent.putExtra("driver_task_sn", item.driver_task_sn);
                        startActivityWithAnim(intent, false);
                    }
                }
            });
        }

        // The three confirming actions show a dialog first, and only its confirm button starts the
        // location-then-request chain. The "on the road" action opens the map directly.
        textView.setOnClickListener(v -> {
            switch (state.actionType) {
                case START_JOURNEY: {
                    String dsc = "是否确认开始行程?";
                    // The warning text is used when sent_date_time is null or does not start with
                    // today's date string from DateUtils.getyyMMdd.
                    if (item.sent_date_time == null || !item.sent_date_time.startsWith(DateUtils.getyyMMdd(new Date()))) {
                        dsc = "当前日期与预约包车服务日期不一致,是否确认开始行程?";
                    }
                    MessageConfirmCancelDialogIc dlg = new MessageConfirmCancelDialogIc(BcTaskDetailActivity.this);
                    dlg.setMessage(dsc, "确认", "取消");
                    dlg.setAction(new MessageConfirmCancelDialogIc.MessageConfirmDialogIcAction() {
                        @Override
                        public void btnConfirm() {
                            // opt_type 1 starts the trip. The other actions below send 3 to
                            // complete and -5 to accept, and driverTravelOpt's success handling
                            // branches on these same three values.
                            requestLocationAndExecute(item, 1);
                        }
                    });
                    dlg.show();
                    break;
                }

                case ON_THE_ROAD: {
                    Intent intent = new Intent(BcTaskDetailActivity.this, BcMapActivity.class);
                    intent.putExtra("driver_task_sn", item.driver_task_sn);
                    startActivityWithAnim(intent, false);
                    break;
                }
                case COMPLETE_TASK: {
                    MessageConfirmCancelDialogIc dlg = new MessageConfirmCancelDialogIc(BcTaskDetailActivity.this);
                    dlg.setMessage("任务关闭后无法再次执行，请确认是否已完成任务？", "确认完成", "暂未完成");
                    dlg.setAction(new MessageConfirmCancelDialogIc.MessageConfirmDialogIcAction() {
                        @Override
                        public void btnConfirm() {
                            requestLocationAndExecute(item, 3);
                        }
                    });
                    dlg.show();
                    break;
                }
                case AcceptTask: {
                    MessageConfirmCancelDialogIc dlg = new MessageConfirmCancelDialogIc(BcTaskDetailActivity.this);
                    dlg.setMessage("是否确认接收任务？", "确认接收", "暂不接收");
                    dlg.setAction(new MessageConfirmCancelDialogIc.MessageConfirmDialogIcAction() {
                        @Override
                        public void btnConfirm() {
                            requestLocationAndExecute(item, -5);
                        }
                    });
                    dlg.show();
                    break;
                }
                default:
                    break;
            }
        });
    }

    // 内部枚举类型，用于表示按钮对应的行程操作
    private enum ActionType {
        START_JOURNEY,        // 开始行程
        ON_THE_ROAD,          // 行程中
        AcceptTask,           // 接收任务
        COMPLETE_TASK         // 完成任务
    }

    // 内部辅助类，用于封装按钮的状态
    static class ButtonState {
        final String text;
        final int backgroundRes;
        final ActionType actionType;

        ButtonState(String text, int backgroundRes, ActionType actionType) {
            this.text = text;
            this.backgroundRes = backgroundRes;
            this.actionType = actionType;
        }
    }


    /**
     * Maps trip_type and status to the button. Both trip types show "start" at status 1 and
     * "accept" at status -5. Trip type 1 is "on the road" at statuses 2 and 3 and "complete" at 4,
     * while trip type 2 is "on the road" at 2 through 5 and "complete" at 6. Any other pair gives
     * null, which hides the button; for example, trip_type 1 with status 5 gives null, while
     * trip_type 2 with status 5 gives "行程中".
     */
    private ButtonState getButtonState(int trip_type, int status) {
        ButtonState state = null;
        if (trip_type == 1) {
            if (status == 1) {
                state = new ButtonState("开始行程", R.drawable.selector_3fbb74_btn_bg, ActionType.START_JOURNEY);
            } else if (status == 2 || status == 3) {
                state = new ButtonState("行程中", R.drawable.selector_startof_btn_bg, ActionType.ON_THE_ROAD);
            } else if (status == 4) {
                state = new ButtonState("完成任务", R.drawable.selector_01bcbc_btn_bg, ActionType.COMPLETE_TASK);
            } else if (status == -5) {
                state = new ButtonState("接收任务", R.drawable.selector_f29920_btn_bg, ActionType.AcceptTask);
            }
        } else if (trip_type == 2) {
            if (status == 1) {
                state = new ButtonState("开始行程", R.drawable.selector_3fbb74_btn_bg, ActionType.START_JOURNEY);
            } else if (status == 2 || status == 3 || status == 4
                    || status == 5) {
                state = new ButtonState("行程中", R.drawable.selector_startof_btn_bg, ActionType.ON_THE_ROAD);
            } else if (status == 6) {
                state = new ButtonState("完成任务", R.drawable.selector_01bcbc_btn_bg, ActionType.COMPLETE_TASK);
            } else if (status == -5) {
                state = new ButtonState("接收任务", R.drawable.selector_f29920_btn_bg, ActionType.AcceptTask);
            } else {
                state = null;
            }
        } else {
            state = null;
        }

        return state;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bc_tasklist_detail;
    }

    @Override
    public void onLocationChanged(Location location) {
        mCurrentLocation = location;
    }

    private Location mCurrentLocation;

    /**
     * Parses "yyyy-MM-dd HH:mm" and compares the target day with today, both truncated to
     * midnight, to get a whole-day difference. A difference of 0, 1 or 2 gives 今天, 明天 or 后天
     * followed by the time, for example "明天 09:30". Past days and days further ahead use "MM月dd日
     * HH:mm" with the Chinese weekday name. If parsing fails, the input string is returned
     * unchanged.
     */
    public String sentDateFormat(String dateTimeString) {
        String result = dateTimeString;
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM月dd日 HH:mm (EEEE)", Locale.CHINESE);
            Date parseDate = inputFormat.parse(dateTimeString);

            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);

            Calendar targetDay = Calendar.getInstance();
            targetDay.setTime(parseDate);
            targetDay.set(Calendar.HOUR_OF_DAY, 0);
            targetDay.set(Calendar.MINUTE, 0);
            targetDay.set(Calendar.SECOND, 0);
            targetDay.set(Calendar.MILLISECOND, 0);

            // The difference in milliseconds is divided by the length of one day. Integer division
            // drops any remainder, and a past day gives a negative value, which falls through to
            // the full date format.
            long diff = (targetDay.getTimeInMillis() - today.getTimeInMillis()) / (1000 * 60 * 60 * 24);

            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINESE);
            String time = timeFormat.format(parseDate);

            if (diff == 0) {
                result = "今天 " + time;
            } else if (diff == 1) {
                result = "明天 " + time;
            } else if (diff == 2) {
                result = "后天 " + time;
            } else {
                result = outputFormat.format(parseDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Rebuilds the popup from scratch, listing only the type 2 points as rows numbered 途径点1, 途径点2
     * and so on. If no type 2 point exists it returns without showing anything.
     */
    public void showPopupWindow(List<BcTaskListResult> pass_point_list, ImageView iv_pass_point_list) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        List<BcTaskListResult> items = new ArrayList<>();
        if (pass_point_list != null && pass_point_list.size() > 0) {
            for (int j = 0; j < pass_point_list.size(); j++) {
                if (pass_point_list.get(j).type == 2) {
                    items.add(pass_point_list.get(j));
                }
            }
        }
        if (items.size() == 0) {
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_pass_point_list, null);
        // Tapping the popup's own layout closes it and restores the anchor icon.
        contentView.findViewById(R.id.menu_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
                iv_pass_point_list.setImageResource(R.mipmap.icon_bc_site_more);
            }
        });
        LinearLayout ll_site_layout = contentView.findViewById(R.id.ll_site_layout);
        ll_site_layout.removeAllViews();
        View site;
        for (int i = 0; i < items.size(); i++) {
            site = LayoutInflater.from(this).inflate(R.layout.include_layout_pass_list_site, null);
            TextView tv_point_name = site.findViewById(R.id.tv_point_name);
            TextView tv_point_address = site.findViewById(R.id.tv_point_address);
            tv_point_name.setText("途径点" + (i + 1));
            tv_point_address.setText(items.get(i).address);
            ll_site_layout.addView(site);
        }

        // The popup is focusable and touchable outside its bounds, and has a background drawable,
        // so a tap outside dismisses it. That dismissal goes through onDismiss, which clears
        // popupWindow and restores the route-station icon, keeping the toggle state consistent.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow = null;
                iv_routestation.setImageResource(R.mipmap.icon_bc_site_more);
            }
        });
        showAsDropDown(popupWindow, iv_pass_point_list, 0, 0);
    }

    /**
     * On API 24 and above the popup height is set so the popup reaches from the anchor's bottom
     * edge to the bottom of the screen, plus the status bar height. For example, with heightPixels
     * 2000, rect.bottom 600 and a status bar of 60, the height is 1460. Older versions use the
     * plain drop-down.
     */
    public void showAsDropDown(PopupWindow popupWindow, View view, int xOff, int yOff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int statusBarHeight = getStatusBarHeight(MmApplication.getInstance());

            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h + statusBarHeight);
            popupWindow.showAsDropDown(view, xOff, yOff);
        } else {
            popupWindow.showAsDropDown(view, xOff, yOff);
        }
    }

    /**
     * Reads the platform "status_bar_height" dimension by name. It returns 0 when the resource is
     * not found.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        @SuppressLint("InternalInsetResource")
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Runs the location permission flow before a task action. If PermissionsUtil does not report
     * an earlier refusal, permission is requested; a grant fetches a location and sends opt_type,
     * while a denial shows a toast and records a refusal for the first permission. After an
     * earlier refusal, a dialog offering the settings screen is shown instead.
     */
    final void requestLocationAndExecute(final BcTaskListResult item, final int opt_type) {
        if (!PermissionsUtil.hasRefused(LOCATION_PERMISSIONS)) {
            PermissionUtils.requestPermissions((BaseActivity) getActivity(), LOCATION_PERMISSIONS, LOCATION_REQUEST, new PermissionUtils.PermissionsCallback() {
                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                    if (permissions != null && permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        getCurrentLocationAndExecute(item, opt_type);

                    } else {
                        showToastPermissions(getResources().getString(R.string.permissions_location_tips));
                        GlobalData.getInstance().saveRefusedNum(LOCATION_PERMISSIONS[0]);
                    }
                }
            });
        } else {
            showPermissionDeniedDialog();
        }
    }

    /**
     * Index 0 of this array is the key used when a refusal is recorded.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Request code used by both permission requests in this activity.
     */
    private static final int LOCATION_REQUEST = 1;

    /**
     * Cancels any earlier pending request first, so at most one observer and one timeout are ever
     * active. The location dialog stays up until the timeout fires or driverTravelOpt's onFinish
     * dismisses it by its tag.
     */
    private void getCurrentLocationAndExecute(final BcTaskListResult item, final int opt_type) {
        cancelLocationRequest();
        showProgressDialog(LOCATION_PROGRESS_FLAG, "加载中,请稍后...");
        mLocationTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                cancelLocationRequest();
                dismissProgressDialog(LOCATION_PROGRESS_FLAG);
                showToast("获取当前位置信息失败,请确认是否开启定位服务和权限");
            }
        };

        mSingleLocationObserver = new GeoLocationObserver() {
            @Override
            public void onGeoLocationChanged(TencentGeoLocation geoLocation) {
                if (geoLocation != null && geoLocation.getLocation() != null) {
                    TencentLocation tencentLocation = geoLocation.getLocation();
                    // Fixes with a zero latitude or longitude are ignored and the observer keeps
                    // waiting, so only a non-zero fix, or the timeout, ends the wait.
                    if (tencentLocation.getLatitude() == 0 || tencentLocation.getLongitude() == 0) {
                        return;
                    }
                    // The first usable fix stops the observer and removes the timeout before the
                    // request is sent, so the action is sent at most once for each confirmation.
                    cancelLocationRequest();
                    // The server receives the location as "longitude,latitude", with longitude
                    // first.
                    String location = tencentLocation.getLongitude() + "," + tencentLocation.getLatitude();
                    driverTravelOpt(item.driver_task_sn, opt_type, null, location, item.vehicle_id);
                }
            }
        };
        // The timeout is posted before location starts, so the 10 second limit covers the whole
        // wait.
        mHandler.postDelayed(mLocationTimeoutRunnable, 10000);
        // 开始获取定位
        MmApplication.getInstance().getLocationManager().startLocation(mSingleLocationObserver, 1000);
    }

    /**
     * Safe to call repeatedly: each part is undone only if it is set, and is then cleared.
     */
    private void cancelLocationRequest() {
        if (mLocationTimeoutRunnable != null) {
            mHandler.removeCallbacks(mLocationTimeoutRunnable);
            mLocationTimeoutRunnable = null;
        }
        if (mSingleLocationObserver != null) {
            MmApplication.getInstance().getLocationManager().stopLocation(mSingleLocationObserver);
            mSingleLocationObserver = null;
        }
    }

    /**
     * Confirm opens the permission settings through PermissionsUtil; cancel only closes the
     * dialog.
     */
    private void showPermissionDeniedDialog() {
        DialogCancelConfirm dialogConfirm = new DialogCancelConfirm(BcTaskDetailActivity.this);
        dialogConfirm.setDialogConfirmCallback(new DialogCancelConfirm.DialogConfirmCallback() {
            @Override
            public void confirm() {
                PermissionsUtil.toSetPermissions();
            }

            @Override
            public void cancel() {

            }
        });
        dialogConfirm.show();
    }

    /**
     * Sends the task operation with the fix. Success with opt_type 1 opens the map and starts
     * position upload for vehicle_id, opt_type 3 closes this screen, and opt_type -5 refetches the
     * task so the button moves to its next state. An error shows the server message and leaves the
     * screen unchanged.
     */
    private void driverTravelOpt(final String driver_task_sn, final int opt_type, String remark, String location, String vehicle_id) {
        new BcTask(BcTaskDetailActivity.this).driverTravelOpt(getUserManager().getSn(), driver_task_sn,
                opt_type, remark, location, new ResponseCallback<BaseResponse<BcTaskListResult>>() {
                    @Override
                    public void onSuccess(BaseResponse<BcTaskListResult> response, int tag) {
                        if (opt_type == 1) {
                            Intent intent = new Intent(BcTaskDetailActivity.this, BcMapActivity.class);
                            intent.putExtra("driver_task_sn", driver_task_sn);
                            startActivityWithAnim(intent, false);
                            MmApplication.getInstance().getLocationPoolManager().startUploadPositionBc(vehicle_id, null);

                        } else if (opt_type == 3) {
                            finishActivity();
                        } else if (opt_type == -5) {
                            // The serial number is read again from the intent, and this local
                            // variable hides the method parameter of the same name.
                            String driver_task_sn = getIntent().getStringExtra("driver_task_sn");
                            getTaskInfo(driver_task_sn);
                        }
                    }

                    @Override
                    public void onStart(int tag) {
                        showProgressDialog();
                    }

                    @Override
                    public void onFinish(int tag) {
                        // Both dialogs are closed here, the request dialog and the tagged location
                        // dialog, because the location dialog is left open until the network call
                        // ends.
                        dismissProgressDialog();
                        dismissProgressDialog(LOCATION_PROGRESS_FLAG);
                    }

                    @Override
                    public void onError(ResponseException e, int tag) {
                        showToast(e.getResult_msg());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending location wait and timeout, so neither can act on a destroyed activity.
        // The listener added in initLoad is removed too.
        cancelLocationRequest();
        dismissProgressDialog(LOCATION_PROGRESS_FLAG);
        MmApplication.getInstance().getLocationManager().removeLocationListener(this);
    }

    /**
     * Same permission flow as requestLocationAndExecute, except that a grant starts the
     * LocationManager's navigation service instead of sending a task action. An earlier refusal
     * leads to the settings dialog.
     */
    private void openLocation() {
        if (!PermissionsUtil.hasRefused(LOCATION_PERMISSIONS)) {
            PermissionUtils.requestPermissions((BaseActivity) getActivity(), LOCATION_PERMISSIONS, LOCATION_REQUEST, new PermissionUtils.PermissionsCallback() {
                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                    if (permissions != null && permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        MmApplication.getInstance().getLocationManager().startNavigationService();
                    } else {
                        showToastPermissions(getResources().getString(R.string.permissions_location_tips));
                        GlobalData.getInstance().saveRefusedNum(LOCATION_PERMISSIONS[0]);
                    }
                }
            });
        } else {
            DialogCancelConfirm dialogConfirm = new DialogCancelConfirm(BcTaskDetailActivity.this);
            dialogConfirm.setDialogConfirmCallback(new DialogCancelConfirm.DialogConfirmCallback() {
                @Override
                public void confirm() {
                    PermissionsUtil.toSetPermissions();
                }

                @Override
                public void cancel() {

                }
            });
            dialogConfirm.show();
        }
    }
}
