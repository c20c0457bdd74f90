/*
 * Shows a driver's performance for one month: labels for the previous, current and next month,
 * four totals, and a list of day rows. initLoad seeds the labels from today, sets up the list and
 * fetches page 1. The arrow handlers shift all three labels by one month and fetch again. Each
 * label's tag holds a full yyyy-MM-dd string used for the month math, while its text holds only
 * yyyy-MM; the request sends the current label's text as the month. The request callback clears
 * the list on page 1 before initDayuData writes the totals and appends rows.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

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
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverPerformanceDayParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverPerformanceDayResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.PerformanceMonthAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultFragment;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PerformanceMonthFragment extends DefaultFragment {


    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;
    @BindView(R.id.tv_beforeMonth)
    TextView tv_beforeMonth;

    @BindView(R.id.tv_afterMonth)
    TextView tv_afterMonth;

    @BindView(R.id.tv_total_task_num)
    TextView tv_total_task_num;

    @BindView(R.id.tv_total_ticket_num)
    TextView tv_total_ticket_num;

    @BindView(R.id.tv_total_express_order_num)
    TextView tv_total_express_order_num;

    @BindView(R.id.tv_current_date)
    TextView tv_current_date;

    @BindView(R.id.tv_totalprice)
   TextView tv_totalprice;


    /**
     * The adapter shares this list by reference; it is only changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private List<OrderResult> mDatas = new ArrayList<>();
    private PerformanceMonthAdapter adapter;

    @Override
    public int getFragmentLayoutId()
    {
        return R.layout.fragment_performance_month;
    }

    @Override
    protected void initLoad() {
        // Today is formatted with the default pattern from DateUtils and shifted back one month.
        // The text uses yyyy-MM and the tag uses yyyy-MM-dd, so later shifts can parse the tag
        // again.
        tv_beforeMonth.setText(DateUtils.beforeMonth(DateUtils.getDateFormat().format(new Date()),"yyyy-MM" ));
        tv_beforeMonth.setTag(DateUtils.beforeMonth(DateUtils.getDateFormat().format(new Date()),"yyyy-MM-dd" ));

        tv_current_date.setText(DateUtils.getYyyyMM(new Date(),"yyyy-MM"));
        // The current tag is written in the same yyyy-MM-dd form as the neighbours' tags, so all
        // three tags share one format.
        tv_current_date.setTag(DateUtils.getYyyyMM(new Date(),"yyyy-MM-dd"));

        tv_afterMonth.setText(DateUtils.afterMonth(DateUtils.getDateFormat().format(new Date()),"yyyy-MM" ));
        tv_afterMonth.setTag(DateUtils.afterMonth(DateUtils.getDateFormat().format(new Date()),"yyyy-MM-dd" ));



        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler_view.setLoadingMoreEnabled(false);
        adapter = new PerformanceMonthAdapter(getActivity(), mDatas);
        recycler_view.setAdapter(adapter);
        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so the callback empties the list first.
                mCommonParamBean.page_index = 1;
                httpDriverPerformanceMonth();
            }

            @Override
            public void onLoadMore() {
                // A later page is appended to the days already listed, because only page 1 clears.
                mCommonParamBean.page_index++;
                httpDriverPerformanceMonth();
            }
        });
        mCommonParamBean.page_index = 1;
        httpDriverPerformanceMonth();
    }


    /**
     * Each arrow takes the neighbouring month's tag as the new current month and recomputes both
     * neighbours from it. For example, with months M-1, M and M+1, tapping ll_after reads the tag
     * of M+1 and then sets before to M, current to M+1 and after to M+2. ll_before makes the same
     * shift backwards.
     */
    @OnClick({R.id.ll_after, R.id.ll_before})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_after:
                String tag=tv_afterMonth.getTag()+"";
                tv_beforeMonth.setText(DateUtils.beforeMonth(tag,"yyyy-MM" ));
                tv_beforeMonth.setTag(DateUtils.beforeMonth(tag,"yyyy-MM-dd" ));
                
                // The current text is reformatted from the tag, and the request sends this text.
                tv_current_date.setText(DateUtils.getYYMMDD(tag,"yyyy-MM"));
                tv_current_date.setTag(tag);


                tv_afterMonth.setText(DateUtils.afterMonth(tag,"yyyy-MM" ));
                tv_afterMonth.setTag(DateUtils.afterMonth(tag,"yyyy-MM-dd" ));
                // Fetching after the labels change makes the request read the new month.
                httpDriverPerformanceMonth();
                break;
            case R.id.ll_before:
                String t=tv_beforeMonth.getTag()+"";
                tv_beforeMonth.setText(DateUtils.beforeMonth(t,"yyyy-MM" ));
                tv_beforeMonth.setTag(DateUtils.beforeMonth(t,"yyyy-MM-dd" ));

                tv_current_date.setText(DateUtils.getYYMMDD(t,"yyyy-MM"));
                tv_current_date.setTag(t);


                tv_afterMonth.setText(DateUtils.afterMonth(t,"yyyy-MM" ));
                tv_afterMonth.setTag(DateUtils.afterMonth(t,"yyyy-MM-dd" ));
                httpDriverPerformanceMonth();
                break;
        }
    }

    /**
     * A null result leaves everything as it was. Each total is written with its label when
     * present, and its view is hidden when null. There is no page check here: rows from day_list
     * are appended whenever result is non-null, so only the page-1 clear in the callback keeps
     * months from mixing. day_list must be non-null whenever result is.
     */
    private void initDayuData(DriverPerformanceDayResult result) {
        if (result == null) {
            return;
        }
        if (result.total_amount != null) {
            tv_totalprice.setText("业绩：￥" + result.total_amount);
            tv_totalprice.setVisibility(View.VISIBLE);
        } else {
            tv_totalprice.setVisibility(View.GONE);
        }
        if (result.total_task_num != null) {
            tv_total_task_num.setText("趟次：" + result.total_task_num);
            tv_total_task_num.setVisibility(View.VISIBLE);
        } else {
            tv_total_task_num.setVisibility(View.GONE);
        }
        if (result.total_ticket_num != null) {
            tv_total_ticket_num.setText("人数：" + result.total_ticket_num);
            tv_total_ticket_num.setVisibility(View.VISIBLE);
        } else {
            tv_total_ticket_num.setVisibility(View.GONE);
        }
        if (result.total_express_order_num != null) {
            tv_total_express_order_num.setText("快件：" + result.total_express_order_num);
            tv_total_express_order_num.setVisibility(View.VISIBLE);
        } else {
            tv_total_express_order_num.setVisibility(View.GONE);
        }
        mDatas.addAll(result.day_list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void completeRefreshOrLoading() {
        // Both indicators are ended because one request serves both refresh and load-more.
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }


    private void httpDriverPerformanceMonth() {
        DriverPerformanceDayParam param = new DriverPerformanceDayParam();
        param.driver_id = MmApplication.getInstance().getUserManager().getInterCityUser().id;
        // The month is sent as the yyyy-MM text of tv_current_date, not as its full-date tag.
        param.month = tv_current_date.getText()+"";

        InterCityCarServiceTask task = new InterCityCarServiceTask(this);
        // is_paging is set on the shared bean before each call, and the bean's current page_index
        // goes along with it.
        mCommonParamBean.is_paging=1;
        task.driverPerformanceMonth(param, mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<DriverPerformanceDayResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<DriverPerformanceDayResult> baseResponse, int afterCount) {
                // On page 1 the list is emptied first, so a month switch or refresh shows only the
                // new month's days. With no result the amount and the other totals read zero.
                if (mCommonParamBean.page_index == 1) {
                    // Only the texts are zeroed; visibility stays as the previous result left it.
                    if (baseResponse == null || baseResponse.getResult() == null) {
                        tv_totalprice.setText("业绩：￥0.00");
                        tv_total_task_num.setText("趟次：0");
                        tv_total_ticket_num.setText("人数：0");
                        tv_total_express_order_num.setText("快件：0");
                    }
                    mDatas.clear();
                    adapter.notifyDataSetChanged();
                }
                initDayuData(baseResponse == null ? null : baseResponse.getResult());
            }
        });
    }


}
