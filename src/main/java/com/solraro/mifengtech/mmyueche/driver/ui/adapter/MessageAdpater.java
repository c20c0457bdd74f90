/*
 * Lists home page push messages with title, time and body, and lets the user dismiss one with its
 * close button.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.view.View;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.pushmessage.DirverMainpageMessage;

import java.util.List;

public class MessageAdpater extends com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter<DirverMainpageMessage> {


public MessageAdpater(Context context, List<DirverMainpageMessage> list) {
        super(context, list);
        }

@Override
protected void bindItemViewData(ViewHolder holder, final DirverMainpageMessage item) {
    holder.setText(R.id.tv_title, item.message_type);
    holder.setText(R.id.tv_date, item.message_time);
    holder.setText(R.id.tv_content, item.message);
    holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Removes the bound message object rather than a position, so it still works after
            // earlier rows have shifted. List.remove drops the first equal element, and the full
            // refresh redraws every row.
            mList.remove(item);
            notifyDataSetChanged();
        }
    });
}

@Override
public int getAdapterLayoutId() {
        return R.layout.adapter_home_message;
        }
}
