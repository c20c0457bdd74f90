/*
 * Shows the orders of one trip for the current driver and lets the driver filter them by site or
 * cancel one. Each onResume asks InterCityCarServiceTask for the order detail list at page 1. The
 * response refills mDatas for the adapter and rebuilds a row of site chips. Tapping a chip sets
 * site_id and repeats the same request. Confirming a cancel also reloads the list from page 1. The
 * buttons open related screens and pass classes_id and dt_id along.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.nongke;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ClassesParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClassesDetailResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SiteResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.NkTaskOrderAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.WarpLinearLayout;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.NkMessageDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.OrderPreviewActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NkTaskOrderActivity extends DefaultActivity {
    /**
     * Created in initLoad over mDatas itself, so refilling that list and calling
     * notifyDataSetChanged is all a refresh needs.
     */
    private NkTaskOrderAdapter adapter;
    /**
     * Shared with the adapter by reference; replacing it with a new list would leave the adapter
     * showing the old one.
     */
    private List<OrderResult> mDatas = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_nk_task_order;
    }

    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;
    @BindView(R.id.ll_page)
    LinearLayout ll_page;
    @BindView(R.id.tv_check_ticket_num)
    TextView tv_check_ticket_num;
    @BindView(R.id.tv_uncheck_ticket_num)
    TextView tv_uncheck_ticket_num;
    @BindView(R.id.tv_sell_num)
    TextView tv_sell_num;
    @BindView(R.id.ll_preview)
    LinearLayout ll_preview;
    @BindView(R.id.ll_check)
    LinearLayout ll_check;
    @BindView(R.id.ll_has_order_remarks)
    LinearLayout ll_has_order_remarks;
    @BindView(R.id.ll_site_item_layout)
    LinearLayout ll_site_item_layout;
    @BindView(R.id.ll_fold)
    LinearLayout ll_fold;
    @BindView(R.id.im_fold)
    ImageView im_fold;
    @BindView(R.id.ll_site_Layout)
    WarpLinearLayout ll_site_Layout;
    @BindView(R.id.line_02)
    View line_02;
    @BindView(R.id.line_03)
    View line_03;
    @BindView(R.id.ll_dkxd)
    LinearLayout ll_dkxd;
    @BindView(R.id.txt_dkxd)
    TextView txt_dkxd;
    private ClassesDetailResult mClassesDetailResult;
    String classes_id;
    String dt_id;
    /**
     * Intent keys read by this screen; a classes type of 2 hides the unchecked-ticket count in
     * initData.
     */
    public static final String INTENT_KEY_CLASSES_ID = "classes_id";
    public static final String INTENT_KEY_DT_ID = "dt_id";
    public static final String INTENT_KEY_CLASSES_TYPE = "classes_type";

    @Override
    public void initLoad() {
        showNavTitleDefault("任务订单");
        classes_id = getIntent().getStringExtra(INTENT_KEY_CLASSES_ID);
        // A missing or empty classes_id ends the screen, but the rest of initLoad still runs in
        // this call.
        if (classes_id == null || "".equals(classes_id)) {
            finishActivity();
        }
        dt_id = getIntent().getStringExtra(INTENT_KEY_DT_ID);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new NkTaskOrderAdapter(NkTaskOrderActivity.this, mDatas);
        // Cancelling only opens a confirm dialog; the order is cancelled only from btnConfirm,
        // using the order_id of the tapped row.
        adapter.setmNkTaskOrderClickListener(new NkTaskOrderAdapter.NkTaskOrderClickListener() {
            @Override
            public void cancel(final OrderResult item) {
                NkMessageDialog dialog = new NkMessageDialog(NkTaskOrderActivity.this.getActivity());
                dialog.setMessage("取消订单", "确认删除该乘客的记录信息", null, "确认", "取消");
                dialog.setAction(new NkMessageDialog.NkMessageDialogAction() {
                    @Override
                    public void btnConfirm() {
                        httpCancleOrder(item.order_id);
                    }

                    @Override
                    public void close() {

                    }
                });
                dialog.show();
            }
        });
        recycler_view.setAdapter(adapter);
        // Load-more is off, so the list arrives in one request and refreshes always restart from
        // page 1.
        recycler_view.setLoadingMoreEnabled(false);//不需要加载
        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mCommonParamBean.page_index = 1;
                httpGetOrderDetailList();
            }

            @Override
            public void onLoadMore() {
                // Advances the page in the shared request parameters before asking again.
                mCommonParamBean.page_index = mCommonParamBean.page_index + 1;
                httpGetOrderDetailList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the counts current when the driver comes back from the
        // verify or check-in screens.
        mCommonParamBean.page_index = 1;
        httpGetOrderDetailList();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A message with what equal to 1 stops both the pull-to-refresh and the load-more
        // indicators.
        if (msg.what == 1) {
            recycler_view.refreshComplete();
            recycler_view.loadMoreComplete();
        }
    }

    @OnClick({R.id.ll_preview, R.id.ll_check, R.id.ll_dkxd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_check://验证乘客
                // The verify screen and the check-in screen both take dt_id under the key
                // "task_id". The preview screen takes it under "dt_id", together with source 2.
                Intent mm = new Intent(NkTaskOrderActivity.this, OutStationCollectPassengersActivity.class);
                mm.putExtra(NkTaskOrderActivity.INTENT_KEY_CLASSES_ID, classes_id);
                mm.putExtra("task_id", dt_id);
                startActivity(mm);
                break;
            case R.id.ll_dkxd:
                //打卡下单
                Intent nk = new Intent(NkTaskOrderActivity.this, PassengersDetailActivity.class);
                nk.putExtra(NkTaskOrderActivity.INTENT_KEY_CLASSES_ID, classes_id);
                nk.putExtra("task_id", dt_id);
                startActivity(nk);
                break;
            case R.id.ll_preview:
                Intent afsf = new Intent(NkTaskOrderActivity.this, OrderPreviewActivity.class);
                afsf.putExtra("dt_id", dt_id);
                afsf.putExtra("source", 2);
                startActivityWithAnim(afsf, false);
                break;
        }
    }

    @Override
    protected void completeRefreshOrLoading() {
        super.completeRefreshOrLoading();
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    /**
     * Rebuilds mDatas in a fixed order: operable passenger orders, operable express orders, then
     * inoperable passenger and inoperable express orders. orderType is 0 for passenger lists and 1
     * for express lists. For example, 2 operable passenger orders, 1 operable express order and 3
     * inoperable passenger orders give positions 0–1 with type 0, position 2 with type 1 and
     * positions 3–5 with type 0.
     */
    private void initData(ClassesDetailResult result) {
        mDatas.clear();
        // Only a value of exactly 1 shows the remarks bar; any other value hides it.
        if (result.has_order_remark == 1) {
            ll_has_order_remarks.setVisibility(View.VISIBLE);
        } else {
            ll_has_order_remarks.setVisibility(View.GONE);
        }
        mClassesDetailResult = result;
        // An absent extra yields -1, which takes the else branch and shows the unchecked count.
        int intExtra = getIntent().getIntExtra(INTENT_KEY_CLASSES_TYPE, -1);
        if (intExtra == 2) {
            //班线类型为 2 时不显示待验票数量
            tv_uncheck_ticket_num.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_check_ticket_num.getLayoutParams();
            // When the unchecked count is hidden, the checked count's margins are cleared.
            layoutParams.setMargins(0, 0, 0, 0);
            tv_check_ticket_num.setLayoutParams(layoutParams);

        } else {
            tv_uncheck_ticket_num.setText("待验票  " + result.uncheck_ticket_num);
            tv_uncheck_ticket_num.setVisibility(View.VISIBLE);
        }
        tv_check_ticket_num.setText("已验票数  " + result.check_ticket_num);
        tv_sell_num.setText("余位  " + result.sell_num);
        // Each list may be null, in which case it is skipped and adds nothing.
        if (result.operable_order_list != null) {
            for (OrderResult orderResult : result.operable_order_list) {
                orderResult.orderType = 0;
            }
            mDatas.addAll(result.operable_order_list);
        }

        if (result.operable_express_order_list != null) {
            for (OrderResult orderResult : result.operable_express_order_list) {
                orderResult.orderType = 1;
            }
            mDatas.addAll(result.operable_express_order_list);
        }
        if (result.inoperable_order_list != null) {
            for (OrderResult orderResult : result.inoperable_order_list) {
                orderResult.orderType = 0;
            }
            mDatas.addAll(result.inoperable_order_list);
        }
        if (result.inoperable_express_order_list != null) {
            for (OrderResult orderResult : result.inoperable_express_order_list) {
                orderResult.orderType = 1;
            }
            mDatas.addAll(result.inoperable_express_order_list);
        }
        adapter.notifyDataSetChanged();
        // The page content stays hidden until the first successful load reaches this point.
        if (ll_page.getVisibility() != View.VISIBLE) {
            ll_page.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Clears the chips first, so each response rebuilds them from scratch. The request carries
     * site_id, which is null when all sites are wanted.
     */
    public void httpGetOrderDetailList() {
        ll_site_Layout.removeAllViews();
        ClassesParam param = new ClassesParam();
        param.driver_id = getUserManager().getInterCityUser().id;
        param.classes_id = classes_id;
        param.dt_id = dt_id;
        param.site_id = site_id;
        new InterCityCarServiceTask(NkTaskOrderActivity.this).getOrderDetailList(param, mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<ClassesDetailResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<ClassesDetailResult> data, int requestType) {
                final ClassesDetailResult result = data.getResult();
                // With no result the chip area is hidden, and the list keeps whatever it showed
                // before, because mDatas is not touched.
                if (result == null) {
                    ll_site_item_layout.setVisibility(View.GONE);
                    return;
                }
                initData(result);
                // The first chip stands for all sites. Its tag "-1" is what resetSiteStyle
                // matches, and tapping it clears site_id before reloading.
                View firstLl = LayoutInflater.from(NkTaskOrderActivity.this).inflate(R.layout.include_site_list_start, null);
                firstLl.setTag("-1");
                // 设置数据
                TextView tvCheckTicketNum = (TextView) firstLl.findViewById(R.id.tv_check_ticket_num);
                tvCheckTicketNum.setText("全部 " + result.sold_num);
                tvCheckTicketNum.setTypeface(null, Typeface.BOLD);

                TextView tv_uncheck_ticket_num = (TextView) firstLl.findViewById(R.id.tv_uncheck_ticket_num);
                tv_uncheck_ticket_num.setText(result.uncheck_ticket_num + "");

                firstLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        site_id = null;
                        resetSiteStyle("-1");
                        httpGetOrderDetailList();
                    }
                });
                ll_site_Layout.addView(firstLl);

                // With no site_info the "all" chip has already been added, but the whole chip area
                // is hidden.
                if (result == null || result.site_info == null) {
                    ll_site_item_layout.setVisibility(View.GONE);
                    return;
                }
                List<SiteResult> siteResults = new ArrayList<>();
                // 只保留 site_type 为 1 的站点
                for (SiteResult siteResult : result.site_info) {
                    if (siteResult.site_type == 1) {
                        siteResults.add(siteResult);
                    }
                }

                if (siteResults.size() == 0) {
                    return;
                }
                // The fold toggle exists only when there are at least two site chips. If the area
                // is exactly 35dp high (70px at density 2), it expands to wrap its content; any
                // other height collapses it back to 35dp. The arrow icon is swapped to match.
                if (siteResults.size() > 1) {
                    ll_fold.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_site_item_layout.getLayoutParams();
                            if (ll_site_item_layout.getHeight() == DisplayUtil.dip2px(NkTaskOrderActivity.this, 35.0F)) {
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                im_fold.setImageResource(R.mipmap.icon_cjss_zd_s);
                            } else {
                                layoutParams.height = DisplayUtil.dip2px(NkTaskOrderActivity.this, 35.0F);
                                im_fold.setImageResource(R.mipmap.icon_cjss_zd_x);
                            }
                            ll_site_item_layout.setLayoutParams(layoutParams);
                        }
                    });
                    ll_fold.setVisibility(View.VISIBLE);
                } else {
                    ll_fold.setVisibility(View.GONE);
                }

                for (final SiteResult siteResult : siteResults) {
                    if (siteResult.site_type == 2) {
                        return;
                    }
                    View ll = LayoutInflater.from(NkTaskOrderActivity.this).inflate(R.layout.include_site_list_start, null);
                    // Tagging the chip with its site_id lets resetSiteStyle find the selected chip
                    // later.
                    ll.setTag(siteResult.site_id);
                    ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            site_id = siteResult.site_id;
                            resetSiteStyle(siteResult.site_id);
                            httpGetOrderDetailList();
                        }
                    });
                    RelativeLayout rlRoot = (RelativeLayout) ll.findViewById(R.id.ll_site_item);
                    // New chips start in the unselected style; the selected one is restyled after
                    // the loop.
                    rlRoot.setBackgroundResource(R.drawable.rounded_cfcfcf_bg_50);
                    TextView tv = (TextView) ll.findViewById(R.id.tv_check_ticket_num);
                    tv.setTextColor(Color.parseColor("#000000"));

                    TextView tv_uncheck_ticket_num_item = (TextView) ll.findViewById(R.id.tv_uncheck_ticket_num);
                    tv.setText(siteResult.site_name + " " + siteResult.sold_num);
                    tv_uncheck_ticket_num_item.setText(siteResult.uncheck_ticket_num + "");
                    tv_uncheck_ticket_num_item.setBackgroundResource(R.drawable.circle_abacac);
                    ll_site_Layout.addView(ll);
                }
                ll_site_item_layout.setVisibility(View.VISIBLE);
                // Re-highlights the chosen site after the rebuild. When site_id is null, the "all"
                // chip keeps the bold text set above.
                if (site_id != null) {
                    resetSiteStyle(site_id);
                }
            }

            @Override
            public void onStart(int requestType) {
                super.onStart(requestType);
                // The progress dialog covers the span of the request, from onStart to onFinish.
                showProgressDialog();
            }

            @Override
            public void onFinish(int requestType) {
                super.onFinish(requestType);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Walks every chip. A chip whose tag string equals siteId gets the white background, #5F67EC
     * bold text and the alternate badge. Every other chip gets the grey background, black normal
     * text and the grey badge.
     */
    private void resetSiteStyle(String siteId) {
        // Nothing to style before the first chips have been added.
        if (ll_site_Layout == null || ll_site_Layout.getChildCount() <= 0)
            return;

        int count = ll_site_Layout.getChildCount();
        for (int i = 0; i < count; i++) {
            View ll = ll_site_Layout.getChildAt(i);
            if (ll.getTag() != null && ll.getTag().toString().equals(siteId)) {   // 选中项
                RelativeLayout rlRoot = (RelativeLayout) ll.findViewById(R.id.ll_site_item);
                rlRoot.setBackgroundResource(R.drawable.rounded_white_bg_50);
                TextView tv = (TextView) ll.findViewById(R.id.tv_check_ticket_num);
                tv.setTextColor(Color.parseColor("#5F67EC"));
                tv.setTypeface(null, Typeface.BOLD);
                TextView tv_uncheck_ticket_num = (TextView) ll.findViewById(R.id.tv_uncheck_ticket_num);
                tv_uncheck_ticket_num.setBackgroundResource(R.drawable.circle_ff56b3);
            } else {
                RelativeLayout rlRoot = (RelativeLayout) ll.findViewById(R.id.ll_site_item);
                rlRoot.setBackgroundResource(R.drawable.rounded_cfcfcf_bg_50);
                TextView tv = (TextView) ll.findViewById(R.id.tv_check_ticket_num);
                tv.setTextColor(Color.parseColor("#000000"));
                tv.setTypeface(null, Typeface.NORMAL);
                TextView tv_uncheck_ticket_num = (TextView) ll.findViewById(R.id.tv_uncheck_ticket_num);
                tv_uncheck_ticket_num.setBackgroundResource(R.drawable.circle_abacac);
            }
        }
    }

    /**
     * The selected site filter; null means all sites. It persists across reloads, including those
     * from onResume.
     */
    private String site_id = null;

    /**
     * On success, shows a toast and reloads the list from page 1, so the cancelled order's new
     * state and the counts are fetched again.
     */
    public void httpCancleOrder(String order_id) {
        new InterCityCarServiceTask(NkTaskOrderActivity.this).cancleOrder(order_id, new ProgressResponseCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data, int requestType) {
                showToast("取消成功!");
                mCommonParamBean.page_index = 1;
                httpGetOrderDetailList();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
