/*
 * Wires IntercityPaymentResultActivity to its inflated layout. The constructor looks up the five
 * text views and the back button inside a root view, assigns them to the activity's fields and
 * routes button clicks to the activity's onClick; unbind undoes each of these steps. Every lookup
 * is a required one, so binding must happen after the layout is inflated, or the missing id raises
 * an error.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class IntercityPaymentResultActivity_ViewBinding implements Unbinder {
    private IntercityPaymentResultActivity target;

    /**
     * Held so unbind can detach the click listener from the back button.
     */
    private View view7f080093;

    public IntercityPaymentResultActivity_ViewBinding(IntercityPaymentResultActivity target) {
        // With no root given, the window's decor view is searched, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public IntercityPaymentResultActivity_ViewBinding(final IntercityPaymentResultActivity target,
                                                      View source) {
        this.target = target;

        View view;
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status,
                "field 'tvPayStatus'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'",
                TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'",
                TextView.class);
        target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'",
                TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back_task, "method 'onClick'");
        view7f080093 = view;
        // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap on
        // the back button reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IntercityPaymentResultActivity target = this.target;
        // Clearing target on the first call makes a second unbind throw rather than silently
        // nulling the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPayStatus = null;
        target.tvAmount = null;
        target.tvPayTime = null;
        target.tvPayMethod = null;
        target.tvOrderId = null;

        // Removing the listener releases the anonymous listener's reference to the activity.
        view7f080093.setOnClickListener(null);
        view7f080093 = null;
    }
}
