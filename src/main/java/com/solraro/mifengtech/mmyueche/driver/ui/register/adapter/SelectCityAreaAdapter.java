/*
 * Lists areas by name in a RecyclerView, grouped under uppercase pinyin initials. mIndexArray maps
 * each initial's character code to the position of the first item with that initial. The map is
 * rebuilt on construction and on every onChanged notification. Binding reads it to show a letter
 * header only on a group's first row, getLetters turns its keys into an index bar, and
 * getPositionForSection maps a character code back to a position.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.RecyclerView;

import com.common.core.adapter.RecyclerBaseAdapter;
import com.common.core.utils.CmLog;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.AreaResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市、车站选择
 */
public class SelectCityAreaAdapter extends MmRecyclerDefaultAdapter<AreaResult> implements SectionIndexer {

    /**
     * Set through setOnItemClickListener; rows bound while it is still null get no click handler.
     */
    protected RecyclerBaseAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * Keys are uppercase initial character codes and values are list positions; SparseIntArray
     * keeps the keys in ascending order.
     */
    private SparseIntArray mIndexArray = new SparseIntArray();

    public SelectCityAreaAdapter(Context context, List<? extends AreaResult> list) {
        super(context, (List<AreaResult>) list);
        updateHeaderChar();
        // Keeps the initial map in step with mList after notifyDataSetChanged-style updates.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateHeaderChar();
            }
        });
    }

    private void updateHeaderChar() {
        mIndexArray.clear();
        for (int i = 0; i < mList.size(); i++) {
            AreaResult result = mList.get(i);
            // Items with null or empty pinyin are skipped, so they never start a group.
            if (!TextUtils.isEmpty(result.pinyin)) {
                char firstChar = result.pinyin.toUpperCase().charAt(0);
                // Only the earliest position per initial is kept: pinyin beijing, baoding, chengdu
                // yields B→0 and C→2.
                if (mIndexArray.indexOfKey(firstChar) > -1) {
                    continue;
                } else {
                    mIndexArray.put(firstChar, i);
                }
            }
        }
    }

    public List<String> getLetters() {
        List<String> cities = new ArrayList<>();
        // Keys come out in ascending order, so the example above yields [B, C].
        for (int i = 0; i < mIndexArray.size(); i++) {
            cities.add(String.valueOf((char) mIndexArray.keyAt(i)));
        }
        return cities;
    }

    @Override
    protected void bindItemViewData(final ViewHolder viewHolder, final AreaResult item) {
        // 设置数据
        viewHolder.setText(R.id.tv_name, item.area_name);
        // 设置点击事件
        if (mOnItemClickListener != null) {
            viewHolder.setOnClickListener(R.id.layout_city_station_select_root, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(viewHolder.itemView, item);
                }
            });
        }

        CmLog.e("日志", "" + viewHolder.getWrapAdapterPosition());
        // Empty pinyin maps to 0, and the next check excludes that case before the lookup result
        // is used.
        char firstLetter = TextUtils.isEmpty(item.pinyin) ? 0 : item.pinyin.toUpperCase().charAt(0);
        if (!TextUtils.isEmpty(item.pinyin) && mIndexArray.get(firstLetter) == viewHolder.getWrapAdapterPosition()) {
            viewHolder.setText(R.id.tv_first_char, ("" + firstLetter).toUpperCase());
            viewHolder.setVisibility(R.id.tv_first_char, true);
            // The top divider is hidden on position 0, so the first header has no line above it.
            viewHolder.setVisibility(R.id.line1, viewHolder.getWrapAdapterPosition() != 0);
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
    public int getAdapterLayoutId() {
        return R.layout.adapter_city_station_select;
    }

    @Override
    public void setOnItemClickListener(RecyclerBaseAdapter.OnItemClickListener<AreaResult> mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // sectionIndex is used as a character-code key: 'C' (67) gives 2 in the example, and an
        // initial no item starts with gives -1.
        return mIndexArray.get(sectionIndex, -1);
    }

    @Override
    public int getSectionForPosition(int position) {
        return mList.get(position).pinyin.charAt(0);
    }

    public void setData(List<AreaResult> list) {
        if (mList != null) {
            mList.clear();
        }
        // The map is rebuilt while mList is empty, so it stays empty after the new items are added
        // until an onChanged notification rebuilds it.
        updateHeaderChar();
        if (list == null || list.size() == 0) {
            return;
        }
        mList.addAll(list);
    }

}
