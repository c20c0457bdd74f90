/*
 * Shows the driver's current service quality score in a circular view, today's task list and a
 * rules text block. initLoad styles the navigation bar, requests the rules text once, creates the
 * SqServiceTask, wires the two navigation links and sets up the list and pull-to-refresh. onResume
 * and each pull-to-refresh call loadData, which builds one request parameter from the user's sn
 * and login type and sends the score and task requests separately, each updating its own view when
 * it succeeds. A "去完成" tap in the adapter comes back through OnTaskActionListener to
 * handleTaskAction, which opens the task execution screen.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.sq;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.StatusBarUtil;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.SqServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ServiceQualityTaskParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.ProtocolResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ServiceQualityScoreResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ServiceQualityTaskResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CircleScoreView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 服务质量分主界面
 */
public class ServiceQualityActivity extends DefaultActivity {

    @BindView(R.id.rl_nav)
    RelativeLayout rl_nav;

    @BindView(R.id.scoreView)
    CircleScoreView scoreView;

    @BindView(R.id.tv_score_detail)
    TextView tvScoreDetail;

    @BindView(R.id.tv_task_record)
    TextView tvTaskRecord;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_rule_title)
    LinearLayout ll_rule_title;

    @BindView(R.id.tv_rule_content)
    TextView tv_rule_content;

    /**
     * Created in initRecyclerView and filled by loadData's task callback; loadData dereferences
     * it, so it relies on initLoad having run first.
     */
    private ServiceQualityTaskAdapter mAdapter;

    /**
     * 业务类型，按登录类型确定
     */
    private String mBusinessType = "1";

    /**
     * Shared by both requests in loadData; created in initLoad, so loadData must not run before
     * initLoad.
     */
    private SqServiceTask mSqServiceTask;

    @Override
    public void initLoad() {
        showNavTitleDefault("服务质量分");
        rl_nav.setBackgroundColor(getResources().getColor(R.color.color_new_5f67ec));
        StatusBarUtil.setStatusBarColor(this, R.color.color_new_5f67ec);
        StatusBarUtil.setLightStatusBar(this, false, false);

        // The rules text is fetched only here, once per activity, while score and tasks reload on
        // every resume.
        loadProtocol();

        mSqServiceTask = new SqServiceTask(this);

        tvScoreDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithAnim(new Intent(ServiceQualityActivity.this, ScoreDetailActivity.class), false);
            }
        });

        tvTaskRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithAnim(new Intent(ServiceQualityActivity.this, TaskRecordActivity.class), false);
            }
        });

        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads score and tasks each time the screen returns to the foreground, so changes made
        // on screens opened from here show up without a manual pull.
        loadData();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new ServiceQualityTaskAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // With nested scrolling off, the RecyclerView stops dispatching nested scroll events to
        // its parents, leaving scrolling to the enclosing layout.
        mRecyclerView.setNestedScrollingEnabled(false);

        mAdapter.setOnTaskActionListener(new ServiceQualityTaskAdapter.OnTaskActionListener() {
            @Override
            public void onTaskAction(ServiceQualityTaskResult task) {
                handleTaskAction(task);
            }
        });
    }

    private void initRefreshLayout() {
        // Only pull-to-refresh is offered, matching loadData's single fixed page request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    private void loadData() {
        // Without an sn no request is sent; the refresh spinner is stopped here directly, since no
        // request callback will follow.
        String sn = getUserManager().getSn();
        if (sn == null || sn.isEmpty()) {
            showToast("司机信息获取失败");
            refreshLayout.finishRefresh();
            return;
        }

        // Login types outside 1 to 5 leave mBusinessType at its previous value, initially "1".
        // Example: login type 3 gives "6" and login type 2 gives "1".
        if (getUserManager().getLoginType() == 1) {
            mBusinessType = "5";
        } else if (getUserManager().getLoginType() == 2) {
            mBusinessType = "1";
        } else if (getUserManager().getLoginType() == 3) {
            mBusinessType = "6";
        } else if (getUserManager().getLoginType() == 4) {
            mBusinessType = "10";
        } else if (getUserManager().getLoginType() == 5) {
            mBusinessType = "13";
        }

        // The same sn and business type go into both the score request and the task request.
        ServiceQualityTaskParam serviceQualityTaskParam = new ServiceQualityTaskParam(sn, mBusinessType);

        mSqServiceTask.getDriverScoreCurrent(serviceQualityTaskParam, new SimpleDefaultCallBack<BaseResponse<ServiceQualityScoreResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<ServiceQualityScoreResult> response, int reqCode) {
                ServiceQualityScoreResult tmp = response.getResult();
                // A null result leaves the score view showing whatever it held before.
                if (tmp != null) {
                    scoreView.setMaxScore(tmp.total_score);
                    scoreView.setCurrentScore(tmp.current_score);
                }
            }
        });

        // Requests page 1 with a page size of 100, so at most 100 of today's tasks are ever
        // listed.
        BaseRequest.CommonParamBean commonParamBean = new BaseRequest.CommonParamBean();
        commonParamBean.is_paging = 1;
        commonParamBean.page_index = 1;
        commonParamBean.page_size = 100;

        mSqServiceTask.getDriverTaskToday(serviceQualityTaskParam, commonParamBean, new SimpleDefaultCallBack<BaseResponse<ServiceQualityTaskResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<ServiceQualityTaskResult> response, int reqCode) {
                List<ServiceQualityTaskResult> list = response.result;
                // An empty or null list clears the adapter, so tasks from an earlier load do not
                // linger after a refresh that returns none.
                if (list != null && !list.isEmpty()) {
                    mAdapter.setList(list);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void handleTaskAction(ServiceQualityTaskResult task) {
        // A null task does nothing; otherwise the task's service_task_sn and task_name are passed
        // with request code 1001.
        if (task == null) {
            return;
        }

        // 跳转任务执行页
        TaskExecuteActivity.start(this, task.service_task_sn, task.task_name, 1001);
    }

    @Override
    protected void completeRefreshOrLoading() {
        super.completeRefreshOrLoading();
        // Stops the pull-to-refresh spinner when the base class calls this hook; the null check
        // covers the case where the view is not bound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sq_service_quality;
    }

    /**
     * Login type 4 requests share type "22"; every other login type, including unknown ones,
     * requests "21".
     */
    public void loadProtocol() {
        String share_type;
        if (getUserManager().getLoginType() == 2) {
            share_type = "21";
        } else if (getUserManager().getLoginType() == 4) {
            share_type = "22";
        } else {
            share_type = "21";
        }

        CommonServiceTask commonServiceTask = new CommonServiceTask(this);
        commonServiceTask.getProtocols(share_type, new DefaultActivity.SimpleDefaultCallBack<BaseResponse<ProtocolResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<ProtocolResult> response, int reqCode) {
                ProtocolResult tmp = response.getResult();
                if (tmp != null) {
                    // The rules title and content are made visible only when content is non-empty,
                    // and the content is rendered from HTML. A null result or empty content leaves
                    // both views as the layout sets them.
                    if (!TextUtils.isEmpty(tmp.content)) {
                        tv_rule_content.setText(Html.fromHtml(tmp.content));
                        tv_rule_content.setVisibility(View.VISIBLE);
                        ll_rule_title.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
