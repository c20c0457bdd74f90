/*
 * Shows the shuttle-bus driver's task list and moves tasks from started to finished. onResume and
 * pull-to-refresh reset paging to page 1 and call httpGetTaskList. That method replaces or appends
 * to mDatas, switches between the list and the empty-state views, and starts or stops position
 * upload depending on whether any task has status 1. Adapter callbacks either open task details,
 * or use a confirm dialog to start a status-0 task or finish a status-1 task. Finishing reloads
 * the list, and starting opens the next detail screen. initLoad also handles the coarse location
 * permission, and onDestroy stops position upload.
 */
package com.solraro.mifengtech.mmyueche.driver.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.activity.BaseActivity;
import com.common.core.utils.PermissionUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.GlobalData;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionsUtil;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.BusServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ClassesListParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ClassesParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.TaskDetailResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.ShuttleBusMainAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.DialogCancelConfirm;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.MessageConfirmCancelDialogIc;
import com.solraro.mifengtech.mmyueche.driver.ui.personalCenter.PersonalCenterActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.shuttlebus.BusMoreTaskActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.shuttlebus.BusSiteDetailsActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.shuttlebus.BusTaskDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * mDatas is handed to the adapter once and is only cleared and refilled in place, never
 * reassigned, so the adapter keeps the same list instance and each change is followed by
 * notifyDataSetChanged.
 */
public class ShuttleBusMainActivity extends DefaultActivity {
    @BindView(R.id.ll_NotData)
    LinearLayout ll_NotData;
    @BindView(R.id.iv_loadMore)
    ImageView iv_loadMore;
    @BindView(R.id.iv_loadMore_)
    ImageView iv_loadMore_;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.swLayout)
    SwipeRefreshLayout swLayout;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first back
     * press always takes the hint branch.
     */
    private long mLastExitTime;
    private List<TaskDetailResult> mDatas = new ArrayList<>();
    private ShuttleBusMainAdapter adapter;

    /**
     * Request code passed with the coarse location permission request; the callback passed
     * alongside it handles the result.
     */
    private static final int LOCATION_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MmApplication.getInstance().getLocationManager().startNavigationService();
    }

    @Override
    public boolean initData() {
        return super.initData();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // The left navigation button opens PersonalCenterActivity with a left-to-right slide.
        showNavTitleDefaultLeft(R.mipmap.btn_secnav_normal,
                getResources().getString(R.string.app_shuttlebus_name), v -> toActivity(PersonalCenterActivity.class, false,
                        BaseActivity.AnimationDirection.LEFT_TO_RIGHT));

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new ShuttleBusMainAdapter(this, mDatas);
        recycler_view.setAdapter(adapter);
        recycler_view.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is enabled only when the first attached child's top is at or
                // below the list's top edge. For example, a top of -20 (row partly scrolled off)
                // disables it, and 0 enables it. An empty or null list counts as 0, so refreshing
                // still works with no rows.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 :
                        recyclerView.getChildAt(0).getTop();
                swLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        swLayout.setOnRefreshListener(() -> {
            // Page 1 makes the success handler clear mDatas before adding, so a refresh replaces
            // the list instead of appending to it.
            mCommonParamBean.page_index = 1;
            httpGetTaskList();
        });
    }

    @Override
    public void initLoad() {
        MmApplication.getInstance().initSDK();
        // If the permission is not recorded as refused, it is requested. Otherwise a dialog offers
        // to open the settings through toSetPermissions, and cancelling it does nothing.
        if (!PermissionsUtil.hasRefused(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})) {
            PermissionUtils.requestPermissions((BaseActivity) getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST, new PermissionUtils.PermissionsCallback() {
                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                    // Only one permission is requested, so only the first grant result is
                    // examined. A denial shows a hint and records the refusal through GlobalData.
                    if (permissions != null && permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        MmApplication.getInstance().getLocationManager().startNavigationService();
                    } else {
                        //用户拒绝授权后，提示用户需要给予权限
                        showToastPermissions(getResources().getString(R.string.permissions_location_tips));
                        GlobalData.getInstance().saveRefusedNum(Manifest.permission.ACCESS_COARSE_LOCATION);
                    }
                }
            });
        } else {
            DialogCancelConfirm cancelConfirm = new DialogCancelConfirm(this);
            cancelConfirm.setDialogConfirmCallback(new DialogCancelConfirm.DialogConfirmCallback() {
                @Override
                public void confirm() {
                    PermissionsUtil.toSetPermissions();
                }

                @Override
                public void cancel() {

                }
            });
            cancelConfirm.show();
        }

        // This runs whatever the permission outcome, and the grant callback above calls
        // startNavigationService again.
        MmApplication.getInstance().getLocationManager().startNavigationService();
        // Tapping an item opens the task details with isShowBtn set to false; a null item is
        // ignored.
        adapter.setOnItemClickListener((view, result) -> {
            if (result == null) {
                return;
            }
            Intent intent = new Intent(this, BusTaskDetailsActivity.class);
            intent.putExtra("task_id", result.task_id);
            intent.putExtra("isShowBtn", false);
            startActivityWithAnim(intent, false);
        });
        adapter.setmClassListenerCallback(new ShuttleBusMainAdapter.ClassListenerCallback() {
            @Override
            public void driverStatus(TaskDetailResult taskDetailResult) {
                // Only status 0 (asks whether to set off and pick people up) and status 1 (asks to
                // confirm finishing the task) lead anywhere. Any other status ignores the tap, and
                // no request is sent until the dialog is confirmed.
                switch (taskDetailResult.status) {
                    case 0://出发
                        MessageConfirmCancelDialogIc ic = new MessageConfirmCancelDialogIc(ShuttleBusMainActivity.this);
                        ic.setMessage("是否要开始出发接人？");
                        ic.setAction(new MessageConfirmCancelDialogIc.MessageConfirmDialogIcAction() {
                            @Override
                            public void btnConfirm() {
                                // The start request carries only the task id; driver identity is
                                // not added here, unlike the list and finish requests.
                                ClassesParam param = new ClassesParam();
                                param.task_id = taskDetailResult.task_id;
                                httpDriverStartClasses(param);
                            }
                        });
                        ic.show();
                        break;
                    case 1://结束
                        MessageConfirmCancelDialogIc ic1 = new MessageConfirmCancelDialogIc(ShuttleBusMainActivity.this);
                        ic1.setMessage("确认完成任务？");
                        ic1.setAction(new MessageConfirmCancelDialogIc.MessageConfirmDialogIcAction() {
                            @Override
                            public void btnConfirm() {
                                httpDriverFinishClasses(taskDetailResult.task_id);
                            }
                        });
                        ic1.show();
                        break;
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume brings in status changes made on the detail
        // screens after returning to this one.
        mCommonParamBean.page_index = 1;
        httpGetTaskList();
    }

    @OnClick({R.id.iv_loadMore, R.id.iv_loadMore_})
    public void onClick(View v) {
        switch (v.getId()) {
            // Both icons open the same screen; one is shown with the list and the other with the
            // empty state.
            case R.id.iv_loadMore:
            case R.id.iv_loadMore_:
                toActivityWithAnim(BusMoreTaskActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Worked example: with the last hint at 8000 ms, a press at 10000 ms is 2000 ≤ 3000
            // apart and falls through to super. A press at 12000 ms is 4000 > 3000 apart, so it
            // records the time, shows the hint and consumes the key.
            if ((System.currentTimeMillis() - mLastExitTime) > 3000) {
                mLastExitTime = System.currentTimeMillis();
                showToast("再按一次退出");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads the driver's tasks for the page held in mCommonParamBean; callers set page_index
     * first, and page 1 means replace.
     */
    public void httpGetTaskList() {
        ClassesListParam param = new ClassesListParam();
        param.driver_id = getUserManager().getDriverId();
        new BusServiceTask(this).getDriverClassesList(param, mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<TaskDetailResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<TaskDetailResult> result, int code) {
                // A null response or null result counts as no data: mDatas is emptied, the list
                // and its icon are hidden, and the empty layout with its own load-more icon is
                // shown.
                if (result != null && result.getResult() != null) {
                    ll_NotData.setVisibility(View.GONE);
                    if (mCommonParamBean.page_index == 1) {
                        mDatas.clear();
                    }
                    mDatas.addAll(result.result);
                    iv_loadMore_.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    iv_loadMore.setVisibility(View.VISIBLE);
                } else {
                    mDatas.clear();
                    ll_NotData.setVisibility(View.VISIBLE);
                    iv_loadMore_.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                    iv_loadMore.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();

                // With no tasks, shuttle-bus position upload is stopped. Otherwise, if upload is
                // not already running, it starts for the first task with status 1 using that
                // task's task_id and vehicle_id. If no task has status 1, upload is left off.
                if (mDatas == null || mDatas.size() <= 0) {
                    MmApplication.getInstance().getLocationPoolManager().stopUploadPositionShuttleBus();
                } else {
                    if (MmApplication.getInstance().getLocationPoolManager() != null && !MmApplication.getInstance().getLocationPoolManager().isUploadPosition()) {
                        for (TaskDetailResult taskDetailResult : mDatas) {
                            if (taskDetailResult.status == 1) {
                                MmApplication.getInstance().getLocationPoolManager().startUploadPositionShuttleBus(taskDetailResult.task_id, taskDetailResult.vehicle_id, null);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinish(int code) {
                super.onFinish(code);
                // The refresh spinner is cleared in the finish callback rather than in
                // onSuccessBack.
                swLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Starts the task and opens the next screen. A null result returns silently. A returned status
     * of 1 starts position upload if it is idle. A btn_type of 2 on next_site_info opens
     * BusTaskDetailsActivity, and any other value opens BusSiteDetailsActivity, both given the
     * task_id.
     */
    private void httpDriverStartClasses(ClassesParam param) {
        new BusServiceTask(this).driverStartClasses(param, new ProgressResponseCallback<BaseResponse<TaskDetailResult>>() {
            @Override
            public void onSuccess(BaseResponse<TaskDetailResult> result, int code) {
                TaskDetailResult taskDetailResult = result.getResult();
                if (taskDetailResult == null) {
                    return;
                }
                if (taskDetailResult.status == 1) {
                    if (MmApplication.getInstance().getLocationPoolManager() != null && !MmApplication.getInstance().getLocationPoolManager().isUploadPosition()) {
                        MmApplication.getInstance().getLocationPoolManager().startUploadPositionShuttleBus(taskDetailResult.task_id, taskDetailResult.vehicle_id, null);
                    }
                }
                Intent intent;
                if (taskDetailResult.next_site_info.btn_type == 2) {
                    intent = new Intent(ShuttleBusMainActivity.this, BusTaskDetailsActivity.class);
                } else {
                    intent = new Intent(ShuttleBusMainActivity.this, BusSiteDetailsActivity.class);
                }
                intent.putExtra("task_id", taskDetailResult.task_id);
                startActivityWithAnim(intent, false);
            }

            @Override
            public void onError(ResponseException e, int code) {
                super.onError(e, code);
            }
        });
    }

    /**
     * Sends the driver and task ids to finish the task. On success it resets to page 1 and
     * reloads, so the list and the upload state follow the new task statuses.
     */
    public void httpDriverFinishClasses(String task_id) {
        ClassesListParam param = new ClassesListParam();
        param.driver_id = getUserManager().getDriverId();
        param.task_id = task_id;
        BusServiceTask task = new BusServiceTask(this);
        // The progress dialog is shown before the request and dismissed in onFinish, not in the
        // success or error callbacks.
        showProgressDialog();
        task.getFinishTask(param, new SimpleDefaultCallBack<BaseResponse<TaskDetailResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<TaskDetailResult> result, int code) {
                mCommonParamBean.page_index = 1;
                httpGetTaskList();
            }

            @Override
            public void onError(ResponseException e, int code) {
                super.onError(e, code);
            }

            @Override
            public void onFinish(int code) {
                super.onFinish(code);
                dismissProgressDialog();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shuttlebus_main;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shuttle-bus position upload is stopped when the screen is destroyed, and
        // recycleMyLocation is then called with null.
        MmApplication.getInstance().getLocationPoolManager().stopUploadPositionShuttleBus();
        recycleMyLocation(null);
    }
}
