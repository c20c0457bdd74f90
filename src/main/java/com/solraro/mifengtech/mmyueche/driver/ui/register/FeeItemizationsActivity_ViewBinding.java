/*
 * Binds FeeItemizationsActivity's views. The constructor resolves twenty-six views by id into the
 * activity's fields and attaches one click listener to tv_charge_detail, which forwards to the
 * activity's onClick. That clickable view is kept only in a field here, not on the activity, so
 * unbind can still remove its listener. unbind nulls every bound field and may run only once; a
 * second call throws.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class FeeItemizationsActivity_ViewBinding implements Unbinder {
  private FeeItemizationsActivity target;

  /**
   * The only reference to tv_charge_detail, held so unbind can clear its click listener.
   */
  private View view2131232628;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public FeeItemizationsActivity_ViewBinding(FeeItemizationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeeItemizationsActivity_ViewBinding(final FeeItemizationsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType both finds and type-checks the view. A missing id or a wrong
    // widget class throws at bind time, naming the field in the message, instead of leaving a null
    // field for handOrderDetail to hit later.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_starting_amount = Utils.findRequiredViewAsType(source, R.id.tv_starting_amount, "field 'tv_starting_amount'", TextView.class);
    target.tv_mileage_amount = Utils.findRequiredViewAsType(source, R.id.tv_mileage_amount, "field 'tv_mileage_amount'", TextView.class);
    target.tv_duration_amount = Utils.findRequiredViewAsType(source, R.id.tv_duration_amount, "field 'tv_duration_amount'", TextView.class);
    target.tv_long_distance_amount = Utils.findRequiredViewAsType(source, R.id.tv_long_distance_amount, "field 'tv_long_distance_amount'", TextView.class);
    target.tv_gratuity = Utils.findRequiredViewAsType(source, R.id.tv_gratuity, "field 'tv_gratuity'", TextView.class);
    target.tv_attach_amount = Utils.findRequiredViewAsType(source, R.id.tv_attach_amount, "field 'tv_attach_amount'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.tv_other_amount = Utils.findRequiredViewAsType(source, R.id.tv_other_amount, "field 'tv_other_amount'", TextView.class);
    target.ll_other_amount = Utils.findRequiredViewAsType(source, R.id.ll_other_amount, "field 'll_other_amount'", LinearLayout.class);
    target.ll_waiting_amount = Utils.findRequiredViewAsType(source, R.id.ll_waiting_amount, "field 'll_waiting_amount'", LinearLayout.class);
    target.tv_waiting_amount = Utils.findRequiredViewAsType(source, R.id.tv_waiting_amount, "field 'tv_waiting_amount'", TextView.class);
    target.tv_other_amount_lable = Utils.findRequiredViewAsType(source, R.id.tv_other_amount_lable, "field 'tv_other_amount_lable'", TextView.class);
    target.ll_cancel_service_amount = Utils.findRequiredViewAsType(source, R.id.ll_cancel_service_amount, "field 'll_cancel_service_amount'", LinearLayout.class);
    target.tv_cancel_service_amount = Utils.findRequiredViewAsType(source, R.id.tv_cancel_service_amount, "field 'tv_cancel_service_amount'", TextView.class);
    target.tv_starting_amount_lable = Utils.findRequiredViewAsType(source, R.id.tv_starting_amount_lable, "field 'tv_starting_amount_lable'", TextView.class);
    target.ll_mileage_amount = Utils.findRequiredViewAsType(source, R.id.ll_mileage_amount, "field 'll_mileage_amount'", LinearLayout.class);
    target.ll_duration_amount = Utils.findRequiredViewAsType(source, R.id.ll_duration_amount, "field 'll_duration_amount'", LinearLayout.class);
    target.ll_long_distance_amount = Utils.findRequiredViewAsType(source, R.id.ll_long_distance_amount, "field 'll_long_distance_amount'", LinearLayout.class);
    target.ll_gratuity = Utils.findRequiredViewAsType(source, R.id.ll_gratuity, "field 'll_gratuity'", LinearLayout.class);
    target.ll_attach_amount = Utils.findRequiredViewAsType(source, R.id.ll_attach_amount, "field 'll_attach_amount'", LinearLayout.class);
    target.ll_starting_amount = Utils.findRequiredViewAsType(source, R.id.ll_starting_amount, "field 'll_starting_amount'", LinearLayout.class);
    target.tv_tips01 = Utils.findRequiredViewAsType(source, R.id.tv_tips01, "field 'tv_tips01'", TextView.class);
    target.tv_tips02 = Utils.findRequiredViewAsType(source, R.id.tv_tips02, "field 'tv_tips02'", TextView.class);
    target.tv_tips03 = Utils.findRequiredViewAsType(source, R.id.tv_tips03, "field 'tv_tips03'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    // The description names only the method because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_charge_detail, "method 'onClick'");
    view2131232628 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // dispatched, so one burst of taps opens the rules page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeeItemizationsActivity target = this.target;
    // The target field also records whether binding is active, and clearing it first makes any
    // second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these views, such as a network callback reaching
    // handOrderDetail, would dereference null fields.
    target.ll_root = null;
    target.tv_starting_amount = null;
    target.tv_mileage_amount = null;
    target.tv_duration_amount = null;
    target.tv_long_distance_amount = null;
    target.tv_gratuity = null;
    target.tv_attach_amount = null;
    target.tv_total_money = null;
    target.tv_other_amount = null;
    target.ll_other_amount = null;
    target.ll_waiting_amount = null;
    target.tv_waiting_amount = null;
    target.tv_other_amount_lable = null;
    target.ll_cancel_service_amount = null;
    target.tv_cancel_service_amount = null;
    target.tv_starting_amount_lable = null;
    target.ll_mileage_amount = null;
    target.ll_duration_amount = null;
    target.ll_long_distance_amount = null;
    target.ll_gratuity = null;
    target.ll_attach_amount = null;
    target.ll_starting_amount = null;
    target.tv_tips01 = null;
    target.tv_tips02 = null;
    target.tv_tips03 = null;
    target.tv_pay_type = null;

    // Detaching the listener drops the anonymous class that captures the activity.
    view2131232628.setOnClickListener(null);
    view2131232628 = null;
  }
}
