/*
 * Connects PerformanceCarDateFragment's list, date labels and amount labels to the fragment's view
 * tree, and routes clicks on ll_after and ll_before to its OnClick method. The two click
 * containers are not fields of the fragment, so this class keeps its own references to them only
 * to detach their listeners in unbind.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class PerformanceCarDateFragment_ViewBinding implements Unbinder {
    private PerformanceCarDateFragment target;

    private View llAfterView;
    private View llBeforeView;

    /**
     * The caller passes the fragment's inflated root as source. Every lookup searches under it and
     * throws if a view is missing or of another type.
     */
    public PerformanceCarDateFragment_ViewBinding(final PerformanceCarDateFragment target, View source) {
        this.target = target;

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
        target.tv_current_date = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tv_current_date'", TextView.class);
        target.tv_total_income_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_income_amount, "field 'tv_total_income_amount'", TextView.class);
        target.tv_total_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_order_amount, "field 'tv_total_order_amount'", TextView.class);
        target.tv_beforeDay = Utils.findRequiredViewAsType(source, R.id.tv_beforeDay, "field 'tv_beforeDay'", TextView.class);
        target.tv_afterDay = Utils.findRequiredViewAsType(source, R.id.tv_afterDay, "field 'tv_afterDay'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_after, "method 'OnClick'");
        llAfterView = view;
        // After one click is dispatched, further clicks on bound views are ignored until a
        // re-enable task posted to the main thread runs. A fast double tap therefore steps the
        // date only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_before, "method 'OnClick'");
        llBeforeView = view;
        // Stepping back uses the same debouncing. Both containers share the fragment's single
        // OnClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PerformanceCarDateFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.tv_current_date = null;
        target.tv_total_income_amount = null;
        target.tv_total_order_amount = null;
        target.tv_beforeDay = null;
        target.tv_afterDay = null;

        // Removing the listeners stops these containers from calling back into a fragment whose
        // views have been released.
        llAfterView.setOnClickListener(null);
        llAfterView = null;
        llBeforeView.setOnClickListener(null);
        llBeforeView = null;
    }
}
