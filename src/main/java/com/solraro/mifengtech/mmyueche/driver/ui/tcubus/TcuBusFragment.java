/*
 * Shows a driver's commuter-bus trip: a header with ticket counts and action links, a row of
 * boarding-site chips, and a list of ticket orders that can be searched by phone number.
 * get_task_info fills the header and site chips. getServerTimestamp fetches the server time,
 * stores it on the adapter, then calls get_task_order_list to rebuild the list, so orders are
 * always loaded after the time. Each ticket action (check, not aboard, cancel) reruns both
 * requests when it succeeds, and startTimestampTask repeats the same pair on a timer until
 * stopTimestampTask or onDestroy. State shared across these steps: site_id (the chosen site
 * filter), originalData (the unfiltered orders) and the search box text.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.tcubus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.activity.BaseActivity;
import com.common.core.utils.DeviceInfo;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.MainFlowServiceTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.TcuBusServiceTask;
import com.solraro.mifengtech.mmyueche.driver.manager.SystemConfigManager;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.CheckTicketResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverSnatchOrderResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SystemConfig;
import com.solraro.mifengtech.mmyueche.driver.model.tcubus.TaskListResult;
import com.solraro.mifengtech.mmyueche.driver.model.tcubus.TaskOrderResult;
import com.solraro.mifengtech.mmyueche.driver.tcubus.DriverCreateOrderActivity;
import com.solraro.mifengtech.mmyueche.driver.tcubus.DriverCreateOrderPayActivity;
import com.solraro.mifengtech.mmyueche.driver.tcubus.OrderPreviewActivity;
import com.solraro.mifengtech.mmyueche.driver.tcubus.OrderQRCodeActivity;
import com.solraro.mifengtech.mmyueche.driver.tcubus.ScanQRCodeCheckActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.tcubus.TaskOrderListAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultFragment;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CustomRefreshRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.ui.component.WarpLinearLayout;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.TcuBusCheckTicketDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 通勤巴士订单列表
 */
public class TcuBusFragment extends DefaultFragment {
    @BindView(R.id.et_search_phone)
    EditText et_search_phone;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.tv_scan_qr)
    TextView tv_scan_qr;
    @BindView(R.id.ll_preview)
    LinearLayout ll_preview;
    @BindView(R.id.ll_replace_customer)
    LinearLayout ll_replace_customer;
    @BindView(R.id.line_01)
    View line_01;
    @BindView(R.id.line_02)
    View line_02;
    @BindView(R.id.ll_qr_code_url)
    LinearLayout ll_qr_code_url;
    @BindView(R.id.ll_site_Layout)
    WarpLinearLayout ll_site_Layout;  // 站点list
    @BindView(R.id.ll_scanLayout)
    LinearLayout ll_scanLayout;
    @BindView(R.id.customRefreshRecyclerView)
    CustomRefreshRecyclerView customRefreshRecyclerView;
    @BindView(R.id.ll_fold)
    LinearLayout ll_fold;             // 折叠
    @BindView(R.id.im_fold)
    ImageView im_fold;
    @BindView(R.id.ll_site_item_layout)
    LinearLayout ll_site_item_layout;
    private TaskOrderListAdapter mTaskOrderListAdapter;
    private TcuBusFragmentListener fragmentListener;
    /**
     * Trip group id, passed to the order-list request and to the replace-customer screen; set
     * through setClassesId before the fragment loads.
     */
    private String classes_id;
    /**
     * Trip id used by every request and screen launch here; set it before initLoad, because the
     * adapter is built with it there.
     */
    private String dt_id;
    /**
     * Currently selected boarding site; null means all sites. It is kept across refreshes so the
     * chosen chip is highlighted again after the chips are rebuilt.
     */
    private String site_id = null;
    private String send_date = null;
    /**
     * Full order list from the last successful load. The phone search always filters this list, so
     * clearing the search brings back every order without a new request.
     */
    private List<TaskOrderResult> originalData = new ArrayList<>();
    /**
     * Last trip detail response, or null when the latest response had no result; the QR-code link
     * only opens a screen while it is non-null.
     */
    private TaskListResult mTaskListResult; // 班次详情
    /**
     * Polling period in milliseconds; startTimestampTask replaces it with the configured number of
     * seconds × 1000 when that value is positive.
     */
    private int sync_task_order_time_interval = 30 * 1000;               //任务单 同步时间间隔 30S
    /**
     * Flipped as soon as toggleSiteExpand starts, not when its animation ends, so a second tap
     * reverses direction from whatever height the chip area has reached.
     */
    private boolean isSiteExpanded = false;  //站点记录的折叠展开

    public void setClassesId(String classes_id) {
        this.classes_id = classes_id;
    }

    public void setDtId(String dt_id) {
        this.dt_id = dt_id;
    }

    public void setSendDate(String send_date) {
        this.send_date = send_date;
    }


    public void setFragmentListener(TcuBusFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    /**
     * 初始化 customRefreshRecyclerView
     */
    private void initCustomRefreshRecyclerView() {
        // Pull-to-refresh clears the search box first. That fires the TextWatcher, which resets
        // the adapter to originalData, and only then reloads the server time and orders. It does
        // not reload the trip header.
        customRefreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        customRefreshRecyclerView.getRecyclerView().setAdapter(mTaskOrderListAdapter);
        customRefreshRecyclerView.getRefreshLayout().setEnableLoadMore(true);
        customRefreshRecyclerView.getRefreshLayout().setOnRefreshListener(refreshLayout -> {
            et_search_phone.setText("");
            getServerTimestamp();
        });
        // 不使用上拉加载更多
        customRefreshRecyclerView.getRefreshLayout().setEnableLoadMore(false);
    }

    /**
     * Stops the pull-to-refresh spinner. Called from every path that ends an order reload,
     * including the ones where the timestamp step fails and no order request is made.
     */
    protected void finishRefresh() {
        if (customRefreshRecyclerView != null) {
            customRefreshRecyclerView.getRefreshLayout().finishRefresh();
        }
    }

    /**
     * 根据电话号码 用于筛选查询
     *
     * @param itemList
     * @param filterKey 电话号码字符串
     * @return
     */
    private List<TaskOrderResult> filterDataByKey(List<TaskOrderResult> itemList, String filterKey) {
        // Keeps the entries whose contacts_phone contains the key, ignoring case; for example, key
        // "138" keeps "13812345678" and drops "15900001380"? No, "15900001380" also contains "138"
        // and is kept. Entries with an empty phone never match. A null or empty input gives an
        // empty list, never null.
        List<TaskOrderResult> filterA = new ArrayList<>();
        if (itemList != null && itemList.size() != 0) {
            for (TaskOrderResult entity : itemList) {
                if (!TextUtils.isEmpty(entity.contacts_phone) &&
                        entity.contacts_phone.toLowerCase().contains(filterKey.toLowerCase())) {
                    filterA.add(entity);
                }
            }
        }
        return filterA;
    }

    @Override
    protected boolean initData() {
        super.initData();
        return true;
    }

    @Override
    protected void initLoad() {
        // Expired adapter records are cleaned before the adapter is built, and send_date and dt_id
        // must already be set because the constructor takes them.
        TaskOrderListAdapter.cleanExpiredRecords(getActivity());
        mTaskOrderListAdapter = new TaskOrderListAdapter(getActivity(), send_date, dt_id);
        mTaskOrderListAdapter.setListAdapterListener(new TaskOrderListAdapter.TaskOrderListAdapterListener() {
            @Override
            public void confirmCheckTicket(TaskOrderResult orderInfo) {
                // The confirm-ticket dialog hands back a ticket code, which goes straight to
                // check_ticket; the refresh after success happens there.
                TcuBusCheckTicketDialog mTcuBusCheckTicketDialog = new TcuBusCheckTicketDialog(getActivity(), orderInfo, 1);
                mTcuBusCheckTicketDialog.setTcuBusCheckTicketDialogListener((TCUBusOrderInfoResult, check_ticket_code) -> {
                    check_ticket(check_ticket_code);
                });
                mTcuBusCheckTicketDialog.show();
            }

            @Override
            public void notAboard(TaskOrderResult orderInfo) {
                // Same dialog class as confirmCheckTicket, built with a different mode argument;
                // its callback supplies a reason, which is sent with the order id to not_aboard.
                TcuBusCheckTicketDialog mTcuBusCheckTicketDialog = new TcuBusCheckTicketDialog(getActivity(), orderInfo, 2);
                mTcuBusCheckTicketDialog.setTcuBusCheckTicketDialogListener((TCUBusOrderInfoResult, not_aboard_reason) -> {
                    not_aboard(TCUBusOrderInfoResult.order_id, not_aboard_reason);
                });
                mTcuBusCheckTicketDialog.show();
            }

            @Override
            public void pay(TaskOrderResult orderInfo) {
                // Opens the pay screen for this order with the trip id and a flag that turns
                // WeChat Pay on; when the user comes back, this fragment does not reload anything
                // by itself.
                Intent intent = new Intent(getActivity(), DriverCreateOrderPayActivity.class);
                intent.putExtra("order_id_key", orderInfo.order_id);
                intent.putExtra("dt_id", dt_id);
                intent.putExtra("isOpenWeChatPay", true);
                startActivityWithAnim(intent, false);
            }

            @Override
            public void cancleOrder(TaskOrderResult orderInfo) {
                driver_cancel_order(orderInfo.order_id);
            }

            @Override
            public void payCountDownTimerComplete() {
                //重新刷新数据
                get_task_info();
                getServerTimestamp();
            }
        });

        et_search_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The raw text is used here, while get_task_order_list trims it before filtering;
                // a lone space therefore filters for " " here but counts as no filter after a
                // reload.
                String editContentString = s.toString();
                if (TextUtils.isEmpty(editContentString)) {
                    iv_clear.setVisibility(View.GONE);
                    // Empty text restores every order from originalData; non-empty text rebuilds
                    // the adapter from the filtered copy, so originalData itself is never reduced.
                    mTaskOrderListAdapter.clear();
                    mTaskOrderListAdapter.addList(originalData);
                    mTaskOrderListAdapter.notifyDataSetChanged();
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                    //根据输入字段模糊查询，动态刷新列表
                    List<TaskOrderResult> filterDataList = filterDataByKey(originalData, editContentString);
                    mTaskOrderListAdapter.clear();
                    if (filterDataList != null) {
                        mTaskOrderListAdapter.addList(filterDataList);
                    }
                    mTaskOrderListAdapter.notifyDataSetChanged();
                }
            }
        });
        initCustomRefreshRecyclerView();
        // First load of the header and orders; polling only starts if startTimestampTask is called
        // from outside.
        refreshData();
    }

    public void refreshData() {
        // The adapter is created in initLoad, so calling this before the view has loaded does
        // nothing at all and sends no requests.
        if (mTaskOrderListAdapter != null) {
            get_task_info(); //获取车次信息
            getServerTimestamp(); //拉取订单
        }
    }

    @OnClick({R.id.iv_clear, R.id.tv_scan_qr, R.id.ll_preview, R.id.ll_qr_code_url, R.id.ll_replace_customer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear: {
                et_search_phone.setText("");
                break;
            }
            case R.id.ll_preview: {
                //订单预览
                Intent intent = new Intent(getActivity(), OrderPreviewActivity.class);
                intent.putExtra("dt_id", dt_id);
                startActivityWithAnim(intent, false);
                break;
            }
            case R.id.ll_qr_code_url: {
                if (mTaskListResult != null) {
                    Intent intent = new Intent(getActivity(), OrderQRCodeActivity.class);
                    intent.putExtra("mTaskListResult", mTaskListResult);
                    startActivityWithAnim(intent, false);
                }
                break;
            }
            case R.id.ll_replace_customer: {
                //换人订单
                Intent intent = new Intent(getActivity(), DriverCreateOrderActivity.class);
                intent.putExtra("classes_id", classes_id);
                intent.putExtra("dt_id", dt_id);
                startActivityWithAnim(intent, false);
                break;
            }
            case R.id.tv_scan_qr: {
                //车票验票
                Intent intent = new Intent(getActivity(), ScanQRCodeCheckActivity.class);
                intent.putExtra("dt_id", dt_id);
                // Below API level 23 camera permission is granted at install time, so the scanner
                // opens directly; on newer levels it opens only after the permission check
                // succeeds, and a refusal leaves the screen unchanged.
                if (DeviceInfo.getIntSDK() < 23) {
                    startActivityWithAnim(intent, false);
                } else {
                    PermissionCheck.PermissionCheckCallback(6, (BaseActivity) getActivity(), "\"天府行\"请求获取\"相机\"权限，是否同意？用于扫码验票。", new PermissionCheck.CheckCallback() {
                        @Override
                        public void checkSuccessTodo() {
                            startActivityWithAnim(intent, false);
                        }

                        @Override
                        public void checkErrorTodo() {

                        }
                    });
                }
                break;
            }
        }
    }

    /**
     * 获取车次详情
     */
    public void get_task_info() {
        // Loads trip details and redraws everything above the order list: face-check visibility
        // (told to the listener), the scan label, the action links and the site chips.
        new TcuBusServiceTask(this).get_task_info(MmApplication.getInstance().getUserManager().getDriverId(), dt_id, new SimpleDefaultCallBack<BaseResponse<TaskListResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<TaskListResult> response, int what) {
                TaskListResult taskListResult = response.getResult();
                // Stored before the null check, so an empty response also clears mTaskListResult
                // and turns the QR-code link into a no-op until the next good response.
                mTaskListResult = taskListResult;
                if (taskListResult == null) {
                    return;
                }

                if (taskListResult.is_face_recn == 1) {
                    //显示人脸核验
                    if (fragmentListener != null) {
                        fragmentListener.showFaceCheck(true);
                    }
                } else {
                    //不显示人脸核验
                    if (fragmentListener != null) {
                        fragmentListener.showFaceCheck(false);
                    }

                }

                String str02 = null;
                // The counter appears only when the trip has tickets; for example,
                // checked_ticket_num 3 and ticket_num 10 give the label suffix "3/10", and
                // ticket_num 0 shows the plain label.
                if (mTaskListResult.ticket_num > 0) {
                    str02 = mTaskListResult.checked_ticket_num + "/" + mTaskListResult.ticket_num;
                }
                if (!TextUtils.isEmpty(str02)) {
                    tv_scan_qr.setText("扫码验票 " + str02);
                } else {
                    tv_scan_qr.setText("扫码验票");
                }
                ll_preview.setVisibility(View.VISIBLE);
                if (taskListResult.is_replace_customer == 1) {
                    //是否需要显示换人订单
                    ll_replace_customer.setVisibility(View.VISIBLE);
                    line_01.setVisibility(View.VISIBLE);
                } else {
                    line_01.setVisibility(View.GONE);
                    ll_replace_customer.setVisibility(View.GONE);
                }
                //二维码 点击-->跳转，显示二维码界面
                if (!TextUtils.isEmpty(taskListResult.qr_code_url)) {
                    ll_qr_code_url.setVisibility(View.VISIBLE);
                    line_02.setVisibility(View.VISIBLE);
                } else {
                    line_02.setVisibility(View.GONE);
                    ll_qr_code_url.setVisibility(View.GONE);
                }

                // 清除原有的站点
                ll_site_Layout.removeAllViews();
                // Chips are rebuilt from scratch on every call, including each polling tick, so
                // click listeners and styles are recreated each time.
                ll_fold.setVisibility(View.GONE); //默认不显示折叠三角

                //站点列表
                if (taskListResult.site_list != null && taskListResult.site_list.size() > 0) {
                    List<TaskListResult> SiteItemList = taskListResult.site_list;
                    // The size test counts every site in the response, including destination sites
                    // that are skipped below, so two sites where one is a destination still show
                    // the fold control.
                    if (SiteItemList.size() > 1) {
                        ll_fold.setVisibility(View.VISIBLE);
                        ll_fold.setOnClickListener(v -> {
                            toggleSiteExpand();
                        });
                    } else {
                        ll_fold.setVisibility(View.GONE);
                    }

                    // Sum of unchecked tickets over the sites shown, used for the "all" chip; for
                    // example, sites with 3 and 2 unchecked plus a destination with 5 give 5,
                    // because destinations are skipped.
                    int initialUncheckTicketNum = 0;
                    for (int i = 0; i < SiteItemList.size(); i++) {
                        TaskListResult siteItemResult = SiteItemList.get(i);
                        if (siteItemResult.site_type == 2) {  //目的站 不显示
                            continue;
                        }
                        View include_view = LayoutInflater.from(getActivity()).inflate(R.layout.include_site_list_start, null);
                        // The site id is stored as the view tag; resetSiteStyle matches chips to a
                        // site by comparing this tag's string form.
                        include_view.setTag(siteItemResult.site_id);
                        include_view.setOnClickListener(v -> {
                            // Tapping a chip sets the site filter, highlights that chip, and
                            // reloads only the orders (through the server-time step); the header
                            // is not reloaded.
                            site_id = siteItemResult.site_id;
                            resetSiteStyle(siteItemResult.site_id);
                            getServerTimestamp();
                        });
                        RelativeLayout ll_site_item = include_view.findViewById(R.id.ll_site_item);
                        ll_site_item.setBackgroundResource(R.drawable.rounded_cfcfcf_bg_50);
                        TextView tv_check_ticket_num = include_view.findViewById(R.id.tv_check_ticket_num);
                        tv_check_ticket_num.setTextColor(Color.parseColor("#000000"));
                        TextView tv_uncheck_ticket_num = include_view.findViewById(R.id.tv_uncheck_ticket_num);
                        //设置数据
                        tv_check_ticket_num.setText(siteItemResult.site_name + " " + siteItemResult.ticket_num);
                        tv_uncheck_ticket_num.setText(siteItemResult.uncheck_ticket_num + "");
                        tv_uncheck_ticket_num.setBackgroundResource(R.drawable.circle_abacac);
                        initialUncheckTicketNum += siteItemResult.uncheck_ticket_num;
                        ll_site_Layout.addView(include_view);
                    }

                    //新加一个全部
                    View include_view = LayoutInflater.from(getActivity()).inflate(R.layout.include_site_list_start, null);
                    // The "all" chip uses the tag "-1", which resetSiteStyle treats as a site id,
                    // so a real site id of "-1" would be highlighted together with it.
                    include_view.setTag("-1");
                    TextView tv_check_ticket_num = include_view.findViewById(R.id.tv_check_ticket_num);
                    // Its total comes from the trip's own ticket_num, while its unchecked count is
                    // the sum worked out above, which leaves out destination sites.
                    tv_check_ticket_num.setText("全部 " + taskListResult.ticket_num);//站点名称
                    tv_check_ticket_num.setTypeface(null, Typeface.BOLD);
                    TextView tv_uncheck_ticket_num = include_view.findViewById(R.id.tv_uncheck_ticket_num);
                    tv_uncheck_ticket_num.setText(initialUncheckTicketNum + "");  //全部未验车票数量

                    include_view.setOnClickListener(v -> {
                        site_id = null;
                        resetSiteStyle("-1");
                        getServerTimestamp();
                    });
                    // Inserted at index 0 after the loop, so it always appears before the site
                    // chips even though it is created last.
                    ll_site_Layout.addView(include_view, 0);

                    // Restores the highlight after a rebuild; when site_id is null no chip is
                    // restyled, and the "all" chip keeps its layout's default look.
                    if (site_id != null) {
                        resetSiteStyle(site_id);
                    }
                    ll_site_item_layout.setVisibility(View.VISIBLE);
                } else {
                    ll_site_item_layout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 切换站点记录的折叠展开状态
     */
    private void toggleSiteExpand() {
        if (ll_site_item_layout == null || getActivity() == null) return;

        boolean goingExpanded = !isSiteExpanded;
        // A collapsed height of 35dp, converted to pixels for the current screen; for example, at
        // a density of 2 it is 70px.
        int collapsedHeight = DisplayUtil.dip2px(getActivity(), 35);

        if (goingExpanded) {
            // 展开：测量自适应高度后动画
            ll_site_item_layout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ll_site_item_layout.measure(
                    View.MeasureSpec.makeMeasureSpec(ll_site_item_layout.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int targetHeight = ll_site_item_layout.getMeasuredHeight();
            ll_site_item_layout.getLayoutParams().height = collapsedHeight;
            ll_site_item_layout.setLayoutParams(ll_site_item_layout.getLayoutParams());
            ValueAnimator anim = ValueAnimator.ofInt(collapsedHeight, targetHeight);
            anim.setDuration(250);
            anim.addUpdateListener(animation -> {
                int h = (int) animation.getAnimatedValue();
                // Every frame sets the height in pixels; after expansion the height stays at the
                // measured pixel value rather than WRAP_CONTENT, so chips added later do not
                // change it until the area is toggled again.
                ll_site_item_layout.getLayoutParams().height = h;
                ll_site_item_layout.requestLayout();
            });
            anim.start();
        } else {
            // 折叠：动画到固定 collapsedHeight（35dp）
            int start = ll_site_item_layout.getHeight();
            if (start <= 0) {
                start = collapsedHeight * 3;
            }
            ValueAnimator anim = ValueAnimator.ofInt(start, collapsedHeight);
            anim.setDuration(250);
            anim.addUpdateListener(animation -> {
                int h = (int) animation.getAnimatedValue();
                ll_site_item_layout.getLayoutParams().height = h;
                ll_site_item_layout.requestLayout();
            });
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Setting the exact collapsed height at the end makes sure the final size does
                    // not rest on the last animated frame's rounding.
                    ll_site_item_layout.getLayoutParams().height = collapsedHeight;
                    ll_site_item_layout.setLayoutParams(ll_site_item_layout.getLayoutParams());
                }
            });
            anim.start();
        }

        isSiteExpanded = goingExpanded;
        // 切换图标（展开用 icon_cjss_zd_s，折叠用 icon_cjss_zd_x）
        im_fold.setImageResource(goingExpanded ? R.mipmap.icon_cjss_zd_s : R.mipmap.icon_cjss_zd_x);
    }

    /**
     * 获取车票订单列表
     */
    public void get_task_order_list() {
        new TcuBusServiceTask(this).get_task_order_list(MmApplication.getInstance().getUserManager().getDriverId(), dt_id, classes_id, site_id, new SimpleDefaultCallBack<BaseResponse<TaskOrderResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<TaskOrderResult> response, int what) {
                // The adapter and originalData are cleared together and refilled in step with each
                // other, so search and the displayed list start from the same data.
                mTaskOrderListAdapter.clear();
                originalData.clear();
                if (response != null && response.result != null && response.result.size() > 0) {
                    TaskOrderResult datas = response.getResult();
                    if (datas.operable_order_list != null && datas.operable_order_list.size() > 0) {
                        for (TaskOrderResult operable_order : datas.operable_order_list) {
                            // Operable orders are marked 1 and added first, inoperable ones marked
                            // 0 and added after them, so actionable orders always come first in
                            // the list.
                            operable_order.action_status = 1;                   //可操作单
                            mTaskOrderListAdapter.addItem(operable_order);
                            originalData.add(operable_order);
                        }
                    }

                    if (datas.inoperable_order_list != null && datas.inoperable_order_list.size() > 0) {
                        for (TaskOrderResult inoperable_order : datas.inoperable_order_list) {
                            inoperable_order.action_status = 0;               //不可操作单
                            mTaskOrderListAdapter.addItem(inoperable_order);
                            originalData.add(inoperable_order);
                        }
                    }

                }
                // The empty placeholder depends on the unfiltered result; a search that matches
                // nothing shows an empty list without the placeholder.
                if (mTaskOrderListAdapter.getList() == null || mTaskOrderListAdapter.getList().size() == 0) {
                    customRefreshRecyclerView.showPlaceholder(R.mipmap.icon_tcubus_classes_null, "暂无订单");
                } else {
                    customRefreshRecyclerView.hidePlaceholder();
                }
                // The current search text is applied again to the fresh data, so polling or an
                // action's refresh does not drop an active filter.
                String editContentString = et_search_phone.getText().toString().trim();
                if (!TextUtils.isEmpty(editContentString)) {
                    //不为空,则进行筛选搜索
                    //根据输入字段模糊查询，动态刷新列表
                    List<TaskOrderResult> filterDataList = filterDataByKey(originalData, editContentString);
                    mTaskOrderListAdapter.clear();
                    if (filterDataList != null) {
                        mTaskOrderListAdapter.addList(filterDataList);
                    }
                }
                mTaskOrderListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish(int what) {
                finishRefresh();
            }
        });
    }

    /**
     * 车票确认 验票
     *
     * @param check_ticket_code
     */
    public void check_ticket(String check_ticket_code) {
        // Sends the scanned or entered ticket code for this trip; the extra argument is always
        // null here. On success both the header counts and the order list are reloaded.
        new TcuBusServiceTask(this).check_ticket(MmApplication.getInstance().getUserManager().getDriverId(), dt_id, check_ticket_code, null, new SimpleDefaultCallBack<BaseResponse<CheckTicketResult>>() {
            @Override
            public void onStart(int what) {
                showProgressDialog();
            }

            @Override
            public void onSuccessBack(BaseResponse<CheckTicketResult> response, int what) {
                showToast("操作成功");
                get_task_info();
                getServerTimestamp();
            }

            @Override
            public void onFinish(int what) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 未上车确认
     *
     * @param order_id
     * @param reason
     */
    public void not_aboard(String order_id, String reason) {
        // Marks one order as not aboard with the reason from the dialog; like check_ticket, a
        // success reloads the header and the orders, and the progress dialog closes in onFinish on
        // success or failure.
        new TcuBusServiceTask(this).not_aboard(MmApplication.getInstance().getUserManager().getDriverId(), dt_id, order_id, reason, new SimpleDefaultCallBack<BaseResponse<TaskOrderResult>>() {
            @Override
            public void onStart(int what) {
                showProgressDialog();
            }

            @Override
            public void onSuccessBack(BaseResponse<TaskOrderResult> response, int what) {
                showToast("操作成功");
                get_task_info();
                getServerTimestamp();
            }

            @Override
            public void onFinish(int what) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 司机取消订单
     *
     * @param order_id 订单id
     */
    public void driver_cancel_order(String order_id) {
        // Cancels by order id alone, without dt_id; unlike the other two actions, its error
        // message is shown to the driver as a toast.
        new TcuBusServiceTask(this).driver_cancel_order(MmApplication.getInstance().getUserManager().getDriverId(), order_id, new SimpleDefaultCallBack<BaseResponse<OrderInfoResult>>() {
            @Override
            public void onStart(int what) {
                showProgressDialog();
            }

            @Override
            public void onSuccessBack(BaseResponse<OrderInfoResult> response, int what) {
                showToast("操作成功");
                get_task_info();
                getServerTimestamp();
            }

            @Override
            public void onError(ResponseException error, int what) {
                showToast(error.getResult_msg());
            }

            @Override
            public void onFinish(int what) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 根据选中的站点 id 刷新各站点的样式
     */
    private void resetSiteStyle(String site_id) {
        // Walks every chip, including the "all" chip, and styles the one whose tag equals site_id
        // as selected and all the others as normal, so only one chip stays highlighted.
        if (ll_site_Layout != null && ll_site_Layout.getChildCount() > 0) {
            int ll_layout_view_size = ll_site_Layout.getChildCount();
            for (int i = 0; i < ll_layout_view_size; i++) {
                View view = ll_site_Layout.getChildAt(i);
                if (view.getTag() != null && view.getTag().toString().equals(site_id)) {

                    RelativeLayout ll_site_view = view.findViewById(R.id.ll_site_item);
                    ll_site_view.setBackgroundResource(R.drawable.rounded_white_bg_50);
                    TextView tv_check_ticket_num = view.findViewById(R.id.tv_check_ticket_num);
                    tv_check_ticket_num.setTextColor(Color.parseColor("#5F67EC"));
                    tv_check_ticket_num.setTypeface(null, Typeface.BOLD);
                    TextView tv_uncheck_ticket_num = view.findViewById(R.id.tv_uncheck_ticket_num);
                    tv_uncheck_ticket_num.setBackgroundResource(R.drawable.circle_ff56b3);

                } else {
                    RelativeLayout ll_site_view = view.findViewById(R.id.ll_site_item);
                    ll_site_view.setBackgroundResource(R.drawable.rounded_cfcfcf_bg_50);
                    TextView tv_check_ticket_num = view.findViewById(R.id.tv_check_ticket_num);
                    tv_check_ticket_num.setTextColor(Color.parseColor("#000000"));
                    tv_check_ticket_num.setTypeface(null, Typeface.NORMAL);
                    TextView tv_uncheck_ticket_num = view.findViewById(R.id.tv_uncheck_ticket_num);
                    tv_uncheck_ticket_num.setBackgroundResource(R.drawable.circle_abacac);
                }
            }
        }
    }

    /**
     * 获取服务器时间戳
     */
    public void getServerTimestamp() {
        // The first step of every order reload: the server time is fetched first, and the order
        // list is requested only when that time is positive.
        new MainFlowServiceTask(this).getServerTimestamp(new ResponseCallback<BaseResponse<DriverSnatchOrderResult>>() {
            @Override
            public void onSuccess(BaseResponse<DriverSnatchOrderResult> response, int what) {
                DriverSnatchOrderResult data = response.getResult();
                if (data != null && data.server_timestamp > 0) {
                    // 更新服务器时间后拉取订单列表
                    mTaskOrderListAdapter.server_timestamp = data.server_timestamp;
                    get_task_order_list();
                } else {
                    // With no valid timestamp the order request is skipped, so the spinner has to
                    // be stopped here because get_task_order_list's onFinish will not run.
                    finishRefresh();
                }
            }

            @Override
            public void onError(ResponseException error, int what) {
                finishRefresh();
            }

            @Override
            public void onStart(int what) {
            }

            @Override
            public void onFinish(int what) {
            }
        });
    }

    /**
     * The polling task; it re-posts itself through this field, so replacing the field in
     * startTimestampTask ends the old loop once its callbacks are removed.
     */
    private Runnable runnable;//创建一个Runnable线程
    /**
     * Created with the thread that builds the fragment, normally the main thread, so the polling
     * work runs where the views can be updated.
     */
    private Handler mHandler = new Handler();

    //开启计时器任务
    public void startTimestampTask() {
        // The configured interval is in seconds; for example, 15 becomes 15000ms, and zero or a
        // negative value keeps the previous interval (30000ms by default).
        SystemConfig config = SystemConfigManager.getInstance().getSystemConfig();
        if (config.sync_task_order_time_interval > 0) {
            sync_task_order_time_interval = config.sync_task_order_time_interval * 1000;
        }
        // Removes a pending earlier loop so that calling this twice does not leave two timers
        // running.
        if (runnable != null)//如果Runnable线程不是空的
            mHandler.removeCallbacks(runnable);

        // Each tick reloads the header and the orders, then schedules the next tick; post runs the
        // first tick right away rather than after one interval.
        runnable = () -> {
            get_task_info();     //获取车次信息
            getServerTimestamp();
            mHandler.postDelayed(runnable, sync_task_order_time_interval);
        };

        mHandler.post(runnable);//开始Runnable
    }

    //停止计时器任务
    public void stopTimestampTask() {
        // Removes the pending tick; a request already sent still finishes and updates the views.
        if (mHandler != null && runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is stopped here so that no polling tick runs after the fragment is destroyed.
        stopTimestampTask();//关闭定时器
    }

    /**
     * 对外部调用
     */
    public interface TcuBusFragmentListener {
        /**
         * Called after each successful trip-detail load with true when is_face_recn is 1 and false
         * otherwise; it is not called when the response has no result.
         */
        void showFaceCheck(boolean showFaceCheck);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_tcu_bus_order;
    }
}
