/*
 * ButterKnife binding for OrderCostDetailActivity: the constructor looks up every annotated view
 * under a root view and assigns it to the activity's fields. It also attaches a debounced click
 * listener to tv_charge_detail that calls the activity's onClick. unbind reverses all of this by
 * nulling the same fields and detaching the listener. The binding is one-shot, so a second unbind
 * call throws.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class OrderCostDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null is what marks the bindings as already
   * cleared.
   */
  private OrderCostDetailActivity target;

  /**
   * Holds the clickable view so that unbind can remove the listener it was given.
   */
  private View view7f080774;

  /**
   * Uses the window's decor view as the search root, so it only finds views once the activity's
   * content view has been set.
   */
  public OrderCostDetailActivity_ViewBinding(OrderCostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderCostDetailActivity_ViewBinding(final OrderCostDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or has another view type, and the quoted
    // field name identifies the culprit in the error.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.tv_gratuity = Utils.findRequiredViewAsType(source, R.id.tv_gratuity, "field 'tv_gratuity'", TextView.class);
    target.tv_attach_amount = Utils.findRequiredViewAsType(source, R.id.tv_attach_amount, "field 'tv_attach_amount'", TextView.class);
    target.tv_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tv_order_amount'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_other_amount = Utils.findRequiredViewAsType(source, R.id.tv_other_amount, "field 'tv_other_amount'", TextView.class);
    target.ll_other_amount = Utils.findRequiredViewAsType(source, R.id.ll_other_amount, "field 'll_other_amount'", LinearLayout.class);
    target.tv_other_amount_lable = Utils.findRequiredViewAsType(source, R.id.tv_other_amount_lable, "field 'tv_other_amount_lable'", TextView.class);
    target.ll_gratuity = Utils.findRequiredViewAsType(source, R.id.ll_gratuity, "field 'll_gratuity'", LinearLayout.class);
    target.ll_attach_amount = Utils.findRequiredViewAsType(source, R.id.ll_attach_amount, "field 'll_attach_amount'", LinearLayout.class);
    target.ll_order_amount = Utils.findRequiredViewAsType(source, R.id.ll_order_amount, "field 'll_order_amount'", LinearLayout.class);
    target.ll_cancel_service_amount = Utils.findRequiredViewAsType(source, R.id.ll_cancel_service_amount, "field 'll_cancel_service_amount'", LinearLayout.class);
    target.tv_cancel_service_amount = Utils.findRequiredViewAsType(source, R.id.tv_cancel_service_amount, "field 'tv_cancel_service_amount'", TextView.class);
    target.tv_tips01 = Utils.findRequiredViewAsType(source, R.id.tv_tips01, "field 'tv_tips01'", TextView.class);
    target.tv_tips02 = Utils.findRequiredViewAsType(source, R.id.tv_tips02, "field 'tv_tips02'", TextView.class);
    target.tv_tips03 = Utils.findRequiredViewAsType(source, R.id.tv_tips03, "field 'tv_tips03'", TextView.class);
    // The description names the bound method rather than a field, because this view only receives
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_charge_detail, "method 'onClick'");
    view7f080774 = view;
    // DebouncingOnClickListener forwards to doClick while dropping rapid repeat clicks, so onClick
    // is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderCostDetailActivity target = this.target;
    // Guards against unbinding twice; the target is then nulled before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the activity drop its references to the views; the order here
    // mirrors the constructor.
    target.ll_root = null;
    target.tv_total_money = null;
    target.tv_gratuity = null;
    target.tv_attach_amount = null;
    target.tv_order_amount = null;
    target.tv_pay_type = null;
    target.tv_other_amount = null;
    target.ll_other_amount = null;
    target.tv_other_amount_lable = null;
    target.ll_gratuity = null;
    target.ll_attach_amount = null;
    target.ll_order_amount = null;
    target.ll_cancel_service_amount = null;
    target.tv_cancel_service_amount = null;
    target.tv_tips01 = null;
    target.tv_tips02 = null;
    target.tv_tips03 = null;

    // Removing the listener breaks the link from the view back to the target that the anonymous
    // listener captured.
    view7f080774.setOnClickListener(null);
    view7f080774 = null;
  }
}
