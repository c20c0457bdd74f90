/*
 * Main screen listing the driver's task shifts in two tabs chosen by currentType: 1 for in
 * progress, 2 for awaiting acceptance. driverTaskFeedback empties the list, requests the current
 * tab and applies only the newest response, tracked by mLoadSeq. When the first task returned has
 * status 1 to 5, it starts position uploads for that task's vehicle. The list reloads on every
 * onResume, tab tap and pull-to-refresh, while getDriverAllTaskListCount runs once from initLoad
 * to set the new-task badge. The screen receives location updates until onDestroy and closes only
 * after two back presses within 2000 ms.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.bc;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.activity.BaseActivity;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.BcTask;
import com.solraro.mifengtech.mmyueche.driver.manager.LocationManager;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.bc.BcTaskListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.RecyclerBaseAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.bc.BcTaskListMoreAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CustomRefreshRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.ui.personalCenter.PersonalCenterActivity;

import java.util.ArrayList;
import java.util.List;

public class BcMainActivity extends DefaultActivity implements LocationManager.LocationListener {

    @BindView(R.id.tv_inprogress)
    TextView tv_inprogress;

    @BindView(R.id.tv_awaiting_acceptance)
    TextView tv_awaiting_acceptance;

    @BindView(R.id.customRefreshRecyclerView)
    CustomRefreshRecyclerView customRefreshRecyclerView;

    @BindView(R.id.tv_new_tag)
    TextView tv_new_tag;

    private Location mCurrentLocation;
    private BcTaskListMoreAdapter adapter;
    private List<BcTaskListResult> mDatas = new ArrayList<>();

    /**
     * Tab selector, sent to the server as the string "1" or "2"; onClick changes it and reloads.
     */
    public int currentType = 1;
    /**
     * Every list request increments this; a response is applied only while its captured number
     * still equals this field.
     */
    private int mLoadSeq; //最近一次列表请求的序号

    /**
     * The first back press sets this and handler message 0 clears it 2000 ms later; a back press
     * while it is set closes the activity.
     */
    private boolean appExit = false; // 双击返回键退出的标识

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MmApplication.getInstance().initSDK();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bc_main;
    }

    @Override
    public void initLoad() {
        //初始化SDK
        MmApplication.getInstance().initSDK();

        // Registered here and removed in onDestroy, so the listener lasts exactly as long as the
        // activity.
        MmApplication.getInstance().getLocationManager().addLocationListener(this);

        //中间页面
        adapter = new BcTaskListMoreAdapter(this, mDatas);
        // Opens the task detail screen and passes the tapped item's driver_task_sn as the
        // "driver_task_sn" extra.
        adapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener<BcTaskListResult>() {
            @Override
            public void onItemClick(View view, BcTaskListResult itemData) {
                Intent intent = new Intent(BcMainActivity.this, BcTaskDetailActivity.class);
                intent.putExtra("driver_task_sn", itemData.driver_task_sn);
                startActivityWithAnim(intent, false);
            }
        });

        //初始化列表
        initCustomRefreshRecyclerView();
        //待接受的班次
        getDriverAllTaskListCount();
    }

    @Override
    protected void onResume() {
        super.onResume();

        driverTaskFeedback();
    }


    @OnClick({R.id.iv_back, R.id.tv_inprogress, R.id.tv_awaiting_acceptance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //个人中心
                toActivity(PersonalCenterActivity.class, false, BaseActivity.AnimationDirection.LEFT_TO_RIGHT);
                break;
            case R.id.tv_inprogress://进行中
                // Gives the tapped tab the highlighted style and the other tab the plain style,
                // then reloads with the new type.
                tv_inprogress.setBackgroundResource(R.drawable.rounded_5f67ec_bg_5);
                tv_inprogress.setTextColor(Color.parseColor("#ffffff"));

                tv_awaiting_acceptance.setBackgroundResource(R.drawable.rounded_white_bg);
                tv_awaiting_acceptance.setTextColor(Color.parseColor("#000000"));
                currentType = 1;
                driverTaskFeedback();
                break;
            case R.id.tv_awaiting_acceptance://待接受
                tv_awaiting_acceptance.setBackgroundResource(R.drawable.rounded_5f67ec_bg_5);
                tv_awaiting_acceptance.setTextColor(Color.parseColor("#ffffff"));

                tv_inprogress.setBackgroundResource(R.drawable.rounded_white_bg);
                tv_inprogress.setTextColor(Color.parseColor("#000000"));
                currentType = 2;
                // Opening the awaiting tab hides the new-task badge; only
                // getDriverAllTaskListCount shows it again.
                tv_new_tag.setVisibility(View.GONE);
                driverTaskFeedback();
                break;
        }
    }

    private void initCustomRefreshRecyclerView() {
        customRefreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        customRefreshRecyclerView.getRecyclerView().setAdapter(adapter);
        //加载回调
        customRefreshRecyclerView.getRefreshLayout().setEnableLoadMore(true);
        customRefreshRecyclerView.getRefreshLayout().setOnRefreshListener(refreshLayout -> {
            driverTaskFeedback();
        });
        customRefreshRecyclerView.getRefreshLayout().setEnableLoadMore(false);
    }

    protected void finishRefresh() {
        // The field is null once the view binding has been unbound, so a late call from a
        // request's onFinish then does nothing.
        if (customRefreshRecyclerView != null) {
            customRefreshRecyclerView.getRefreshLayout().finishRefresh();
            customRefreshRecyclerView.getRefreshLayout().finishLoadMore();
        }
    }

    //获取订单列表信息
    private void driverTaskFeedback() {
        //clear原来的集合
        mDatas.clear();
        // Clearing before the request removes the previous tab's rows at once, so the old tab's
        // tasks never show while the new tab is loading.
        adapter.notifyDataSetChanged();
        // Example: tapping one tab sends seq 1 and then tapping the other sends seq 2; a late
        // reply to request 1 then returns early instead of appending to the second tab's list.
        final int seq = ++mLoadSeq;
        //1：表示进行中的班次 2：表示待接受
        new BcTask(this).driverTaskFeedback(getUserManager().getSn(), "" + currentType, new ResponseCallback<BaseResponse<BcTaskListResult>>() {
            @Override
            public void onSuccess(BaseResponse<BcTaskListResult> response, int mode) {
                // Only the latest request's response is applied.
                if (seq != mLoadSeq) {
                    return;
                }
                // When the result is missing or empty, the placeholder image and text show instead
                // of rows.
                if (response.result == null || response.result.size() <= 0) {//数据为空，展示空视图
                    mDatas.clear();
                    adapter.notifyDataSetChanged();
                    customRefreshRecyclerView.showPlaceholder(R.mipmap.icon_bc_task_null, "暂时没有班次任务");
                } else {
                    // Appending is correct because the list was cleared when this request started.
                    mDatas.addAll(response.result);
                    adapter.notifyDataSetChanged();
                    customRefreshRecyclerView.hidePlaceholder();
                    //如果状态是进行中，开启定位，上传经纬度
                    BcTaskListResult bcTaskListResult = mDatas.get(0);
                    // Only the first task decides: a status from 1 to 5 calls
                    // startUploadPositionBc with its vehicle_id, and any other status or a null
                    // first element starts nothing.
                    if (bcTaskListResult != null &&
                            (bcTaskListResult.status == 1 ||
                                    bcTaskListResult.status == 2 ||
                                    bcTaskListResult.status == 3 ||
                                    bcTaskListResult.status == 4 ||
                                    bcTaskListResult.status == 5))
                        MmApplication.getInstance().getLocationPoolManager().startUploadPositionBc(bcTaskListResult.vehicle_id, null);
                }
            }

            @Override
            public void onStart(int mode) {
                // A progress dialog stays up for the whole request; onFinish closes it and stops
                // the refresh animation.
                showProgressDialog();
            }

            @Override
            public void onFinish(int mode) {
                dismissProgressDialog();
                finishRefresh();
            }

            @Override
            public void onError(ResponseException responseException, int mode) {
                showToast(responseException.getResult_msg());
            }
        });
    }

    //双击退出app
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Message 0 is the delayed reset posted by onKeyDown and ends the two-second exit
            // window.
            case 0:
                appExit = false;
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // The first back press sets the flag, shows a toast and schedules message 0 for 2000
            // ms later; a second press before that message arrives finishes the activity.
            // Returning true uses up the back key either way, so the default handling never runs.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in initLoad and stops the navigation service.
        MmApplication.getInstance().getLocationManager().removeLocationListener(this);
        MmApplication.getInstance().getLocationManager().stopNavigationService();
    }

    @Override
    public void onLocationChanged(Location location) {
        mCurrentLocation = location;
    }


    //获取待接受班次数量
    public void getDriverAllTaskListCount() {
        //2：班次待接受
        new BcTask(this).driverTaskFeedback(getUserManager().getSn(), "" + 2, new DefaultActivity.SimpleDefaultCallBack<BaseResponse<BcTaskListResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<BcTaskListResult> response, int mode) {
                // Only whether the awaiting-acceptance list has any rows matters here; the rows
                // are not stored, and mDatas is left unchanged.
                if (response.result != null && response.result.size() > 0) {
                    tv_new_tag.setVisibility(View.VISIBLE);
                } else {
                    tv_new_tag.setVisibility(View.GONE);
                }
            }
        });
    }
}
