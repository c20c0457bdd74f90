/*
 * Binds the eight views that ServiceChargeListActivity declares with @BindView. Each view is
 * looked up by id in the given root and cast to its field's type. No click listeners are set here,
 * because the activity wires its own in initLoad. unbind therefore only nulls the fields, and a
 * second unbind throws.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class ServiceChargeListActivity_ViewBinding implements Unbinder {

    private ServiceChargeListActivity target;

    public ServiceChargeListActivity_ViewBinding(ServiceChargeListActivity target) {
        // Uses the activity's decor view as the root, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceChargeListActivity_ViewBinding(ServiceChargeListActivity target, View source) {
        this.target = target;

        // A missing or wrongly typed view makes the lookup throw, and the quoted text names the
        // field in the error.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
        target.ll_NotData = Utils.findRequiredViewAsType(source, R.id.ll_NotData, "field 'll_NotData'", LinearLayout.class);
        target.btn_history_pay = Utils.findRequiredViewAsType(source, R.id.btn_history_pay, "field 'btn_history_pay'", TextView.class);
        target.tv_history_pay = Utils.findRequiredViewAsType(source, R.id.tv_history_pay, "field 'tv_history_pay'", TextView.class);
        target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        target.ll_pay_info = Utils.findRequiredViewAsType(source, R.id.ll_pay_info, "field 'll_pay_info'", LinearLayout.class);
        target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
        target.tv_service_amount = Utils.findRequiredViewAsType(source, R.id.tv_service_amount, "field 'tv_service_amount'", TextView.class);
    }

    @Override
    public void unbind() {
        ServiceChargeListActivity target = this.target;
        // Nulling target right after this check makes any later unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.ll_NotData = null;
        target.btn_history_pay = null;
        target.tv_history_pay = null;
        target.tv_pay = null;
        target.ll_pay_info = null;
        target.tv_order_num = null;
        target.tv_service_amount = null;
    }
}
