/*
 * Binds each pending order row: passenger counts, an order-source badge, the price, and the start
 * and end addresses.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverWaitReadOrderListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter;

import java.util.List;

public class DriverWaitReadOrderListAdapter extends MmRecyclerDefaultAdapter<DriverWaitReadOrderListResult> {
  public DriverWaitReadOrderListAdapter(Context context, List<DriverWaitReadOrderListResult> list) {
    super(context, list);
  }

  @Override
  protected void bindItemViewData(MmRecyclerDefaultAdapter.ViewHolder holder, DriverWaitReadOrderListResult item) {
    // Only non-zero counts are added, e.g. 2 adults and 1 child give "成人*2 儿童*1"; with no adults
    // the text starts with a space, as " 儿童*1".
    String content = "";
    if (item.adult_num > 0) {
      content += "成人*" + item.adult_num;
    }
    if (item.children_num > 0) {
      content += " 儿童*" + item.children_num;
    }
    if (item.baby_num > 0) {
      content += " 携童*" + item.baby_num;
    }
    holder.setText(R.id.tv_count_lable, content);
    // Source 2 shows the icon_dianzhao_new badge; any other source hides the badge view.
    if (item.source == 2) {
      holder.setImageResource(R.id.iv_order_type, R.mipmap.icon_dianzhao_new);
      holder.setVisibility(R.id.iv_order_type, true);
    } else {
      holder.setVisibility(R.id.iv_order_type, false);
    }
    holder.setText(R.id.tv_amount, "￥" + item.amount);
    String address = item.get_on_address;
    // The send time and its suffix each add a space-separated part only when non-null; with both
    // set the line reads address, time, suffix.
    if (item.send_time != null) address += " " + item.send_time;
    if (item.send_time_suffix != null) address += " " + item.send_time_suffix;
    holder.setText(R.id.tv_start_address, address);
    holder.setText(R.id.tv_end_address, item.get_down_address);
  }

  @Override
  public int getAdapterLayoutId() {
    return R.layout.adpater_driver_wait_read_order_list_item;
  }
}
