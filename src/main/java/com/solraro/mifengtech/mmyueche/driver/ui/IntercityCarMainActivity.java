/*
 * Runs the driver's main screen for scheduled intercity classes: it loads the driver's class list
 * into a shared list that a RecyclerView adapter renders, and it turns adapter callbacks into
 * start, finish, detail, QR code, offline payment and vehicle-info actions. Starting or finishing
 * a class follows a fixed path: a location permission check, an optional server-side task check, a
 * confirmation dialog, a network call, then reloadData to fetch page 1 again. On load it fetches
 * third-party SDK keys and storage config, restarts a foreground service and begins position
 * upload. Unread pushed orders are fetched at start and again on each matching broadcast, then
 * shown in PushOrderItemActivity or handed to an already open order screen.
 */
package com.solraro.mifengtech.mmyueche.driver.ui;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.activity.BaseActivity;
import com.common.core.utils.CmLog;
import com.common.core.utils.DeviceInfo;
import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.SmallExpressTask;
import com.solraro.mifengtech.mmyueche.driver.manager.MediaPlayManager;
import com.solraro.mifengtech.mmyueche.driver.manager.SystemConfigManager;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ClassesListParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverStartClassesParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.VehicleParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClassesResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverWaitReadOrderListResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OssConfigResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SmallExpressResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.UmKeySecretResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.VehicleResult;
import com.solraro.mifengtech.mmyueche.driver.oss.OssManager;
import com.solraro.mifengtech.mmyueche.driver.service.ForegroundService;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.IntercityCarMainAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.RecyclerBaseAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.FloatDragView2;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.CarInformationDialogIc;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.MessageConfirmCancelDialogIc;
import com.solraro.mifengtech.mmyueche.driver.ui.inspection.SubmitClassActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.CheckInMessageActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.EmergencyCenterActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.MoreTaskActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.NewTaskActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.OfflinePaymentActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.OrderQrCodeActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.PickPersonOrderActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.PushOrderItemActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.ScanQRCodeTicketCheckIngActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.wallet.ReportingActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.personalCenter.PersonalCenterActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.ApplyJoinNoCarActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.sq.ServiceQualityActivity;

import java.util.ArrayList;
import java.util.List;

public class IntercityCarMainActivity extends DefaultActivity {
    private static final int LOCATION_REQUEST = 1;
    /**
     * Cap on getOssConfig attempts; ossConfigRetryCount counts them and is set back to zero once a
     * usable config arrives.
     */
    private static final int MAX_OSS_CONFIG_RETRY = 3;

    NotificationManager notificationManager;
    /**
     * Time of the first back press, compared against a 3000 ms window in onKeyDown; it starts at
     * 0, so the first press never exits.
     */
    private long mLastExitTime;
    private static final String NOTIFICATION_CHANNEL_NAME = "Location";

    @BindView(R.id.btn_task_more)
    Button btn_task_more;

    @BindView(R.id.swLayout)
    SwipeRefreshLayout swLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll_NotData)
    LinearLayout ll_NotData;
    @BindView(R.id.btn_new_task)
    Button btn_new_task;
    @BindView(R.id.btn_reporting)
    Button btn_reporting;

    private IntercityCarMainAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here and then
     * calling notifyDataSetChanged is how the rows update.
     */
    private List<ClassesResult> mDatas = new ArrayList<>();
    @BindView(R.id.rl_service)
    RelativeLayout rl_service;
    private MediaPlayManager mMediaPlayManager;
    private boolean isCreateChannel = false;
    /**
     * Counts getOssConfig attempts since the last success; see MAX_OSS_CONFIG_RETRY.
     */
    private int ossConfigRetryCount = 0;

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
    }

    @Override
    public boolean initData() {
        return super.initData();
    }

    @Override
    public void initViews(Bundle paramBundle) {
        super.initViews(paramBundle);
        // The left nav button opens the personal center with a left-to-right transition.
        showNavTitleDefaultLeft(R.mipmap.btn_secnav_normal, getResources().getString(R.string.app_intercitycar_name), new View.OnClickListener() {
            public void onClick(View view) {
                IntercityCarMainActivity.this.toActivity(PersonalCenterActivity.class, false, BaseActivity.AnimationDirection.LEFT_TO_RIGHT);
            }
        });
        // A vertical, non-reversed layout; the adapter wraps mDatas, which is filled later by
        // httpGetTaskList.
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        adapter = new IntercityCarMainAdapter(this, mDatas);
        recycler_view.setAdapter(adapter);
        /**
         * 判断recyclerView是否拉倒顶部
         */
        recycler_view.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The top of the first attached child is used as the scroll offset; with no
                // children it counts as 0, meaning at the top.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh is allowed only while the list sits at its top. For example, a
                // first row whose top is at -40 px disables it, so an upward swipe scrolls the
                // list instead of starting a refresh.
                swLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        swLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always reloads from the first page, which makes httpGetTaskList replace
                // mDatas instead of appending to it.
                mCommonParamBean.page_index = 1;
                httpGetTaskList();
            }
        });
        // Permission request code 5 passes no prompt text, and both outcomes are ignored here.
        PermissionCheck.PermissionCheckCallback(5, this, null, new PermissionCheck.CheckCallback() {
            @Override
            public void checkSuccessTodo() {
            }

            @Override
            public void checkErrorTodo() {
            }
        });

        // Checks for unread pushed orders once at startup; the receiver registered next repeats
        // the same check whenever the push broadcast arrives, and onDestroy unregisters it.
        driverWaitReadOrderList();

        //注册数据接收广播
        registerReceiver(newOrderListenerReceiver, new IntentFilter("push.new.order.root.action"));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    //检测定位权限
    final void openLocationPermission(final LocationCallback locationCallback) {
        // Request code 1 with a location rationale. The callback runs only on grant; a denial does
        // nothing, so the caller's dialog is never shown.
        PermissionCheck.PermissionCheckCallback(1, this, "\"天府行\"请求获取\"位置\"权限，是否同意？用于获取司机当前位置信息。", new PermissionCheck.CheckCallback() {
            @Override
            public void checkSuccessTodo() {
                // The navigation service is started before the caller's action, so a location fix
                // can already be arriving when the start or finish request is sent.
                MmApplication.getInstance().getLocationManager().startNavigationService();
                if (locationCallback != null) {
                    locationCallback.authority();
                }
            }

            @Override
            public void checkErrorTodo() {
            }
        });
    }

    @Override
    public void initLoad() {

        // Fetches the SDK key and secret; initSDK runs from that request's onFinish.
        httpUm_key_secret();

        // Starts the storage config request with its bounded retry.
        getOssConfig();

        // Any running instance of the foreground service is stopped first, so the start below
        // works as a restart.
        stopForegroundService();

        Intent intent = new Intent(IntercityCarMainActivity.this, ForegroundService.class);
        // From API 26 (O) a service started from here must go through startForegroundService;
        // older versions use plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }

        // A row tap opens the check-in details for that class, passing its ids both as separate
        // extras and as the whole serialized object.
        adapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener<ClassesResult>() {
            @Override
            public void onItemClick(View itemView, ClassesResult obj) {
                // Rows with line_type 4 do not open the check-in screen on tap.
                if (obj.line_type != 4) {
                    Intent intent = new Intent(IntercityCarMainActivity.this, CheckInMessageActivity.class);
                    intent.putExtra("classes_id", obj.classes_id);
                    intent.putExtra("classes_type", obj.classes_type);
                    intent.putExtra("classes_sort", obj.classes_sort);
                    intent.putExtra("dt_id", obj.dt_id);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_classes", obj);
                    intent.putExtras(bundle);
                    startActivityWithAnim(intent, false);
                }
            }
        });

        // Adapter button callbacks; each receives the ClassesResult of the row that was pressed.
        adapter.setmClassListenerCallback(new IntercityCarMainAdapter.ClassListenerCallback() {
            @Override
            public void driverStatus(ClassesResult result) {
                // One dialog is made up front and filled in only inside a permission callback;
                // when status is neither 1 nor 2, nothing is shown.
                final MessageConfirmCancelDialogIc ic = new MessageConfirmCancelDialogIc(IntercityCarMainActivity.this);
                // Status 1: after location permission, ask for confirmation, then call
                // httpDriverStartClasses.
                if (result.status != null && result.status == 1) {
                    openLocationPermission(new LocationCallback() {
                        @Override
                        public void authority() {
                            ic.setMessage("是否确认出发接人？");
                            ic.setAction(new MessageConfirmCancelDialogIc.MessageConfirmDialogIcAction() {
                                @Override
                                public void btnConfirm() {
                                    httpDriverStartClasses(result);
                                }
                            });
                            ic.show();
                        }
                    });
                } else if (result.status != null && result.status == 2) {

                    // Status 2: the server task check must pass first, then location permission,
                    // then the finish confirmation; if any step fails, the chain stops there.
                    driverTaskValid(result.dt_id, () -> openLocationPermission(new LocationCallback() {
                        @Override
                        public void authority() {
                            // The warning text is set only when unchecked tickets remain
                            // (uncheck_ticket_num > 0); otherwise the dialog keeps its default
                            // message. Line type 4 gets a different warning.
                            if (result.line_type == 4) {
                                if (result.uncheck_ticket_num > 0) {
                                    ic.setMessage("任务关闭后无法再次执行，请 确认是否已完成任务。");
                                }
                            } else {
                                if (result.uncheck_ticket_num > 0) {
                                    ic.setMessage("还有未验票订单,是否确认已完成？");
                                }
                            }
                            ic.setAction(new MessageConfirmCancelDialogIc.MessageConfirmDialogIcAction() {
                                @Override
                                public void btnConfirm() {
                                    httpDriverFinishClasses(result);
                                }
                            });
                            ic.show();
                        }
                    }));
                }

            }

            // Confirming a class requests location permission, starts navigation, then opens the
            // pick-up screen with the serialized class.
            @Override
            public void affirmSort(ClassesResult result) {
                //确认班次
                //申请定位权限
                PermissionCheck.PermissionCheckCallback(1, IntercityCarMainActivity.this, "\"天府行\"请求获取\"位置\"权限，是否同意？用于获取司机当前位置信息。", new PermissionCheck.CheckCallback() {
                    @Override
                    public void checkSuccessTodo() {
                        MmApplication.getInstance().getLocationManager().startNavigationService();
                        Intent intent = new Intent(IntercityCarMainActivity.this, PickPersonOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_classes", result);
                        intent.putExtras(bundle);
                        startActivityWithAnim(intent, false);
                    }

                    @Override
                    public void checkErrorTodo() {

                    }
                });

            }

            @Override
            public void plateNumber(ClassesResult result) {
                // httpGetVehicleInfo returns early when the id is null or empty, so rows without a
                // vehicle do nothing.
                httpGetVehicleInfo(result.vehicle_id);
            }

            @Override
            public void qrcode(ClassesResult result) {
                // The class is passed under the key "classesResult", not "intent_classes" as on
                // the check-in path.
                Intent intent = new Intent(IntercityCarMainActivity.this, OrderQrCodeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("classesResult", result);
                intent.putExtras(bundle);
                startActivityWithAnim(intent, false);
            }

            @Override
            public void updateOffLine(ClassesResult result) {
                Intent intent = new Intent(IntercityCarMainActivity.this, OfflinePaymentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("classesResult", result);
                intent.putExtras(bundle);
                startActivityWithAnim(intent, false);
            }
        }); 


        // The draggable safety button is added only when the system config flag security_center
        // equals 1.
        if (SystemConfigManager.getInstance().getSystemConfig().security_center == 1) {
            FloatDragView2.addFloatDragView(getActivity(), rl_service, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到安全
                    toActivityWithAnim(EmergencyCenterActivity.class);
                }
            }, R.mipmap.icon_service_quality, FloatDragView2.InitialPosition.RIGHT, 120, 72, 72);
        }
        // Starts position upload with no class or vehicle; httpGetTaskList restarts it with the
        // ids of an in-progress class once the list loads.
        MmApplication.getInstance().getLocationPoolManager().startUploadPositionInterCity(null, null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads page 1, so changes made in child screens show up
        // without a manual pull.
        mCommonParamBean.page_index = 1;
        httpGetTaskList();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intercitycar_main;
    }

    @OnClick({R.id.btn_new_task, R.id.btn_task_more, R.id.ll_scancheckin, R.id.btn_service_task,R.id.btn_reporting,R.id.btn_inspection})
    public void onClick(View view) {
        // Set when mDatas holds any entry with status 2; both the new-task and scan cases use it
        // as their gate.
        boolean isShowPadding = false;
        List<ClassesResult> dataList = mDatas;
        switch (view.getId()) {
            case R.id.btn_inspection:
                toActivity(SubmitClassActivity.class);
                break;
            case R.id.btn_new_task://新增任务
                if (dataList != null) {
                    for (ClassesResult d : dataList) {
                        // Null entries and null status are skipped, so only a definite status 2
                        // counts.
                        if (d != null && d.status != null && d.status == 2) {
                            isShowPadding = true;
                            break;
                        }
                    }
                }

                // While any status 2 class exists, a new task is refused with a toast.
                if (isShowPadding) {
                    showToast("还有班次任务未完成，暂不能新增");
                } else {
                    toActivityWithAnim(NewTaskActivity.class);
                }
                break;

            case R.id.btn_task_more: // 任务更多
                toActivityWithAnim(MoreTaskActivity.class);
                break;

            case R.id.btn_reporting: // 上报
                toActivityWithAnim(ReportingActivity.class);
                break;

            case R.id.ll_scancheckin:

                // Scan check-in needs at least one entry in status 2; an empty or all-other list
                // shows the same toast as a list with no status 2 entry.
                if (dataList != null && dataList.size() >= 1) {

                    for (ClassesResult d : dataList) {
                        if (d != null && d.status != null && d.status == 2) {
                            isShowPadding = true;
                            break;
                        }
                    }

                    if (isShowPadding) {
                        // Below API 23 there are no runtime permissions, so the scanner opens
                        // directly; otherwise camera permission (request code 6) is asked first.
                        if (DeviceInfo.getIntSDK() < 23) {
                            toActivityWithAnim(ScanQRCodeTicketCheckIngActivity.class);
                        } else {
                            //检测相机权限
                            PermissionCheck.PermissionCheckCallback(6, this, "\"天府行\"请求获取\"相机\"权限，是否同意？用于扫码验票。", new PermissionCheck.CheckCallback() {
                                @Override
                                public void checkSuccessTodo() {
                                    toActivityWithAnim(ScanQRCodeTicketCheckIngActivity.class);
                                }

                                @Override
                                public void checkErrorTodo() {

                                }
                            });
                        }
                    } else {
                        showToast("请发车后再验票");
                    }
                } else {
                    showToast("请发车后再验票");
                }

                break;

            case R.id.btn_service_task: // 质量分
                //跳转到质量分
                toActivity(ServiceQualityActivity.class);
                break;

        }
    }

    /**
     * Used after a start or finish succeeds: the adapter's display tag is cleared and the old rows
     * are dropped before the request, so stale rows are not shown while it runs.
     */
    private void reloadData() {
        adapter.setDisplayTag(false);
        mCommonParamBean.page_index = 1;
        mDatas.clear();
        adapter.notifyDataSetChanged();
        httpGetTaskList();
    }

    /*双击退出*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back needs two presses within 3000 ms. For example, a press at t=10000 stores 10000 and
        // shows a toast; a press at t=12500 gives 2500 ≤ 3000, so the service stops and default
        // back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mLastExitTime) > 3000) {
                mLastExitTime = System.currentTimeMillis();
                showToast("再按一次退出");
            } else {
                stopForegroundService();
                return super.onKeyDown(keyCode, event);
            }
            // Returning true swallows the first press, so the activity is not closed.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //获取班次列表
    public void httpGetTaskList() {
        // The list is scoped to the logged-in intercity driver; paging comes from
        // mCommonParamBean, which this class only ever sets to 1.
        ClassesListParam param = new ClassesListParam();
        param.driver_id = getUserManager().getInterCityUser().id;
        new InterCityCarServiceTask(this).getDriverClassesList(param, mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<ClassesResult>>() {
            public void onSuccessBack(BaseResponse<ClassesResult> param, int requestCode) {
                ClassesResult result = param.getResult();
                if (result != null) {
                    // The server decides whether the add-task button shows: can_add_task 1 shows
                    // it, any other value hides it.
                    if (result.can_add_task == 1) {
                        btn_new_task.setVisibility(View.VISIBLE);
                    } else {
                        btn_new_task.setVisibility(View.GONE);
                    }
                }
                // An empty first page clears the list and swaps in the no-data view.
                if (mCommonParamBean.page_index == 1 && (result == null || result.tasks == null || result.tasks.size() == 0)) {
                    mDatas.clear();
                    ll_NotData.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                } else {
                    //刷新UI逻辑
                    ll_NotData.setVisibility(View.GONE);
                    // Page 1 replaces the contents; any other page index appends to them.
                    if (mCommonParamBean.page_index == 1) {
                        mDatas.clear();
                    }
                    mDatas.addAll(result.tasks);
                    // On page 1 only the first class found in status 2 drives navigation and
                    // position upload; the loop breaks after it, so at most one class is uploaded.
                    if (mCommonParamBean.page_index == 1) {
                        // 上报位置前先执行开始导航
                        for (ClassesResult d : mDatas) {
                            if (d.status != null && d.status == 2) {
                                MmApplication.getInstance().getLocationManager().startNavigationService();
                                MmApplication.getInstance().getLocationPoolManager().startUploadPositionInterCity(d.classes_id, d.vehicle_id, null);
                                break;
                            }
                        }
                    }
                    recycler_view.setVisibility(View.VISIBLE);
                }

                adapter.notifyDataSetChanged();
            }

            // The refresh spinner is cleared in onFinish, so it stops whether the request
            // succeeded or failed.
            public void onFinish(int requestCode) {
                super.onFinish(requestCode);
                swLayout.setRefreshing(false);
            }

        });
    }

    //获取车辆信息
    final void httpGetVehicleInfo(String vehicle_id) {
        VehicleParam param = new VehicleParam();
        // An empty or null id returns before any request, so no dialog and no progress are shown.
        if (vehicle_id == null || "".equals(vehicle_id)) {
            return;
        }
        param.vehicle_id = vehicle_id;
        new InterCityCarServiceTask(this).getVehicleInfo(param, new ProgressResponseCallback<BaseResponse<VehicleResult>>() {
            public void onSuccess(BaseResponse<VehicleResult> param, int requestCode) {
                // The dialog opens only when the response carries a vehicle result.
                if (param != null && param.getResult() != null) {
                    //展示界面
                    CarInformationDialogIc messageConfirmDialogIc = new CarInformationDialogIc(IntercityCarMainActivity.this,param.getResult());
                    messageConfirmDialogIc.show();
                }
            }
        });
    }

    //出发接人
    final void httpDriverStartClasses(ClassesResult result) {
        // Start and finish both use DriverStartClassesParam; start sends only the driver, class
        // and dt ids, with no location.
        DriverStartClassesParam param = new DriverStartClassesParam();
        param.driver_id = getUserManager().getInterCityUser().id;
        param.classes_id = result.classes_id;
        param.dt_id = result.dt_id;
        new InterCityCarServiceTask(this).driverStartClasses(param, new ProgressResponseCallback<BaseResponse<String>>() {
            public void onSuccess(BaseResponse<String> param, int requestCode) {
                showToast("操作成功!");
                // Reloads from page 1 so the row's new status and buttons are shown.
                reloadData();
            }

            @Override
            public void onError(ResponseException e, int requestCode) {
                super.onError(e, requestCode);
            }
        });

    }

    //结班
    final void httpDriverFinishClasses(ClassesResult result) {
        // 检查定位状态，最多重试5次
        checkLocationAndProceed(result, 0);
    }
    
    // 检查定位状态并决定是否继续
    private void checkLocationAndProceed(ClassesResult classesResult, int checkCount) {
        // 最多重试5次
        if (checkCount >= 5) {
            // Each retry waits 1000 ms, so without a fix the finish request gives up after about
            // five seconds (checkCount 0 to 4) and only a toast is shown.
            showToast("获取定位失败，请检查定位设置后重试");
            return;
        }
        
        // 检查定位是否可用
        if (MmApplication.getInstance().getLocationManager() == null || 
            MmApplication.getInstance().getLocationManager().getLastLocation() == null) {
            
            // 定位不可用，启动定位服务并等待
            MmApplication.getInstance().getLocationManager().startNavigationService();
            
            // 1秒后再次检查定位
            recycler_view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Recursion runs through the message queue, not the stack; checkCount rises by
                    // one per delay until a fix appears or the cap is hit.
                    checkLocationAndProceed(classesResult, checkCount + 1);
                }
            }, 1000);
            
            // Nothing is sent without a location, because the finish request must carry
            // coordinates and an address.
            return;
        }
        
        // 定位已获取，继续执行结班操作
        DriverStartClassesParam param = new DriverStartClassesParam();
        // Finish sends the same three ids as start, plus the last known position.
        param.driver_id = getUserManager().getInterCityUser().id;
        param.classes_id = classesResult.classes_id;
        param.dt_id = classesResult.dt_id;
        Location location = MmApplication.getInstance().getLocationManager().getLastLocation();
        // Formatted as "longitude,latitude", longitude first; for example lon 104.06 and lat 30.67
        // become "104.06,30.67".
        param.lon_lat = String.valueOf(location.getLongitude()) + "," + location.getLatitude();
        param.address = location.getAddress();
        // On success the list reloads; failures are handled by the progress callback's default
        // behavior.
        new InterCityCarServiceTask(this).driverFinishClasses(param, new ProgressResponseCallback<BaseResponse<String>>() {
            public void onSuccess(BaseResponse<String> param, int requestCode) {
                showToast("操作成功!");
                reloadData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放定位服务和资源
        MmApplication.getInstance().getLocationPoolManager().stopUploadPositionInterCity();
        // Position upload is stopped before the location is released, so no upload runs after the
        // screen is gone.
        recycleMyLocation(null);
        //定时器
        if (adapter != null) {
            // The adapter owns row timers; cancelling them keeps them from firing after the
            // activity is destroyed.
            adapter.cancelAllTimers();
        }
        // Balances the registerReceiver call in initViews.
        if (newOrderListenerReceiver != null) {
            unregisterReceiver(newOrderListenerReceiver);
        }
    }

    /**
     * Called both before the restart in initLoad and on a confirmed back exit.
     */
    private void stopForegroundService() {
        Intent intent = new Intent(this, ForegroundService.class);
        stopService(intent);
    }

    private void getOssConfig() {
        // 限制最大重试次数
        if (ossConfigRetryCount >= MAX_OSS_CONFIG_RETRY) {
            // With a cap of 3, there are at most three requests in a row: counts 0→1, 1→2 and 2→3,
            // after which the next call returns here.
            return;
        }
        ossConfigRetryCount++;
        new CommonServiceTask(ApplyJoinNoCarActivity.class.getSimpleName())
                .getOssConfig(new SimpleDefaultCallBack<BaseResponse<OssConfigResult>>() {
                    public void onSuccessBack(
                            BaseResponse<OssConfigResult> param, int requestCode) {
                        // A config counts as usable only if it has a non-empty endpoint; anything
                        // else is treated like a failure and retried.
                        if (param != null && param.getResult() != null && !TextUtils.isEmpty(param.getResult().endpoint)) {
                            MmApplication.getInstance().mOssConfigResult = param.getResult();
                            OssManager.getInstance().getOss();
                            // The counter is reset only after the config is stored and the storage
                            // client is built from it.
                            ossConfigRetryCount = 0;
                        } else {
                            getOssConfig();
                        }
                    }

                    @Override
                    public void onError(ResponseException e, int requestCode) {
                        super.onError(e, requestCode);
                        // Errors take the same bounded retry path as empty results.
                        getOssConfig();
                    }

                });
    }

    private LocationCallback mLocationCallback;

    /**
     * Stores a callback in mLocationCallback; openLocationPermission takes its callback as an
     * argument and does not read this field.
     */
    public void setmLocationCallback(LocationCallback mLocationCallback) {
        this.mLocationCallback = mLocationCallback;
    }

    /**
     * One-method hook called by openLocationPermission after location permission is granted.
     */
    interface LocationCallback {
        void authority();
    }

    /**
     * Unread orders are appended to the application-wide WaitReadOrderList; an empty or null
     * result leaves it untouched and opens nothing.
     */
    public void driverWaitReadOrderList() {
        InterCityCarServiceTask interCityCarServiceTask = new InterCityCarServiceTask(this);
        interCityCarServiceTask.driverWaitReadOrderList(new SimpleCallback<BaseResponse<DriverWaitReadOrderListResult>>() {
            @Override
            public void onStart(int requestCode) {

            }

            @Override
            public void onFinish(int requestCode) {

            }

            @Override
            public void onError(ResponseException errorException, int requestCode) {

            }

            @Override
            public void onSuccess(BaseResponse<DriverWaitReadOrderListResult> response, int requestCode) {
                if (response != null && response.result != null) {
                    if (response.result.size() != 0) {
                        // The cast assumes the response list is an ArrayList; the receiver below
                        // assigns it to a List instead.
                        ArrayList<DriverWaitReadOrderListResult> list = (ArrayList<DriverWaitReadOrderListResult>) response.result;
                        if (list != null && list.size() != 0) {
                            MmApplication.getInstance().WaitReadOrderList.addAll(list);
                            // If an order screen is already open, it is told by broadcast to pick
                            // up the new entries; otherwise a fresh PushOrderItemActivity is
                            // launched.
                            if (MmApplication.getInstance().newOrderMsgActivitys != null && MmApplication.getInstance().newOrderMsgActivitys.size() > 0) {
                                Intent intent1 = new Intent("push.new.order.action");
                                sendBroadcast(intent1);
                            } else {
                                // finishNewOrderMsgActivitys runs before the new launch, so it
                                // acts on an empty or null set here.
                                MmApplication.getInstance().finishNewOrderMsgActivitys();
                                Intent intent = new Intent(getApplicationContext(), PushOrderItemActivity.class);
                                // FLAG_ACTIVITY_NEW_TASK is set on the launch, which uses the
                                // application context.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Listens for "push.new.order.root.action" and repeats the same unread-order fetch and
     * dispatch as driverWaitReadOrderList.
     */
    private BroadcastReceiver newOrderListenerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            InterCityCarServiceTask interCityCarServiceTask = new InterCityCarServiceTask(this);
            interCityCarServiceTask.driverWaitReadOrderList(new SimpleCallback<BaseResponse<DriverWaitReadOrderListResult>>() {
                @Override
                public void onStart(int requestCode) {
                }

                @Override
                public void onFinish(int requestCode) {

                }

                @Override
                public void onError(ResponseException errorException, int requestCode) {

                }

                @Override
                public void onSuccess(BaseResponse<DriverWaitReadOrderListResult> response, int requestCode) {
                    if (response != null && response.result != null) {
                        if (response.result.size() != 0) {
                            List<DriverWaitReadOrderListResult> list = response.result;
                            if (list != null && list.size() != 0) {
                                // Entries are appended, so the shared list grows with each
                                // broadcast whose fetch returns orders.
                                MmApplication.getInstance().WaitReadOrderList.addAll(list);
                                if (MmApplication.getInstance().newOrderMsgActivitys != null && MmApplication.getInstance().newOrderMsgActivitys.size() > 0) {
                                    Intent intent1 = new Intent("push.new.order.action");
                                    sendBroadcast(intent1);
                                } else {
                                    MmApplication.getInstance().finishNewOrderMsgActivitys();
                                    Intent intent = new Intent(getApplicationContext(), PushOrderItemActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }
            });

        }
    };

    /**
     * The -1 request code is passed through to the callbacks.
     */
    private void httpUm_key_secret() {
        new CommonServiceTask(this)
                .um_key_secret(-1,
                        new SimpleCallback<BaseResponse<UmKeySecretResult>>() {
                            @Override
                            public void onSuccess(
                                    BaseResponse<UmKeySecretResult> response,
                                    int requestCode) {
                                // A null result keeps any previously stored key and secret.
                                if (response.getResult() == null) {
                                    return;
                                }
                                MmApplication.getInstance().mUmKeySecretResult = response.getResult();
                            }

                            @Override
                            public void onError(ResponseException e, int requestCode) {
                                super.onError(e, requestCode);
                                CmLog.e("友盟", "获取友盟配置错误" + e.getResult_msg());
                            }

                            @Override
                            public void onFinish(int requestCode) {
                                super.onFinish(requestCode);
                                // initSDK is called in onFinish, not in onSuccess, so it runs even
                                // when onSuccess returned early with no stored result.
                                MmApplication.getInstance().initSDK();
                            }

                        });
    }

    //任务校验
    final void driverTaskValid(String dtId, Runnable runnableCompleted) {
        // Sends the user sn, the task id and a fixed 1; a progress dialog is shown for the whole
        // request.
        new SmallExpressTask(this).driverTaskValid(MmApplication.getInstance().getUserManager().getSn()
                , dtId, 1,
                new ResponseCallback<BaseResponse<SmallExpressResult>>() {
                    @Override
                    public void onStart(int requestCode) {
                        showProgressDialog();
                    }

                    @Override
                    public void onFinish(int requestCode) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(ResponseException e, int requestCode) {
                        // Errors show the server message, and the callback does not run.
                        showToast(e.getResult_msg());
                    }

                    @Override
                    public void onSuccess(BaseResponse<SmallExpressResult> response, int requestCode) {
                        // Only a valid result runs the continuation; otherwise the driver is told
                        // to finish the express deliveries first.
                        if (response.getResult().is_valid) {
                            if (runnableCompleted != null) {
                                runnableCompleted.run();
                            }
                        } else {
                            ToastUtils.show(IntercityCarMainActivity.this, "请完成快件订单派送后再完成任务");
                        }
                    }
                });
    }

}
