/*
 * Binds each OrderResult to a row with its price, head count, boarding and drop-off addresses and
 * a cancel button. A tap on cancel goes to the NkTaskOrderClickListener set through
 * setmNkTaskOrderClickListener, and is ignored when none is set.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.view.View;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderResult;

import java.util.List;

public class NkTaskOrderAdapter extends MmRecyclerDefaultAdapter<OrderResult> {

    public NkTaskOrderAdapter(Context context, List<OrderResult> list) {
        super(context, list);
    }


    @Override
    protected void bindItemViewData(ViewHolder viewHolder, final OrderResult item) {

        StringBuffer stringBuffer = new StringBuffer();
        viewHolder.setText(R.id.tv_price,"￥" + item.amount);
        int size = 0;
        // The count sums adults, children and babies; 2 + 1 + 0 shows "人数 * 3". A total of zero
        // writes an empty string, so a recycled row does not keep an old count.
        size = item.adult_num + item.children_num + item.baby_num;

        if (size > 0) {
            viewHolder.setText(R.id.tv_count, "人数 * " + size );
        } else {
            viewHolder.setText(R.id.tv_count, "");
        }
        viewHolder.setText(R.id.tv_on, item.get_on_address);
        viewHolder.setText(R.id.tv_up, item.get_down_address);
        // item is final so the listener can capture it. The callback field is read at tap time, so
        // it may be set after binding.
        viewHolder.setOnClickListener(R.id.tv_cancel,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mNkTaskOrderClickListener != null){
                    mNkTaskOrderClickListener.cancel(item);
                }
            }
        });
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_nk_task_order_item;
    }


    private NkTaskOrderClickListener mNkTaskOrderClickListener;
    public void setmNkTaskOrderClickListener(NkTaskOrderClickListener mNkTaskOrderClickListener){
        this.mNkTaskOrderClickListener = mNkTaskOrderClickListener;
    }

    public interface NkTaskOrderClickListener{
        void cancel(OrderResult item);
    }
}
