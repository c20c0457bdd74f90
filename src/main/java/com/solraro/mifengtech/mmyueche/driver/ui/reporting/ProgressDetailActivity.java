/*
 * Shows the detail page of one accident report: reads accident_sn from the launching Intent,
 * requests the detail from the server and fills the header, an optional order block and the
 * progress timeline from the single AccidentProgressResult returned. initLoad wires the
 * RecyclerView to a ProcessingDetailAdapter over dataList before the request is issued, so the
 * success path only appends to that list and notifies. initUI turns numeric codes (accident type,
 * deal status, business type, and order status by source) into display text and hides sections
 * whose data is absent. The request's start and finish callbacks show and dismiss a progress
 * dialog, and errors appear as a toast.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.reporting;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CustomerServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.AccidentParam;
import com.solraro.mifengtech.mmyueche.driver.model.AccidentProgressResult;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

import java.util.ArrayList;
import java.util.List;

public class ProgressDetailActivity extends DefaultActivity {

    /**
     * Overwritten in initLoad by the "accident_sn" Intent extra, which is null if the extra is
     * absent; the value is sent as-is in the request.
     */
    String accident_sn = "";

    @BindView(R.id.tv_type)
    TextView tv_type;//事故类型
    @BindView(R.id.tv_create_datetime)
    TextView tv_create_datetime;//事故时间
    @BindView(R.id.tv_address)
    TextView tv_address;//事故地点
    @BindView(R.id.tv_status)
    TextView tv_status;//处理状态

    @BindView(R.id.tv_business_type)
    TextView tv_business_type;//出行类型
    @BindView(R.id.tv_send_datetime)
    TextView tv_send_datetime;//发车时间
    @BindView(R.id.tv_start_area_name)
    TextView tv_start_area_name;//上车点
    @BindView(R.id.tv_end_area_name)
    TextView tv_end_area_name;//下车点
    @BindView(R.id.iv_checked)
    ImageView iv_checked;//查看

    @BindView(R.id.ll_step)
    LinearLayout ll_step;//进度
    @BindView(R.id.scroll_layout)
    ScrollView scroll_layout;
    @BindView(R.id.ll_order_info)
    LinearLayout ll_order_info;
    @BindView(R.id.recyclerView)
    CustomStaggeredRecyclerView recyclerView;
    /**
     * Created in initLoad; initUI calls notifyDataSetChanged on it, so it must exist before the
     * response arrives.
     */
    private ProcessingDetailAdapter processingDetailAdapter;
    /**
     * The same instance is handed to the adapter, so rows added here appear only after the adapter
     * is notified.
     */
    private List<AccidentProgressResult> dataList = new ArrayList<>();



    @Override
    public void initLoad() {
        // Read before accident_detail runs, because the request copies this value into
        // AccidentParam.
        accident_sn = getIntent().getStringExtra("accident_sn");
        showNavTitleDefault("进度详情");

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

        processingDetailAdapter = new ProcessingDetailAdapter(getActivity(), dataList);
        recyclerView.setAdapter(processingDetailAdapter);

        // Runs last, so the adapter is already attached when a callback reaches initUI.
        accident_detail();
    }

    /**
     * Does nothing when the result is null. Type codes 1 to 4 get their own labels and any other
     * type gets the generic one. For deal_status, only 1 and 2 have labels; every other value, 0
     * included, falls to the generic status text.
     */
    private void initUI(AccidentProgressResult progressResult){

        if (progressResult == null){
            return;
        }
        //类型
        if(progressResult.type == 1){
            tv_type.setText("事故类型：车辆故障");
        }else if(progressResult.type == 2){
            tv_type.setText("事故类型：安全事故");
        }else if(progressResult.type == 3){
            tv_type.setText("事故类型：医疗救援");
        }else if(progressResult.type == 4){
            tv_type.setText("事故类型：违法违纪");
        }else{
            tv_type.setText("事故类型：其他");
        }
        //处理状态
        if(progressResult.deal_status == 1){
            tv_status.setText("处理中");
        }else if(progressResult.deal_status == 2){
            tv_status.setText("已完结");
        }else {
            tv_status.setText("其他");
        }
        tv_create_datetime.setText("事故时间：" + progressResult.create_datetime);
        if (!TextUtils.isEmpty(progressResult.address)){
            tv_address.setText("事故地点：" + progressResult.address);
            tv_address.setVisibility(View.VISIBLE);
        }else{
            tv_address.setVisibility(View.GONE);
        }
        //订单信息
        tv_business_type.setText(getBusinessTypeName(progressResult.business_type));
        //日期+时间
        String send_datetime = "";
        // Date and time are joined with one space. With only a time present the result is e.g. "
        // 08:30", which is still non-empty, so the order block is shown.
        if (!TextUtils.isEmpty(progressResult.classes_send_date)){
            send_datetime = progressResult.classes_send_date;
        }
        if (!TextUtils.isEmpty(progressResult.classes_send_time)){
            send_datetime += " " + progressResult.classes_send_time;
        }
        // The whole order block, including start and end area names, is shown only when a date or
        // a time exists; otherwise ll_order_info is hidden even if area names are present.
        if (!TextUtils.isEmpty(send_datetime)){
            // getStatusName returns "" for unknown codes, so the text then ends with the
            // separating space.
            tv_send_datetime.setText(send_datetime + " " + getStatusName(progressResult));
            tv_start_area_name.setText(progressResult.start_area_name);
            tv_end_area_name.setText(progressResult.end_area_name);
            ll_order_info.setVisibility(View.VISIBLE);
        }else {
            ll_order_info.setVisibility(View.GONE);
        }
        //处理进度
        if (progressResult.accident_progress != null && progressResult.accident_progress.size()>0){
            dataList.addAll(progressResult.accident_progress);//立即刷新
            processingDetailAdapter.notifyDataSetChanged();
            ll_step.setVisibility(View.VISIBLE);
        }else {
            ll_step.setVisibility(View.GONE);
        }
        // Reached only with a non-null result, so after an error or a null result scroll_layout
        // keeps its earlier visibility.
        scroll_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_progress_detail;
    }

    /**
     * Sends accident_sn inside an AccidentParam through CustomerServiceTask. A successful response
     * goes to initUI; an error only shows the server's result message and leaves the page as it
     * was.
     */
    public void accident_detail(){
        CustomerServiceTask customerServiceTask = new CustomerServiceTask(this);
        AccidentParam param = new AccidentParam();
        param.accident_sn = accident_sn;
        customerServiceTask.accident_detail(param, 10001, new SimpleCallback<BaseResponse<AccidentProgressResult>>() {

            @Override
            public void onSuccess(BaseResponse<AccidentProgressResult> response, int rquestCode) {
                initUI(response.getResult());
            }

            @Override
            public void onStart(int requestCode) {
                super.onStart(requestCode);
                showProgressDialog();
            }

            @Override
            public void onError(ResponseException err, int requestCode) {
                showToast(err.getResult_msg());
            }

            @Override
            public void onFinish(int requestCode) {
                super.onFinish(requestCode);
                dismissProgressDialog();
            }
        });
    }

    /**
     * The meaning of status depends on source: source 1 uses codes 1 to 5 and source 2 uses 0 to
     * 3, and the same number can differ, e.g. status 2 reads as cancelled under source 1 but
     * completed under source 2. Any other source or code returns "".
     */
    private String getStatusName(AccidentProgressResult item){
        String statusName = "";
        if(item.source == 1){
            switch (item.status){
                case 1:
                    statusName = "已下单";
                    break;
                case 2:
                    statusName = "已取消";
                    break;
                case 3:
                    statusName = "待接驾";
                    break;
                case 4:
                    statusName = "行程中";
                    break;
                case 5:
                    statusName = "已完成";
                    break;
            }
        }else if(item.source == 2){
            switch (item.status){
                case 0:
                    statusName = "待发车";
                    break;
                case 1:
                    statusName = "已发车";
                    break;
                case 2:
                    statusName = "已完成";
                    break;
                case 3:
                    statusName = "已报班";
                    break;
            }
        }
        return statusName;
    }

    /**
     * Codes 0 to 6 and 8 to 11 have labels; 7 and any other value fall to the default. Code 0 and
     * the default both give an "other" label, but with different characters.
     */
    private String getBusinessTypeName(int businessType){
        String businessTypeName = "";
        switch (businessType){
            case 0:
                businessTypeName = "其它";
                break;
            case 1:
                businessTypeName = "城际专车";
                break;
            case 2:
                businessTypeName = "汽车票";
                break;
            case 3:
                businessTypeName = "旅游";
                break;
            case 4:
                businessTypeName = "租车";
                break;
            case 5:
                businessTypeName = "快车";
                break;
            case 6:
                businessTypeName = "通勤";
                break;
            case 8:
                businessTypeName = "车检";
                break;
            case 9:
                businessTypeName = "城际闪送";
                break;
            case 10:
                businessTypeName = "便民快巴";
                break;
            case 11:
                businessTypeName = "门票演出";
                break;
            default:
                businessTypeName = "其他";
                break;
        }
        return businessTypeName;
    }
}
