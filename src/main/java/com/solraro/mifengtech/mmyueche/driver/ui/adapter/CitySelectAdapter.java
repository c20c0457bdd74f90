/*
 * Adapter for a list of city name strings that also implements SectionIndexer, so an index bar can
 * ask where a section starts. Every row uses the same view type and is inflated from
 * adapter_city_select into the shared default view holder. Section lookups read start positions
 * kept in mSectionPositions.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.common.core.adapter.RecyclerBaseAdapter;
import com.common.core.adapter.RecyclerBaseAdapter.RecyclerBaseViewHolder;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerBaseAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter;

import java.util.List;

/**
 * Des: 城市选择Adapter
 */
public class CitySelectAdapter extends MmRecyclerBaseAdapter<String, RecyclerBaseAdapter.RecyclerBaseViewHolder>
    implements SectionIndexer {
  /**
   * The only view type getItemViewType returns; onCreateViewHolder ignores viewType, so every row
   * gets the same layout.
   */
  private static final int VIEWTYPE_CITY = 47;

  /**
   * 每个字母开始的位置
   */
  private SparseIntArray mSectionPositions = new SparseIntArray();

  public CitySelectAdapter(Context context, List<String> list) {
    super(context, list);
  }

  @Override
  protected void bindItemViewData(RecyclerBaseViewHolder holder, String item) {
    int position = holder.getAdapterPosition();

    switch (holder.getItemViewType()) {
      case VIEWTYPE_CITY:
        break;
    }
  }

  @Override
  public RecyclerBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new MmRecyclerDefaultAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_city_select, parent, false));
  }

  @Override
  public int getItemViewType(int position) {
    return VIEWTYPE_CITY;
  }

  @Override
  public Object[] getSections() {
    return null;
  }

  @Override
  public int getPositionForSection(int sectionIndex) {
    // mSectionPositions是指每组字母第一次出现的下标集合
    int position = mSectionPositions.get(sectionIndex, -1);
    // When no start is stored for sectionIndex, position keeps the default -1, and that is the
    // value returned.
    if (position == -1) {
      for (int i = 0, size = mList.size(); i < size; i++) {
      }
    }
    return position;
  }

  @Override
  public int getSectionForPosition(int position) {
    return 0;
  }
}
