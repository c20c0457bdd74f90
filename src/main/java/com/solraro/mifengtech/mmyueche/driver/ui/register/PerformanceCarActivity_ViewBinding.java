/*
 * Connects PerformanceCarActivity's viewpager, tv_date and tv_month fields to the layout, and
 * routes clicks on both tabs to its onClick method. The tab views are also kept in fields of their
 * own, so unbind can still detach their listeners after the activity's fields have been cleared.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class PerformanceCarActivity_ViewBinding implements Unbinder {
    private PerformanceCarActivity target;

    /**
     * Held only so unbind can remove the click listener, because the activity's own tv_date field
     * is nulled before that happens.
     */
    private View tvDateView;
    private View tvMonthView;

    public PerformanceCarActivity_ViewBinding(PerformanceCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PerformanceCarActivity_ViewBinding(final PerformanceCarActivity target, View source) {
        this.target = target;

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        View view;
        // A single lookup serves both the field and the click binding. castView then checks that
        // the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
        target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        tvDateView = view;
        // After one click is dispatched, further clicks on any bound view are ignored until a
        // re-enable task posted to the main thread has run. A quick double tap therefore reaches
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'tv_month' and method 'onClick'");
        target.tv_month = Utils.castView(view, R.id.tv_month, "field 'tv_month'", TextView.class);
        tvMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PerformanceCarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call throw.
        this.target = null;

        target.viewpager = null;
        target.tv_date = null;
        target.tv_month = null;

        // The listeners are removed so these views no longer reach back into the activity after
        // unbinding.
        tvDateView.setOnClickListener(null);
        tvDateView = null;
        tvMonthView.setOnClickListener(null);
        tvMonthView = null;
    }
}
