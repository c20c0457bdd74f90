/*
 * Shows the driver's task list and lets the driver open a task's map screen, start a trip or
 * complete a task. The list is reloaded from the server on every resume, on pull-to-refresh and
 * after a task is completed. Starting or completing a trip follows a fixed chain: a confirm
 * dialog, then a location-permission check, then a one-shot location fix with a 10-second timeout,
 * and only then the trip-operation request, which carries the position as "longitude,latitude".
 * The pending observer and timeout runnable are shared fields, so they must be cleared before a
 * new fix is requested and again on destroy. Back has to be pressed twice within two seconds to
 * finish the activity.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.bc;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.activity.BaseActivity;
import com.common.core.utils.DateUtils;
import com.common.core.utils.PermissionUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.GlobalData;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionsUtil;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.BcTask;
import com.solraro.mifengtech.mmyueche.driver.manager.LocationManager;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.bc.BcTaskListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.RecyclerBaseAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.bc.BcTaskListAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CustomRefreshRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.DialogCancelConfirm;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.MessageConfirmCancelDialogIc;
import com.solraro.mifengtech.mmyueche.driver.ui.personalCenter.PersonalCenterActivity;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.navix.api.location.GeoLocationObserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registered as a LocationManager listener in initLoad and removed in onDestroy; the callback only
 * stores the latest fix.
 */
public class BcTaskListActivity extends DefaultActivity implements LocationManager.LocationListener {

    @BindView(R.id.customRefreshRecyclerView)
    CustomRefreshRecyclerView customRefreshRecyclerView;

    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced, each time followed by notifyDataSetChanged.
     */
    private List<BcTaskListResult> mDatas = new ArrayList<>();
    private BcTaskListAdapter adapter;
    private static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Request code shared by both location permission requests in this activity.
     */
    private static final int LOCATION_REQUEST = 1;
    /**
     * Flag for the progress dialog that covers the location wait. It is dismissed on timeout, in
     * the operation request's onFinish and in onDestroy, separately from the default progress
     * dialog.
     */
    private static final int LOCATION_PROGRESS_FLAG = 1;
    private com.solraro.mifengtech.mmyueche.driver.map.model.Location mCurrentLocation;
    /**
     * Non-null only while a single fix is pending; cancelLocationRequest stops it and sets it back
     * to null.
     */
    private GeoLocationObserver mSingleLocationObserver;
    /**
     * Pending 10-second timeout for the current fix; it is removed as soon as a usable fix
     * arrives.
     */
    private Runnable mLocationTimeoutRunnable;

    /**
     * Set by the first back press and cleared by message 0 two seconds later; a second press while
     * it is set finishes the activity.
     */
    private boolean appExit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The SDK is initialised before super.onCreate so it is ready before the base activity's
        // setup runs.
        MmApplication.getInstance().initSDK();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("任务列表");
        MmApplication.getInstance().initSDK();
        MmApplication.getInstance().getLocationManager().addLocationListener(this);
        showNavTitleDefaultLeft(R.mipmap.btn_secnav_normal, getResources().getString(R.string.app_intercitycar_name), (View view) -> {
            toActivity(PersonalCenterActivity.class, false, BaseActivity.AnimationDirection.LEFT_TO_RIGHT);
        });

        adapter = new BcTaskListAdapter(this, mDatas);
        adapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener<BcTaskListResult>() {
            @Override
            public void onItemClick(View view, BcTaskListResult bean) {
                // Taps on tasks with status 0, 1, 6 or 7, or with status 4 when trip_type is 1, do
                // nothing. Any other task opens BcMapActivity with its driver_task_sn.
                if (bean.status == 0 || bean.status == 1 || bean.status == 6
                        || bean.status == 7 || (bean.status == 4 && bean.trip_type == 1)) {
                    return;
                }

                Intent intent = new Intent(BcTaskListActivity.this, BcMapActivity.class);
                intent.putExtra("driver_task_sn", bean.driver_task_sn);
                BcTaskListActivity.this.startActivityWithAnim(intent, false);
            }
        });
        adapter.setBcTaskListAdapterListener(new BcTaskListAdapter.BcTaskListAdapterListener() {
            @Override
            public void completeTask(BcTaskListResult bean) {
                MessageConfirmCancelDialogIc dialog = new MessageConfirmCancelDialogIc(BcTaskListActivity.this);
                dialog.setMessage("任务关闭后无法再次执行，请确认是否已完成任务？", "确认完成", "暂未完成");
                dialog.setAction(new MessageConfirmCancelDialogIc.MessageConfirmDialogIcAction() {
                    @Override
                    public void btnConfirm() {
                        // Operation type 3 ends the trip. The request is sent only after
                        // permission is granted and a non-zero fix is obtained.
                        requestLocationAndExecute(bean, 3);
                    }
                });
                dialog.show();
            }

            @Override
            public void startJourney(BcTaskListResult bean) {
                // Same-day check: the prompt is plain only if sent_date_time starts with the
                // string DateUtils.getyyMMdd returns for now. A null sent_date_time, or any other
                // prefix, gets the date-mismatch warning instead.
                String dateString = DateUtils.getyyMMdd(new Date());
                String info;
                if (bean.sent_date_time != null && bean.sent_date_time.startsWith(dateString)) {
                    info = "是否确认开始行程?";
                } else {
                    info = "当前日期与预约包车服务日期不一致,是否确认开始行程?";
                }
                MessageConfirmCancelDialogIc dialog = new MessageConfirmCancelDialogIc(BcTaskListActivity.this);
                dialog.setMessage(info, "确认", "取消");
                dialog.setAction(new MessageConfirmCancelDialogIc.MessageConfirmDialogIcAction() {
                    @Override
                    public void btnConfirm() {
                        // Operation type 1 starts the trip. On success, driverTravelOpt opens the
                        // map screen.
                        requestLocationAndExecute(bean, 1);
                    }
                });
                dialog.show();
            }

            @Override
            public void onTheRoad(BcTaskListResult bean) {
                // An in-progress trip opens the map screen directly, without confirmation,
                // location or a server request.
                Intent intent = new Intent(BcTaskListActivity.this, BcMapActivity.class);
                intent.putExtra("driver_task_sn", bean.driver_task_sn);
                BcTaskListActivity.this.startActivityWithAnim(intent, false);
            }
        });
        // The list must be wired to the adapter before any load result calls notifyDataSetChanged.
        initCustomRefreshRecyclerView();
        // 初始化位置信息
        openLocation();
    }

    /**
     * 请求定位权限并执行操作
     */
    private void requestLocationAndExecute(BcTaskListResult bean, int operationType) {
        // Unless PermissionsUtil.hasRefused reports the permissions, they are requested and the
        // flow continues on grant. Otherwise a dialog offers the settings page instead of asking
        // again.
        if (!PermissionsUtil.hasRefused(LOCATION_PERMISSIONS)) {
            PermissionUtils.requestPermissions((BaseActivity) (getActivity()), LOCATION_PERMISSIONS,
                    LOCATION_REQUEST, new PermissionUtils.PermissionsCallback() {
                        @Override
                        public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                               int[] grantResults) {
                            // Only the first grant result decides success, and it corresponds to
                            // ACCESS_FINE_LOCATION. A denial shows a toast and is counted through
                            // saveRefusedNum.
                            if (permissions != null && permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                // 权限获取成功，获取位置并执行操作
                                getCurrentLocationAndExecute(bean, operationType);
                            } else {
                                // 权限获取失败
                                showToastPermissions(getResources().getString(R.string.permissions_location_tips));
                                GlobalData.getInstance().saveRefusedNum(Manifest.permission.ACCESS_FINE_LOCATION);
                            }
                        }
                    });
        } else {
            showPermissionDeniedDialog();
        }
    }

    /**
     * 获取当前位置并执行操作
     */
    private void getCurrentLocationAndExecute(BcTaskListResult bean, int operationType) {
        // 取消之前可能存在的位置请求
        cancelLocationRequest();

        // The earlier cancelLocationRequest call leaves at most one observer and one timeout live.
        // This dialog stays up until the timeout or the operation request's onFinish dismisses it.
        showProgressDialog(LOCATION_PROGRESS_FLAG, "加载中,请稍后...");

        // 设置超时Runnable
        mLocationTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // 超时处理
                cancelLocationRequest();
                dismissProgressDialog(LOCATION_PROGRESS_FLAG);
                showToast("获取当前位置信息失败,请确认是否开启定位服务和权限");
            }
        };

        // 设置位置监听
        mSingleLocationObserver = new GeoLocationObserver() {
            @Override
            public void onGeoLocationChanged(TencentGeoLocation tencentGeoLocation) {
                // Null events and null locations are skipped, and listening continues until a
                // usable fix or the timeout arrives.
                if (tencentGeoLocation != null && tencentGeoLocation.getLocation() != null) {
                    TencentLocation location = tencentGeoLocation.getLocation();
                    // Fixes with zero latitude or longitude are ignored. A usable fix stops
                    // listening first, so later updates cannot send the operation again. The
                    // position is longitude first: longitude 116.4 and latitude 39.9 give
                    // "116.4,39.9".
                    if (location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
                        // 获取到位置，取消监听
                        cancelLocationRequest();

                        // 构建位置字符串
                        String position = location.getLongitude() + "," + location.getLatitude();

                        // 执行操作
                        driverTravelOpt(bean.driver_task_sn, operationType, null, position);
                    }
                }
            }
        };

        // 设置10秒超时
        mHandler.postDelayed(mLocationTimeoutRunnable, 10 * 1000);

        // 开始位置监听
        MmApplication.getInstance().getLocationManager().startLocation(mSingleLocationObserver, 1000);
    }

    /**
     * 取消位置请求
     */
    private void cancelLocationRequest() {
        // 移除超时Runnable
        if (mLocationTimeoutRunnable != null) {
            // Removing the timeout stops it firing after a successful fix. Nulling both fields
            // makes repeated calls, as in onDestroy, do nothing.
            mHandler.removeCallbacks(mLocationTimeoutRunnable);
            mLocationTimeoutRunnable = null;
        }

        // 停止位置监听
        if (mSingleLocationObserver != null) {
            MmApplication.getInstance().getLocationManager().stopLocation(mSingleLocationObserver);
            mSingleLocationObserver = null;
        }
    }

    /**
     * 权限被拒绝的弹窗
     */
    private void showPermissionDeniedDialog() {
        DialogCancelConfirm dialogCancelConfirm = new DialogCancelConfirm(this);
        dialogCancelConfirm.setDialogConfirmCallback(new DialogCancelConfirm.DialogConfirmCallback() {
            @Override
            public void confirm() {
                // Sends the driver to the permission settings page, since this path is taken only
                // after hasRefused reported the permissions.
                PermissionsUtil.toSetPermissions();
            }

            @Override
            public void cancel() {
            }
        });
        dialogCancelConfirm.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list when returning from the map or more-tasks
        // screens.
        driverTaskFeedback();
    }

    @OnClick({R.id.btn_task_more})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_task_more) {
            toActivity(BcMoreTaskListActivity.class, false, true);
        }
    }

    /**
     * 加载任务列表
     */
    private void driverTaskFeedback() {
        BcTask bcTask = new BcTask(this);
        bcTask.driverTaskFeedback(getUserManager().getSn(), new ResponseCallback<BaseResponse<BcTaskListResult>>() {
            @Override
            public void onStart(int flag) {
            }

            @Override
            public void onSuccess(BaseResponse<BcTaskListResult> response, int flag) {
                // A null or empty result clears the list and shows the empty placeholder. A
                // non-empty result replaces the whole list.
                if (response.result != null && response.result.size() > 0) {
                    mDatas.clear();
                    mDatas.addAll(response.result);
                    adapter.notifyDataSetChanged();
                    customRefreshRecyclerView.hidePlaceholder();
                    //包车-单个任务位置上报
                    BcTaskListResult taskDetailResult = mDatas.get(0);
                    if (taskDetailResult != null && (taskDetailResult.status == 1 || taskDetailResult.status == 2 || taskDetailResult.status == 3
                            || taskDetailResult.status == 4 || taskDetailResult.status == 5)) {
                        MmApplication.getInstance().getLocationPoolManager().startUploadPositionBc(taskDetailResult.vehicle_id, null);
                    }

                } else {
                    mDatas.clear();
                    adapter.notifyDataSetChanged();
                    customRefreshRecyclerView.showPlaceholder(R.mipmap.icon_bc_task_null, "暂时没有班次任务");
                }
            }

            @Override
            public void onFinish(int flag) {
                // Ends the pull-to-refresh animation started by the refresh listener.
                finishRefresh();
            }

            @Override
            public void onError(ResponseException e, int flag) {
                showToast(e.getResult_msg());
            }
        });
    }

    /**
     * 司机包车行程操作 opt_type:行程操作类型 1：出发 3：结束
     */
    private void driverTravelOpt(String driver_task_sn, int opt_type, String arrive_task_remark, String position) {
        BcTask bcTask = new BcTask(this);
        bcTask.driverTravelOpt(getUserManager().getSn(), driver_task_sn, opt_type, arrive_task_remark, position, new ResponseCallback<BaseResponse<BcTaskListResult>>() {
            @Override
            public void onStart(int flag) {
                showProgressDialog();
            }

            @Override
            public void onSuccess(BaseResponse<BcTaskListResult> response, int flag) {
                // Type 1 opens the map screen for the task and type 3 reloads the list. Any other
                // type does nothing on success.
                if (opt_type == 1) {
                    // 点开始行程
                    Intent intent = new Intent(BcTaskListActivity.this, BcMapActivity.class);
                    intent.putExtra("driver_task_sn", driver_task_sn);
                    BcTaskListActivity.this.startActivityWithAnim(intent, false);
                } else if (opt_type == 3) {
                    // 结束行程
                    driverTaskFeedback();
                }
            }

            @Override
            public void onFinish(int flag) {
                dismissProgressDialog();
                // The location-wait dialog shown in getCurrentLocationAndExecute is still open at
                // this point, so both dialogs are dismissed here.
                dismissProgressDialog(LOCATION_PROGRESS_FLAG);
            }

            @Override
            public void onError(ResponseException e, int flag) {
                showToast(e.getResult_msg());
            }
        });
    }

    private void initCustomRefreshRecyclerView() {
        customRefreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        customRefreshRecyclerView.getRecyclerView().setAdapter(adapter);
        customRefreshRecyclerView.getRefreshLayout().setEnableLoadMore(true);//启用加载更多
        // Pull-to-refresh reloads the full list through driverTaskFeedback.
        customRefreshRecyclerView.getRefreshLayout().setOnRefreshListener(refreshLayout -> {
            driverTaskFeedback();
        });
        // Load-more ends disabled, so pull-to-refresh is the only gesture that triggers a reload.
        customRefreshRecyclerView.getRefreshLayout().setEnableLoadMore(false);//禁用加载更多
    }

    /**
     * 结束刷新
     */
    protected void finishRefresh() {
        // Guards against the bound view field being null when the load finishes.
        if (customRefreshRecyclerView != null) {
            customRefreshRecyclerView.getRefreshLayout().finishRefresh();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message 0 is the delayed reset posted by onKeyDown.
        if (msg.what == 0) {
            appExit = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at 0 s sets appExit and posts a reset for 2 s. A second press at 1.5 s
        // finishes the activity, while one at 2.5 s only shows the toast again. Back is consumed
        // in every case.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (appExit) {
                finish();
            } else {
                appExit = true;
                showToast("再按一次退出");
                mHandler.sendEmptyMessageDelayed(0, 2000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 是否开启定位服务&启动导航服务
     */
    private void openLocation() {
        // Same permission pattern as requestLocationAndExecute, except that a grant starts the
        // navigation service instead of a single fix.
        if (!PermissionsUtil.hasRefused(LOCATION_PERMISSIONS)) {
            PermissionUtils.requestPermissions((BaseActivity) (getActivity()), LOCATION_PERMISSIONS,
                    LOCATION_REQUEST, new PermissionUtils.PermissionsCallback() {
                        @Override
                        public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                               int[] grantResults) {
                            if (permissions != null && permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                // 权限获取成功
                                MmApplication.getInstance().getLocationManager().startNavigationService();
                            } else {
                                // 权限获取失败
                                showToastPermissions(getResources().getString(R.string.permissions_location_tips));
                                GlobalData.getInstance().saveRefusedNum(Manifest.permission.ACCESS_FINE_LOCATION);
                            }
                        }
                    });
        } else {
            DialogCancelConfirm dialogCancelConfirm = new DialogCancelConfirm(this);
            dialogCancelConfirm.setDialogConfirmCallback(new DialogCancelConfirm.DialogConfirmCallback() {
                @Override
                public void confirm() {
                    PermissionsUtil.toSetPermissions();
                }

                @Override
                public void cancel() {
                }
            });
            dialogCancelConfirm.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: cancel any pending fix and timeout, close its dialog, unregister the
        // listener, then stop the navigation service.
        cancelLocationRequest();
        dismissProgressDialog(LOCATION_PROGRESS_FLAG);
        MmApplication.getInstance().getLocationManager().removeLocationListener(this);
        MmApplication.getInstance().getLocationManager().stopNavigationService();
    }

    @Override
    public void onLocationChanged(com.solraro.mifengtech.mmyueche.driver.map.model.Location location) {
        // Only stored; nothing else in this activity reads it.
        mCurrentLocation = location;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bc_tasklist;
    }
}
