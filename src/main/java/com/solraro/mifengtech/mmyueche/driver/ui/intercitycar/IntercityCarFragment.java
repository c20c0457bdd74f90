/*
 * Shows a driver's view of one intercity trip, identified by the classes_id and dt_id passed to
 * setData. It draws a paged order list, ticket counters, per-site filter chips and action buttons,
 * and it reports to the server when the driver enters or leaves pickup geofences.
 * httpGetOrderDetailList is the hub. It fetches the trip detail for the selected site, initData
 * rebuilds the header and list from it, buildSiteViews rebuilds the site chips, and the first load
 * with status 2 makes initGeoFence register one fence per order. Almost every action resets
 * page_index to 1 and calls the hub again on success. The host should call setCallback and setData
 * before initLoad runs. Fence transitions come back as broadcasts to mGeoFenceReceiver, which is
 * registered in initLoad and unregistered in onDestroy.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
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

import com.common.core.activity.BaseActivity;
import com.common.core.utils.CmLog;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.CheckTicketParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ClassesParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.CheckTicketResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClassesDetailResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OssConfigResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SiteResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.TaskDetailResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.WaitforRideOrderListResult;
import com.solraro.mifengtech.mmyueche.driver.oss.OssManager;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.IntercityCarCheckInMessageAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultFragment;
import com.solraro.mifengtech.mmyueche.driver.ui.component.WarpLinearLayout;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.CheckTicketConfirmDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.MessageConfirmCancelDialogIc;
import com.solraro.mifengtech.mmyueche.driver.ui.endorse.CarSeatSelectedDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.register.ApplyJoinNoCarActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;
import com.tencent.map.geolocation.TencentGeofence;
import com.tencent.map.geolocation.TencentGeofenceManager;

import java.util.ArrayList;
import java.util.List;

public class IntercityCarFragment extends DefaultFragment {

    /**
     * The same action string is put on the broadcast Intent in doAddFence and added to the
     * receiver's IntentFilter in initLoad, so changing it in one place alone stops fence events
     * from arriving.
     */
    public static final String GEFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";

    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;
    private IntercityCarCheckInMessageAdapter adapter;
    /**
     * Backing list shared with the adapter by reference. initData clears it when page_index is 1
     * and otherwise appends to it, and initGeoFence reads it to decide which fences to create.
     */
    private List<OrderResult> mDatas = new ArrayList<>();
    @BindView(R.id.ll_page)
    LinearLayout ll_page;

    @BindView(R.id.tv_check_ticket_num)
    TextView tv_check_ticket_num;


    @BindView(R.id.txt_valetorder)
    TextView txt_valetorder;

    @BindView(R.id.tv_uncheck_ticket_num)
    TextView tv_uncheck_ticket_num;

    @BindView(R.id.tv_sell_num)
    TextView tv_sell_num;

    @BindView(R.id.ll_valetorder)
    LinearLayout ll_valetorder;

    @BindView(R.id.ll_dkxd)
    LinearLayout ll_dkxd;

    @BindView(R.id.txt_dkxd)
    TextView txt_dkxd;

    @BindView(R.id.ll_check)
    LinearLayout ll_check;

    @BindView(R.id.ll_preview)
    LinearLayout ll_preview;

    @BindView(R.id.line_01)
    View line_01;

    @BindView(R.id.line_02)
    View line_02;

    @BindView(R.id.line_03)
    View line_03;

    @BindView(R.id.ll_has_order_remarks)
    LinearLayout ll_has_order_remarks;

    // 多站点
    @BindView(R.id.ll_site_Layout)
    WarpLinearLayout ll_site_Layout;

    // 多站点外层容器及折叠按钮（站点列表可折叠）
    @BindView(R.id.ll_site_item_layout)
    LinearLayout ll_site_item_layout;

    @BindView(R.id.ll_fold)
    LinearLayout ll_fold;

    @BindView(R.id.im_fold)
    ImageView im_fold;

    // 站点列表折叠状态，false=折叠
    private boolean isSiteExpanded = false;

    /**
     * Last non-null trip detail passed to initData. The route-planning button reads it and does
     * nothing while it is still null, before the first successful load.
     */
    private ClassesDetailResult mClassesDetailResult;
    // 当前选中的站点ID，为空表示"全部"
    private String site_id = null;

    /**
     * Set on the first call to initGeoFence, so fences are built only once per fragment, from the
     * orders present at that moment. Later reloads do not rebuild them.
     */
    private boolean isAddFence = false;

    /**
     * Tag of the fence most recently entered. Fence tags are order ids. It is cleared on exit, and
     * the receiver ignores exit events for any other fence id.
     */
    private String currentFenceId = "";

    //是否进入第一个围栏标识，避免第一次就走了退出围栏操作
    public boolean isFirst = true;

    private IntercityCarCallback mCallback;

    /**
     * Trip identifiers set by setData. They are sent with every trip request and forwarded to the
     * child screens opened from onClick.
     */
    String classes_id, dt_id;

    /**
     * Hooks the host activity provides. onStartLocation is called from initLoad and onStopLocation
     * from onDestroy. A getIntentClassesType value of 2 hides the pending-ticket counter in
     * initData.
     */
    public interface IntercityCarCallback {
        Context getActivityContext();

        String getIntentClassesSort();

        int getIntentClassesType();

        void onUploadClick(View.OnClickListener onClickListener);

        void onStartLocation();

        void onStopLocation();
    }

    public void setCallback(IntercityCarCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Only stores the ids and does not fetch anything. After the first load, call refreshData for
     * new ids to take effect.
     */
    public void setData(String classes_id, String dt_id) {
        this.classes_id = classes_id;
        this.dt_id = dt_id;
    }


    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_intercity_car;
    }

    @Override
    protected boolean initData() {
        super.initData();
        return true;
    }

    /**
     * Wires the list and adapter, maps each adapter callback to a confirmation dialog or a
     * request, registers the fence receiver, starts location updates and then makes the first
     * fetch.
     */
    @Override
    protected void initLoad() {
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new IntercityCarCheckInMessageAdapter(getActivity(), mDatas);
        recycler_view.setAdapter(adapter);
        recycler_view.setLoadingMoreEnabled(false);
        // Refresh resets to page 1, and load-more increments page_index and fetches again.
        // initData appends rather than clears when the page is above 1, so each page extends the
        // list.
        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mCommonParamBean.page_index = 1;
                httpGetOrderDetailList();
            }

            @Override
            public void onLoadMore() {
                mCommonParamBean.page_index += 1;
                httpGetOrderDetailList();
            }
        });
        adapter.setCheckCallback(new IntercityCarCheckInMessageAdapter.CheckCallback() {
            @Override
            public void checkTicket(OrderResult item) {
                // The ticket is checked only after the driver confirms in the dialog; dismissing
                // the dialog sends nothing.
                MessageConfirmCancelDialogIc messageConfirmCancelDialog = new MessageConfirmCancelDialogIc(getActivity());
                messageConfirmCancelDialog.setMessage("确认验票后，乘客将自动验票成功,是否确认？");
                messageConfirmCancelDialog.setAction(() -> {
                    httpCheckTicket(item);
                });
                messageConfirmCancelDialog.show();
            }

            @Override
            public void cancleOrder(OrderResult item) {
                if (item == null) return;
                MessageConfirmCancelDialogIc messageConfirmCancelDialog = new MessageConfirmCancelDialogIc(getActivity());
                messageConfirmCancelDialog.setMessage("取消后订单将无法正常支付，是否确认？");
                messageConfirmCancelDialog.setAction(() -> {
                    httpCancleOrder(item.order_id);
                });
                messageConfirmCancelDialog.show();
            }

            @Override
            public void pay(OrderResult item) {
                // pay_type 2 opens the payment screen for the order id. Any other pay_type sends
                // the confirm-boarding request instead, so this one callback serves two different
                // flows.
                if (item.pay_type == 2) {//到付订单支付
                    Intent intent = new Intent(getActivity(), ValetOrderPayActivity.class);
                    intent.putExtra("order_id_key", item.order_id);
                    startActivityWithAnim(intent, false);
                } else {//普通订单确认乘客上车
                    httpAffirmPassengerGetOn(item.order_id);
                }
            }

            @Override
            public void mapNav(OrderResult item) {//地图导航

                // The location permission is requested first. The navigation screen opens only in
                // checkSuccessTodo, with the whole order passed as a Serializable extra; a refusal
                // does nothing.
                PermissionCheck.PermissionCheckCallback(1, (BaseActivity) getActivity(), "\"天府行\"请求获取\"位置\"权限，是否同意？用于查看乘客位置、位置导航。", new PermissionCheck.CheckCallback() {

                    @Override
                    public void checkSuccessTodo() {
                        Intent intent = new Intent(getActivity(), MapNavActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("OrderResult", item);
                        intent.putExtras(bundle);
                        startActivityWithAnim(intent, false);
                    }

                    @Override
                    public void checkErrorTodo() {

                    }
                });

            }

            @Override
            public void showSeat(OrderResult item) {
                // The seat dialog needs both seat_info and seat_no, so an order missing either one
                // opens nothing.
                if (item == null || item.seat_no == null || item.seat_info == null) {
                    return;
                }
                CarSeatSelectedDialog carSeatSelectedDialog = new CarSeatSelectedDialog(getActivity(), item.seat_info, item.seat_no);
                carSeatSelectedDialog.show();
            }

            @Override
            public void ridingStatus(OrderResult item) {
                // The riding-status action maps to the not-aboard request for this order.
                httpNotAboard(item.order_id);
            }

            @Override
            public void collectionExpressOrder(String phone, OrderResult item) {
                //揽件
                httpCollectionExpressOrder(phone, item.order_id);
            }

            @Override
            public void signForExpressOrder(OrderResult item) {
                //签收
                httpSignForExpressOrder(item.order_id);
            }

            @Override
            public void payCountDownTimerComplete() {
                //支付倒计时结束，刷新一次数据
                mCommonParamBean.page_index = 1;
                httpGetOrderDetailList();
            }

            @Override
            public void affirmPassengerDeliver(OrderResult item) {
                //确认交货
                httpAffirmPassengerDeliver(item.order_id);
            }

            @Override
            public void addRemark(String orderId, String remark) {
                // The remark is stored under the signed-in driver's id, taken from the
                // application's user manager.
                driverAddRemark(MmApplication.getInstance().getUserManager().getDriverId(), orderId, remark);
            }
        });

        // The filter also matches the connectivity-change action, but onReceive only acts on the
        // geofence action. Any exception during registration is swallowed, and the screen then
        // still loads without fence events.
        try {
            // 注册广播接收者，接收围栏状态变化
            IntentFilter filter_geo = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            filter_geo.addAction(GEFENCE_BROADCAST_ACTION);

            if (getActivity() != null) {
                // From Android 13 the export flag can be passed. RECEIVER_NOT_EXPORTED limits
                // delivery to broadcasts sent by this app, and the PendingIntents built in
                // doAddFence belong to this app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getActivity().registerReceiver(mGeoFenceReceiver, filter_geo, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    getActivity().registerReceiver(mGeoFenceReceiver, filter_geo);
                }
            }
        }catch (Exception e){
        }
        // Location updates start before the first fetch. The fences added later depend on the
        // device reporting its position.
        if (mCallback != null) {
            mCallback.onStartLocation();
        }
        httpGetOrderDetailList();
    }

    /**
     * mCommonParamBean comes from the base class and can still be null if the host calls this
     * before the fragment has loaded, so the call is dropped in that case.
     */
    public void refreshData() {
        if (mCommonParamBean == null) {
            return;
        }
        mCommonParamBean.page_index = 1;
        httpGetOrderDetailList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            //取消广播
            if (mGeoFenceReceiver != null && getActivity() != null) {
                getActivity().unregisterReceiver(mGeoFenceReceiver);
            }
            if (adapter != null) {
                adapter.cancelAllTimers();
            }

            // 清理资源
            clearGeoFence();

            // 停止定位
            if (mCallback != null) {
                mCallback.onStopLocation();
            }
        }catch (Exception e){
        }
    }

    /**
     * 地理围栏广播接收器
     */
    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 表示监听地理围栏的处理回调
            if (intent.getAction().equals(GEFENCE_BROADCAST_ACTION)) {
                boolean geofence_entering = intent.getBooleanExtra("entering", true);
                String fenceId = intent.getStringExtra("KEY_GEOFENCE_ID");// 获取当前地理围栏广播接收实例对应的标记

                // An entry always records the fence and clears isFirst, so it passes the check
                // below. An exit passes only after some fence has been entered and only for that
                // same fence. Example: enter A reports type 1; exit B while inside A is ignored;
                // exit A clears currentFenceId and reports type 2; a second exit of A is then
                // ignored because currentFenceId is empty.
                if (geofence_entering) {
                    currentFenceId = fenceId;
                    isFirst = false;
                }
                if(currentFenceId == null || isFirst || !currentFenceId.equals(fenceId)){
                    return;
                }
                if (geofence_entering) {
                    CmLog.e("日志","=============进入围栏");
                    // The fence tag is the order id, so it is sent as order_id with site_type 1.
                    // The last argument is 1 for arriving and 2 for leaving.
                    httpDriverArriveSite(dt_id, fenceId, 1, 1);
                } else {
                    CmLog.e("日志","=============退出围栏");
                    currentFenceId = "";
                    httpDriverArriveSite(dt_id, fenceId, 1, 2);
                }
            }
        }
    };

    @OnClick({R.id.ll_dkxd, R.id.ll_valetorder, R.id.ll_check, R.id.ll_preview})
    public void onClick(View view) {
        // Handles the four bottom buttons bound by @OnClick: valet order, route planning, one-key
        // ticket check and seat preview.
        switch (view.getId()) {
            case R.id.ll_dkxd:
                // The valet-order screen receives both trip ids plus the sort value from the host,
                // and that value is omitted when no callback is set.
                Intent intent1 = new Intent(getActivity(), ValetOrderActivity.class);
                intent1.putExtra("classes_id", classes_id);
                intent1.putExtra("dt_id", dt_id);
                if (mCallback != null) {
                    intent1.putExtra("classes_sort", mCallback.getIntentClassesSort());
                }
                startActivityWithAnim(intent1, false);
                break;
            case R.id.ll_valetorder:
                // Route planning needs the location permission and a loaded trip detail. The whole
                // detail object and is_replace_customer are forwarded as extras.
                PermissionCheck.PermissionCheckCallback(1, (BaseActivity) getActivity(), "\"天府行\"请求获取\"位置\"权限，是否同意？用于规划线路。", new PermissionCheck.CheckCallback() {

                    @Override
                    public void checkSuccessTodo() {
                        if (mClassesDetailResult == null) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), RoutePlanningGetOnActivity.class);
                        intent.putExtra("is_replace_customer", mClassesDetailResult.is_replace_customer);
                        intent.putExtra("classes_id", classes_id);
                        intent.putExtra("dt_id", dt_id);
                        if (mCallback != null) {
                            intent.putExtra("classes_sort", mCallback.getIntentClassesSort());
                        }
                        intent.putExtra("mClassesDetailResult", mClassesDetailResult);
                        startActivityWithAnim(intent, false);
                    }

                    @Override
                    public void checkErrorTodo() {

                    }
                });
                break;
            case R.id.ll_check:
                // A one-key check runs only after confirmation. On success httpOnekeyCheck closes
                // the host activity instead of reloading.
                CheckTicketConfirmDialog checkTicketConfirmDialog = new CheckTicketConfirmDialog(getActivity());
                checkTicketConfirmDialog.setAction(() -> httpOnekeyCheck());
                checkTicketConfirmDialog.show();
                break;
            case R.id.ll_preview:
                // The preview screen needs only dt_id.
                Intent intent = new Intent(getActivity(), OrderPreviewActivity.class);
                intent.putExtra("dt_id", dt_id);
                startActivityWithAnim(intent, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void completeRefreshOrLoading() {
        super.completeRefreshOrLoading();
        if (recycler_view == null) {
            return;
        }
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }

    /**
     * Rebuilds the header counters, button row and order list from one trip detail. A null detail
     * returns early and leaves the screen as it was.
     */
    private void initData(ClassesDetailResult classesDetailResult) {
        if (classesDetailResult == null) {
            return;
        }

        ll_has_order_remarks.setVisibility((classesDetailResult.has_order_remark == 1) ? View.VISIBLE : View.GONE);

        ll_preview.setVisibility(View.VISIBLE);

        // 按一键验票与座位预览的开关组合显示按钮及分隔线
        if (classesDetailResult.is_onekey_check == 0 && classesDetailResult.is_seat_preview == 0) {
            ll_valetorder.setVisibility(View.VISIBLE);
            ll_check.setVisibility(View.GONE);
            line_01.setVisibility(View.GONE);
            line_02.setVisibility(View.GONE);
        } else if (classesDetailResult.is_onekey_check == 1 && classesDetailResult.is_seat_preview == 0) { //1,0
            ll_valetorder.setVisibility(View.VISIBLE);
            ll_check.setVisibility(View.VISIBLE);
            line_01.setVisibility(View.VISIBLE);
            line_02.setVisibility(View.GONE);
        } else if (classesDetailResult.is_onekey_check == 0 && classesDetailResult.is_seat_preview == 1) { //0,1
            ll_valetorder.setVisibility(View.VISIBLE);
            ll_preview.setVisibility(View.VISIBLE);
            line_02.setVisibility(View.VISIBLE);
            ll_check.setVisibility(View.GONE);
            line_01.setVisibility(View.GONE);
        } else {
            ll_valetorder.setVisibility(View.VISIBLE);
            line_02.setVisibility(View.VISIBLE);
            ll_check.setVisibility(View.VISIBLE);
            line_01.setVisibility(View.VISIBLE);
        }

        // 允许代客下单时显示
        if (classesDetailResult.is_replace_customer == 1) {
            line_03.setVisibility(View.VISIBLE);
            ll_dkxd.setVisibility(View.VISIBLE);
        }

        // ll_valetorder is set visible in every branch above, so in effect line_02 shows whenever
        // the valet-order button is visible.
        if (ll_valetorder.getVisibility() == View.VISIBLE && ll_dkxd.getVisibility() == View.VISIBLE) {
            line_02.setVisibility(View.VISIBLE);
        }

        // The detail is stored only after the null check, so mClassesDetailResult always holds the
        // last non-null response.
        this.mClassesDetailResult = classesDetailResult;

        // 车次类型为2时不显示待验票数
        int classType = (mCallback != null) ? mCallback.getIntentClassesType() : -1;
        if (classType == 2) {
            tv_uncheck_ticket_num.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_check_ticket_num.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            tv_check_ticket_num.setLayoutParams(lp);
        } else {
            tv_uncheck_ticket_num.setText("待验票  " + classesDetailResult.uncheck_ticket_num);
            tv_uncheck_ticket_num.setVisibility(View.VISIBLE);
        }

        tv_check_ticket_num.setText("已验票数  " + classesDetailResult.check_ticket_num);
        tv_sell_num.setText("余位  " + classesDetailResult.sell_num);
        txt_valetorder.setVisibility(View.VISIBLE);

        // On page 1 the adapter's countdown timers are cancelled before the rows are dropped, so
        // countdowns from removed rows stop ticking. On later pages the new rows are appended.
        if (mCommonParamBean.page_index == 1) {
            mDatas.clear();
            adapter.cancelAllTimers();
            adapter.notifyDataSetChanged();
        }

        adapter.setClassesDetailResult(classesDetailResult);

        // 构建订单列表
        addOrderList(classesDetailResult.operable_order_list, 0);
        addOrderList(classesDetailResult.operable_express_order_list, 1);
        addOrderList(classesDetailResult.inoperable_order_list, 0);
        addOrderList(classesDetailResult.inoperable_express_order_list, 1);

        // status is a boxed value, so it is null-checked before the comparison. This must run
        // after the orders are added, because initGeoFence builds the fences from mDatas.
        if (mClassesDetailResult.status != null && mClassesDetailResult.status == 2 && !isAddFence) {
            //初始化围栏
            initGeoFence();
        }

        adapter.notifyDataSetChanged();

        // The page container becomes visible after the first successful load and stays visible
        // after that.
        if (ll_page.getVisibility() != View.VISIBLE) {
            ll_page.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stamps orderType onto each response object in place and appends it. A null list adds
     * nothing.
     */
    private void addOrderList(List<OrderResult> orderList, int type) {
        if (orderList == null) return;

        for (OrderResult orderResult : orderList) {
            orderResult.orderType = type;
            mDatas.add(orderResult);
        }
    }

    /**
     * Sends the current site filter and the page settings held in mCommonParamBean. A null site_id
     * means all sites. Every callback checks isAdded, because the response can arrive after the
     * fragment has been detached.
     */
    public void httpGetOrderDetailList() {
        ClassesParam classesParam = new ClassesParam();
        classesParam.driver_id = MmApplication.getInstance().getUserManager().getDriverId();
        classesParam.classes_id = classes_id;
        classesParam.dt_id = dt_id;
        classesParam.site_id = site_id;
        new InterCityCarServiceTask(this).getOrderDetailList(classesParam, mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<ClassesDetailResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<ClassesDetailResult> response, int tag) {
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                ClassesDetailResult classesDetailResult = (response != null) ? response.getResult() : null;
                initData(classesDetailResult);
                // 有售出座位时才展示站点列表
                if (classesDetailResult != null && classesDetailResult.sold_num > 0) {
                    buildSiteViews(classesDetailResult);
                } else if (ll_site_item_layout != null) {
                    ll_site_item_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStart(int tag) {
                super.onStart(tag);
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                showProgressDialog();
            }

            @Override
            public void onFinish(int tag) {
                super.onFinish(tag);
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * 动态构建多站点视图
     * - 第一项为"全部"（tag 为 "-1"，对应 site_id=null）
     * - 只展示 site_type 为 1 或 3 的站点
     * - 通过 tag 保存 site_id，用 tag 做样式高亮切换
     * - 站点多于一个时展示折叠按钮 ll_fold
     */
    private void buildSiteViews(ClassesDetailResult result) {
        if (!isAdded() || getActivity() == null || ll_site_Layout == null) {
            return;
        }
        // All chips are removed and rebuilt on each load, so repeated loads do not duplicate them.
        ll_site_Layout.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // 添加"全部"站点（site_id = null）
        View view0 = inflater.inflate(R.layout.include_site_list_start, null);
        // resetSiteStyle matches chips by tag string, and "-1" is how it finds the "all" chip when
        // the selection is cleared.
        view0.setTag("-1");
        TextView tv_check_ticket_num0 = view0.findViewById(R.id.tv_check_ticket_num);
        tv_check_ticket_num0.setText("全部 " + result.sold_num);
        tv_check_ticket_num0.setTypeface(Typeface.DEFAULT_BOLD);
        TextView tv_uncheck_ticket_num0 = view0.findViewById(R.id.tv_uncheck_ticket_num);
        tv_uncheck_ticket_num0.setText("" + result.uncheck_ticket_num);
        // Choosing "all" clears the site filter, highlights this chip and fetches the orders
        // again.
        view0.setOnClickListener(v -> {
            site_id = null;
            resetSiteStyle("-1");
            httpGetOrderDetailList();
        });
        ll_site_Layout.addView(view0);

        if (result.site_info != null) {
            List<SiteResult> list_site_info = new ArrayList<>();

            // 过滤出需要显示的站点（site_type = 1 和 site_type = 3）
            for (SiteResult siteResult : result.site_info) {
                if (siteResult.site_type == 1 || siteResult.site_type == 3) {
                    list_site_info.add(siteResult);
                }
            }

            // 设置折叠按钮显示状态和点击事件
            if (!list_site_info.isEmpty()) {
                if (list_site_info.size() > 1) {
                    ll_fold.setVisibility(View.VISIBLE);
                    ll_fold.setOnClickListener(v -> toggleSiteExpand());
                } else {
                    ll_fold.setVisibility(View.GONE);
                }
            }

            // 如果过滤后没有站点，直接返回
            if (list_site_info.isEmpty()) {
                return;
            }

            for (SiteResult siteResult : list_site_info) {
                // 如果找到site_type = 2的站点，立即返回
                if (siteResult.site_type == 2) {
                    return;
                }

                View view = inflater.inflate(R.layout.include_site_list_start, null);
                view.setTag(siteResult.site_id);
                // Each listener captures its own siteResult, so a tap filters by that chip's
                // site_id.
                view.setOnClickListener(v -> {
                    site_id = siteResult.site_id;
                    resetSiteStyle(siteResult.site_id);
                    httpGetOrderDetailList();
                });
                // 非高亮样式：灰底，选中时由 resetSiteStyle 切为白底高亮
                ((RelativeLayout) view.findViewById(R.id.ll_site_item)).setBackgroundResource(R.drawable.rounded_cfcfcf_bg_50);
                TextView tv_check_ticket_num = view.findViewById(R.id.tv_check_ticket_num);
                tv_check_ticket_num.setTextColor(Color.parseColor("#000000"));
                tv_check_ticket_num.setText(siteResult.site_name + " " + siteResult.sold_num);
                TextView tv_uncheck_ticket_num = view.findViewById(R.id.tv_uncheck_ticket_num);
                tv_uncheck_ticket_num.setBackgroundResource(R.drawable.circle_abacac);
                tv_uncheck_ticket_num.setText("" + siteResult.uncheck_ticket_num);
                ll_site_Layout.addView(view);
            }
            // The container is shown only after at least one site chip has been added.
            if (ll_site_item_layout != null) {
                ll_site_item_layout.setVisibility(View.VISIBLE);
            }
            // 重新应用当前选中站点样式（若已有选中）
            if (site_id != null) {
                resetSiteStyle(site_id);
            }
        } else {
            // site_info 缺失时隐藏容器
            if (ll_site_item_layout != null) {
                ll_site_item_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 切换多站点列表折叠/展开状态。
     * 折叠：容器高度为 35dp；展开：容器高度为内容高度。
     * 使用属性动画平滑过渡。
     */
    private void toggleSiteExpand() {
        if (ll_site_item_layout == null || getActivity() == null) {
            return;
        }
        boolean expand = !isSiteExpanded;
        // The collapsed height in pixels, for example 105 px at a density of 3.
        int defaultHeight = DisplayUtil.dip2px(getActivity(), 35);

        if (expand) {
            // 展开：先把高度设为 WRAP_CONTENT 以测量内容高度
            ll_site_item_layout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Measuring at the current exact width with an unspecified height gives the full
            // height of the wrapped chips. This must happen while the height is WRAP_CONTENT.
            ll_site_item_layout.measure(
                    View.MeasureSpec.makeMeasureSpec(ll_site_item_layout.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int targetHeight = ll_site_item_layout.getMeasuredHeight();
            // 复位高度后做展开动画
            ll_site_item_layout.getLayoutParams().height = defaultHeight;
            ll_site_item_layout.setLayoutParams(ll_site_item_layout.getLayoutParams());

            // Over 250 ms each animation frame writes the new height and requests a layout, which
            // grows the container from the collapsed height to the measured content height.
            ValueAnimator va = ValueAnimator.ofInt(defaultHeight, targetHeight);
            va.setDuration(250);
            va.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                ll_site_item_layout.getLayoutParams().height = value;
                ll_site_item_layout.requestLayout();
            });
            va.start();
        } else {
            // 折叠：从当前高度回到 35dp
            int startHeight = ll_site_item_layout.getHeight();
            if (startHeight <= 0) {
                // 可能首次布局前 height=0，使用默认高度的3倍作为起点
                startHeight = defaultHeight * 3;
            }
            ValueAnimator va = ValueAnimator.ofInt(startHeight, defaultHeight);
            va.setDuration(250);
            va.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                ll_site_item_layout.getLayoutParams().height = value;
                ll_site_item_layout.requestLayout();
            });
            // At the end the height is pinned to exactly the collapsed value, independent of the
            // last animated frame.
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // 动画结束后锁定为 35dp
                    ll_site_item_layout.getLayoutParams().height = defaultHeight;
                    ll_site_item_layout.setLayoutParams(ll_site_item_layout.getLayoutParams());
                }
            });
            va.start();
        }
        // The flag and the icon switch immediately when the animation starts, not when it ends.
        isSiteExpanded = expand;
        // 切换折叠按钮图标
        im_fold.setImageResource(expand ? R.mipmap.icon_cjss_zd_s : R.mipmap.icon_cjss_zd_x);
    }

    // 重置站点视图样式
    private void resetSiteStyle(String currentSiteId) {
        // Highlights the chip whose tag equals currentSiteId and resets every other chip to the
        // grey style. Pass "-1" to select the "all" chip.
        if (ll_site_Layout == null || ll_site_Layout.getChildCount() <= 0) {
            return;
        }

        for (int i = 0; i < ll_site_Layout.getChildCount(); i++) {
            View childView = ll_site_Layout.getChildAt(i);
            if (childView.getTag() != null && childView.getTag().toString().equals(currentSiteId)) {
                // 选中项（白底 + 文字高亮 + ff56b3 圆圈）
                ((RelativeLayout) childView.findViewById(R.id.ll_site_item)).setBackgroundResource(R.drawable.rounded_white_bg_50);
                TextView tvCheck = childView.findViewById(R.id.tv_check_ticket_num);
                tvCheck.setTextColor(Color.parseColor("#5F67EC"));
                tvCheck.setTypeface(Typeface.DEFAULT_BOLD);
                childView.findViewById(R.id.tv_uncheck_ticket_num).setBackgroundResource(R.drawable.circle_ff56b3);
            } else {
                // 未选中项（灰底）
                ((RelativeLayout) childView.findViewById(R.id.ll_site_item)).setBackgroundResource(R.drawable.rounded_cfcfcf_bg_50);
                TextView tvCheck = childView.findViewById(R.id.tv_check_ticket_num);
                tvCheck.setTextColor(Color.parseColor("#000000"));
                tvCheck.setTypeface(Typeface.DEFAULT);
                childView.findViewById(R.id.tv_uncheck_ticket_num).setBackgroundResource(R.drawable.circle_abacac);
            }
        }
    }

    //票检验
    public void httpCheckTicket(OrderResult item) {
        // Sends the order's check_code under the signed-in driver. On success it shows a toast and
        // reloads page 1 so the counters and row states refresh.
        CheckTicketParam commonParamBean = new CheckTicketParam();
        commonParamBean.driver_id = MmApplication.getInstance().getUserManager().getDriverId();
        commonParamBean.check_code = item.check_code;
        new InterCityCarServiceTask(this).checkTicket(commonParamBean, new ProgressResponseCallback<BaseResponse<CheckTicketResult>>() {
            @Override
            public void onSuccess(BaseResponse<CheckTicketResult> result, int tag) {
                if (!isAdded()) {
                    return;
                }

                showToast("验票成功!");
                mCommonParamBean.page_index = 1;
                httpGetOrderDetailList();
            }
        });
    }

    //取消订单
    public void httpCancleOrder(String id) {
        // Cancels by order id. On success it shows a toast and reloads page 1.
        new InterCityCarServiceTask(this).cancleOrder(id, new ProgressResponseCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result, int progress) {
                if (!isAdded()) {
                    return;
                }

                showToast("取消成功!");
                mCommonParamBean.page_index = 1;
                httpGetOrderDetailList();
            }
        });
    }

    //添加备注
    public void driverAddRemark(String driver_id, String id, String content) {
        // Adds the remark, then reloads page 1 so the row shows it.
        new InterCityCarServiceTask(this).driverAddRemark(driver_id, id, content, new ProgressResponseCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result, int progress) {
                if (!isAdded()) {
                    return;
                }

                showToast("添加成功!");
                mCommonParamBean.page_index = 1;
                httpGetOrderDetailList();
            }
        });
    }

    public void httpAffirmPassengerGetOn(String order_id) {//确认乘客上车
        // Sends the trip ids together with the order id. On success it reloads page 1, without a
        // toast.
        ClassesParam classesParam = new ClassesParam();
        classesParam.classes_id = classes_id;
        classesParam.dt_id = dt_id;
        classesParam.order_id = order_id;
        new InterCityCarServiceTask(this).affirmPassengerGetOn(classesParam, mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<WaitforRideOrderListResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<WaitforRideOrderListResult> response, int tag) {
                if (!isAdded()) {
                    return;
                }
                mCommonParamBean.page_index = 1;
                httpGetOrderDetailList();
            }

        });
    }

    public void httpOnekeyCheck() {
        // Shows its own progress dialog, which onFinish dismisses. On success it closes the host
        // activity rather than refreshing; on error it shows the server's message.
        showProgressDialog();
        new InterCityCarServiceTask(this).onekeyCheck(classes_id, dt_id, new SimpleDefaultCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccessBack(BaseResponse<String> response, int tag) {
                if (!isAdded()) {
                    return;
                }
                showToast("验票成功!");
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            public void onFinish(int tag) {
                super.onFinish(tag);
                if (!isAdded()) {
                    return;
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(ResponseException error, int tag) {
                if (!isAdded()) {
                    return;
                }
                showToast(error.getResult_msg());
            }
        });
    }

    public void httpAffirmPassengerDeliver(String order_id) {//确认乘客交货
        // Same request shape as confirming boarding, sent to the delivery-confirmation call. On
        // success it reloads page 1.
        ClassesParam classesParam = new ClassesParam();
        classesParam.classes_id = classes_id;
        classesParam.dt_id = dt_id;
        classesParam.order_id = order_id;
        new InterCityCarServiceTask(this).affirmPassengerDeliver(classesParam, mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<WaitforRideOrderListResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<WaitforRideOrderListResult> response, int tag) {
                if (!isAdded()) {
                    return;
                }
                mCommonParamBean.page_index = 1;
                httpGetOrderDetailList();
            }
        });
    }

    public void httpNotAboard(String order_id) {//设置订单乘车状态
        // Sends only the order id. The progress dialog shown here is dismissed in onFinish whether
        // the request succeeds or fails.
        showProgressDialog();
        ClassesParam classesParam = new ClassesParam();
        classesParam.order_id = order_id;
        new InterCityCarServiceTask(this).notAboard(classesParam, mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<ClassesDetailResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<ClassesDetailResult> response, int tag) {
                if (!isAdded()) {
                    return;
                }
                mCommonParamBean.page_index = 1;
                httpGetOrderDetailList();
            }

            public void onFinish(int tag) {
                super.onFinish(tag);
                if (!isAdded()) {
                    return;
                }
                dismissProgressDialog();
            }
        });
    }

    //揽件
    public void httpCollectionExpressOrder(String phone, String order_id) {
        // The phone number comes from the adapter's pickup callback and is sent with the order id
        // and driver id. On success it shows a toast and reloads page 1.
        showProgressDialog();
        new InterCityCarServiceTask(this).collectionExpressOrder(order_id,
                MmApplication.getInstance().getUserManager().getDriverId(), phone,
                new SimpleDefaultCallBack<BaseResponse<ClassesDetailResult>>() {
                    @Override
                    public void onSuccessBack(BaseResponse<ClassesDetailResult> response, int tag) {
                        if (!isAdded()) {
                            return;
                        }
                        showToast("操作成功!");
                        mCommonParamBean.page_index = 1;
                        httpGetOrderDetailList();
                    }

                    public void onFinish(int tag) {
                        super.onFinish(tag);
                        if (!isAdded()) {
                            return;
                        }
                        dismissProgressDialog();
                    }
                });
    }

    //签收
    public void httpSignForExpressOrder(String order_id) {
        // Signs off the express order under the signed-in driver. On success it shows a toast and
        // reloads page 1.
        showProgressDialog();
        new InterCityCarServiceTask(this).signForExpressOrder(order_id,
                MmApplication.getInstance().getUserManager().getDriverId(),
                new SimpleDefaultCallBack<BaseResponse<ClassesDetailResult>>() {
                    @Override
                    public void onSuccessBack(BaseResponse<ClassesDetailResult> response, int tag) {
                        if (!isAdded()) {
                            return;
                        }
                        showToast("操作成功!");
                        mCommonParamBean.page_index = 1;
                        httpGetOrderDetailList();
                    }

                    public void onFinish(int tag) {
                        super.onFinish(tag);
                        if (!isAdded()) {
                            return;
                        }
                        dismissProgressDialog();
                    }
                });
    }

    //上报司机到达站点
    public void httpDriverArriveSite(String dt_id, String order_id, int site_type, int type) {
        // The dt_id parameter shadows the field; the receiver passes the field. order_id carries
        // the fence tag, and type is 1 for arriving and 2 for leaving.
        ClassesParam classesParam = new ClassesParam();
        classesParam.dt_id = dt_id;
        classesParam.driver_id = MmApplication.getInstance().getUserManager().getDriverId();
        classesParam.order_id = order_id;
        classesParam.site_type = site_type;
        classesParam.type = type;
        new InterCityCarServiceTask(this).driverArriveSite(classesParam, new SimpleDefaultCallBack<BaseResponse<TaskDetailResult>>() {

            @Override
            public void onSuccessBack(BaseResponse<TaskDetailResult> response, int tag) {
                if (!isAdded()) {
                    return;
                }
                mCommonParamBean.page_index = 1;
                httpGetOrderDetailList();
            }
        });
    }

    private void doAddFence(TencentGeofence fence) {
        // 封装entering状态变化的PendingIntent
        Intent mGeoFenceIntent = new Intent(GEFENCE_BROADCAST_ACTION);
        // 使用显式Intent, 应用安全
        mGeoFenceIntent.setPackage("com.solraro.mifengtech.mmyueche.driver");
        mGeoFenceIntent.putExtra("KEY_GEOFENCE_ID", fence.getTag());
        mGeoFenceIntent.putExtra("KEY_GEFENCE_LAT", fence.getLatitude());
        mGeoFenceIntent.putExtra("KEY_GEFENCE_LNG", fence.getLongitude());
        PendingIntent mPendingGeoIntent = null;
        // 获取PendingIntent
        int requestCode = (int) (Math.random() * 10000000);

        // Android 12+ PendingIntent 必须指定可变性标志
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPendingGeoIntent = PendingIntent.getBroadcast(getContext(), requestCode, mGeoFenceIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            mPendingGeoIntent = PendingIntent.getBroadcast(getContext(), requestCode, mGeoFenceIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // 获取围栏管理类
        TencentGeofenceManager mTencentGeofenceManager = MmApplication.getInstance().getTencentGeofenceManager(getContext());
        mTencentGeofenceManager.addFence(fence, mPendingGeoIntent);
        CmLog.e("日志","=======添加围栏成功=======");
    }

    // 初始化地理围栏
    private void initGeoFence() {
        isAddFence = true;
        //清除之前的围栏
        clearGeoFence();

        if (mDatas == null) {
            return;
        }

        try {
            for (OrderResult data : mDatas) {

                if (data == null) {
                    continue;
                }

                String orderId = data.order_id;
                if (data.get_on_fence_shape == 1) {//圆形
                    float radius = Utils.toFloat(data.get_on_fence_radius);
                    double lat = Utils.toDouble(data.get_on_latitude);
                    double lng = Utils.toDouble(data.get_on_longitude);

                    // 创建围栏对象
                    TencentGeofence fence = new TencentGeofence.Builder()
                            .setTag(orderId)
                            .setCircularRegion(lat, lng, radius)
                            .setExpirationDuration(3 * 60 * 60 * 1000)
                            .build();
                    doAddFence(fence);

                } else if (data.get_on_fence_shape == 2) {//多边形

                    if (data.get_on_fence_lon_lat == null) {
                        continue;
                    }
                    // The polygon text is "lng,lat;lng,lat;...". For example,
                    // "10.5,20.25;11.0,21.5" gives the points (20.25, 10.5) and (21.5, 11.0),
                    // because FencePoint takes latitude first.
                    String[] fenceList = data.get_on_fence_lon_lat.split(";");
                    if (fenceList == null || fenceList.length <= 0) {
                        continue;
                    }
                    ArrayList<TencentGeofence.FencePoint> locations = new ArrayList<>();
                    for (String lon_lat : fenceList) {
                        if (lon_lat == null || lon_lat.trim().isEmpty()) {
                            continue;
                        }
                        String[] lon_lat_list = lon_lat.split(",");
                        // Pairs with fewer than two parts are skipped, and parts after the second
                        // are ignored. A point that fails to parse is logged and skipped, and the
                        // rest of the polygon is still built.
                        if (lon_lat_list == null || lon_lat_list.length <= 1) {
                            continue;
                        }
                        try {
                            double lng = Utils.toDouble(lon_lat_list[0]);
                            double lat = Utils.toDouble(lon_lat_list[1]);
                            locations.add(new TencentGeofence.FencePoint(lat, lng));
                        } catch (Exception e) {
                            CmLog.e("IntercityCarFragment", "围栏坐标解析异常: " + e.getMessage());
                        }
                    }
                    // A polygon left with no valid points is not added.
                    if (!locations.isEmpty()) {
                        // 创建围栏对象
                        TencentGeofence fence = new TencentGeofence.Builder()
                                .setTag(orderId)
                                .setPolygonRegion(locations)
                                .setExpirationDuration(5 * 60 * 60 * 1000)//围栏有效时长（毫秒）
                                .build();
                        doAddFence(fence);
                    }
                }
            }
        } catch (Exception e) {
            CmLog.e("IntercityCarFragment", "initGeoFence异常: " + e.getMessage());
        }
    }

    // 清除所有围栏
    private void clearGeoFence() {
        // 获取围栏管理类
        TencentGeofenceManager mTencentGeofenceManager = MmApplication.getInstance().getTencentGeofenceManager(getContext());
        if (mTencentGeofenceManager == null) {
            return;
        }
        if (mTencentGeofenceManager.getValidFences() == null || mTencentGeofenceManager.getValidFences().isEmpty()) {
            return;
        }
        mTencentGeofenceManager.removeAllFences();
    }

    /**
     * Fetches the storage configuration, stores it on the application, and then asks OssManager
     * for its client, which relies on that stored configuration.
     */
    private void getOssConfig() {
        new CommonServiceTask(ApplyJoinNoCarActivity.class.getSimpleName()).getOssConfig(new SimpleDefaultCallBack<BaseResponse<OssConfigResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<OssConfigResult> response, int progress) {
                if (response != null && response.getResult() != null) {
                    MmApplication.getInstance().mOssConfigResult = response.getResult();
                    OssManager.getInstance().getOss();
                }
            }
        });
    }

}
