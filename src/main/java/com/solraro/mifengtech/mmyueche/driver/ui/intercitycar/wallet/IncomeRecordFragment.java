/*
 * Shows one month's income records as a paged list, with rows that step to the previous or next
 * month. Three labels hold the previous, current and next month as "yyyy-MM", and the current
 * label's text is the month sent with each request. Refresh, month switching and first load set
 * the page index in mCommonParamBean to 1, and load-more increments it. Every request goes through
 * httpGetIncomeList, whose callback clears the list on page 1 and passes the result to
 * initDayuData, which sets the total and appends rows. The adapter shares mDatas, so changes to
 * the list need a notifyDataSetChanged call.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.DateUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.WithdrawListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.IncomeRecordAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultFragment;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IncomeRecordFragment extends DefaultFragment {
    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;

    @BindView(R.id.tv_current_date)
    TextView tv_current_date;

    @BindView(R.id.tv_totalprice)
    TextView tv_totalprice;

    @BindView(R.id.tv_beforeDay)
    TextView tv_beforeDay;
    @BindView(R.id.tv_afterDay)
    TextView tv_afterDay;


    /**
     * Backing list owned by the fragment and handed to the adapter, which reads it directly.
     */
    private List<WithdrawListResult.IncomeDetail> mDatas = new ArrayList<>();
    private IncomeRecordAdapter adapter;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_income_record;
    }

    @Override
    protected void initLoad() {
        // The neighbouring months are derived from today's date, formatted by DateUtils and then
        // shifted one month back or forward.
        tv_beforeDay.setText(DateUtils.beforeMonth(DateUtils.getyyMMdd(new Date()),"yyyy-MM"));
        tv_current_date.setText(DateUtils.getYyyyMM(new Date(),"yyyy-MM"));
        tv_afterDay.setText(DateUtils.afterMonth(DateUtils.getyyMMdd(new Date()),"yyyy-MM"));

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new IncomeRecordAdapter(getActivity(), mDatas);
        recycler_view.setAdapter(adapter);
        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the callback clear the list, so refreshed rows
                // replace the old ones.
                mCommonParamBean.page_index = 1;
                httpGetIncomeList();
            }

            @Override
            public void onLoadMore() {
                // The page index is incremented before the request; any page other than 1 appends
                // to the list.
                mCommonParamBean.page_index++;
                httpGetIncomeList();
            }
        });
        mCommonParamBean.page_index =1;
        httpGetIncomeList();
    }
    /**
     * Each branch takes the adjacent label as the new current month and recomputes both neighbours
     * from it: if the next label reads month M, the labels become M-1, M, M+1.
     */
    @OnClick({R.id.ll_after, R.id.ll_before})
    public void OnClick(View v) {
        String date;
        switch (v.getId()) {
            case R.id.ll_after:
                date = tv_afterDay.getText().toString();
                // "-01" turns the year-month label into a full day so DateUtils can shift it by a
                // month.
                tv_beforeDay.setText(DateUtils.beforeMonth(date+"-01","yyyy-MM"));
                tv_current_date.setText(date);
                tv_afterDay.setText(DateUtils.afterMonth(date+"-01","yyyy-MM"));
                // Resetting to page 1 makes the new month's rows replace the old month's list.
                mCommonParamBean.page_index = 1;
                httpGetIncomeList();
                break;
            case R.id.ll_before:
                date = tv_beforeDay.getText().toString();
                tv_beforeDay.setText(DateUtils.beforeMonth(date+"-01","yyyy-MM"));
                tv_current_date.setText(date);
                tv_afterDay.setText(DateUtils.afterMonth(date+"-01","yyyy-MM"));
                mCommonParamBean.page_index = 1;
                httpGetIncomeList();
                break;
        }
    }

    @Override
    protected void completeRefreshOrLoading() {
        // Both indicators are stopped because this hook does not say whether a refresh or a
        // load-more was running.
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }
    /**
     * A null result leaves the list and total untouched. Otherwise the total is always
     * overwritten, and page 1 clears the list before the rows are appended.
     */
    private void initDayuData(WithdrawListResult result) {
        if (result==null){
            return;
        }

        tv_totalprice.setText("收入合计：￥"+result.income_amount);

        if (mCommonParamBean.page_index == 1) {
            mDatas.clear();
        }
        mDatas.addAll(result.order_list);
        adapter.notifyDataSetChanged();
    }

    private void httpGetIncomeList() {
        // The month is read from the current label when the request is sent, so the labels must be
        // updated before this call, as OnClick does.
        new InterCityCarServiceTask(this).getIncomeList(MmApplication.getInstance().getUserManager().getInterCityUser().id,
                tv_current_date.getText()+"",mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<WithdrawListResult>>() {

                    @Override
                    public void onSuccessBack(BaseResponse<WithdrawListResult> response, int errCode) {
                        // On page 1 the list is emptied even when the response is empty, and the
                        // total is shown as zero, because initDayuData returns early on a null
                        // result.
                        if (mCommonParamBean.page_index == 1) {
                            if(response == null || response.getResult() == null){
                                tv_totalprice.setText("收入合计：￥0.00");
                            }
                            mDatas.clear();
                            adapter.notifyDataSetChanged();
                        }
                        initDayuData(response == null ? null : response.getResult());
                    }

                });
    }


}
