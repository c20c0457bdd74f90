/*
 * Shows system messages with title, content, send time and an unread marker, using a holder whose
 * view fields ButterKnife fills when the holder is created. Binding reads each field straight from
 * the holder, so the adapter_message layout must contain all four bound ids.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.callback.OnOperationClickListener;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonSystemMessageResult;

import java.util.List;

/**
 * 消息列表
 */
public class MessageListAdapter extends com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerBaseAdapter<CommonSystemMessageResult, MessageListAdapter.ViewHolder> {

  private OnOperationClickListener<CommonSystemMessageResult> mOnOperationClickListener;

  public MessageListAdapter(Context context, List list) {
    super(context, list);
  }

  public void setOnOperationClickListener(OnOperationClickListener<CommonSystemMessageResult> onOperationClickListener) {
    mOnOperationClickListener = onOperationClickListener;
 }

  @Override
  protected void bindItemViewData(MessageListAdapter.ViewHolder holder, CommonSystemMessageResult item) {
    holder.tv_title.setText(item.title);
    holder.tv_content.setText(item.content);
    // Only is_read equal to 1 counts as read and hides the marker; 0 or any other value shows it.
    if (item.is_read == 1)
      holder.iv_is_read.setVisibility(View.GONE);
    else
      holder.iv_is_read.setVisibility(View.VISIBLE);
    holder.tv_send_time.setText(item.send_time);

  }
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false, so the parent only supplies layout params and RecyclerView attaches
    // the row itself.
    return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_message, parent, false));
  }

  /**
   * ViewHolder
   */
  class ViewHolder extends com.common.core.adapter.RecyclerBaseAdapter.RecyclerBaseViewHolder {
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_content) TextView tv_content;
    @BindView(R.id.iv_is_read) ImageView iv_is_read;
    @BindView(R.id.tv_send_time) TextView tv_send_time;

    public CommonSystemMessageResult item;

    public ViewHolder(View itemView) {
      super(itemView);
      // The BindView fields are null until this call returns, which is why it runs in the
      // constructor before any bindItemViewData.
      ButterKnife.bind(this, itemView);
    }
  }
}
