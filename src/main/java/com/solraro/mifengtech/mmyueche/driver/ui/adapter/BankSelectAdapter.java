/*
 * Lists banks, each with a logo, a name and a radio button, and keeps one chosen bank. The choice
 * lives in mSelectGetWithdrwaBankResult and can be set by the caller or by checking a row's
 * button. Either way the whole list is redrawn, so only the row holding that same object stays
 * checked. getSelectGetWithdrwaBankResult returns null until a bank is chosen.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.core.adapter.RecyclerBaseAdapter;
import com.common.core.utils.ImageLoaderUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetWithdrwaBankResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerBaseAdapter;

import java.util.List;

public class BankSelectAdapter extends MmRecyclerBaseAdapter<GetWithdrwaBankResult, BankSelectAdapter.ViewHolder> {
    /**
     * bindItemViewData compares this by reference, so a caller must pass an object taken from this
     * adapter's own list. An equal but distinct instance checks no row.
     */
    private GetWithdrwaBankResult mSelectGetWithdrwaBankResult;

    public BankSelectAdapter(Context context, List<GetWithdrwaBankResult> data) {
        super(context, data);
    }

    public void setSelectGetWithdrwaBankResult(GetWithdrwaBankResult selectGetWithdrwaBankResult) {
        mSelectGetWithdrwaBankResult = selectGetWithdrwaBankResult;
        notifyDataSetChanged();
    }

    @Override
    protected void bindItemViewData(final ViewHolder holder, final GetWithdrwaBankResult item) {
        holder.tv_bank_name.setText(item.bank_name);
        // Removing the old listener first stops setChecked below from firing the listener left by
        // the item this recycled holder showed before. That listener would otherwise move the
        // selection to the old item.
        holder.rb_bank.setOnCheckedChangeListener(null);
        holder.rb_bank.setChecked(item == mSelectGetWithdrwaBankResult);
        ImageLoaderUtils.displayImage(item.logo, holder.iv_bank_icon, ImageLoaderUtils.defaultImageOptions);
        holder.rb_bank.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking is ignored. The selection moves only when another row is checked, and
                // the refresh then unchecks the previous row.
                if (isChecked) {
                    mSelectGetWithdrwaBankResult = item;
                    BankSelectAdapter.this.notifyDataSetChanged();
                }
            }
        });
    }

    public GetWithdrwaBankResult getSelectGetWithdrwaBankResult() {
        return mSelectGetWithdrwaBankResult;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_bank_select, parent, false));
    }

    public class ViewHolder extends RecyclerBaseAdapter.RecyclerBaseViewHolder {

        @BindView(R.id.tv_bank_name)
        TextView tv_bank_name;
        @BindView(R.id.iv_bank_icon)
        ImageView iv_bank_icon;
        @BindView(R.id.rb_bank)
        RadioButton rb_bank;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields above through
            // BankSelectAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
