/*
 * Shows a driver's performance for one day: labels for the previous, current and next day, four
 * totals, and a list of that day's task rows. initLoad seeds the labels from today, sets up the
 * list and fetches page 1. The arrow handlers shift all three labels by one day and fetch again.
 * Each label's tag holds the full date string that the date math and the request use, while its
 * text holds only the MM-dd shown on screen, so text and tag must be kept in step. The request
 * callback clears the list on page 1 before initDayuData writes the totals and appends rows.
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
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.PerformanceDateAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultFragment;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PerformanceDateFragment extends DefaultFragment {


    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;
    @BindView(R.id.tv_total_task_num)
    TextView tv_total_task_num;
    @BindView(R.id.tv_total_ticket_num)
    TextView tv_total_ticket_num;
    @BindView(R.id.tv_total_express_order_num)
    TextView tv_total_express_order_num;
    @BindView(R.id.tv_current_date)
    TextView tv_current_date;
    @BindView(R.id.tv_beforeDay)
    TextView tv_beforeDay;
    @BindView(R.id.tv_afterDay)
    TextView tv_afterDay;
    @BindView(R.id.tv_totalprice)
   TextView tv_totalprice;
    /**
     * The adapter shares this list by reference; it is only changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private List<OrderResult> mDatas = new ArrayList<>();
    private PerformanceDateAdapter adapter;

    @Override
    public int getFragmentLayoutId()
    {
        return R.layout.fragment_performance_date;
    }


    @Override
    protected void initLoad() {
        // Text and tag are derived separately from today: the text uses the MM-dd pattern for
        // display, and the tag uses the default pattern that OnClick and the request read back.
        tv_beforeDay.setText(DateUtils.beforeDay(DateUtils.getyyMMdd(new Date()),"MM-dd" ));
        tv_beforeDay.setTag(DateUtils.beforeDay(DateUtils.getyyMMdd(new Date())));

        tv_current_date.setText(DateUtils.getMMdd(new Date()));
        tv_current_date.setTag(DateUtils.getyyMMdd(new Date()));

        tv_afterDay.setText(DateUtils.afterDay(DateUtils.getyyMMdd(new Date()),"MM-dd" ));
        tv_afterDay.setTag(DateUtils.afterDay(DateUtils.getyyMMdd(new Date())));


        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler_view.setLoadingMoreEnabled(false);
        adapter = new PerformanceDateAdapter(getActivity(), mDatas);
        recycler_view.setLoadingMoreEnabled(false);
        recycler_view.setAdapter(adapter);
        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so the callback empties the list before new rows
                // arrive.
                mCommonParamBean.page_index = 1;
                httpDriverPerformanceDay();
            }

            @Override
            public void onLoadMore() {
                // A later page is appended to the rows already shown, because only page 1 clears.
                mCommonParamBean.page_index++;
                httpDriverPerformanceDay();
            }
        });
        // The first load is a page-1 request for today, with the day read from the tag of
        // tv_current_date set above.
        mCommonParamBean.page_index = 1;
        httpDriverPerformanceDay();
    }


    /**
     * Each arrow takes the neighbouring label's tag as the new current day and recomputes the
     * other two labels from it. For example, with tags D-1, D and D+1, tapping ll_after reads D+1
     * and then sets before to D, current to D+1 and after to D+2. ll_before does the same shift in
     * the other direction.
     */
    @OnClick({R.id.ll_after, R.id.ll_before})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_after:
                // Concatenating with an empty string turns the tag into text; a missing tag would
                // become the word null.
                String tagA = tv_afterDay.getTag() + "";
                tv_beforeDay.setText(DateUtils.beforeDay(tagA, "MM-dd"));
                tv_beforeDay.setTag(DateUtils.beforeDay(tagA));

                tv_current_date.setText(DateUtils.getMMdd(tagA));
                tv_current_date.setTag(tagA);


                tv_afterDay.setText(DateUtils.afterDay(tagA,"MM-dd" ));
                tv_afterDay.setTag(DateUtils.afterDay(tagA));
                // The fetch comes after tv_current_date's tag is updated, because the request
                // reads the day from that tag.
                httpDriverPerformanceDay();
                break;
            case R.id.ll_before:
                String tag = tv_beforeDay.getTag() + "";
                tv_beforeDay.setText(DateUtils.beforeDay(tag,"MM-dd" ));
                tv_beforeDay.setTag(DateUtils.beforeDay(tag));

                tv_current_date.setText(DateUtils.getMMdd(tag));
                tv_current_date.setTag(tag);


                tv_afterDay.setText(DateUtils.afterDay(tag,"MM-dd" ));
                tv_afterDay.setTag(DateUtils.afterDay(tag));
                httpDriverPerformanceDay();
                break;
        }
    }

    @Override
    protected void completeRefreshOrLoading() {
        // Both indicators are ended because the same request serves refresh and load-more, and
        // either may be running.
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }
    /**
     * A null result returns before any change. Each total is written with its label when the field
     * is present, and its view is hidden when the field is null. task_list must be non-null
     * whenever result is, because addAll throws on null.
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

        if (mCommonParamBean.page_index == 1) {
            mDatas.clear();
        }
        mDatas.addAll(result.task_list);
        adapter.notifyDataSetChanged();

    }


    private void httpDriverPerformanceDay() {
        DriverPerformanceDayParam param = new DriverPerformanceDayParam();
        // The driver id comes from the intercity user held by the application; that user must be
        // set before any fetch.
        param.driver_id = MmApplication.getInstance().getUserManager().getInterCityUser().id;
        // The day is sent in the tag's full format, not as the MM-dd text that is displayed.
        param.day = tv_current_date.getTag()+"";

        InterCityCarServiceTask task = new InterCityCarServiceTask(this);
        // is_paging is set on the shared parameter bean before each call, and the bean's current
        // page_index goes along with it.
        mCommonParamBean.is_paging=1;
        task.driverPerformanceDay(param, mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<DriverPerformanceDayResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<DriverPerformanceDayResult> baseResponse, int afterCount) {
                // On page 1 the list is emptied first, so after a refresh or a day switch only the
                // new day's rows are shown. With no result the amount and the other totals read
                // zero.
                if (mCommonParamBean.page_index == 1) {
                    // Only the texts are zeroed. Visibility is not touched, so a view hidden by an
                    // earlier null total stays hidden.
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
