/*
 * Paged list of the driver's past vehicle inspection reports. initLoad builds the adapter over
 * mDatas and sets pull-to-refresh to reload page 1 and load-more to request the next page, then
 * fetches page 1. A page-1 result replaces mDatas and later pages append to it. A failed later
 * page rolls page_index back by one, so the next load-more asks for the same page again. Tapping a
 * record that has images opens ImageActivity over that record's image URLs.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.inspection;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.ImageUnit;
import com.solraro.mifengtech.mmyueche.driver.model.response.VehicleResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.VehicleCheckListAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CustomRefreshRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.ui.image.ImageActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class VehicleCheckListActivity extends DefaultActivity {

    @BindView(R.id.customRefreshRecyclerView)
    CustomRefreshRecyclerView customRefreshRecyclerView;
    @BindView(R.id.ll_NotData)
    LinearLayout ll_NotData;
    private VehicleCheckListAdapter vehicleCheckListAdapter;
    /**
     * Backs the adapter; changed in place and followed by notifyDataSetChanged.
     */
    private List<VehicleResult> mDatas=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_check_list;
    }

    @Override
    public void initLoad() {
        showNavTitle("例检上报记录");
        vehicleCheckListAdapter = new VehicleCheckListAdapter(this, mDatas);
        vehicleCheckListAdapter.setmVehicleCheckListClickListener(new VehicleCheckListAdapter.VehicleCheckListClickListener() {
            @Override
            public void onVehicleCheckListClick(VehicleResult item) {
                // Records with a null or empty image array ignore taps.
                if (item.images!=null&&item.images.length>0){
                    ArrayList<ImageUnit> pathList=new ArrayList<>();
                    for (int i=0;i<item.images.length;i++){
                        // Each image gets icon_default as its placeholder resource and the
                        // record's URL.
                        ImageUnit imageUnit=new ImageUnit(R.mipmap.icon_default);
                        imageUnit.url=item.images[i];
                        pathList.add(imageUnit);
                    }
                    imagePreview(pathList,0);
                }
            }
        });
        initCustomRefreshRecyclerView();
        vehicleCheckList();
    }

    private void initCustomRefreshRecyclerView() {
        customRefreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        customRefreshRecyclerView.getRecyclerView().setAdapter(vehicleCheckListAdapter);
        customRefreshRecyclerView.getRefreshLayout().setEnableLoadMore(true);
        customRefreshRecyclerView.getRefreshLayout().setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 makes the success callback clear mDatas before adding the new
            // results.
            mCommonParamBean.page_index = 1;
            vehicleCheckList();
        });
        customRefreshRecyclerView.getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more raises the page number before the request; onError lowers it again if
                // the request fails.
                mCommonParamBean.page_index = mCommonParamBean.page_index + 1;
                vehicleCheckList();
            }
        });
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one was running.
     */
    protected void finishRefresh(){
        if (customRefreshRecyclerView!=null) {
            customRefreshRecyclerView.getRefreshLayout().finishRefresh();
            customRefreshRecyclerView.getRefreshLayout().finishLoadMore();
        }
    }

    private void imagePreview(ArrayList<ImageUnit> pathList,int index){
        Intent intent = new Intent(getActivity(), ImageActivity.class);
        intent.putExtra("imageunits", pathList);
        // The extra carries index + 1, so the first image is sent as 1.
        intent.putExtra("index", index+1);
        intent.putExtra("isSaveImage", false);
        intent.putExtra("hide_delete", true);
        intent.putExtra("hide_back", true);
        startActivity(intent);
    }

    //车辆例检列表
    public void vehicleCheckList() {
        String userSn = getUserManager().getSn();
        CommonServiceTask installAction = new CommonServiceTask(this);
        installAction.vehicleCheckList(userSn, getBusinessType(),mCommonParamBean,new SimpleDefaultCallBack<BaseResponse<VehicleResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<VehicleResult> entity, int id) {
                // Page 1 replaces the list and any later page appends: a refresh after three
                // loaded pages clears them and leaves only page 1.
                if (mCommonParamBean.page_index == 1) {
                    mDatas.clear();
                }
                if (entity.result != null)
                    mDatas.addAll(entity.result);
                vehicleCheckListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ResponseException exception, int id) {
                // Undoes the increment made by load-more, never going below 1.
                if (mCommonParamBean.page_index > 1) {
                    mCommonParamBean.page_index--;
                }
                super.onError(exception, id);
                showToast(exception.getResult_msg());
            }

            @Override
            public void onFinish(int id) {
                super.onFinish(id);
                // Stops the refresh and load-more indicators when the request finishes.
                finishRefresh();
            }
        });
    }

    // Maps the login type to the business type sent with requests
    public int getBusinessType(){
        // Login type 2 maps to 1, 4 maps to 10, and anything else maps to 0.
        if (2 == getUserManager().getLoginType()) {
            return 1;
        } else if (4 == getUserManager().getLoginType()) {
            return 10;
        }
        return 0;
    }
}
