/*
 * Lists the driver's tasks for one chosen day. tv_date's tag holds the selected date string that
 * each request sends as task_date, while its text shows a short form plus an optional label. The
 * previous and next buttons, the calendar picker's result and pull-to-refresh either change that
 * tag or reuse it, then refetch. Each reply replaces the whole list and switches between the list
 * and the empty-state view. Tapping navigation on a task asks for location permission before
 * opening map navigation with that task's OrderResult.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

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
import com.solraro.mifengtech.mmyueche.driver.http.task.TcuBusServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ClassesListParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetDriverAllClassesListResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MoreTaskAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.tcubus.TcuBusMoreTaskAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.MapNavActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.ui.calendar.ExCalendarActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MoreTaskActivity extends DefaultActivity {
    @BindView(R.id.ll_NotData)
    LinearLayout ll_NotData;

    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.ib_last)
    ImageButton ib_last;
    @BindView(R.id.ib_next)
    ImageButton ib_next;
    /**
     * Matched in onActivityResult to recognise the result coming back from the calendar picker.
     */
    private int INTENT_REQUEST_CODE_SELECTED_DATE = 200;
    private TcuBusMoreTaskAdapter adapter;
    private List<GetDriverAllClassesListResult> mDatas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_intercitycar_moretask;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showNavTitleDefault("更多任务");

    }

    @Override
    public void initLoad() {

        // Starts on today; the tag holds the formatted current time that later day steps start
        // from, and ib_last starts disabled so the driver cannot step back from the first day
        // shown.
        tv_date.setText(DateUtils.getMMdd(new Date()) + " (今天)");
        tv_date.setTag(DateUtils.formatTime(new Date().getTime()));
        ib_last.setEnabled(false);

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new TcuBusMoreTaskAdapter(this, mDatas);
        adapter.setMoreTaskListener(new MoreTaskAdapter.MoreTaskListener() {
            @Override
            public void nav(final OrderResult orderResult) {

                // The map screen opens only in checkSuccessTodo; if permission is refused,
                // checkErrorTodo does nothing.
                PermissionCheck.PermissionCheckCallback(1, MoreTaskActivity.this,
                        "\"天府行\"请求获取\"位置\"权限，是否同意？用于获取司机当前位置信息。",
                        new PermissionCheck.CheckCallback() {
                            @Override
                            public void checkSuccessTodo() {
                                Intent intent = new Intent(MoreTaskActivity.this, MapNavActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("OrderResult", orderResult);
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
        // Load-more is off, and onLoadMore only ends the indicator, because each reply replaces
        // the list rather than adding a page.
        recycler_view.setLoadingMoreEnabled(false);
        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh keeps the same day, which is read again from tv_date's tag.
                mCommonParamBean.page_index = 1;
                httpGetDriverAllClassesList();
            }

            @Override
            public void onLoadMore() {
                completeRefreshOrLoading();
            }
        });
        // The first load runs here, after the tag is set, because the request reads the date from
        // that tag.
        httpGetDriverAllClassesList();
    }

    @OnClick({R.id.ib_last, R.id.ib_next, R.id.tv_date})
    public void onClick(View v) {
        String day;
        switch (v.getId()) {
            case R.id.ib_last:
                //选择上一天的
                day = DateUtils.beforeDay((String) tv_date.getTag());
                if (DateUtils.isBeforeDate(day)) {
                    ib_last.setEnabled(false);
                }
                setTvDate(day);
                reloadData();
                break;
            case R.id.ib_next:
                day = DateUtils.afterDay((String) tv_date.getTag());
                // Moving forward enables ib_last again once the new day no longer counts as
                // before.
                if (!DateUtils.isBeforeDate(day)) {
                    ib_last.setEnabled(true);
                }
                setTvDate(day);
                reloadData();
                break;
            case R.id.tv_date:
                // The picked date comes back through onActivityResult under the request code
                // above.
                startActivityForResult(new Intent(this, ExCalendarActivity.class), INTENT_REQUEST_CODE_SELECTED_DATE);
                break;
            default:
                break;
        }
    }

    /**
     * Clearing and notifying before the request empties the screen while the new day loads, so the
     * old day's tasks do not sit under the new date.
     */
    private void reloadData() {
        mCommonParamBean.page_index = 1;
        mDatas.clear();
        adapter.notifyDataSetChanged();
        httpGetDriverAllClassesList();
    }

    private void setTvDate(String day) {
        // A null or blank day leaves the text and tag unchanged, so the following request still
        // uses the previous date.
        if (day == null || "".equals(day.trim())){
            return;
        }
        // latelyDay gives a label or null; with a label the text reads the short date, two spaces
        // and the label in parentheses, otherwise only the short date.
        String where = DateUtils.latelyDay(day);
        if (where != null) {
            tv_date.setText(DateUtils.getMMdd(day) + "  (" + where + ")");
        } else {
            tv_date.setText(DateUtils.getMMdd(day));
        }
        tv_date.setTag(day);
    }


    @Override
    protected void completeRefreshOrLoading() {
        super.completeRefreshOrLoading();
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INTENT_REQUEST_CODE_SELECTED_DATE && resultCode == RESULT_OK) {
            // The picker returns the date under the extra key "data.select.key"; a missing value
            // is ignored by setTvDate.
            String selectedDate = data.getStringExtra("data.select.key");
            setTvDate(selectedDate);
            reloadData();
            // This path only enables ib_last; a picked date that counts as before leaves the
            // button as it was.
            if (!DateUtils.isBeforeDate(selectedDate)) {
                ib_last.setEnabled(true);
            }
        }
    }

    public void httpGetDriverAllClassesList() {
        // The date comes from the tag, which initLoad or setTvDate always fills before a request
        // runs.
        String task_date = tv_date.getTag().toString();
        if (task_date == null) {
            return;
        }
        ClassesListParam param = new ClassesListParam();
        // Uses the inter-city user's id, unlike JourneyListActivity, which uses getDriverId.
        param.driver_id = getUserManager().getInterCityUser().id;
        param.task_date = task_date;

        new TcuBusServiceTask(this).get_driver_all_task_list(
                param,
                mCommonParamBean,
                new SimpleDefaultCallBack<BaseResponse<GetDriverAllClassesListResult>>() {
                    @Override
                    public void onSuccessBack(final BaseResponse<GetDriverAllClassesListResult> baseResponse, int flag) {
                        // Clears before looking at the reply, so each response replaces the day's
                        // list instead of adding to it.
                        mDatas.clear();
                        if (mCommonParamBean.page_index == 1 && baseResponse == null || baseResponse.result == null || baseResponse
                                .result.size() == 0) {
                            ll_NotData.setVisibility(View.VISIBLE);
                            recycler_view.setVisibility(View.GONE);
                        } else {
                            mDatas.addAll(baseResponse.result);
                            ll_NotData.setVisibility(View.GONE);
                            recycler_view.setVisibility(View.VISIBLE);
                        }

                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFinish(int flag) {
                        // Ends the pull-to-refresh indicator once the request finishes, through
                        // the onFinish callback rather than in onSuccessBack.
                        super.onFinish(flag);
                        completeRefreshOrLoading();
                    }
                });
    }
}
