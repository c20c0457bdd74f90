/*
 * Binds each taxi journey record to one list row: vehicle-type tag with a per-name background, use
 * time, status label, start and end addresses, fare, payment mode and matching tag. Cancel and
 * remind buttons are shown according to per-record flags. Their taps hand the row's record to the
 * DriverAction set through setDriverAction, and while none is set a tap only logs. getStatusStr
 * turns the numeric order status into the label shown in the row.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.common.core.utils.CmLog;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.model.response.JourneyListResult;

import java.util.List;

/***
 * 出租车行程列表适配器
 */
public class TaxiTravelListAdapter extends MmRecyclerDefaultAdapter<JourneyListResult> {

    /**
     * Receiver of cancel and remind taps. It may be null, and the click handlers then skip the
     * call.
     */
    private DriverAction driverAction;

    public TaxiTravelListAdapter(Context context, List<JourneyListResult> list) {
        super(context, list);
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_taitravellist_item;
    }

    @Override
    protected void bindItemViewData(ViewHolder holder, final JourneyListResult item) {
        //设置业务车型
        if (item.operating_vehicle_type_name  != null && !"".equals(item.operating_vehicle_type_name)) {
            holder.setText(R.id.tv_operating_vehicle_type_name,  item.operating_vehicle_type_name);
            holder.setVisibility(R.id.tv_operating_vehicle_type_name, true);
        } else {
            holder.setVisibility(R.id.tv_operating_vehicle_type_name, false);
        }
        // The background is set even when the tag is hidden. A null or empty name falls to the
        // default branch of setVehicleTypeBg.
        setVehicleTypeBg(item.operating_vehicle_type_name,holder);
        //设置用车时间
        holder.setText(R.id.tv_use_time, item.use_time);
        //设置订单状态
        holder.setText(R.id.tv_order_status, getStatusStr(item.order_status));
        //取消订单操作
        if (item.is_view_cancel_btn == 1) {
            // Only the value 1 shows the button. Both branches set visibility explicitly, so the
            // button's state always follows the record bound now.
            holder.setVisibility(R.id.tv_cancel, true);
            // The anonymous listener captures this row's item, so a tap reports the record bound
            // here. The driverAction field is read at tap time, so a callback set after binding
            // still receives the tap.
            holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CmLog.e("日志","取消操作");
                    if (driverAction != null)
                        driverAction.cancelOrder(item);
                }
            });
        } else {
            holder.setVisibility(R.id.tv_cancel, false);
        }
        //催单操作
        if (item.is_view_remind_btn == 1) {
            holder.setVisibility(R.id.tv_remind, true);
            holder.setOnClickListener(R.id.tv_remind, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CmLog.e("日志","催单操作");
                    if (driverAction != null)
                        driverAction.remindOrderPay(item);
                }
            });

        } else {
            holder.setVisibility(R.id.tv_remind, false);
        }
        //设置起始点
        if (!TextUtils.isEmpty( item.get_on_address)) {
            // TextUtils.isEmpty treats null and "" alike. Either case shows the placeholder saying
            // the start point is not fixed yet.
            holder.setText(R.id.tv_get_on_address,  item.get_on_address);
        } else {
            holder.setText(R.id.tv_get_on_address, "未确定起点");
        }
        //设置终点
        if (item.get_down_address != null && !"".equals( item.get_down_address)) {
            holder.setText(R.id.tv_get_down_address,  item.get_down_address);
        } else {
            holder.setText(R.id.tv_get_down_address, "未确定终点");
        }
        //设置金额详情,待支付、已完成、已取消
        if (item.total_amount != null && (item.order_status == 6 || item.order_status == 7 || item.order_status == 8)) {
            if (item.order_status == 8 && Utils.toDouble(item.total_amount) <= 0) {
                holder.setVisibility(R.id.tv_money, false);
            } else {
                holder.setText(R.id.tv_money, "￥" +  item.total_amount);
                holder.setVisibility(R.id.tv_money, true);
            }
        } else {
            holder.setVisibility(R.id.tv_money, false);
        }
        //设置支付方式
        if (item.pay_mode == 1) {
            // pay_mode 1 is labelled online and 2 offline. Any other value hides the label.
            holder.setText(R.id.tv_pay_mode, "线上");
            holder.setVisibility(R.id.tv_pay_mode, true);
        } else if (item.pay_mode == 2) {
            holder.setText(R.id.tv_pay_mode, "线下");
            holder.setVisibility(R.id.tv_pay_mode, true);
        } else{
            holder.setVisibility(R.id.tv_pay_mode, false);
        }
        //设置匹配方式
        if (item.matching_type==2) {
            // Only matching_type 2 gets the tag, labelled "指定". Other values hide it.
            holder.setText(R.id.tv_matching_type, "指定");
            holder.setVisibility(R.id.tv_matching_type, true);
        } else  {
            holder.setVisibility(R.id.tv_matching_type, false);
        }
    }

    public void setDriverAction(DriverAction driverAction) {
        this.driverAction = driverAction;
    }

    /**
     * 根据业务名称切换背景颜色
     */
    private void setVehicleTypeBg(String type_name,ViewHolder holder){
        // Picks one of four drawables by exact name match, and a null or unknown name gets the
        // same drawable as "惠享". Calling equals on the literal keeps a null type_name from
        // throwing.
        if("惠享".equals(type_name)){
            holder.setTextBackground(mContext,R.id.tv_operating_vehicle_type_name, R.drawable.rounded_taxi_type_hx);
        }else if("出租车".equals(type_name)){
            holder.setTextBackground(mContext,R.id.tv_operating_vehicle_type_name,R.drawable.rounded_taxi_type_czc);
        }else if("快享".equals(type_name)){
            holder.setTextBackground(mContext,R.id.tv_operating_vehicle_type_name,R.drawable.rounded_taxi_type_kx);
        }else if("优享".equals(type_name)){
            holder.setTextBackground(mContext,R.id.tv_operating_vehicle_type_name,R.drawable.rounded_taxi_type_yx);
        }else{
            holder.setTextBackground(mContext,R.id.tv_operating_vehicle_type_name, R.drawable.rounded_taxi_type_hx);
        }
    }

    /**
     * Callbacks the hosting screen implements to act on a row's cancel and remind buttons. Each
     * receives the record of the tapped row.
     */
    public interface DriverAction {

        /**
         * 取消订单
         *
         * @param taxiBaseInfo
         */
        void cancelOrder(final JourneyListResult taxiBaseInfo);

        /**
         * 催单
         */
        void remindOrderPay(JourneyListResult taxiResuletor);

    }

    /**
     * 获取订单状态字符串
     */
    public String getStatusStr(int orderStatus) {
        // Codes outside 1 to 10, including 0 and negatives, leave this empty, so the status view
        // shows blank text. For example, 4 gives "行程中" and 11 gives "".
        String statusStr = "";

        switch (orderStatus) {
            case 1:
                statusStr = "已接单";
                break;
            case 2:
                statusStr = "已出发";
                break;
            case 3:
                statusStr = "已到达";
                break;
            case 4:
                statusStr = "行程中";
                break;
            case 5:
                statusStr = "行程结束";
                break;
            case 6:
                statusStr = "待支付";
                break;
            case 7:
                statusStr = "已完成";
                break;
            case 8:
                statusStr = "已取消";
                break;
            case 9:
                statusStr = "已退款";
                break;
            case 10:
                statusStr = "退款失败";
                break;
        }

        return statusStr;
    }
}
