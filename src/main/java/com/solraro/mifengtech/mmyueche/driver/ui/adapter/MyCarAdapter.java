/*
 * Binds each MyCarResult to an adapter_mycar row showing area, plate number, affiliation,
 * registration date and car info. A tag is shown when business_type is 1.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;

import com.common.core.utils.DateUtils;
import com.common.core.utils.StringUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.MyCarResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter;

import java.util.List;

public class MyCarAdapter extends MmRecyclerDefaultAdapter<MyCarResult> {

    public MyCarAdapter(Context context, List<MyCarResult> list) {
        super(context, list);
    }

    @Override
    protected void bindItemViewData(ViewHolder viewHolder, MyCarResult item) {
        viewHolder.setText(R.id.tv_area, item.area);
        viewHolder.setText(R.id.tv_car_plate, item.plate_number);
        viewHolder.setText(R.id.tv_driver_name, item.affiliation);
        // Only business_type 1 shows the special-car tag. register_date is formatted through
        // DateUtils.formatTime.
        viewHolder.setVisibility(R.id.iv_special_car_tag, (item.business_type == 1));
        viewHolder.setText(R.id.tv_register_date, DateUtils.formatTime(item.register_date));
        // Car info is the series, passed through StringUtils.getDefaultText, followed by
        // plate_color in brackets. For example, series "S" and colour "C" give "S(C)".
        viewHolder.setText(R.id.tv_car_info, StringUtils.getDefaultText(item.series) + "(" + item.plate_color + ")");
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adapter_mycar;
    }
}
