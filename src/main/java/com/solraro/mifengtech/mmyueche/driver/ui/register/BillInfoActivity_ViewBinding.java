/*
 * Binds BillInfoActivity's eight views for ButterKnife. The recycler and seven TextViews are
 * looked up by id under the given root, which by default is the window's decor view, and stored
 * straight into the activity's fields. No click handlers are bound, so unbind only clears the
 * target and nulls those fields.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class BillInfoActivity_ViewBinding implements Unbinder {
  private BillInfoActivity target;

  public BillInfoActivity_ViewBinding(BillInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillInfoActivity_ViewBinding(BillInfoActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent or the view has another type,
    // with the quoted field name in the message. A layout that drops one of these ids therefore
    // fails at bind time rather than later, when the view is used.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_service_amount = Utils.findRequiredViewAsType(source, R.id.tv_service_amount, "field 'tv_service_amount'", TextView.class);
    target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
    target.tv_service_amount1 = Utils.findRequiredViewAsType(source, R.id.tv_service_amount1, "field 'tv_service_amount1'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_pay_datetime = Utils.findRequiredViewAsType(source, R.id.tv_pay_datetime, "field 'tv_pay_datetime'", TextView.class);
    target.tv_trade_code = Utils.findRequiredViewAsType(source, R.id.tv_trade_code, "field 'tv_trade_code'", TextView.class);
  }

  @Override
  public void unbind() {
    BillInfoActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity's view fields are null, so any later use of them in the
    // activity would hit null.
    target.recycler_view = null;
    target.tv_order_num = null;
    target.tv_service_amount = null;
    target.tv_driver_name = null;
    target.tv_service_amount1 = null;
    target.tv_pay_type = null;
    target.tv_pay_datetime = null;
    target.tv_trade_code = null;
  }
}
