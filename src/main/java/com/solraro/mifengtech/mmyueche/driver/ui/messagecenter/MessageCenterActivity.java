/*
 * Shows a paged list of system messages for the logged-in user and opens a detail screen when one
 * is tapped. getAdapter creates the adapter that holds the list, and initLoad attaches the click
 * handler to it. onRefresh and onResume both call httpCommon_system_message, which sends the
 * shared paging bean mCommonParamBean with the request. Its success callback clears the list only
 * on page 1, appends each page's results, and switches between the empty-state layout and the
 * list.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.messagecenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.core.adapter.RecyclerBaseAdapter;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.CommonSystemMessageParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.SystemMessageReadParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonSystemMessageResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MessageListAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.SimpleListActivity;

import java.util.ArrayList;

public class MessageCenterActivity extends SimpleListActivity {

    /**
     * Created in getAdapter; initLoad and the request callbacks use it, so getAdapter must run
     * before either of them.
     */
    private MessageListAdapter mAdapter;

    /**
     * Shown in place of mRecyclerView when the first page comes back empty.
     */
    @BindView(R.id.ll_NotData)
    LinearLayout ll_NotData;

    @Override
    protected void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        super.addItemDecoration(itemDecoration);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("消息中心");

        // The tapped item goes into the Intent under the key "mCommonSystemMessageResult";
        // MessageDetailActivity reads it back with the same key, so the two strings must stay
        // equal.
        mAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener<CommonSystemMessageResult>() {
            @Override
            public void onItemClick(View v, CommonSystemMessageResult item) {
                Intent intent = new Intent(MessageCenterActivity.this, MessageDetailActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("mCommonSystemMessageResult", item);
                intent.putExtras(mBundle);
                startActivityWithAnim(intent, false);
            }
        });
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Starts with an empty list; httpCommon_system_message fills it later through getList().
        mAdapter = new MessageListAdapter(this, new ArrayList<CommonSystemMessageResult>());
        return mAdapter;
    }

    @Override
    protected void onRefresh(BaseRequest.CommonParamBean base) {
        // The passed bean is ignored; the request uses the mCommonParamBean field instead.
        httpCommon_system_message();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Going back to page 1 makes the callback clear the list, so returning from the detail
        // screen reloads from the start. The check skips this while the paging bean is still null.
        if (mCommonParamBean != null) {
            mCommonParamBean.page_index = 1;
            httpCommon_system_message();
        }
    }


    private void httpCommon_system_message() {
        CommonSystemMessageParam param = new CommonSystemMessageParam();
        // The user_sn source depends on the login type: 1 uses getSn, 3 uses the bus user, and 2,
        // 4 and 5 use the intercity user. Any other value leaves user_sn unset.
        if (getUserManager().getLoginType() == 1) {
            param.user_sn = MmApplication.getInstance().getUserManager().getSn();
        } else if (getUserManager().getLoginType() == 2) {
            param.user_sn = MmApplication.getInstance().getUserManager().getInterCityUser().sn;
        } else if (getUserManager().getLoginType() == 3) {
            param.user_sn = MmApplication.getInstance().getUserManager().getBusUser().sn;
        } else if (getUserManager().getLoginType() == 4) {
            param.user_sn = MmApplication.getInstance().getUserManager().getInterCityUser().sn;
        } else if (getUserManager().getLoginType() == 5) {
            param.user_sn = MmApplication.getInstance().getUserManager().getInterCityUser().sn;
        }

        new CommonServiceTask(this).common_system_message(getUserManager().getLoginType(), param, mCommonParamBean, -1, new SimpleListActivity.SimpleListCallBack<BaseResponse<CommonSystemMessageResult>>() {

            @Override
            public void onSuccessBack(BaseResponse<CommonSystemMessageResult> response, int requestCode) {
                // Only page 1 replaces the list. For example, page 1 with zero results clears the
                // list and shows ll_NotData, while page 2 with five results just appends five
                // rows.
                if (mCommonParamBean.page_index == 1) {
                    mAdapter.getList().clear();

                    if (response == null || response.result == null || response.result.size() == 0) {
                        ll_NotData.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        ll_NotData.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
                // A null response or null result still reaches notifyDataSetChanged, so a cleared
                // page 1 redraws as empty.
                if (response != null && response.result != null) {
                    mAdapter.getList().addAll(response.result);
                }
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(ResponseException exception, int requestCode) {
                showToast(exception.getResult_msg());
            }
        });
    }

    /**
     * 已读之后请求
     */
    private void httpSystem_message_read(CommonSystemMessageResult item) {
        // Login type 1 uses getSn, and every other type uses the intercity user's sn. The request
        // passes a null callback, so its outcome is not handled.
        SystemMessageReadParam param = new SystemMessageReadParam();
        if (getUserManager().getLoginType() == 1) {
            param.user_sn = MmApplication.getInstance().getUserManager().getSn();
        } else {
            param.user_sn = MmApplication.getInstance().getUserManager().getInterCityUser().sn;
        }
        param.message_id = item.message_id;
        new CommonServiceTask(this).system_message_read(getUserManager().getLoginType(), param, -1, null);
    }

}
