/*
 * Lists a driver's unpaid intercity orders for the class and dt ids passed in the launching
 * Intent, and lets the driver check tickets, cancel an order or pay for it. initLoad reads the
 * extras and wires the adapter callbacks. Their confirm dialogs lead into httpCheckTicket or
 * httpCancleOrder. Those two, like onResume and pull-to-refresh, set the shared page_index to 1
 * and call httpGetUnpayOrderList, which replaces or extends mDatas and redraws the adapter. Paying
 * opens ValetOrderPayActivity for a result, and a result code of 200 closes this screen.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.CheckTicketParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.CheckTicketResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.PassengerResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.UnPayOrderResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.UnPayOrederAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.MessageConfirmCancelDialogIc;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.LineItemDecoration;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class UnPayOrderActivity extends DefaultActivity {
    private UnPayOrederAdapter adapter;
    /**
     * Filled by httpGetUnpayOrderList and handed to the adapter in initLoad; the adapter is told
     * to redraw after every change to it.
     */
    private List<UnPayOrderResult> mDatas = new ArrayList<>();

    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;
    String classes_id;
    String dt_id;
    public static final String INTENT_KEY_CLASSES_ID = "classes_id";
    public static final String INTENT_KEY_DT_ID = "dt_id";
    /**
     * Read from this activity's own Intent and forwarded unchanged to the pay screen under the
     * same key string.
     */
    public static final String ORDER_SENDTIME = "order_send_time";
    /**
     * Ties the pay screen's result back to the check in onActivityResult.
     */
    public static final int PAY_REQUEST_CODE = 201;

    @Override
    public int getLayoutId() {
        return R.layout.activity_intercitycar_order;
    }

    @Override
    public boolean initData() {
        return super.initData();
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("未支付");
        // Both ids are read once here and sent with every list request; a missing extra leaves the
        // field null.
        classes_id = getIntent().getStringExtra(INTENT_KEY_CLASSES_ID);
        dt_id = getIntent().getStringExtra(INTENT_KEY_DT_ID);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler_view.addItemDecoration(new LineItemDecoration(this, 0, R.drawable.item_decoration_gradient_default));
        recycler_view.setLoadingMoreEnabled(false);
        adapter = new UnPayOrederAdapter(UnPayOrderActivity.this, mDatas);
        adapter.setCheckCallback(new UnPayOrederAdapter.CheckCallback() {
            @Override
            public void checkTicket(List<PassengerResult> orderResults) {
                // A null or empty passenger list shows no dialog, so no check request is sent with
                // an empty code string.
                if (orderResults == null || orderResults.size() == 0) {
                    return;
                }
                MessageConfirmCancelDialogIc messageConfirmCancelDialogIC = new MessageConfirmCancelDialogIc(UnPayOrderActivity.this);
                messageConfirmCancelDialogIC.setMessage("确认验票后，乘客将自动验票成功,是否确认？");
                messageConfirmCancelDialogIC.setAction(new MessageConfirmCancelDialogIc.MessageConfirmDialogIcAction() {
                    @Override
                    public void btnConfirm() {
                        httpCheckTicket(orderResults);
                    }
                });
                messageConfirmCancelDialogIC.show();
            }

            @Override
            public void cancleOrder(UnPayOrderResult result) {
                if (result == null) {
                    return;
                }
                MessageConfirmCancelDialogIc messageConfirmCancelDialogIC = new MessageConfirmCancelDialogIc(UnPayOrderActivity.this);
                messageConfirmCancelDialogIC.setMessage("取消后订单将无法正常支付，是否确认？");
                messageConfirmCancelDialogIC.setAction(new MessageConfirmCancelDialogIc.MessageConfirmDialogIcAction() {
                    @Override
                    public void btnConfirm() {
                        // The order id comes from the row that was clicked when the dialog opened.
                        httpCancleOrder(result.order_id);
                    }
                });
                messageConfirmCancelDialogIC.show();
            }

            @Override
            public void pay(UnPayOrderResult result) {
                Intent intent = new Intent(UnPayOrderActivity.this, ValetOrderPayActivity.class);
                // The keys are written as literals; "order_send_time" is the same string as
                // ORDER_SENDTIME.
                intent.putExtra("order_id_key", result.order_id);
                intent.putExtra("order_send_time", getIntent().getStringExtra(ORDER_SENDTIME));
                intent.putExtra("return_success_tag", true);
                // Started with PAY_REQUEST_CODE so that onActivityResult can tell this result
                // apart.
                startActivityForResultWithAnim(intent, PAY_REQUEST_CODE);
            }
        });
        recycler_view.setAdapter(adapter);
        recycler_view.setLoadingMoreEnabled(false);
        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so the success handler clears the list before adding
                // rows.
                mCommonParamBean.page_index = 1;
                httpGetUnpayOrderList();
            }

            @Override
            public void onLoadMore() {
                // A page index above 1 makes the success handler append rows instead of replacing
                // them.
                mCommonParamBean.page_index += 1;
                httpGetUnpayOrderList();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is a value of this app's own and not Activity.RESULT_OK, which is -1, so the pay
        // screen must set exactly 200 for this screen to close.
        if (requestCode == PAY_REQUEST_CODE && resultCode == 200) {
            //去支付页面返回,本页面退出
            finishActivity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1, so changes made on the pay screen
        // show up here.
        mCommonParamBean.page_index = 1;
        httpGetUnpayOrderList();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }


    @Override
    protected void completeRefreshOrLoading() {
        super.completeRefreshOrLoading();
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }

    public void httpGetUnpayOrderList() {
        new InterCityCarServiceTask(this).getUnpayOrderList(classes_id, dt_id, new SimpleDefaultCallBack<BaseResponse<UnPayOrderResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<UnPayOrderResult> response, int id) {
                // A null or empty result clears the list on any page. For example, an empty reply
                // for page 2 empties all rows that page 1 loaded.
                if (response == null || response.result == null || response.result.size() == 0) {
                    mDatas.clear();
                } else {
                    // Page 1 replaces the list and later pages append to it.
                    if (mCommonParamBean.page_index == 1) {
                        mDatas.clear();
                    }
                    mDatas.addAll(response.result);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void httpCheckTicket(List<PassengerResult> results) {
        //拼接idString
        String idString = "";
        // Joins the check codes with commas, so "A1" and "B2" become "A1,B2". A null or empty
        // first code is overwritten by the next code rather than leaving a leading comma.
        for (PassengerResult result : results) {
            if (idString == null || "".equals(idString)) {
                idString = result.check_code;
            } else {
                idString = idString + "," + result.check_code;
            }
        }
        CheckTicketParam checkTicketParam = new CheckTicketParam();
        // The driver id comes from the logged-in intercity user.
        checkTicketParam.driver_id = getUserManager().getInterCityUser().id;
        checkTicketParam.check_code = idString;
        // On success the list is reloaded from page 1, so the checked passengers' orders are
        // refetched.
        new InterCityCarServiceTask(this).checkTicket(checkTicketParam, new ProgressResponseCallback<BaseResponse<CheckTicketResult>>() {
            @Override
            public void onSuccess(BaseResponse<CheckTicketResult> response, int id) {
                showToast("验票成功!");
                //刷新列表
                mCommonParamBean.page_index = 1;
                httpGetUnpayOrderList();
            }
        });
    }

    public void httpCancleOrder(String order_id) {
        // A successful cancel reloads the list from page 1 in the same way as a ticket check.
        new InterCityCarServiceTask(this).cancleOrder(order_id, new ProgressResponseCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response, int id) {
                showToast("取消成功!");
                //刷新列表
                mCommonParamBean.page_index = 1;
                httpGetUnpayOrderList();
            }
        });
    }
}
