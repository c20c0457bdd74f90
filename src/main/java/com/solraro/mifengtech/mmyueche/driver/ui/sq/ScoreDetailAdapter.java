/*
 * Supplies the item_sq_score_detail row layout and fills each row's four text views from one
 * deduction result, using the base adapter's holder.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.sq;

import android.content.Context;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.ServiceQualityDeductionResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MmRecyclerDefaultAdapter;

import java.util.List;

public class ScoreDetailAdapter extends MmRecyclerDefaultAdapter<ServiceQualityDeductionResult> {
    public ScoreDetailAdapter(Context context) {
        super(context);
    }

    public ScoreDetailAdapter(Context context, List<ServiceQualityDeductionResult> data) {
        super(context, data);
    }

    @Override
    protected void bindItemViewData(ViewHolder holder, ServiceQualityDeductionResult serviceQualityDeductionResult) {
        holder.setText(R.id.tv_task_name, serviceQualityDeductionResult.task_name);
        // The score is shown as a deduction; for example, a deduction_score of 2 reads "-2分" and a
        // remaining_score of 10 reads "剩余分数10分".
        holder.setText(R.id.tv_deduction_score, "-" + serviceQualityDeductionResult.deduction_score + "分");
        // The deduction time and the reason text share one view, separated by two spaces.
        holder.setText(R.id.tv_reason, serviceQualityDeductionResult.deduction_time + "  " + serviceQualityDeductionResult.getReasonText());
        holder.setText(R.id.tv_remaining, "剩余分数" + serviceQualityDeductionResult.remaining_score + "分");
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.item_sq_score_detail;
    }
}
