/*
 * Shows the inter-city driver's journey list as a paged, pull-to-refresh list that loads page 1 on
 * every resume and appends later pages on load-more. Every reply lands in
 * httpGetDriverJourneyList, which fills the mDatas list shown by the adapter and shows ll_NotData
 * when the first page comes back empty. Adapter callbacks lead out of the list: rows with line
 * type 4 open the journey detail, and row buttons open the unpaid-order screen or face
 * verification, or show a vehicle dialog fetched by httpGetVehicleInfo. The page number lives in
 * the inherited mCommonParamBean and is set before every list request.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.common.core.utils.JsonUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverStartClassesParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.VehicleParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverJourneyListResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.VehicleResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.IntercityCarOrderAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.RecyclerBaseAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.CarInformationDialogIc;
import com.solraro.mifengtech.mmyueche.driver.ui.nongke.JourneyDetailActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.personalCenter.FaceVerificationActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class InterCityCarOrderActivity extends DefaultActivity {
    /**
     * Assigned by InterCityCarOrderActivity_ViewBinding through direct field access, so these
     * fields stay non-private.
     */
    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;
    @BindView(R.id.ll_NotData)
    LinearLayout ll_NotData;

    private IntercityCarOrderAdapter adapter;
    /**
     * List handed to the adapter; it is only cleared or appended in place, each time followed by
     * notifyDataSetChanged, and never replaced.
     */
    private List<DriverJourneyListResult> mDatas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_intercitycar_order;
    }

    @Override
    public void initLoad() {

        showNavTitleDefault("行程");
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new IntercityCarOrderAdapter(this, mDatas);

        adapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener<DriverJourneyListResult>() {
            @Override
            public void onItemClick(View view, DriverJourneyListResult driverJourneyListResult) {
                // Only rows with line_type 4 open the detail screen, and other rows ignore taps;
                // the row travels as a JSON string under the key journeyJson.
                if (driverJourneyListResult.line_type == 4) {
                    String journeyJson = JsonUtils.objectToStr(driverJourneyListResult);
                    Intent intent = new Intent(InterCityCarOrderActivity.this, JourneyDetailActivity.class);
                    intent.putExtra("journeyJson", journeyJson);
                    startActivityWithAnim(intent, false);
                }
            }
        });

        adapter.setmCallbackListener(new IntercityCarOrderAdapter.CallbackListener() {
            @Override
            public void unpay(DriverJourneyListResult model) {
                Intent intent=new Intent(InterCityCarOrderActivity.this, UnPayOrderActivity.class);
                intent.putExtra("classes_id",model.classes_id);
                intent.putExtra("dt_id",model.dt_id);
                // classes_type is checked against null first because unboxing a null in the == 2
                // test would throw; type 2 sends classes_sort as order_send_time, and every other
                // case, null included, sends send_time.
                if(model.classes_type!=null&&model.classes_type==2){
                    intent.putExtra("order_send_time",model.classes_sort);
                }else{
                    intent.putExtra("order_send_time",model.send_time);
                }
                startActivity(intent);
            }

            @Override
            public void carInfo(String vehicle_id) {
                httpGetVehicleInfo(vehicle_id);
            }

            @Override
            public void faceRecn(DriverJourneyListResult driverJourneyListResult) {
                Intent intent = new Intent(InterCityCarOrderActivity.this, FaceVerificationActivity.class);
                intent.putExtra("task_id", driverJourneyListResult.dt_id);
                startActivityWithAnim(intent, false);
            }
        });

        recycler_view.setAdapter(adapter);

        // Load-more must be enabled for onLoadMore to fire; both listener paths set page_index
        // before calling the same request method.
        recycler_view.setLoadingMoreEnabled(true);
        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mCommonParamBean.page_index = 1;
                httpGetDriverJourneyList();
            }

            @Override
            public void onLoadMore() {
                // Example: after page 1 has loaded, reaching the end sets page_index to 2, and
                // that reply is appended to the rows already shown.
                mCommonParamBean.page_index++;
                httpGetDriverJourneyList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to the first page on every resume, so coming back from any screen started here
        // reloads the list rather than keeping old pages.
        mCommonParamBean.page_index = 1;
        httpGetDriverJourneyList();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }


    @Override
    protected void completeRefreshOrLoading() {
        super.completeRefreshOrLoading();
        // Both indicators are stopped because refresh and load-more share one request method and
        // either one may be running.
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }

    private void httpGetDriverJourneyList() {
        InterCityCarServiceTask serviceTask = new InterCityCarServiceTask(this);
        DriverStartClassesParam driverStartClassesParam = new DriverStartClassesParam();
        driverStartClassesParam.driver_id = getUserManager().getInterCityUser().id;
        // Captured when the request is made, so the reply is handled by the page it asked for even
        // if page_index changes before it arrives; a reply with requestPage 1 clears the list,
        // while one for page 2 only appends.
        final int requestPage = mCommonParamBean.page_index;

        serviceTask.getDriverJourneyList(driverStartClassesParam, mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<DriverJourneyListResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<DriverJourneyListResult> jsonResultBean, int sourceId) {
                if (requestPage == 1) {
                    mDatas.clear();
                    // The empty view depends only on the first page; an empty later page leaves
                    // the existing rows and the visibility as they are.
                    if (jsonResultBean == null || jsonResultBean.result == null || jsonResultBean.result.size() == 0) {
                        ll_NotData.setVisibility(View.VISIBLE);
                    } else {
                        ll_NotData.setVisibility(View.GONE);
                    }
                }
                // A null response or a null result list adds nothing but still refreshes the
                // adapter, which after a page-1 clear shows no rows.
                if (jsonResultBean != null && jsonResultBean.result != null) {
                    mDatas.addAll(jsonResultBean.result);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    // 客车详情
    private void httpGetVehicleInfo(String veh_id) {
        VehicleParam vehicle = new VehicleParam();
        // A null or empty id stops here with no request and no dialog.
        if (veh_id == null || "".equals(veh_id)) {
            return;
        }
        vehicle.vehicle_id = veh_id;
        InterCityCarServiceTask serviceTask = new InterCityCarServiceTask(this);
        serviceTask.getVehicleInfo(vehicle, new ProgressResponseCallback<BaseResponse<VehicleResult>>() {
            @Override
            public void onSuccess(BaseResponse<VehicleResult> result, int sourceId) {
                // The dialog appears only when the response and its payload are both present;
                // otherwise the tap has no visible effect.
                if (result != null && result.getResult() != null) {
                    CarInformationDialogIc carDialog = new CarInformationDialogIc(InterCityCarOrderActivity.this, result.getResult());
                    carDialog.show();
                }
            }
        });
    }

}
