/*
 * Shows the service-quality score deductions of the logged-in driver. initLoad sets the title,
 * creates the request task and the adapter, and then asks for deductions using the driver's sn and
 * a business type derived from the login type. The callback either fills the list and hides the
 * empty view, or clears the list and shows the empty view.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.sq;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.task.SqServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ServiceQualityTaskParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.ServiceQualityDeductionResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分值明细
 */
public class ScoreDetailActivity extends DefaultActivity {

    /**
     * These view fields are filled by ScoreDetailActivity_ViewBinding from the ids given here.
     */
    @BindView(R.id.rl_nav)
    RelativeLayout rl_nav;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private ScoreDetailAdapter mAdapter;
    private SqServiceTask mSqServiceTask;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sq_score_detail;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("分值明细");
        // The task and the adapter must exist before loadData, because the request uses the task
        // and the callback uses the adapter.
        mSqServiceTask = new SqServiceTask(this);
        initRecyclerView();
        loadData();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ScoreDetailAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void loadData() {

        String sn = getUserManager().getSn();

        // Without an sn no request is sent; a toast is shown and the screen stays as it was laid
        // out.
        if (sn == null || sn.isEmpty()) {
            showToast("司机信息获取失败");
            return;
        }

        // The business type is sent as a string; for example, login type 2 gives "1".
        ServiceQualityTaskParam param = new ServiceQualityTaskParam(sn, getBusinessType() + "");

        mSqServiceTask.getScoreDeduction(param, new SimpleDefaultCallBack<BaseResponse<ServiceQualityDeductionResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<ServiceQualityDeductionResult> response, int flag) {
                List<ServiceQualityDeductionResult> resultList = response.result;
                // A null result is treated as an empty list, so it leads to the empty-view branch
                // below.
                if (resultList == null) {
                    resultList = new ArrayList<>();
                }
                if (resultList != null && !resultList.isEmpty()) {
                    mAdapter.setList(resultList);
                    mAdapter.notifyDataSetChanged();
                    llEmpty.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    // Clearing the adapter ensures rows from an earlier result don't stay in the
                    // hidden list.
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                    llEmpty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 获取业务类型
     */
    private int getBusinessType() {
        // Login types map as 1 to 5, 2 to 1, 3 to 6 and 4 to 10; any other login type keeps 0.
        int businessType = 0;
        if (1 == getUserManager().getLoginType()) {
            businessType = 5;
        } else if (2 == getUserManager().getLoginType()) {
            businessType = 1;
        } else if (3 == getUserManager().getLoginType()) {
            businessType = 6;
        } else if (4 == getUserManager().getLoginType()) {
            businessType = 10;
        }  else {
            getUserManager().getLoginType();
        }
        return businessType;
    }
}
