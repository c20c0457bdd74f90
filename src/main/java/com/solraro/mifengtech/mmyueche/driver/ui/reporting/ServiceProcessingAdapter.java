/*
 * Lists accident reports as clickable rows, each showing status, accident type, time and an
 * optional address from one AccidentProgressResult. Status text goes through Html.fromHtml so that
 * the in-progress label can carry a font color. Taps are forwarded to an OnItemClickListener that
 * the owner sets after construction; until one is set, taps do nothing. The item list is held by
 * reference, so the owner must notify the adapter after changing it.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.reporting;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.AccidentProgressResult;

import java.util.List;

/**
 * 客服
 */
public class ServiceProcessingAdapter extends RecyclerView.Adapter<ServiceProcessingAdapter.ServiceProcessingViewHolder> {

    private List<AccidentProgressResult> items;
    private Context mContext;
    /**
     * Optional. It is read when a click happens rather than at bind time, so a listener set later
     * still receives taps on rows that are already bound.
     */
    private OnItemClickListener onItemClickListener;

    public ServiceProcessingAdapter(Context mContext, List<AccidentProgressResult> items) {
        this.mContext = mContext;
        this.items = items;
    }

    @Override
    public ServiceProcessingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceProcessingViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.fragment_service_processiong_item, parent, false));
    }


    @Override
    public void onBindViewHolder(ServiceProcessingViewHolder holder, int position) {
        // Status 1 becomes red text through a font tag, status 2 plain text, and anything else an
        // empty string.
        holder.tv_status.setText(Html.fromHtml(getStatus(items.get(position).status)));
        holder.tv_type.setText("事故类型：" + getTypeName(items.get(position).type));
        holder.tv_create_datetime.setText("事故时间：" + items.get(position).create_datetime);
        // Hidden explicitly when the address is empty, so a reused holder never shows the previous
        // row's address.
        if (!TextUtils.isEmpty(items.get(position).address)){
            holder.tv_address.setText("事故地点：" + items.get(position).address);
            holder.tv_address.setVisibility(View.VISIBLE);
        }else{
            holder.tv_address.setVisibility(View.GONE);
        }
        // Captured at bind time so the listener reports the item this holder currently shows.
        final AccidentProgressResult questionResult = items.get(position);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(questionResult);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ServiceProcessingViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type, tv_create_datetime, tv_address, tv_status;
        private LinearLayout ll_item;

        public ServiceProcessingViewHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_create_datetime = itemView.findViewById(R.id.tv_create_datetime);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only status 1 wraps its label in a colored font tag, which is why the caller renders the
     * result with Html.fromHtml.
     */
    private String getStatus(int status) {
        String typeName = "";
        switch (status) {
            case 1:
                typeName = "<font color='#FF5250'>处理中</font>";
                break;
            case 2:
                typeName = "已完结";
                break;
        }
        return typeName;
    }

    /**
     * Types 1 to 4 have labels; any other value returns "", so the row shows only the prefix.
     */
    private String getTypeName(int type) {
        String typeName = "";
        switch (type) {
            case 1:
                typeName = "车辆故障";
                break;
            case 2:
                typeName = "安全事故";
                break;
            case 3:
                typeName = "医疗救援";
                break;
            case 4:
                typeName = "违法违纪";
                break;
        }
        return typeName;
    }

    /**
     * Receives the AccidentProgressResult of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(AccidentProgressResult serviceQuestionResult);
    }
}
