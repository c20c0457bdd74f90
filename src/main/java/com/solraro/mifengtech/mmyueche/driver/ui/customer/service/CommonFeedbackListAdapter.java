/*
 * Supplies feedback-history rows to the list screen: onCreateViewHolder inflates the item layout
 * and ButterKnife fills the holder's views. bindItemViewData then writes the date, a status label
 * and the content text from each record.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.customer.service;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.core.adapter.RecyclerBaseAdapter;
import com.common.core.utils.ResourceUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.model.response.FeedbackHistoryResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerBaseAdapter;

import java.util.List;

public class CommonFeedbackListAdapter extends MmRecyclerBaseAdapter
        <FeedbackHistoryResult, CommonFeedbackListAdapter.ViewHolder> {
    private GradientDrawable mGradientDrawable;

    public CommonFeedbackListAdapter(Context context) {
        super(context);
    }

    public CommonFeedbackListAdapter(Context context, List<FeedbackHistoryResult> list) {
        super(context, list);
        // Built only by this constructor: a rounded rectangle filled with color_cccccc, with a 2dp
        // corner radius converted to pixels.
        mGradientDrawable = new GradientDrawable();
        mGradientDrawable.setColor(ResourceUtils.getColor(mContext, R.color.color_cccccc));
        mGradientDrawable.setCornerRadius(DisplayUtil.dip2px(mContext, 2));
    }

    @Override
    protected void bindItemViewData(ViewHolder holder, FeedbackHistoryResult itemData) {
        holder.tv_date.setText(itemData.feedback_time);

        // Only reply_type 1 shows the handled label and color; 0 and any other value show the
        // pending label.
        if (itemData.reply_type == 1) {//0为待处理，1为已处理
            holder.tv_status.setTextColor(ResourceUtils.getColor(mContext, R.color.color_FBD9E6));
            holder.tv_status.setText("已处理");
        } else {
            holder.tv_status.setTextColor(ResourceUtils.getColor(mContext, R.color.color_919598));
            holder.tv_status.setText("待处理");
        }

        holder.tv_content.setText(itemData.feedback_content);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself; the parent
        // is still passed so the layout params of the item root apply.
        return new ViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.adapter_common_feedback_item, parent, false));
    }

    class ViewHolder extends RecyclerBaseAdapter.RecyclerBaseViewHolder {

        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_content)
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from the item view when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
