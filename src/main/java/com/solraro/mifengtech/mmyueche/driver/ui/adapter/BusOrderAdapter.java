/*
 * Shows one row per driver journey in the adpater_bus_order layout. Each row has a bold route
 * header, the date, a count, and the departure and arrival stops with optional times. The layout
 * matches the class list, except the header is left uncolored.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.text.Html;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverJourneyListResult;

import java.util.List;

public class BusOrderAdapter extends MmRecyclerDefaultAdapter<DriverJourneyListResult> {
    public BusOrderAdapter(Context context, List<DriverJourneyListResult> data) {
        super(context, data);
    }

    @Override
    protected void bindItemViewData(ViewHolder holder, DriverJourneyListResult bean) {

        // Both area names are bolded in HTML and joined by a separator character spaced with
        // non-breaking spaces.
        holder.setText(R.id.tv_start_area_name, Html.fromHtml("<b>"+bean.start_area_name + "</b>&nbsp;&nbsp;一&nbsp;&nbsp;<b>"+bean.arrive_area_name + "</b>"));
        holder.setText(R.id.tv_send_date, bean.send_date);
        holder.setText(R.id.tv_total_num, bean.total_num + "");
        holder.setText(R.id.tv_send_site_name, bean.send_site_name);
        // A name longer than 15 characters keeps its first 15 and gains "..."; for example, a
        // 16-character name shows its first 15 followed by the ellipsis. Null and short names are
        // shown whole.
        if (bean.send_site_name != null && bean.send_site_name.length() > 15) {
            holder.setText(R.id.tv_send_site_name, bean.send_site_name.substring(0, 15) + "...");
        } else {
            holder.setText(R.id.tv_send_site_name, bean.send_site_name);
        }
        // The time views are shown or hidden on every bind, so a recycled holder cannot keep a
        // value from its previous item. A present arrival time also gets a fixed prefix.
        if (bean.send_time != null) {
            holder.setText(R.id.tv_send_time, "(" + bean.send_time + ")");
            holder.setVisibility(R.id.tv_send_time, true);
        } else {
            holder.setVisibility(R.id.tv_send_time, false);
        }

        if (bean.arrive_site_name != null && bean.arrive_site_name.length() > 15) {
            holder.setText(R.id.tv_arrive_site_name, bean.arrive_site_name.substring(0, 15) + "...");
        } else {
            holder.setText(R.id.tv_arrive_site_name, bean.arrive_site_name);
        }
        if (bean.arrive_time != null) {
            holder.setText(R.id.tv_arrive_time, "(预计" + bean.arrive_time + ")");
            holder.setVisibility(R.id.tv_arrive_time, true);
        } else {
            holder.setVisibility(R.id.tv_arrive_time, false);
        }
    }


    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_bus_order;
    }
}
