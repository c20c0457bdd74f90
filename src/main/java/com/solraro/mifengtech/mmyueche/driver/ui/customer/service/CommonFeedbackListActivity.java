/*
 * Shows the signed-in user's feedback history as a paged list with pull-to-refresh and load-more.
 * mCommonParamBean is the one shared paging state: refresh resets page_index to 1, load-more
 * increments it, and the request callbacks undo that step when a page comes back empty or fails.
 * Results for page 1 replace the adapter contents and later pages are appended. When the adapter
 * ends up empty, the remind view takes the list's place, either as a plain message or as a retry
 * prompt. Tapping a row opens the detail screen with the row's feedback id.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.customer.service;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.common.core.adapter.RecyclerBaseAdapter;
import com.common.core.utils.ResourceUtils;
import com.common.core.widget.xrecyclerview.LineItemDecoration;
import com.common.core.widget.xrecyclerview.XRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.CommonRemindView;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.UserCenterTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.FeedbackHistoryResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈列表
 */
public class CommonFeedbackListActivity extends DefaultActivity {
    @BindView(R.id.crv_common_feedback_list_no_data)
    CommonRemindView mCommonRemindView;
    @BindView(R.id.xrv_common_feedback_list_show)
    XRecyclerView mRecyclerView;

    private CommonFeedbackListAdapter mAdapter;
    /**
     * Paging parameters shared by every request; page_index is changed in place by refresh,
     * load-more and the rollback paths.
     */
    private BaseRequest.CommonParamBean mCommonParamBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_feedback_list;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("历史反馈");
        mCommonRemindView.setText("暂无历史反馈");

        LineItemDecoration.DecorationParam param = new LineItemDecoration.DecorationParam(
                mRecyclerView.getHeaderViewCount(),
                mRecyclerView.getBottomCount() + mRecyclerView.getFootViewCount());
        param.setDividerColorAndHeight(ResourceUtils.getColor(this, R.color.color_d4d4d4), DisplayUtil.dip2px(this, 0.5f));
        param.setFlags(273);
        mRecyclerView.addItemDecoration(new LineItemDecoration(this,
                0, param));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(
                getActivity(), LinearLayoutManager.VERTICAL, false));

        mAdapter = new CommonFeedbackListAdapter(this, new ArrayList<FeedbackHistoryResult>());
        mAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener<FeedbackHistoryResult>() {
            @Override
            public void onItemClick(View view, FeedbackHistoryResult result) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), CommonFeedbackDetailActivity.class);
                // Only the feedback id is passed; the detail screen fetches the rest itself.
                intent.putExtra(CommonFeedbackDetailActivity.FB_ID, result.feedback_id);
                startActivityWithAnim(intent, false);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Both callbacks mutate mCommonParamBean, which is created below before the first request,
        // so it must exist before any refresh or load-more can fire.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mCommonParamBean.page_index = 1;
                httpHistoryFeedback(mCommonParamBean);
            }

            @Override
            public void onLoadMore() {
                mCommonParamBean.page_index++;
                httpHistoryFeedback(mCommonParamBean);
            }
        });

        mCommonParamBean = createCommonParam();
        showProgressDialog();
        // The first load shows a progress dialog; onFinish dismisses it whatever the outcome.
        httpHistoryFeedback(mCommonParamBean);
    }

    /**
     * 历史反馈
     */
    public void httpHistoryFeedback(BaseRequest.CommonParamBean commonParamBean) {
        String userid;
        // Login type 1 sends the driver id; any other type sends the intercity user's id.
        if (getUserManager().getLoginType() == 1) {
            userid = MmApplication.getInstance().getUserManager().getDriverId();
        } else {
            userid = MmApplication.getInstance().getUserManager().getInterCityUser().id;
        }
        new UserCenterTask(CommonFeedbackListActivity.class.getSimpleName()).
                getHistoryFeedbackList(userid, commonParamBean, new SimpleCallback<BaseResponse<FeedbackHistoryResult>>() {
                    @Override
                    public void onFinish(int requestCode) {
                        // Runs after success or error, ending the progress dialog and both the
                        // refresh and load-more indicators, since either may have started this
                        // request.
                        dismissProgressDialog();
                        mRecyclerView.refreshComplete();
                        mRecyclerView.loadMoreComplete();
                    }

                    @Override
                    public void onSuccess(BaseResponse<FeedbackHistoryResult> result, int requestCode) {
                        if (result != null && result.result != null) {
                            // A non-null result means the request worked, so any earlier empty or
                            // retry message is hidden.
                            if (mCommonRemindView.isShown()) {
                                mCommonRemindView.setVisibility(View.GONE);
                            }

                            List<FeedbackHistoryResult> records = result.result;
                            if (records.size() > 0) {
                                if (!mRecyclerView.isShown()) {
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                }
                                // Page 1 replaces the list so a refresh drops old rows; later
                                // pages are appended.
                                if (mCommonParamBean.page_index == 1) {
                                    mAdapter.setList(records);
                                } else {
                                    mAdapter.addList(records);
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {//没有更多数据
                                if (mAdapter.getItemCount() == 0) {
                                    mCommonRemindView.showOnlyTextView();
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                                // An empty later page means no more data: page_index steps back,
                                // so if page 3 came back empty it returns to 2 and the next
                                // load-more asks for page 3 again.
                                if (mCommonParamBean.page_index != 1) {
                                    mCommonParamBean.page_index--;
                                }
                            }
                        } else {
                            // A null body or null result is handled like a failure.
                            retry();
                        }
                    }

                    @Override
                    public void onError(ResponseException e, int requestCode) {
                        showToast(e.getResult_msg());
                        retry();
                    }
                });
    }

    /**
     * Rolls back the page step of a failed request and, only when nothing is listed yet, swaps the
     * list for a retry prompt that reloads the same page.
     */
    private void retry() {
        // Page 1 is never decremented, which keeps page_index at 1 or above.
        if (mCommonParamBean.page_index != 1) {
            mCommonParamBean.page_index--;
        }
        if (mAdapter.getItemCount() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mCommonRemindView.showRefreshView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgressDialog();
                    httpHistoryFeedback(mCommonParamBean);
                }
            });
        }
    }

    private BaseRequest.CommonParamBean createCommonParam() {
        BaseRequest.CommonParamBean commonParamBean = new BaseRequest.CommonParamBean();
        // Requests are paged and counted, 20 rows per page, starting at page 1.
        commonParamBean.is_couting = 1;
        commonParamBean.is_paging = 1;
        commonParamBean.page_size = 20;
        commonParamBean.page_index = 1;

        return commonParamBean;
    }

}
