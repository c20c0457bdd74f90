/*
 * Lists car brands and puts a letter header above the first brand of each pinyin initial, and it
 * also answers SectionIndexer lookups. A section index is the char code of an item's first pinyin
 * character, so 'B' is section 66. bindItemViewData turns the holder's adapter position into a
 * list index by subtracting mStartPosition, then asks getPositionForSection for the first index in
 * that section; the header shows only where the two match. Every item needs a non-null, non-empty
 * pinyin, and headers appear once per letter only if items sharing an initial are adjacent.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.common.core.adapter.RecyclerBaseAdapter;
import com.common.core.utils.CmLog;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonCartypeSelectResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerBaseAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter;

import java.util.List;

public class CarSelectAdapter extends MmRecyclerBaseAdapter<CommonCartypeSelectResult, RecyclerBaseAdapter.RecyclerBaseViewHolder> implements SectionIndexer {

    private SparseIntArray mSectionPositions = new SparseIntArray();
    private static final int VIEWTYPE_CAR = 47;
    /**
     * Subtracted from adapter positions to get list indices; with a value of 1, adapter position 4
     * is list index 3.
     */
    private int mStartPosition;

    public CarSelectAdapter(Context context, List<CommonCartypeSelectResult> data) {
        super(context, data);
    }

    public void setStartPosition(int startPosition) {
        mStartPosition = startPosition;
    }


    /**
     * Does nothing when clicked; it is attached to the letter header on every bind.
     */
    private View.OnClickListener defaultOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    @Override
    protected void bindItemViewData(RecyclerBaseAdapter.RecyclerBaseViewHolder holder, CommonCartypeSelectResult bean) {
        // Example: with mStartPosition 1, a holder at adapter position 4 is list index 3. If index
        // 3 is the first brand whose pinyin starts with 'B', the header shows "B".
        int currentPosition = holder.getAdapterPosition() - mStartPosition;
        if (holder.getItemViewType() == VIEWTYPE_CAR) {
            MmRecyclerDefaultAdapter.ViewHolder viewHolder = (MmRecyclerDefaultAdapter.ViewHolder) holder;
            // Logs the start position of this item's section each time a car row is bound.
            CmLog.i("getPositionForSection", getPositionForSection(getSectionForItem(bean)) + " ");
            // Show the letter header only on the first item of its section
            if (currentPosition == getPositionForSection(getSectionForItem(bean))) {
                viewHolder.setVisibility(R.id.tv_car_letter, true);
                viewHolder.setText(R.id.tv_car_letter, "" + bean.pinyin.charAt(0));
            } else {
                viewHolder.setVisibility(R.id.tv_car_letter, false);
            }
            viewHolder.setOnClickListener(R.id.tv_car_letter, defaultOnClickListener);
            viewHolder.setText(R.id.tv_car_name, bean.brand);
        }
    }

    @Override
    public RecyclerBaseAdapter.RecyclerBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Uses the default adapter's ViewHolder so the row can be filled by id with setText and
        // setVisibility, which is why bindItemViewData casts to it.
        return new MmRecyclerDefaultAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_car_select, parent, false));
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {

        // Looks up a cached position, defaulting to -1. On a miss, it scans from the start for the
        // first item whose initial has this char code and returns that index, or -1 if no item
        // matches.
        int section = mSectionPositions.get(sectionIndex, -1);
        if (section == -1) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).pinyin.charAt(0) == sectionIndex) {
                    return i;
                }
            }
        }
        return section;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the item's first pinyin character, so an item whose pinyin
        // starts with 'a' returns 97.
        String s = mList.get(position).pinyin;
        int i = s.charAt(0);
        return i;
    }

    /**
     * Gives the same value as getSectionForPosition but works from the item itself, which
     * bindItemViewData already holds.
     */
    public int getSectionForItem(CommonCartypeSelectResult commonCartypeSelectResult) {
        int i = commonCartypeSelectResult.pinyin.charAt(0);
        return i;
    }


    @Override
    public int getItemViewType(int position) {
        // Returns the same type for every position, and onCreateViewHolder ignores viewType and
        // always inflates the car row.
        return VIEWTYPE_CAR;
    }
}
