/*
 * Shows the driver's task list for one chosen day and lets the driver step through days or pick
 * one from a calendar. The chosen day lives in the date label: its text shows month-day plus a
 * relative label, and its tag holds the full date string that every request reads. Changing the
 * day, by the arrows or by the calendar result, rewrites the label through setTvDate and then
 * calls reloadData, which resets to page one, empties the list and fetches again. Each fetch
 * replaces the shared mDatas list that the adapter renders, and switches between the list and the
 * no-data panel.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.DateUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ClassesListParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetDriverAllClassesListResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MoreTaskAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.ui.calendar.ExCalendarActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//更多行程详情
public class MoreTaskActivity extends DefaultActivity {
    @BindView(R.id.ll_NotData)
    LinearLayout ll_NotData;
    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;
    @BindView(R.id.tv_date)
    TextView tv_date;//日期
    @BindView(R.id.ib_last)
    ImageButton ib_last;
    @BindView(R.id.ib_next)
    ImageButton ib_next;
    /**
     * Matched in onActivityResult to recognise the date returned by the calendar screen.
     */
    private int INTENT_REQUEST_CODE_SELECTED_DATE = 200;

    @Override
    public int getLayoutId() {
        return R.layout.activity_intercitycar_moretask;
    }
    private MoreTaskAdapter adapter;
    /**
     * The adapter holds this same list, so it is only changed in place (clear or addAll) and each
     * change is followed by notifyDataSetChanged; reassigning it would leave the adapter showing
     * the old list.
     */
    private List<GetDriverAllClassesListResult> mDatas = new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showNavTitleDefault("更多任务");
    }

    @Override
    public void initLoad(){
        tv_date.setText(DateUtils.getMMdd(new Date()) + " (今天)");//设置当前时间
        // The tag, not the shown text, is the date sent to the server; the back arrow starts
        // disabled while the label shows today.
        tv_date.setTag(DateUtils.formatTime(new Date().getTime()));
        ib_last.setEnabled(false);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new MoreTaskAdapter(MoreTaskActivity.this, mDatas);
        adapter.setMoreTaskListener(new MoreTaskAdapter.MoreTaskListener() {
            @Override
            public void nav(final OrderResult orderResult) {
                // Navigation for the order opens only after the location permission check
                // succeeds; a refusal does nothing.
                PermissionCheck.PermissionCheckCallback(1, MoreTaskActivity.this, "\"云途约车\"请求获取\"位置\"权限，是否同意？用于获取司机当前位置信息。", new PermissionCheck.CheckCallback() {
                    @Override
                    public void checkSuccessTodo() {
                        Intent intent = new Intent(MoreTaskActivity.this,MapNavActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("OrderResult",orderResult);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void checkErrorTodo() {

                    }
                });

            }
        });
        recycler_view.setAdapter(adapter);
        // Load-more is switched off and its callback only stops the indicator, so paging never
        // goes past page one.
        recycler_view.setLoadingMoreEnabled(false);
        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page one for the date currently in the tag.
                mCommonParamBean.page_index = 1;
                httpGetDriverAllClassesList();
            }

            @Override
            public void onLoadMore() {
                completeRefreshOrLoading();
            }
        });
        // First fetch, for today's date set above.
        httpGetDriverAllClassesList();
    }

    @OnClick({R.id.ib_last, R.id.ib_next, R.id.tv_date})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ib_last://昨天
                // Steps the tagged date back one day; when isBeforeDate holds for the new date the
                // back arrow is disabled, so stepping back stops there.
                String nextDateStr = DateUtils.beforeDay((String) tv_date.getTag());
                if (DateUtils.isBeforeDate(nextDateStr)) {
                    ib_last.setEnabled(false);
                }
                setTvDate(nextDateStr);
                reloadData();
                break;
            case R.id.ib_next://明天
                // Steps the tagged date forward one day; the back arrow is re-enabled whenever
                // isBeforeDate is false for the new date, and this branch never disables it.
                String lastDateStr = DateUtils.afterDay((String) tv_date.getTag());
                if (!DateUtils.isBeforeDate(lastDateStr)) {
                    ib_last.setEnabled(true);
                }
                setTvDate(lastDateStr);
                reloadData();
                break;
            case R.id.tv_date:
                // The picked date comes back through onActivityResult under
                // INTENT_REQUEST_CODE_SELECTED_DATE.
                startActivityForResult(new Intent(this, ExCalendarActivity.class), INTENT_REQUEST_CODE_SELECTED_DATE);
                break;
        }
    }

    private void reloadData() {
        // Resetting the page and clearing the list before the request makes the previous day's
        // rows vanish at once instead of staying until the response arrives.
        mCommonParamBean.page_index = 1;
        mDatas.clear();
        adapter.notifyDataSetChanged();
        httpGetDriverAllClassesList();
    }

    private void setTvDate(String str) {
        // A null or blank date leaves both label and tag unchanged, so a following reloadData
        // fetches the date that was already shown.
        if (str == null || "".equals(str.trim())) {
            return;
        }
        // When latelyDay returns a relative label it is appended in parentheses after the
        // month-day text; otherwise only month-day is shown.
        String dateLately = DateUtils.latelyDay(str);
        if (dateLately != null) {
            tv_date.setText(DateUtils.getMMdd(str) + "  (" + dateLately + ")");
        } else {
            tv_date.setText(DateUtils.getMMdd(str));
        }
        tv_date.setTag(str);
    }
    @Override
    protected void completeRefreshOrLoading() {
        super.completeRefreshOrLoading();
        // Stops both the refresh and the load-more indicator, whichever one was running.
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INTENT_REQUEST_CODE_SELECTED_DATE && resultCode == RESULT_OK) {
            // The chosen date is read from the "data.select.key" extra, shown and reloaded first;
            // the back arrow is then re-enabled when isBeforeDate is false for it.
            String dateStr = data.getStringExtra("data.select.key");
            setTvDate(dateStr);
            reloadData();
            if (!DateUtils.isBeforeDate(dateStr)) {
                ib_last.setEnabled(true);
            }
        }
    }

    public void httpGetDriverAllClassesList() {
        String task_date = tv_date.getTag().toString();
        if (task_date == null) {
            return;
        }
        ClassesListParam classesListParam  = new ClassesListParam();
        // The request combines the logged-in driver's id, the tagged date and the shared paging
        // bean.
        classesListParam.driver_id = getUserManager().getInterCityUser().id;
        classesListParam.task_date = task_date;
        new InterCityCarServiceTask(this).getDriverAllClassesList(classesListParam,mCommonParamBean,new SimpleDefaultCallBack<BaseResponse<GetDriverAllClassesListResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<GetDriverAllClassesListResult> response, int requestCode) {
                // Each response replaces the list rather than appending to it.
                mDatas.clear();
                // A missing or empty result shows the no-data panel and hides the list; any rows
                // show the list instead.
                if ((mCommonParamBean.page_index == 1 && response == null) || response.result == null || response.result.size() == 0) {
                    ll_NotData.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                } else {
                    mDatas.addAll(response.result);
                    ll_NotData.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish(int requestCode) {
                super.onFinish(requestCode);
                // Runs after the request ends, so the indicators stop whether the call succeeded
                // or failed.
                completeRefreshOrLoading();
            }
        });
    }
}
