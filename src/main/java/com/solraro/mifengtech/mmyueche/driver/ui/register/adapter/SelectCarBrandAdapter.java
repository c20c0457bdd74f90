/*
 * Lists car brands and builds a letter index for a side bar. updateHeaderChar maps each upper-case
 * first pinyin letter to the first row that has it. The index is rebuilt at construction and
 * whenever the adapter reports a full data change. bindItemViewData uses it to show a letter
 * header only on the first row of each group, getLetters lists the letters, and
 * getPositionForSection finds the row to jump to.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.RecyclerView;

import com.common.core.adapter.RecyclerBaseAdapter;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.CarBrandResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆品牌选择
 */
public class SelectCarBrandAdapter extends MmRecyclerDefaultAdapter<CarBrandResult> implements SectionIndexer {

    protected RecyclerBaseAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Key is an upper-case letter's char code; value is the first list position whose pinyin
     * starts with it.
     */
    private SparseIntArray mIndexArray = new SparseIntArray();

    public SelectCarBrandAdapter(Context mContext, List<? extends CarBrandResult> datas) {
        super(mContext, (List<CarBrandResult>) datas);
        updateHeaderChar();
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateHeaderChar();
            }
        });
    }

    /**
     * Rows with empty pinyin get no entry. For pinyin "aodi", "baoma", "benchi" the array becomes
     * A→0 and B→1, because the second B is skipped by the indexOfKey check.
     */
    private void updateHeaderChar() {
        mIndexArray.clear();
        for (int i = 0; i < mList.size(); i++) {
            CarBrandResult carBrandResult = mList.get(i);
            if (TextUtils.isEmpty(carBrandResult.pinyin))
                continue;
            char headChar = carBrandResult.pinyin.toUpperCase().charAt(0);
            if (mIndexArray.indexOfKey(headChar) > -1)
                continue;
            mIndexArray.put(headChar, i);
        }
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * SparseIntArray keeps its keys sorted, so the letters come out in alphabetical order, for
     * example ["A", "B"].
     */
    public List<String> getLetters() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mIndexArray.size(); i++) {
            list.add(String.valueOf((char) mIndexArray.keyAt(i)));
        }
        return list;
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adapter_selectedcar_type_brand;
    }

    @Override
    protected void bindItemViewData(final ViewHolder viewHolder, final CarBrandResult carBrandResult) {
        viewHolder.setText(R.id.tv_name, carBrandResult.brand);
        if (mOnItemClickListener != null) {
            viewHolder.setOnClickListener(R.id.layout_city_station_select_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(viewHolder.itemView, carBrandResult);
                }
            });
        }
        boolean hasPinyin = !TextUtils.isEmpty(carBrandResult.pinyin);
        char headerChar = hasPinyin ? carBrandResult.pinyin.toUpperCase().charAt(0) : 0;
        // A header shows only when this row's position equals the stored first position for its
        // letter; the top line is hidden at position 0 so the list does not start with a divider.
        if (hasPinyin && mIndexArray.get(headerChar) == viewHolder.getWrapAdapterPosition()) {
            viewHolder.setText(R.id.tv_first_char, (headerChar + "").toUpperCase());
            viewHolder.setVisibility(R.id.tv_first_char, true);
            viewHolder.setVisibility(R.id.line1, viewHolder.getWrapAdapterPosition() == 0 ? false : true);
            viewHolder.setVisibility(R.id.line2, true);
            viewHolder.setVisibility(R.id.line3, false);
        } else {
            viewHolder.setVisibility(R.id.tv_first_char, false);
            viewHolder.setVisibility(R.id.line1, false);
            viewHolder.setVisibility(R.id.line2, false);
            viewHolder.setVisibility(R.id.line3, true);
        }
    }

    @Override
    public void setOnItemClickListener(RecyclerBaseAdapter.OnItemClickListener<CarBrandResult> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getPositionForSection(int i) {
        // Takes a letter's char code and returns its first row, or -1 when no brand starts with
        // that letter.
        return mIndexArray.get(i, -1);
    }

    @Override
    public int getSectionForPosition(int i) {
        // Returns the first pinyin character's code as it is; the row's pinyin must not be empty
        // here.
        return mList.get(i).pinyin.charAt(0);
    }

    public void setData(List<CarBrandResult> data) {
        if (mList != null) mList.clear();
        // The index is rebuilt here on the cleared list, so it covers the new data only after
        // notifyDataSetChanged fires the observer's onChanged.
        updateHeaderChar();
        if (data == null || data.size() == 0) {
            return;
        }
        mList.addAll(data);
    }
}
