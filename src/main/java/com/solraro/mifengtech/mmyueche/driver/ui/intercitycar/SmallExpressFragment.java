/*
 * Shows the small-parcel tasks for one dt_id and business_type in a pull-to-refresh list and
 * routes each row action to another screen. Both values come from the argument bundle built by
 * newInstance and are passed on with the list request and most intents. Views and the adapter are
 * set up on the first onResume only. The list is re-requested on every onResume, on
 * pull-to-refresh and from refreshData. Each successful response refills mDatas completely and
 * toggles the empty placeholder.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.common.core.activity.BaseActivity;
import com.common.core.utils.DeviceInfo;
import com.common.core.utils.JsonUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.SmallExpressTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.SmallExpressResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultFragment;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CustomRefreshRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.ui.parcel.ExpressScanCodeActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.parcel.ExpressStatusUpdateActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.parcel.ReturnGoodsActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.parcel.SmallExPressDetailActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.parcel.SmallExpressListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SmallExpressFragment extends DefaultFragment {

    @BindView(R.id.customRefreshRecyclerView)
    CustomRefreshRecyclerView customRefreshRecyclerView;
    @BindView(R.id.btn_scan_express)
    Button btn_scan_express;
    private SmallExpressListAdapter adapter;
    /**
     * The adapter is given this same list, so responses refill it in place and then call
     * notifyDataSetChanged.
     */
    private List<SmallExpressResult> mDatas = new ArrayList<>();
    private String dtId = "";
    private int business_type = -1;
    /**
     * Guards the one-time setup in onResume, so the adapter and listeners are not rebuilt on every
     * return to the fragment.
     */
    private boolean isInit = false;

    public SmallExpressFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments at all, business_type stays -1 and dtId becomes the empty string.
        business_type = getArguments() == null ? -1 : getArguments().getInt("business_type", -1);
        dtId = getArguments() == null ? "" : getArguments().getString("dt_id");
    }

    @Override
    protected boolean initData() {
        super.initData();
        return true;
    }

    /**
     * Stores dtId under "dt_id" and business_type under "business_type", the keys onCreate reads
     * back.
     */
    public static SmallExpressFragment newInstance(String dtId, int business_type) {
        SmallExpressFragment fragment = new SmallExpressFragment();
        Bundle args = new Bundle();
        args.putString("dt_id", dtId);
        args.putInt("business_type", business_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_small_express;
    }

    @Override
    protected void initLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isInit) {
            initViewAndData();
            isInit = true;
        }

        // Runs on every resume, so returning from a status-update or return screen reloads the
        // list.
        driverTaskItemList();
    }

    private void initViewAndData() {
        adapter = new SmallExpressListAdapter(getActivity(), mDatas);
        adapter.setmListener(new SmallExpressListAdapter.SmallExpressListAdapterListener() {
            @Override
            public void callPhone(String phone) {
                // ACTION_DIAL opens the dialer with the number filled in, without placing the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                getActivity().startActivity(intent);
            }

            @Override
            public void operationType(SmallExpressResult item, int type) {
                Intent intent = null;
                // Type 5 opens the return screen with only order_sn, business_type and dt_id. Any
                // other type opens the status-update screen with source 2 and the type passed as
                // operate_type.
                if (type == 5) {//退件
                    intent = new Intent(getActivity(), ReturnGoodsActivity.class);
                    intent.putExtra("order_sn", item.order_sn);
                    intent.putExtra("business_type", business_type);
                    intent.putExtra("dt_id", dtId);
                } else {
                    intent = new Intent(getActivity(), ExpressStatusUpdateActivity.class);
                    intent.putExtra("source", 2);
                    intent.putExtra("order_sn", item.order_sn);
                    intent.putExtra("operate_type", type);
                    intent.putExtra("business_type", business_type);
                    intent.putExtra("dt_id", dtId);
                    // For types 2 and 4, the sending and receiving site names and numbers are
                    // added when present. A missing customer_info, or a missing side within it,
                    // leaves those extras out.
                    if (type == 2 || type == 4) {
                        if (item.customer_info != null && item.customer_info.send_customer_info != null) {
                            intent.putExtra("send_site_name", item.customer_info.send_customer_info.send_site_name);
                            intent.putExtra("send_site_sn", item.customer_info.send_customer_info.send_site_sn);
                        }
                        if (item.customer_info != null && item.customer_info.receive_customer_info != null) {
                            intent.putExtra("receive_site_name", item.customer_info.receive_customer_info.receive_site_name);
                            intent.putExtra("receive_site_sn", item.customer_info.receive_customer_info.receive_site_sn);
                        }
                    }
                }
                startActivityWithAnim(intent, false);
            }

            @Override
            public void locationInfo(SmallExpressResult item) {
                // The navigation screen opens only after the location permission check succeeds,
                // and it receives the whole item as a Serializable under "OrderResult". A refusal
                // does nothing.
                PermissionCheck.PermissionCheckCallback(1, (BaseActivity) getActivity(), "\"天府行\"请求获取\"位置\"权限，是否同意？用于查看位置、位置导航。", new PermissionCheck.CheckCallback() {
                    @Override
                    public void checkSuccessTodo() {
                        Intent intent = new Intent(getActivity(), MapNavSmallExpressActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("OrderResult", item);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void checkErrorTodo() {

                    }
                });
            }

            @Override
            public void orderInfo(SmallExpressResult item) {
                Intent intent = new Intent(getActivity(), SmallExPressDetailActivity.class);
                // The detail screen receives the item serialized to a JSON string under "json".
                intent.putExtra("json", JsonUtils.objectToStr(item));
                getActivity().startActivity(intent);
            }
        });
        initCustomRefreshRecyclerView();

        btn_scan_express.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ExpressScanCodeActivity.class);
                intent.putExtra("business_type", business_type);
                intent.putExtra("dt_id", dtId);
                // This launch uses source 1, while the status-update launch for row actions uses
                // source 2.
                intent.putExtra("source", 1);
                //权限过滤
                if (DeviceInfo.getIntSDK() < 23) { //6.0以下不需要动态获取权限
                    startActivityWithAnim(intent, false);
                } else {
                    // On newer devices the camera permission is checked first, and the scan screen
                    // opens only on success.
                    PermissionCheck.PermissionCheckCallback(6, (BaseActivity) getActivity(), "\"天府行\"请求获取\"相机\"权限，是否同意？用于扫码揽件。", new PermissionCheck.CheckCallback() {
                        @Override
                        public void checkSuccessTodo() {
                            startActivityWithAnim(intent, false);
                        }

                        @Override
                        public void checkErrorTodo() {

                        }
                    });
                }

            }
        });
    }

    private void initCustomRefreshRecyclerView() {
        customRefreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        customRefreshRecyclerView.getRecyclerView().setAdapter(adapter);
        customRefreshRecyclerView.getRefreshLayout().setEnableLoadMore(true); //上拉加载更多
        // Pull-to-refresh reloads the whole list, and the request's onFinish stops the refresh
        // indicator.
        customRefreshRecyclerView.getRefreshLayout().setOnRefreshListener(refreshLayout -> {
            driverTaskItemList();
        });
        customRefreshRecyclerView.getRefreshLayout().setEnableLoadMore(false);
    }

    protected void finishRefresh() {
        // Skips when the bound list view is null.
        if (customRefreshRecyclerView != null) {
            customRefreshRecyclerView.getRefreshLayout().finishRefresh();
        }
    }

    /**
     * 任务listrequest
     */
    private void driverTaskItemList() {
        // Requests the tasks for the current user's sn, dtId and business_type. Results are
        // applied only while the fragment is attached to an activity.
        new SmallExpressTask(this).driverTaskItemList(MmApplication.getInstance().getUserManager().getSn(), dtId, business_type, new ResponseCallback<BaseResponse<SmallExpressResult>>() {
            @Override
            public void onStart(int requestId) {

            }

            @Override
            public void onSuccess(BaseResponse<SmallExpressResult> result, int requestId) {
                if (isAdded() && getActivity() != null) {
                    mDatas.clear();
                    // A null response or a null items list leaves mDatas empty, which shows the
                    // empty placeholder.
                    SmallExpressResult response = result != null ? result.getResult() : null;
                    if (response != null && response.items != null) {
                        mDatas.addAll(response.items);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (mDatas.isEmpty()) {
                        customRefreshRecyclerView.showPlaceholder(R.mipmap.icon_samll_item_empty, "当前暂无小件快运任务", Color.parseColor("#595959"));
                    } else {
                        customRefreshRecyclerView.hidePlaceholder();
                    }
                }
            }

            @Override
            public void onFinish(int requestId) {
                // Stops the refresh indicator when the request ends, provided the fragment is
                // still attached.
                if (isAdded()) {
                    finishRefresh();
                }
            }

            @Override
            public void onError(ResponseException e, int requestId) {

            }
        });
    }

    /**
     * 刷新数据外部调用
     */
    public void refreshData() {
        // Does nothing while mCommonParamBean is null. Otherwise it resets page_index to 1 and
        // reloads.
        if (mCommonParamBean == null) {
            return;
        }
        mCommonParamBean.page_index = 1;
        driverTaskItemList();
    }
}
