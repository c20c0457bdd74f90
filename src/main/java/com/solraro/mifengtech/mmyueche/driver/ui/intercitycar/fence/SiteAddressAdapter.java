/*
 * Shows address rows in a recycler list, each giving a title, a snippet and a time. The request
 * type given at construction picks the title colour: 0 for the pick-up screen and 1 for drop-off,
 * matching SiteAddressSelectActivity's request codes. Each holder inflates its own row view and
 * binds it through ButterKnife.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.fence;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.core.adapter.RecyclerBaseAdapter;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.AddressItemEntity;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerBaseAdapter;

import java.util.List;

public class SiteAddressAdapter extends MmRecyclerBaseAdapter<AddressItemEntity, SiteAddressAdapter.ViewHolder> {

    /**
     * Stays 0 when the one-argument constructor is used, so those rows get the first colour.
     */
    private int mRequestType;

    public SiteAddressAdapter(Context context) {
        super(context);
    }

    public SiteAddressAdapter(Context context, List<AddressItemEntity> list, int type) {
        super(context, list);
        this.mRequestType = type;
    }

    @NonNull
    @Override
    public SiteAddressAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        return new SiteAddressAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_siteaddress_item_layout, parent, false));
    }

    @Override
    protected void bindItemViewData(SiteAddressAdapter.ViewHolder viewHolder, AddressItemEntity itemData) {
        // Visibility is set again on each bind because holders are recycled.
        viewHolder.tv_datetime.setVisibility(View.VISIBLE);
        // 颜色设定
        if (mRequestType == 0) {
            viewHolder.tv_title.setTextColor(mContext.getResources().getColor(R.color.color_new_5f67ec));
        } else if (mRequestType == 1) {
            viewHolder.tv_title.setTextColor(mContext.getResources().getColor(R.color.color_new_ff56b3));
        }
        viewHolder.tv_title.setText(itemData.getTitle());
        viewHolder.tv_context.setText(itemData.getSnippet());
        viewHolder.tv_datetime.setText(itemData.getTime());
    }

    class ViewHolder extends RecyclerBaseAdapter.RecyclerBaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_context)
        TextView tv_context;
        @BindView(R.id.tv_datetime)
        TextView tv_datetime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from the inflated row; they are null until this
            // runs.
            ButterKnife.bind(this, itemView);
        }

    }
}
