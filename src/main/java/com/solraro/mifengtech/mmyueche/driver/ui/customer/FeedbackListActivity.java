/*
 * Shows the signed-in account's past feedback as a paged list with dividers, and opens a detail
 * screen when an entry is tapped. The parent list screen calls getAdapter to get an adapter backed
 * by mDatas. It routes both refresh and load-more to httpHistoryFeedback, which picks the account
 * id and type from the login type and adds each returned page to mDatas. initLoad attaches the
 * click listener to mAdapter, so getAdapter must already have run, and then calls refreshData to
 * fetch the first page.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.customer;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.common.core.adapter.RecyclerBaseAdapter;
import com.common.core.utils.ResourceUtils;
import com.common.core.widget.ActionBarContainer;
import com.common.core.widget.xrecyclerview.LineItemDecoration;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CustomerServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.HistoryFeedbackParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.HistoryFeedbackResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.FeedbackListAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.SimpleListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈列表
 */

public class FeedbackListActivity extends SimpleListActivity {

    private ActionBarContainer mActionBarContainer;
    private FeedbackListAdapter mAdapter;//布局适配器

    /**
     * Shared by reference with the adapter, and httpHistoryFeedback changes this same list, so it
     * must never be reassigned.
     */
    private List<HistoryFeedbackResult> mDatas = new ArrayList<HistoryFeedbackResult>();

    @Override
    protected void onAddItemDecoration() {
        // The divider settings take the header count and the bottom-plus-footer count as read from
        // the list when this hook runs.
        LineItemDecoration.DecorationParam headerDecorationParam = new LineItemDecoration.DecorationParam(
                getRecyclerView().getHeaderViewCount(), getRecyclerView().getBottomCount() + getRecyclerView().getFootViewCount());
        // A 0.5 dp line converted to pixels for this screen, in the d4d4d4 colour resource.
        headerDecorationParam.setDividerColorAndHeight(ResourceUtils.getColor(this, R.color.color_d4d4d4), DisplayUtil.dip2px(this, 0.5f));
        headerDecorationParam.setFlags(273);
        super.addItemDecoration(new LineItemDecoration(this, 0,
                headerDecorationParam));
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Kept in mAdapter so initLoad can attach the item click listener; the adapter and the
        // request callback share mDatas.
        mAdapter = new FeedbackListAdapter(this, mDatas);
        return mAdapter;
    }

    /**
     * Paging and refreshing send the same request; the page index carried in commonParamBean
     * decides whether existing rows are cleared.
     */
    @Override
    protected void onLoadMore(BaseRequest.CommonParamBean commonParamBean) {
        httpHistoryFeedback(commonParamBean);
    }

    @Override
    protected void onRefresh(BaseRequest.CommonParamBean commonParamBean) {
        httpHistoryFeedback(commonParamBean);
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("历史反馈");

        mAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener<HistoryFeedbackResult>() {
            @Override
            public void onItemClick(View v, HistoryFeedbackResult dataBean) {
                Intent mIntent = new Intent();
                mIntent.setClass(getActivity(), FeedbackDetailActivity.class);
                // Only the tapped entry's id goes into the intent, under FeedbackDetailActivity's
                // key.
                mIntent.putExtra(FeedbackDetailActivity.EXTRA_FD_ID, dataBean.id);
                startActivityWithAnim(mIntent, false);
            }
        });

        refreshData();
    }

    /**
     * @method 获取历史反馈列表
     */
    public void httpHistoryFeedback(final BaseRequest.CommonParamBean commonParamBean) {
        CustomerServiceTask task = new CustomerServiceTask(this);
        HistoryFeedbackParam param = new HistoryFeedbackParam();

        // Login type 2 sends the intercity user's id with type "4"; any other login type sends the
        // driver id with type "2".
        if (getUserManager().getLoginType() == 2) {
            //表示跨域用户登录
            param.param_id = getUserManager().getInterCityUser().id;
            param.type = "4";
        } else {
            param.param_id = getUserManager().getDriverId();
            param.type = "2";
        }

        // The dialog shown here is dismissed in both the success and the error callback.
        showProgressDialog();
        task.history_feedback(param, commonParamBean, 1, new SimpleListCallBack<BaseResponse<HistoryFeedbackResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<HistoryFeedbackResult> response, int requestId) {
                dismissProgressDialog();
                // A missing response or result closes the dialog but leaves the current rows
                // unchanged.
                if (response == null || response.result == null) return;

                // Page 1 is a fresh load: with page_index 1 the old rows are cleared before
                // adding, while page 2 returning 10 rows appends them after the existing ones.
                if (commonParamBean.page_index == 1) {
                    mDatas.clear();
                }

                mDatas.addAll(response.result);
            }

            @Override
            public void onError(ResponseException e, int requestId) {
                // The parent callback handles the error first, then the dialog is closed.
                super.onError(e, requestId);
                dismissProgressDialog();

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_list_nav;
    }
}
