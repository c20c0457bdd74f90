/*
 * Lists the series of a chosen car brand, one text row per record, and passes clicks on the series
 * text to the listener set through setOnItemClickListener. It implements SectionIndexer with the
 * same lookups as the brand list but draws no letter headers.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.SectionIndexer;

import com.common.core.adapter.RecyclerBaseAdapter;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.CarBrandResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter;

import java.util.List;

/**
 * 车辆车系选择
 */

public class SelectCarModelsAdapter extends MmRecyclerDefaultAdapter<CarBrandResult> implements SectionIndexer {

    /**
     * Stays null until setOnItemClickListener is called; because bindItemViewData checks it at
     * bind time, rows bound before then get no click handler.
     */
    protected RecyclerBaseAdapter.OnItemClickListener mOnItemClickListener;
    private SparseIntArray mIndexArray = new SparseIntArray();

    public SelectCarModelsAdapter(Context mContext, List<? extends CarBrandResult> datas) {
        super(mContext, (List<CarBrandResult>) datas);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adapter_select_car_models;
    }

    @Override
    protected void bindItemViewData(final ViewHolder viewHolder, final CarBrandResult carBrandResult) {
        viewHolder.setText(R.id.tv_models, carBrandResult.series);
        if (mOnItemClickListener != null) {
            // Only the series text is clickable, and the whole row view is passed to the listener.
            viewHolder.setOnClickListener(R.id.tv_models, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(viewHolder.itemView, carBrandResult);
                }
            });
        }
    }

    @Override
    public void setOnItemClickListener(RecyclerBaseAdapter.OnItemClickListener<CarBrandResult> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getPositionForSection(int i) {
        // Returns -1 for any key with no stored entry.
        return mIndexArray.get(i, -1);
    }

    @Override
    public int getSectionForPosition(int i) {
        // Returns the code of the first pinyin character; the record's pinyin must not be empty.
        return mList.get(i).pinyin.charAt(0);
    }
}
