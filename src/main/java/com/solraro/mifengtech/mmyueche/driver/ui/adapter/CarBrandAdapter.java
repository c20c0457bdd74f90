/*
 * Binds each car type result's series text into the single text view of the adapter_car_brand row,
 * with no click or selection handling here.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonCartypeSelectResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter;

import java.util.List;

public class CarBrandAdapter extends MmRecyclerDefaultAdapter<CommonCartypeSelectResult> {
    public CarBrandAdapter(Context context, List<CommonCartypeSelectResult> data) {
        super(context, data);
    }

    @Override
    protected void bindItemViewData(ViewHolder holder, CommonCartypeSelectResult th) {
        holder.setText(R.id.tv_car_brand, th.series);
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adapter_car_brand;
    }
}
