/*
 * Connects ConfirmOrderActivity's annotated fields to views in a layout and routes clicks on three
 * of them to its onClick. The constructor looks up every view, with the three clickable ones also
 * given a debouncing listener and stored here. unbind nulls every field, removes those listeners
 * and may run only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private ConfirmOrderActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these views.
   */
  private View view2131232553;

  private View view2131232872;

  private View view2131230918;

  /**
   * Uses the window's decor view as the root, so the lookup covers the activity's whole content.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw when a view is absent or of the wrong type,
   * and the field description string is used in that error message.
   */
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_road_bridge, "field 'tv_add_road_bridge' and method 'onClick'");
    target.tv_add_road_bridge = Utils.castView(view, R.id.tv_add_road_bridge, "field 'tv_add_road_bridge'", TextView.class);
    view2131232553 = view;
    // The listener forwards to target.onClick, which switches on the view id. Butter Knife's
    // debouncing listener drops a rapid repeat click, so one tap sends one confirmation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are bound by id and type, with no listener.
    target.tv_startaddres = Utils.findRequiredViewAsType(source, R.id.tv_startaddres, "field 'tv_startaddres'", TextView.class);
    target.tv_endaddress = Utils.findRequiredViewAsType(source, R.id.tv_endaddress, "field 'tv_endaddress'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.tv_mileage_amount = Utils.findRequiredViewAsType(source, R.id.tv_mileage_amount, "field 'tv_mileage_amount'", TextView.class);
    target.tv_time_amount = Utils.findRequiredViewAsType(source, R.id.tv_time_amount, "field 'tv_time_amount'", TextView.class);
    target.tv_night_mileage_amount = Utils.findRequiredViewAsType(source, R.id.tv_night_mileage_amount, "field 'tv_night_mileage_amount'", TextView.class);
    target.tv_service_amount = Utils.findRequiredViewAsType(source, R.id.tv_service_amount, "field 'tv_service_amount'", TextView.class);
    target.ll_road_brige_amount = Utils.findRequiredView(source, R.id.ll_road_brige_amount, "field 'll_road_brige_amount'");
    target.ll_night_mileage_amount = Utils.findRequiredView(source, R.id.ll_night_mileage_amount, "field 'll_night_mileage_amount'");
    target.ll_order_tip = Utils.findRequiredView(source, R.id.ll_order_tip, "field 'll_order_tip'");
    view = Utils.findRequiredView(source, R.id.tv_modify_road_brige_amount, "field 'tv_modify_road_brige_amount' and method 'onClick'");
    target.tv_modify_road_brige_amount = Utils.castView(view, R.id.tv_modify_road_brige_amount, "field 'tv_modify_road_brige_amount'", TextView.class);
    view2131232872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_road_brige_amount = Utils.findRequiredViewAsType(source, R.id.tv_road_brige_amount, "field 'tv_road_brige_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send_confirm_order, "field 'btn_send_confirm_order' and method 'onClick'");
    target.btn_send_confirm_order = Utils.castView(view, R.id.btn_send_confirm_order, "field 'btn_send_confirm_order'", Button.class);
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_mileage_label = Utils.findRequiredViewAsType(source, R.id.tv_mileage_label, "field 'tv_mileage_label'", TextView.class);
    target.tv_journey_time_label = Utils.findRequiredViewAsType(source, R.id.tv_journey_time_label, "field 'tv_journey_time_label'", TextView.class);
    target.tv_night_mileage_label = Utils.findRequiredViewAsType(source, R.id.tv_night_mileage_label, "field 'tv_night_mileage_label'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because target was already set to null.
   */
  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_add_road_bridge = null;
    target.tv_startaddres = null;
    target.tv_endaddress = null;
    target.tv_total_money = null;
    target.tv_mileage_amount = null;
    target.tv_time_amount = null;
    target.tv_night_mileage_amount = null;
    target.tv_service_amount = null;
    target.ll_road_brige_amount = null;
    target.ll_night_mileage_amount = null;
    target.ll_order_tip = null;
    target.tv_modify_road_brige_amount = null;
    target.tv_road_brige_amount = null;
    target.btn_send_confirm_order = null;
    target.tv_mileage_label = null;
    target.tv_journey_time_label = null;
    target.tv_night_mileage_label = null;

    // Removing the listeners matters because each anonymous listener holds the captured target,
    // which would otherwise stay reachable from the views.
    view2131232553.setOnClickListener(null);
    view2131232553 = null;
    view2131232872.setOnClickListener(null);
    view2131232872 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
  }
}
