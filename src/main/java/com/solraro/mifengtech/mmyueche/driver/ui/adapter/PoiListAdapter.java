/*
 * Lists address search results, binding each AddressItemEntity's title and snippet into the two
 * text views of adpater_poi_item. It holds no state of its own, and all list handling is inherited
 * from MmRecyclerDefaultAdapter.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.AddressItemEntity;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter;

import java.util.List;

/**
 * @Description POI列表适配器
 */
public class PoiListAdapter extends MmRecyclerDefaultAdapter<AddressItemEntity> {

    public PoiListAdapter(Context context, List<AddressItemEntity> items) {
        super(context, items);
    }

    @Override
    protected void bindItemViewData(ViewHolder viewHolder, AddressItemEntity item) {
        viewHolder.setText(R.id.tv_title, item.getTitle());
        viewHolder.setText(R.id.tv_address, item.getSnippet());
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_poi_item;
    }
}
