/*
 * Shows the driver's feedback history: date, content, a handled or pending status badge, and a
 * complaint marker. Rows are inflated from adapter_feedback, and their views are looked up by the
 * ButterKnife-bound ViewHolder.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.core.adapter.RecyclerBaseAdapter.RecyclerBaseViewHolder;
import com.common.core.utils.ResourceUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.model.response.HistoryFeedbackResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerBaseAdapter;

import java.util.List;

public class FeedbackListAdapter extends MmRecyclerBaseAdapter<HistoryFeedbackResult, FeedbackListAdapter.ViewHolder> {
  /**
   * One rounded grey background, set up in the constructor with colour cccccc and a 2dp corner
   * radius, used as the badge background by every handled row.
   */
  private GradientDrawable mGradientDrawable = new GradientDrawable();

  public FeedbackListAdapter(Context context, List list) {
    super(context, list);
    mGradientDrawable.setColor(ResourceUtils.getColor(mContext, R.color.color_cccccc));
    mGradientDrawable.setCornerRadius(DisplayUtil.dip2px(mContext, 2.0F));
  }


  @Override
  protected void bindItemViewData(ViewHolder holder, HistoryFeedbackResult item) {
    holder.tv_date.setText(item.fb_time);
    // Type 1 means handled, with white text on the shared grey shape; any other type means
    // pending, with pink text and the bordered drawable. Both branches set colour, text and
    // background, so a recycled holder switches state fully.
    if (item.type == 1) {
      holder.tv_status.setTextColor(ResourceUtils.getColor(mContext, R.color.white));
      holder.tv_status.setText("已处理");
      holder.tv_status.setBackgroundDrawable(mGradientDrawable);
    } else {
      holder.tv_status.setTextColor(ResourceUtils.getColor(mContext, R.color.color_ffb7d5));
      holder.tv_status.setText("待处理");
      holder.tv_status.setBackgroundResource(R.drawable.shape_fbd9e6_border_white_back);
    }
    // feedback_type 2 shows the complaint icon; other values hide it with GONE, so it takes no
    // space.
    holder.iv_complain_tip.setVisibility(item.feedback_type == 2 ? View.VISIBLE : View.GONE);
    holder.tv_content.setText(item.content);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_feedback, parent, false));
  }

  class ViewHolder extends RecyclerBaseViewHolder {

    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_complain_tip)
    ImageView iv_complain_tip;

    public ViewHolder(View itemView) {
      super(itemView);
      // Fills the four @BindView fields from itemView; they stay null until this runs.
      ButterKnife.bind(this, itemView);
    }
  }
}
