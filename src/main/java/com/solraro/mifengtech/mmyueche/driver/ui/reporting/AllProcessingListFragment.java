/*
 * Shows the current driver's accident progress records as a paged list, optionally limited to one
 * status taken from the fragment arguments. Pull-to-refresh and onResume reset the inherited
 * page_index to 1 and call accident_progress, while load-more increments it first. A page 1
 * response replaces the list and later pages append to it. The shared mDataList backs the adapter,
 * and an empty-state view added in initLoad takes the list's place when the first page is empty.
 * Tapping a record opens ProgressDetailActivity with its accident_sn.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.reporting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.core.utils.ResourceUtils;
import com.common.core.widget.xrecyclerview.LineItemDecoration;
import com.common.core.widget.xrecyclerview.XRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CustomerServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.AccidentParam;
import com.solraro.mifengtech.mmyueche.driver.model.AccidentProgressResult;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.ui.base.SimpleListFragment;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CommonRemindView2;

import java.util.ArrayList;
import java.util.List;

public class AllProcessingListFragment extends SimpleListFragment {

    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    private List<AccidentProgressResult> mDataList = new ArrayList<>();
    private ServiceProcessingAdapter mAdapter;
    private CommonRemindView2 mNoDataLayout;

    /**
     * -1 means no status filter; accident_progress sets status on the request only when it differs
     * from -1.
     */
    public int status = -1;

    /**
     * Stores status in the arguments so it survives fragment recreation and is read back in
     * onCreate.
     */
    public static AllProcessingListFragment newInstance(Integer status) {
        AllProcessingListFragment allProcessingListFragment = new AllProcessingListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        allProcessingListFragment.setArguments(bundle);
        return allProcessingListFragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_service_allprocessing_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, or without the key, status falls back to -1, the unfiltered list.
        status = getArguments() != null ? getArguments().getInt("status", -1) : -1;
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        // The empty-state view is added on top of the root layout and starts hidden;
        // accident_progress toggles it against the recycler view.
        mNoDataLayout = new CommonRemindView2(getActivity());
        mNoDataLayout.setImageResId(R.mipmap.icon_ticket_item_empty);
        mNoDataLayout.setImgVisibility(View.VISIBLE);
        mNoDataLayout.setText("当前暂无数据");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margin is in pixels, not dp.
        params.topMargin = 150;
        getRootLayout().addView(mNoDataLayout, params);
        mNoDataLayout.setVisibility(View.GONE);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new LineItemDecoration(this.getActivity(), 0, 1, ResourceUtils.getColor(getActivity(), R.color.color_line)));
        // getAdapter builds the adapter and stores it in mAdapter, which the request callbacks
        // notify later.
        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page, so the success handler clears the list
                // before adding results.
                mCommonParamBean.page_index = 1;
                accident_progress();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and onError steps it back if the
                // request fails.
                mCommonParamBean.page_index++;
                accident_progress();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1, replacing whatever pages were loaded
        // before.
        mCommonParamBean.page_index = 1;
        accident_progress();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Every call creates a new adapter over the same mDataList and replaces mAdapter.
        mAdapter = new ServiceProcessingAdapter(getActivity(), mDataList);
        mAdapter.setOnItemClickListener(new ServiceProcessingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AccidentProgressResult result) {
                String accident_sn = result.accident_sn;
                Intent intent = new Intent(getActivity(), ProgressDetailActivity.class);
                intent.putExtra("accident_sn", accident_sn);
                startActivityWithAnim(intent, false);
            }
        });
        return mAdapter;
    }

    /**
     * 进度
     */
    public void accident_progress() {
        // The empty-state view is hidden while loading and shown again only if page 1 comes back
        // empty. It and mAdapter are created in initLoad and getAdapter, so this must not run
        // before them.
        mNoDataLayout.setVisibility(View.GONE);
        CustomerServiceTask ost = new CustomerServiceTask(this);
        AccidentParam mAccidentParam = new AccidentParam();
        mAccidentParam.driver_sn = MmApplication.getInstance().getUserManager().getSn();
        mAccidentParam.source = 2;
        if (status != -1) {
            mAccidentParam.status = status;
        }
        ost.accident_progress(mAccidentParam, mCommonParamBean, 10001, new SimpleCallback<BaseResponse<AccidentProgressResult>>() {
            @Override
            public void onSuccess(BaseResponse<AccidentProgressResult> result, int code) {
                // For page 1 the list is cleared first. With results it is filled and shown; with
                // none, the list is hidden and the empty view shown. For example, a refresh that
                // returns 0 records leaves mDataList empty and the empty view visible.
                if (mCommonParamBean.page_index == 1) {
                    mDataList.clear();
                    if (result.result != null && result.result.size() > 0) {
                        mDataList.addAll(result.result);
                        mAdapter.notifyDataSetChanged();
                        mNoDataLayout.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        mNoDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Later pages only append, so an empty later page changes nothing and the
                    // loaded records stay on screen.
                    if (result.result != null && result.result.size() > 0) {
                        mDataList.addAll(result.result);
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(ResponseException error, int code) {
                showToast(error.getResult_msg());
                // Rolls back the increment from onLoadMore so the next load-more asks for the same
                // page again. For example, a failed request for page 3 leaves page_index at 2, and
                // the next load-more requests 3. Page 1 is never lowered.
                if (mCommonParamBean.page_index > 1) {
                    mCommonParamBean.page_index--;
                }
            }

            @Override
            public void onFinish(int code) {
                super.onFinish(code);
                // Both indicators are stopped whatever the outcome, since the same request serves
                // refresh and load-more.
                mRecyclerView.loadMoreComplete();
                mRecyclerView.refreshComplete();
            }
        });
    }
}
