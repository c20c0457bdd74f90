/*
 * Shows the driver's unfinished shift tasks and runs three actions on them: start out to pick up
 * passengers, finish a task and report for a shift. The list is loaded in onResume, on
 * pull-to-refresh and after each successful action, and it fills mDatas, which the adapter shares
 * by reference. Each action asks for confirmation in a dialog, then asks for location permission,
 * then takes one location fix with a 10-second timeout, and only then sends the request with the
 * coordinates. Finishing a task also needs a server-side validity check before the dialog appears.
 * The screen also loads the OSS configuration with a capped number of retries, and it exits only
 * on a second back press within three seconds.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.activity.BaseActivity;
import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.SmallExpressTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.TcuBusServiceTask;
import com.solraro.mifengtech.mmyueche.driver.manager.SystemConfigManager;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.OssConfigResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SmallExpressResult;
import com.solraro.mifengtech.mmyueche.driver.model.tcubus.TaskListResult;
import com.solraro.mifengtech.mmyueche.driver.model.tcubus.TaskOrderResult;
import com.solraro.mifengtech.mmyueche.driver.oss.OssManager;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.RecyclerBaseAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.tcubus.TaskListAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CustomRefreshRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.ui.component.FloatDragView2;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.MessageConfirmCancelDialogIc;
import com.solraro.mifengtech.mmyueche.driver.ui.inspection.SubmitClassActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.EmergencyCenterActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.personalCenter.PersonalCenterActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.ApplyJoinNoCarActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.sq.ServiceQualityActivity;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.navix.api.location.GeoLocationObserver;

import java.util.ArrayList;
import java.util.List;

public class TaskItemActivity extends DefaultActivity {
    /**
     * Tag for the progress dialog that covers the location fix and the request that follows it. It
     * is shown in getCurrentLocationAndExecute and dismissed by the timeout, by the action
     * callbacks' onFinish and by onDestroy, separately from the untagged dialog.
     */
    private static final int LOCATION_PROGRESS_FLAG = 1;
    /**
     * Upper bound on getOssConfig attempts in a row: with 3, the first call plus at most two
     * retries are made before it gives up.
     */
    private static final int MAX_OSS_CONFIG_RETRY = 3;

    @BindView(R.id.btn_new_task)
    Button btn_new_task;
    @BindView(R.id.customRefreshRecyclerView)
    CustomRefreshRecyclerView customRefreshRecyclerView;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.rl_service)
    RelativeLayout rl_service;
    /**
     * Backing list handed to the adapter by reference, so it is cleared and refilled in place and
     * the adapter is then notified, never reassigned. The new-task button check also reads it.
     */
    private List<TaskListResult> mDatas = new ArrayList<>();
    private TaskListAdapter adapter;
    /**
     * Time of the last back press that was swallowed. Because it starts at 0, the first press
     * always counts as more than three seconds ago.
     */
    private long mLastExitTime;

    private LocationCallback mLocationCallback;
    /**
     * Pending timeout for the current location request, non-null only while a request is open.
     * cancelLocationRequest removes it from mHandler and clears it.
     */
    private Runnable mLocationTimeoutRunnable;
    /**
     * Observer registered for the current single fix. It is kept so it can be unregistered once a
     * usable fix arrives, on timeout, on a new request or in onDestroy.
     */
    private GeoLocationObserver mSingleLocationObserver;

    /**
     * Attempts since the last success. It is reset to 0 when a usable config arrives, so a later
     * call can retry again.
     */
    private int ossConfigRetryCount = 0;

    @Override
    public void initLoad() {
        showNavTitleDefault("任务列表");
        // Nothing on this screen waits for the result; a successful response is only stored in
        // MmApplication and OssManager.
        getOssConfig();
        MmApplication.getInstance().initSDK();
        showNavTitleDefaultLeft(R.mipmap.btn_secnav_normal,
                getResources().getString(R.string.app_intercitycar_name), v -> {
                    toActivity(PersonalCenterActivity.class, false, BaseActivity.AnimationDirection.LEFT_TO_RIGHT);
                });
        // The adapter must exist before initCustomRefreshRecyclerView attaches it to the list.
        adapter = new TaskListAdapter(this, mDatas);
        initCustomRefreshRecyclerView();
        adapter.setListAdapterListener(new TaskListAdapter.TaskListAdapterListener() {
            @Override
            public void completeTask(TaskListResult result) {
                // Finishing is the only action checked with the server first. The confirmation
                // dialog is built only when driverTaskValid reports the task as valid.
                driverTaskValid(result.dt_id, () -> {
                    MessageConfirmCancelDialogIc ic = new MessageConfirmCancelDialogIc(TaskItemActivity.this);
                    ic.setMessage("是否确认完成任务？");
                    ic.setAction(new MessageConfirmCancelDialogIc.MessageConfirmDialogIcAction() {
                        @Override
                        public void btnConfirm() {
                            openLocationPermission(
                                    new LocationCallback() {
                                        @Override
                                        public void authority() {
                                            // Code 100 makes the location observer call
                                            // driver_finish_task.
                                            getCurrentLocationAndExecute(100, result.dt_id);
                                        }
                                    }
                            );
                        }
                    });
                    ic.show();
                });
            }

            @Override
            public void startOff(TaskListResult result) {
                MessageConfirmCancelDialogIc ic = new MessageConfirmCancelDialogIc(TaskItemActivity.this);
                ic.setMessage("是否确认出发接人？");
                ic.setAction(new MessageConfirmCancelDialogIc.MessageConfirmDialogIcAction() {
                    @Override
                    public void btnConfirm() {
                        openLocationPermission(
                                new LocationCallback() {
                                    @Override
                                    public void authority() {
                                        // Code 200 routes the fix to driver_start_task.
                                        getCurrentLocationAndExecute(200, result.dt_id);
                                    }
                                }
                        );
                    }
                });
                ic.show();
            }

            @Override
            public void reportingTask(TaskListResult result) {
                MessageConfirmCancelDialogIc ic = new MessageConfirmCancelDialogIc(TaskItemActivity.this);
                ic.setMessage("是否确认报班？");
                ic.setAction(new MessageConfirmCancelDialogIc.MessageConfirmDialogIcAction() {
                    @Override
                    public void btnConfirm() {
                        openLocationPermission(
                                new LocationCallback() {
                                    @Override
                                    public void authority() {
                                        // Code 300 routes the fix to driver_reporting_task, with
                                        // longitude and latitude as separate strings.
                                        getCurrentLocationAndExecute(300, result.dt_id);
                                    }
                                }
                        );
                    }
                });

                ic.show();
            }
        });
        adapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener<TaskListResult>() {
            @Override
            public void onItemClick(View v, TaskListResult model) {
                // Opens the order list for the tapped shift, passing its classes_id, dt_id and
                // send_date as extras.
                Intent intent = new Intent(TaskItemActivity.this, TaskItemOrderListActivity.class);
                intent.putExtra("classes_id", model.classes_id);
                intent.putExtra("dt_id", model.dt_id);
                intent.putExtra("send_date", model.send_date);
                startActivityWithAnim(intent, false);
            }
        });
        // The floating emergency-center shortcut is added only when security_center equals 1; any
        // other value leaves rl_service without it.
        if (SystemConfigManager.getInstance().getSystemConfig().security_center == 1) {
            //安全中心
            FloatDragView2.addFloatDragView(getActivity(), rl_service, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toActivityWithAnim(EmergencyCenterActivity.class);
                }
            },
                    R.mipmap.icon_service_quality
                    , FloatDragView2.InitialPosition.RIGHT
                    , 120
                    , 72
                    , 72);
        }
    }


    /**
     * Takes one location fix and hands it to the action chosen by actionWhat: 100 finishes, 200
     * starts and 300 reports. Any earlier pending request is cancelled first, so two taps never
     * leave two observers that would each send an action. The tagged progress dialog stays up
     * until either the timeout or the action's network callback dismisses it.
     */
    final void getCurrentLocationAndExecute(int actionWhat, String dt_id) {
        cancelLocationRequest();

        showProgressDialog(LOCATION_PROGRESS_FLAG, "加载中,请稍后...");

        // 设置10秒超时定时器
        mLocationTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // On timeout the observer is unregistered too, so a late fix cannot still send the
                // action after the user was told it failed.
                cancelLocationRequest();
                dismissProgressDialog(LOCATION_PROGRESS_FLAG);
                showToast("获取当前位置信息失败,请确认是否开启定位服务和权限");
            }
        };

        // 创建单次定位的 observer
        mSingleLocationObserver = new GeoLocationObserver() {
            @Override
            public void onGeoLocationChanged(TencentGeoLocation tencentGeoLocation) {
                // Null updates are ignored rather than treated as failure. The request stays open
                // until a usable fix arrives or the timeout fires.
                if (tencentGeoLocation == null || tencentGeoLocation.getLocation() == null) {
                    return;
                }
                TencentLocation location = tencentGeoLocation.getLocation();
                // A coordinate of exactly 0 on either axis counts as no fix yet, so the observer
                // keeps waiting.
                if (location.getLatitude() == 0 || location.getLongitude() == 0) {
                    return;
                }
                // Cancelling before sending removes both the timeout and the observer, so this fix
                // is used only once and the failure toast cannot follow a successful fix.
                cancelLocationRequest();
                // Builds a "longitude,latitude" string; for example, 104.06 and 30.67 give
                // "104.06,30.67".
                String lonLat = location.getLongitude() + "" + "," + location.getLatitude();
                String address = location.getAddress();
                if (actionWhat == 100) {
                    driver_finish_task(dt_id, lonLat, address);
                } else if (actionWhat == 200) {
                    driver_start_task(dt_id, lonLat, address);
                } else if (actionWhat == 300) {
                    driver_reporting_task(dt_id, String.valueOf(location.getLongitude()),
                            String.valueOf(location.getLatitude()));
                }
            }
        };
        // The timeout is posted before startLocation, so it already exists whenever the first fix
        // arrives and cancelLocationRequest can find and remove it.
        mHandler.postDelayed(mLocationTimeoutRunnable, 10000);

        // Starts location updates for this observer only; cancelLocationRequest stops them again.
        MmApplication.getInstance().getLocationManager().startLocation(mSingleLocationObserver, 1000);
    }

    /**
     * 取消定位请求
     */
    private void cancelLocationRequest() {
        // Each half is null-checked so the method can be called repeatedly, as the timeout, the
        // observer, a new request and onDestroy all do.
        if (mLocationTimeoutRunnable != null) {
            mHandler.removeCallbacks(mLocationTimeoutRunnable);
            mLocationTimeoutRunnable = null;
        }

        if (mSingleLocationObserver != null) {
            MmApplication.getInstance().getLocationManager().stopLocation(mSingleLocationObserver);
            mSingleLocationObserver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list every time the screen comes back to the foreground, so changes made on
        // other screens show up here.
        get_driver_unfinish_task_list();
    }

    @OnClick({R.id.btn_inspection,
            R.id.btn_new_task,
            R.id.btn_service_task,
            R.id.btn_task_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_inspection:
                toActivity(SubmitClassActivity.class);
                break;
            case R.id.btn_new_task:
                // Adding a task is blocked while any non-null task has a status other than 2. For
                // example, statuses [2, 1] block it, while [2, 2] or an empty list allow it.
                boolean flag = false;
                for (TaskListResult result : mDatas) {
                    if (result != null && result.status != 2) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    showToast("还有班次任务未完成，暂不能新增");
                    return;
                }
                toActivityWithAnim(TcuBusNewTaskActivity.class);
                break;
            case R.id.btn_service_task:
                toActivity(ServiceQualityActivity.class);
                break;
            case R.id.btn_task_more:
                toActivity(MoreTaskActivity.class, false, true);
                break;
        }
    }

    /**
     * 获取未完成的任务列表
     */
    public void get_driver_unfinish_task_list() {
        // Replaces mDatas with the server's tasks and sets the new-task button from can_add_task.
        // onFinish ends the pull-to-refresh animation.
        new TcuBusServiceTask(this)
                .get_driver_unfinish_task_list(
                        getUserManager().getInterCityUser().id,
                        new SimpleDefaultCallBack<BaseResponse<TaskListResult>>() {
                            @Override
                            public void onSuccessBack(BaseResponse<TaskListResult> baseResult, int flag) {
                                TaskListResult mResult = baseResult.getResult();
                                // The button is visible only when can_add_task is 1; a null result
                                // hides it.
                                if (mResult != null && mResult.can_add_task == 1) {
                                    btn_new_task.setVisibility(View.VISIBLE);
                                } else {
                                    btn_new_task.setVisibility(View.GONE);
                                }
                                // A null result, a null list and an empty list all clear the rows
                                // and show the placeholder, so stale tasks do not stay on screen
                                // after the server returns none.
                                if (mResult == null || mResult.tasks == null || mResult.tasks.size() == 0) {
                                    mDatas.clear();
                                    adapter.notifyDataSetChanged();
                                    customRefreshRecyclerView.showPlaceholder(R.mipmap.icon_tcubus_classes_null, "暂时没有班次任务");
                                } else {
                                    customRefreshRecyclerView.hidePlaceholder();
                                    mDatas.clear();
                                    if (mResult.tasks != null) {
                                        mDatas.addAll(mResult.tasks);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onError(ResponseException error, int flag) {
                                showToast(error.getResult_msg());
                            }

                            @Override
                            public void onFinish(int flag) {
                                finishRefresh();
                            }
                        });
    }

    /**
     * 报班
     *
     * @param dtId
     * @param longitue
     * @param latitude
     */
    public void driver_reporting_task(String dtId, String longitue, String latitude) {
        // Unlike starting and finishing, reporting sends longitude and latitude as separate values
        // and sends no address.
        new TcuBusServiceTask(this)
                .driver_reporting_task(
                        getUserManager().getInterCityUser().id,
                        dtId,
                        longitue,
                        latitude,
                        new SimpleDefaultCallBack<BaseResponse<TaskOrderResult>>() {
                            @Override
                            public void onStart(int flag) {
                                showProgressDialog();
                            }

                            @Override
                            public void onFinish(int flag) {
                                // Closes both dialogs: the untagged one opened in onStart and the
                                // location one left open by getCurrentLocationAndExecute.
                                dismissProgressDialog();
                                dismissProgressDialog(LOCATION_PROGRESS_FLAG);
                            }

                            @Override
                            public void onSuccessBack(BaseResponse<TaskOrderResult> baseResult, int flag) {
                                // Reloading on success lets task statuses and the new-task button
                                // reflect the report.
                                get_driver_unfinish_task_list();

                            }

                            @Override
                            public void onError(ResponseException error, int flag) {
                                showToast(error.getResult_msg());

                            }
                        });
    }

    /**
     * 出发接人
     *
     * @param dtId
     * @param lnglat
     * @param address
     */
    public void driver_start_task(String dtId, String lnglat, String address) {
        // Sends the "longitude,latitude" string and the fix's address for the start action. On
        // success the task list is reloaded.
        new TcuBusServiceTask(this)
                .driver_start_task(
                        getUserManager().getInterCityUser().id,
                        dtId,
                        lnglat,
                        address,
                        new SimpleDefaultCallBack<BaseResponse<TaskOrderResult>>() {
                            @Override
                            public void onSuccessBack(BaseResponse<TaskOrderResult> baseResult, int flag) {
                                get_driver_unfinish_task_list();

                            }

                            @Override
                            public void onError(ResponseException error, int flag) {
                                showToast(error.getResult_msg());

                            }

                            @Override
                            public void onFinish(int flag) {
                                super.onFinish(flag);
                                // Also closes the location dialog, which has been open since the
                                // fix was requested.
                                dismissProgressDialog();
                                dismissProgressDialog(LOCATION_PROGRESS_FLAG);
                            }
                        });
    }

    /**
     * 完成任务
     *
     * @param dtId
     * @param lnglat
     * @param address
     */
    public void driver_finish_task(String dtId, String lnglat, String address) {
        // Reached only after driverTaskValid has passed, the user has confirmed and a usable fix
        // has arrived. It sends the coordinates string and address, then reloads the list on
        // success.
        new TcuBusServiceTask(this)
                .driver_finish_task(
                        getUserManager().getInterCityUser().id,
                        dtId,
                        lnglat,
                        address,
                        new SimpleDefaultCallBack<BaseResponse<TaskOrderResult>>() {
                            @Override
                            public void onSuccessBack(BaseResponse<TaskOrderResult> baseResult, int flag) {
                                get_driver_unfinish_task_list();

                            }

                            @Override
                            public void onError(ResponseException error, int flag) {
                                showToast(error.getResult_msg());

                            }

                            @Override
                            public void onFinish(int flag) {
                                super.onFinish(flag);
                                dismissProgressDialog();
                                dismissProgressDialog(LOCATION_PROGRESS_FLAG);
                            }
                        });
    }


    final void openLocationPermission(LocationCallback mLocationCallback) {
        // When permission is granted, the navigation service is started before the callback asks
        // for a fix, and onDestroy stops it. A refusal does nothing, so no location request or
        // action follows.
        PermissionCheck.PermissionCheckCallback(
                1,
                this,
                "\"天府行\"请求获取\"位置\"权限，是否同意？用于获取司机当前位置信息。",
                new PermissionCheck.CheckCallback() {
                    @Override
                    public void checkSuccessTodo() {
                        //同意
                        MmApplication.getInstance().getLocationManager().startNavigationService();
                        if (mLocationCallback != null) {
                            mLocationCallback.authority();
                        }
                    }

                    @Override
                    public void checkErrorTodo() {
                        //不同意
                    }
                });
    }


    /**
     * Continuation that runs only after location permission is granted.
     */
    interface LocationCallback {
        void authority();
    }

    @Override
    protected void onDestroy() {
        // After the base teardown, any open location request is cancelled so neither the timeout
        // nor a late fix runs against a destroyed screen. The navigation service started on
        // permission grant is then stopped.
        super.onDestroy();
        // 在销毁时取消所有定位请求
        cancelLocationRequest();
        dismissProgressDialog(LOCATION_PROGRESS_FLAG);
        MmApplication.getInstance().getLocationManager().stopNavigationService();
    }

    /**
     * The first back press, or one more than 3000 ms after the last swallowed one, only shows a
     * toast and is consumed. A second press within 3000 ms falls through to the default handling.
     * For example, presses at 10.0 s and 11.5 s exit, while presses at 10.0 s and 14.0 s just show
     * the toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 如果两次按键时间间隔大于3秒，则不退出
        if (keyCode == KeyEvent.KEYCODE_BACK && (System.currentTimeMillis() - mLastExitTime) > 3000) {
            //记录第一次按键时刻
            mLastExitTime = System.currentTimeMillis();
            showToast("再按一次退出");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tcubus_tasklist;
    }

    /**
     * Wires the list and pull-to-refresh. Refreshing reloads the unfinished task list, and
     * load-more ends up disabled.
     */
    private void initCustomRefreshRecyclerView() {
        customRefreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(TaskItemActivity.this));
        customRefreshRecyclerView.getRecyclerView().setAdapter(adapter);
        customRefreshRecyclerView.getRefreshLayout().setEnableLoadMore(true);
        customRefreshRecyclerView.getRefreshLayout().setOnRefreshListener((refreshlayout) -> {
            get_driver_unfinish_task_list();
        });
        customRefreshRecyclerView.getRefreshLayout().setEnableLoadMore(false);
    }

    protected void finishRefresh() {
        // Guards against the bound view being null when the request callback arrives.
        if (customRefreshRecyclerView != null)
            customRefreshRecyclerView.getRefreshLayout().finishRefresh();
    }

    private void getOssConfig() {
        // Retries by calling itself from its own callbacks: an empty endpoint or an error counts
        // as a failure and triggers another attempt until the counter reaches the cap. For
        // example, three failures take the counter through 1, 2 and 3, and the fourth call returns
        // at once.
        if (ossConfigRetryCount >= MAX_OSS_CONFIG_RETRY) {
            return;
        }
        ossConfigRetryCount++;
        new CommonServiceTask(ApplyJoinNoCarActivity.class.getSimpleName())
                .getOssConfig(new SimpleDefaultCallBack<BaseResponse<OssConfigResult>>() {
                    @Override
                    public void onSuccessBack(BaseResponse<OssConfigResult> result, int resultCode) {
                        if (result != null && result.getResult() != null
                                && !TextUtils.isEmpty(result.getResult().endpoint)) {
                            // oss 事先配置
                            MmApplication.getInstance().mOssConfigResult = result.getResult();
                            // The config is stored on the application before OssManager is asked
                            // for its client.
                            OssManager.getInstance().getOss();
                            ossConfigRetryCount = 0; // 成功后重置计数
                        } else {
                            getOssConfig();
                        }
                    }

                    @Override
                    public void onError(ResponseException error, int resultCode) {
                        super.onError(error, resultCode);
                        getOssConfig();
                    }
                });
    }

    /**
     * 判断司机任务是否有效
     *
     * @param dt_id           dt_id
     * @param onValidSuccess  有效时执行的回调
     */
    final void driverTaskValid(String dt_id, Runnable onValidSuccess) {
        // Asks the server whether the task can be finished. A valid result runs onValidSuccess;
        // otherwise the user is told to finish delivering the express orders first, and nothing
        // else happens. Errors show the server message and also skip the callback.
        new SmallExpressTask(this)
                .driverTaskValid(
                        MmApplication.getInstance().getUserManager().getSn(),
                        dt_id,
                        10,
                        new ResponseCallback<BaseResponse<SmallExpressResult>>() {
                            @Override
                            public void onStart(int flag) {
                                showProgressDialog();
                            }

                            @Override
                            public void onFinish(int flag) {
                                dismissProgressDialog();
                            }

                            @Override
                            public void onError(ResponseException error, int flag) {
                                showToast(error.getResult_msg());
                            }

                            @Override
                            public void onSuccess(BaseResponse<SmallExpressResult> baseResult, int flag) {
                                if (baseResult.getResult().is_valid) {
                                    if (onValidSuccess != null) {
                                        onValidSuccess.run();
                                    }
                                } else {
                                    ToastUtils.show(TaskItemActivity.this, "请完成快件订单派送后再完成任务");
                                }
                            }
                        });
    }
}
