/*
 * Lists cancel reasons as buttons and keeps at most one of them chosen. The choice is held both in
 * mSelectItem and in each item's isSelect flag. bindItemViewData reads the flag to choose between
 * the selected border and text color and the plain ones.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.CustomerOrderGetcancellistResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter;

import java.util.List;

public class CancelReasonAdapter extends MmRecyclerDefaultAdapter<CustomerOrderGetcancellistResult> {

    private CustomerOrderGetcancellistResult mSelectItem;

    public CancelReasonAdapter(Context context, List<CustomerOrderGetcancellistResult> data) {
        super(context, data);
    }

    @Override
    protected void bindItemViewData(ViewHolder holder, CustomerOrderGetcancellistResult bean) {
        holder.setText(R.id.btn_reason,bean.name);
        if (bean.isSelect)
        {
            holder.setTextColorResId(R.id.btn_reason, R.color.color_f2699c);
            holder.setBackgroundResource(R.id.btn_reason,R.drawable.border_pink_white);
        }
        else
        {
            holder.setBackgroundResource(R.id.btn_reason,R.drawable.border_gray_white);
            holder.setTextColorResId(R.id.btn_reason, R.color.black);
        }
    }

    /**
     * Clears the previous item's flag before flagging the new one, so only one row draws as
     * selected, then redraws the whole list. item must not be null, and choosing the same item
     * again leaves it selected.
     */
    public void selectItem(CustomerOrderGetcancellistResult item)
    {
        if (mSelectItem != null)
            mSelectItem.isSelect =false;
        mSelectItem = item;
        item.isSelect =true;
        notifyDataSetChanged();
    }

    /**
     * Returns null until selectItem has been called.
     */
    public CustomerOrderGetcancellistResult getSelectItem() {
        return mSelectItem;
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adapter_cancel_reason;
    }
}
