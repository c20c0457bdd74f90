/*
 * Shows one row per driver class in the adpater_bus_moretask layout. Each row has a route header,
 * the date, a count, and the departure and arrival stops, each with an optional time. Every value
 * is read straight from GetDriverAllClassesListResult.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.text.Html;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetDriverAllClassesListResult;

import java.util.List;

public class BusMoreTaskAdapter extends MmRecyclerDefaultAdapter<GetDriverAllClassesListResult> {
    public BusMoreTaskAdapter(Context context, List<GetDriverAllClassesListResult> data) {
        super(context, data);
    }

    @Override
    protected void bindItemViewData(ViewHolder holder, GetDriverAllClassesListResult bean) {
        // The header is built as HTML, so the two area names come out bold and colored. They are
        // joined by a separator character padded with two non-breaking spaces on each side.
        holder.setText(R.id.tv_start_area_name, Html.fromHtml("<font color='#5F67EC'><b>"+bean.start_area_name + "</b></font>&nbsp;&nbsp;一&nbsp;&nbsp;<font color='#2D2E33'><b>"+bean.arrive_area_name + "</b></font>"));
        holder.setText(R.id.tv_send_date, bean.send_date);
        // Appending an empty string turns the count into text before it is set.
        holder.setText(R.id.tv_total_num, bean.total_num + "");
        // Names over 15 characters are cut to their first 15 plus "...", so a 20-character name
        // shows 18 characters. A null name skips the cut and is passed on as is.
        if (bean.send_site_name != null && bean.send_site_name.length() > 15) {
            holder.setText(R.id.tv_send_site_name, bean.send_site_name.substring(0, 15) + "...");
        } else {
            holder.setText(R.id.tv_send_site_name, bean.send_site_name);
        }
        // A null time hides the view, so a recycled row never keeps the previous item's time.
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
            // Unlike the departure time, the arrival time gets a fixed prefix inside its
            // parentheses.
            holder.setText(R.id.tv_arrive_time, "(预计" + bean.arrive_time + ")");
            holder.setVisibility(R.id.tv_arrive_time, true);
        } else {
            holder.setVisibility(R.id.tv_arrive_time, false);
        }
    }



    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_bus_moretask;
    }
}
