/*
 * Connects an IncomeListFragment to an inflated view. The constructor assigns the list, the total
 * label and the three month labels to the fragment's fields. It also routes taps on ll_before and
 * ll_after to the fragment's OnClick through debouncing listeners. The two clickable views are
 * kept here so that unbind can detach their listeners. A second call to unbind throws.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class IncomeListFragment_ViewBinding implements Unbinder {
    private IncomeListFragment target;

    /**
     * Held only so that unbind can remove the click listeners from ll_after and ll_before.
     */
    private View view7f0803a8;
    private View view7f0803b9;

    /**
     * Lookups search within source, the fragment's inflated view, and throw if a required id is
     * missing or has the wrong type.
     */
    public IncomeListFragment_ViewBinding(final IncomeListFragment target, View source) {
        this.target = target;

        View view;
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
        target.tv_current_date = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tv_current_date'", TextView.class);
        target.tv_total_income_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_income_amount, "field 'tv_total_income_amount'", TextView.class);
        target.tv_beforeDay = Utils.findRequiredViewAsType(source, R.id.tv_beforeDay, "field 'tv_beforeDay'", TextView.class);
        target.tv_afterDay = Utils.findRequiredViewAsType(source, R.id.tv_afterDay, "field 'tv_afterDay'", TextView.class);
        // Both controls call the same OnClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.ll_after, "method 'OnClick'");
        view7f0803a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_before, "method 'OnClick'");
        view7f0803b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied locally before this.target is nulled; that null is what makes a repeated unbind
        // throw.
        IncomeListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.tv_current_date = null;
        target.tv_total_income_amount = null;
        target.tv_beforeDay = null;
        target.tv_afterDay = null;

        view7f0803a8.setOnClickListener(null);
        view7f0803a8 = null;
        view7f0803b9.setOnClickListener(null);
        view7f0803b9 = null;
    }
}
