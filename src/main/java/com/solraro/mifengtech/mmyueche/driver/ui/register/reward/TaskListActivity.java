/*
 * Shows a paged list of task detail records for one reward activity, chosen by the "activity_sn"
 * and "job_sn" Intent extras. initLoad sets up a vertical list whose TaskListAdapter shares
 * mDatas, hooks refresh and load-more to a page counter in mCommonParamBean, and then makes the
 * first request. The response callback clears the rows on page 1 and otherwise appends. It takes
 * order_list when activity_type is 9 and invite_list otherwise, and passes that type to the
 * adapter so rows use the matching layout. A failed load-more steps the page back, and onFinish
 * stops both list indicators.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.reward;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.KcActivityTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.ActivityResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.RecyclerBaseAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务明细（邀请记录／订单记录）
 */
public class TaskListActivity extends DefaultActivity {

    String activity_sn;
    String job_sn;
    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;

    @BindView(R.id.ll_NotData)
    LinearLayout ll_NotData;

    private TaskListAdapter mAdapter;
    private List<ActivityResult> mDatas = new ArrayList<>();

    @Override
    public void initLoad() {
        showNavTitleDefault("任务明细");
        activity_sn = getIntent().getStringExtra("activity_sn");
        job_sn = getIntent().getStringExtra("job_sn");
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new TaskListAdapter(getActivity(), mDatas);
        mAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener<ActivityResult>() {
            @Override
            public void onItemClick(View view, ActivityResult obj) {

            }
        });
        recycler_view.setAdapter(mAdapter);

        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, which the success callback treats as the signal to
                // drop the old rows before adding new ones.
                mCommonParamBean.page_index = 1;
                getKcDriverAvtivityJoinDetail();
            }

            @Override
            public void onLoadMore() {
                // Load-more advances the page before fetching, so a run of calls asks for pages 2,
                // 3 and so on; onError undoes the step so a failed page is asked for again next
                // time.
                mCommonParamBean.page_index++;
                getKcDriverAvtivityJoinDetail();
            }
        });

        getKcDriverAvtivityJoinDetail();
    }

    private void getKcDriverAvtivityJoinDetail() {
        new KcActivityTask(this).getKcDriverAvtivityJoinDetail(activity_sn, job_sn, mCommonParamBean, new ResponseCallback<BaseResponse<ActivityResult>>() {
            @Override
            public void onSuccess(BaseResponse<ActivityResult> cmBaseResponse, int tag) {
                if (cmBaseResponse.result != null) {
                    // Clearing only on page 1 is what makes later pages append below the rows
                    // already shown.
                    if (mCommonParamBean.page_index == 1) mAdapter.getList().clear();
                    ActivityResult data = cmBaseResponse.getResult();
                    // Type 9 responses carry order rows and every other type carries invite rows,
                    // so the field read here must match the type the adapter renders.
                    if(data.activity_type == 9){
                        if (data != null && data.order_list != null) {
                            // The adapter's type is set before the rows are added, so the
                            // following notifyDataSetChanged binds them with the layout for this
                            // type.
                            mAdapter.setActivity_type(data.activity_type);
                            mAdapter.getList().addAll(data.order_list);
                        }
                    }else {
                        if (data != null && data.invite_list != null) {
                            mAdapter.setActivity_type(data.activity_type);
                            mAdapter.getList().addAll(data.invite_list);
                        }
                    }

                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ResponseException exception, int tag) {
                // The check for a page above 1 keeps the counter from dropping below 1 when the
                // first page or a refresh fails.
                if (mCommonParamBean.page_index > 1) mCommonParamBean.page_index--;
            }

            @Override
            public void onStart(int tag) {

            }

            @Override
            public void onFinish(int tag) {
                // Runs after both success and error, so the pull-to-refresh and load-more spinners
                // stop either way.
                completeRefreshOrLoading();
            }
        });
    }

    @Override
    protected void completeRefreshOrLoading() {
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_listl;
    }
}
